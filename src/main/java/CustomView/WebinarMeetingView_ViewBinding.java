/*
 * Binding object for WebinarMeetingView that fills its four view fields from a source view and
 * sets them back to null on unbind.
 */
package CustomView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class WebinarMeetingView_ViewBinding implements Unbinder {
  private WebinarMeetingView target;

  @UiThread
  public WebinarMeetingView_ViewBinding(WebinarMeetingView target) {
    // The view itself serves as the source searched for its children.
    this(target, target);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebinarMeetingView target = this.target;
    // Guards against a second unbind, which throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvTime = null;
    target.ivIcon = null;
  }

  @UiThread
  public WebinarMeetingView_ViewBinding(WebinarMeetingView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the found view is not of the requested type, so
    // construction fails at once.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
  }
}
