/*
 * Sets Act_MoreTeacher's eight view fields from the source view and attaches debounced click
 * listeners. iv_back calls Back, while tvAll_tryconnection and tvRetry both call
 * tvAll_tryconnection, so the no-wifi panel and the retry panel restart the same way. The three
 * clicked views are held so unbind can detach them.
 */
package garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.companyapp.training.R;

/**
 * Wires the views and click handlers of Act_MoreTeacher; every id listed here must exist in the bound layout,
 * or construction throws.
 */
public class Act_MoreTeacher_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private Act_MoreTeacher target;

    /**
     * The clicked views are kept only so unbind can remove their listeners.
     */
    private View ivBackView;
    private View tvAllTryconnectionView;
    private View tvRetryView;

    @UiThread
    public Act_MoreTeacher_ViewBinding(Act_MoreTeacher target) {
        // Looks views up in the whole window, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_MoreTeacher_ViewBinding(final Act_MoreTeacher target, View source) {
        this.target = target;

        View view;
        target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
        target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
        target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
        target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // iv_back has no field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
        tvAllTryconnectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvAll_tryconnection();
            }
        });
        // Binds a second listener to the same handler, so a retry after a failed load restarts
        // from page 1 just like the no-wifi retry.
        view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
        tvRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvAll_tryconnection();
            }
        });
    }

    /**
     * Single use: a second call throws because target is cleared on the first.
     */
    @Override
    @CallSuper
    public void unbind() {
        Act_MoreTeacher target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Any presenter callback that arrives after this and touches these fields would throw a
        // NullPointerException.
        target.rlNoWifi = null;
        target.rlMain = null;
        target.rvList = null;
        target.rlLoading = null;
        target.pv_loadingbt = null;
        target.tvNoitem = null;
        target.rlRetry = null;
        target.tv_title = null;

        // Removing the listeners drops the views' references to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvAllTryconnectionView.setOnClickListener(null);
        tvAllTryconnectionView = null;
        tvRetryView.setOnClickListener(null);
        tvRetryView = null;
    }
}
