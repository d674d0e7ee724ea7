/*
 * Fills the four view fields of a navigation-drawer sub-item holder from its row view, and clears
 * them again. The constructor must run once per inflated row before the holder reads any field.
 * unbind is the matching one-time teardown; after it, every view field of the holder is null.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SubItem_NavigationDrawer;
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
 * Binds the views and clicks of Adapter_Navigation_Drawer_Sub_Item.ViewHolder; every id here must be in its layout.
 */
public class Adapter_Navigation_Drawer_Sub_Item$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It is set in the constructor and nulled by unbind, which uses that
     * null to detect a second call.
     */
    private Adapter_Navigation_Drawer_Sub_Item.ViewHolder target;

    @UiThread
    public Adapter_Navigation_Drawer_Sub_Item$ViewHolder_ViewBinding(final Adapter_Navigation_Drawer_Sub_Item.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent
        // from the row or the view is not of the given class. The field tvContent reads id
        // tv_Content, so renaming one does not rename the other.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_Content, "field 'tvContent'", CustomTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
        target.h_line = Utils.findRequiredViewAsType(source, R.id.h_line, "field 'h_line'", TextView.class);
        target.cl_parent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'cl_parent'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_Navigation_Drawer_Sub_Item.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvContent = null;
        target.tvTitle = null;
        target.h_line = null;
        target.cl_parent = null;
    }
}
