/*
 * Forwards a debounced click to clicktvAll_tryconnection on the held activity;
 * Act_User_Favorite_ViewBinding attaches it to the tvRetry view.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Act_User_Favorite_ViewBinding$3 extends DebouncingOnClickListener {
  public final Act_User_Favorite target;

  @Override
  public void doClick(View view) {
    target.clicktvAll_tryconnection();
  }

  public Act_User_Favorite_ViewBinding$3(Act_User_Favorite target) {
    super();
    this.target = target;
  }
}
