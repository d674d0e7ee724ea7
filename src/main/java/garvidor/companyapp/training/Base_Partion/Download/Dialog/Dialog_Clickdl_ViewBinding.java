/*
 * Connects Dialog_Clickdl's view fields and click methods to the views in its layout. The
 * constructor finds each view by id, checks its type and assigns it to the target's field,
 * throwing an exception that names the field if the view is missing or has the wrong type. Five
 * views also get debouncing click listeners that call the matching handler on the target, and
 * those views are stored here. unbind nulls every bound field and detaches each stored listener; a
 * second call throws.
 */
package garvidor.companyapp.training.Base_Partion.Download.Dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Dialog_Clickdl_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which also marks the binding as already
     * cleared.
     */
    private Dialog_Clickdl target;

    /**
     * The five clickable views are kept only so that unbind can remove their listeners later.
     */
    private View startDlView;
    private View safeDlView;
    private View deleteView;
    private View deleteCompleteView;
    private View exitView;

    /**
     * Uses the window's decor view as the search root, so it must run after setContentView;
     * Dialog_Clickdl calls ButterKnife.bind after setContentView for this reason.
     */
    @UiThread
    public Dialog_Clickdl_ViewBinding(Dialog_Clickdl target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Dialog_Clickdl_ViewBinding(final Dialog_Clickdl target, View source) {
        this.target = target;

        View view;
        // One lookup both fills the field and supplies the view that gets the listener; the
        // description string names the field and the method so that a failure reports both.
        target.tv_start = Utils.castView(view = Utils.findRequiredView(source, R.id.tvDialogclickDl_startdl, "field 'tv_start' and method 'onClickStartDl'"), R.id.tvDialogclickDl_startdl, "field 'tv_start'", TextView.class);
        startDlView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a double tap can't run setResult and finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickStartDl(view);
            }
        });
        target.tv_safedl = Utils.castView(view = Utils.findRequiredView(source, R.id.tvDialogclickDl_safedl, "field 'tv_safedl' and method 'onClickSafeDl'"), R.id.tvDialogclickDl_safedl, "field 'tv_safedl'", TextView.class);
        safeDlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickSafeDl(view);
            }
        });
        target.tv_delete = Utils.castView(view = Utils.findRequiredView(source, R.id.tvDialogclickDl_delete, "field 'tv_delete' and method 'onClickDelete'"), R.id.tvDialogclickDl_delete, "field 'tv_delete'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickDelete(view);
            }
        });
        target.tvDialogclickDl_deletecomplete = Utils.castView(view = Utils.findRequiredView(source, R.id.tvDialogclickDl_deletecomplete, "field 'tvDialogclickDl_deletecomplete' and method 'onClickDeletedownComplete'"), R.id.tvDialogclickDl_deletecomplete, "field 'tvDialogclickDl_deletecomplete'", TextView.class);
        deleteCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickDeletedownComplete(view);
            }
        });
        // These views are bound only as fields with a type check and get no click listener.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.cl_DialogclickMain = Utils.findRequiredViewAsType(source, R.id.cl_DialogclickMain, "field 'cl_DialogclickMain'", ConstraintLayout.class);
        target.cl_pause_dl = Utils.findRequiredViewAsType(source, R.id.cl_pause_dl, "field 'cl_pause_dl'", ConstraintLayout.class);
        target.cl_delet_dl = Utils.findRequiredViewAsType(source, R.id.cl_delet_dl, "field 'cl_delet_dl'", ConstraintLayout.class);
        target.cl_close_download = Utils.findRequiredViewAsType(source, R.id.cl_close_download, "field 'cl_close_download'", ConstraintLayout.class);
        target.cl_start_dl = Utils.findRequiredViewAsType(source, R.id.cl_start_dl, "field 'cl_start_dl'", ConstraintLayout.class);
        // Dividers are plain Views, so no cast is needed.
        target.v_start_dl = Utils.findRequiredView(source, R.id.v_start_dl, "field 'v_start_dl'");
        target.v_pause_dl = Utils.findRequiredView(source, R.id.v_pause_dl, "field 'v_pause_dl'");
        target.v_delete_dl = Utils.findRequiredView(source, R.id.v_delete_dl, "field 'v_delete_dl'");
        // The exit view has no field on the target; it is looked up only to attach the listener
        // that calls onClickfinsih.
        view = Utils.findRequiredView(source, R.id.tvDialogclickDl_exit, "method 'onClickfinsih'");
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickfinsih(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Dialog_Clickdl target = this.target;
        // Calling unbind twice throws instead of silently passing, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the binding's own reference before clearing the target's fields, so the binding
        // no longer holds the activity.
        this.target = null;

        target.tv_start = null;
        target.tv_safedl = null;
        target.tv_delete = null;
        target.tvDialogclickDl_deletecomplete = null;
        target.tv_title = null;
        target.cl_DialogclickMain = null;
        target.cl_pause_dl = null;
        target.cl_delet_dl = null;
        target.cl_close_download = null;
        target.cl_start_dl = null;
        target.v_start_dl = null;
        target.v_pause_dl = null;
        target.v_delete_dl = null;

        // Removing the listeners drops the anonymous classes, which still hold the target, so the
        // views no longer keep the activity reachable.
        startDlView.setOnClickListener(null);
        startDlView = null;
        safeDlView.setOnClickListener(null);
        safeDlView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        deleteCompleteView.setOnClickListener(null);
        deleteCompleteView = null;
        exitView.setOnClickListener(null);
        exitView = null;
    }
}
