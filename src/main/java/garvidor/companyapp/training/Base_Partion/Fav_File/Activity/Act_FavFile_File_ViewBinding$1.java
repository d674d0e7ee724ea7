/*
 * Debounced listener on iv_back that passes each accepted tap to Act_FavFile_File.ivBack, which
 * closes the screen with the scale animation.
 */
package garvidor.companyapp.training.Base_Partion.Fav_File.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Act_FavFile_File_ViewBinding$1 extends DebouncingOnClickListener {
  public final Act_FavFile_File target;

  public Act_FavFile_File_ViewBinding$1(Act_FavFile_File act_FavFile_File) {
    super();
    this.target = act_FavFile_File;
  }

  @Override
  public void doClick(View view) {
    this.target.ivBack();
  }
}
