/*
 * Hooks one story item holder up to its image and four constraint layouts, found by id in the row,
 * and clears them on unbind. Lookups happen once per row in the constructor. unbind nulls every
 * field and the target, and a second call throws.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import java.util.List;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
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
 * Binds the views and clicks of Adapter_Story.ItemViewHolder; every id here must be in its layout.
 */
public class Adapter_Story$ItemViewHolder_ViewBinding implements Unbinder {
    private Adapter_Story.ItemViewHolder target;

    @UiThread
    public Adapter_Story$ItemViewHolder_ViewBinding(final Adapter_Story.ItemViewHolder target, View source) {
        this.target = target;
        // The id iv_imge is spelled the same as the field, and it must match the layout exactly
        // because lookup is by resource id. If any of the five views is absent or of another
        // class, an IllegalStateException is thrown with the quoted field name.
        target.iv_imge = Utils.findRequiredViewAsType(source, R.id.iv_imge, "field 'iv_imge'", ImageView.class);
        // root, clClick, clContent and clOne are all read as ConstraintLayout. Changing one of
        // them to another layout type in the row needs its class argument changed too.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
        target.clClick = Utils.findRequiredViewAsType(source, R.id.clClick, "field 'clClick'", ConstraintLayout.class);
        target.clContent = Utils.findRequiredViewAsType(source, R.id.clContent, "field 'clContent'", ConstraintLayout.class);
        target.clOne = Utils.findRequiredViewAsType(source, R.id.clOne, "field 'clOne'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_Story.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.iv_imge = null;
        target.root = null;
        target.clClick = null;
        target.clContent = null;
        target.clOne = null;
    }
}
