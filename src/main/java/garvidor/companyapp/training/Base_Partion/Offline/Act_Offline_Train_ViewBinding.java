/*
 * Attaches the offline training list's RecyclerView, empty-state text and title to the activity,
 * and sends back-icon taps to onClickBack. When built with only the activity, the source is the
 * decor view, so setContentView must have run first.
 */
package garvidor.companyapp.training.Base_Partion.Offline;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds the list, empty text, title and back button of the offline training list.
 */
public class Act_Offline_Train_ViewBinding implements Unbinder {
  private Act_Offline_Train target;

  /**
   * Stored so that unbind can take the listener off the back icon.
   */
  private View viewiv_back;

  @UiThread
  public Act_Offline_Train_ViewBinding(Act_Offline_Train target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Offline_Train_ViewBinding(final Act_Offline_Train target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // findRequiredView needs no type here because only setOnClickListener is called on the view.
    // If the id is absent, the quoted text names the method in the error.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    viewiv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Offline_Train target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNoitem = null;
    target.tv_title = null;

    viewiv_back.setOnClickListener(null);
    viewiv_back = null;
  }
}
