/*
 * Attaches the Buy row holder of the file list adapter to its row layout. The constructor looks up
 * each view id inside the given row view and stores the result in the matching holder field.
 * Later, unbind sets those same fields to null so the holder drops its view references. Between
 * the two calls the binding keeps the holder in target, and a binding can be unbound only once.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Adapter_List_File_New$ViewHolderBuy_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. It becomes null after unbind runs, which is how a second
   * unbind is detected.
   */
  private Adapter_List_File_New.ViewHolderBuy target;

  /**
   * Runs on the main thread. Every lookup is required: if an id is missing from source, or its
   * view is not of the requested class, Utils throws IllegalStateException, and the quoted field
   * text names the field in that message.
   */
  @UiThread
  public Adapter_List_File_New$ViewHolderBuy_ViewBinding(Adapter_List_File_New.ViewHolderBuy target, View source) {
    this.target = target;

    target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'ivFile'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", CustomTextView.class);
    target.tv_display_price = Utils.findRequiredViewAsType(source, R.id.tv_display_price, "field 'tv_display_price'", CustomTextView.class);
    target.rlClickBuy = Utils.findRequiredViewAsType(source, R.id.rl_click_buy, "field 'rlClickBuy'", RelativeLayout.class);
    target.llNotPay = Utils.findRequiredViewAsType(source, R.id.ll_notPay, "field 'llNotPay'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CustomTextView.class);
    target.llText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
    // viewMiddle is fetched with findRequiredView and no class, so it is stored as a plain View
    // with no type check.
    target.viewMiddle = Utils.findRequiredView(source, R.id.view_middle, "field 'viewMiddle'");
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tv_type_file = Utils.findRequiredViewAsType(source, R.id.tv_type_file, "field 'tv_type_file'", CustomTextView.class);
    // ll_present is also kept as an untyped View, while tv_present on the next line is requested
    // as CustomTextView.
    target.ll_present = Utils.findRequiredView(source, R.id.ll_present, "field 'll_present'");
    target.tv_present = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tv_present'", CustomTextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.ivAddBasket = Utils.findRequiredViewAsType(source, R.id.ivAddBasket, "field 'ivAddBasket'", ImageView.class);
  }

  /**
   * Subclasses that override unbind must call this one. The holder is copied to a local and target
   * is cleared before the fields are nulled, so a repeated call fails at once with
   * IllegalStateException.
   */
  @CallSuper
  @Override
  public void unbind() {
    Adapter_List_File_New.ViewHolderBuy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFile = null;
    target.tvPrice = null;
    target.tv_display_price = null;
    target.rlClickBuy = null;
    target.llNotPay = null;
    target.rl = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.llText = null;
    target.viewMiddle = null;
    target.rlContent = null;
    target.rvList = null;
    target.rlItem = null;
    target.rlRoot = null;
    target.tv_type_file = null;
    target.ll_present = null;
    target.tv_present = null;
    target.progressbar = null;
    target.ivAddBasket = null;
  }
}
