/*
 * Binds Dialog_Popup's thumbnail, description, submit button and image container by id onto the
 * activity's fields, and attaches a debouncing click listener to the close icon that calls
 * ivClose. unbind nulls those fields, detaches the listener and may run only once.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Dialog_Popup_ViewBinding implements Unbinder {
  private Dialog_Popup target;

  private View ivClose;

  @UiThread
  public Dialog_Popup_ViewBinding(Dialog_Popup target) {
    // Searches from the window's decor view, so call it only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Popup_ViewBinding(final Dialog_Popup target, View source) {
    this.target = target;

    View view;
    target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.imgThumbnail, "field 'imgThumbnail'", ImageView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    // cv_image is bound as a plain View with no type check, since the activity only changes its
    // visibility.
    target.cv_image = Utils.findRequiredView(source, R.id.cv_image, "field 'cv_image'");
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'ivClose'");
    ivClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Popup target = this.target;
    // A repeated unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgThumbnail = null;
    target.txtDescription = null;
    target.tv_submit = null;
    target.cv_image = null;

    ivClose.setOnClickListener(null);
    ivClose = null;
  }
}
