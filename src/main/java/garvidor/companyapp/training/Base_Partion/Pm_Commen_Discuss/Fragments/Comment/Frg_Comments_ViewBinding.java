/*
 * Connects the fragment's annotated view fields and click handlers to views in its inflated
 * layout. The constructor looks up each required view by id, assigns seven fields and attaches
 * debounced click listeners that call the fragment's handlers. unbind reverses all of it, nulling
 * the fields and removing the listeners.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment;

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

public class Frg_Comments_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private Frg_Comments target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View tvAllTryconnectionView;
  private View tvRetryView;
  private View tvAddConversationView;

  @UiThread
  public Frg_Comments_ViewBinding(final Frg_Comments target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at once, and the quoted text names the field
    // in that error.
    target.rv_comments = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rv_comments'", RecyclerView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNotItem'", TextView.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    // Two different views, the no-network button and the retry button, are wired to the same
    // fragment method.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    tvAllTryconnectionView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_conversation, "method 'tv_add_conversation'");
    tvAddConversationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_add_conversation();
      }
    });
  }

  /**
   * Calling unbind a second time throws IllegalStateException; afterwards the fragment's view
   * fields are null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    Frg_Comments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_comments = null;
    target.rlNoWifi = null;
    target.rlMain = null;
    target.rlLoading = null;
    target.tvNotItem = null;
    target.pv_loadingbt = null;
    target.rlRetry = null;

    // Removing the listeners drops the views' references back to the fragment.
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
    tvAddConversationView.setOnClickListener(null);
    tvAddConversationView = null;
  }
}
