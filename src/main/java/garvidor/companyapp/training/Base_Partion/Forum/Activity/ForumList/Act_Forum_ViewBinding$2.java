/*
 * Debounced click listener on the back icon. Each accepted click calls Act_Forum.back, which
 * finishes the activity.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Act_Forum_ViewBinding$2 extends DebouncingOnClickListener {
    public final Act_Forum target;

    public Act_Forum_ViewBinding$2(Act_Forum target) {
        super();
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.back();
    }
}
