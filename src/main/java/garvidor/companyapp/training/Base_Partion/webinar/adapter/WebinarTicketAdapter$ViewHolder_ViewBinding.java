/*
 * Connects the three TextView fields of a WebinarTicketAdapter.ViewHolder to the widgets of one
 * ticket row. unbind sets them and the stored holder to null, and a second unbind throws.
 */
package garvidor.companyapp.training.Base_Partion.webinar.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class WebinarTicketAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WebinarTicketAdapter.ViewHolder target;

  @UiThread
  public WebinarTicketAdapter$ViewHolder_ViewBinding(WebinarTicketAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the layout lacks the id or the
    // view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tvBtn, "field 'tvBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebinarTicketAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPrice = null;
    target.tvBtn = null;
  }
}
