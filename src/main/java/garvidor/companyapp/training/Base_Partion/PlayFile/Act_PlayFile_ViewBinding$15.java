/*
 * Click listener for the forward button that calls Act_PlayFile.ivPlayeFile_forward on each
 * debounced click; that handler takes no argument, so the clicked view is dropped.
 */
package garvidor.companyapp.training.Base_Partion.PlayFile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Act_PlayFile_ViewBinding$15 extends DebouncingOnClickListener {
  public final Act_PlayFile target;

  public Act_PlayFile_ViewBinding$15(Act_PlayFile target) {
    super();
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.ivPlayeFile_forward();
  }
}
