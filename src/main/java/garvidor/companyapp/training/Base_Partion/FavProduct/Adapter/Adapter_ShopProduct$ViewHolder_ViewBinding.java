/*
 * Finds the eight views of one shop-product row inside that row's root view and assigns them to
 * the holder's fields. unbind() sets those fields back to null and may be called only once. No
 * click listener is attached in this class.
 */
package garvidor.companyapp.training.Base_Partion.FavProduct.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds the views of Adapter_ShopProduct.ViewHolder rows and clears them again in unbind().
 */
public class Adapter_ShopProduct$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The row holder being filled. It is set to null in unbind(), which makes a second unbind()
     * throw IllegalStateException.
     */
    private Adapter_ShopProduct.ViewHolder target;

    @UiThread
    public Adapter_ShopProduct$ViewHolder_ViewBinding(Adapter_ShopProduct.ViewHolder target, View source) {
        this.target = target;

        // source is the row's item view, so ids resolve within that row only. An id absent from
        // the row layout, or a view of another class, throws with the field name instead of
        // leaving the field null.
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.iv_discount = Utils.findRequiredViewAsType(source, R.id.iv_discount, "field 'iv_discount'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_price_discount = Utils.findRequiredViewAsType(source, R.id.tv_price_discount, "field 'tv_price_discount'", TextView.class);
        target.tv_takhfif = Utils.findRequiredViewAsType(source, R.id.tv_takhfif, "field 'tv_takhfif'", TextView.class);
        target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
        target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_ShopProduct.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, any holder code that still touches the views gets a
        // NullPointerException.
        target.iv_image = null;
        target.iv_discount = null;
        target.tv_title = null;
        target.tv_price = null;
        target.tv_price_discount = null;
        target.tv_takhfif = null;
        target.tv_category = null;
        target.cl_item = null;
    }
}
