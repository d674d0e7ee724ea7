/*
 * Debounced click listener on the add-conversation view. Each accepted click calls
 * Act_Forum.tv_add_conversation to open the type selection screen.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Act_Forum_ViewBinding$3 extends DebouncingOnClickListener {
    public final Act_Forum target;

    public Act_Forum_ViewBinding$3(Act_Forum target) {
        super();
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.tv_add_conversation();
    }
}
