/*
 * Fills eight view fields of a training list item from the inflated item view and clears them all
 * again in unbind. Each lookup goes through Butter Knife's findRequiredViewAsType, which throws
 * IllegalStateException when the id is absent or the view cannot be cast to the given class; the
 * quoted text is the field description that appears in that message. Only view fields are assigned
 * here, and no listeners are attached.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import java.util.List;
import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.UtilsBasketTrain;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks of Adapter_All_Train.ViewHolder; every id here must be in its layout.
 */
public class Adapter_All_Train$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind; unbind uses null as its cleared marker.
     */
    private Adapter_All_Train.ViewHolder target;

    @UiThread
    public Adapter_All_Train$ViewHolder_ViewBinding(final Adapter_All_Train.ViewHolder target, View source) {
        this.target = target;
        target.cl_Item = Utils.findRequiredViewAsType(source, R.id.cl_Item, "field 'cl_Item'", ConstraintLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
        target.iv_train = Utils.findRequiredViewAsType(source, R.id.iv_train, "field 'iv_train'", ImageView.class);
        // The field cl_click is bound to the id layout_clickable, not to an id of its own name, so
        // renaming either side means updating this line.
        target.cl_click = Utils.findRequiredViewAsType(source, R.id.layout_clickable, "field 'cl_click'", ConstraintLayout.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        // tv_price and tv_display_price are separate TextViews with separate ids, and both must
        // exist in the item layout.
        target.tv_display_price = Utils.findRequiredViewAsType(source, R.id.tv_display_price, "field 'tv_display_price'", TextView.class);
        target.ivAddBasket = Utils.findRequiredViewAsType(source, R.id.ivAddBasket, "field 'ivAddBasket'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the holder's fields can still be cleared after this.target is set
        // to null below.
        Adapter_All_Train.ViewHolder target = this.target;
        // Calling unbind twice throws here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.cl_Item = null;
        target.tv_title = null;
        target.tv_category = null;
        target.iv_train = null;
        target.cl_click = null;
        target.tv_price = null;
        target.tv_display_price = null;
        target.ivAddBasket = null;
    }
}
