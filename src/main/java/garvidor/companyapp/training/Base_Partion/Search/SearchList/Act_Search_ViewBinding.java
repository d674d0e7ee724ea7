/*
 * ButterKnife binding for Act_Search: the constructor finds four views, assigns them to the
 * activity's fields and attaches click listeners that call back() and ivBasketTrain(); unbind
 * clears both.
 */
package garvidor.companyapp.training.Base_Partion.Search.SearchList;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.R;

public class Act_Search_ViewBinding implements Unbinder {
  private Act_Search target;

  private View ivBackView;

  private View ivBasketTrainView;

  @UiThread
  public Act_Search_ViewBinding(Act_Search target) {
    // The one-argument form searches the whole window decor view of the activity for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Search_ViewBinding(final Act_Search target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or has another view type; the quoted
    // string names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", RtlViewPager.class);
    target.recyclerTabLayout = Utils.findRequiredViewAsType(source, R.id.recycler_tab_layout, "field 'recyclerTabLayout'", RecyclerTabLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvCountBasketTrain = Utils.findRequiredViewAsType(source, R.id.tvCountBasketTrain, "field 'tvCountBasketTrain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    ivBackView = view;
    // After one accepted click, the debouncing listener drops further clicks until the main thread
    // re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBasketTrain, "method 'ivBasketTrain'");
    ivBasketTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBasketTrain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Search target = this.target;
    // A second unbind throws because the first one clears target. The view fields are set to null
    // and the listeners removed so the views no longer refer back to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.recyclerTabLayout = null;
    target.etSearch = null;
    target.tvCountBasketTrain = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivBasketTrainView.setOnClickListener(null);
    ivBasketTrainView = null;
  }
}
