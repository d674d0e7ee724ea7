/*
 * Connects Act_List_All_Channel's annotated fields and click methods to views in its layout, and
 * undoes that in unbind. ButterKnife.bind in onCreate reaches this class by its name. The
 * one-argument constructor searches the window's decor view. The two-argument one looks up each
 * view by id, stores it in the target's field, and sets debounced click listeners on iv_back,
 * tvAll_tryconnection and tvRetry. It keeps those three views so unbind can remove the listeners.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList;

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

public class Act_List_All_Channel_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private Act_List_All_Channel target;
    /**
     * Click views are kept only so unbind can detach their listeners.
     */
    private View backView;
    private View tryConnectionView;
    private View retryView;

    @UiThread
    public Act_List_All_Channel_ViewBinding(Act_List_All_Channel target) {
        // The decor view covers the whole window, so every id in the content layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_List_All_Channel_ViewBinding(final Act_List_All_Channel target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, when the id is missing from the layout or the view
        // has another type, so a renamed layout id fails here at bind time.
        target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
        target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
        target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
        target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
        backView = view;
        // The debouncing listener filters quick repeated taps before calling the target method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
        tryConnectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvAll_tryconnection();
            }
        });
        // tvRetry calls the same method as tvAll_tryconnection, so both rerun initi_list.
        view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
        retryView = view;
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
        Act_List_All_Channel target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.rlNoWifi = null;
        target.rlMain = null;
        target.rvList = null;
        target.rlLoading = null;
        target.pv_loadingbt = null;
        target.tvNoitem = null;
        target.rlRetry = null;
        target.tv_title = null;

        // Listeners are removed before the views are dropped, so the views stop calling into the
        // activity.
        backView.setOnClickListener(null);
        backView = null;
        tryConnectionView.setOnClickListener(null);
        tryConnectionView = null;
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
