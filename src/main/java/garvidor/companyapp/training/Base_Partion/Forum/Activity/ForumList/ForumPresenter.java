/*
 * Builds the forum's four page models and hands them to a ForumView. OnCreateOrders wraps the list
 * in an Rx Observable and delivers it to OnCreateFrags on the Android main thread. The
 * subscription is added to a CompositeDisposable that onDestroy disposes. The presenter keeps its
 * own references to the four fragments it creates.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_First;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.R;

public class ForumPresenter {

    private ForumView actForumView;
    private Context context;
    private CompositeDisposable compositeDisposable;
    private Frg_Forum_First frg_forum_first, frg_forum_second, frg_forum_third, frg_forum_four;
    /**
     * Raw list, replaced with a new instance each time forumViewPagerModels runs.
     */
    public ArrayList pagerModels = new ArrayList<>();

    public ForumPresenter(ForumView actForumView, Context context) {
        this.actForumView = actForumView;
        this.context = context;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * The order fixes the pager indexes. Index 0 is forum_page_four, index 1 forum_page_three,
     * index 2 forum_page_two and index 3 forum_page_one. So the activity's default page 3 is the
     * Frg_Forum_First(4, 0) page.
     */
    private List<ForumViewPagerModel> forumViewPagerModels() {
        pagerModels = new ArrayList<>();

        ForumViewPagerModel forum4 = new ForumViewPagerModel();
        forum4.setTitle((context.getResources().getString(R.string.forum_page_four)));
        frg_forum_four = new Frg_Forum_First(9, 0);
        forum4.setFragment(frg_forum_four);
        pagerModels.add(forum4);

        ForumViewPagerModel forum3 = new ForumViewPagerModel();
        forum3.setTitle((context.getResources().getString(R.string.forum_page_three)));
        frg_forum_third = new Frg_Forum_First(4, 2);
        forum3.setFragment(frg_forum_third);
        pagerModels.add(forum3);

        ForumViewPagerModel forumView2 = new ForumViewPagerModel();
        forumView2.setTitle((context.getResources().getString(R.string.forum_page_two)));
        frg_forum_second = new Frg_Forum_First(4, 1);
        forumView2.setFragment(frg_forum_second);
        pagerModels.add(forumView2);

        ForumViewPagerModel forumView1 = new ForumViewPagerModel();
        forumView1.setTitle((context.getResources().getString(R.string.forum_page_one)));
        frg_forum_first = new Frg_Forum_First(4, 0);

        forumView1.setFragment(frg_forum_first);
        pagerModels.add(forumView1);

        return pagerModels;
    }

    public void OnCreateOrders() {
        // Clears the previous list. forumViewPagerModels then assigns a fresh one in any case.
        pagerModels.clear();
        // Observable.just evaluates its argument right away, so the fragments are built on the
        // calling thread; subscribeOn(Schedulers.io()) does not move this work.
        Observable<List<ForumViewPagerModel>> observable = Observable.just(forumViewPagerModels());
        // observeOn(mainThread) makes onNext run on the main thread, where the view can touch its
        // pager and fragments.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ForumViewPagerModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroy can cancel a delivery that has not happened yet.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<ForumViewPagerModel> forumViewPagerModels) {
                        actForumView.OnCreateFrags(forumViewPagerModels);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A disposed CompositeDisposable disposes anything added later, so OnCreateOrders after this
     * call delivers nothing.
     */
    public void onDestroy() {
        compositeDisposable.dispose();
    }

}
