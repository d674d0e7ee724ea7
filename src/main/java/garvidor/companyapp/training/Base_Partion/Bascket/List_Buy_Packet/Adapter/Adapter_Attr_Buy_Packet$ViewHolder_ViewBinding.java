/*
 * Finds the title and content text views of an attribute row, stores them on its ViewHolder and
 * clears them again in unbind.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Adapter;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

/**
 * Binds the views of Adapter_Attr_Buy_Packet.ViewHolder rows and clears them again in unbind().
 */
public class Adapter_Attr_Buy_Packet$ViewHolder_ViewBinding implements Unbinder {
    private Adapter_Attr_Buy_Packet.ViewHolder target;

    @UiThread
    public Adapter_Attr_Buy_Packet$ViewHolder_ViewBinding(Adapter_Attr_Buy_Packet.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a CustomTextView;
        // the quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", CustomTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_Attr_Buy_Packet.ViewHolder target = this.target;
        // unbind works once per binding; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
    }
}
