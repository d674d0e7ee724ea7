/*
 * Binds the activity's tab strip, pager, title and back button. The constructor looks up each view
 * by id in a source view, stores it in the activity's fields and sets the back click listener;
 * unbind clears those fields and the listener again. It runs on the UI thread, and the activity's
 * fields are only usable between these two steps.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.R;

public class Act_Profile_with_fragment_ViewBinding implements Unbinder {
  private Act_Profile_with_fragment target;

  private View ivBackView;

  @UiThread
  public Act_Profile_with_fragment_ViewBinding(Act_Profile_with_fragment target) {
    // With only the activity given, lookups run against its window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Profile_with_fragment_ViewBinding(final Act_Profile_with_fragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception raised when the id is missing or the view
    // has another type.
    target.recyclerTabLayout = Utils.findRequiredViewAsType(source, R.id.recycler_tab_layout, "field 'recyclerTabLayout'", RecyclerTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", RtlViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new Act_Profile_with_fragment_ViewBinding$1(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Profile_with_fragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTabLayout = null;
    target.viewPager = null;
    target.tv_title = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
