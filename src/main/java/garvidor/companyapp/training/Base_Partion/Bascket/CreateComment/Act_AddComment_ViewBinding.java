/*
 * Binds Act_AddComment's views and its two click handlers, and releases them again. The
 * constructor looks up each id under the source view and stores the views in the activity's
 * package-visible fields. Utils fails at once if a required view is missing or of another type.
 * unbind undoes this once: it nulls the fields and detaches both listeners.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateComment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

public class Act_AddComment_ViewBinding implements Unbinder {
  private Act_AddComment target;

  private View viewSubmit;

  private View viewBack;

  @UiThread
  public Act_AddComment_ViewBinding(Act_AddComment target) {
    // The one-argument form searches from the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_AddComment_ViewBinding(final Act_AddComment target, View source) {
    this.target = target;

    View view;
    // The submit view fills the field and also gets a listener, so it is looked up once, cast for
    // the field, and kept in viewSubmit for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new Act_AddComment_ViewBinding$1(target));
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.cl_file = Utils.findRequiredViewAsType(source, R.id.cl_file, "field 'cl_file'", ConstraintLayout.class);
    target.ct_public_private = Utils.findRequiredViewAsType(source, R.id.ct_public_private, "field 'ct_public_private'", ConstraintLayout.class);
    target.et_description_upload_question = Utils.findRequiredViewAsType(source, R.id.et_description_upload_question, "field 'et_description_upload_question'", TextView.class);
    target.AVLoading = Utils.findRequiredViewAsType(source, R.id.AVLoading, "field 'AVLoading'", AVLoadingIndicatorView.class);
    // The back view only gets a click handler and no field, but it is still kept in viewBack so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    viewBack = view;
    view.setOnClickListener(new Act_AddComment_ViewBinding$2(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_AddComment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.tv_submit = null;
    target.tv_title = null;
    target.cl_file = null;
    target.ct_public_private = null;
    target.et_description_upload_question = null;
    target.AVLoading = null;

    // Setting the listeners to null means a later click on these views no longer calls into the
    // activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
