/*
 * Fills an Adapter_Learn_App.ItemViewHolder's view fields from its item view, and empties them
 * again on unbind. The constructor looks up each id under source with ButterKnife's
 * findRequiredViewAsType. That call fails at once if a view is missing or has another type, so a
 * layout change shows up when the holder is built rather than at first use. unbind may run only
 * once, after the constructor.
 */
package garvidor.companyapp.training.Base_Partion.Learning_Application.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import java.util.ArrayList;
import java.util.List;
import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.AdapterUtils;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;
import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks of Adapter_Learn_App.ItemViewHolder; every id here must be in its layout.
 */
public class Adapter_Learn_App$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can clear it; null afterwards marks the binding as released.
     */
    private Adapter_Learn_App.ItemViewHolder target;

    /**
     * source is the item's root view; tvContent must be a RichText in the layout, not just any
     * TextView, or its lookup fails when the holder is built.
     */
    @UiThread
    public Adapter_Learn_App$ItemViewHolder_ViewBinding(final Adapter_Learn_App.ItemViewHolder target, View source) {
        this.target = target;
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
        target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", RichText.class);
        target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", RelativeLayout.class);
    }

    /**
     * Clearing every field of the holder lets it drop its views; call it at most once per binding.
     */
    @Override
    @CallSuper
    public void unbind() {
        Adapter_Learn_App.ItemViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivImg = null;
        target.ivPlay = null;
        target.tvtitle = null;
        target.tvContent = null;
        target.rlItem = null;
    }
}
