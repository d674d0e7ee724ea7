/*
 * Connects one subcategory list row to its layout. The constructor fills the holder's image, title
 * and item-root fields from the row view, and unbind nulls them again, throwing if it is called a
 * second time.
 */
package garvidor.companyapp.training.Base_Partion.Category.SubCategory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_SubCategory$ViewHolder_ViewBinding implements Unbinder {
    private Adapter_SubCategory.ViewHolder target;

    @UiThread
    public Adapter_SubCategory$ViewHolder_ViewBinding(Adapter_SubCategory.ViewHolder target, View source) {
        this.target = target;

        // The lookups throw if the row layout lacks one of these ids or has the wrong view type
        // there, so item_sub_category must keep all three.
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.cvItem = Utils.findRequiredView(source, R.id.cvItem, "field 'cvItem'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_SubCategory.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_image = null;
        target.tv_title = null;
        target.cvItem = null;
    }
}
