/*
 * Binds the two view fields of one value row holder inside an attribute group: its title text and
 * its container layout. The constructor stores both on the holder, and unbind nulls them and can
 * run only once.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Looks up the item views of one Adapter_Single_attributes.ItemViewHolder;
 * every id listed here must exist in the item layout, or construction throws.
 */
public class Adapter_Single_attributes$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a repeated unbind throw.
     */
    private Adapter_Single_attributes.ItemViewHolder target;

    @UiThread
    public Adapter_Single_attributes$ItemViewHolder_ViewBinding(Adapter_Single_attributes.ItemViewHolder target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // Uses the same rooot id as the colour row, so both row layouts must declare it.
        target.rooot = Utils.findRequiredViewAsType(source, R.id.rooot, "field 'rooot'", RelativeLayout.class);
    }

    /**
     * Nulls the view fields; calling it twice throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        Adapter_Single_attributes.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the null check at the top catches a second call.
        this.target = null;

        target.tv_title = null;
        target.rooot = null;
    }
}
