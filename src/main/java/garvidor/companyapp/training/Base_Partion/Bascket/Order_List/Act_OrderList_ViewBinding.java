/*
 * Connects Act_OrderList's layout to its fields and click handlers. The constructor looks up each
 * required view under a root, stores it in the activity's package-visible fields, and attaches
 * debounced listeners to the back, try-connection and retry views. It keeps its own references to
 * those three views so unbind() can detach them. The activity stays the target until unbind() runs
 * once; after that its view fields are null again and any further unbind() throws.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Order_List;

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
 * Binds the views and click handlers of Act_OrderList and clears them again in unbind().
 */
public class Act_OrderList_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(), so it also serves as the "still bound"
     * flag.
     */
    private Act_OrderList target;

    private View viewIvBack;
    private View viewTvAllTryconnection;
    private View viewTvRetry;

    @UiThread
    public Act_OrderList_ViewBinding(Act_OrderList target) {
        // Uses the window's decor view as root, so the lookups search the whole activity layout;
        // calling it before setContentView fails on the first required view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_OrderList_ViewBinding(final Act_OrderList target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the field when the id is absent under
        // source or the view is not of the given class, so a layout that drops one of these ids
        // fails at bind time instead of later.
        target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
        target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
        target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
        target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
        viewIvBack = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
        // released, so a rapid double tap on back runs Back() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
        viewTvAllTryconnection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvAll_tryconnection();
            }
        });
        // Retry and try-connection share one handler, so both panels restart the same request.
        view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
        viewTvRetry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvAll_tryconnection();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Act_OrderList target = this.target;
        // target is cleared before the fields, so a second unbind() is caught here instead of
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlNoWifi = null;
        target.rlMain = null;
        target.rvList = null;
        target.rlLoading = null;
        target.pv_loadingbt = null;
        target.tvNoitem = null;
        target.rlRetry = null;
        target.tv_title = null;

        // Listeners are removed because each anonymous class captures target; without this the
        // views would keep the activity reachable.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvAllTryconnection.setOnClickListener(null);
        viewTvAllTryconnection = null;
        viewTvRetry.setOnClickListener(null);
        viewTvRetry = null;
    }
}
