/*
 * Wires the fields and click handlers of the rating dialog. It stores the star bar, submit text
 * and progress view on the activity and routes clicks on submit and close to the activity's
 * methods. unbind clears the fields, detaches both listeners and may run only once.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Dialog;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

/**
 * Wires the views and click handlers of Dialog_vote_product; every id listed here must exist in
 * the bound layout, or construction throws.
 */
public class Dialog_vote_product_ViewBinding implements Unbinder {
    private Dialog_vote_product target;

    private View tvSubmitView;
    private View ivCloseView;

    /**
     * Uses the window's decor view as the root, so it must run after setContentView.
     */
    @UiThread
    public Dialog_vote_product_ViewBinding(Dialog_vote_product target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Dialog_vote_product_ViewBinding(final Dialog_vote_product target, View source) {
        this.target = target;

        View view;
        target.rateBar = Utils.findRequiredViewAsType(source, R.id.rateBar, "field 'rateBar'", RatingBar.class);
        // Looked up as a plain View first because the same view serves both a field and a click
        // method; the cast follows.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        tvSubmitView = view;
        // The debouncing listener drops a click that arrives before its reset runs, so a quick
        // double tap calls tv_submit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_submit();
            }
        });
        target.pb_submit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pb_submit'", AVLoadingIndicatorView.class);
        // The close icon is bound only for its click; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'iv_close'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_close();
            }
        });
    }

    /**
     * Single use: a second call throws because target is cleared on the first.
     */
    @Override
    @CallSuper
    public void unbind() {
        Dialog_vote_product target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rateBar = null;
        target.tv_submit = null;
        target.pb_submit = null;

        // Listeners are detached so the views no longer hold the activity after unbind.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
