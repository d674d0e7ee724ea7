/*
 * Binds the Dialog_Codeoff layout to that class's view fields and click methods. The constructor
 * finds each view under a source view, stores it in the target's fields and attaches the three
 * click listeners. unbind reverses this by clearing the fields and detaching the listeners. The
 * listener views are also held here because iv_exit has no field on the target, and unbind must
 * reach every view it gave a listener.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

public class Dialog_Codeoff_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind clears it and checks it to reject a second call.
   */
  private Dialog_Codeoff target;

  private View tvNextView;

  private View tvOkOffView;

  private View ivExitView;

  @UiThread
  public Dialog_Codeoff_ViewBinding(Dialog_Codeoff target) {
    // The window's decor view is the search root, so the dialog's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Codeoff_ViewBinding(final Dialog_Codeoff target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception that names the field when the id is missing from
    // the layout, so dropping one of these ids fails at binding time.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // tvNext needs both a field and a listener, so the view is found once, cast for the field and
    // kept in tvNextView for unbind.
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'tvNext'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new Dialog_Codeoff_ViewBinding$1(target));
    target.tvPersentOff = Utils.findRequiredViewAsType(source, R.id.tvPersentOff, "field 'tvPersentOff'", TextView.class);
    target.tvPriceOff = Utils.findRequiredViewAsType(source, R.id.tvPriceOff, "field 'tvPriceOff'", TextView.class);
    target.pb_payment = Utils.findRequiredViewAsType(source, R.id.pb_payment, "field 'pb_payment'", AVLoadingIndicatorView.class);
    target.edtOff = Utils.findRequiredViewAsType(source, R.id.edtOff, "field 'edtOff'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvOkOff, "field 'tvOkOff' and method 'tvOkOff'");
    target.tvOkOff = Utils.castView(view, R.id.tvOkOff, "field 'tvOkOff'", TextView.class);
    tvOkOffView = view;
    view.setOnClickListener(new Dialog_Codeoff_ViewBinding$2(target));
    target.pb_do = Utils.findRequiredViewAsType(source, R.id.pb_do, "field 'pb_do'", AVLoadingIndicatorView.class);
    target.ivTopImage = Utils.findRequiredView(source, R.id.ivTopImage, "field 'ivTopImage'");
    target.rlBoxDiscount = Utils.findRequiredView(source, R.id.rlBoxDiscount, "field 'rlBoxDiscount'");
    target.tv_discount = Utils.findRequiredView(source, R.id.tv_discount, "field 'tv_discount'");
    // iv_exit is bound only for its click method, so ivExitView is the only reference to it in
    // this class.
    view = Utils.findRequiredView(source, R.id.iv_exit, "method 'iv_exit'");
    ivExitView = view;
    view.setOnClickListener(new Dialog_Codeoff_ViewBinding$3(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Codeoff target = this.target;
    // Calling unbind again throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.tvPrice = null;
    target.tvNext = null;
    target.tvPersentOff = null;
    target.tvPriceOff = null;
    target.pb_payment = null;
    target.edtOff = null;
    target.tvOkOff = null;
    target.pb_do = null;
    target.ivTopImage = null;
    target.rlBoxDiscount = null;
    target.tv_discount = null;

    // Removing the listeners drops the views' references to the listener objects, which hold the
    // target.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvOkOffView.setOnClickListener(null);
    tvOkOffView = null;
    ivExitView.setOnClickListener(null);
    ivExitView = null;
  }
}
