/*
 * Connects Dialog_Play_Voice to its layout. The constructor finds each view by id in the source
 * view, casts it into the activity's fields, and attaches click listeners that call rl_paly() and
 * close(view). unbind clears those fields and listeners and can run only once.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import rm.com.audiowave.AudioWaveView;

import garvidor.companyapp.training.R;

public class Dialog_Play_Voice_ViewBinding implements Unbinder {
    private Dialog_Play_Voice target;
    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View rlPalyView;
    private View ivCloseView;

    @UiThread
    public Dialog_Play_Voice_ViewBinding(Dialog_Play_Voice target) {
        // Uses the window's decor view as the source, so it only works after setContentView has
        // set the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Dialog_Play_Voice_ViewBinding(final Dialog_Play_Voice target, View source) {
        this.target = target;

        View view;
        // A missing view or a view of the wrong type raises an exception whose message names the
        // field.
        target.waveView = Utils.findRequiredViewAsType(source, R.id.wave, "field 'waveView'", AudioWaveView.class);
        target.tvPlayeFile_finalTime = Utils.findRequiredViewAsType(source, R.id.tvPlayeFile_finalTime, "field 'tvPlayeFile_finalTime'", TextView.class);
        target.tvPlayeFile_firstTime = Utils.findRequiredViewAsType(source, R.id.tvPlayeFile_firstTime, "field 'tvPlayeFile_firstTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_paly, "field 'rl_paly' and method 'rl_paly'");
        target.rl_paly = Utils.castView(view, R.id.rl_paly, "field 'rl_paly'", RelativeLayout.class);
        rlPalyView = view;
        // The debouncing listener ignores a click that follows another one too closely, so a quick
        // double tap calls rl_paly only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_paly();
            }
        });
        target.tv_play = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tv_play'", TextView.class);
        target.AVLoading = Utils.findRequiredViewAsType(source, R.id.AVLoading, "field 'AVLoading'", AVLoadingIndicatorView.class);
        // ivClose has no field in the activity; it is found only to attach the close handler.
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'close'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close(p0);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @CallSuper
    public void unbind() {
        Dialog_Play_Voice target = this.target;
        // A second call to unbind throws because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.waveView = null;
        target.tvPlayeFile_finalTime = null;
        target.tvPlayeFile_firstTime = null;
        target.rl_paly = null;
        target.tv_play = null;
        target.AVLoading = null;
        // Removing the listeners stops them from holding the activity through the views.
        rlPalyView.setOnClickListener(null);
        rlPalyView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
