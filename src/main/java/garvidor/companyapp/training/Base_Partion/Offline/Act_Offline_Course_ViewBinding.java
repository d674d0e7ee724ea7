/*
 * Connects Act_Offline_Course to its layout. The constructor looks up the list, empty-message and
 * title views by id, stores them in the activity's fields, and routes clicks on the back icon to
 * onClickBack. unbind reverses this and may run only once.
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

public class Act_Offline_Course_ViewBinding implements Unbinder {
  private Act_Offline_Course target;

  private View ivBackView;

  @UiThread
  public Act_Offline_Course_ViewBinding(Act_Offline_Course target) {
    // Uses the window's decor view as the root for the view search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Offline_Course_ViewBinding(final Act_Offline_Course target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view with this id is missing or has another type, and
    // names the field in the message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that follow each other too quickly, so a double tap
    // calls onClickBack once.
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
    Act_Offline_Course target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNoitem = null;
    target.tv_title = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
