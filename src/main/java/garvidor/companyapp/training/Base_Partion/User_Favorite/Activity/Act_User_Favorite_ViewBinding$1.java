/*
 * Forwards a debounced click to back on the held activity; Act_User_Favorite_ViewBinding attaches
 * it to the iv_back view.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Act_User_Favorite_ViewBinding$1 extends DebouncingOnClickListener {
  public final Act_User_Favorite target;

  @Override
  public void doClick(View view) {
    target.back();
  }

  public Act_User_Favorite_ViewBinding$1(Act_User_Favorite target) {
    super();
    this.target = target;
  }
}
