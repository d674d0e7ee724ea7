/*
 * Binds the tab strip, pager and title into Act_Discuss's fields and sends clicks on the back icon
 * to back(). unbind() clears those fields and the back listener, and can run only once.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.R;

public class Act_Discuss_ViewBinding implements Unbinder {
  private Act_Discuss target;

  /**
   * The back icon has no field on the activity, so this is the only reference unbind() can use to
   * remove its listener.
   */
  private View ivBackView;

  @UiThread
  public Act_Discuss_ViewBinding(Act_Discuss target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Discuss_ViewBinding(final Act_Discuss target, View source) {
    this.target = target;

    View view;
    target.recyclerTabLayout = Utils.findRequiredViewAsType(source, R.id.recycler_tab_layout, "field 'recyclerTabLayout'", RecyclerTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", RtlViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Throws if the layout has no iv_back view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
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
    Act_Discuss target = this.target;
    // A second call throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTabLayout = null;
    target.viewPager = null;
    target.tv_title = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
