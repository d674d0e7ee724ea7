/*
 * Attaches the downloaded-file row holder to its row layout. The constructor finds each view by id
 * in the row view and assigns it to the holder, and unbind nulls those fields again. Compared with
 * the buy holder it adds favourite, delete and online/download controls, each with its own loading
 * indicator, and it binds no price views. The binding holds the holder in target from construction
 * until its single allowed unbind.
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

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Adapter_List_File_New$ViewHolderDownloaded_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind, and that null is what makes a second
   * unbind throw.
   */
  private Adapter_List_File_New.ViewHolderDownloaded target;

  /**
   * Runs on the main thread. Each lookup is required, so a missing id or a view of the wrong class
   * makes Utils throw IllegalStateException naming the quoted field.
   */
  @UiThread
  public Adapter_List_File_New$ViewHolderDownloaded_ViewBinding(Adapter_List_File_New.ViewHolderDownloaded target, View source) {
    this.target = target;

    target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'ivFile'", ImageView.class);
    // The favourite trio ivFav, pbFav and rlFav is bound together, and so is the delete trio
    // below. Their spinners, like pb_waiting_online, are AVLoadingIndicatorView from com.wang.avi,
    // while progressbar at the end is an Android ProgressBar.
    target.ivFav = Utils.findRequiredViewAsType(source, R.id.iv_fav, "field 'ivFav'", ImageView.class);
    target.pbFav = Utils.findRequiredViewAsType(source, R.id.pb_fav, "field 'pbFav'", AVLoadingIndicatorView.class);
    target.rlFav = Utils.findRequiredViewAsType(source, R.id.rl_fav, "field 'rlFav'", RelativeLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.pbDelete = Utils.findRequiredViewAsType(source, R.id.pb_delete, "field 'pbDelete'", AVLoadingIndicatorView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CustomTextView.class);
    target.llText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
    // viewMiddle and ll_present are the only two views fetched without a class, so both are stored
    // as plain View.
    target.viewMiddle = Utils.findRequiredView(source, R.id.view_middle, "field 'viewMiddle'");
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tv_type_file = Utils.findRequiredViewAsType(source, R.id.tv_type_file, "field 'tv_type_file'", CustomTextView.class);
    target.rl_online = Utils.findRequiredViewAsType(source, R.id.rl_online, "field 'rl_online'", RelativeLayout.class);
    target.tv_online = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tv_online'", CustomTextView.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", CustomTextView.class);
    target.pb_waiting_online = Utils.findRequiredViewAsType(source, R.id.pb_waiting_online, "field 'pb_waiting_online'", AVLoadingIndicatorView.class);
    target.ll_present = Utils.findRequiredView(source, R.id.ll_present, "field 'll_present'");
    target.tv_present = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tv_present'", CustomTextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  /**
   * Subclasses overriding unbind must call it. Because target is cleared before the fields are
   * nulled, a second call fails fast with IllegalStateException instead of doing nothing.
   */
  @CallSuper
  @Override
  public void unbind() {
    Adapter_List_File_New.ViewHolderDownloaded target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFile = null;
    target.ivFav = null;
    target.pbFav = null;
    target.rlFav = null;
    target.ivDelete = null;
    target.pbDelete = null;
    target.rlDelete = null;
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
    target.pb_waiting_online = null;
    target.ll_present = null;
    target.tv_present = null;
    target.progressbar = null;
  }
}
