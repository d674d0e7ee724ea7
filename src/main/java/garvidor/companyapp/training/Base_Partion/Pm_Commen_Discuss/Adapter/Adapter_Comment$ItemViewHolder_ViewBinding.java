/*
 * Connects an Adapter_Comment.ItemViewHolder to the views of one inflated comment row, and later
 * releases them. The constructor looks up each view in source by its resource id and stores it in
 * the matching holder field. unbind reverses this by dropping the holder reference and nulling
 * every field it set. Binding happens once per holder, and unbind may run only once after it.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

public class Adapter_Comment$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private Adapter_Comment.ItemViewHolder target;

  @UiThread
  public Adapter_Comment$ItemViewHolder_ViewBinding(Adapter_Comment.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is not in source or the
    // view is not of the given class, so a layout missing one of these ids stops binding at that
    // field.
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_title_file = Utils.findRequiredViewAsType(source, R.id.tv_title_file, "field 'tv_title_file'", TextView.class);
    target.tv_time_file = Utils.findRequiredViewAsType(source, R.id.tv_time_file, "field 'tv_time_file'", TextView.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    // The three plain View fields use findRequiredView, which checks that the view is present but
    // does no cast.
    target.v_view = Utils.findRequiredView(source, R.id.v_view, "field 'v_view'");
    target.tv_play_video = Utils.findRequiredViewAsType(source, R.id.tv_play_video, "field 'tv_play_video'", TextView.class);
    target.view_last_pos = Utils.findRequiredView(source, R.id.view_last_pos, "field 'view_last_pos'");
    target.tv_Play_voice = Utils.findRequiredViewAsType(source, R.id.tv_Play_voice, "field 'tv_Play_voice'", TextView.class);
    target.tv_name_user = Utils.findRequiredViewAsType(source, R.id.tv_name_user, "field 'tv_name_user'", TextView.class);
    // Field names and ids differ here: tv_date comes from tv_date_comment_item and, on the next
    // line, tvvote comes from tv_like.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date_comment_item, "field 'tv_date'", TextView.class);
    target.tvvote = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvvote'", TextView.class);
    target.AVLLoading = Utils.findRequiredViewAsType(source, R.id.AVLLoading, "field 'AVLLoading'", AVLoadingIndicatorView.class);
    target.cl_Play_voice = Utils.findRequiredViewAsType(source, R.id.cl_Play_voice, "field 'cl_Play_voice'", ConstraintLayout.class);
    target.cl_Play_video = Utils.findRequiredViewAsType(source, R.id.cl_Play_video, "field 'cl_Play_video'", ConstraintLayout.class);
    target.view_first_pos = Utils.findRequiredView(source, R.id.view_first_pos, "field 'view_first_pos'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Comment.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_user = null;
    target.tv_content = null;
    target.tv_title_file = null;
    target.tv_time_file = null;
    target.ll_time = null;
    target.iv_video = null;
    target.v_view = null;
    target.tv_play_video = null;
    target.view_last_pos = null;
    target.tv_Play_voice = null;
    target.tv_name_user = null;
    target.tv_date = null;
    target.tvvote = null;
    target.AVLLoading = null;
    target.cl_Play_voice = null;
    target.cl_Play_video = null;
    target.view_first_pos = null;
  }
}
