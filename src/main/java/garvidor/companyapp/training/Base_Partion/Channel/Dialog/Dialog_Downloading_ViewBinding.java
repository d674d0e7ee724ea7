/*
 * Binds Dialog_Downloading's view fields by looking up each layout id under a root view and
 * casting it to the field's type. It attaches the three click listeners that route taps to
 * cancellDialog, stopDownloadDialog and close_dialog. unbind reverses all of this once: it nulls
 * every field and detaches the listeners.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Dialog_Downloading_ViewBinding implements Unbinder {
  private Dialog_Downloading target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * target's fields have been cleared.
   */
  private View view7f0a03e0;

  private View view7f0a03e1;

  private View view7f0a0244;

  @UiThread
  public Dialog_Downloading_ViewBinding(Dialog_Downloading target) {
    // With no root given, lookups search the activity's window decor view, which holds the content
    // set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Downloading_ViewBinding(final Dialog_Downloading target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the field and method
    // in the error. castView then checks the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rlListDownload_btncancell, "field 'rl_btncancell' and method 'cancellDialog'");
    target.rl_btncancell = Utils.castView(view, R.id.rlListDownload_btncancell, "field 'rl_btncancell'", RelativeLayout.class);
    view7f0a03e0 = view;
    view.setOnClickListener(new Dialog_Downloading_ViewBinding$1(target));
    view = Utils.findRequiredView(source, R.id.rlListDownload_btnminimize, "field 'rl_btnminimize' and method 'stopDownloadDialog'");
    target.rl_btnminimize = Utils.castView(view, R.id.rlListDownload_btnminimize, "field 'rl_btnminimize'", RelativeLayout.class);
    view7f0a03e1 = view;
    view.setOnClickListener(new Dialog_Downloading_ViewBinding$2(target));
    // findRequiredViewAsType combines the lookup and the type check for views that need no click
    // listener.
    target.tv_btnCancell = Utils.findRequiredViewAsType(source, R.id.tvListDownload_btncancell, "field 'tv_btnCancell'", TextView.class);
    target.ll_boxdl = Utils.findRequiredViewAsType(source, R.id.llListDownload_boxdl, "field 'll_boxdl'", LinearLayout.class);
    target.ll_boxbtndl = Utils.findRequiredViewAsType(source, R.id.llListDownload_boxbuttondl, "field 'll_boxbtndl'", LinearLayout.class);
    target.tv_boxdlnodata = Utils.findRequiredViewAsType(source, R.id.tvListDownload_nodataboxdl, "field 'tv_boxdlnodata'", TextView.class);
    target.pb_download = Utils.findRequiredViewAsType(source, R.id.pbListDownload_percntage, "field 'pb_download'", ProgressBar.class);
    target.tv_perncetage = Utils.findRequiredViewAsType(source, R.id.tvListDownload_percenteagepb, "field 'tv_perncetage'", TextView.class);
    target.tv_sizepb = Utils.findRequiredViewAsType(source, R.id.tvListDownload_sizepb, "field 'tv_sizepb'", TextView.class);
    target.tv_namefile = Utils.findRequiredViewAsType(source, R.id.tvListDownload_name, "field 'tv_namefile'", TextView.class);
    target.tv_trainclass = Utils.findRequiredViewAsType(source, R.id.tvListDownload_clsstrain, "field 'tv_trainclass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "field 'iv_close_dialog' and method 'close_dialog'");
    target.iv_close_dialog = Utils.castView(view, R.id.iv_close_dialog, "field 'iv_close_dialog'", ImageView.class);
    view7f0a0244 = view;
    view.setOnClickListener(new Dialog_Downloading_ViewBinding$3(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Downloading target = this.target;
    // A second call finds target already null and throws, so unbinding happens at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_btncancell = null;
    target.rl_btnminimize = null;
    target.tv_btnCancell = null;
    target.ll_boxdl = null;
    target.ll_boxbtndl = null;
    target.tv_boxdlnodata = null;
    target.pb_download = null;
    target.tv_perncetage = null;
    target.tv_sizepb = null;
    target.tv_namefile = null;
    target.tv_trainclass = null;
    target.iv_close_dialog = null;

    // Detaching the listeners stops these views from keeping references to the activity through
    // the listener objects.
    view7f0a03e0.setOnClickListener(null);
    view7f0a03e0 = null;
    view7f0a03e1.setOnClickListener(null);
    view7f0a03e1 = null;
    view7f0a0244.setOnClickListener(null);
    view7f0a0244 = null;
  }
}
