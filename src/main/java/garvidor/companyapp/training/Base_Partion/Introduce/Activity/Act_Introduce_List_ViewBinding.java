/*
 * Connects Act_Introduce_List to its layout. Each bound field is looked up by id in the given root
 * view and cast to its declared type, and the four clickable views get listeners that forward to
 * the activity's methods. Both try-again views route to the same clicktvAll_tryconnection. unbind
 * undoes all of this and may be called only once.
 */
package garvidor.companyapp.training.Base_Partion.Introduce.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;

import garvidor.companyapp.training.R;

public class Act_Introduce_List_ViewBinding implements Unbinder {
  private Act_Introduce_List target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View viewFabSubmit;

  private View viewTryConnection;

  private View viewRetry;

  private View viewBack;

  @UiThread
  public Act_Introduce_List_ViewBinding(Act_Introduce_List target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Introduce_List_ViewBinding(final Act_Introduce_List target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type. The quoted
    // text names the field in that error.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rv_list'", RecyclerView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNotItem'", TextView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    // The button is both a bound field and a click target, so it is found once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.fabsubmit, "field 'fab_add' and method 'fab_add'");
    target.fab_add = Utils.castView(view, R.id.fabsubmit, "field 'fab_add'", FloatingActionButton.class);
    viewFabSubmit = view;
    // DebouncingOnClickListener drops further clicks until its reset is posted back on the main
    // thread, so a quick double tap reaches fab_add once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fab_add(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    viewTryConnection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Introduce_List target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and the listeners drops the references that link the views and the
    // activity.
    target.rlNoWifi = null;
    target.rlMain = null;
    target.rv_list = null;
    target.rlLoading = null;
    target.tvNotItem = null;
    target.rlRetry = null;
    target.fab_add = null;
    target.tv_title = null;

    viewFabSubmit.setOnClickListener(null);
    viewFabSubmit = null;
    viewTryConnection.setOnClickListener(null);
    viewTryConnection = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
