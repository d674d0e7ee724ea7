/*
 * Binds Act_BasketTrainsList's annotated fields and click handlers to views under a root view. The
 * constructor resolves each id and attaches one listener object per clickable view, keeping those
 * views in fields. unbind later clears the activity's view fields and detaches every listener. One
 * binding object serves one bind/unbind cycle, and a second unbind throws.
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.basket_list;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.companyapp.training.R;

public class Act_BasketTrainsList_ViewBinding implements Unbinder {
  /**
   * The bound activity. Nulled by unbind, which marks the binding as cleared.
   */
  private Act_BasketTrainsList target;

  /**
   * This and the next four fields keep the clickable views so unbind can remove their listeners.
   */
  private View view7f0a023a;

  private View view7f0a055a;

  private View view7f0a056d;

  private View view7f0a054d;

  private View view7f0a0599;

  @UiThread
  public Act_BasketTrainsList_ViewBinding(Act_BasketTrainsList target) {
    // Uses the window's decor view as the root, so the lookups cover the whole content set in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_BasketTrainsList_ViewBinding(final Act_BasketTrainsList target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when the id is absent from the layout or has another type. The
    // message names the field or method that needed it.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredView(source, R.id.rlMain, "field 'rlMain'");
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.vFinalBasket = Utils.findRequiredView(source, R.id.vFinalBasket, "field 'vFinalBasket'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
    view7f0a023a = view;
    view.setOnClickListener(new Act_BasketTrainsList_ViewBinding$1(target));
    view = Utils.findRequiredView(source, R.id.tvContinueBuy, "method 'tvContinueBuy'");
    view7f0a055a = view;
    view.setOnClickListener(new Act_BasketTrainsList_ViewBinding$2(target));
    view = Utils.findRequiredView(source, R.id.tvFinalBasket, "method 'tvFinalBasket'");
    view7f0a056d = view;
    view.setOnClickListener(new Act_BasketTrainsList_ViewBinding$3(target));
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    view7f0a054d = view;
    view.setOnClickListener(new Act_BasketTrainsList_ViewBinding$4(target));
    // tvRetry gets its own listener object, yet it calls the same method as tvAll_tryconnection.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    view7f0a0599 = view;
    view.setOnClickListener(new Act_BasketTrainsList_ViewBinding$5(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_BasketTrainsList target = this.target;
    // A second unbind is rejected here, because the target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoWifi = null;
    target.rlMain = null;
    target.rvList = null;
    target.rlLoading = null;
    target.pv_loadingbt = null;
    target.tvNoitem = null;
    target.rlRetry = null;
    target.tv_title = null;
    target.vFinalBasket = null;

    // Detaching the listeners drops each listener's reference to the activity before the view
    // fields are released.
    view7f0a023a.setOnClickListener(null);
    view7f0a023a = null;
    view7f0a055a.setOnClickListener(null);
    view7f0a055a = null;
    view7f0a056d.setOnClickListener(null);
    view7f0a056d = null;
    view7f0a054d.setOnClickListener(null);
    view7f0a054d = null;
    view7f0a0599.setOnClickListener(null);
    view7f0a0599 = null;
  }
}
