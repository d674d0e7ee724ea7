/*
 * Looks up the views a forum row holder needs inside the row's root view and stores them in that
 * holder's fields, then clears those fields again when unbound. The constructor fills every field
 * in one pass and keeps the holder as its target. unbind releases the target and nulls the same
 * fields, and may run only once for each binding.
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

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Adapter_Froum_Single$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose view fields this binding fills. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private Adapter_Froum_Single.ItemViewHolder target;

  @UiThread
  public Adapter_Froum_Single$ItemViewHolder_ViewBinding(Adapter_Froum_Single.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or if the view is not of the requested
    // type. The quoted text names the field in that error.
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", RichText.class);
    target.tv_ansewer = Utils.findRequiredViewAsType(source, R.id.tv_ansewer, "field 'tv_ansewer'", TextView.class);
    target.tv_dislike = Utils.findRequiredViewAsType(source, R.id.tv_dislike, "field 'tv_dislike'", TextView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.rv_answer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rv_answer'", RecyclerView.class);
    target.progress_dislike = Utils.findRequiredViewAsType(source, R.id.progress_dislike, "field 'progress_dislike'", AVLoadingIndicatorView.class);
    target.progress_like = Utils.findRequiredViewAsType(source, R.id.progress_like, "field 'progress_like'", AVLoadingIndicatorView.class);
    target.tv_play_video = Utils.findRequiredViewAsType(source, R.id.tv_play_video, "field 'tv_play_video'", TextView.class);
    target.tv_play_voice = Utils.findRequiredViewAsType(source, R.id.tv_play_voice, "field 'tv_play_voice'", TextView.class);
    // These fields are declared as plain View, so the lookup has no type to check against.
    target.tv_show_image = Utils.findRequiredView(source, R.id.tv_show_image, "field 'tv_show_image'");
    target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", ConstraintLayout.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    target.loadingDelete = Utils.findRequiredView(source, R.id.loadingDelete, "field 'loadingDelete'");
    target.rlDelete = Utils.findRequiredView(source, R.id.rlDelete, "field 'rlDelete'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Froum_Single.ItemViewHolder target = this.target;
    // unbind may run at most once. A repeated call finds target already null and fails here rather
    // than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first. The fields below are then cleared through the
    // local copy.
    this.target = null;

    // Nulling every view field lets the row's views be released even if the holder object is still
    // referenced elsewhere.
    target.iv_user = null;
    target.tv_name = null;
    target.tv_date = null;
    target.tv_desc = null;
    target.tv_ansewer = null;
    target.tv_dislike = null;
    target.tv_like = null;
    target.rv_answer = null;
    target.progress_dislike = null;
    target.progress_like = null;
    target.tv_play_video = null;
    target.tv_play_voice = null;
    target.tv_show_image = null;
    target.cl_item = null;
    target.ivEdit = null;
    target.ivDelete = null;
    target.loadingDelete = null;
    target.rlDelete = null;
  }
}
