/*
 * Wires the create-post activity's layout to its fields and click methods. The one-argument
 * constructor binds against the window's decor view, the two-argument one looks up eighteen typed
 * views and six click targets, and unbind reverses both. Some views serve twice: tv_category,
 * tv_submit, delete_file and iv_media_question are stored on the activity as fields and also get
 * their own click listener. Every lookup is required, so the layout must hold each id with a
 * matching type or construction throws.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

/**
 * Binds the views and click handlers of Act_Forum_Create and clears them again in unbind.
 */
public class Act_Forum_Create_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is what marks the bindings as
   * already cleared.
   */
  private Act_Forum_Create target;

  /**
   * This field and the five below keep the clicked views only so unbind can remove their
   * listeners; the activity never sees them.
   */
  private View viewIvBack;

  private View viewIvCancelUpload;

  private View viewDeleteFile;

  private View viewTvCategory;

  private View viewTvSubmit;

  private View viewIvMediaQuestion;

  @UiThread
  public Act_Forum_Create_ViewBinding(Act_Forum_Create target) {
    // Every id is searched for under the decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Forum_Create_ViewBinding(final Act_Forum_Create target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_description = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'et_description'", EditText.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.rv_hashtag = Utils.findRequiredViewAsType(source, R.id.rv_hashtag, "field 'rv_hashtag'", RecyclerView.class);
    target.tv_hashtag = Utils.findRequiredViewAsType(source, R.id.tv_hashtag, "field 'tv_hashtag'", TextView.class);
    // The field name and the id differ: iv_media is found under iv_media_question, which is also
    // the IvClicked target further down.
    target.iv_media = Utils.findRequiredViewAsType(source, R.id.iv_media_question, "field 'iv_media'", ImageView.class);
    target.pv_uploadImage = Utils.findRequiredViewAsType(source, R.id.pv_uploadImage, "field 'pv_uploadImage'", ProgressView.class);
    // pb_submit is typed as the loading indicator view and is found under the id AVLoading.
    target.pb_submit = Utils.findRequiredViewAsType(source, R.id.AVLoading, "field 'pb_submit'", AVLoadingIndicatorView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.tv_size_file = Utils.findRequiredViewAsType(source, R.id.tv_size_file, "field 'tv_size_file'", TextView.class);
    target.cl_file = Utils.findRequiredViewAsType(source, R.id.cl_file, "field 'cl_file'", ConstraintLayout.class);
    target.progressView_horizontal = Utils.findRequiredViewAsType(source, R.id.progressView_horizontal, "field 'progressView_horizontal'", ProgressBar.class);
    target.tv_warn_upload = Utils.findRequiredViewAsType(source, R.id.tv_warn_upload_file_question, "field 'tv_warn_upload'", TextView.class);
    target.tv_progress_percentage = Utils.findRequiredViewAsType(source, R.id.tv_progress_percentage, "field 'tv_progress_percentage'", TextView.class);
    target.rl_upload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rl_upload'", RelativeLayout.class);
    target.rlBgUpload = Utils.findRequiredViewAsType(source, R.id.rlBgUpload, "field 'rlBgUpload'", RelativeLayout.class);
    target.delete_file = Utils.findRequiredViewAsType(source, R.id.delete_file, "field 'delete_file'", TextView.class);
    // One local variable is reused for each click target; the copy kept in the matching field is
    // what unbind later clears.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCancel_upload, "method 'onClickIvCancel_upload'");
    viewIvCancelUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler and onClickdelete_file receive the tapped view; the other four click
        // targets call methods that take no argument.
        target.onClickIvCancel_upload(p0);
      }
    });
    // delete_file was already bound as a field above; it is looked up again here so a click
    // listener can be attached to it.
    view = Utils.findRequiredView(source, R.id.delete_file, "method 'onClickdelete_file'");
    viewDeleteFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickdelete_file(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_category, "method 'tv_category'");
    viewTvCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_category();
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
    view = Utils.findRequiredView(source, R.id.iv_media_question, "method 'IvClicked'");
    viewIvMediaQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.IvClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Forum_Create target = this.target;
    // A second call throws rather than running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_title = null;
    target.et_description = null;
    target.tv_category = null;
    target.rv_hashtag = null;
    target.tv_hashtag = null;
    target.iv_media = null;
    target.pv_uploadImage = null;
    target.pb_submit = null;
    target.tv_submit = null;
    target.tv_size_file = null;
    target.cl_file = null;
    target.progressView_horizontal = null;
    target.tv_warn_upload = null;
    target.tv_progress_percentage = null;
    target.rl_upload = null;
    target.rlBgUpload = null;
    target.delete_file = null;

    // Detaching the listeners drops the anonymous classes that capture target, so these views stop
    // referencing the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvCancelUpload.setOnClickListener(null);
    viewIvCancelUpload = null;
    viewDeleteFile.setOnClickListener(null);
    viewDeleteFile = null;
    viewTvCategory.setOnClickListener(null);
    viewTvCategory = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewIvMediaQuestion.setOnClickListener(null);
    viewIvMediaQuestion = null;
  }
}
