/*
 * Finds each required view of an invoice row under the row's root view and stores it in the row's
 * ViewHolder; unbind() sets those fields back to null. No listeners are attached, so the target
 * field is the only state, and it marks whether the bindings are still live.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Adapter;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

/**
 * Binds the views of Adapter_Factor_List.ItemViewHolder rows and clears them again in unbind().
 */
public class Adapter_Factor_List$ItemViewHolder_ViewBinding implements Unbinder {
    private Adapter_Factor_List.ItemViewHolder target;

    @UiThread
    public Adapter_Factor_List$ItemViewHolder_ViewBinding(Adapter_Factor_List.ItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class. The four
        // text fields are the project's CustomTextView, so layout views of another class fail
        // here.
        target.tvProductNameFactorList = Utils.findRequiredViewAsType(source, R.id.tv_productName_factorList, "field 'tvProductNameFactorList'", CustomTextView.class);
        target.tvCountFactorList = Utils.findRequiredViewAsType(source, R.id.tv_count_factorList, "field 'tvCountFactorList'", CustomTextView.class);
        target.tvPriceFactorList = Utils.findRequiredViewAsType(source, R.id.tv_price_factorList, "field 'tvPriceFactorList'", CustomTextView.class);
        target.tvTotalPriceFactorList = Utils.findRequiredViewAsType(source, R.id.tv_total_price_factorList, "field 'tvTotalPriceFactorList'", CustomTextView.class);
        // The separator is bound as a plain View, so any view class in the layout fits.
        target.vHorizentalLine = Utils.findRequiredViewAsType(source, R.id.v_horizentalLine, "field 'vHorizentalLine'", View.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_Factor_List.ItemViewHolder target = this.target;
        // A second unbind() throws here rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProductNameFactorList = null;
        target.tvCountFactorList = null;
        target.tvPriceFactorList = null;
        target.tvTotalPriceFactorList = null;
        target.vHorizentalLine = null;
    }
}
