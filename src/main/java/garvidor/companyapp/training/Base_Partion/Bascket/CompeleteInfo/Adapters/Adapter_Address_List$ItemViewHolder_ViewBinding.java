/*
 * Finds each required view of an address row under the row's root view and stores it in the
 * matching field of the row's ViewHolder; unbind() sets those fields back to null. No click
 * listeners are attached here, so unbinding only clears fields, and the target field doubles as
 * the flag for whether bindings are still live.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

/**
 * Binds the views of Adapter_Address_List.ItemViewHolder rows and clears them again in unbind().
 */
public class Adapter_Address_List$ItemViewHolder_ViewBinding implements Unbinder {
    private Adapter_Address_List.ItemViewHolder target;

    @UiThread
    public Adapter_Address_List$ItemViewHolder_ViewBinding(Adapter_Address_List.ItemViewHolder target, View source) {
        // Non-null until unbind(), which uses null to detect a repeat call.
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // text names the field in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // hLine is looked up as a TextView under the id horizentalLine.
        target.hLine = Utils.findRequiredViewAsType(source, R.id.horizentalLine, "field 'hLine'", TextView.class);
        target.rb_check = Utils.findRequiredViewAsType(source, R.id.rb_check, "field 'rb_check'", RadioButton.class);
        target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
        target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
        // iv_delete and progress_delete are the same pair of types that Act_CompeleteInfo.delete
        // accepts and then toggles while a deletion runs.
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        target.progress_delete = Utils.findRequiredViewAsType(source, R.id.progress_delete, "field 'progress_delete'", AVLoadingIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_Address_List.ItemViewHolder target = this.target;
        // A second unbind() throws here rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.hLine = null;
        target.rb_check = null;
        target.iv_check = null;
        target.iv_edit = null;
        target.iv_delete = null;
        target.progress_delete = null;
    }
}
