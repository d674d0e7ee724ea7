/*
 * Binds the views of a download-list screen to the fields of an Act_ListDownload and wires three
 * clickable views to its methods, then undoes all of it in unbind. The constructor looks up each
 * view by resource id under a root view, casts it to the field's type and stores it on the target.
 * Click listeners forward taps to cancellDialog, stopDownloadDialog and onClickBackMain. The three
 * clickable views are also kept in this object so that unbind can detach their listeners.
 * Construction must run on the UI thread after the layout is in place, and unbind works only once
 * per binding.
 */
package garvidor.companyapp.training.Base_Partion.Download.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Act_ListDownload_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private Act_ListDownload target;

    /**
     * Kept only so unbind can clear the cancel button's listener; the same view is also stored in
     * target.rl_btncancell.
     */
    private View viewBtnCancell;

    private View viewBtnMinimize;

    private View viewBack;

    @UiThread
    public Act_ListDownload_ViewBinding(Act_ListDownload target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found; the content view must already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_ListDownload_ViewBinding(final Act_ListDownload target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if the id is not under source or the view is not
        // of the given class; the quoted text names the field in that error.
        target.rl_main = Utils.findRequiredViewAsType(source, R.id.rlListDownload_main, "field 'rl_main'", RelativeLayout.class);
        target.rv_download = Utils.findRequiredViewAsType(source, R.id.rvListDownload_list, "field 'rv_download'", RecyclerView.class);
        target.pb_download = Utils.findRequiredViewAsType(source, R.id.pbListDownload_percntage, "field 'pb_download'", ProgressBar.class);
        target.tv_perncetage = Utils.findRequiredViewAsType(source, R.id.tvListDownload_percenteagepb, "field 'tv_perncetage'", TextView.class);
        target.tv_sizepb = Utils.findRequiredViewAsType(source, R.id.tvListDownload_sizepb, "field 'tv_sizepb'", TextView.class);
        target.tv_namefile = Utils.findRequiredViewAsType(source, R.id.tvListDownload_name, "field 'tv_namefile'", TextView.class);
        target.tv_trainclass = Utils.findRequiredViewAsType(source, R.id.tvListDownload_clsstrain, "field 'tv_trainclass'", TextView.class);
        target.rl_percentage = Utils.findRequiredViewAsType(source, R.id.rlListDownload_showPercentage, "field 'rl_percentage'", RelativeLayout.class);
        // Clickable views are found with findRequiredView and cast in a separate step, so one View
        // reference can fill the field, be kept for unbind and receive the listener.
        view = Utils.findRequiredView(source, R.id.rlListDownload_btncancell, "field 'rl_btncancell' and method 'cancellDialog'");
        target.rl_btncancell = Utils.castView(view, R.id.rlListDownload_btncancell, "field 'rl_btncancell'", RelativeLayout.class);
        viewBtnCancell = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap calls cancellDialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancellDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlListDownload_btnminimize, "field 'rl_btnminimize' and method 'stopDownloadDialog'");
        target.rl_btnminimize = Utils.castView(view, R.id.rlListDownload_btnminimize, "field 'rl_btnminimize'", RelativeLayout.class);
        viewBtnMinimize = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.stopDownloadDialog();
            }
        });
        target.tv_btnCancell = Utils.findRequiredViewAsType(source, R.id.tvListDownload_btncancell, "field 'tv_btnCancell'", TextView.class);
        target.tv_btnMini = Utils.findRequiredViewAsType(source, R.id.tvListDownload_btnminimize, "field 'tv_btnMini'", TextView.class);
        target.tv_boxdlnodata = Utils.findRequiredViewAsType(source, R.id.tvListDownload_nodataboxdl, "field 'tv_boxdlnodata'", TextView.class);
        target.tv_noitem = Utils.findRequiredViewAsType(source, R.id.tvListDownload_nomore, "field 'tv_noitem'", TextView.class);
        target.ll_boxdl = Utils.findRequiredViewAsType(source, R.id.llListDownload_boxdl, "field 'll_boxdl'", LinearLayout.class);
        target.ll_boxbtndl = Utils.findRequiredViewAsType(source, R.id.llListDownload_boxbuttondl, "field 'll_boxbtndl'", LinearLayout.class);
        target.tv_Download_complete = Utils.findRequiredViewAsType(source, R.id.tvListDownload_complete, "field 'tv_Download_complete'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The back view has no field on the target; it is bound only for its click, which passes
        // the tapped view to onClickBackMain.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBackMain'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBackMain(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before clearing the field, so the clearing below still reaches
        // the activity while any later unbind call sees null and throws.
        Act_ListDownload target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field drops the activity's references to the old view tree.
        target.rl_main = null;
        target.rv_download = null;
        target.pb_download = null;
        target.tv_perncetage = null;
        target.tv_sizepb = null;
        target.tv_namefile = null;
        target.tv_trainclass = null;
        target.rl_percentage = null;
        target.rl_btncancell = null;
        target.rl_btnminimize = null;
        target.tv_btnCancell = null;
        target.tv_btnMini = null;
        target.tv_boxdlnodata = null;
        target.tv_noitem = null;
        target.ll_boxdl = null;
        target.ll_boxbtndl = null;
        target.tv_Download_complete = null;
        target.tv_title = null;

        // Listeners are removed because they hold the target; without this the views would still
        // call into the activity after unbind.
        viewBtnCancell.setOnClickListener(null);
        viewBtnCancell = null;
        viewBtnMinimize.setOnClickListener(null);
        viewBtnMinimize = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
