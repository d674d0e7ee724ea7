/*
 * Connects the seven view fields of a WebinarSuggestionAdapter.ViewHolder to the widgets inside
 * one suggestion row, and later clears them. The constructor finds each id in the source view,
 * casts it to the field's type, and keeps the holder. unbind sets every field and the holder to
 * null, so each binding can be cleared only once.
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

public class WebinarSuggestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WebinarSuggestionAdapter.ViewHolder target;

  @UiThread
  public WebinarSuggestionAdapter$ViewHolder_ViewBinding(WebinarSuggestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing from the inflated
    // layout or has another view class, so item_webinar_suggestion must contain all seven ids with
    // matching types.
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
    WebinarSuggestionAdapter.ViewHolder target = this.target;
    // target is null after the first unbind, so calling unbind again throws instead of passing
    // silently.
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
