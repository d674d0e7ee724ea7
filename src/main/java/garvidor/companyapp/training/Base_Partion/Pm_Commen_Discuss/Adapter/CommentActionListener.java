/*
 * Routes a click on a control that has no item position to one of three Adapter_Comment actions.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.view.View;

public final class CommentActionListener implements View.OnClickListener {
    // Selects which adapter action this listener triggers.
    public final int type;
    public final Adapter_Comment adapter;

    public CommentActionListener(Adapter_Comment adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // 0 calls onLoginClick and 1 calls onCancelClick. Any other value, such as 2, opens
        // showdialog.
        switch (this.type) {
            case 0:
                this.adapter.onLoginClick(view);
                return;
            case 1:
                this.adapter.onCancelClick(view);
                return;
            default:
                this.adapter.showdialog();
                return;
        }
    }
}
