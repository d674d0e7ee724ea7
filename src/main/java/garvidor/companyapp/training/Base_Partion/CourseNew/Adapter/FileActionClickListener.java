package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.view.View;

/**
 * Click listener forwarding the clicked view to one of three adapter handlers.
 *
 * <p>Discriminator: {@code action}
 * <ul>
 *   <li>0 — onDeleteCancel</li>
 *   <li>1 — onLoginClick</li>
 *   <li>other — onStopServiceCancel</li>
 * </ul>
 */
public final class FileActionClickListener implements View.OnClickListener {
    /**
     * Only the clicked view is forwarded; no position is captured, so these handlers act on
     * adapter-wide state.
     */
    private final Adapter_List_File_New adapter;
    private final int action;

    public FileActionClickListener(Adapter_List_File_New adapter, int action) {
        this.adapter = adapter;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Any value other than 0 or 1 goes to onStopServiceCancel.
        switch (action) {
            case 0: adapter.onDeleteCancelImpl(v); break;
            case 1: adapter.onLoginClickImpl(v); break;
            default: Adapter_List_File_New.onStopServiceCancelImpl(adapter, v);
        }
    }
}
