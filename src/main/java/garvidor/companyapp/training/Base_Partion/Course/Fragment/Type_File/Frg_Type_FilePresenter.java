/*
 * Loads file lists for a course screen in three ways: files of one kind for an id, the full
 * training list, and all files. It also handles logout and favorite storage, routing each HTTP
 * status to the view or to unauthorizedView. Each request shows its own wait state, runs its
 * network call on the io scheduler and delivers on the main thread. A 401 calls SetLogOut in every
 * method except Logout. Get_List also writes a per-kind success flag to shared preferences, keyed
 * by id. All subscriptions share one CompositeDisposable that onDestroy disposes, after which
 * further requests deliver nothing.
 */
package garvidor.companyapp.training.Base_Partion.Course.Fragment.Type_File;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Obj_Product;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Course.Model.Ser_all_file;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_Type_FilePresenter   {

    /**
     * Receives list, all-files and favorite results, each with its own wait and failure callbacks.
     */
    private Frg_Type_FileView listFilesView;
    /**
     * Holds the video, voice and pdf status flags written by Get_List.
     */
    private ClsSharedPreference sharedPreference;
    private RetrofitApiInterface retrofitApiInterface;
    private Context contInst;
    /**
     * Shared by all five request methods; disposing it in onDestroy stops every pending callback.
     */
    private CompositeDisposable disposable;
    private UnauthorizedView unauthorizedView;


    public Frg_Type_FilePresenter(RetrofitApiInterface retrofitApiInterface, Frg_Type_FileView listFilesView, Context contInst, UnauthorizedView unauthorizedView) {

        this.retrofitApiInterface = retrofitApiInterface;
        this.listFilesView = listFilesView;
        this.unauthorizedView = unauthorizedView;
        this.sharedPreference = new ClsSharedPreference(contInst);
        this.contInst = contInst;
        this.disposable = new CompositeDisposable();
    }


    /**
     * Fetches one page of files for id. When id is 1, 2 or 3, records whether that fetch succeeded
     * in the video, voice or pdf flag respectively; any other id leaves all flags untouched.
     */
    public void Get_List(String token, String lang, String domain, int id,int page,int per_page) {
        listFilesView.showWait();
        retrofitApiInterface.get_files(token, lang, domain, id,page,per_page,BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products_Single>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products_Single> response) {
                        // Cleared first, so the wait state ends on every status.
                        listFilesView.removeWait();
                        if (response.code() == 200) {
                            listFilesView.Get_List_Files(response.body());
                            // Example: id 2 with status 200 delivers the list and sets the voice
                            // flag true; the same id with status 500 reports the failure and sets
                            // it false.
                            if (id==1){
                                sharedPreference.SetStatusVideoFile(true);
                            }
                            else if (id==2){
                                sharedPreference.SetStatusVoiceFile(true);

                            }
                            else if (id==3){
                                sharedPreference.SetStatusPdfFile(true);
                            }

                        } else if (response.code() == 401) {
                            // On 401 the flag for id is reset after logout is triggered, so the
                            // flag records the failed fetch.
                            unauthorizedView.SetLogOut();
                            if (id==1){
                                sharedPreference.SetStatusVideoFile(false);

                            }
                            else if (id==2) {
                                sharedPreference.SetStatusVoiceFile(false);

                            }
                            else if (id==3){
                                sharedPreference.SetStatusPdfFile(false);
                            }
                        } else {
                            // Statuses other than 200 and 401 reach onServerFailure with body(),
                            // which Retrofit leaves null for non-2xx responses.
                            listFilesView.onServerFailure(response.body());
                            if (id==1){
                                sharedPreference.SetStatusVideoFile(false);

                            }
                            else if (id==2) {
                                sharedPreference.SetStatusVoiceFile(false);

                            }
                            else  if (id==3){
                                sharedPreference.SetStatusPdfFile(false);

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors also reset the flag for id, so only a 200
                        // response ever leaves it true.
                        listFilesView.removeWait();
                        listFilesView.onFailure(e.getMessage());
                        if (id==1){
                            sharedPreference.SetStatusVideoFile(false);

                        }
                        else if (id==2) {
                            sharedPreference.SetStatusVoiceFile(false);

                        }else if (id==3){
                            sharedPreference.SetStatusPdfFile(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the full training list but presents it through the same Get_List_Files callback as
     * Get_List, so the screen needs only one rendering path.
     */
    public void Get_ListAllTraining(String token, String lang, String domain, int page,int per_page) {
        listFilesView.showWait();
        retrofitApiInterface.get_training_list(token, lang, domain,page,per_page,BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_AllTrainsProducts_Model>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_AllTrainsProducts_Model> response) {
                        listFilesView.removeWait();
                        if (response.code() == 200) {
                            // Copies the list and meta from the training response into an
                            // Obj_Product inside a new Ser_Products_Single, the shape
                            // Get_List_Files takes.
                            Ser_Products_Single s=new Ser_Products_Single();
                            Obj_Product t=new Obj_Product();
                            t.setList(response.body().getData());
                            t.setMeta(response.body().getMeta());
                            s.setData(t);
                            listFilesView.Get_List_Files(s);
                        }
                        else if (response.code() == 401) {
                            // No preference flag is touched here, unlike Get_List.
                            unauthorizedView.SetLogOut();
                        }
                        else {
                            // The training response is not a Ser_Products_Single, so an empty
                            // instance is passed instead of the server's body.
                            Ser_Products_Single s=new Ser_Products_Single();
                            listFilesView.onServerFailure(s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listFilesView.removeWait();
                        listFilesView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches all files page by page with its own *_all_files wait and failure callbacks, so its
     * indicator is separate from the one Get_List uses.
     */
    public void Get_all_file(String token, String lang, String domain,int page,int per_page) {
        listFilesView.showWait_all_files();
        retrofitApiInterface.get_allfile(token, lang, domain,page,per_page,BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_all_file>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_all_file> response) {
                        listFilesView.removeWait_all_files();
                        if (response.code() == 200) {
                            // The body goes to the view unchanged, without the wrapping used by
                            // Get_ListAllTraining.
                            listFilesView.Get_List_File_all_filess(response.body());
                        }
                        else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        }

                        else {
                            listFilesView.onServerFailure_all_files(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listFilesView.removeWait_all_files();
                        listFilesView.onFailure_all_files(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Same handling as logout on the description screen: only a 201 response counts as success.
     */
    public void Logout(String token, String type, String lang, String domain, int id) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(token, type, lang, domain, id,BuildConfig.VERSION_CODE)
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
                        // Both 401 and other statuses reach onServerFailure_logout, so a 401 here
                        // never calls SetLogOut.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else if (response.code()==401){
                            unauthorizedView.onServerFailure_logout(response.body());
                        }else {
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

    public void onDestroy() {
        // Call once when the screen is torn down; requests started afterwards are disposed as soon
        // as they subscribe.
        disposable.dispose();
    }


    /**
     * Stores a favorite, passing type_favorite and lang ahead of token and an empty fifth
     * argument, in the interface's parameter order.
     */
    public void set_favotite(String type_favorite,String lang,String token,int id,int type) {
        listFilesView.showWaitFav();
        retrofitApiInterface.favorite_store(type_favorite,lang,token,id, "", type, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Favorite_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> response) {
                        // Only the favorite wait state is cleared, so the list's loading indicator
                        // is left as it was.
                        listFilesView.removeWaitFav();
                        if (response.code() == 200) {
                            listFilesView.Favorite_Store(response.body());
                        } else if (response.code()==401){
                            unauthorizedView.SetLogOut();
                        }else {
                            listFilesView.onServerFailureFav(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears only the favorite wait state before reporting the exception
                        // message.
                        listFilesView.removeWaitFav();
                        listFilesView.onFailureFav(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
