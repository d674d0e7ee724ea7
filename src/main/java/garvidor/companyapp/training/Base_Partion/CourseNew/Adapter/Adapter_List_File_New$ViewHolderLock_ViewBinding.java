/*
 * Attaches the locked row holder to its row layout. The constructor finds each id in the row view
 * and assigns it to the holder, and unbind nulls the fields again. This holder binds price, title,
 * time, type, download label and present views, with no favourite, delete, online or loading
 * indicator views.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Adapter_List_File_New$ViewHolderLock_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is nulled by unbind, so a second unbind throws.
   */
  private Adapter_List_File_New.ViewHolderLock target;

  /**
   * Runs on the main thread. Every id is required, and a missing view or one of the wrong class
   * makes Utils throw IllegalStateException naming the quoted field.
   */
  @UiThread
  public Adapter_List_File_New$ViewHolderLock_ViewBinding(Adapter_List_File_New.ViewHolderLock target, View source) {
    this.target = target;

    target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'ivFile'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", CustomTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CustomTextView.class);
    target.llText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
    target.viewMiddle = Utils.findRequiredView(source, R.id.view_middle, "field 'viewMiddle'");
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tv_type_file = Utils.findRequiredViewAsType(source, R.id.tv_type_file, "field 'tv_type_file'", CustomTextView.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", CustomTextView.class);
    target.ll_present = Utils.findRequiredView(source, R.id.ll_present, "field 'll_present'");
    // Here tv_present is requested as TextView, whereas the buy and downloaded bindings request
    // CustomTextView for the same id.
    target.tv_present = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tv_present'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  /**
   * Subclasses overriding unbind must call it. Clearing target first makes any repeated call fail
   * with IllegalStateException.
   */
  @CallSuper
  @Override
  public void unbind() {
    Adapter_List_File_New.ViewHolderLock target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFile = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.llText = null;
    target.viewMiddle = null;
    target.rlContent = null;
    target.rvList = null;
    target.rlItem = null;
    target.rlRoot = null;
    target.tv_type_file = null;
    target.tv_download = null;
    target.ll_present = null;
    target.tv_present = null;
    target.progressbar = null;
  }
}
