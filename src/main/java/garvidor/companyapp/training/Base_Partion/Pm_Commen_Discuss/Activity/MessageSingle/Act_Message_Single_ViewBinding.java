/*
 * Connects a single-message screen to its layout. The constructor looks up eight views by id and
 * stores them in the screen's fields. It then wires three clickable views to the screen's
 * handlers, and unbind reverses both steps. The back view calls Back, while the retry and
 * try-connection views both call clicktvAll_tryconnection, so either button runs the same reload
 * path. The binding must be built on the UI thread after the layout exists, and unbind may run
 * only once.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Act_Message_Single_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private Act_Message_Single target;

    /**
     * Listener views are kept only so unbind can remove their click listeners.
     */
    private View viewIvBack;

    private View viewTvRetry;

    private View viewTvAllTryconnection;

    @UiThread
    public Act_Message_Single_ViewBinding(Act_Message_Single target) {
        // Searches the window's decor view, so the content hierarchy must already be inflated, for
        // example after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_Message_Single_ViewBinding(final Act_Message_Single target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the given type, and the
        // quoted text names the field in that error.
        target.tvTitle_Message = Utils.findRequiredViewAsType(source, R.id.tvTitle_Message, "field 'tvTitle_Message'", TextView.class);
        target.rtContent = Utils.findRequiredViewAsType(source, R.id.rtContent, "field 'rtContent'", RichText.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
        target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
        viewIvBack = view;
        // The debouncing listener drops further clicks that arrive before the main thread handles
        // its next message, so a double tap runs Back once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
        viewTvAllTryconnection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicktvAll_tryconnection();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
        viewTvRetry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicktvAll_tryconnection();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Act_Message_Single target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeat call fails at the check above instead of detaching
        // twice.
        this.target = null;

        target.tvTitle_Message = null;
        target.rtContent = null;
        target.tvDate = null;
        target.rlNoWifi = null;
        target.llMain = null;
        target.rlRetry = null;
        target.rlLoading = null;
        target.tv_title = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvAllTryconnection.setOnClickListener(null);
        viewTvAllTryconnection = null;
        viewTvRetry.setOnClickListener(null);
        viewTvRetry = null;
    }
}
