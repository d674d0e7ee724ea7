/*
 * Sends three kinds of request for the message screen through RetrofitApiInterface: creating a
 * message, uploading an attachment and logging out. Each request runs on the RxJava io scheduler
 * and delivers its Response on the Android main thread. Each one registers its Disposable in one
 * shared CompositeDisposable, so onDestroy can cancel whatever is still pending. Results are
 * routed by HTTP status: the expected success code goes to the matching view method, 401 goes to
 * the UnauthorizedView's SetLogOut, and any other code goes to a server-failure method along with
 * the body. During an upload the presenter itself is handed to ProgressRequestBody as its
 * UploadCallbacks, so progress and completion come back through onProgressUpdate and onFinish to
 * the view.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Component.FileUtils;
import garvidor.companyapp.training.Component.ProgressRequestBody;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class UploadMessagePresenter implements ProgressRequestBody.UploadCallbacks {

    private UploadMessageView uploadMessageView;
    private RetrofitApiInterface retrofitApiInterface;
    private UnauthorizedView unauthorizedView;
    /**
     * Shared by all three requests: every onSubscribe adds its Disposable here, and onDestroy
     * clears them all together.
     */
    private CompositeDisposable disposable;
    /**
     * Kept for the ContentResolver and cache directory that uploadFile uses when it copies a
     * picked file.
     */
    private Context context;

    /**
     * The cast below requires the context to implement UnauthorizedView, and any other Context
     * fails at construction with a ClassCastException.
     */
    public UploadMessagePresenter(RetrofitApiInterface retrofitApiInterface, UploadMessageView uploadMessageView,Context context){
        this.retrofitApiInterface=retrofitApiInterface;
        this.uploadMessageView=uploadMessageView;
        // Both screens pass themselves as context; they also handle the 401 logout.
        this.unauthorizedView=(UnauthorizedView) context;
        this.disposable=new CompositeDisposable();
        this.context=context;
    }

    /**
     * Shows the wait indicator, then posts the message fields. Only HTTP 201 Created counts as
     * success, and it hands the parsed Ser_Message_Store to the view.
     */
    public void Create_Message(String user_id, String token, String to_type, String title, String description, String file_key, String file_name, String root,
                               String file_server, int to_user, int class_id, String lang, int App_ver_rs){

        uploadMessageView.showWait();
        // The last three arguments are fixed to "", 0 and the version code; lang is passed through
        // but App_ver_rs is not.
        retrofitApiInterface.Submit (user_id,token,to_type,title,description,file_key,file_name,root,file_server,to_user,class_id,lang,"",0,BuildConfig.VERSION_CODE)
                .observeOn (AndroidSchedulers.mainThread ())
                .subscribeOn (Schedulers.io ())
                .subscribe(new Observer<Response<Ser_Message_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onDestroy cancel the call if the
                        // screen closes before the reply arrives.
                        disposable.add (d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Store> responseSubmit) {
                        // The wait indicator is removed before any branch runs, so it disappears
                        // whatever the status code is.
                        uploadMessageView.removeWait ();
                        if (responseSubmit.code ()== HttpURLConnection.HTTP_CREATED){
                            uploadMessageView.Create_Message (responseSubmit.body ());
                        }else if (responseSubmit.code ()==HttpURLConnection.HTTP_UNAUTHORIZED){
                            unauthorizedView.SetLogOut ();
                        }else {
                            // Covers every code other than 201 and 401. For a non-2xx code such as
                            // 500, Retrofit leaves body() null, so the view can receive null here.
                            uploadMessageView.onServerFailure (responseSubmit.body ());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only transport or parsing failures arrive here; HTTP error codes come
                        // through onNext as a Response.
                        uploadMessageView.removeWait ();
                        uploadMessageView.onFailure (e.getMessage ());

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }




    /**
     * Uses the UnauthorizedView for its indicator and results rather than the message view, and
     * success again means 201.
     */
    public void Logout(String userId, String Token, String deviceId, String App_ver, int login_role){
        unauthorizedView.showWait_logout ();

        retrofitApiInterface.logout (userId, Token,  deviceId,  App_ver, login_role,BuildConfig.VERSION_CODE)

                .observeOn (AndroidSchedulers.mainThread ())
                .subscribeOn (Schedulers.io ())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add (d);

                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout ();

                        if (response.code ()== HttpURLConnection.HTTP_CREATED) {
                            unauthorizedView.Responce_logout (response.body ());
                        }else if (response.code ()== HttpURLConnection.HTTP_UNAUTHORIZED){
                            // A 401 on logout still routes to SetLogOut, the same handler used
                            // when the other requests get 401.
                            unauthorizedView.SetLogOut ();
                        }else {
                            unauthorizedView.onServerFailure_logout (response.body ());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout ();
                        unauthorizedView.onFailure_logout (e.getMessage ());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Call this from the screen's teardown. clear() disposes every pending request, so no callback
     * reaches a destroyed view, and the container stays usable for later requests.
     */
    public void onDestroy(){
        disposable.clear ();
    }


    @Override
    public void onError() {

    }

    /**
     * Called through ProgressRequestBody.UploadCallbacks and forwarded to the view.
     */
    @Override
    public void onFinish() {
        uploadMessageView.onFinish();
    }

    /**
     * Receives the percentage reported by ProgressRequestBody and shows it on the view's upload
     * indicator.
     */
    @Override
    public void onProgressUpdate(int percentage) {
        uploadMessageView.showWait_percent (percentage);

    }



    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved before the check.
     * Appending the separator stops a sibling such as "cache2" from matching "cache". Any
     * IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            return file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Builds a multipart part named "file" and posts it with the user id and token. A non-voice
     * type is first copied from the content Uri into the cache directory, while a voice recording
     * is sent from its path directly.
     */
    public void uploadFile(String user_id, String token_key, Uri fileUri, String fileType,String lang,int App_ver_rs) {
        MultipartBody.Part body=null;

        if (!fileType.equals("voice")) {

            // copy the picked content into the cache dir so it can be sent as a file
            ContentResolver contentResolver = context.getContentResolver();
            // getName() keeps only the last path segment, so a reported name such as "a/b.jpg"
            // becomes "b.jpg" inside the cache directory.
            final String fileName = new File(FileUtils.getFileName(fileUri, context)).getName();
            File cacheDir = context.getCacheDir();
            File file = new File(cacheDir, fileName);
            // A name that still resolves outside the cache directory aborts the upload with an
            // unchecked exception before anything is written.
            if (!isInsideDir(cacheDir, file)) {
                throw new RuntimeException(new FileNotFoundException(fileName));
            }
            try (InputStream inputStream = contentResolver.openInputStream(fileUri);
                 FileOutputStream outputStream = new FileOutputStream(file)) {
                int read = 0;
                int maxBufferSize = 1024;
                byte[] bytes = new byte[maxBufferSize];
                // read returns the number of bytes actually filled, or -1 at the end. Writing only
                // that many bytes keeps the last partial chunk exact: a 2500-byte file is copied
                // as 1024, 1024 and then 452.
                while ((read = inputStream.read(bytes)) != -1) {
                    outputStream.write(bytes, 0, read);
                }

            } catch (FileNotFoundException e) {
                // Copy failures are rethrown unchecked, so the calling thread sees the exception
                // and no request is sent.
                throw new RuntimeException(e);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            // Passing this as the callbacks ties the upload's progress to onProgressUpdate and
            // onFinish above.
            ProgressRequestBody requestFile =
                    new ProgressRequestBody(file, this);
            body =
                    MultipartBody.Part.createFormData("file", fileName, requestFile);

        } else {
            // String.valueOf gives the Uri's string form, which is used as a file path without
            // copying, so a voice Uri must be a plain file path.
            File file = new File(String.valueOf(fileUri));
            ProgressRequestBody requestFile =
                    new ProgressRequestBody(file, this);
            body =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        }
        if (body==null){
            return;
        }
        // The id and token travel as separate text parts alongside the file part.
        RequestBody userId = RequestBody.create(
                MediaType.parse("multipart/form-data"), user_id);
        RequestBody token = RequestBody.create(
                MediaType.parse("multipart/form-data"), token_key);
        // The upload uses its own indicator, separate from the showWait used by Create_Message.
        uploadMessageView.showWait_upload ();
        retrofitApiInterface.upload_File (userId,token,body,lang,App_ver_rs,BuildConfig.VERSION_CODE)
                .observeOn (AndroidSchedulers.mainThread ())
                .subscribeOn (Schedulers.io ())
                .subscribe(new Observer<Response<Ser_Upload_File>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add (d);
                    }

                    @Override
                    public void onNext(Response<Ser_Upload_File> res) {
                        uploadMessageView.removeWait_upload ();
                        Log.e("respo",""+res.code ());
                        // Only 200 counts as success for uploads, whereas Create_Message expects
                        // 201.
                        if (res.code ()== HttpURLConnection.HTTP_OK){
                            uploadMessageView.Upload_Message(res.body ());
                        }else if (res.code ()==HttpURLConnection.HTTP_UNAUTHORIZED){
                            unauthorizedView.SetLogOut ();
                        }else {
                            uploadMessageView.onServerFailure_upload(res.body ());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        uploadMessageView.removeWait_upload ();
                        uploadMessageView.onFailure_upload(e.getMessage ());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
