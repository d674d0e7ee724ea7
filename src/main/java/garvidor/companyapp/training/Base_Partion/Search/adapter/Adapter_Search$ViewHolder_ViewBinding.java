/*
 * Connects a search-result row to its views. The constructor finds seven views under the row's
 * root and assigns them to the holder's fields, and unbind() sets those same fields back to null.
 * One instance serves one holder, and unbind() may run only once after construction.
 */
package garvidor.companyapp.training.Base_Partion.Search.adapter;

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
 * Binds the views of Adapter_Search.ViewHolder rows and clears them again in unbind().
 */
public class Adapter_Search$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by the first unbind(). A null here is what makes a second
     * unbind() throw.
     */
    private Adapter_Search.ViewHolder target;

    @UiThread
    public Adapter_Search$ViewHolder_ViewBinding(Adapter_Search.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches source by id and throws if the view is missing or not of the given
        // class. The quoted field name only appears in that error message.
        target.click_item = Utils.findRequiredViewAsType(source, R.id.click_item, "field 'click_item'", RelativeLayout.class);
        target.iv_train = Utils.findRequiredViewAsType(source, R.id.iv_item_trains_AllTrains, "field 'iv_train'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_item_trains_allTrains, "field 'tv_title'", TextView.class);
        target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_parentTitle_item_trains_allTrains, "field 'tv_category'", TextView.class);
        target.tv_price_item_trains_allTrains = Utils.findRequiredViewAsType(source, R.id.tv_price_item_trains_allTrains, "field 'tv_price_item_trains_allTrains'", TextView.class);
        target.tv_display_price = Utils.findRequiredViewAsType(source, R.id.tv_display_price, "field 'tv_display_price'", TextView.class);
        target.ivAddBasket = Utils.findRequiredViewAsType(source, R.id.ivAddBasket, "field 'ivAddBasket'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the holder's fields can still be cleared after this.target is
        // nulled on the next line.
        Adapter_Search.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.click_item = null;
        target.iv_train = null;
        target.tv_title = null;
        target.tv_category = null;
        target.tv_price_item_trains_allTrains = null;
        target.tv_display_price = null;
        target.ivAddBasket = null;
    }
}
