/*
 * Binds Act_CreateFactor's views and five click handlers, and later releases them. The constructor
 * resolves each id under the source view and writes the views into the activity's package-visible
 * fields. These cover the loading, no-network and retry panels, the address and price texts, the
 * discount-code field, the progress indicators and the factor list. Five views get debounced
 * listeners, each calling one activity method. unbind may run once. It nulls every field, removes
 * the five listeners and clears the target, and calling it again throws IllegalStateException.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Act_CreateFactor_ViewBinding implements Unbinder {
  private Act_CreateFactor target;

  /**
   * Only views that get a click listener are kept in these fields, so unbind can detach them. All
   * other views are held only by the activity's own fields.
   */
  private View viewPayment;

  private View viewSubmitCode;

  private View viewBack;

  private View viewTryConnection;

  private View viewRetry;

  @UiThread
  public Act_CreateFactor_ViewBinding(Act_CreateFactor target) {
    // Uses the window's decor view as the search root, so the activity must have set its content
    // view before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_CreateFactor_ViewBinding(final Act_CreateFactor target, View source) {
    this.target = target;

    View view;
    // Each lookup fails fast. A missing id or a view of the wrong class throws, and the quoted
    // text in the message names the field concerned.
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", CustomTextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", CustomTextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", CustomTextView.class);
    target.tv_postcode = Utils.findRequiredViewAsType(source, R.id.tv_postcode, "field 'tv_postcode'", CustomTextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", CustomTextView.class);
    target.et_offcode = Utils.findRequiredViewAsType(source, R.id.et_offcode, "field 'et_offcode'", EditText.class);
    target.tv_payment_price = Utils.findRequiredViewAsType(source, R.id.tv_payment_price, "field 'tv_payment_price'", CustomTextView.class);
    target.tv_payment_toman = Utils.findRequiredViewAsType(source, R.id.tv_payment_toman, "field 'tv_payment_toman'", CustomTextView.class);
    // tv_payment is both a field and a click target, so it is found once, cast to CustomTextView
    // for the field, and kept in viewPayment.
    view = Utils.findRequiredView(source, R.id.tv_payment, "field 'tv_payment' and method 'payment'");
    target.tv_payment = Utils.castView(view, R.id.tv_payment, "field 'tv_payment'", CustomTextView.class);
    viewPayment = view;
    view.setOnClickListener(new Act_CreateFactor_ViewBinding$1(target));
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", CustomTextView.class);
    target.tv_sendprice = Utils.findRequiredViewAsType(source, R.id.tv_sendprice, "field 'tv_sendprice'", CustomTextView.class);
    target.tv_offprice = Utils.findRequiredViewAsType(source, R.id.tv_offprice, "field 'tv_offprice'", CustomTextView.class);
    target.tv_taxprice = Utils.findRequiredViewAsType(source, R.id.tv_taxprice, "field 'tv_taxprice'", CustomTextView.class);
    // Same pattern as tv_payment: the view becomes the tv_submit_code field and is also kept in
    // viewSubmitCode for its listener.
    view = Utils.findRequiredView(source, R.id.tv_submit_code, "field 'tv_submit_code' and method 'tv_submit_code'");
    target.tv_submit_code = Utils.castView(view, R.id.tv_submit_code, "field 'tv_submit_code'", CustomTextView.class);
    viewSubmitCode = view;
    view.setOnClickListener(new Act_CreateFactor_ViewBinding$2(target));
    target.progresscode = Utils.findRequiredViewAsType(source, R.id.progresscode, "field 'progresscode'", AVLoadingIndicatorView.class);
    target.progressPayment = Utils.findRequiredViewAsType(source, R.id.progressPayment, "field 'progressPayment'", AVLoadingIndicatorView.class);
    // The toolbar title has id tv_title but is stored in the field tv_title_toolbar. The error
    // text names that field.
    target.tv_title_toolbar = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title_toolbar'", TextView.class);
    target.rv_list_factor = Utils.findRequiredViewAsType(source, R.id.rv_list_factor, "field 'rv_list_factor'", RecyclerView.class);
    // iv_back has no field in the activity. It is looked up only to attach the Back handler, and
    // it is kept in viewBack for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
    viewBack = view;
    view.setOnClickListener(new Act_CreateFactor_ViewBinding$3(target));
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    viewTryConnection = view;
    view.setOnClickListener(new Act_CreateFactor_ViewBinding$4(target));
    // tvRetry and tvAll_tryconnection are two separate views that run the same activity method, so
    // each needs its own listener and its own saved view.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    viewRetry = view;
    view.setOnClickListener(new Act_CreateFactor_ViewBinding$5(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_CreateFactor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails at the null check above instead of
    // running twice.
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.rlLoading = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.pv_loadingbt = null;
    target.nestedScrollView = null;
    target.tvNotItem = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_postcode = null;
    target.tv_address = null;
    target.et_offcode = null;
    target.tv_payment_price = null;
    target.tv_payment_toman = null;
    target.tv_payment = null;
    target.tv_total_price = null;
    target.tv_sendprice = null;
    target.tv_offprice = null;
    target.tv_taxprice = null;
    target.tv_submit_code = null;
    target.progresscode = null;
    target.progressPayment = null;
    target.tv_title_toolbar = null;
    target.rv_list_factor = null;

    // Each listener is set to null before its saved view is dropped, so a click that arrives later
    // no longer reaches the activity.
    viewPayment.setOnClickListener(null);
    viewPayment = null;
    viewSubmitCode.setOnClickListener(null);
    viewSubmitCode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTryConnection.setOnClickListener(null);
    viewTryConnection = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
