/*
 * Handles a click on one of the buttons of a dialog shown by Act_ShopProductSingle. The stored
 * action code picks one of two static methods on that activity, and each method gets the activity
 * instance and the clicked view.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Activity;

import android.view.View;

public final class ShopProductSingleClickListener implements View.OnClickListener {
    // 0 starts login from the dialog, anything else dismisses it
    public final int action;
    public final Act_ShopProductSingle shopProductSingleInstance;

    public ShopProductSingleClickListener(Act_ShopProductSingle shopProductSingleInstance, int action) {
        this.action = action;
        this.shopProductSingleInstance = shopProductSingleInstance;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Act_ShopProductSingle.startLoginFromDialog(this.shopProductSingleInstance, view);
                return;
            default:
                Act_ShopProductSingle.dismissDialog(this.shopProductSingleInstance, view);
                return;
        }
    }
}
