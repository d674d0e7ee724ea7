/*
 * Click listener for the back image view that forwards each debounced click to Act_PlayFile.close,
 * passing along the clicked view.
 */
package garvidor.companyapp.training.Base_Partion.PlayFile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Act_PlayFile_ViewBinding$2 extends DebouncingOnClickListener {
  public final Act_PlayFile target;

  public Act_PlayFile_ViewBinding$2(Act_PlayFile target) {
    super();
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.close(p0);
  }
}
