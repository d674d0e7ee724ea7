/*
 * Sends forum messages, answers, answer edits, file uploads and logout through the Retrofit API.
 * Each request runs on the IO scheduler and delivers its results to the view on the Android main
 * thread. Every request shows a wait indicator first and removes it on the first response or
 * error, then routes by HTTP status: the success code goes to the result callback, 401 to
 * unauthorizedView.SetLogOut, and anything else to the server-failure callback. All subscriptions
 * share one CompositeDisposable, which onDestroy clears. Uploads wrap the file in a
 * ProgressRequestBody that reports back to this presenter, and the presenter relays progress and
 * finish to the view.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate;

import garvidor.companyapp.training.BuildConfig;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.FileUtils;
import garvidor.companyapp.training.Component.ProgressRequestBody;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The presenter is the UploadCallbacks target for each ProgressRequestBody that uploadFile builds,
 * so upload progress passes through here to the view.
 */
public class ForumCreatePresenter implements ProgressRequestBody.UploadCallbacks {

    private RetrofitApiInterface retrofitApiInterface;
    private ClsSharedPreference sharedPreference;
    private ForumCreateView forumCreateView;
    private UnauthorizedView unauthorizedView;
    /**
     * The context supplies the content resolver, the cache directory and the shared preferences.
     */
    private Context contInst;
    /**
     * Holds every live request subscription so that onDestroy can dispose all of them at once and
     * no callback reaches a torn-down view.
     */
    private CompositeDisposable disposable;

    public ForumCreatePresenter(RetrofitApiInterface retrofitApiInterface, ForumCreateView forumCreateView, Context contInst, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.forumCreateView = forumCreateView;
        this.unauthorizedView = unauthorizedView;
        sharedPreference = new ClsSharedPreference(contInst);
        this.contInst = contInst;
        disposable = new CompositeDisposable();
    }

    /**
     * Passes a fixed empty string in the argument slot after title. Only status 201 counts as
     * success, so a 200 reply is sent to onServerFailure.
     */
    public void Create_Message(String category_id, String from, String from_id, String to, String users, String title, String file_id, String text_pic, int parent_category_id, int status, String device_id, String device_type, int lang) {
        forumCreateView.showWait();

        // subscribeOn takes effect wherever it appears in the chain, so the request runs on IO
        // while every observer callback runs on the main thread.
        retrofitApiInterface.Submit(category_id, from,from_id, to, users, title, "", file_id, text_pic, parent_category_id, status, device_id, device_type, lang, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Store> ser_store_message) {
                        forumCreateView.removeWait();
                        // For codes outside 2xx, Retrofit's body() is null, so onServerFailure
                        // usually receives null. A 2xx code other than 201 passes its parsed body.
                        if (ser_store_message.code() == 201) {
                            forumCreateView.Response(ser_store_message.body());
                        } else if (ser_store_message.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            forumCreateView.onServerFailure(ser_store_message.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        forumCreateView.removeWait();
                        // Reached on network or parsing failures, where no status code exists. The
                        // message may be null.
                        forumCreateView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Uses the same wait handling and the same 201/401/other routing as Create_Message, but posts
     * to the answer endpoint.
     */
    public void Answer_Message(String category_id, String from, String from_id, String users, String text, String file_id, int parent_category_id, int status) {
        forumCreateView.showWait();

        retrofitApiInterface.SubmitAnswer(category_id, from,from_id, users, text, file_id, parent_category_id, status, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Store> ser_store_message) {
                        forumCreateView.removeWait();
                        if (ser_store_message.code() == 201) {
                            forumCreateView.Response(ser_store_message.body());
                        } else if (ser_store_message.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            forumCreateView.onServerFailure(ser_store_message.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        forumCreateView.removeWait();
                        forumCreateView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Edits an existing answer by id. Success is again only 201.
     */
    public void updateAnswer(String id, String from, String from_id, String text, String file_id, int cat) {
        forumCreateView.showWait();

        retrofitApiInterface.updateAnswer(id, from,from_id, text, file_id, cat, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Store> ser_store_message) {
                        forumCreateView.removeWait();
                        if (ser_store_message.code() == 201) {
                            forumCreateView.Response(ser_store_message.body());
                        } else if (ser_store_message.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            forumCreateView.onServerFailure(ser_store_message.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        forumCreateView.removeWait();
                        forumCreateView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Called by ProgressRequestBody while the file part is being written to the request.
     */
    @Override
    public void onProgressUpdate(int percentage) {
        forumCreateView.showWait_percent(percentage);
    }

    @Override
    public void onFinish() {
        forumCreateView.onFinish();
    }

    /**
     * Builds the multipart file part in one of two ways, then sends it together with the user id
     * and token. A null type throws NullPointerException before any work is done.
     */
    public void uploadFile(String user_id, String token,
                           Uri fileUri, String type,
                            String id, int cat) {

        MultipartBody.Part body = null;
        if (type.equals("voice")) {
            // The voice branch uses the Uri's string form directly as a file-system path and
            // copies nothing, so the caller must pass a plain path there.
            File file = new File(String.valueOf(fileUri));
            ProgressRequestBody fileBody = new ProgressRequestBody(file, ForumCreatePresenter.this);
            body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        } else {
            ContentResolver content = contInst.getContentResolver();
            // The resolved display name names both the cache copy and the form-data filename that
            // the server sees.
            String fileName = FileUtils.getFileName(fileUri, contInst);

            // copy the picked content into the cache so it can be sent as a plain file
            File file;
            // I/O failures here are reported through onFailure_upload and the upload is skipped.
            try {
                // A copy with the same name replaces any earlier file in the cache.
                file = cacheFile(fileName);
            } catch (IOException e) {
                forumCreateView.onFailure_upload(e.getMessage());
                return;
            }

            try (InputStream inputStream = content.openInputStream(fileUri);
                 FileOutputStream outputStream = new FileOutputStream(file)) {
                int read;
                // read returns the byte count, or -1 at the end, and only that count is written.
                // For example, 2500 bytes go out as chunks of 1024, 1024 and 452.
                byte[] buffers = new byte[1024];
                while ((read = inputStream.read(buffers)) != -1) {
                    outputStream.write(buffers, 0, read);
                }
                // The part is built before the streams close, but ProgressRequestBody reads the
                // file only later, when the request is sent.
                ProgressRequestBody fileBody = new ProgressRequestBody(file, ForumCreatePresenter.this);
                body = MultipartBody.Part.createFormData("file", fileName, fileBody);
            } catch (FileNotFoundException e) {
                forumCreateView.onFailure_upload(e.getMessage());
                return;
            } catch (IOException | SecurityException e) {
                forumCreateView.onFailure_upload(e.getMessage());
                return;
            }
        }

        if (body == null) {
            return;
        }

        // The user id and token travel as separate text parts beside the file part.
        RequestBody msg_user_id = RequestBody.create(MediaType.parse("multipart/form-data"), user_id);
        RequestBody msg_token = RequestBody.create(MediaType.parse("multipart/form-data"), token);

        // Uses the upload-specific indicator, which is separate from the showWait indicator used
        // by the message requests.
        forumCreateView.showWait_upload();
        retrofitApiInterface.upload_File(msg_user_id, msg_token, body, id, cat, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Upload_File>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Upload_File> ser_upload_file) {
                        forumCreateView.removeWait_upload();
                        Log.e("respo", ser_upload_file.code() + "");
                        // An upload succeeds on 200, unlike the 201 expected by the message
                        // endpoints.
                        if (ser_upload_file.code() == 200) {
                            forumCreateView.Upload_Message(ser_upload_file.body());
                        } else if (ser_upload_file.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            forumCreateView.onServerFailure_upload(ser_upload_file.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        forumCreateView.removeWait_upload();
                        forumCreateView.onFailure_upload(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @Override
    public void onError() {

    }

    /**
     * Reduces the name to its last path element and resolves it canonically inside the cache
     * directory. It then rejects any result whose parent is not that directory. For example,
     * "../../x.jpg" becomes cache/x.jpg and is accepted, while ".." resolves to the cache's parent
     * and throws IOException.
     */
    private File cacheFile(String fileName) throws IOException {
        File cacheDir = contInst.getCacheDir().getCanonicalFile();
        File file = new File(cacheDir, new File(fileName).getName()).getCanonicalFile();
        if (!cacheDir.equals(file.getParentFile())) {
            throw new IOException("Invalid file name: " + fileName);
        }
        return file;
    }

    /**
     * clear disposes every pending request but keeps the container usable. The view should call
     * this when it is torn down.
     */
    public void onDestroy() {
        disposable.clear();
    }

    /**
     * Reports through unauthorizedView's logout callbacks rather than through forumCreateView.
     * Here lang is a string and device_type is an int.
     */
    public void Logout(String user_id, String token,String lang,
                              String device_id,int device_type) {
        unauthorizedView.showWait_logout();

        retrofitApiInterface.logout(user_id,token,lang,device_id,device_type,BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> ser_status_change) {
                        unauthorizedView.removeWait_logout();
                        // Unlike the other requests, a 401 here does not call SetLogOut. Both
                        // non-201 branches hand the body, which is null for non-2xx codes, to
                        // onServerFailure_logout.
                        if (ser_status_change.code() == 201) {
                            unauthorizedView.Responce_logout(ser_status_change.body());
                        } else if (ser_status_change.code() == 401) {
                            // A 401 on logout still ends the session locally.
                            unauthorizedView.onServerFailure_logout(ser_status_change.body());
                        } else {
                            unauthorizedView.onServerFailure_logout(ser_status_change.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
