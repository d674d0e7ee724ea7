/*
 * Binds the Splash activity's layout views into its fields and wires two clickable views to one
 * retry handler, then undoes all of it in unbind. The constructor does every lookup and listener
 * registration and keeps both clickable views in fields so unbind can detach their listeners.
 * unbind clears target first, so it can run once; a second call throws.
 */
package garvidor.companyapp.training.Base_Partion.Splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Splash_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private Splash target;
    private View viewRetry;
    private View viewTryConnection;

    @UiThread
    public Splash_ViewBinding(Splash target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Splash_ViewBinding(final Splash target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, so a
        // layout change that drops one of these views fails here at bind time.
        target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
        target.clmain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clmain'", LinearLayout.class);
        target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        target.ic_splash = Utils.findRequiredViewAsType(source, R.id.iv_ic_splash, "field 'ic_splash'", ImageView.class);
        target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", VideoView.class);
        view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
        this.viewTryConnection = view;
        // Debounced so rapid repeated taps don't start several retries; the try-connection view
        // and the retry view both call the same handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicktvAll_tryconnection();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
        this.viewRetry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicktvAll_tryconnection();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        Splash target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a repeated unbind reaches the exception above instead of
        // touching views again.
        this.target = null;

        target.rlNoWifi = null;
        target.clmain = null;
        target.rlRetry = null;
        target.rlLoading = null;
        target.tv_version = null;
        target.ic_splash = null;
        target.video_player = null;

        // Detaching the listeners releases the anonymous classes' reference to the activity.
        viewTryConnection.setOnClickListener(null);
        this.viewTryConnection = null;
        viewRetry.setOnClickListener(null);
        this.viewRetry = null;
    }
}
