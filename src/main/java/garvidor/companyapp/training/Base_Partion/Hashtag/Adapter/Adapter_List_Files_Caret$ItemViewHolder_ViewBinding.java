/*
 * Binds the sixteen views of a file result row from its row view: title, icons, favourite and
 * delete areas, buy and price views, a nested list and a progress indicator. No click listeners
 * are attached, so unbind only nulls the fields, and a second unbind throws.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

/**
 * Binds the views of Adapter_List_Files_Caret.ItemViewHolder rows and clears them again in unbind().
 */
public class Adapter_List_Files_Caret$ItemViewHolder_ViewBinding implements Unbinder {
    private Adapter_List_Files_Caret.ItemViewHolder target;

    @UiThread
    public Adapter_List_Files_Caret$ItemViewHolder_ViewBinding(Adapter_List_Files_Caret.ItemViewHolder target, View source) {
        this.target = target;

        // Every lookup is required. A row layout that lacks any of these ids, or holds a different
        // view type under one, makes holder creation throw.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_file = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'iv_file'", ImageView.class);
        target.iv_fav = Utils.findRequiredViewAsType(source, R.id.iv_fav, "field 'iv_fav'", ImageView.class);
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        target.rl_fav = Utils.findRequiredViewAsType(source, R.id.rl_fav, "field 'rl_fav'", RelativeLayout.class);
        target.rl_delete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rl_delete'", RelativeLayout.class);
        target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
        // The field name and the id differ: rl_priceAndDelete is the view with id rl, so renaming
        // that id in the layout breaks this binding.
        target.rl_priceAndDelete = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl_priceAndDelete'", RelativeLayout.class);
        target.rl_click_buy = Utils.findRequiredViewAsType(source, R.id.rl_click_buy, "field 'rl_click_buy'", RelativeLayout.class);
        target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
        // A RecyclerView nested inside each row.
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        // Typed as plain View, so a widget of any type may carry this id.
        target.view_middle = Utils.findRequiredViewAsType(source, R.id.view_middle, "field 'view_middle'", View.class);
        // Must be an AVLoadingIndicatorView from the loading indicator library.
        target.pb_fav = Utils.findRequiredViewAsType(source, R.id.pb_fav, "field 'pb_fav'", AVLoadingIndicatorView.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_List_Files_Caret.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail fast.
        this.target = null;

        target.tv_title = null;
        target.iv_file = null;
        target.iv_fav = null;
        target.iv_delete = null;
        target.rl_fav = null;
        target.rl_delete = null;
        target.rl_item = null;
        target.rl_priceAndDelete = null;
        target.rl_click_buy = null;
        target.rl_root = null;
        target.rv_list = null;
        target.view_middle = null;
        target.pb_fav = null;
        target.tvBuy = null;
        target.tv_price = null;
        target.tv_time = null;
    }
}
