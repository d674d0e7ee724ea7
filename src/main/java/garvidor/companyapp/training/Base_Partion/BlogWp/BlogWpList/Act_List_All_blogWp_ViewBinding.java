/*
 * Connects the eight view fields and three click handlers of Act_List_All_blogWp to the views of
 * its layout, and undoes this in unbind. The one-argument constructor searches the window's decor
 * view. The two-argument constructor looks up each id in source, fills the fields, and keeps the
 * clickable views so unbind can remove their listeners. ButterKnife.bind on the activity in
 * onCreate finds this class by its _ViewBinding name.
 */
package garvidor.companyapp.training.Base_Partion.BlogWp.BlogWpList;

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

public class Act_List_All_blogWp_ViewBinding implements Unbinder {
  private Act_List_All_blogWp target;

  private View ivBackView;

  private View tvAllTryconnectionView;

  private View tvRetryView;

  @UiThread
  public Act_List_All_blogWp_ViewBinding(Act_List_All_blogWp target) {
    // Searches the decor view, so setContentView must already have run or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_List_All_blogWp_ViewBinding(final Act_List_All_blogWp target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type, so every id
    // here must exist in the bound layout.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that follows too quickly after the previous one,
    // so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tvAllTryconnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    // The no-network button and the retry button both call tvAll_tryconnection, which restarts the
    // list from page 1.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_List_All_blogWp target = this.target;
    // A second unbind throws. After the first one, the fields are null and the three views no
    // longer hold listeners that reference the activity.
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

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
