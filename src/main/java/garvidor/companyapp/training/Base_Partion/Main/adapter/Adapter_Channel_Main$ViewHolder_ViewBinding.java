/*
 * Binds the image, clickable layout, name and count views of a channel item to the holder's
 * fields, then clears them in unbind. The constructor needs the inflated item view as source and
 * throws IllegalStateException through Butter Knife if any of the four ids is absent or of another
 * class.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import java.util.List;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Channel;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks of Adapter_Channel_Main.ViewHolder; every id here must be in its layout.
 */
public class Adapter_Channel_Main$ViewHolder_ViewBinding implements Unbinder {
    private Adapter_Channel_Main.ViewHolder target;

    @UiThread
    public Adapter_Channel_Main$ViewHolder_ViewBinding(final Adapter_Channel_Main.ViewHolder target, View source) {
        this.target = target;
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        // rl_click is a RelativeLayout here, while the ad item binding looks up its own rl_click
        // as a FrameLayout; the two layouts must keep those different types.
        target.rl_click = Utils.findRequiredViewAsType(source, R.id.rl_click, "field 'rl_click'", RelativeLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // tv_count is required like the others, so a layout variant without this id cannot be used
        // with this holder.
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_Channel_Main.ViewHolder target = this.target;
        // Guards against a second unbind, which would otherwise clear an already-cleared holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.iv_image = null;
        target.rl_click = null;
        target.tv_name = null;
        target.tv_count = null;
    }
}
