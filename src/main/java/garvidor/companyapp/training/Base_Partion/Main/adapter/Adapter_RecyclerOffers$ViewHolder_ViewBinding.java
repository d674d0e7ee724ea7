/*
 * Connects an offers-row holder to the image and the card of its row view, and later disconnects
 * them. Binding happens once, in the constructor; unbind may run only once and leaves both fields
 * null.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import java.util.List;
import garvidor.companyapp.training.BaseModel.Obj_Slider;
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
 * Binds the views and clicks of Adapter_RecyclerOffers.ViewHolder; every id here must be in its layout.
 */
public class Adapter_RecyclerOffers$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The only reference to the holder. No click listeners are registered, so unbind has nothing
     * to detach.
     */
    private Adapter_RecyclerOffers.ViewHolder target;

    @UiThread
    public Adapter_RecyclerOffers$ViewHolder_ViewBinding(final Adapter_RecyclerOffers.ViewHolder target, View source) {
        this.target = target;
        // Field names differ from the ids they read: imageView comes from iv_recycler_offer, and
        // parent, a CardView, from cv_parent_offers. An absent id or a view of the wrong class
        // stops binding with an IllegalStateException.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_recycler_offer, "field 'imageView'", ImageView.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.cv_parent_offers, "field 'parent'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_RecyclerOffers.ViewHolder target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imageView = null;
        target.parent = null;
    }
}
