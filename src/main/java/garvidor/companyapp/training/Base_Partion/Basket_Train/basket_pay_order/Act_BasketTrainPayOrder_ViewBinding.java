/*
 * Wires Act_BasketTrainPayOrder to its layout. Nine view fields are looked up as required views
 * under a root. Five clickable views (back, try-connection, retry, pay online and pay from wallet)
 * get debounced listeners that call the matching activity method. References to those five are
 * kept so unbind() can detach the listeners, and the activity stays the target until unbind() runs
 * once.
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.basket_pay_order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds Act_BasketTrainPayOrder's views, back, retry and the two payment buttons.
 */
public class Act_BasketTrainPayOrder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind(), which uses it to reject a second call.
   */
  private Act_BasketTrainPayOrder target;

  private View viewivback;

  private View viewtvAlltryconnection;

  private View viewtvRetry;

  private View viewtvpayonline;

  private View viewtvpaywallet;

  @UiThread
  public Act_BasketTrainPayOrder_ViewBinding(Act_BasketTrainPayOrder target) {
    // Searches the whole window through the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_BasketTrainPayOrder_ViewBinding(final Act_BasketTrainPayOrder target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws IllegalStateException naming the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    // rlMain and ll_pay_buttons are bound as plain View, so the layout can change their container
    // class without touching this binding.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", View.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    target.tv_payment_price = Utils.findRequiredViewAsType(source, R.id.tv_payment_price, "field 'tv_payment_price'", TextView.class);
    target.ll_pay_buttons = Utils.findRequiredViewAsType(source, R.id.ll_pay_buttons, "field 'll_pay_buttons'", View.class);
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
        target.tvAll_tryconnection();
      }
    });
    // Both retry views call tvAll_tryconnection(), which reruns createFactor().
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    viewtvRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    // Debouncing drops rapid repeat taps, so a double tap on a pay button opens one payment
    // screen.
    view = Utils.findRequiredView(source, R.id.tv_pay_online, "method 'payOnline'");
    viewtvpayonline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payOnline();
      }
    });
    // The wallet button uses the same guard in openPayment as the online one; only the target
    // screen class differs.
    view = Utils.findRequiredView(source, R.id.tv_pay_wallet, "method 'payWallet'");
    viewtvpaywallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payWallet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_BasketTrainPayOrder target = this.target;
    // Clearing target first lets a repeated unbind() be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rlLoading = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rlMain = null;
    target.rvList = null;
    target.tvNoitem = null;
    target.tv_payment_price = null;
    target.ll_pay_buttons = null;

    // Listeners are removed because each one captures target; afterwards the views no longer point
    // back to the activity.
    viewivback.setOnClickListener(null);
    viewivback = null;
    viewtvAlltryconnection.setOnClickListener(null);
    viewtvAlltryconnection = null;
    viewtvRetry.setOnClickListener(null);
    viewtvRetry = null;
    viewtvpayonline.setOnClickListener(null);
    viewtvpayonline = null;
    viewtvpaywallet.setOnClickListener(null);
    viewtvpaywallet = null;
  }
}
