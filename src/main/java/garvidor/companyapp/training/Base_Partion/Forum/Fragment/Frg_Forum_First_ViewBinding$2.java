/*
 * Click listener for the tvAll_tryconnection control; it passes the clicked view to the fragment's
 * tvAll_tryconnection, which reopens the guard and reloads.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Frg_Forum_First_ViewBinding$2 extends DebouncingOnClickListener {
  final Frg_Forum_First target;

  Frg_Forum_First_ViewBinding$2(Frg_Forum_First target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    this.target.tvAll_tryconnection(p0);
  }
}
