/*
 * Callbacks the upload presenter uses for a screen that sends a message and may upload a file
 * first. One set of callbacks covers creating the message and another covers the upload, including
 * percentage progress.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;

public interface UploadMessageView {

    void Create_Message(Ser_Message_Store response);

    void onServerFailure(Ser_Message_Store response);

    void onFailure(String appErrorMessage);

    void showWait();

    void removeWait();

    /**
     * Delivers the upload result, whose file uuid the screen then sends along with the message.
     */
    void Upload_Message(Ser_Upload_File response);

    void onServerFailure_upload(Ser_Upload_File response);

    void onFailure_upload(String appErrorMessage);

    void showWait_upload();

    void removeWait_upload();

    void showWait_percent(int percentage);

    /**
     * Called when the upload body has been written; screens without an upload keep the default.
     */
    default void onFinish() {
    }
}
