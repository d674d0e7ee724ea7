/*
 * Copies three views of a profile tab row into the fields of an Adapter_ProfileTab.ViewHolder by
 * id, and nulls them again on unbind() so the holder no longer reaches the row's views.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * ButterKnife binding for the profile tab holder; every view is required.
 */
public class Adapter_ProfileTab$ViewHolder_ViewBinding implements Unbinder {
    private Adapter_ProfileTab.ViewHolder target;

    @UiThread
    public Adapter_ProfileTab$ViewHolder_ViewBinding(Adapter_ProfileTab.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source lacks the id or the view found is not of the
        // named type.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.view_comment = Utils.findRequiredViewAsType(source, R.id.view_comment, "field 'view_comment'", View.class);
        target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_ProfileTab.ViewHolder target = this.target;
        // A second unbind() throws here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.view_comment = null;
        target.cl_item = null;
    }
}
