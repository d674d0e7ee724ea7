/*
 * Debounced click listener on the category icon. Each accepted click calls Act_Forum.iv_category,
 * which opens or closes the right-hand drawer.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Act_Forum_ViewBinding$1 extends DebouncingOnClickListener {
    public final Act_Forum target;

    public Act_Forum_ViewBinding$1(Act_Forum target) {
        super();
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.iv_category();
    }
}
