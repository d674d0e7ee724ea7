/*
 * Attaches the nine views of one shop product row to a holder, then detaches them on unbind: the
 * image, discount badge, title, category, prices and two layouts. The constructor reads every view
 * from the row once. The holder may use the fields only between that and unbind, which sets each
 * of them back to null and can run just once.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.R;
import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks of Adapter_Shop.ViewHolder; every id here must be in its layout.
 */
public class Adapter_Shop$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind; the null marks the binding as spent.
     */
    private Adapter_Shop.ViewHolder target;

    @UiThread
    public Adapter_Shop$ViewHolder_ViewBinding(final Adapter_Shop.ViewHolder target, View source) {
        this.target = target;
        // Every lookup is required. An absent id or a view of another class throws
        // IllegalStateException, and its message quotes the field name given here.
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.iv_discount = Utils.findRequiredViewAsType(source, R.id.iv_discount, "field 'iv_discount'", ImageView.class);
        target.tv_price_discount = Utils.findRequiredViewAsType(source, R.id.tv_price_discount, "field 'tv_price_discount'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // cl_Item_click reads id layout_clickable, while cl_Item reads id cl_Item. These are
        // separate layouts, so swapping the ids would attach each field to the other view.
        target.cl_Item_click = Utils.findRequiredViewAsType(source, R.id.layout_clickable, "field 'cl_Item_click'", ConstraintLayout.class);
        target.cl_Item = Utils.findRequiredViewAsType(source, R.id.cl_Item, "field 'cl_Item'", ConstraintLayout.class);
        target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_takhfif = Utils.findRequiredViewAsType(source, R.id.tv_takhfif, "field 'tv_takhfif'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_Shop.ViewHolder target = this.target;
        // Guards against a repeated call, because target is cleared right after and a second pass
        // would have no holder to clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.iv_image = null;
        target.iv_discount = null;
        target.tv_price_discount = null;
        target.tv_title = null;
        target.cl_Item_click = null;
        target.cl_Item = null;
        target.tv_category = null;
        target.tv_price = null;
        target.tv_takhfif = null;
    }
}
