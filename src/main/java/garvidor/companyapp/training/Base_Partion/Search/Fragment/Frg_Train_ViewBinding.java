/*
 * Binds Frg_Train to its inflated layout. The constructor looks up each view by id, stores it in
 * the fragment's fields, and attaches the two debounced listeners that call tvAll_tryconnection.
 * unbind reverses this: it nulls the fields and detaches the listeners. The target field also
 * records whether the binding is still live.
 */
package garvidor.companyapp.training.Base_Partion.Search.Fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.companyapp.training.R;

public class Frg_Train_ViewBinding implements Unbinder {
  private Frg_Train target;

  /**
   * Kept so that unbind can remove the click listeners from these views.
   */
  private View viewTryConnection;
  private View viewRetry;

  @UiThread
  public Frg_Train_ViewBinding(final Frg_Train target, View source) {
    this.target = target;

    // Each lookup is required, so the layout must contain every one of these ids with the stated
    // view type.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNotItem'", TextView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    viewTryConnection = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    viewTryConnection.setOnClickListener(new Frg_Train_ViewBinding$1(target));
    viewRetry = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    viewRetry.setOnClickListener(new Frg_Train_ViewBinding$2(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    Frg_Train target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call fails here instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoWifi = null;
    target.rlLoading = null;
    target.tvNotItem = null;
    target.rlRetry = null;
    target.pv_loadingbt = null;
    target.rlMain = null;
    target.rvList = null;

    // The listeners are detached so these views no longer hold a reference to the fragment after
    // unbinding.
    viewTryConnection.setOnClickListener(null);
    viewTryConnection = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
