/*
 * Connects Frg_Forum_First's annotated view fields to views in its inflated layout by id and
 * attaches the three click listeners, then undoes all of it in unbind. The constructor runs on the
 * UI thread when the fragment binds. unbind may run only once and leaves the fragment's view
 * fields null.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.companyapp.training.R;

public class Frg_Forum_First_ViewBinding implements Unbinder {
  private Frg_Forum_First target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View tvAddConversationView;

  private View tvAllTryconnectionView;

  private View tvRetryView;

  @UiThread
  public Frg_Forum_First_ViewBinding(final Frg_Forum_First target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time with an exception naming the field if the id is missing from
    // the layout or the view has another type.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNotItem'", TextView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.cl_main = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'cl_main'", RelativeLayout.class);
    target.rvmyQuestion = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvmyQuestion'", RecyclerView.class);
    target.cl_add_conversation = Utils.findRequiredViewAsType(source, R.id.cl_add_conversation, "field 'cl_add_conversation'", ConstraintLayout.class);
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_add_conversation, "field 'tv_add_conversation' and method 'tv_add_conversation'");
    target.tv_add_conversation = Utils.castView(view, R.id.tv_add_conversation, "field 'tv_add_conversation'", TextView.class);
    tvAddConversationView = view;
    view.setOnClickListener(new Frg_Forum_First_ViewBinding$1(target));
    // The two retry ids get separate listener objects, but both call tvAll_tryconnection.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tvAllTryconnectionView = view;
    view.setOnClickListener(new Frg_Forum_First_ViewBinding$2(target));
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new Frg_Forum_First_ViewBinding$3(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    Frg_Forum_First target = this.target;
    // A second unbind fails here, since the first one nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoWifi = null;
    target.rlLoading = null;
    target.tvNotItem = null;
    target.rlRetry = null;
    target.pv_loadingbt = null;
    target.cl_main = null;
    target.rvmyQuestion = null;
    target.cl_add_conversation = null;
    target.tv_add_conversation = null;

    // Removing the listeners means these views no longer hold the fragment through them.
    tvAddConversationView.setOnClickListener(null);
    tvAddConversationView = null;
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
