/*
 * Turns the tab list of a profile screen into one Rx emission, delivered on the main thread to
 * Profile_View.OnCreateFrags. forumViewPagerModels builds the list with a fresh fragment per tab
 * on each call. The CompositeDisposable created in the constructor lets onDestroy cancel the
 * delivery, and a call after onDestroy delivers nothing, because the disposed composite disposes
 * each new subscription at once.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_MyDiscuss;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Frg_MyPayments;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile;
import garvidor.companyapp.training.R;

/**
 * Builds the tabs of the profile screens and hands them to the view. The order is the one the
 * screens' page switches rely on: payments first and the profile last, with the user's
 * discussions between them except on Act_Profile_with_fragment_no_discuss.
 */
public class ProfilePresenter {
    private Context context;
    private Profile_View profile_view;
    private CompositeDisposable compositeDisposable;

    public ProfilePresenter(Context context, Profile_View profile_view) {
        this.context = context;
        this.profile_view = profile_view;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * The tab count depends on the host. For Act_Profile_with_fragment_no_discuss the list is
     * payments at 0 and profile at 1; for any other view it is payments at 0, discussions at 1 and
     * profile at 2, so the profile is always the last index.
     */
    private List<ForumViewPagerModel> forumViewPagerModels() {
        List<ForumViewPagerModel> list = new ArrayList<>();

        ForumViewPagerModel payments = new ForumViewPagerModel();
        payments.setTitle(context.getResources().getString(R.string.mypayment));
        payments.setFragment(new Frg_MyPayments());
        list.add(payments);

        // The check looks at the view object passed to the constructor, so the discussions tab is
        // left out only when that activity itself is the view.
        if (!(profile_view instanceof Act_Profile_with_fragment_no_discuss)) {
            ForumViewPagerModel discuss = new ForumViewPagerModel();
            discuss.setTitle(context.getResources().getString(R.string.mydiscuss));
            discuss.setFragment(new Frg_MyDiscuss());
            list.add(discuss);
        }

        ForumViewPagerModel profile = new ForumViewPagerModel();
        profile.setTitle(context.getResources().getString(R.string.user_profie));
        profile.setFragment(Frg_Profile.newInstance());
        list.add(profile);

        return list;
    }

    public void OnCreateOrders() {
        // Observable.just takes a finished value, so the list and its fragments are built right
        // here on the calling thread; the schedulers only decide where the single emission is
        // delivered.
        Observable.just(forumViewPagerModels())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ForumViewPagerModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<ForumViewPagerModel> list) {
                        profile_view.OnCreateFrags(list);
                    }

                    // Errors are dropped here, so if delivery fails the view receives no tabs and
                    // no notice.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onDestroy() {
        compositeDisposable.dispose();
    }
}
