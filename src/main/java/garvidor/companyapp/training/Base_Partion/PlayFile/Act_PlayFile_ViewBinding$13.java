/*
 * Click listener for the second preview button that forwards debounced clicks to the same
 * Act_PlayFile.onClickPreview handler, passing along the clicked view.
 */
package garvidor.companyapp.training.Base_Partion.PlayFile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Act_PlayFile_ViewBinding$13 extends DebouncingOnClickListener {
  public final Act_PlayFile target;

  public Act_PlayFile_ViewBinding$13(Act_PlayFile target) {
    super();
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickPreview(p0);
  }
}
