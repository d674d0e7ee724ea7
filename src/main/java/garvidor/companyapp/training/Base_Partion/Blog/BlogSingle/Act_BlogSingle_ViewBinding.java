/*
 * Wires an Act_BlogSingle screen to its layout. The constructor looks up each required view under
 * a root view, stores it in the activity's fields, and attaches debounced click listeners that
 * call the activity's handler methods. The four view fields keep the clickable views so that
 * unbind can detach their listeners later. Binding must run after the activity's content view is
 * set. unbind must run at most once, and afterwards the activity's view fields are null.
 */
package garvidor.companyapp.training.Base_Partion.Blog.BlogSingle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

public class Act_BlogSingle_ViewBinding implements Unbinder {
    private Act_BlogSingle target;
    private View view7f0a025a;
    private View view7f0a0219;
    private View view7f0a054d;
    private View view7f0a0599;

    @UiThread
    public Act_BlogSingle_ViewBinding(Act_BlogSingle target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity layout, and setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_BlogSingle_ViewBinding(final Act_BlogSingle target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent from the layout or the view is of
        // another class, so the layout and the field types must change together.
        target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
        target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_blog, "field 'tvTitle'", TextView.class);
        // iv_fav is both a field and a click target, so the view is found once, then cast for the
        // field and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.iv_fav, "field 'ivFav' and method 'iv_fav'");
        target.ivFav = Utils.castView(view, R.id.iv_fav, "field 'ivFav'", ImageView.class);
        view7f0a025a = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // quick double tap calls iv_fav only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.iv_fav();
            }
        });
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.iv_shadowvoice = Utils.findRequiredViewAsType(source, R.id.iv_shadowvoice, "field 'iv_shadowvoice'", ImageView.class);
        target.pbFav = Utils.findRequiredViewAsType(source, R.id.pb_fav, "field 'pbFav'", AVLoadingIndicatorView.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.llWebViewContainer = Utils.findRequiredViewAsType(source, R.id.llWebViewContainer, "field 'llWebViewContainer'", LinearLayout.class);
        target.nsMain = Utils.findRequiredViewAsType(source, R.id.nsvmain, "field 'nsMain'", NestedScrollView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBack'");
        view7f0a0219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ivBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
        view7f0a054d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.tvAll_tryconnection();
            }
        });
        // tvRetry and tvAll_tryconnection both route to the same retry handler on the activity.
        view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
        view7f0a0599 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.tvAll_tryconnection();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Act_BlogSingle target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rlNoWifi = null;
            target.rlLoading = null;
            target.rlRetry = null;
            target.tvTitle = null;
            target.ivFav = null;
            target.iv_image = null;
            target.iv_shadowvoice = null;
            target.pbFav = null;
            target.appbar = null;
            target.llWebViewContainer = null;
            target.nsMain = null;
            target.llLoading = null;
            // Removing the listeners leaves the views no reference to the anonymous classes, which
            // hold the activity.
            this.view7f0a025a.setOnClickListener(null);
            this.view7f0a025a = null;
            this.view7f0a0219.setOnClickListener(null);
            this.view7f0a0219 = null;
            this.view7f0a054d.setOnClickListener(null);
            this.view7f0a054d = null;
            this.view7f0a0599.setOnClickListener(null);
            this.view7f0a0599 = null;
        }
    }
}
