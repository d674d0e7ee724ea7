/*
 * Connects the offline file activity's tab layout, pager and title to its fields, and routes taps
 * on the back icon to onClickBack. The one-argument constructor searches the window's decor view,
 * so it works only after setContentView.
 */
package garvidor.companyapp.training.Base_Partion.Offline;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import garvidor.companyapp.training.R;

/**
 * Binds the tabs, pager, title and back button of the offline file screen.
 */
public class Act_Offline_File_ViewBinding implements Unbinder {
  private Act_Offline_File target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View viewiv_back;

  @UiThread
  public Act_Offline_File_ViewBinding(Act_Offline_File target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Offline_File_ViewBinding(final Act_Offline_File target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    viewiv_back = view;
    // Debounced: after one tap, further debounced taps are ignored until the main thread runs the
    // re-enable step posted for it.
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
    Act_Offline_File target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.tv_title = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds.
    viewiv_back.setOnClickListener(null);
    viewiv_back = null;
  }
}
