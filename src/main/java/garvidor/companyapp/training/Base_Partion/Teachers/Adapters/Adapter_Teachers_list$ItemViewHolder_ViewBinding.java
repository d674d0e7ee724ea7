/*
 * Fills the view fields of one teacher list row from its inflated item view, and unbind clears the
 * same five fields again. Each lookup searches under the given source view and checks the view's
 * type.
 */
package garvidor.companyapp.training.Base_Partion.Teachers.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

/**
 * Looks up the item views of one Adapter_Teachers_list.ItemViewHolder;
 * every id listed here must exist in the item layout, or construction throws.
 */
public class Adapter_Teachers_list$ItemViewHolder_ViewBinding implements Unbinder {
    private Adapter_Teachers_list.ItemViewHolder target;

    @UiThread
    public Adapter_Teachers_list$ItemViewHolder_ViewBinding(Adapter_Teachers_list.ItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is missing or
        // the view has another type. A layout change therefore fails when the row is created
        // rather than later.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // The layout must hold the app's RichText widget at tv_desc; a view of another type fails
        // the type check.
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", RichText.class);
        target.tv_count_course = Utils.findRequiredViewAsType(source, R.id.tv_count_course, "field 'tv_count_course'", TextView.class);
        target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", ConstraintLayout.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    }

    /**
     * Nulls the view fields; calling it twice throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        Adapter_Teachers_list.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is how a second unbind is detected and made to throw.
        this.target = null;

        target.tv_name = null;
        target.tv_desc = null;
        target.tv_count_course = null;
        target.cl_root = null;
        target.iv_img = null;
    }
}
