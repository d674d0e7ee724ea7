/*
 * Sends profile, location, photo and logout requests through RetrofitApiInterface and routes each
 * outcome to ProfileView or UnauthorizedView. Every request method follows the same path: raise a
 * wait indicator, run the call on the IO scheduler, deliver on the main thread, register the
 * subscription in the shared CompositeDisposable, then clear the indicator and branch on the HTTP
 * status. Success, logout and server-failure statuses differ per endpoint, so check each branch
 * before unifying them. Call onDestroy when the view goes away so pending results are not
 * delivered to it.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Delete_Image;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Info_Profile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.ProgressRequestBody;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class ProfilePresenter implements ProgressRequestBody.UploadCallbacks {
    /**
     * Receives wait indicators, results and errors for every request except logout.
     */
    private ProfileView profileView;
    /**
     * Handles forced logout on unauthorized statuses, plus the wait, success and failure callbacks
     * of the logout request itself.
     */
    private UnauthorizedView unauthorizedView;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Shared by every request so onDestroy can cancel them all at once; created once in the
     * constructor and never replaced.
     */
    private CompositeDisposable disposable;

    /**
     * Dependencies are stored as given and there are no setters, so one instance stays tied to one
     * view pair.
     */
    public ProfilePresenter(RetrofitApiInterface retrofitApiInterface, ProfileView profileView, UnauthorizedView unauthorizedView) {
        this.profileView = profileView;
        this.unauthorizedView = unauthorizedView;
        this.retrofitApiInterface = retrofitApiInterface;
        disposable = new CompositeDisposable();
    }

    /**
     * Loads the province list; 203 counts as unauthorized here, unlike most other requests, which
     * use 401.
     */
    public void getProvinces() {
        profileView.showWaitProvinces();
        // subscribeOn acts upstream wherever it sits, so the call runs on IO while results are
        // delivered on the main thread.
        retrofitApiInterface.getProvinces(0, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Provinces_City>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here, before any result arrives, lets onDestroy cancel a
                        // call that is still in flight.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Provinces_City> response) {
                        // Hidden before branching so the indicator goes away for every status,
                        // including the logout path.
                        profileView.removeWaitProvinces();

                        if (response.code() == 200) {
                            profileView.GetProvinces(response.body());
                        } else if (response.code() == 203) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // Retrofit leaves body() null for statuses outside 200–299, so a 500,
                            // for example, reaches the view as null; only 2xx codes other than 200
                            // and 203 arrive here with a parsed body.
                            profileView.onServerFailureProvinces(response.body());
                        }
                    }

                    // Because the stream emits Response objects, HTTP error statuses come through
                    // onNext; this path covers failures with no response, such as network errors,
                    // and must clear the indicator too.
                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWaitProvinces();
                        profileView.onFailureProvinces(e.getMessage());
                    }

                    // Nothing to do on completion: each call emits a single Response and all
                    // handling happens in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches extra profile info; it raises no indicator of its own but clears the show indicator,
     * the same one GetProfile raises, when it finishes.
     */
    public void getInfoProfile(String Id, String type, int city_id) {
        retrofitApiInterface.getInformationProfile(Id, type, city_id, Global.getDeviceName(), BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Info_Profile>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Info_Profile> response) {
                        profileView.removeWait_show();
                        if (response.code() == 200) {
                            profileView.reponseInfoProfile(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        }else{
                            // For statuses other than 200 and 401, the error body text is parsed
                            // as Ser_Info_Profile just to pull out its message for the view.
                            try {
                                profileView.onFailure_show(Global.convertStringToObj( String.valueOf(response.errorBody()
                                        .string()) , Ser_Info_Profile.class ).getMessage());
                            } catch (IOException e) {
                                // Reading the error body can throw IOException; the fallback
                                // passes the body object's toString() instead.
                                profileView.onFailure_show( response.errorBody().toString() );
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWait_show();
                        profileView.onFailure_show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the cities of one province; as with getProvinces, 203 means unauthorized and other
     * non-200 statuses go to onServerFailureCities, with a null body outside 2xx.
     */
    public void getCities(int province_id) {
        profileView.showWaitCities();
        retrofitApiInterface.getCities(province_id, 0, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Provinces_City>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Provinces_City> response) {
                        profileView.removeWaitCities();

                        if (response.code() == 200) {
                            profileView.GetCities(response.body());
                        } else if (response.code() == 203) {
                            unauthorizedView.SetLogOut();
                        } else {
                            profileView.onServerFailureCities(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWaitCities();
                        profileView.onFailureCities(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends every profile field in one update call, forwarding the caller's values unchanged plus
     * the device name and app version code.
     */
    public void edit(String Token, String id, String first_name, String last_name, int sex
            , String email, String phone, String birthdate, String national_code, int city_id, String address
            , String postal_code, String bio, String files) {
        profileView.showWaitEdit();
        retrofitApiInterface.edit(Token, id, first_name, last_name, sex, email, phone, birthdate
                , national_code, city_id, address, postal_code, bio, files, 0, Global.getDeviceName()
                , BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Update>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Update> response) {
                        profileView.removeWaitEdit();

                        if (response.code() == 200) {
                            profileView.ResponseEdit(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else if (response.code() == 203) {
                            try {
                                Ser_User_Update error_response = Global.convertStringToObj(response.body().toString(), Ser_User_Update.class);
                                profileView.onServerFailureEdit(error_response.getMessage());
                            } catch (Exception e) {
                                profileView.onServerFailureEdit(response.body().getMessage());
                            }

                        } else {
                            // Other non-200 statuses carry their text in errorBody(), parsed as
                            // Ser_User_Update for its message; an IOException while reading falls
                            // back to the body object's toString().
                            try {
                                Ser_User_Update error_response = Global.convertStringToObj(String.valueOf(response.errorBody().string()), Ser_User_Update.class);
                                profileView.onServerFailureEdit(error_response.getMessage());
                            } catch (IOException e) {
                                profileView.onServerFailureEdit(response.errorBody().toString());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWaitEdit();
                        profileView.onFailureEdit(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Called through ProgressRequestBody while the photo streams, passing the percentage straight
     * to the view.
     */
    @Override
    public void onProgressUpdate(int percentage) {
        profileView.showWait_percent(percentage);
    }

    /**
     * Upload failure and completion are reported by the Observer in uploadFilePhoto, so these two
     * callbacks do nothing.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }

    /**
     * Uploads a photo as a multipart request: the file goes in a part named "file" under its own
     * file name, wrapped so progress reaches onProgressUpdate, while token and id go as separate
     * text parts.
     */
    public void uploadFilePhoto(String Token, String id, File file, int city_id) {
        ProgressRequestBody fileBody = new ProgressRequestBody(file, this);
        // Token and id are sent as request bodies typed multipart/form-data rather than as plain
        // fields.
        RequestBody Token_ = RequestBody.create(MediaType.parse("multipart/form-data"), Token);
        RequestBody id_ = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);

        profileView.showWait_upload();
        retrofitApiInterface.upload_Image(Token_, id_, body, city_id, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Upload_Image>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Upload_Image> response) {
                        profileView.removeWait_upload();
                        // On 200 the parsed upload result goes to GetProfile_upload, 401 logs out,
                        // and anything else goes to onServerFailure_upload, with a null body
                        // outside 2xx.
                        if (response.code() == 200) {
                            profileView.GetProfile_upload(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            profileView.onServerFailure_upload(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWait_upload();
                        profileView.onFailure_upload(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the user's profile; 401 triggers logout, and any other non-200 status reaches
     * onServerFailure_show, with a null body outside 2xx.
     */
    public void GetProfile(String Token, String id, int city_id) {
        profileView.showWait_show();
        retrofitApiInterface.show(Token, id, city_id, Global.getDeviceName(), BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Show>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Show> response) {
                        profileView.removeWait_show();
                        if (response.code() == 200) {
                            profileView.GetProfile_show(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            profileView.onServerFailure_show(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWait_show();
                        profileView.onFailure_show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Deletes one profile image by its id and reports through the delete callbacks, with the same
     * 200/401 split as GetProfile.
     */
    public void Delete_Photo(String token, String user_id, int img_id) {
        profileView.showWait_delete();
        retrofitApiInterface.Delete_Image(token, user_id, img_id, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Delete_Image>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Delete_Image> response) {
                        profileView.removeWait_delete();
                        if (response.code() == 200) {
                            profileView.GetProfile_delete(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            profileView.onServerFailure_delete(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWait_delete();
                        profileView.onFailure_delete(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Logs the device out; unlike the other requests, every callback goes to unauthorizedView, and
     * a 401 here does not trigger SetLogOut.
     */
    public void Logout(String deviceId, String username, String password, String token, int device_id) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(deviceId, username, password, token, device_id, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();

                        // Success is 201 here, not 200; a 200 response falls into the failure
                        // branch.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else if (response.code() == 401) {
                            // 401 and every other status end in the same failure callback.
                            unauthorizedView.onServerFailure_logout(response.body());
                        } else {
                            unauthorizedView.onServerFailure_logout(response.body());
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

    /**
     * clear() disposes every pending request so no callback reaches a destroyed view, yet leaves
     * the container usable, so requests made afterwards still run and are tracked.
     */
    public void onDestroy() {
        disposable.clear();
    }
}
