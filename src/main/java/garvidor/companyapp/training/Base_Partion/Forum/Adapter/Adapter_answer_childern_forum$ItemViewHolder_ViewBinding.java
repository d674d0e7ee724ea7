/*
 * Wires the views of one forum answer row into an Adapter_answer_childern_forum.ItemViewHolder and
 * later releases them, under the ButterKnife Unbinder contract. The constructor looks up each view
 * id inside the inflated row and stores the view in the matching holder field. unbind clears those
 * same fields once, so the holder stops referencing the row's views.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Adapter_answer_childern_forum$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private Adapter_answer_childern_forum.ItemViewHolder target;

  @UiThread
  public Adapter_answer_childern_forum$ItemViewHolder_ViewBinding(Adapter_answer_childern_forum.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name only feeds that error message.
    target.iv_admin = Utils.findRequiredViewAsType(source, R.id.iv_admin, "field 'iv_admin'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_count_like = Utils.findRequiredViewAsType(source, R.id.tv_count_like, "field 'tv_count_like'", TextView.class);
    target.tv_count_dislike = Utils.findRequiredViewAsType(source, R.id.tv_count_dislike, "field 'tv_count_dislike'", TextView.class);
    target.progress_like = Utils.findRequiredViewAsType(source, R.id.progress_like, "field 'progress_like'", AVLoadingIndicatorView.class);
    target.progress_dislike = Utils.findRequiredViewAsType(source, R.id.progress_dislike, "field 'progress_dislike'", AVLoadingIndicatorView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", RichText.class);
    target.tv_play_video = Utils.findRequiredViewAsType(source, R.id.tv_play_video, "field 'tv_play_video'", TextView.class);
    target.tv_play_voice = Utils.findRequiredViewAsType(source, R.id.tv_play_voice, "field 'tv_play_voice'", TextView.class);
    // These five fields are plain View, so only the view's presence is checked, not its type.
    target.tv_show_image = Utils.findRequiredView(source, R.id.tv_show_image, "field 'tv_show_image'");
    target.loadingDelete = Utils.findRequiredView(source, R.id.loadingDelete, "field 'loadingDelete'");
    target.ivDelete = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete'");
    target.ivEdit = Utils.findRequiredView(source, R.id.ivEdit, "field 'ivEdit'");
    target.rlDelete = Utils.findRequiredView(source, R.id.rlDelete, "field 'rlDelete'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_answer_childern_forum.ItemViewHolder target = this.target;
    // unbind may run only once per binding; a repeat call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added to one list must also
    // be added to the other.
    target.iv_admin = null;
    target.tv_name = null;
    target.tv_count_like = null;
    target.tv_count_dislike = null;
    target.progress_like = null;
    target.progress_dislike = null;
    target.tv_date = null;
    target.tv_desc = null;
    target.tv_play_video = null;
    target.tv_play_voice = null;
    target.tv_show_image = null;
    target.loadingDelete = null;
    target.ivDelete = null;
    target.ivEdit = null;
    target.rlDelete = null;
  }
}
