/*
 * Binds the Act_CompeleteInfo screen's views and click handlers. The constructor looks up each
 * required view in a root view, stores it on the activity's fields, and wraps five clickable views
 * in debouncing listeners that forward to the activity's handler methods. The one-argument
 * constructor uses the window's decor view as that root. unbind clears the activity's view fields
 * and detaches the listeners, and it works only once: a second call throws IllegalStateException.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Activity;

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

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

public class Act_CompeleteInfo_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private Act_CompeleteInfo target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View viewAddAddress;

  private View viewPayment;

  private View viewTryConnection;

  private View viewRetry;

  private View viewBack;

  @UiThread
  public Act_CompeleteInfo_ViewBinding(Act_CompeleteInfo target) {
    // Lookups go through the decor view, so the activity's layout must be set before this
    // constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_CompeleteInfo_ViewBinding(final Act_CompeleteInfo target, View source) {
    this.target = target;

    View view;
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", ConstraintLayout.class);
    target.rv_adress = Utils.findRequiredViewAsType(source, R.id.rv_adress, "field 'rv_adress'", RecyclerView.class);
    target.rv_sendtype = Utils.findRequiredViewAsType(source, R.id.rv_sendtype, "field 'rv_sendtype'", RecyclerView.class);
    // The view is found once and then cast, so the same instance serves as both the field and the
    // click target; the description string names both uses in lookup error messages.
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tv_add_address' and method 'tv_add_address'");
    target.tv_add_address = Utils.castView(view, R.id.tv_add_address, "field 'tv_add_address'", TextView.class);
    viewAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_add_address();
      }
    });
    // The field tv_title_toolbar is bound from the layout id tv_title, so renaming either one must
    // keep this pairing.
    target.tv_title_toolbar = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title_toolbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_payment, "field 'tv_payment' and method 'tv_payment'");
    target.tv_payment = Utils.castView(view, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    viewPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_payment();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    // This view gets only a listener and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    viewTryConnection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicktvAll_tryconnection();
      }
    });
    // Both the no-connection view and the retry view call the same activity handler, so either
    // panel starts the same reload.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_CompeleteInfo target = this.target;
    // Guards against a second unbind, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLoading = null;
    target.rl_address = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rlMain = null;
    target.rv_adress = null;
    target.rv_sendtype = null;
    target.tv_add_address = null;
    target.tv_title_toolbar = null;
    target.tv_payment = null;
    target.loading = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    viewAddAddress.setOnClickListener(null);
    viewAddAddress = null;
    viewPayment.setOnClickListener(null);
    viewPayment = null;
    viewTryConnection.setOnClickListener(null);
    viewTryConnection = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
