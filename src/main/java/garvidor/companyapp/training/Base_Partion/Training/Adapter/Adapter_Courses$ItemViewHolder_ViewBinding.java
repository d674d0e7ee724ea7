/*
 * Binds one course row of Adapter_Courses. The constructor looks up thirteen views under the row's
 * root and writes each into the holder's fields: the top and bottom attach layouts, the image, the
 * title, the two price texts, the file count, the progress text and bar, and the basket icon.
 * unbind reverses this by nulling the same fields and clearing the stored target, which is the
 * only state the binding keeps. No click listeners are set here.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Looks up the item views of one Adapter_Courses.ItemViewHolder;
 * every id listed here must exist in the item layout, or construction throws.
 */
public class Adapter_Courses$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the binding as already cleared.
     */
    private Adapter_Courses.ItemViewHolder target;

    @UiThread
    public Adapter_Courses$ItemViewHolder_ViewBinding(Adapter_Courses.ItemViewHolder target, View source) {
        this.target = target;

        target.ll_attach_up = Utils.findRequiredViewAsType(source, R.id.ll_attach_up, "field 'll_attach_up'", LinearLayout.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        // Looked up without a type check, so the holder field is a plain View and the layout may
        // use any view class for this id.
        target.viewMiddle = Utils.findRequiredView(source, R.id.viewMiddle, "field 'viewMiddle'");
        target.ll_click = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'll_click'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // tv_display_price and tv_price are separate required views, so a layout that drops either
        // one fails to bind.
        target.tv_display_price = Utils.findRequiredViewAsType(source, R.id.tv_display_price, "field 'tv_display_price'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_count_file = Utils.findRequiredViewAsType(source, R.id.tv_count_file, "field 'tv_count_file'", TextView.class);
        target.tv_present = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tv_present'", TextView.class);
        // Must be an android.widget.ProgressBar; a view of another progress class with this id
        // fails the type check.
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.ll_present = Utils.findRequiredViewAsType(source, R.id.ll_present, "field 'll_present'", LinearLayout.class);
        target.ll_attach_down = Utils.findRequiredViewAsType(source, R.id.ll_attach_down, "field 'll_attach_down'", LinearLayout.class);
        target.ivAddBasket = Utils.findRequiredViewAsType(source, R.id.ivAddBasket, "field 'ivAddBasket'", ImageView.class);
    }

    /**
     * Nulls the view fields; calling it twice throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        Adapter_Courses.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_attach_up = null;
        target.iv_image = null;
        target.viewMiddle = null;
        target.ll_click = null;
        target.tv_title = null;
        target.tv_display_price = null;
        target.tv_price = null;
        target.tv_count_file = null;
        target.tv_present = null;
        target.progressbar = null;
        target.ll_present = null;
        target.ll_attach_down = null;
        target.ivAddBasket = null;
    }
}
