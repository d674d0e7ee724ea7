/*
 * Fills Adapter_BasketTrains.ViewHolder's fields from one basket row and clears them in unbind().
 * Lookups are scoped to the row view, so each holder gets its own views. A missing id or a view of
 * the wrong class throws IllegalStateException at bind time.
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.basket_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * ButterKnife binding for the basket row holder; every view is required.
 */
public class Adapter_BasketTrains$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind(); a second unbind() finds it null
     * and throws.
     */
    private Adapter_BasketTrains.ViewHolder target;

    @UiThread
    public Adapter_BasketTrains$ViewHolder_ViewBinding(Adapter_BasketTrains.ViewHolder target, View source) {
        this.target = target;

        target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvParent = Utils.findRequiredViewAsType(source, R.id.tvParent, "field 'tvParent'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tv_display_price = Utils.findRequiredViewAsType(source, R.id.tv_display_price, "field 'tv_display_price'", TextView.class);
        // Only bound as a field; no listener is attached here, so any click handling for it comes
        // from outside this binding.
        target.ivAddBasket = Utils.findRequiredViewAsType(source, R.id.ivAddBasket, "field 'ivAddBasket'", ImageView.class);
        target.tvTypeFile = Utils.findRequiredViewAsType(source, R.id.tvTypeFile, "field 'tvTypeFile'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_BasketTrains.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the holder no longer references the row's views.
        target.ivImg = null;
        target.tvTitle = null;
        target.tvParent = null;
        target.tvPrice = null;
        target.tv_display_price = null;
        target.ivAddBasket = null;
        target.tvTypeFile = null;
    }
}
