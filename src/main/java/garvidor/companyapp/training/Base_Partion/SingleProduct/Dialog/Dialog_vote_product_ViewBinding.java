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
 * Binds the views and click handlers of Dialog_vote_product and clears them again in unbind().
 */
public class Dialog_vote_product_ViewBinding implements Unbinder {
    private Dialog_vote_product target;

    private View viewTvSubmit;
    private View viewIvClose;

    @UiThread
    public Dialog_vote_product_ViewBinding(Dialog_vote_product target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Dialog_vote_product_ViewBinding(final Dialog_vote_product target, View source) {
        this.target = target;

        View view;
        target.rateBar = Utils.findRequiredViewAsType(source, R.id.rateBar, "field 'rateBar'", RatingBar.class);
        target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        target.pb_submit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pb_submit'", AVLoadingIndicatorView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'tv_submit'");
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_submit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'iv_close'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Dialog_vote_product target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rateBar = null;
        target.tv_submit = null;
        target.pb_submit = null;

        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
