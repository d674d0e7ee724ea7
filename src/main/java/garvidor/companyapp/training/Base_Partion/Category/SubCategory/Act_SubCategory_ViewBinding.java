/*
 * Connects the subcategory activity to its layout. The constructor looks up each required view by
 * id and stores nine of them in the activity's fields. It also wires five clickable views to
 * activity methods and keeps those five views in its own fields. unbind reverses this: it nulls
 * the activity's view fields and detaches every click listener, so the views no longer call back
 * into the activity. The constructor must run before the activity uses its view fields, and unbind
 * may run only once per binding.
 */
package garvidor.companyapp.training.Base_Partion.Category.SubCategory;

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

public class Act_SubCategory_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks a binding that has already been
     * released.
     */
    private Act_SubCategory target;

    /**
     * Kept only so unbind can remove the click listeners installed below; the activity holds no
     * reference to these five views.
     */
    private View clWhatsappView;
    private View clChatView;
    private View ivBackView;
    private View tvAllTryconnectionView;
    private View tvRetryView;

    @UiThread
    public Act_SubCategory_ViewBinding(Act_SubCategory target) {
        // Searches from the window's decor view, so every id looked up below must exist somewhere
        // in the activity's content; call this only after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        Act_SubCategory target = this.target;
        // A second unbind fails here instead of touching the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work so that a repeated call hits the check above.
        this.target = null;

        target.rlNoWifi = null;
        target.rlMain = null;
        target.rvList = null;
        target.rlLoading = null;
        target.pv_loadingbt = null;
        target.tvNoitem = null;
        target.rlRetry = null;
        target.tv_title = null;
        target.connect = null;

        // Listeners are removed before the references are dropped; otherwise a tap on a
        // still-attached view would call into an activity whose view fields are already null.
        clWhatsappView.setOnClickListener(null);
        clWhatsappView = null;
        clChatView.setOnClickListener(null);
        clChatView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvAllTryconnectionView.setOnClickListener(null);
        tvAllTryconnectionView = null;
        tvRetryView.setOnClickListener(null);
        tvRetryView = null;
    }

    @UiThread
    public Act_SubCategory_ViewBinding(final Act_SubCategory target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, if the id is absent or has another type, so a
        // layout change shows up at binding time rather than as a later null.
        target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
        target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
        target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
        target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.connect = Utils.findRequiredView(source, R.id.connect, "field 'connect'");
        view = Utils.findRequiredView(source, R.id.cl_Whatsapp, "method 'cl_Whatsapp'");
        clWhatsappView = view;
        // The debouncing listener ignores further taps until the main thread has handled the
        // current one, so a quick double tap runs cl_Whatsapp only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cl_Whatsapp();
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_Chat, "method 'cl_Chat'");
        clChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cl_Chat();
            }
        });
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
        // The retry text and the try-connection text both run the same activity method,
        // tvAll_tryconnection.
        view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
        tvRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvAll_tryconnection();
            }
        });
    }
}
