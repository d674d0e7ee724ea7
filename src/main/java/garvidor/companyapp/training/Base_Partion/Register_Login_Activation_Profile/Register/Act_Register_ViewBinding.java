/*
 * Binds Act_Register's views and clicks. The constructor looks up each required view by id,
 * assigns it to the activity's fields, and wires the three clickable views to Submit,
 * iv_male_clicked and iv_female through debouncing listeners. unbind reverses this by clearing the
 * fields and detaching the listeners, and it may be called only once.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.Component.CustomEditText;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Act_Register_ViewBinding implements Unbinder {
    private Act_Register target;

    @UiThread
    public Act_Register_ViewBinding(Act_Register target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_Register_ViewBinding(final Act_Register target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted description names the field in that error message.
        target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", CustomEditText.class);
        target.et_family = Utils.findRequiredViewAsType(source, R.id.et_family, "field 'et_family'", CustomEditText.class);
        target.et_reagent_code = Utils.findRequiredViewAsType(source, R.id.et_reagent_code, "field 'et_reagent_code'", CustomEditText.class);
        target.pb_submit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pb_submit'", AVLoadingIndicatorView.class);
        View view;
        // One lookup serves both the field and the click handler. The view is also kept in
        // submitView so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'Submit'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", CustomTextView.class);
        submitView = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables, so rapid taps
        // do not call Submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Submit();
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_man, "field 'radio_man' and method 'iv_male_clicked'");
        target.radio_man = Utils.castView(view, R.id.radio_man, "field 'radio_man'", CustomTextView.class);
        maleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_male_clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_woman, "field 'radio_woman' and method 'iv_female'");
        target.radio_woman = Utils.castView(view, R.id.radio_woman, "field 'radio_woman'", CustomTextView.class);
        femaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_female();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Act_Register target = this.target;
        // A second unbind throws here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so any later use of this binding
        // finds it already unbound.
        this.target = null;

        target.iv_top = null;
        target.iv_logo = null;
        target.nested = null;
        target.et_name = null;
        target.et_family = null;
        target.et_reagent_code = null;
        target.pb_submit = null;
        target.tv_submit = null;
        target.radio_man = null;
        target.radio_woman = null;

        // Removing the listeners breaks the links from the views back to the activity through the
        // anonymous classes.
        submitView.setOnClickListener(null);
        submitView = null;
        maleView.setOnClickListener(null);
        maleView = null;
        femaleView.setOnClickListener(null);
        femaleView = null;
    }

    /**
     * These hold the clickable views only so that unbind can remove their listeners.
     */
    private View submitView;
    private View maleView;
    private View femaleView;
}
