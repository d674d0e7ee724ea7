/*
 * Performs the view binding for Act_App_Subscription. The constructor looks up each view by id in
 * the given root and stores it in the activity's package-private field, and unbind clears those
 * fields again. Only fields are bound here; no click listeners are set. A view that is missing
 * from the layout or of another type makes the lookup fail, with the field name in its message.
 */
package garvidor.companyapp.training.Base_Partion.AppSubscription;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

/**
 * Binds Act_App_Subscription's views; its clicks go through AppSubscriptionClickListener.
 */
public class Act_App_Subscription_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. Null afterwards marks the binding as cleared.
   */
  private Act_App_Subscription target;

  @UiThread
  public Act_App_Subscription_ViewBinding(Act_App_Subscription target) {
    // Without an explicit root, the activity's window decor view is searched, so setContentView
    // must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_App_Subscription_ViewBinding(final Act_App_Subscription target, View source) {
    this.target = target;

    // Each lookup passes the field name for the error text. The class argument must match the view
    // in the layout, so changing a widget's type means changing its class here too.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    // rlMain, ll_faq_section and ll_discount_result are bound as plain View, so any view type in
    // the layout fits them.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", View.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.ll_faq_section = Utils.findRequiredViewAsType(source, R.id.ll_faq_section, "field 'll_faq_section'", View.class);
    target.rv_faq = Utils.findRequiredViewAsType(source, R.id.rv_faq, "field 'rv_faq'", RecyclerView.class);
    target.tv_payment_price = Utils.findRequiredViewAsType(source, R.id.tv_payment_price, "field 'tv_payment_price'", TextView.class);
    target.et_discount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'et_discount'", EditText.class);
    target.tv_apply_discount = Utils.findRequiredViewAsType(source, R.id.tv_apply_discount, "field 'tv_apply_discount'", TextView.class);
    target.pb_discount = Utils.findRequiredViewAsType(source, R.id.pb_discount, "field 'pb_discount'", AVLoadingIndicatorView.class);
    target.ll_discount_result = Utils.findRequiredViewAsType(source, R.id.ll_discount_result, "field 'll_discount_result'", View.class);
    target.tv_discount_message = Utils.findRequiredViewAsType(source, R.id.tv_discount_message, "field 'tv_discount_message'", TextView.class);
    target.tv_discount_old = Utils.findRequiredViewAsType(source, R.id.tv_discount_old, "field 'tv_discount_old'", TextView.class);
    target.tv_discount_new = Utils.findRequiredViewAsType(source, R.id.tv_discount_new, "field 'tv_discount_new'", TextView.class);
    target.tv_pay_online = Utils.findRequiredViewAsType(source, R.id.tv_pay_online, "field 'tv_pay_online'", TextView.class);
    target.pb_pay_online = Utils.findRequiredViewAsType(source, R.id.pb_pay_online, "field 'pb_pay_online'", AVLoadingIndicatorView.class);
    target.tv_pay_wallet = Utils.findRequiredViewAsType(source, R.id.tv_pay_wallet, "field 'tv_pay_wallet'", TextView.class);
    target.pb_pay_wallet = Utils.findRequiredViewAsType(source, R.id.pb_pay_wallet, "field 'pb_pay_wallet'", AVLoadingIndicatorView.class);
    target.et_consultation = Utils.findRequiredViewAsType(source, R.id.et_consultation, "field 'et_consultation'", EditText.class);
    target.tv_submit_consultation = Utils.findRequiredViewAsType(source, R.id.tv_submit_consultation, "field 'tv_submit_consultation'", TextView.class);
    target.pb_consultation = Utils.findRequiredViewAsType(source, R.id.pb_consultation, "field 'pb_consultation'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_App_Subscription target = this.target;
    // A second unbind throws instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are nulled, so any later unbind fails at once.
    this.target = null;

    // Nulling every field drops the activity's references to its views. The activity must not use
    // these fields after this point.
    target.tv_title = null;
    target.rlLoading = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rlMain = null;
    target.tv_status = null;
    target.rvList = null;
    target.ll_faq_section = null;
    target.rv_faq = null;
    target.tv_payment_price = null;
    target.et_discount = null;
    target.tv_apply_discount = null;
    target.pb_discount = null;
    target.ll_discount_result = null;
    target.tv_discount_message = null;
    target.tv_discount_old = null;
    target.tv_discount_new = null;
    target.tv_pay_online = null;
    target.pb_pay_online = null;
    target.tv_pay_wallet = null;
    target.pb_pay_wallet = null;
    target.et_consultation = null;
    target.tv_submit_consultation = null;
    target.pb_consultation = null;

  }
}
