/*
 * Defines the callbacks that the forum create presenter uses to report message and upload results,
 * failures and wait states to the screen.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;

public interface ForumCreateView {
    void Response(Ser_Message_Store ser_store_message);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Message_Store ser_store_message);

    void showWait();

    void removeWait();

    /**
     * Receives the upload percentage that ProgressRequestBody reports through the presenter.
     */
    void showWait_percent(int percentage);

    void showWait_upload();

    void removeWait_upload();

    void onFinish();

    void Upload_Message(Ser_Upload_File ser_upload_file);

    void onFailure_upload(String appErrorMessage);

    void onServerFailure_upload(Ser_Upload_File ser_upload_file);
}
