/*
 * Click listener that forwards an accepted tap to Act_FavFile_Course.ivBack.
 * DebouncingOnClickListener drops further clicks until its re-enable runs on the main thread.
 */
package garvidor.companyapp.training.Base_Partion.Fav_File.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Act_FavFile_Course_ViewBinding$1 extends DebouncingOnClickListener {
  public final Act_FavFile_Course target;

  public Act_FavFile_Course_ViewBinding$1(Act_FavFile_Course act_FavFile_Course) {
    super();
    this.target = act_FavFile_Course;
  }

  @Override
  public void doClick(View view) {
    this.target.ivBack();
  }
}
