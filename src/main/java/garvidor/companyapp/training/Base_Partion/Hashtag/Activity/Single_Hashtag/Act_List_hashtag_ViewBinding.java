/*
 * Binds the hashtag list activity's pager, tab strip and title, and routes the back button to
 * iv_back. It keeps that view so unbind can remove its listener. unbind nulls the fields and
 * throws if called twice.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Single_Hashtag;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

import garvidor.companyapp.training.R;

/**
 * Binds the views and click handlers of Act_List_hashtag and clears them again in unbind().
 */
public class Act_List_hashtag_ViewBinding implements Unbinder {
    private Act_List_hashtag target;

    private View viewIvBack;

    @UiThread
    public Act_List_hashtag_ViewBinding(Act_List_hashtag target) {
        // Uses the decor view as the lookup root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_List_hashtag_ViewBinding(final Act_List_hashtag target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type throws here, at bind time.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.recyclerTabLayout = Utils.findRequiredViewAsType(source, R.id.recycler_tab_layout, "field 'recyclerTabLayout'", RecyclerTabLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
        viewIvBack = view;
        // Debounced, so a double tap on back calls iv_back once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Act_List_hashtag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.recyclerTabLayout = null;
        target.tv_title = null;

        // Clearing the listener drops the view's reference to the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
