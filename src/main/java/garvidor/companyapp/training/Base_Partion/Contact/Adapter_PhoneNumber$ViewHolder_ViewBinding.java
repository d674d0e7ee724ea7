/*
 * Sets the holder's tv_phoneNumber from the row layout, failing at bind time if the id is missing
 * or is not a TextView. unbind clears it again and may run only once.
 */
package garvidor.companyapp.training.Base_Partion.Contact;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds the phone number row's text view.
 */
public class Adapter_PhoneNumber$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_PhoneNumber.ViewHolder target;

  @UiThread
  public Adapter_PhoneNumber$ViewHolder_ViewBinding(Adapter_PhoneNumber.ViewHolder target, View source) {
    this.target = target;

    target.tv_phoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phoneNumber, "field 'tv_phoneNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_PhoneNumber.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes a second unbind throw.
    this.target = null;

    target.tv_phoneNumber = null;
  }
}
