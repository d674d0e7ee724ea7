/*
 * Routes a click on one course-list row to one of two adapter handlers, passing the row position
 * and view holder fixed at construction, with mode choosing which handler runs.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.view.View;

public final class CourseListClickListener implements View.OnClickListener {

    // Selects which adapter handler runs: 0 for the item click, anything else for the download click.
    public final int mode;
    public final Adapter_List_File_New adapter;
    public final Adapter_List_File_New.ViewHolderPayedOrFree holder;
    /**
     * Captured once and passed unchanged, so handlers see the row's position from when the
     * listener was built, not at click time.
     */
    public final int position;

    public CourseListClickListener(Adapter_List_File_New adapter, int position, Adapter_List_File_New.ViewHolderPayedOrFree viewHolderPayedOrFree, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
        this.holder = viewHolderPayedOrFree;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.adapter.onPayedItemClickImpl(this.position, this.holder, view);
                return;
            // Any nonzero mode, such as 1 or -1, lands here.
            default:
                this.adapter.onPayedDownloadClickImpl(this.position, this.holder, view);
                return;
        }
    }
}
