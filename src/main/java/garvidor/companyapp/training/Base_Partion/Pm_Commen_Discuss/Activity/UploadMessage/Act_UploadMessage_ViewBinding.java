/*
 * Connects the message-upload screen to its layout. The constructor looks up seventeen views by id
 * into the screen's fields and attaches click handlers to five views, and unbind clears those
 * fields and listeners. Three views, cl_file, tv_submit and delete_file, are both stored as fields
 * and clickable, so each is found once, cast, and reused for its listener. Several fields are
 * bound to ids with different names, so the layout id, not the field name, decides which view a
 * field holds. The binding must be created on the UI thread after the layout is inflated, and
 * unbound exactly once.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

public class Act_UploadMessage_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so a null value means the bindings are already cleared.
     */
    private Act_UploadMessage target;

    /**
     * Held only so unbind can detach the listeners, and ivCancel_upload and iv_back have no field
     * in the screen.
     */
    private View viewDeleteFile;
    private View viewClFile;
    private View viewIvCancelUpload;
    private View viewIvBack;
    private View viewTvSubmit;

    @UiThread
    public Act_UploadMessage_ViewBinding(Act_UploadMessage target) {
        // Uses the window decor view as the search root, so views are found anywhere in the
        // activity's hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_UploadMessage_ViewBinding(final Act_UploadMessage target, View source) {
        this.target = target;

        View view;
        target.tv_progress_percentage = Utils.findRequiredViewAsType(source, R.id.tv_progress_percentage, "field 'tv_progress_percentage'", TextView.class);
        // tv_title_toolbar takes the view with id tv_title, and the next three fields likewise use
        // ids with longer names.
        target.tv_title_toolbar = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title_toolbar'", TextView.class);
        target.iv_media = Utils.findRequiredViewAsType(source, R.id.iv_media_question, "field 'iv_media'", ImageView.class);
        target.tv_warn_upload = Utils.findRequiredViewAsType(source, R.id.tv_warn_upload_file_question, "field 'tv_warn_upload'", TextView.class);
        target.et_description = Utils.findRequiredViewAsType(source, R.id.et_description_upload_question, "field 'et_description'", EditText.class);
        target.clRoot = Utils.findRequiredViewAsType(source, R.id.clRoot, "field 'clRoot'", ConstraintLayout.class);
        // findRequiredView checks only that the id exists, castView then checks the type, and the
        // description string names both the field and the method in any error.
        view = Utils.findRequiredView(source, R.id.cl_file, "field 'cl_file' and method 'IvClicked'");
        target.cl_file = Utils.castView(view, R.id.cl_file, "field 'cl_file'", ConstraintLayout.class);
        viewClFile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.IvClicked();
            }
        });
        target.rl_upload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rl_upload'", RelativeLayout.class);
        target.rlBgUpload = Utils.findRequiredViewAsType(source, R.id.rlBgUpload, "field 'rlBgUpload'", RelativeLayout.class);
        target.pv_uploadImage = Utils.findRequiredViewAsType(source, R.id.pv_uploadImage, "field 'pv_uploadImage'", ProgressView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'rlSubmit'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        viewTvSubmit = view;
        // Debounced like every handler here, so a fast double tap on submit triggers rlSubmit once
        // per main-thread pass.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rlSubmit();
            }
        });
        target.tv_size_file = Utils.findRequiredViewAsType(source, R.id.tv_size_file, "field 'tv_size_file'", TextView.class);
        view = Utils.findRequiredView(source, R.id.delete_file, "field 'delete_file' and method 'onClickdelete_file'");
        target.delete_file = Utils.castView(view, R.id.delete_file, "field 'delete_file'", TextView.class);
        viewDeleteFile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the first two handlers, this one and onClickIvCancel_upload receive the
                // clicked view.
                target.onClickdelete_file(v);
            }
        });
        target.AVLoading = Utils.findRequiredViewAsType(source, R.id.AVLoading, "field 'AVLoading'", AVLoadingIndicatorView.class);
        target.progressView_horizontal = Utils.findRequiredViewAsType(source, R.id.progressView_horizontal, "field 'progressView_horizontal'", ProgressBar.class);
        target.sw_public = Utils.findRequiredViewAsType(source, R.id.sw_public_private, "field 'sw_public'", Switch.class);
        target.ct_public_private = Utils.findRequiredViewAsType(source, R.id.ct_public_private, "field 'ct_public_private'", ConstraintLayout.class);
        // Bound with no field, so the screen only reacts to clicks on this view and cannot
        // otherwise reach it through the binding.
        view = Utils.findRequiredView(source, R.id.ivCancel_upload, "method 'onClickIvCancel_upload'");
        viewIvCancelUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickIvCancel_upload(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.iv_back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Act_UploadMessage target = this.target;
        // A second unbind throws here, since the first one nulled target below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_progress_percentage = null;
        target.tv_title_toolbar = null;
        target.iv_media = null;
        target.tv_warn_upload = null;
        target.et_description = null;
        target.clRoot = null;
        target.cl_file = null;
        target.rl_upload = null;
        target.rlBgUpload = null;
        target.pv_uploadImage = null;
        target.tv_submit = null;
        target.tv_size_file = null;
        target.delete_file = null;
        target.AVLoading = null;
        target.progressView_horizontal = null;
        target.sw_public = null;
        target.ct_public_private = null;

        // Removing listeners stops a later click from calling into the screen through this binding
        // after its fields are null.
        viewClFile.setOnClickListener(null);
        viewClFile = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
        viewDeleteFile.setOnClickListener(null);
        viewDeleteFile = null;
        viewIvCancelUpload.setOnClickListener(null);
        viewIvCancelUpload = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
