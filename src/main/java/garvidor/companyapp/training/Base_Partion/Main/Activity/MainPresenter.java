/*
 * Turns each home-page section load into one Retrofit Observable that does its network work on the
 * io scheduler and reports on the Android main thread through a per-section Callback. Every
 * subscription goes into one CompositeDisposable, so onDestroy cancels all pending requests at
 * once and none of them reaches a view afterwards. The public methods are independent and can be
 * called in any order. Each section's show and remove wait calls are paired on both the response
 * path and the error path. Logout reports to the UnauthorizedView instead of MainView, and
 * seenDialog and Send_PushToken only log their answer.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_DialogFirstApp;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Loads every section of the home page from the firstpage endpoints and hands each answer to the
 * matching MainView group: showWait before the request, removeWait when it ends, Responce on 200,
 * onServerFailure on any other code and onFailure on a transport error.
 */
public class MainPresenter {

    /**
     * Both constants are sent unchanged with every request except Logout, which passes only
     * VERSION, so changing either changes what all endpoints receive.
     */
    private static final int DEVICE_OS = 0;
    private static final int VERSION = 41;

    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Receives the results of every home section; unauthorizedView is used only by the logout
     * flow.
     */
    private MainView mainView;
    private UnauthorizedView unauthorizedView;
    /**
     * Collects every live subscription through onSubscribe so that onDestroy can dispose them
     * together.
     */
    private CompositeDisposable disposable;

    public MainPresenter(RetrofitApiInterface retrofitApiInterface, MainView mainView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.mainView = mainView;
        this.unauthorizedView = unauthorizedView;
        // Each presenter owns its own container, so disposing one presenter never cancels
        // another's requests.
        disposable = new CompositeDisposable();
    }

    /**
     * What one request does with its answer; the Observer is the same for every section.
     */
    private interface Callback<T> {
        /**
         * Runs on the main thread for any HTTP status, because Retrofit wraps error codes in the
         * Response; the implementation decides what each code means.
         */
        void onResponse(Response<T> response);

        /**
         * Receives only the Throwable's message, which can be null, so view methods fed from here
         * may get a null string.
         */
        void onError(String message);
    }

    /**
     * subscribeOn moves the upstream network call onto the io scheduler wherever it appears in the
     * chain, while observeOn makes all Observer callbacks run on the main thread where the views
     * are touched.
     */
    private <T> void request(Observable<Response<T>> observable, Callback<T> callback) {
        try {
            observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<T>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering here, before any result arrives, lets onDestroy cancel a
                            // request that is still in flight.
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<T> response) {
                            // Retrofit's Observable emits a single Response for any status code,
                            // so both success and server error answers arrive here rather than in
                            // onError.
                            callback.onResponse(response);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network and conversion failures end here instead of in onNext. Only
                            // the message text is passed on.
                            callback.onError(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * The home payload. 401 means the user is blocked and 409 that this device was removed.
     */
    public void getDataHome(String uuid, String api_token, String device_id, String device_name, String device_version,
                            String push_token, String mac_address, String app_version_name) {
        // request returns at once and the answer comes later, so the wait indicator must be shown
        // before the call and removed in both callback paths.
        mainView.showWait();
        // Arguments must follow the interface's parameter order: DEVICE_OS sits between
        // device_name and device_version, and VERSION between push_token and mac_address.
        request(retrofitApiInterface.getDataHome(uuid, api_token, device_id, device_name, DEVICE_OS, device_version,
                "", push_token, VERSION, mac_address, app_version_name), new Callback<Ser_First_Page>() {
            @Override
            public void onResponse(Response<Ser_First_Page> response) {
                mainView.removeWait();
                // Only exactly 200 counts as success here. Any other code outside 401 and 409 goes
                // to onServerFailure, 201 included. Retrofit's body() is null for codes outside
                // 200–299, so in that case the view receives null.
                if (response.code() == 200) {
                    mainView.Responce(response.body());
                } else if (response.code() == 401) {
                    mainView.blockUser();
                } else if (response.code() == 409) {
                    mainView.blockDevice();
                } else {
                    mainView.onServerFailure(response.body());
                }
            }

            @Override
            public void onError(String message) {
                // The indicator is removed on transport errors too, so it never stays on screen
                // after a failed request.
                mainView.removeWait();
                mainView.onFailure(message);
            }
        });
    }

    public void Get_Slider() {
        mainView.showWait_slider();
        // Unlike getDataHome, this section sends no user credentials, and every code except 200
        // goes to the server-failure method.
        request(retrofitApiInterface.Get_Slider(DEVICE_OS, VERSION), new Callback<Ser_Sliders>() {
            @Override
            public void onResponse(Response<Ser_Sliders> response) {
                mainView.removeWait_slider();
                if (response.code() == 200) mainView.Responce_slider(response.body());
                else mainView.onServerFailure_slider(response.body());
            }

            @Override
            public void onError(String message) {
                mainView.removeWait_slider();
                mainView.onFailure_slider(message);
            }
        });
    }

    public void Get_Banner() {
        mainView.showWait_banner();
        // Uses the same Ser_Sliders model and the same arguments as Get_Slider. Only the endpoint
        // and the MainView method group differ, so each carousel keeps its own wait state.
        request(retrofitApiInterface.Get_Banner(DEVICE_OS, VERSION), new Callback<Ser_Sliders>() {
            @Override
            public void onResponse(Response<Ser_Sliders> response) {
                mainView.removeWait_banner();
                if (response.code() == 200) mainView.Responce_banner(response.body());
                else mainView.onServerFailure_banner(response.body());
            }

            @Override
            public void onError(String message) {
                mainView.removeWait_banner();
                mainView.onFailure_banner(message);
            }
        });
    }

    public void Get_Ad() {
        mainView.showWait_ad();
        // Also parsed as Ser_Sliders; its results go only to the ad method group.
        request(retrofitApiInterface.Get_Ad(DEVICE_OS, VERSION), new Callback<Ser_Sliders>() {
            @Override
            public void onResponse(Response<Ser_Sliders> response) {
                mainView.removeWait_ad();
                if (response.code() == 200) mainView.Responce_ad(response.body());
                else mainView.onServerFailure_ad(response.body());
            }

            @Override
            public void onError(String message) {
                mainView.removeWait_ad();
                mainView.onFailure_ad(message);
            }
        });
    }

    public void Get_Special_Offer() {
        mainView.showWait_special_offer();
        // A fourth Ser_Sliders section with its own special-offer wait indicator and result
        // methods.
        request(retrofitApiInterface.Get_Special_Offer(DEVICE_OS, VERSION), new Callback<Ser_Sliders>() {
            @Override
            public void onResponse(Response<Ser_Sliders> response) {
                mainView.removeWait_special_offer();
                if (response.code() == 200) mainView.Responce_special_offer(response.body());
                else mainView.onServerFailure_special_offer(response.body());
            }

            @Override
            public void onError(String message) {
                mainView.removeWait_special_offer();
                mainView.onFailure_special_offer(message);
            }
        });
    }

    public void Get_Stories() {
        mainView.showWait_Stories();
        // Stories use their own Ser_Stories model, and all three outcomes go to the Stories method
        // group.
        request(retrofitApiInterface.Get_Stories(DEVICE_OS, VERSION), new Callback<Ser_Stories>() {
            @Override
            public void onResponse(Response<Ser_Stories> response) {
                mainView.removeWait_Stories();
                if (response.code() == 200) mainView.Responce_Stories(response.body());
                else mainView.onServerFailure_Stories(response.body());
            }

            @Override
            public void onError(String message) {
                mainView.removeWait_Stories();
                mainView.onFailure_Stories(message);
            }
        });
    }

    public void Get_HashTags() {
        mainView.showWait_tag();
        // Hashtags are parsed as Ser_Carets and reported through the tag method group.
        request(retrofitApiInterface.Get_HashTags(DEVICE_OS, VERSION), new Callback<Ser_Carets>() {
            @Override
            public void onResponse(Response<Ser_Carets> response) {
                mainView.removeWait_tag();
                if (response.code() == 200) mainView.Responce_tag(response.body());
                else mainView.onServerFailure_tag(response.body());
            }

            @Override
            public void onError(String message) {
                mainView.removeWait_tag();
                mainView.onFailure_tag(message);
            }
        });
    }

    public void Get_Teachers() {
        mainView.showWait_teacher();
        request(retrofitApiInterface.Get_Teachers(DEVICE_OS, VERSION), new Callback<Ser_Teacher>() {
            @Override
            public void onResponse(Response<Ser_Teacher> response) {
                mainView.removeWait_teacher();
                if (response.code() == 200) mainView.Responce_teacher(response.body());
                else mainView.onServerFailure_teacher(response.body());
            }

            @Override
            public void onError(String message) {
                mainView.removeWait_teacher();
                mainView.onFailure_teacher(message);
            }
        });
    }

    public void Get_Trains(String uuid, String api_token) {
        mainView.showWait_training();
        // Besides getDataHome and checkDialog, this is the only home section that sends the user's
        // uuid and api_token, so its answer can depend on who is signed in.
        request(retrofitApiInterface.Get_Trains(uuid, api_token, DEVICE_OS, VERSION), new Callback<Ser_Trainings>() {
            @Override
            public void onResponse(Response<Ser_Trainings> response) {
                mainView.removeWait_training();
                if (response.code() == 200) mainView.Responce_training(response.body());
                else mainView.onServerFailure_training(response.body());
            }

            @Override
            public void onError(String message) {
                mainView.removeWait_training();
                mainView.onFailure_training(message);
            }
        });
    }

    public void Get_ShopProducts() {
        mainView.showWait_shop_product();
        // Shop products reuse the Ser_Trainings model but report through the shop_product methods,
        // so the two lists load and fail independently.
        request(retrofitApiInterface.Get_ShopProducts(DEVICE_OS, VERSION), new Callback<Ser_Trainings>() {
            @Override
            public void onResponse(Response<Ser_Trainings> response) {
                mainView.removeWait_shop_product();
                if (response.code() == 200) mainView.Responce_shop_product(response.body());
                else mainView.onServerFailure_shop_product(response.body());
            }

            @Override
            public void onError(String message) {
                mainView.removeWait_shop_product();
                mainView.onFailure_shop_product(message);
            }
        });
    }

    public void Get_Blogs() {
        mainView.showWait_blog();
        request(retrofitApiInterface.Get_Blogs(DEVICE_OS, VERSION), new Callback<Ser_Blogs>() {
            @Override
            public void onResponse(Response<Ser_Blogs> response) {
                mainView.removeWait_blog();
                if (response.code() == 200) mainView.Responce_blog(response.body());
                else mainView.onServerFailure_blog();
            }

            @Override
            public void onError(String message) {
                mainView.removeWait_blog();
                mainView.onFailure_blog(message);
            }
        });
    }

    /**
     * The WordPress posts of the blog section, read from the given address (first page); the raw
     * body goes to the view unread.
     */
    public void Get_BlogsWp(String url) {
        // Shares the blog wait and failure methods with Get_Blogs. If both are in flight, the
        // first one to finish removes the shared indicator.
        mainView.showWait_blog();
        request(retrofitApiInterface.Get_BlogsWp(url, 1), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Response<ResponseBody> response) {
                mainView.removeWait_blog();
                // The body is a raw OkHttp ResponseBody, which can be read only once, so the view
                // must consume it.
                if (response.code() == 200) mainView.Responce_blogWp(response.body());
                else mainView.onServerFailure_blog();
            }

            @Override
            public void onError(String message) {
                mainView.removeWait_blog();
                mainView.onFailure_blog(message);
            }
        });
    }

    public void Get_Categories() {
        mainView.showWait_category();
        // Categories are parsed with the Forum package's Ser_Category model and reported through
        // the category methods.
        request(retrofitApiInterface.Get_Categories(DEVICE_OS, VERSION), new Callback<Ser_Category>() {
            @Override
            public void onResponse(Response<Ser_Category> response) {
                mainView.removeWait_category();
                if (response.code() == 200) mainView.Responce_category(response.body());
                else mainView.onServerFailure_category(response.body());
            }

            @Override
            public void onError(String message) {
                mainView.removeWait_category();
                mainView.onFailure_category(message);
            }
        });
    }

    public void Get_Free_Files(int page) {
        mainView.showWait_free_files();
        // page is passed to the server as given, and each page request shows and removes the
        // free_files indicator on its own.
        request(retrofitApiInterface.Get_Free_Files(page, DEVICE_OS, VERSION), new Callback<Ser_Trainings_Free>() {
            @Override
            public void onResponse(Response<Ser_Trainings_Free> response) {
                mainView.removeWait_free_files();
                if (response.code() == 200) mainView.Responce_free_files(response.body());
                else mainView.onServerFailure_free_files(response.body());
            }

            @Override
            public void onError(String message) {
                mainView.removeWait_free_files();
                mainView.onFailure_free_files(message);
            }
        });
    }

    /**
     * The announcement to show once on the home page, if any.
     */
    public void checkDialog(String uuid, String api_token) {
        // No wait indicator is shown, so the dialog check runs without visible loading state.
        request(retrofitApiInterface.checkDialog(uuid, api_token, DEVICE_OS, VERSION), new Callback<Ser_DialogFirstApp>() {
            @Override
            public void onResponse(Response<Ser_DialogFirstApp> response) {
                if (response.code() == 200) mainView.ResponseDialogFirstApp(response.body());
                else mainView.onServerFailureDialogFirstApp(response.body());
            }

            @Override
            public void onError(String message) {
                mainView.onFailureDialogFirstApp(message);
            }
        });
    }

    /**
     * Tells the server that the user has been shown the announcement; the answer is only logged.
     */
    public void seenDialog(String uuid, String api_token, String dialog_uuid) {
        // api_token comes before uuid in this call, the reverse of this method's parameter order.
        // The literal 1 is sent as given.
        request(retrofitApiInterface.observed(api_token, uuid, dialog_uuid, 1, DEVICE_OS, VERSION), new Callback<Ser_Favorite_Store>() {
            @Override
            public void onResponse(Response<Ser_Favorite_Store> response) {
                Log.e("seen_dialog", "code " + response.code());
            }

            @Override
            public void onError(String message) {
                Log.e("seen_dialog", "error " + message);
            }
        });
    }

    /**
     * Fresh settings (version, links, watermark) and the home section order.
     */
    public void getSortConfigs(String device_name, int sdk) {
        // device_name and sdk sit between DEVICE_OS and VERSION. The view gets either the parsed
        // configs on 200 or the raw body otherwise.
        request(retrofitApiInterface.getSort_Config(DEVICE_OS, device_name, VERSION, sdk), new Callback<Ser_SortConfigs>() {
            @Override
            public void onResponse(Response<Ser_SortConfigs> response) {
                if (response.code() == 200) mainView.Responce_SortConfigs(response.body());
                else mainView.onServerFailure_SortConfigs(response.body());
            }

            @Override
            public void onError(String message) {
                mainView.onFailure_SortConfigs(message);
            }
        });
    }

    /**
     * Registers this device's push token for the user; the answer is only logged.
     */
    public void Send_PushToken(String api_token, String uuid, String push_token, String device_id, String device_name, String mac_address) {
        // No view method is called, so a failed token upload is visible only in the log.
        request(retrofitApiInterface.Send_PushToken(api_token, uuid, push_token, device_id, device_name, mac_address, DEVICE_OS, VERSION),
                new Callback<Ser_User_Update>() {
                    @Override
                    public void onResponse(Response<Ser_User_Update> response) {
                        Log.e("push_token", "code " + response.code());
                    }

                    @Override
                    public void onError(String message) {
                        Log.e("push_token", "error " + message);
                    }
                });
    }

    /**
     * Reports to unauthorizedView, so logout works on any screen that implements it and not only
     * on the home view.
     */
    public void Logout(String uuid, String api_token, String device_id, String mac, int status) {
        unauthorizedView.showWait_logout();
        request(retrofitApiInterface.logout(uuid, api_token, device_id, mac, status, VERSION), new Callback<Ser_Status_Change>() {
            @Override
            public void onResponse(Response<Ser_Status_Change> response) {
                unauthorizedView.removeWait_logout();
                // Logout treats 201 as success, unlike the 200 used by every other call here. A
                // 401 and every other code both reach onServerFailure_logout.
                if (response.code() == 201) {
                    unauthorizedView.Responce_logout(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.onServerFailure_logout(response.body());
                } else {
                    unauthorizedView.onServerFailure_logout(response.body());
                }
            }

            @Override
            public void onError(String message) {
                unauthorizedView.removeWait_logout();
                // The logout indicator is cleared before the failure is shown, matching the
                // response path.
                unauthorizedView.onFailure_logout(message);
            }
        });
    }

    public void onDestroy() {
        // Call from the owner's teardown so that pending requests cannot call a destroyed view. A
        // disposed CompositeDisposable disposes anything added later immediately, so requests made
        // after this never deliver.
        disposable.dispose();
    }
}
