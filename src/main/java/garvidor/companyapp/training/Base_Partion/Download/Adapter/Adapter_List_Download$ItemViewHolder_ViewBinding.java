/*
 * Fills the download row holder's name, description, size and status text views and its status and
 * media containers from a row view, and clears them again on unbind. No click handlers are
 * attached here.
 */
package garvidor.companyapp.training.Base_Partion.Download.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Download.Dialog.Dialog_Clickdl;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks of Adapter_List_Download.ItemViewHolder; every id here must be in its layout.
 */
public class Adapter_List_Download$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. It is null after unbind, which marks the binding as spent.
     */
    private Adapter_List_Download.ItemViewHolder target;

    @UiThread
    public Adapter_List_Download$ItemViewHolder_ViewBinding(final Adapter_List_Download.ItemViewHolder target, View source) {
        this.target = target;
        // Every id must exist in the row layout with the stated type, or construction fails with
        // an error naming the holder field.
        target.nameNews = Utils.findRequiredViewAsType(source, R.id.tvItemDl_name, "field 'nameNews'", TextView.class);
        target.descNews = Utils.findRequiredViewAsType(source, R.id.tvItemDl_desc, "field 'descNews'", TextView.class);
        target.sizeNews = Utils.findRequiredViewAsType(source, R.id.tvItemDl_size, "field 'sizeNews'", TextView.class);
        target.statusDl = Utils.findRequiredViewAsType(source, R.id.tvItemDl_status, "field 'statusDl'", TextView.class);
        target.status_ll = Utils.findRequiredViewAsType(source, R.id.llItemDl_status, "field 'status_ll'", RelativeLayout.class);
        target.rl_view_media = Utils.findRequiredViewAsType(source, R.id.rl_view_media, "field 'rl_view_media'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_List_Download.ItemViewHolder target = this.target;
        // A second unbind throws here rather than quietly nulling a holder that is already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After this point the holder's view fields are null, so any code that touches them must
        // run before unbind or check for null.
        target.nameNews = null;
        target.descNews = null;
        target.sizeNews = null;
        target.statusDl = null;
        target.status_ll = null;
        target.rl_view_media = null;
    }
}
