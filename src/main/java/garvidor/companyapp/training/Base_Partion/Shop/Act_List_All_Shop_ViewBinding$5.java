/*
 * Click listener for the iv_back view: each debounced click calls the held activity's Back method,
 * and the clicked view argument is ignored.
 */
package garvidor.companyapp.training.Base_Partion.Shop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Act_List_All_Shop_ViewBinding$5 extends DebouncingOnClickListener {

  public final Act_List_All_Shop val$target;

  public Act_List_All_Shop_ViewBinding$5(Act_List_All_Shop act_List_All_Shop) {
    this.val$target = act_List_All_Shop;
  }

  @Override
  public void doClick(View p0) {
    this.val$target.Back();
  }
}
