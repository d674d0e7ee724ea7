/*
 * Binds the PDF screen's views and clicks for Pdfact. The constructor looks up each view by id and
 * stores it in the target's fields. It also attaches debounced click handlers for previous page,
 * next page and back, and keeps those three views so unbind can detach them. unbind clears the
 * target's fields and listeners, and it may run only once.
 */
package garvidor.companyapp.training.Base_Partion;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.voghdev.pdfviewpager.library.PDFViewPager;

import garvidor.companyapp.training.R;

public class Pdfact_ViewBinding implements Unbinder {
  private Pdfact target;

  private View viewPrePage;

  private View viewNextPage;

  private View viewBack;

  @UiThread
  public Pdfact_ViewBinding(Pdfact target) {
    // Uses the window's decor view as the search root, so it only finds views after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Pdfact_ViewBinding(final Pdfact target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its variants throw IllegalStateException when an id is absent, so every
    // id here must exist in the bound layout.
    target.tv_count_page = Utils.findRequiredViewAsType(source, R.id.tv_count_page, "field 'tv_count_page'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pre_page, "field 'tv_pre_page' and method 'tv_pre_page'");
    target.tv_pre_page = Utils.castView(view, R.id.tv_pre_page, "field 'tv_pre_page'", TextView.class);
    viewPrePage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_pre_page(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_page, "field 'tv_next_page' and method 'tv_next_page'");
    target.tv_next_page = Utils.castView(view, R.id.tv_next_page, "field 'tv_next_page'", TextView.class);
    viewNextPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_next_page(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.pdfViewPager = Utils.findRequiredViewAsType(source, R.id.pdfViewPager, "field 'pdfViewPager'", PDFViewPager.class);
    // The back view is not stored in a target field. Only its listener is bound, and the view is
    // kept here so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    viewBack = view;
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
    Pdfact target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_count_page = null;
    target.tv_pre_page = null;
    target.tv_next_page = null;
    target.tv_title = null;
    target.pdfViewPager = null;

    viewPrePage.setOnClickListener(null);
    viewPrePage = null;
    viewNextPage.setOnClickListener(null);
    viewNextPage = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
