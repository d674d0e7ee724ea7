/*
 * Binds the web view screen's views and back icon to Act_WebView_Click. The web view, loading
 * overlay and title text are found by id under a root view and stored in the activity's fields,
 * and clicks on the back icon call ivback. unbind, allowed only once, nulls those fields and
 * detaches the back icon's listener.
 */
package garvidor.companyapp.training.Base_Partion;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.delight.android.webview.AdvancedWebView;

import garvidor.companyapp.training.R;

public class Act_WebView_Click_ViewBinding implements Unbinder {
    private Act_WebView_Click target;

    private View ivBackView;

    @UiThread
    public Act_WebView_Click_ViewBinding(Act_WebView_Click target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_WebView_Click_ViewBinding(final Act_WebView_Click target, View source) {
        this.target = target;

        target.web_load = Utils.findRequiredViewAsType(source, R.id.webPayWeb_webview, "field 'web_load'", AdvancedWebView.class);
        target.rl_loading = Utils.findRequiredViewAsType(source, R.id.rlPayWeb_loading, "field 'rl_loading'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // The back icon is bound only for its click, so its view is held in ivBackView for unbind
        // to detach.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivback'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivback();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Act_WebView_Click target = this.target;
        // Clearing target first makes any later unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.web_load = null;
        target.rl_loading = null;
        target.tvTitle = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
