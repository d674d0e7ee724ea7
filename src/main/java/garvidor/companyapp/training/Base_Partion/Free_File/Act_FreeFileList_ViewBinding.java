/*
 * Fills the free-file list activity's view fields from its layout and wires three tap targets:
 * back calls Back, and the two retry texts both call tvAll_tryconnection. unbind nulls every field
 * and detaches the listeners. The activity holds no reference of its own to the back and retry
 * views, so this class keeps them in order to clean them up.
 */
package garvidor.companyapp.training.Base_Partion.Free_File;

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

/**
 * ButterKnife binding: sets the activity's view fields and click handlers, and clears them again
 * in unbind.
 */
public class Act_FreeFileList_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is the signal that bindings are gone.
   */
  private Act_FreeFileList target;

  /**
   * Kept only so unbind can detach the listener; no field on the activity holds the back view.
   */
  private View viewBack;

  private View viewTryConnection;

  private View viewRetry;

  @UiThread
  public Act_FreeFileList_ViewBinding(Act_FreeFileList target) {
    // Binds against the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_FreeFileList_ViewBinding(final Act_FreeFileList target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout must
    // contain every one of these ids.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // iv_back is looked up for its click alone, with no type check, so any view type fits.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
    viewBack = view;
    // Debouncing listeners drop a second tap that comes before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    viewTryConnection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    // tvRetry and tvAll_tryconnection call the same handler.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    viewRetry = view;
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
    Act_FreeFileList target = this.target;
    // A second unbind is rejected, which keeps listeners from being cleared twice.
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

    // Listeners are removed so the views no longer hold a reference to the activity.
    viewBack.setOnClickListener(null);
    // Nulling the stored views lets them be collected along with the layout.
    viewBack = null;
    viewTryConnection.setOnClickListener(null);
    viewTryConnection = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
