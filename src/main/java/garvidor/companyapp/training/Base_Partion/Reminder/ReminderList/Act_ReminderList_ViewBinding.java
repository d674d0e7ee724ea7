/*
 * Connects an Act_ReminderList instance to its layout. The constructor fills the activity's bound
 * fields from the view tree and wires the two click handlers, and unbind clears them again. Clicks
 * go through DebouncingOnClickListener, which ignores further clicks until the current one has
 * been handled. The clickable views are kept in fields so that unbind can detach their listeners.
 */
package garvidor.companyapp.training.Base_Partion.Reminder.ReminderList;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Act_ReminderList_ViewBinding implements Unbinder {
  private Act_ReminderList target;

  private View view7f0a05ce;

  private View view7f0a023a;

  @UiThread
  public Act_ReminderList_ViewBinding(Act_ReminderList target) {
    // With no source view given, lookups run against the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_ReminderList_ViewBinding(final Act_ReminderList target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.cl_add_conversation = Utils.findRequiredViewAsType(source, R.id.cl_add_conversation, "field 'cl_add_conversation'", ConstraintLayout.class);
    // One view is both the tv_add_conversation field and the click source for cl_add_conversation,
    // so it is found once and then cast to CustomTextView.
    view = Utils.findRequiredView(source, R.id.tv_add_conversation, "field 'tv_add_conversation' and method 'cl_add_conversation'");
    target.tv_add_conversation = Utils.castView(view, R.id.tv_add_conversation, "field 'tv_add_conversation'", CustomTextView.class);
    view7f0a05ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cl_add_conversation();
      }
    });
    // iv_back has no field in the activity; it is looked up only to attach the back handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view7f0a023a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_ReminderList target = this.target;
    // target is nulled right after this check, so any second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rvList = null;
    target.cl_add_conversation = null;
    target.tv_add_conversation = null;

    view7f0a05ce.setOnClickListener(null);
    view7f0a05ce = null;
    view7f0a023a.setOnClickListener(null);
    view7f0a023a = null;
  }
}
