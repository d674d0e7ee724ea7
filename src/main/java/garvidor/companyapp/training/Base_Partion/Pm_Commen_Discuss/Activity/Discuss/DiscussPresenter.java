/*
 * Builds the discussion pager's tab models and hands them to the view on the main thread with
 * RxJava. List order fixes pager positions: position 0 is a new Frg_MyDiscuss and position 1 a new
 * Frg_AllDiscuss, each titled from string resources. Act_Discuss depends on this order when it
 * casts adapter items. Subscriptions are collected so onDestroy can cancel delivery.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss;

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
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_AllDiscuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_MyDiscuss;
import garvidor.companyapp.training.R;

public class DiscussPresenter {
    private Disscuss_View disscuss_view;
    private Context context;
    private CompositeDisposable compositeDisposable;
    /**
     * Refer to the fragments made by the latest call to forumViewPagerModels(); each call replaces
     * them.
     */
    private Frg_AllDiscuss frg_allDiscuss;
    private Frg_MyDiscuss frg_myDiscuss;

    public DiscussPresenter(Disscuss_View disscuss_view, Context context) {
        this.disscuss_view = disscuss_view;
        this.context = context;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Adds "my discussions" before "all discussions"; swapping them would break the position-based
     * casts in Act_Discuss.
     */
    private List<ForumViewPagerModel> forumViewPagerModels() {
        List<ForumViewPagerModel> list = new ArrayList<>();
        ForumViewPagerModel forumViewPagerModel1, forumViewPagerModel2;
        forumViewPagerModel1 = new ForumViewPagerModel();
        forumViewPagerModel1.setTitle(context.getResources().getString(R.string.mydiscuss));
        frg_myDiscuss=new Frg_MyDiscuss();
        forumViewPagerModel1.setFragment(frg_myDiscuss);
        list.add(forumViewPagerModel1);
        forumViewPagerModel2 = new ForumViewPagerModel();
        forumViewPagerModel2.setTitle(context.getResources().getString(R.string.forum_page_one));
        frg_allDiscuss=new Frg_AllDiscuss();
        forumViewPagerModel2.setFragment(frg_allDiscuss);
        list.add(forumViewPagerModel2);

        return list;
    }

    public void OnCreateOrders() {
        // Observable.just takes a list that is already built, so forumViewPagerModels() runs on
        // the calling thread here. subscribeOn(io) moves only the emission, and
        // observeOn(mainThread) posts onNext back, so OnCreateFrags runs on the main thread after
        // this method returns.
        Observable.just(forumViewPagerModels())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ForumViewPagerModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy() can cancel a delivery that has not happened yet.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<ForumViewPagerModel> list) {
                        disscuss_view.OnCreateFrags(list);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void onDestroy() {
        // Once disposed, the composite also disposes anything added later, so a call to
        // OnCreateOrders after this delivers nothing.
        compositeDisposable.dispose();
    }
}
