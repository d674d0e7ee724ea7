/*
 * Connects the video player screen's layout to the activity's fields and click methods, finding
 * each view by id under a root view. Seven views are stored in the activity. Clicks on the
 * favourite text go to tv_favfile, and clicks on the rotate icon go to screen_rotate. unbind
 * reverses this only once: it nulls the activity fields, detaches both listeners and drops the two
 * views kept for that purpose.
 */
package garvidor.companyapp.training.Base_Partion;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.media3.ui.PlayerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Act_VideoPlayer_ViewBinding implements Unbinder {
    private Act_VideoPlayer target;

    private View tvFavfileView;

    private View ivScreenRotateView;

    @UiThread
    public Act_VideoPlayer_ViewBinding(Act_VideoPlayer target) {
        // Defaults the search root to the decor view, so the ids are resolved against whatever
        // content the activity has already set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_VideoPlayer_ViewBinding(final Act_VideoPlayer target, View source) {
        this.target = target;

        // The field is named videoplay but is resolved from the layout id exo_player_view; the
        // error text uses the field name.
        target.videoplay = Utils.findRequiredViewAsType(source, R.id.exo_player_view, "field 'videoplay'", PlayerView.class);
        target.tvWait = Utils.findRequiredViewAsType(source, R.id.tvWait, "field 'tvWait'", TextView.class);
        target.rl_favfile = Utils.findRequiredViewAsType(source, R.id.rl_favfile, "field 'rl_favfile'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_favfile, "field 'tv_favfile' and method 'tv_favfile'");
        target.tv_favfile = Utils.castView(view, R.id.tv_favfile, "field 'tv_favfile'", TextView.class);
        tvFavfileView = view;
        // The debouncing base class lets one click through and drops any others that arrive before
        // the main thread runs its next posted task, so a quick double tap calls tv_favfile once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_favfile();
            }
        });
        target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
        target.rlSizeWaterMark = Utils.findRequiredViewAsType(source, R.id.rlSizeWaterMark, "field 'rlSizeWaterMark'", RelativeLayout.class);
        target.iv_download = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'iv_download'", ImageView.class);
        // The rotate icon has no field and only its click is bound, so the view is kept just in
        // ivScreenRotateView for unbind.
        view = Utils.findRequiredView(source, R.id.iv_screen_rotate, "method 'screen_rotate'");
        ivScreenRotateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.screen_rotate();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Act_VideoPlayer target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoplay = null;
        target.tvWait = null;
        target.rl_favfile = null;
        target.tv_favfile = null;
        target.pb_loading = null;
        target.rlSizeWaterMark = null;
        target.iv_download = null;

        tvFavfileView.setOnClickListener(null);
        tvFavfileView = null;
        ivScreenRotateView.setOnClickListener(null);
        ivScreenRotateView = null;
    }
}
