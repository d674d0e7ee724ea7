/*
 * Binds the title, icon, expand arrow, nested sub-item RecyclerView, main row and ExpandableLayout
 * of a drawer item to the holder's fields, and nulls them in unbind. Any id that is absent from
 * the item view, or whose view is not of the requested class, makes the required lookup throw
 * IllegalStateException.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import net.cachapa.expandablelayout.ExpandableLayout;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Navigation_Drawer_Item;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks of Adapter_Navigation_Drawer.ViewHolder; every id here must be in its layout.
 */
public class Adapter_Navigation_Drawer$ViewHolder_ViewBinding implements Unbinder {
    private Adapter_Navigation_Drawer.ViewHolder target;

    @UiThread
    public Adapter_Navigation_Drawer$ViewHolder_ViewBinding(final Adapter_Navigation_Drawer.ViewHolder target, View source) {
        this.target = target;
        // tvTitle is cast to CustomTextView, so the layout must use that class for this id, not a
        // plain TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
        // The field ivIcone reads the id iv_icone, and rvNavigationDrawerSubItem and rlMainItem
        // below likewise differ from their ids, so a rename must touch both this line and the
        // layout.
        target.ivIcone = Utils.findRequiredViewAsType(source, R.id.iv_icone, "field 'ivIcone'", ImageView.class);
        target.iv_expand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'iv_expand'", ImageView.class);
        target.rvNavigationDrawerSubItem = Utils.findRequiredViewAsType(source, R.id.rv_navigation_drawer_subItem, "field 'rvNavigationDrawerSubItem'", RecyclerView.class);
        target.rlMainItem = Utils.findRequiredViewAsType(source, R.id.rl_main_item, "field 'rlMainItem'", RelativeLayout.class);
        // expandable_layout is cast to the ExpandableLayout library class, so that view type must
        // appear in the item layout.
        target.expandable_layout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandable_layout'", ExpandableLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_Navigation_Drawer.ViewHolder target = this.target;
        // Throws when unbind runs a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitle = null;
        target.ivIcone = null;
        target.iv_expand = null;
        target.rvNavigationDrawerSubItem = null;
        target.rlMainItem = null;
        target.expandable_layout = null;
    }
}
