/*
 * Attaches the paid-or-free row holder to its row layout. The constructor finds each id in the row
 * view and assigns it to the holder, and unbind nulls the same fields. It combines the price view
 * with the online and download controls and their two loading indicators. Among the four bindings
 * in this package, it is the only one that binds pb_waiting. The binding keeps the holder in
 * target until its one allowed unbind.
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

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Adapter_List_File_New$ViewHolderPayedOrFree_ViewBinding implements Unbinder {
  /**
   * The holder being filled. Once unbind clears it to null, any further unbind throws.
   */
  private Adapter_List_File_New.ViewHolderPayedOrFree target;

  /**
   * Runs on the main thread. All lookups are required, so an id absent from source or bound to a
   * view of another class makes Utils throw IllegalStateException naming the quoted field.
   */
  @UiThread
  public Adapter_List_File_New$ViewHolderPayedOrFree_ViewBinding(Adapter_List_File_New.ViewHolderPayedOrFree target, View source) {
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
    target.rl_online = Utils.findRequiredViewAsType(source, R.id.rl_online, "field 'rl_online'", RelativeLayout.class);
    target.tv_online = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tv_online'", CustomTextView.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", CustomTextView.class);
    // Both pb_waiting and pb_waiting_online must be AVLoadingIndicatorView in the layout. If
    // either id held a plain ProgressBar, this constructor would throw.
    target.pb_waiting = Utils.findRequiredViewAsType(source, R.id.pb_waiting, "field 'pb_waiting'", AVLoadingIndicatorView.class);
    target.pb_waiting_online = Utils.findRequiredViewAsType(source, R.id.pb_waiting_online, "field 'pb_waiting_online'", AVLoadingIndicatorView.class);
    target.ll_present = Utils.findRequiredView(source, R.id.ll_present, "field 'll_present'");
    // tv_present is requested as TextView here, as in the lock binding, rather than as
    // CustomTextView.
    target.tv_present = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tv_present'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  /**
   * Subclasses overriding unbind must call it. Clearing target before nulling the fields makes a
   * repeated call fail fast.
   */
  @CallSuper
  @Override
  public void unbind() {
    Adapter_List_File_New.ViewHolderPayedOrFree target = this.target;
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
    target.rl_online = null;
    target.tv_online = null;
    target.tv_download = null;
    target.pb_waiting = null;
    target.pb_waiting_online = null;
    target.ll_present = null;
    target.tv_present = null;
    target.progressbar = null;
  }
}
