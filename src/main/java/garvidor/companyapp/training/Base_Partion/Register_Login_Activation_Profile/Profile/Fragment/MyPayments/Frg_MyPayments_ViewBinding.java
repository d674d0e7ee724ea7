/*
 * Connects Frg_MyPayments to its layout. Six required views go into the fragment's fields, and two
 * click targets both call tvAll_tryconnection, which runs InitList. The click views are kept in
 * fields only so that unbind can detach their listeners; unbind works once and throws on a second
 * call.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments;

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
 * Binds Frg_MyPayments' list, state panels and the two retry targets.
 */
public class Frg_MyPayments_ViewBinding implements Unbinder {
  private Frg_MyPayments target;

  private View viewtvAlltryconnection;

  private View viewtvRetry;

  @UiThread
  public Frg_MyPayments_ViewBinding(final Frg_MyPayments target, View source) {
    this.target = target;

    // findRequiredViewAsType and findRequiredView fail at once when an id is missing or has the
    // wrong type, so every id here must exist in the bound layout.
    View view;
    target.rv_mypayment = Utils.findRequiredViewAsType(source, R.id.rv_mypayment, "field 'rv_mypayment'", RecyclerView.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNotItem, "field 'tvNotItem'", TextView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    viewtvAlltryconnection = view;
    // The debouncing listener ignores taps that follow each other too quickly, so a double tap
    // starts one InitList, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    viewtvRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Frg_MyPayments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_mypayment = null;
    target.tvNotItem = null;
    target.rlNoWifi = null;
    target.rlLoading = null;
    target.rlRetry = null;
    target.pv_loadingbt = null;

    // Removing the listeners drops their hold on the fragment, whose reference was already cleared
    // above.
    viewtvAlltryconnection.setOnClickListener(null);
    viewtvAlltryconnection = null;
    viewtvRetry.setOnClickListener(null);
    viewtvRetry = null;
  }
}
