/*
 * Binds the single post activity's four panel and title views and attaches click listeners that
 * call its retry and back methods. It keeps each clicked view so that unbind can detach the
 * listener. unbind nulls the activity's fields and may be called only once.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds the views and click handlers of Act_Single_post_Hashtag and clears them again in unbind().
 */
public class Act_Single_post_Hashtag_ViewBinding implements Unbinder {
    private Act_Single_post_Hashtag target;

    private View viewTvAllTryconnection;
    private View viewTvRetry;
    private View viewIvBack;

    @UiThread
    public Act_Single_post_Hashtag_ViewBinding(Act_Single_post_Hashtag target) {
        // With no explicit root, lookups start from the window's decor view, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_Single_post_Hashtag_ViewBinding(final Act_Single_post_Hashtag target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or belongs to a view of another
        // type, so renaming a layout id breaks binding when the activity is created.
        target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
        target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
        viewTvAllTryconnection = view;
        // The debouncing listener ignores further clicks until the reset it posts on the main
        // thread has run, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvAll_tryconnection();
            }
        });
        // The retry button and the try-again button both call tvAll_tryconnection.
        view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
        viewTvRetry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvAll_tryconnection();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
        viewIvBack = view;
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
        Act_Single_post_Hashtag target = this.target;
        // A second unbind is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlNoWifi = null;
        target.rlLoading = null;
        target.rlRetry = null;
        target.tv_title = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        viewTvAllTryconnection.setOnClickListener(null);
        viewTvAllTryconnection = null;
        viewTvRetry.setOnClickListener(null);
        viewTvRetry = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
