/*
 * Routes a click that has no item position to one of three Adapter_Discuss actions.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.view.View;

public final class DiscussActionListener implements View.OnClickListener {
    // Selects which adapter action this listener triggers.
    public final int type;
    public final Adapter_Discuss adapter;

    public DiscussActionListener(Adapter_Discuss adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The order differs from CommentActionListener: here 0 calls onCancelClick, 1 calls
        // onLoginClick, and any other value calls showdialogin.
        switch (this.type) {
            case 0:
                this.adapter.onCancelClick(view);
                return;
            case 1:
                this.adapter.onLoginClick(view);
                return;
            default:
                this.adapter.showdialogin();
                return;
        }
    }
}
