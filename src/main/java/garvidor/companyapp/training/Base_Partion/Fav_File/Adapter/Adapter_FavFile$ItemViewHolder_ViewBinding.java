/*
 * Fills the ten view fields of one saved-moment row from the row's root view, and nulls them again
 * in unbind(). Only fields are bound here. No listener is attached in this class, not even to
 * rl_play, rl_delete or ll_item. The holder must not use its views after unbind(), and unbind()
 * itself may run only once.
 */
package garvidor.companyapp.training.Base_Partion.Fav_File.Adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import java.util.List;
import java.util.concurrent.TimeUnit;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FavFile_File;
import garvidor.companyapp.training.Base_Partion.Fav_File.Model.Obj_FavFile;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks of Adapter_FavFile.ItemViewHolder; every id here must be in its layout.
 */
public class Adapter_FavFile$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It becomes null in unbind(), which is what makes a second call
     * throw.
     */
    private Adapter_FavFile.ItemViewHolder target;

    @UiThread
    public Adapter_FavFile$ItemViewHolder_ViewBinding(final Adapter_FavFile.ItemViewHolder target, View source) {
        this.target = target;
        // Lookups are scoped to source, the row's item view, so the same ids in other rows or in
        // the activity do not clash. A missing id throws IllegalStateException naming the field.
        target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
        target.tv_namefile = Utils.findRequiredViewAsType(source, R.id.tv_namefile, "field 'tv_namefile'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        // pr_time must be a ProgressBar in the layout. findRequiredViewAsType casts the found view
        // and throws, naming the field and the expected class, when the layout holds a different
        // type.
        target.pr_time = Utils.findRequiredViewAsType(source, R.id.pr_time, "field 'pr_time'", ProgressBar.class);
        target.tv_firsttime = Utils.findRequiredViewAsType(source, R.id.tv_firsttime, "field 'tv_firsttime'", TextView.class);
        target.tv_finaltime = Utils.findRequiredViewAsType(source, R.id.tv_finaltime, "field 'tv_finaltime'", TextView.class);
        // rl_play and rl_delete are bound as RelativeLayout and ll_item as LinearLayout. Changing
        // a container type in the layout without changing the class argument here makes binding
        // throw.
        target.rl_play = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rl_play'", RelativeLayout.class);
        target.rl_delete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rl_delete'", RelativeLayout.class);
        target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_FavFile.ItemViewHolder target = this.target;
        // Guards against a second unbind(), which would otherwise null fields of a holder that may
        // have been rebound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Releases the row's views from the holder. Any holder code run after this sees null
        // fields.
        target.iv_type = null;
        target.tv_namefile = null;
        target.tv_title = null;
        target.tv_content = null;
        target.pr_time = null;
        target.tv_firsttime = null;
        target.tv_finaltime = null;
        target.rl_play = null;
        target.rl_delete = null;
        target.ll_item = null;
    }
}
