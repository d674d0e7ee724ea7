package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.content.DialogInterface;

/**
 * Dialog button listener that cancels the given download task.
 */
class DownloadCancelListener implements DialogInterface.OnClickListener {
    private Adapter_List_File_New.DownloadFileAsync task;

    public DownloadCancelListener(Adapter_List_File_New.DownloadFileAsync task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // task must be non-null when the button is clicked.
        task.cancel(true);
    }
}
