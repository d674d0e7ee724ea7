package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.content.DialogInterface;

/**
 * Dialog button listener that cancels the download through the adapter held by the task.
 */
class DownloadCancelListener implements DialogInterface.OnClickListener {
    private Adapter_List_File_New.DownloadFileAsync task;

    public DownloadCancelListener(Adapter_List_File_New.DownloadFileAsync task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reaches the adapter through the task's field, so task must be non-null when the button
        // is clicked.
        task.adapter.cancel_asyntask();
    }
}
