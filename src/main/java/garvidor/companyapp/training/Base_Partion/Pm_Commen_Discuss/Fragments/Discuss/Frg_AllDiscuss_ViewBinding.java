/*
 * Connects Frg_AllDiscuss to its inflated layout. The constructor finds each required view by id,
 * stores it in the fragment's matching field and attaches click listeners that call the fragment's
 * handlers. unbind reverses all of this and may run only once.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import android.view.View;
import android.widget.EditText;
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

public class Frg_AllDiscuss_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private Frg_AllDiscuss target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View viewTryConnection;
  private View viewRetry;
  private View viewSearch;

  @UiThread
  public Frg_AllDiscuss_ViewBinding(Frg_AllDiscuss target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, if the view is missing or
    // has another type.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
    target.rl_Main = Utils.findRequiredViewAsType(source, R.id.rl_Main, "field 'rl_Main'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    viewTryConnection = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap starts
    // one reload, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvAll_tryconnection(v);
      }
    });
    // tvRetry goes to the same handler as tvAll_tryconnection.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvAll_tryconnection(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Search, "method 'iv_Search'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_Search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Frg_AllDiscuss target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoWifi = null;
    target.rlLoading = null;
    target.tvNoitem = null;
    target.rlRetry = null;
    target.pv_loadingbt = null;
    target.rvList = null;
    target.etSearch = null;
    target.rlSearch = null;
    target.rl_Main = null;

    // Detaching the listeners leaves the views with no reference to the fragment.
    viewTryConnection.setOnClickListener(null);
    viewTryConnection = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
