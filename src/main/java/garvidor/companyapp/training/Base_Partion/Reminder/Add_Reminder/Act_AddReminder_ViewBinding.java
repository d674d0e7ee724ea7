/*
 * Connects Act_AddReminder's annotated fields and click handlers to the views of its layout, and
 * undoes this on unbind. The constructor looks up each view by id in the source view and assigns
 * it to the activity field. For clickable views it also installs a DebouncingOnClickListener that
 * calls the matching activity method. Those clickable views are kept in fields here so unbind can
 * remove their listeners after nulling the activity's fields.
 */
package garvidor.companyapp.training.Base_Partion.Reminder.Add_Reminder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.CustomEditText;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Act_AddReminder_ViewBinding implements Unbinder {
  private Act_AddReminder target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View view7f0a05e0;

  private View view7f0a0690;

  private View view7f0a068a;

  private View view7f0a0689;

  private View view7f0a023a;

  @UiThread
  public Act_AddReminder_ViewBinding(Act_AddReminder target) {
    // Uses the window's decor view as the search root, so the content view must already be set;
    // onCreate calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_AddReminder_ViewBinding(final Act_AddReminder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout that drops or retypes one of these views fails at bind time.
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", CustomEditText.class);
    target.et_description = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'et_description'", CustomEditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time_reminder = Utils.findRequiredViewAsType(source, R.id.tv_time_reminder, "field 'tv_time_reminder'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_time, "field 'tv_change_time' and method 'tv_change_time'");
    target.tv_change_time = Utils.castView(view, R.id.tv_change_time, "field 'tv_change_time'", CustomTextView.class);
    view7f0a05e0 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_change_time();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", CustomTextView.class);
    view7f0a0690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sound_on, "field 'tv_sound_on' and method 'tv_sound_on'");
    target.tv_sound_on = Utils.castView(view, R.id.tv_sound_on, "field 'tv_sound_on'", CustomTextView.class);
    view7f0a068a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_sound_on();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sound_off, "field 'tv_sound_off' and method 'tv_sound_off'");
    target.tv_sound_off = Utils.castView(view, R.id.tv_sound_off, "field 'tv_sound_off'", CustomTextView.class);
    view7f0a0689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_sound_off();
      }
    });
    target.cl_day = Utils.findRequiredViewAsType(source, R.id.cl_day, "field 'cl_day'", ConstraintLayout.class);
    target.rb_sound_off = Utils.findRequiredViewAsType(source, R.id.rb_sound_off, "field 'rb_sound_off'", RadioButton.class);
    target.rb_Sound_on = Utils.findRequiredViewAsType(source, R.id.rb_Sound_on, "field 'rb_Sound_on'", RadioButton.class);
    target.spinnerDay = Utils.findRequiredViewAsType(source, R.id.spinnerDay, "field 'spinnerDay'", Spinner.class);
    // The back view gets only a click listener and no field, because the activity uses it only
    // through @OnClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view7f0a023a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_AddReminder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_title = null;
    target.et_description = null;
    target.tv_title = null;
    target.tv_time_reminder = null;
    target.tv_change_time = null;
    target.tv_submit = null;
    target.tv_sound_on = null;
    target.tv_sound_off = null;
    target.cl_day = null;
    target.rb_sound_off = null;
    target.rb_Sound_on = null;
    target.spinnerDay = null;

    // Removing each listener stops the views from keeping the activity reachable through these
    // listeners.
    view7f0a05e0.setOnClickListener(null);
    view7f0a05e0 = null;
    view7f0a0690.setOnClickListener(null);
    view7f0a0690 = null;
    view7f0a068a.setOnClickListener(null);
    view7f0a068a = null;
    view7f0a0689.setOnClickListener(null);
    view7f0a0689 = null;
    view7f0a023a.setOnClickListener(null);
    view7f0a023a = null;
  }
}
