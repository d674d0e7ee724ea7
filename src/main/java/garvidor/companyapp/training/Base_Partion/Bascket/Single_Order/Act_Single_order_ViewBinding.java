/*
 * Wires the order screen's views and click handlers into an Act_Single_order, in ButterKnife's
 * generated style. The constructor looks up each required view in the source hierarchy and stores
 * it in the activity's fields. It then attaches debounced click listeners to the back button and
 * to the two retry controls. unbind reverses this by clearing every view field and listener, so
 * the binding stops holding the activity's views, and it may run only once per binding.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Single_Order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Act_Single_order_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private Act_Single_order target;

  /**
   * The three listener views are kept so unbind can detach their click listeners;
   * tvAll_tryconnection and tvRetry have no matching field on the target.
   */
  private View ivBackView;

  private View tvAllTryconnectionView;

  private View tvRetryView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * layout; the content view must already be set or the required lookups fail.
   */
  @UiThread
  public Act_Single_order_ViewBinding(Act_Single_order target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Single_order_ViewBinding(final Act_Single_order target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the message names the field, so a layout change that drops or retypes one of these views
    // fails at bind time rather than later.
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rv_list_factor = Utils.findRequiredViewAsType(source, R.id.rv_list_factor, "field 'rv_list_factor'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.tv_TotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_TotalPrice'", CustomTextView.class);
    target.tv_sendprice = Utils.findRequiredViewAsType(source, R.id.tv_sendprice, "field 'tv_sendprice'", CustomTextView.class);
    target.tv_offprice = Utils.findRequiredViewAsType(source, R.id.tv_offprice, "field 'tv_offprice'", CustomTextView.class);
    target.tv_taxprice = Utils.findRequiredViewAsType(source, R.id.tv_taxprice, "field 'tv_taxprice'", CustomTextView.class);
    target.tv_condition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", CustomTextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", CustomTextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", CustomTextView.class);
    target.tv_payment_price = Utils.findRequiredViewAsType(source, R.id.tv_payment_price, "field 'tv_payment_price'", CustomTextView.class);
    target.tv_payment_toman = Utils.findRequiredViewAsType(source, R.id.tv_payment_toman, "field 'tv_payment_toman'", CustomTextView.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    // iv_back is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'iv_back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops further clicks until the main thread has processed the first,
    // so a fast double tap calls iv_back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    tvAllTryconnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicktvAll_tryconnection();
      }
    });
    // tvRetry triggers the same handler as tvAll_tryconnection, so both retry controls behave
    // identically.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicktvAll_tryconnection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Single_order target = this.target;
    // A second unbind fails here with IllegalStateException instead of touching the already nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // keeps the activity reachable.
    this.target = null;

    target.rlLoading = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rv_list_factor = null;
    target.tv_title = null;
    target.tvNotItem = null;
    target.tv_TotalPrice = null;
    target.tv_sendprice = null;
    target.tv_offprice = null;
    target.tv_taxprice = null;
    target.tv_condition = null;
    target.tv_code = null;
    target.tv_address = null;
    target.tv_payment_price = null;
    target.tv_payment_toman = null;
    target.pv_loadingbt = null;
    target.iv_back = null;

    // Listeners are removed explicitly because each anonymous listener captures the target; left
    // attached, they would keep the activity reachable through its views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
