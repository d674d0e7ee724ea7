/*
 * Wires the add-address screen to its layout. The second constructor looks up each required view
 * under source and stores it in the activity's fields. It then attaches click listeners that call
 * the activity's retry, submit and back handlers. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run only once per binding.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

/**
 * Binds the views and click handlers of Act_add_new_address and clears them again in unbind().
 */
public class Act_add_new_address_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind; a null here marks the binding as already
     * cleared.
     */
    private Act_add_new_address target;

    /**
     * Views that carry a listener are kept here so unbind can detach it without looking them up
     * again.
     */
    private View viewTvRetryCity;
    private View viewTvSubmit;
    private View viewIvBack;

    @UiThread
    public Act_add_new_address_ViewBinding(Act_add_new_address target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_add_new_address_ViewBinding(final Act_add_new_address target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the quoted field when the id is
        // absent under source or the view has another type.
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        target.et_postcode = Utils.findRequiredViewAsType(source, R.id.et_postcode, "field 'et_postcode'", EditText.class);
        target.sp_state = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'sp_state'", Spinner.class);
        target.sp_city = Utils.findRequiredViewAsType(source, R.id.sp_city, "field 'sp_city'", Spinner.class);
        // The field pb_provinces is filled from the layout id pb_provinces_supply_tools_seller, so
        // renaming either side means editing this line.
        target.pb_provinces = Utils.findRequiredViewAsType(source, R.id.pb_provinces_supply_tools_seller, "field 'pb_provinces'", AVLoadingIndicatorView.class);
        target.pb_city = Utils.findRequiredViewAsType(source, R.id.pb_city, "field 'pb_city'", AVLoadingIndicatorView.class);
        target.tv_retryCity = Utils.findRequiredViewAsType(source, R.id.tv_retryCity, "field 'tv_retryCity'", TextView.class);
        target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        target.pb_submit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pb_submit'", AVLoadingIndicatorView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // tv_retryCity is looked up a second time here as a plain View, only to attach its click
        // handler.
        view = Utils.findRequiredView(source, R.id.tv_retryCity, "method 'tv_retryCity'");
        viewTvRetryCity = view;
        // The debouncing listener ignores further clicks on any debounced view until the main
        // thread runs its next posted task, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_retryCity();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'tv_submit'");
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_submit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Act_add_new_address target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_address = null;
        target.et_postcode = null;
        target.sp_state = null;
        target.sp_city = null;
        target.pb_provinces = null;
        target.pb_city = null;
        target.tv_retryCity = null;
        target.tv_submit = null;
        target.pb_submit = null;
        target.tv_title = null;

        // Detaching the listeners drops the anonymous listeners and their reference to the
        // activity.
        viewTvRetryCity.setOnClickListener(null);
        viewTvRetryCity = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
