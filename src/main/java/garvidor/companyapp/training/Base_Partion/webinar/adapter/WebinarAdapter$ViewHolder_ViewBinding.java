/*
 * Connects the seven view fields of a WebinarAdapter.ViewHolder to the widgets inside one row
 * view, and later clears them. The constructor looks up each id in the source view, casts it to
 * the field's type, and keeps the holder. unbind sets every field and the stored holder to null,
 * so it can run only once per binding.
 */
package garvidor.companyapp.training.Base_Partion.webinar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class WebinarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WebinarAdapter.ViewHolder target;

  @UiThread
  public WebinarAdapter$ViewHolder_ViewBinding(WebinarAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field if the id is missing from
    // the layout or belongs to another view class, so every layout used with this holder must
    // contain all seven ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tvTeacher, "field 'tvTeacher'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.cvItem = Utils.findRequiredViewAsType(source, R.id.cvItem, "field 'cvItem'", CardView.class);
    target.iv_file = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'iv_file'", ImageView.class);
    target.llRezerve = Utils.findRequiredViewAsType(source, R.id.llRezerve, "field 'llRezerve'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebinarAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws here, which allows exactly one unbind per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTeacher = null;
    target.tvStatus = null;
    target.tvType = null;
    target.cvItem = null;
    target.iv_file = null;
    target.llRezerve = null;
  }
}
