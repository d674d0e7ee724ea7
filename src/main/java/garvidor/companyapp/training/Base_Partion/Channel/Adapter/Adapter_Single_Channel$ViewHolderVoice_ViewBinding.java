/*
 * Wires each view field of Adapter_Single_Channel.ViewHolderVoice to its view in the row layout,
 * and later releases them. The constructor looks up every id under the row's root view and casts
 * it to the field's type. unbind gives the holder back by nulling the same fields. The two lists
 * must stay in step, so a field added to one must be added to the other. unbind may run only once
 * per binding.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.RichText;

import garvidor.companyapp.training.R;

/**
 * Binds the views of Adapter_Single_Channel.ViewHolderVoice and clears them again in unbind.
 */
public class Adapter_Single_Channel$ViewHolderVoice_ViewBinding implements Unbinder {
  /**
   * The holder being bound. The constructor sets it and unbind clears it, so a null here means the
   * bindings are already gone.
   */
  private Adapter_Single_Channel.ViewHolderVoice target;

  @UiThread
  public Adapter_Single_Channel$ViewHolderVoice_ViewBinding(final Adapter_Single_Channel.ViewHolderVoice target, View source) {
    this.target = target;

    // Each lookup searches the view tree of source for the id. If the layout has no such view, or
    // the view is not of the given class, Butter Knife throws, and the string names the field in
    // the message. A layout change therefore shows up when the row is created, not later as a
    // null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", CustomTextView.class);
    target.tvTime_File = Utils.findRequiredViewAsType(source, R.id.tvTime_File, "field 'tvTime_File'", CustomTextView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tvView, "field 'tvView'", CustomTextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", CustomTextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // view is kept as a plain View, so no cast is done and a view of any type with this id fits.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.rl_like = Utils.findRequiredViewAsType(source, R.id.rl_like, "field 'rl_like'", RelativeLayout.class);
    target.rl_dislike = Utils.findRequiredViewAsType(source, R.id.rl_dislike, "field 'rl_dislike'", RelativeLayout.class);
    target.progress_like = Utils.findRequiredViewAsType(source, R.id.progress_like, "field 'progress_like'", AVLoadingIndicatorView.class);
    target.progress_dislike = Utils.findRequiredViewAsType(source, R.id.progress_dislike, "field 'progress_dislike'", AVLoadingIndicatorView.class);
    // Despite its prefix, rl_show_comment must be a CustomTextView in the layout, or binding
    // fails.
    target.rl_show_comment = Utils.findRequiredViewAsType(source, R.id.rl_show_comment, "field 'rl_show_comment'", CustomTextView.class);
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    target.iv_like_green = Utils.findRequiredViewAsType(source, R.id.iv_like_green, "field 'iv_like_green'", ImageView.class);
    target.iv_dislike_red = Utils.findRequiredViewAsType(source, R.id.iv_dislike_red, "field 'iv_dislike_red'", ImageView.class);
    target.iv_dislike = Utils.findRequiredViewAsType(source, R.id.iv_dislike, "field 'iv_dislike'", ImageView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", CustomTextView.class);
    target.tv_dislike = Utils.findRequiredViewAsType(source, R.id.tv_dislike, "field 'tv_dislike'", CustomTextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", CardView.class);
    // rl_comment is looked up under cl_show_comment, not under an id of its own name. Renaming
    // either the field or the layout id must keep this pair matched.
    target.rl_comment = Utils.findRequiredViewAsType(source, R.id.cl_show_comment, "field 'rl_comment'", ConstraintLayout.class);
    target.llvote = Utils.findRequiredViewAsType(source, R.id.llvote, "field 'llvote'", ConstraintLayout.class);
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.ivDownload, "field 'ivDownload'", ImageView.class);
    target.rlDl = Utils.findRequiredViewAsType(source, R.id.rlDl, "field 'rlDl'", RelativeLayout.class);
    target.llClickDownload = Utils.findRequiredViewAsType(source, R.id.llClickDownload, "field 'llClickDownload'", ConstraintLayout.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", RichText.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Single_Channel.ViewHolderVoice target = this.target;
    // A second unbind fails loudly instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so after this call the binding keeps
    // nothing of the holder alive.
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvTime_File = null;
    target.tvView = null;
    target.tvSize = null;
    target.rv_list = null;
    target.view = null;
    target.rl_like = null;
    target.rl_dislike = null;
    target.progress_like = null;
    target.progress_dislike = null;
    target.rl_show_comment = null;
    target.iv_like = null;
    target.iv_like_green = null;
    target.iv_dislike_red = null;
    target.iv_dislike = null;
    target.tv_like = null;
    target.tv_dislike = null;
    target.rlItem = null;
    target.rl_comment = null;
    target.llvote = null;
    target.ivDownload = null;
    target.rlDl = null;
    target.llClickDownload = null;
    target.tv_desc = null;
    target.ivPlay = null;
  }
}
