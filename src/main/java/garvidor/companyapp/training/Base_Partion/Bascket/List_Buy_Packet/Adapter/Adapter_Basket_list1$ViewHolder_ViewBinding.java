/*
 * Connects the fifteen views of a basket row to Adapter_Basket_list1.ViewHolder in its constructor
 * and removes every reference in unbind. Every lookup is required. A row layout that lacks one of
 * these ids, or holds a view of another type under it, fails when the holder is created, not later
 * when the view is used.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Adapter;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

/**
 * Binds the views of Adapter_Basket_list1.ViewHolder rows and clears them again in unbind().
 */
public class Adapter_Basket_list1$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that is how a repeated unbind is detected.
     */
    private Adapter_Basket_list1.ViewHolder target;

    @UiThread
    public Adapter_Basket_list1$ViewHolder_ViewBinding(Adapter_Basket_list1.ViewHolder target, View source) {
        this.target = target;

        // Each call finds the view by id inside source and casts it to the given class; the quoted
        // text only names the field in the exception message.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", CustomTextView.class);
        target.tvTotalPriceToman = Utils.findRequiredViewAsType(source, R.id.tv_total_price_toman, "field 'tvTotalPriceToman'", CustomTextView.class);
        target.totalPriceTitle = Utils.findRequiredViewAsType(source, R.id.total_price_title, "field 'totalPriceTitle'", CustomTextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", CustomTextView.class);
        target.guideline4 = Utils.findRequiredViewAsType(source, R.id.guideline4, "field 'guideline4'", Guideline.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.pbDelete = Utils.findRequiredViewAsType(source, R.id.pb_delete, "field 'pbDelete'", AVLoadingIndicatorView.class);
        // constraintLayout2 and rlItem are both cast to ConstraintLayout, so changing either
        // element's type in the layout also requires changing it here.
        target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'constraintLayout2'", ConstraintLayout.class);
        target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", ConstraintLayout.class);
        target.tvMinusCount = Utils.findRequiredViewAsType(source, R.id.tv_minus_count, "field 'tvMinusCount'", CustomTextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", CustomTextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", CustomTextView.class);
        // The row's nested attribute list is bound like any other view; its adapter and layout
        // manager are not set here.
        target.rvBascketListAttr = Utils.findRequiredViewAsType(source, R.id.rv_bascketList_attr, "field 'rvBascketListAttr'", RecyclerView.class);
        target.tvPlusCount = Utils.findRequiredViewAsType(source, R.id.tv_plus_count, "field 'tvPlusCount'", CustomTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_Basket_list1.ViewHolder target = this.target;
        // target is cleared first, so a second unbind throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row's views.
        target.ivImg = null;
        target.tvPrice = null;
        target.tvTotalPriceToman = null;
        target.totalPriceTitle = null;
        target.tvTotalPrice = null;
        target.guideline4 = null;
        target.ivDelete = null;
        target.pbDelete = null;
        target.constraintLayout2 = null;
        target.rlItem = null;
        target.tvMinusCount = null;
        target.tvCount = null;
        target.tvName = null;
        target.rvBascketListAttr = null;
        target.tvPlusCount = null;
    }
}
