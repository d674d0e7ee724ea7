/*
 * Connects the bottom sheet's camera and gallery rows to the target's Camera() and Gallery()
 * methods. The constructor looks up both views under source and gives each one a debouncing click
 * listener. It keeps the views so that unbind() can detach the listeners later, and unbind() may
 * run only once per binding.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class BottomSheet_Import_Loader_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so it also marks the binding as already released.
   */
  private BottomSheet_Import_Loader target;

  private View cameraView;

  private View galleryView;

  @UiThread
  public BottomSheet_Import_Loader_ViewBinding(final BottomSheet_Import_Loader target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the quoted text only names
    // the binding in that error.
    view = Utils.findRequiredView(source, R.id.ll_camera, "method 'Camera'");
    cameraView = view;
    // The debouncing listener drops a second click that arrives right after the first, so a double
    // tap does not call Camera() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Camera();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gallery, "method 'Gallery'");
    galleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Gallery();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind() fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cameraView.setOnClickListener(null);
    cameraView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
  }
}
