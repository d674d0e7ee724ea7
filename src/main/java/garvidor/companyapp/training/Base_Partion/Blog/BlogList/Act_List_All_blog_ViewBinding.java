/*
 * Binds the blog list activity's views and click handlers by resource id. The constructor looks up
 * eight views and stores them in the activity's fields. It also wires three clickable views to the
 * activity's Back and tvAll_tryconnection methods. unbind may run only once; afterwards the
 * activity fields are null and the three listeners are removed.
 */
package garvidor.companyapp.training.Base_Partion.Blog.BlogList;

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

public class Act_List_All_blog_ViewBinding implements Unbinder {
  private Act_List_All_blog target;

  /**
   * Kept so unbind can detach this view's listener; the next two fields serve the same purpose for
   * their views.
   */
  private View viewRetry;

  private View viewTryConnection;

  private View viewBack;

  @UiThread
  public Act_List_All_blog_ViewBinding(Act_List_All_blog target) {
    // Looks views up in the whole window's decor view, so setContentView must already have run or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_List_All_blog_ViewBinding(final Act_List_All_blog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // text names the field in that error.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
    viewBack = view;
    // The debouncing listener drops further clicks until it re-arms on a later main-thread pass,
    // so a quick double tap calls Back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    viewTryConnection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvAll_tryconnection();
      }
    });
    // rlRetry is bound as a field above and is also made clickable here, so tapping it runs the
    // same reload handler as tvAll_tryconnection.
    view = Utils.findRequiredView(source, R.id.rlRetry, "method 'tvAll_tryconnection'");
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvAll_tryconnection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_List_All_blog target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoWifi = null;
    target.rlMain = null;
    target.rvList = null;
    target.rlLoading = null;
    target.pv_loadingbt = null;
    target.tvNoitem = null;
    target.rlRetry = null;
    target.tv_title = null;

    // Clearing the listeners stops these views from holding the activity through the anonymous
    // classes.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTryConnection.setOnClickListener(null);
    viewTryConnection = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
