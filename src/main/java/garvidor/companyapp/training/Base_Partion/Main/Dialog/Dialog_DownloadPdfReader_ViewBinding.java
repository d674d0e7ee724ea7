/*
 * Connects the three buttons of Dialog_DownloadPdfReader's layout to its tvGetApp_explorer,
 * tvGetApp and tvNotdl methods. ButterKnife.bind(activity) locates this class by name and calls
 * the single-argument constructor. Each view is kept so that unbind can detach its listener later.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Dialog_DownloadPdfReader_ViewBinding implements Unbinder {
  private Dialog_DownloadPdfReader target;

  private View tvGetAppExplorer;

  private View tvGetApp;

  private View tvNotdl;

  @UiThread
  public Dialog_DownloadPdfReader_ViewBinding(Dialog_DownloadPdfReader target) {
    // Binds against the decor view, so the ids are looked up anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_DownloadPdfReader_ViewBinding(final Dialog_DownloadPdfReader target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the text given here names the method that
    // needed the view.
    view = Utils.findRequiredView(source, R.id.tvGetApp_explorer, "method 'tvGetApp_explorer'");
    tvGetAppExplorer = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGetApp_explorer();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGetApp, "method 'tvGetApp'");
    tvGetApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGetApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNotdl, "method 'tvNotdl'");
    tvNotdl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvNotdl();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvGetAppExplorer.setOnClickListener(null);
    tvGetAppExplorer = null;
    tvGetApp.setOnClickListener(null);
    tvGetApp = null;
    tvNotdl.setOnClickListener(null);
    tvNotdl = null;
  }
}
