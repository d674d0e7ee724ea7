/*
 * Binds one tab item of Adapter_Train_tab. The constructor finds the item's constraint layout, a
 * comment view and the title text under the row's root and stores them in the holder. unbind nulls
 * the three fields and clears the stored target, with no listeners to detach.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Looks up the item views of one Adapter_Train_tab.ViewHolder;
 * every id listed here must exist in the item layout, or construction throws.
 */
public class Adapter_Train_tab$ViewHolder_ViewBinding implements Unbinder {
    private Adapter_Train_tab.ViewHolder target;

    @UiThread
    public Adapter_Train_tab$ViewHolder_ViewBinding(Adapter_Train_tab.ViewHolder target, View source) {
        this.target = target;

        target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", ConstraintLayout.class);
        // Looked up without a type check, so the layout may use any view class for view_comment.
        target.view_comment = Utils.findRequiredView(source, R.id.view_comment, "field 'view_comment'");
        // The holder field is named title but is filled from id tv_title, so edits to the layout
        // must keep the tv_title id.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    }

    /**
     * Nulls the view fields; calling it twice throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        Adapter_Train_tab.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cl_item = null;
        target.view_comment = null;
        target.title = null;
    }
}
