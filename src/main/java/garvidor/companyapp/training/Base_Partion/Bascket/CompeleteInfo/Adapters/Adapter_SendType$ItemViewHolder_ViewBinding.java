/*
 * Connects the views of an Adapter_SendType row to the fields of its ItemViewHolder and releases
 * them again.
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

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Adapter_SendType$ItemViewHolder_ViewBinding implements Unbinder {
    private Adapter_SendType.ItemViewHolder target;

    @UiThread
    public Adapter_SendType$ItemViewHolder_ViewBinding(Adapter_SendType.ItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the
        // expected type; the quoted string names the field in that error.
        target.rb_check = Utils.findRequiredViewAsType(source, R.id.rb_check, "field 'rb_check'", RadioButton.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", CustomTextView.class);
        target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
        target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
        target.iv_info = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'iv_info'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_SendType.ItemViewHolder target = this.target;
        // unbind works only once: a second call throws because target is already cleared, and the
        // holder's fields are set to null so the views can be released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rb_check = null;
        target.tv_title = null;
        target.tv_price = null;
        target.tv_start = null;
        target.tv_end = null;
        target.iv_info = null;
    }
}
