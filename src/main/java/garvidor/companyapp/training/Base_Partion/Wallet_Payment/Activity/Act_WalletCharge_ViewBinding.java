/*
 * Connects the wallet-charge activity to its layout. It fills thirteen view fields of the activity
 * and attaches debounced click handlers for submit, back and the two retry targets. Each clicked
 * view is kept so unbind() can detach its handler. Lookups throw if an id is missing or the view
 * has a different class, so the layout must keep them as they are. unbind() may run only once, and
 * a second call throws IllegalStateException.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

/**
 * Binds Act_WalletCharge's views, the charge button, back and the two retry targets.
 */
public class Act_WalletCharge_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeated unbind() is detected.
   */
  private Act_WalletCharge target;

  private View viewtvsubmit;

  private View viewivback;

  private View viewtvAlltryconnection;

  private View viewrlRetry;

  @UiThread
  public Act_WalletCharge_ViewBinding(Act_WalletCharge target) {
    // Searches the whole window through the decor view, so the ids may sit anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_WalletCharge_ViewBinding(final Act_WalletCharge target, View source) {
    this.target = target;

    View view;
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.AVLLoading = Utils.findRequiredViewAsType(source, R.id.AVLLoading, "field 'AVLLoading'", AVLoadingIndicatorView.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    // rlRetry is both a field and a click target. The view is found once as a plain View, cast to
    // RelativeLayout for the field, and given a listener. The description string names both uses
    // for the error message.
    view = Utils.findRequiredView(source, R.id.rlRetry, "field 'rlRetry' and method 'tvAll_tryconnection'");
    target.rlRetry = Utils.castView(view, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    viewrlRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the activity receives either rlRetry or
        // tvAll_tryconnection as the argument, and both taps reach the same method.
        target.tvAll_tryconnection(p0);
      }
    });
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.sv_main = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'sv_main'", NestedScrollView.class);
    target.tv_min_wallet = Utils.findRequiredViewAsType(source, R.id.tv_min_wallet, "field 'tv_min_wallet'", TextView.class);
    target.tvValueBag = Utils.findRequiredViewAsType(source, R.id.tvValueBag, "field 'tvValueBag'", TextView.class);
    target.edt_price = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edt_price'", EditText.class);
    // tv_submit follows the same find-then-cast pattern as rlRetry, since the activity keeps it as
    // a field and also handles its clicks.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewtvsubmit = view;
    // Debouncing ignores a quick second tap, so a double tap on submit does not call tv_submit()
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
    viewivback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    viewtvAlltryconnection = view;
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
    Act_WalletCharge target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout. The four listener views
    // are then detached so the anonymous handlers, which capture target, no longer reach the
    // activity.
    target.tvNotItem = null;
    target.rv_list = null;
    target.tv_title = null;
    target.AVLLoading = null;
    target.pv_loadingbt = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rlLoading = null;
    target.sv_main = null;
    target.tv_min_wallet = null;
    target.tvValueBag = null;
    target.edt_price = null;
    target.tv_submit = null;

    viewtvsubmit.setOnClickListener(null);
    viewtvsubmit = null;
    viewivback.setOnClickListener(null);
    viewivback = null;
    viewtvAlltryconnection.setOnClickListener(null);
    viewtvAlltryconnection = null;
    viewrlRetry.setOnClickListener(null);
    viewrlRetry = null;
  }
}
