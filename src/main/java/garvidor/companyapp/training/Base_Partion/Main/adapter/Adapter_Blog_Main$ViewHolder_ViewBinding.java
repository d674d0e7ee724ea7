/*
 * Binds the five views of a blog item (image, title, category, item container and clickable layer)
 * into the holder's fields, and nulls them on unbind so the holder no longer references the item
 * view. The constructor takes the inflated item view; any id missing from that view, or of another
 * class, makes findRequiredViewAsType throw IllegalStateException.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import java.util.List;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_blog;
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
 * Binds the views and clicks of Adapter_Blog_Main.ViewHolder; every id here must be in its layout.
 */
public class Adapter_Blog_Main$ViewHolder_ViewBinding implements Unbinder {
    private Adapter_Blog_Main.ViewHolder target;

    @UiThread
    public Adapter_Blog_Main$ViewHolder_ViewBinding(final Adapter_Blog_Main.ViewHolder target, View source) {
        this.target = target;
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
        target.cl_Item = Utils.findRequiredViewAsType(source, R.id.cl_Item, "field 'cl_Item'", ConstraintLayout.class);
        // cl_click is looked up by the id layout_clickable, the same id the training item binding
        // uses for its cl_click, so both layouts carry that id name.
        target.cl_click = Utils.findRequiredViewAsType(source, R.id.layout_clickable, "field 'cl_click'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_Blog_Main.ViewHolder target = this.target;
        // Throws on a repeated unbind, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind fails at the check above.
        this.target = null;
        target.iv_image = null;
        target.tv_title = null;
        target.tv_category = null;
        target.cl_Item = null;
        target.cl_click = null;
    }
}
