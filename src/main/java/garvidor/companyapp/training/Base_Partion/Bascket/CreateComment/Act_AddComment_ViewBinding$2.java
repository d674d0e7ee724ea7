/*
 * Debounced click listener on the back view. It calls Act_AddComment.iv_back, which closes the
 * screen with a scale animation.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateComment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Act_AddComment_ViewBinding$2 extends DebouncingOnClickListener {
  public final Act_AddComment target;

  public Act_AddComment_ViewBinding$2(Act_AddComment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.iv_back();
  }
}
