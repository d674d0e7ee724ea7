/*
 * Looks up the views of an Act_Message layout, stores eight of them in the activity's fields, and
 * wires three clickable views to the activity's handlers. unbind later undoes all of this. The
 * three clickable views are kept in this object's own fields so unbind can detach their listeners.
 * unbind may run only once: a second call throws because target is already null. The
 * try-connection view and the retry view both call the same tvAll_tryconnection handler and pass
 * the clicked view.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.companyapp.training.R;

public class Act_Message_ViewBinding implements Unbinder {
  private Act_Message target;

  private View ivBackView;

  private View tvAllTryconnectionView;

  private View tvRetryView;

  @UiThread
  public Act_Message_ViewBinding(Act_Message target) {
    // Searches the activity's whole decor view, so setContentView must already have run before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Message_ViewBinding(final Act_Message target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so the layout must contain every one of these ids with a matching
    // class.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivback'");
    ivBackView = view;
    // DebouncingOnClickListener drops taps that arrive before its pending re-enable has run, so a
    // rapid double tap on back calls ivback only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivback();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tvAllTryconnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    // The description names the handler method, so an error about a missing tvRetry says which
    // handler needed it.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Message target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above instead of
    // running twice.
    this.target = null;

    target.rlMain = null;
    target.rvList = null;
    target.rlNoWifi = null;
    target.rlLoading = null;
    target.tvNoitem = null;
    target.pv_loadingbt = null;
    target.rlRetry = null;
    target.tv_title = null;

    // Listeners are removed through the stored views because the activity holds no references to
    // these three clickable views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
