/*
 * Connects a Frg_MyDiscuss instance to its inflated layout. The constructor looks up each view by
 * id, assigns it to the fragment's field, and attaches click listeners that forward to the
 * fragment's handlers. unbind reverses this by nulling those fields and detaching the listeners,
 * and it can succeed only once.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.companyapp.training.R;

public class Frg_MyDiscuss_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment; setting it to null also marks the bindings as cleared.
   */
  private Frg_MyDiscuss target;

  /**
   * The three clickable views are kept so unbind can detach their listeners after clearing the
   * fragment's fields.
   */
  private View addConversationView;

  private View tryConnectionView;

  private View retryView;

  /**
   * Each required lookup throws if the id is missing from the layout, so a renamed or removed view
   * fails at bind time rather than later. The debouncing listeners ignore rapid repeat taps.
   */
  @UiThread
  public Frg_MyDiscuss_ViewBinding(final Frg_MyDiscuss target, View source) {
    this.target = target;

    View view;
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_conversation, "field 'tv_add_conversation' and method 'tv_add_conversation'");
    target.tv_add_conversation = Utils.castView(view, R.id.tv_add_conversation, "field 'tv_add_conversation'", TextView.class);
    addConversationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_add_conversation();
      }
    });
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.rl_Main = Utils.findRequiredViewAsType(source, R.id.rl_Main, "field 'rl_Main'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
    target.cl_add_conversation = Utils.findRequiredViewAsType(source, R.id.cl_add_conversation, "field 'cl_add_conversation'", ConstraintLayout.class);
    // The no-connection view and the retry view both call tvAll_tryconnection, passing the tapped
    // view.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tryConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null. After a successful
   * call, fragment code that reads these fields gets null.
   */
  @Override
  @CallSuper
  public void unbind() {
    Frg_MyDiscuss target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoWifi = null;
    target.rlLoading = null;
    target.tvNoitem = null;
    target.tv_add_conversation = null;
    target.rlRetry = null;
    target.pv_loadingbt = null;
    target.rl_Main = null;
    target.rvList = null;
    target.rlSearch = null;
    target.cl_add_conversation = null;

    addConversationView.setOnClickListener(null);
    addConversationView = null;
    tryConnectionView.setOnClickListener(null);
    tryConnectionView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
