/*
 * Binds one category row of Adapter_ProductTrains_Category. The constructor finds the more icon,
 * the card, the title and the main linear layout under the row's root and writes them into the
 * holder's fields. unbind nulls them and clears the stored target. No listeners are attached, so
 * this binding holds nothing but view references.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Looks up the item views of one Adapter_ProductTrains_Category.ViewHolder;
 * every id listed here must exist in the item layout, or construction throws.
 */
public class Adapter_ProductTrains_Category$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the binding as already cleared.
     */
    private Adapter_ProductTrains_Category.ViewHolder target;

    @UiThread
    public Adapter_ProductTrains_Category$ViewHolder_ViewBinding(Adapter_ProductTrains_Category.ViewHolder target, View source) {
        this.target = target;

        target.ivItemTrainsMoreTrains = Utils.findRequiredViewAsType(source, R.id.iv_item_trains_moreTrains, "field 'ivItemTrainsMoreTrains'", ImageView.class);
        // The holder field parent holds the CardView with id cv_parent_category_allTrains, not the
        // row's parent view group; any other view class at that id fails the type check.
        target.parent = Utils.findRequiredViewAsType(source, R.id.cv_parent_category_allTrains, "field 'parent'", CardView.class);
        target.tvCategoryTitleTrains = Utils.findRequiredViewAsType(source, R.id.tv_category_title_trains, "field 'tvCategoryTitleTrains'", TextView.class);
        target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    }

    /**
     * Nulls the view fields; calling it twice throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        Adapter_ProductTrains_Category.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivItemTrainsMoreTrains = null;
        target.parent = null;
        target.tvCategoryTitleTrains = null;
        target.ll_main = null;
    }
}
