/*
 * Binds the views of one discussion list row to the fields of Adapter_Discuss.ItemViewHolder,
 * using ButterKnife's binding utilities. The constructor looks up 22 views by id in the row view
 * and assigns each one to the matching holder field. unbind later clears them all. Each field must
 * exist in the layout with a compatible type, or binding fails while the holder is being created.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

public class Adapter_Discuss$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled and later cleared. It is set to null by unbind, which marks the
   * binding as released.
   */
  private Adapter_Discuss.ItemViewHolder target;

  @UiThread
  public Adapter_Discuss$ItemViewHolder_ViewBinding(Adapter_Discuss.ItemViewHolder target,
      View source) {
    // The target is kept so that unbind can null the same holder's fields later.
    this.target = target;

    // v_color is bound as a plain View, so no type check is applied, unlike every other field
    // below.
    target.v_color = Utils.findRequiredView(source, R.id.v_color, "field 'v_color'");
    // Each findRequiredViewAsType call fails if the id is absent from the row layout or the view
    // cannot be cast to the given class. The quoted field name only appears in the error message.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_Play_voice = Utils.findRequiredViewAsType(source, R.id.tv_Play_voice, "field 'tv_Play_voice'", TextView.class);
    target.tv_play_video = Utils.findRequiredViewAsType(source, R.id.tv_play_video, "field 'tv_play_video'", TextView.class);
    target.tv_show_image = Utils.findRequiredViewAsType(source, R.id.tv_show_image, "field 'tv_show_image'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
    target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", LinearLayout.class);
    target.cl_Play_video = Utils.findRequiredViewAsType(source, R.id.cl_Play_video, "field 'cl_Play_video'", ConstraintLayout.class);
    target.cl_show_image = Utils.findRequiredViewAsType(source, R.id.cl_show_image, "field 'cl_show_image'", ConstraintLayout.class);
    target.cl_Play_voice = Utils.findRequiredViewAsType(source, R.id.cl_Play_voice, "field 'cl_Play_voice'", ConstraintLayout.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.rl_status = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rl_status'", RelativeLayout.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.tv_dislike = Utils.findRequiredViewAsType(source, R.id.tv_dislike, "field 'tv_dislike'", TextView.class);
    target.tv_title_file = Utils.findRequiredViewAsType(source, R.id.tv_title_file, "field 'tv_title_file'", TextView.class);
    target.tv_time_file = Utils.findRequiredViewAsType(source, R.id.tv_time_file, "field 'tv_time_file'", TextView.class);
    target.progress_like = Utils.findRequiredViewAsType(source, R.id.progress_like, "field 'progress_like'", AVLoadingIndicatorView.class);
    target.progress_dislike = Utils.findRequiredViewAsType(source, R.id.progress_dislike, "field 'progress_dislike'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws, so each binding can be released
    // exactly once.
    Adapter_Discuss.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views. Any adapter code
    // touching these fields after unbind would meet null.
    target.v_color = null;
    target.tv_date = null;
    target.tv_content = null;
    target.tv_Play_voice = null;
    target.tv_play_video = null;
    target.tv_show_image = null;
    target.tv_name = null;
    target.tv_status = null;
    target.iv_user = null;
    target.cl_item = null;
    target.cl_Play_video = null;
    target.cl_show_image = null;
    target.cl_Play_voice = null;
    target.tv_like = null;
    target.rl_status = null;
    target.ll_time = null;
    target.iv_video = null;
    target.tv_dislike = null;
    target.tv_title_file = null;
    target.tv_time_file = null;
    target.progress_like = null;
    target.progress_dislike = null;
  }
}
