/*
 * Assigns the seven views of an Adapter_List_PlayerFilePro row to its ItemViewHolder and releases
 * them on unbind. Every lookup searches the row view passed as source and checks its class; the
 * holder's field names mostly match their ids, except h_line. unbind nulls the holder reference
 * before the fields and throws if it is already null, so each binding is unbound once.
 */
package garvidor.companyapp.training.Base_Partion.PlayFile.Adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import java.util.List;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Indicator;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks of Adapter_List_PlayerFilePro.ItemViewHolder; every id here must be in its layout.
 */
public class Adapter_List_PlayerFilePro$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding writes; null after unbind.
     */
    private Adapter_List_PlayerFilePro.ItemViewHolder target;

    @UiThread
    public Adapter_List_PlayerFilePro$ItemViewHolder_ViewBinding(final Adapter_List_PlayerFilePro.ItemViewHolder target, View source) {
        this.target = target;
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        // h_line comes from the id view, and View.class lets any widget under it pass.
        target.h_line = Utils.findRequiredViewAsType(source, R.id.view, "field 'h_line'", View.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        // tvtrain_name and tvTime are separate TextView lookups; each throws if its id is missing
        // or holds another class.
        target.tvtrain_name = Utils.findRequiredViewAsType(source, R.id.tvtrain_name, "field 'tvtrain_name'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.ll_Item = Utils.findRequiredViewAsType(source, R.id.ll_Item, "field 'll_Item'", LinearLayout.class);
        // indicator must be an instance of the app's Indicator class, not just any View, or the
        // lookup throws.
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", Indicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_List_PlayerFilePro.ItemViewHolder target = this.target;
        // unbind twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.iv_img = null;
        target.h_line = null;
        target.tvName = null;
        target.tvtrain_name = null;
        target.tvTime = null;
        target.ll_Item = null;
        // All seven fields set in the constructor are cleared, indicator included.
        target.indicator = null;
    }
}
