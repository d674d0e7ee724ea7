/*
 * Debounced click listener for the back view: each click that passes the base class's repeat
 * filter calls target.back, which finishes the two-page profile activity.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Act_Profile_with_fragment_no_discuss_ViewBinding$1 extends DebouncingOnClickListener {
  public Act_Profile_with_fragment_no_discuss_ViewBinding$1(Act_Profile_with_fragment_no_discuss target) {
    this.target = target;
  }

  public final Act_Profile_with_fragment_no_discuss target;

  @Override
  public void doClick(View p0) {
    target.back(p0);
  }
}
