/*
 * Runs three network calls for the message list screen: fetching a page of messages, logging out,
 * and deleting one message title. Each outcome goes to a MessageView or an UnauthorizedView. Every
 * call first shows a wait state and subscribes to the Retrofit observable on the io scheduler.
 * Results arrive on the Android main thread, where the wait state is removed before the code
 * branches on the HTTP status. All subscriptions go into one CompositeDisposable, so onDestroy
 * cancels every request still in flight. After that, the composite disposes any new subscription
 * at once, so the presenter is not usable past onDestroy.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class MessagePreseter {

    private MessageView messageView;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Shared by all three calls, so one dispose cancels every request this presenter started.
     */
    private CompositeDisposable disposable;
    private UnauthorizedView unauthorizedView;

    public MessagePreseter(RetrofitApiInterface retrofitApiInterface,MessageView messageView,UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface=retrofitApiInterface;
        this.messageView=messageView;
        this.unauthorizedView=unauthorizedView;
        this.disposable=new CompositeDisposable();
    }
    /**
     * Passes the paging and sorting arguments to get_question together with the app version code.
     * A 200 response hands the body to Response, and a 401 starts the unauthorized view's logout
     * path. Any other status passes the body to onServerFailure, and Retrofit leaves that body
     * null for non-success codes.
     */
    public void GetList(String uuid, String ApiToken, String uDevice, String usim, String sort, int page, int per_page, String direction, int search_fild, int app_id){
        messageView.showWait();
        // The empty string is a fixed argument to get_question; the caller supplies only
        // the remaining parameters.
        retrofitApiInterface.get_question(uuid,ApiToken,uDevice,"",usim,sort, page, per_page, direction , search_fild,app_id,BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) { disposable.add(d);}

                    @Override
                    public void onNext(Response<Ser_Message> Response) {
                        // The wait state is removed before branching, so it is hidden whichever
                        // status comes back.
                        messageView.removeWait();
                        if(Response.code()==200){
                            messageView.Response(Response.body());
                        }else if(Response.code()==401){
                            unauthorizedView.SetLogOut();
                        }else {
                            messageView.onServerFailure(Response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError covers failures with no HTTP response at all, such as a dropped
                        // connection or an unparsable body. The view receives only the exception
                        // message, which can be null.
                        messageView.removeWait();
                        messageView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {}
                });
    }
    /**
     * Success here is 201, not 200 as in GetList. Both a 401 and every other status go to
     * onServerFailure_logout with the response body.
     */
    public void Logout(String uuid, String Api_Token, String uDevice, String usim,int app_id){
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid,Api_Token,uDevice,usim,app_id,BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {disposable.add(d);}

                    @Override
                    public void onNext(Response<Ser_Status_Change> Response) {
                        unauthorizedView.removeWait_logout();
                        if(Response.code()==201){
                            unauthorizedView.Responce_logout(Response.body());
                        }else if(Response.code()==401){
                            unauthorizedView.onServerFailure_logout(Response.body());
                        }else {
                            unauthorizedView.onServerFailure_logout(Response.body());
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
     * post is a position chosen by the caller and passed back unchanged to every delete callback,
     * so the view can update that one entry. A 201 counts as success, and a 401 sends the view
     * into SetLogOut.
     */
    public void deleteMessage(String uuid,String Api_Token,int post,String messageTitle_uuid,int app_id){
        messageView.showWaitDelete(post);
        retrofitApiInterface.messageTitleDestroy(uuid,Api_Token,messageTitle_uuid,app_id,BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {disposable.add(d);}
                    @Override
                    public void onNext(Response<Ser_Message_Store> response) {
                        // The per-position wait is removed first, so that entry's spinner stops
                        // for every status code.
                        messageView.removeWaitDelete(post);
                        if(response.code()==201){
                            messageView.ResponseDelete(response.body(),post);
                        }else if(response.code()==401){
                            unauthorizedView.SetLogOut();
                        }else {
                        messageView.ResponseDelete(response.body(),post);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        messageView.removeWaitDelete(post);
                        // Transport failures report only the message text, without post, so the
                        // view cannot tell which entry failed.
                        messageView.onFailureDelete(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Cancels all tracked requests so no callback reaches a view that is gone. Call it from the
     * owning screen's teardown.
     */
    public void onDestroy(){
        disposable.dispose();
    }
}
