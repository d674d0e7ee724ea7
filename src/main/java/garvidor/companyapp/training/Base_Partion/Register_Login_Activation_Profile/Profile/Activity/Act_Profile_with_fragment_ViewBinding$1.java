/*
 * Click listener for the back view: the debouncing base class filters rapid repeat clicks, and
 * doClick passes each accepted click to target.back, which finishes the activity.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Act_Profile_with_fragment_ViewBinding$1 extends DebouncingOnClickListener {
  public Act_Profile_with_fragment_ViewBinding$1(Act_Profile_with_fragment target) {
    this.target = target;
  }

  public final Act_Profile_with_fragment target;

  @Override
  public void doClick(View p0) {
    target.back(p0);
  }
}
