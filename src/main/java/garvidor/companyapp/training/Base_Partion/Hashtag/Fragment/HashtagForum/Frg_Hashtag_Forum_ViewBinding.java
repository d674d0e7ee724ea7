/*
 * Binds seven views of Frg_Hashtag_Forum by id and routes clicks on both tvAll_tryconnection and
 * tvRetry to its tvAll_tryconnection method, then undoes all of it in unbind. Each lookup is
 * required, so a missing id or a wrong view class throws during construction rather than later as
 * a null field.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagForum;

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
 * Binds the views and click handlers of Frg_Hashtag_Forum and clears them again in unbind().
 */
public class Frg_Hashtag_Forum_ViewBinding implements Unbinder {
    private Frg_Hashtag_Forum target;

    /**
     * The clicked views are kept so that unbind can remove their listeners. The other views are
     * reached only through the target's fields.
     */
    private View viewTvAllTryconnection;
    private View viewTvRetry;

    @UiThread
    public Frg_Hashtag_Forum_ViewBinding(final Frg_Hashtag_Forum target, View source) {
        this.target = target;

        View view;
        target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
        target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
        target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
        target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNotItem'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
        viewTvAllTryconnection = view;
        // DebouncingOnClickListener drops further clicks until a re-enable posted to the main
        // thread runs, so a fast double tap starts only one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvAll_tryconnection(p0);
            }
        });
        // tvRetry reuses the same handler, so both buttons behave identically.
        view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
        viewTvRetry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvAll_tryconnection(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Frg_Hashtag_Forum target = this.target;
        // Calling unbind twice throws. The target is cleared first, so the cleared state is
        // recorded before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlNoWifi = null;
        target.rlMain = null;
        target.rlRetry = null;
        target.rvList = null;
        target.rlLoading = null;
        target.pv_loadingbt = null;
        target.tvNotItem = null;

        // The listeners capture target. Removing them keeps the detached views from holding on to
        // the fragment.
        viewTvAllTryconnection.setOnClickListener(null);
        viewTvAllTryconnection = null;
        viewTvRetry.setOnClickListener(null);
        viewTvRetry = null;
    }
}
