/*
 * Binds the views of the Act_List_Buy_Packet screen into that activity's fields and wires their
 * click handlers. The constructor looks up each view by id under a source root, assigns eleven
 * fields on the target and attaches debounced click listeners to five views, each forwarding to a
 * method on the target. Views used only as click targets are kept in private fields so that unbind
 * can later detach their listeners. unbind clears everything and may be called only once per
 * binding; a second call throws.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Act_List_Buy_Packet_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, so a null target also marks the binding as already cleared.
   */
  private Act_List_Buy_Packet target;

  /**
   * These five views carry listeners; keeping them here lets unbind remove the listeners even for
   * views that have no field on the target.
   */
  private View tvPayView;
  private View ivBackView;
  private View tvAddView;
  private View tvAllTryconnectionView;
  private View tvRetryView;

  @UiThread
  public Act_List_Buy_Packet_ViewBinding(Act_List_Buy_Packet target) {
    // Uses the activity's window decor view as the search root, so the layout must already be set;
    // otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_List_Buy_Packet_ViewBinding(final Act_List_Buy_Packet target, View source) {
    this.target = target;

    View view;
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", CustomTextView.class);
    // tv_pay is both a field and a click target, so it is looked up once as a plain View, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'tv_add_bascket'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", CustomTextView.class);
    tvPayView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls tv_add_bascket only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_add_bascket();
      }
    });
    target.loading_finalbasket = Utils.findRequiredViewAsType(source, R.id.loading_finalbasket, "field 'loading_finalbasket'", AVLoadingIndicatorView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // The field tv_title_toolbar is filled from the id tv_title; the field name and the id differ.
    target.tv_title_toolbar = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title_toolbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'tv_add'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tv_add is the only handler that receives the clicked view.
        target.tv_add(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    tvAllTryconnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    // The retry view and the try-connection view both call the same handler,
    // clicktvAll_tryconnection.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_List_Buy_Packet target = this.target;
    // Guards against unbinding twice; the target is read into a local first because the field is
    // cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer references the bound views after unbind.
    target.rlLoading = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rlMain = null;
    target.pv_loadingbt = null;
    target.ll_bottom = null;
    target.tv_price = null;
    target.tv_pay = null;
    target.loading_finalbasket = null;
    target.rvList = null;
    target.tv_title_toolbar = null;

    // Removing each listener drops the anonymous listeners that capture the target.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
