/*
 * Binds the nine views of an Adapter_Answer row holder from its inflated layout, and clears them
 * again later. The constructor looks up each view by id in source and assigns it to the holder's
 * matching field; unbind reverses that exactly once.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_Answer$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_Answer.ItemViewHolder target;

  @UiThread
  public Adapter_Answer$ItemViewHolder_ViewBinding(Adapter_Answer.ItemViewHolder target,
      View source) {
    // Kept so that unbind can reach the same holder. It is nulled there to mark the binding as
    // spent.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source and names the field in the
    // message, so the layout must contain every id listed here.
    target.iv_admin = Utils.findRequiredViewAsType(source, R.id.iv_admin, "field 'iv_admin'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_play_video = Utils.findRequiredViewAsType(source, R.id.tv_play_video, "field 'tv_play_video'", TextView.class);
    target.cl_play_video = Utils.findRequiredViewAsType(source, R.id.cl_play_video, "field 'cl_play_video'", ConstraintLayout.class);
    target.tv_play_voice = Utils.findRequiredViewAsType(source, R.id.tv_play_voice, "field 'tv_play_voice'", TextView.class);
    target.cl_play_voice = Utils.findRequiredViewAsType(source, R.id.cl_play_voice, "field 'cl_play_voice'", ConstraintLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_show_image = Utils.findRequiredViewAsType(source, R.id.tv_show_image, "field 'tv_show_image'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Answer.ItemViewHolder target = this.target;
    // A second call throws, because target is nulled before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_admin = null;
    target.tv_name = null;
    target.tv_date = null;
    target.tv_play_video = null;
    target.cl_play_video = null;
    target.tv_play_voice = null;
    target.cl_play_voice = null;
    target.tv_content = null;
    target.tv_show_image = null;
  }
}
