/*
 * Binds the four view fields of one colour row holder: a name text, a colour image and two
 * container layouts. The constructor finds each view in the row view and stores it on the holder,
 * and unbind nulls the same four fields once.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Looks up the item views of one Adapter_Product_Colors.ItemViewHolder;
 * every id listed here must exist in the item layout, or construction throws.
 */
public class Adapter_Product_Colors$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses this to detect a repeated call.
     */
    private Adapter_Product_Colors.ItemViewHolder target;

    @UiThread
    public Adapter_Product_Colors$ItemViewHolder_ViewBinding(Adapter_Product_Colors.ItemViewHolder target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The image view that shows the colour swatch; a wrong view type at this id throws during
        // construction.
        target.iv_color = Utils.findRequiredViewAsType(source, R.id.iv_color, "field 'iv_color'", ImageView.class);
        // The ids rooot and root are two distinct containers and both are required; renaming
        // either in the layout breaks the lookup here.
        target.rooot = Utils.findRequiredViewAsType(source, R.id.rooot, "field 'rooot'", RelativeLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    }

    /**
     * Nulls the view fields; calling it twice throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        Adapter_Product_Colors.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second call stops at the null check.
        this.target = null;

        target.tv_title = null;
        target.iv_color = null;
        target.rooot = null;
        target.root = null;
    }
}
