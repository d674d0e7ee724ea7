/*
 * Composes a question or a comment and can attach one file of the kind named by the "type" extra:
 * text, image, video or voice. On submit the text is checked first. If the chosen file has no
 * file_uuid yet, UploadMessagePresenter uploads it, and Upload_Message then sends the message with
 * that uuid through callRequest. Create_Message closes the screen when the message is stored.
 * uploadingFile is set by showWait_upload and cleared by removeWait_upload or cancelUpload, and it
 * controls whether the user can pick a file, submit or leave. The picked source is kept in either
 * uriFile or myUriVoice, never both.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Act_Record_Voice_New;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Ok;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Sends a new question (type_product 2 or 4) or comment (type_product 1) with an optional image,
 * video or voice file. The file is uploaded first; its file_uuid then goes with the message.
 */
public class Act_UploadMessage extends BaseActivity implements UploadMessageView, UnauthorizedView {

    @BindView(R.id.tv_progress_percentage)
    TextView tv_progress_percentage;
    @BindView(R.id.tv_title)
    TextView tv_title_toolbar;
    @BindView(R.id.iv_media_question)
    ImageView iv_media;
    @BindView(R.id.tv_warn_upload_file_question)
    TextView tv_warn_upload;
    @BindView(R.id.et_description_upload_question)
    EditText et_description;
    @BindView(R.id.clRoot)
    ConstraintLayout clRoot;
    @BindView(R.id.cl_file)
    ConstraintLayout cl_file;
    @BindView(R.id.rl_upload)
    RelativeLayout rl_upload;
    @BindView(R.id.rlBgUpload)
    RelativeLayout rlBgUpload;
    @BindView(R.id.pv_uploadImage)
    ProgressView pv_uploadImage;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_size_file)
    TextView tv_size_file;
    @BindView(R.id.delete_file)
    TextView delete_file;
    @BindView(R.id.AVLoading)
    AVLoadingIndicatorView AVLoading;
    @BindView(R.id.progressView_horizontal)
    ProgressBar progressView_horizontal;
    @BindView(R.id.sw_public_private)
    Switch sw_public;
    @BindView(R.id.ct_public_private)
    ConstraintLayout ct_public_private;

    public RetrofitApiInterface retrofitApi;
    private UploadMessagePresenter uploadMessagePresenter;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    private Dialog_Custom Dialog_CustomeInst;

    /**
     * Request codes that tell onActivityResult whether the result came from the file chooser or
     * the voice recorder.
     */
    private final static int FILE_SELECT_CODE = 0;
    private final static int FILE_voice = 5;

    /**
     * type defaults to "text", which hides the attachment panel. file_uuid stays empty until an
     * upload succeeds and is cleared whenever the selection changes.
     */
    private String type = "text", product_uuid, webinar_uuid, messageTitle_uuid, file_uuid = "", description;
    private int type_product;
    /**
     * Size of the selected file in bytes, checked against the upload limit.
     */
    private long sizeFile = 0;
    private Uri uriFile = null, myUriVoice = null;
    /**
     * True from showWait_upload until removeWait_upload or cancelUpload.
     */
    private boolean uploadingFile;
    /**
     * Original label of the delete button. resetUploadView uses it to restore the label after
     * showWait_upload changed it to the cancel text.
     */
    private CharSequence deleteFileText;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_question);
        ButterKnife.bind(this);
        // Read before any upload can change the label.
        deleteFileText = delete_file.getText();
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_upload_question(this);
        uploadMessagePresenter = new UploadMessagePresenter(retrofitApi, this, this);

        if (getIntent().getStringExtra("type") != null)
            type = getIntent().getStringExtra("type");
        product_uuid = getIntent().getStringExtra("product_uuid");
        webinar_uuid = getIntent().getStringExtra("webinar_uuid");
        messageTitle_uuid = getIntent().getStringExtra("messageTitle_uuid");
        // Defaults to 2 when the extra is missing. A value of 1 means a comment, which gets its
        // own title and has the public switch hidden.
        type_product = getIntent().getIntExtra("type_product", 2);

        if (type_product == 1) {
            tv_title_toolbar.setText(R.string.insertcomment);
            ct_public_private.setVisibility(View.GONE);
        } else {
            tv_title_toolbar.setText(R.string.question);
        }
        if (type.equals("text")) {
            cl_file.setVisibility(View.GONE);
        } else {
            tv_warn_upload.setText("فایل مورد نظر خود را آپلود نمایید");
            // The limit is kept in units of 1000 bytes and shown divided by 1000 as megabytes, so
            // 20000 is shown as 20.
            tv_size_file.setHint("حداکثر حجم فایل انتخابی : " + sharedPreference.get_max_size_upload() / 1000 + " مگابایت");
        }
        // Sends the system back button through iv_back, so leaving during an upload also asks for
        // confirmation.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                iv_back();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void iv_back() {
        // During an upload the cancel dialog opens with close=true, and confirming it both cancels
        // the upload and finishes the screen.
        if (uploadingFile) {
            dialogCancelUpload(true);
        } else {
            finish();
            overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        }
    }

    @OnClick(R.id.cl_file)
    public void IvClicked() {
        if (uploadingFile) {
            Toast.makeText(contInst, "در حال آپلود . منتظر بمانید", Toast.LENGTH_SHORT).show();
        } else if (type.equals("voice")) {
            startActivityForResult(new Intent(contInst, Act_Record_Voice_New.class), FILE_voice);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            // Any attachment type other than voice or image is requested as video/mp4.
            intent.setType(type.equals("image") ? "image/*" : "video/mp4");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(Intent.createChooser(intent, "فایلی را انتخاب کنید"), FILE_SELECT_CODE);
            } catch (android.content.ActivityNotFoundException ex) {
                Snackbar.make(clRoot, "لطفا یک نرم افزار مدیریت فایل نصب کنید.", Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.delete_file)
    public void onClickdelete_file(View view) {
        if (uploadingFile) {
            dialogCancelUpload(false);
        } else {
            deleteFile();
        }
    }

    @OnClick(R.id.ivCancel_upload)
    public void onClickIvCancel_upload(View view) {
        dialogCancelUpload(false);
    }

    @OnClick(R.id.tv_submit)
    public void rlSubmit() {
        // Kept in a field because callRequest may run later from Upload_Message.
        description = et_description.getText().toString();
        // Text shorter than 3 characters after trimming is rejected.
        if (description.trim().length() < 3) {
            Toast.makeText(contInst, "لطفا متن را بررسی کنید", Toast.LENGTH_SHORT).show();
        } else if (!Global.NetworkConnection(contInst)) {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        } else if (type.equals("text") || !file_uuid.isEmpty()) {
            callRequest();
        } else if (uploadingFile) {
            Toast.makeText(contInst, "در حال آپلود . منتظر بمانید", Toast.LENGTH_SHORT).show();
        } else if (uriFile != null) {
            // Only one of uriFile and myUriVoice is ever set. When the upload succeeds,
            // Upload_Message continues with callRequest.
            uploadMessagePresenter.uploadFile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uriFile, type, "message", 0);
        } else if (myUriVoice != null) {
            uploadMessagePresenter.uploadFile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), myUriVoice, "voice", "message", 0);
        } else {
            Toast.makeText(contInst, "فایل مورد نظر خود را انتخاب نمایید", Toast.LENGTH_SHORT).show();
        }
    }

    private void callRequest() {
        // Comments are always public, while questions follow the switch. Example: type_product 2
        // with the switch off gives 0.
        int is_public = (type_product == 1 || sw_public.isChecked()) ? 1 : 0;
        uploadMessagePresenter.Create_Message(sharedPreference.get_uuid(), sharedPreference.get_api_token(),
                description, "", file_uuid, product_uuid, webinar_uuid, "", messageTitle_uuid,
                is_public, type_product, "", 0);
    }

    /**
     * Clears both sources and the uuid, so the next submit needs a new pick.
     */
    private void deleteFile() {
        uriFile = null;
        myUriVoice = null;
        file_uuid = "";
        delete_file.setVisibility(View.GONE);
        tv_size_file.setVisibility(View.VISIBLE);
        tv_warn_upload.setText("فایل مورد نظر خود را آپلود نمایید");
        iv_media.setImageDrawable(getResources().getDrawable(R.drawable.ic_upload_file_gray_42dp));
        cl_file.setBackground(getResources().getDrawable(R.drawable.shape_border_dashline));
    }

    /**
     * Calls the presenter's onDestroy, clears the upload flag, restores the picker view, and then
     * drops the selection through deleteFile.
     */
    private void cancelUpload() {
        uploadMessagePresenter.onDestroy();
        uploadingFile = false;
        progressView_horizontal.setVisibility(View.GONE);
        tv_progress_percentage.setVisibility(View.GONE);
        iv_media.setVisibility(View.VISIBLE);
        tv_warn_upload.setVisibility(View.VISIBLE);
        deleteFile();
    }

    /**
     * With close=true, coming from back, confirming also finishes the activity. The cancel button
     * only dismisses the dialog.
     */
    private void dialogCancelUpload(boolean close) {
        Dialog_CustomeInst = new Dialog_Custom(contInst, v -> {
            Dialog_CustomeInst.dismiss();
            cancelUpload();
            if (close)
                finish();
        }, v -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setMessag("آیا مایل به لغو آپلود هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("لغو آپلود");
        Dialog_CustomeInst.setCancelText("نه ادامه میدهم");
        Dialog_CustomeInst.show();
    }

    @SuppressLint("Range")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no data leaves the current selection as it was.
        if (resultCode != RESULT_OK || data == null)
            return;
        if (requestCode == FILE_voice) {
            // The recorder returns the byte size, the file URI as a string and a display size as
            // extras.
            sizeFile = data.getLongExtra("size", 0);
            // The file is accepted only when its size in thousands of bytes is strictly below the
            // limit. Example with a limit of 20000: 5,000,000 bytes gives 5000 and is accepted,
            // while 20,000,000 bytes gives 20000 and is rejected.
            if (sharedPreference.get_max_size_upload() > (sizeFile / 1000)) {
                myUriVoice = Uri.parse(data.getStringExtra("myUriVoice"));
                uriFile = null;
                // A new file makes any earlier upload uuid stale.
                file_uuid = "";
                showSelectedFile("my_voice", data.getStringExtra("size_voice"), R.drawable.ic_addedvoice_file);
            } else {
                Snackbar.make(clRoot, getResources().getString(R.string.max_size_error), Snackbar.LENGTH_SHORT).show();
            }
        } else if (requestCode == FILE_SELECT_CODE && data.getData() != null) {
            Uri selectedfile = data.getData();
            String mime = getContentResolver().getType(selectedfile);
            // In image mode any MIME type containing "image" passes; otherwise only exactly
            // video/mp4 passes. A MIME type the resolver cannot report is rejected.
            if (mime == null || !(type.equals("image") ? mime.contains("image") : mime.equals("video/mp4"))) {
                Snackbar.make(clRoot, getResources().getString(R.string.error_format), Snackbar.LENGTH_SHORT).show();
                return;
            }
            String fileName = "";
            // The name and size come from the provider's openable columns, and try-with-resources
            // closes the cursor. If no row comes back, fileName stays empty.
            try (Cursor cursor = getContentResolver().query(selectedfile, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    sizeFile = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE));
                }
            }
            if (sharedPreference.get_max_size_upload() > (sizeFile / 1000)) {
                uriFile = selectedfile;
                myUriVoice = null;
                file_uuid = "";
                showSelectedFile(fileName, Global.humanReadableByteCount(sizeFile, false),
                        type.equals("image") ? R.drawable.ic_image_deletesetting : R.drawable.ic_added_file);
            } else {
                Snackbar.make(clRoot, getResources().getString(R.string.max_size_error), Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Switches the panel to its file-chosen look: name and size text, the given icon, a different
     * border, and the delete button in place of the size hint.
     */
    private void showSelectedFile(String name, String size, int icon) {
        tv_warn_upload.setTextColor(getResources().getColor(R.color.gray_a3a3a3));
        tv_warn_upload.setText(name + "\n" + " حجم فایل : " + size);
        iv_media.setImageDrawable(getResources().getDrawable(icon));
        cl_file.setBackground(getResources().getDrawable(R.drawable.shape_border_dashlinered));
        delete_file.setVisibility(View.VISIBLE);
        tv_size_file.setVisibility(View.GONE);
    }

    @Override
    public void Create_Message(Ser_Message_Store response) {
        // Sets the stored reload flag, then opens Dialog_Ok with type 3 for a comment and 1
        // otherwise, and closes this screen.
        sharedPreference.setReload(true);
        Intent intent = new Intent(contInst, Dialog_Ok.class);
        intent.putExtra("type", type_product == 1 ? 3 : 1);
        startActivity(intent);
        finish();
    }

    @Override
    public void onServerFailure(Ser_Message_Store response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait() {
        AVLoading.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait() {
        AVLoading.setVisibility(View.INVISIBLE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void Upload_Message(Ser_Upload_File response) {
        // On success the uuid is stored before callRequest, so a failed message request can be
        // resubmitted without uploading again. On failure only the progress view is reset and the
        // selection is kept, so the next submit uploads again.
        if (response.isStatus()) {
            file_uuid = response.getFile_uuid();
            callRequest();
        } else {
            progressView_horizontal.setProgress(0);
            resetUploadView();
            Toast.makeText(contInst, "خطا در اپلود فایل", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the picker icon and text again and restores the delete label; the selection itself is
     * not cleared.
     */
    private void resetUploadView() {
        progressView_horizontal.setVisibility(View.GONE);
        tv_progress_percentage.setVisibility(View.GONE);
        iv_media.setVisibility(View.VISIBLE);
        tv_warn_upload.setVisibility(View.VISIBLE);
        delete_file.setText(deleteFileText);
    }

    @Override
    public void onServerFailure_upload(Ser_Upload_File response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        progressView_horizontal.setProgress(0);
        resetUploadView();
    }

    @Override
    public void onFailure_upload(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        progressView_horizontal.setProgress(0);
        resetUploadView();
    }

    @Override
    public void showWait_upload() {
        // The flag set here blocks picking and resubmitting and turns back into a confirmation,
        // until removeWait_upload or cancelUpload clears it.
        uploadingFile = true;
        progressView_horizontal.setVisibility(View.VISIBLE);
        progressView_horizontal.setProgress(0);
        tv_progress_percentage.setVisibility(View.VISIBLE);
        iv_media.setVisibility(View.GONE);
        tv_warn_upload.setVisibility(View.GONE);
        delete_file.setVisibility(View.VISIBLE);
        // During an upload the delete button works as cancel, and onClickdelete_file checks
        // uploadingFile to decide which action to take.
        delete_file.setText("لغو بارگذاری");
    }

    @Override
    public void removeWait_upload() {
        uploadingFile = false;
    }

    @Override
    public void showWait_percent(int percentage) {
        // The value is shown as given; for example, 42 sets the bar to 42 and the text to "42%".
        progressView_horizontal.setProgress(percentage);
        tv_progress_percentage.setText(percentage + "%");
    }

    @Override
    public void onFinish() {
        // Fills the separate pv_uploadImage view to 100.
        pv_uploadImage.setProgress(100);
    }

    @Override
    public void SetLogOut() {
        // Sends the logout with the device id and MAC address, clears the local session without
        // waiting for the reply, and restarts at Splash with a cleared task stack.
        uploadMessagePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        goSplash();
    }

    @Override
    public void onFailure_logout(String message) {
        goSplash();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        goSplash();
    }

    /**
     * Shared by the success path and both failure paths of the logout call. It clears the session
     * again and opens Splash in a fresh task.
     */
    private void goSplash() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        // Finishes only on an EventModel whose type is finish_Act_UploadMessage, and not when the
        // activity is already finishing.
        if (event instanceof EventModel
                && ((EventModel) event).getType().equals(EventModel.TYPE_MODEL.finish_Act_UploadMessage)
                && !isFinishing()) {
            finish();
        }
    }
}
