/*
 * Fills four view fields of one Adapter_FavFile_Course row from that row's root view: the image,
 * the title, the count text and the RelativeLayout rl_Item. unbind() nulls them and may run only
 * once. No click listener is attached in this class.
 */
package garvidor.companyapp.training.Base_Partion.Fav_File.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import java.util.List;
import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FavFile_File;
import garvidor.companyapp.training.Base_Partion.Fav_File.Model.Obj_FavFile;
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
 * Binds the views and clicks of Adapter_FavFile_Course.ItemViewHolder; every id here must be in its layout.
 */
public class Adapter_FavFile_Course$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * The row holder being filled. Clearing it to null in unbind() is what makes a repeated
     * unbind() throw IllegalStateException.
     */
    private Adapter_FavFile_Course.ItemViewHolder target;

    @UiThread
    public Adapter_FavFile_Course$ItemViewHolder_ViewBinding(final Adapter_FavFile_Course.ItemViewHolder target, View source) {
        this.target = target;
        // Each id is searched only inside source and must exist with the given class. A missing id
        // or a view of another type throws with a message naming the field.
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        // The id keeps its capital I, so the layout must declare rl_Item with exactly that
        // spelling.
        target.rl_Item = Utils.findRequiredViewAsType(source, R.id.rl_Item, "field 'rl_Item'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_FavFile_Course.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // From here on the holder's view fields are null, so touching them after unbind() raises a
        // NullPointerException.
        target.iv_image = null;
        target.tv_title = null;
        target.tv_count = null;
        target.rl_Item = null;
    }
}
