/*
 * Routes a click to one of two static handlers chosen by actionId, passing three objects captured
 * at construction along with the clicked view. Action 0 sends an FAQ row to AdapterFaq, and every
 * other value goes to the basket helper.
 */
package clicks;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import garvidor.companyapp.training.Base_Partion.AppSubscription.adapter.AdapterFaq;
import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Obj_Faq;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.UtilsBasketTrain;

public final class FaqClickListener
        implements View.OnClickListener {

    public final int actionId;
    public final Object target;
    public final Object item;
    public final Object holder;

    @Override
    public final void onClick(View view) {
        // Only 0 is matched exactly, so any other actionId, negatives included, reaches the basket
        // branch. That branch needs target to be a Context, item a String and holder an ImageView,
        // and a mismatch throws ClassCastException only when the view is clicked.
        switch (actionId) {
            case 0:
                AdapterFaq.onFaqClick(
                        (AdapterFaq) target,
                        (Obj_Faq) item,
                        (AdapterFaq.ViewHolder) holder,
                        view
                );
                break;
            default:
                UtilsBasketTrain.clickAddBasket(
                        (Context) target,
                        (String) item,
                        (ImageView) holder,
                        view
                );
        }
    }

    public FaqClickListener(Object target, Object item, Object holder, int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.item = item;
        this.holder = holder;
    }
}
