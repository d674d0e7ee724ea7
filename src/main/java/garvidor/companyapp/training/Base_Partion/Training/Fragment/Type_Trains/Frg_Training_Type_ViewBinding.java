/*
 * Copies six views of Frg_Training_Type into its fields and sends clicks on two retry views to the
 * same tvAll_tryconnection method. unbind reverses this by nulling those fields and detaching both
 * listeners. The constructor must run after the layout is inflated and before the fragment reads
 * any bound field. unbind must run once, when the fragment's view is torn down.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Type_Trains;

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
 * Wires the views and retry clicks of Frg_Training_Type; every id listed here must exist in the
 * inflated layout, or construction throws.
 */
public class Frg_Training_Type_ViewBinding implements Unbinder {
    private Frg_Training_Type target;

    /**
     * These two views are kept here, not on the fragment, so unbind can still reach them to remove
     * their click listeners.
     */
    private View tvAllTryconnectionView;
    private View tvRetryView;

    @UiThread
    public Frg_Training_Type_ViewBinding(final Frg_Training_Type target, View source) {
        this.target = target;

        View view;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
        target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
        target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
        target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
        target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
        view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
        tvAllTryconnectionView = view;
        // ButterKnife's debouncing listener ignores further debounced clicks until the main thread
        // has handled this one, so a double tap does not start two reloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvAll_tryconnection();
            }
        });
        // The no-connection view and the retry view call the same method, so either one restarts
        // the load in the same way.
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
        Frg_Training_Type target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.rlLoading = null;
        target.rlNoWifi = null;
        target.rlRetry = null;
        target.tvNoitem = null;
        target.pv_loadingbt = null;

        // Clearing the listeners drops the anonymous listeners, which capture the target, so the
        // views stop holding a reference back to the fragment.
        tvAllTryconnectionView.setOnClickListener(null);
        tvAllTryconnectionView = null;
        tvRetryView.setOnClickListener(null);
        tvRetryView = null;
    }
}
