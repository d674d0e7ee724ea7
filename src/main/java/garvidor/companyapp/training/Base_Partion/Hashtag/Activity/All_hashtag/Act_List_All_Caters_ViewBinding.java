/*
 * Connects Act_List_All_Caters to its layout. It looks up each annotated view by id, assigns it to
 * the activity's field and wires the three clickable views to the activity's handlers. unbind
 * reverses this by nulling the fields and removing the listeners, and it can run only once.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.All_hashtag;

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

public class Act_List_All_Caters_ViewBinding implements Unbinder {
  private Act_List_All_Caters target;

  /**
   * These are kept only so that unbind can detach the click listeners set here.
   */
  private View tryConnectionClick;
  private View backClick;
  private View retryClick;

  @UiThread
  public Act_List_All_Caters_ViewBinding(Act_List_All_Caters target) {
    // Without an explicit root, views are looked up in the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_List_All_Caters_ViewBinding(final Act_List_All_Caters target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has the wrong type,
    // so a layout change fails at bind time instead of causing a later null.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // This view is both a field and a click target, so it is fetched once and then cast.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "field 'tvAll_tryconnection' and method 'tvAll_tryconnection'");
    target.tvAll_tryconnection = Utils.castView(view, R.id.tvAll_tryconnection, "field 'tvAll_tryconnection'", TextView.class);
    tryConnectionClick = view;
    // Debouncing listeners collapse rapid repeated taps into one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Back();
      }
    });
    // The retry text reuses tvAll_tryconnection, so both buttons run the same page-1 reload.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    retryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvAll_tryconnection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_List_All_Caters target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.rlNoWifi = null;
    target.rlMain = null;
    target.rvList = null;
    target.rlLoading = null;
    target.pv_loadingbt = null;
    target.tvNoitem = null;
    target.rlRetry = null;
    target.tv_title = null;
    target.tvAll_tryconnection = null;

    // Removing the listeners stops the views from calling back into the activity.
    tryConnectionClick.setOnClickListener(null);
    tryConnectionClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    retryClick.setOnClickListener(null);
    retryClick = null;
  }
}
