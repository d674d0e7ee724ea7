/*
 * Binds a hashtag row's name text, root and click area from the row view passed in, without
 * attaching click listeners. unbind nulls the three fields and throws if called again.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds the views of Adapter_Hashtags_All.ItemViewHolder rows and clears them again in unbind().
 */
public class Adapter_Hashtags_All$ItemViewHolder_ViewBinding implements Unbinder {
    private Adapter_Hashtags_All.ItemViewHolder target;

    @UiThread
    public Adapter_Hashtags_All$ItemViewHolder_ViewBinding(Adapter_Hashtags_All.ItemViewHolder target, View source) {
        this.target = target;

        // Each id must exist in the row layout with the stated type, or creating the holder
        // throws.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
        // The click area is only looked up here; no listener is attached.
        target.cl_Recruitment_click = Utils.findRequiredViewAsType(source, R.id.cl_Recruitment_click, "field 'cl_Recruitment_click'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_Hashtags_All.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.root = null;
        target.cl_Recruitment_click = null;
    }
}
