/*
 * Debounced click listener on the submit view. It forwards the click to Act_AddComment.tv_submit,
 * which checks the text and sends the comment.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateComment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Act_AddComment_ViewBinding$1 extends DebouncingOnClickListener {
  public final Act_AddComment target;

  public Act_AddComment_ViewBinding$1(Act_AddComment target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.tv_submit();
  }
}
