/*
 * Binds the bookmark dialog's four view fields and routes clicks on tv_submit and tvCancle to the
 * dialog's methods of the same names. unbind() reverses this and may run only once. The
 * single-argument constructor searches the window's decor view, so the content view must already
 * be set.
 */
package garvidor.companyapp.training.Base_Partion.Fav_File.Dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds the title, time and the two text fields of the bookmark dialog, and its save and cancel actions.
 */
public class Dialog_FavFile_ViewBinding implements Unbinder {
  private Dialog_FavFile target;

  /**
   * Kept only so unbind() can detach the two click listeners, since the dialog has no fields for
   * these views.
   */
  private View viewtv_submit;
  private View viewtvCancle;

  @UiThread
  public Dialog_FavFile_ViewBinding(Dialog_FavFile target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_FavFile_ViewBinding(final Dialog_FavFile target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.edt_title = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edt_title'", EditText.class);
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'tv_submit'");
    viewtv_submit = view;
    // Debounced: a second tap that arrives before the main thread has handled the first is
    // dropped, so a quick double tap on save cannot insert the bookmark twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancle, "method 'tvCancle'");
    viewtvCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCancle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_FavFile target = this.target;
    // A second unbind() throws here instead of failing on the already-null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.edt_title = null;
    target.edt_content = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // dialog through the anonymous listeners.
    viewtv_submit.setOnClickListener(null);
    viewtv_submit = null;
    viewtvCancle.setOnClickListener(null);
    viewtvCancle = null;
  }
}
