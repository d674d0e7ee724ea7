/*
 * Binds the views of one forum list row to the fields of Adapter_Forum_List.ItemViewHolder, and
 * later releases them. The constructor fills every holder field by looking up its view id in the
 * row's root view, and unbind() clears the same fields again. The holder's own constructor reaches
 * this class through ButterKnife.bind, and unbind succeeds only once per instance.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_Forum_List$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private Adapter_Forum_List.ItemViewHolder target;

  @UiThread
  public Adapter_Forum_List$ItemViewHolder_ViewBinding(Adapter_Forum_List.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class. The quoted text names the field in that message. The order of the lookups does not
    // change the result.
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_count_like = Utils.findRequiredViewAsType(source, R.id.tv_count_like, "field 'tv_count_like'", TextView.class);
    target.tv_count_dislike = Utils.findRequiredViewAsType(source, R.id.tv_count_dislike, "field 'tv_count_dislike'", TextView.class);
    target.tv_created_time = Utils.findRequiredViewAsType(source, R.id.tv_created_time, "field 'tv_created_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_count_view = Utils.findRequiredViewAsType(source, R.id.tv_count_view, "field 'tv_count_view'", TextView.class);
    target.tv_count_reply = Utils.findRequiredViewAsType(source, R.id.tv_count_reply, "field 'tv_count_reply'", TextView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    // v_list is a plain View, so it needs no type check or cast.
    target.v_list = Utils.findRequiredView(source, R.id.v_list, "field 'v_list'");
    target.tv_play_video = Utils.findRequiredViewAsType(source, R.id.tv_play_video, "field 'tv_play_video'", TextView.class);
    target.tv_show_image = Utils.findRequiredViewAsType(source, R.id.tv_show_image, "field 'tv_show_image'", TextView.class);
    target.cl_show_image = Utils.findRequiredViewAsType(source, R.id.cl_show_image, "field 'cl_show_image'", ConstraintLayout.class);
    target.cl_play_video = Utils.findRequiredViewAsType(source, R.id.cl_play_video, "field 'cl_play_video'", ConstraintLayout.class);
    target.tv_play_voice = Utils.findRequiredViewAsType(source, R.id.tv_play_voice, "field 'tv_play_voice'", TextView.class);
    target.cl_play_voice = Utils.findRequiredViewAsType(source, R.id.cl_play_voice, "field 'cl_play_voice'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Forum_List.ItemViewHolder target = this.target;
    // Reading and nulling target before clearing the fields makes a second call throw here instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even if the holder outlives its row.
    target.iv_user = null;
    target.rv_list = null;
    target.tv_name = null;
    target.tv_count_like = null;
    target.tv_count_dislike = null;
    target.tv_created_time = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.tv_count_view = null;
    target.tv_count_reply = null;
    target.tv_category = null;
    target.v_list = null;
    target.tv_play_video = null;
    target.tv_show_image = null;
    target.cl_show_image = null;
    target.cl_play_video = null;
    target.tv_play_voice = null;
    target.cl_play_voice = null;
  }
}
