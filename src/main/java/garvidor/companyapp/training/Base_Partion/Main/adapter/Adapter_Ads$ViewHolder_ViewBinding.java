/*
 * Looks up four views of an ad item by id, stores them in the holder's fields, and clears them
 * again on unbind. The constructor expects the inflated item view as source; Butter Knife's
 * findRequiredViewAsType throws IllegalStateException if an id is missing or its view is not the
 * requested class, so the layout and the field types must change together.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;
import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks of Adapter_Ads.ViewHolder; every id here must be in its layout.
 */
public class Adapter_Ads$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept so unbind clears the same holder; it becomes null after the first unbind.
     */
    private Adapter_Ads.ViewHolder target;

    @UiThread
    public Adapter_Ads$ViewHolder_ViewBinding(final Adapter_Ads.ViewHolder target, View source) {
        this.target = target;
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // cl_bg, rl_click and cl_border are all looked up as FrameLayout, so each of those ids
        // must be a FrameLayout or a subclass.
        target.cl_bg = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'cl_bg'", FrameLayout.class);
        target.rl_click = Utils.findRequiredViewAsType(source, R.id.rl_click, "field 'rl_click'", FrameLayout.class);
        target.cl_border = Utils.findRequiredViewAsType(source, R.id.cl_border, "field 'cl_border'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_Ads.ViewHolder target = this.target;
        // A second unbind fails here instead of clearing an already-cleared holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_name = null;
        target.cl_bg = null;
        target.rl_click = null;
        target.cl_border = null;
    }
}
