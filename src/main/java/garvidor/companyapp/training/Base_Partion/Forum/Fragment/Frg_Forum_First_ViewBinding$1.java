/*
 * Click listener that forwards a click on the add-question text to the fragment's
 * tv_add_conversation through ButterKnife's debouncing base class.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Frg_Forum_First_ViewBinding$1 extends DebouncingOnClickListener {
  final Frg_Forum_First target;

  Frg_Forum_First_ViewBinding$1(Frg_Forum_First target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    this.target.tv_add_conversation();
  }
}
