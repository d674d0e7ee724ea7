/*
 * Binds the two view fields of an attribute-group row holder, a title text and a nested list, by
 * finding them in the row view passed to the constructor. The constructor fills the holder's
 * fields and keeps the holder so that unbind can clear them later.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

/**
 * Looks up the item views of one Adapter_Attributes.ViewHolder;
 * every id listed here must exist in the item layout, or construction throws.
 */
public class Adapter_Attributes$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind, and the check in unbind depends on that.
     */
    private Adapter_Attributes.ViewHolder target;

    @UiThread
    public Adapter_Attributes$ViewHolder_ViewBinding(Adapter_Attributes.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
        // The layout id rv_attribute fills the field rvAttribute; a missing view, or one that is
        // not a RecyclerView, throws an exception naming the field.
        target.rvAttribute = Utils.findRequiredViewAsType(source, R.id.rv_attribute, "field 'rvAttribute'", RecyclerView.class);
    }

    /**
     * Nulls the view fields; calling it twice throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        Adapter_Attributes.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second unbind fails at the null check.
        this.target = null;

        target.tvTitle = null;
        target.rvAttribute = null;
    }
}
