/*
 * Looks up the views of a Dialog_Codeoffe_wallet by id inside a source view, stores them in the
 * dialog's fields, and routes clicks on tvNext, tvOkOff and iv_exit to the dialog's methods of the
 * same names. The three clickable views are also kept here so that unbind can detach their
 * listeners. unbind may run only once, and after it the dialog's bound fields are null.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

public class Dialog_Codeoffe_wallet_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as cleared, which is what the guard in
   * unbind checks.
   */
  private Dialog_Codeoffe_wallet target;

  /**
   * Kept only so unbind can remove the click listener. The dialog reaches this view through its
   * own tvNext field.
   */
  private View tvNextView;

  private View tvOkOffView;

  private View ivExitView;

  @UiThread
  public Dialog_Codeoffe_wallet_ViewBinding(Dialog_Codeoffe_wallet target) {
    // Searches the dialog's whole window by using its decor view as the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Codeoffe_wallet_ViewBinding(final Dialog_Codeoffe_wallet target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted description in the message, if the id is absent
    // from source. The layout must therefore contain every id used here.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'tvNext'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // Debounced listener: a second tap that arrives in quick succession is dropped, so one double
    // tap does not call tvNext twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvNext(p0);
      }
    });
    target.tvPersentOff = Utils.findRequiredViewAsType(source, R.id.tvPersentOff, "field 'tvPersentOff'", TextView.class);
    target.tvPriceOff = Utils.findRequiredViewAsType(source, R.id.tvPriceOff, "field 'tvPriceOff'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.pb_payment = Utils.findRequiredViewAsType(source, R.id.pb_payment, "field 'pb_payment'", AVLoadingIndicatorView.class);
    target.edtOff = Utils.findRequiredViewAsType(source, R.id.edtOff, "field 'edtOff'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvOkOff, "field 'tvOkOff' and method 'tvOkOff'");
    target.tvOkOff = Utils.castView(view, R.id.tvOkOff, "field 'tvOkOff'", TextView.class);
    tvOkOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvOkOff(p0);
      }
    });
    target.pb_do = Utils.findRequiredViewAsType(source, R.id.pb_do, "field 'pb_do'", AVLoadingIndicatorView.class);
    target.ivTopImage = Utils.findRequiredView(source, R.id.ivTopImage, "field 'ivTopImage'");
    target.rlBoxDiscount = Utils.findRequiredView(source, R.id.rlBoxDiscount, "field 'rlBoxDiscount'");
    target.tv_discount = Utils.findRequiredView(source, R.id.tv_discount, "field 'tv_discount'");
    // For iv_exit only a click handler is bound. No field on the dialog receives this view.
    view = Utils.findRequiredView(source, R.id.iv_exit, "method 'iv_exit'");
    ivExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_exit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Codeoffe_wallet target = this.target;
    // A second unbind fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.tvPrice = null;
    target.tvNext = null;
    target.tvPersentOff = null;
    target.tvPriceOff = null;
    target.llMain = null;
    target.pb_payment = null;
    target.edtOff = null;
    target.tvOkOff = null;
    target.pb_do = null;
    target.ivTopImage = null;
    target.rlBoxDiscount = null;
    target.tv_discount = null;

    // Removing the listeners drops the views' references to the anonymous classes, which capture
    // the dialog.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvOkOffView.setOnClickListener(null);
    tvOkOffView = null;
    ivExitView.setOnClickListener(null);
    ivExitView = null;
  }
}
