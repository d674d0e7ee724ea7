/*
 * The constructor reads seven views out of the inflated layout into the fragment's fields, and
 * routes clicks on two texts to tvAll_tryconnection, which reruns the search. After unbind() those
 * fields are null, so ShowWait, RemoveWait and the other fragment methods that touch views need a
 * bound fragment.
 */
package garvidor.companyapp.training.Base_Partion.Search.Fragment;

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
 * Binds the views and click handlers of a Frg_Fasl to fields of the given target; unbind()
 * reverses it and may run only once.
 */
public class Frg_Fasl_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); unbind() checks it as its flag.
   */
  private Frg_Fasl target;

  private View tvAllTryConnectionView;
  private View tvRetryView;

  @UiThread
  public Frg_Fasl_ViewBinding(final Frg_Fasl target, View source) {
    this.target = target;

    // One local is reused for both click views; the two fields keep each of them.
    View view;
    // Each lookup throws if the id is absent from source or the view has another type, so the
    // layout must hold every one of these ids.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNotItem'", TextView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // The view is kept in a field so unbind() can detach the listener it sets here.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tvAllTryConnectionView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener holds the final target parameter rather than the field, so it reaches the
        // fragment until unbind() removes it at the end.
        target.tvAll_tryconnection(p0);
      }
    });
    // Both the retry text and the try-connection text call the same target method.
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
    Frg_Fasl target = this.target;
    // A second unbind() fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's layout views cannot be reached through its fields until it is
    // bound again.
    target.rlNoWifi = null;
    target.rlLoading = null;
    target.tvNotItem = null;
    target.rlRetry = null;
    target.pv_loadingbt = null;
    target.rlMain = null;
    target.rvList = null;

    // Listeners are detached so the views no longer hold a reference to the target.
    tvAllTryConnectionView.setOnClickListener(null);
    tvAllTryConnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
