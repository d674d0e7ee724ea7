/*
 * Builds the search tab models and hands them to the SearchTabView. OnCreateOrders creates four
 * title-and-fragment models and delivers the list through Rx to OnCreateFrags on the main thread.
 * onDestroy disposes that subscription, so a list that is still queued is never delivered.
 */
package garvidor.companyapp.training.Base_Partion.Search.SearchList;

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
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Fasl;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_File;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Product;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Train;
import garvidor.companyapp.training.R;

public class SearchPresenterTab {
    private SearchTabView searchView;
    private Context context;
    private Frg_Train frg_train;
    private Frg_Fasl frg_fasl;
    private Frg_File frg_file;
    private Frg_Product frg_product;
    private CompositeDisposable compositeDisposable;


    public SearchPresenterTab(SearchTabView searchView, Context context) {
        this.searchView = searchView;
        this.context = context;
        this.compositeDisposable = new CompositeDisposable();


    }


    /**
     * Act_Search relies on the order product, file, fasl, train: it removes index 0 to drop the
     * product tab and maps pager positions to fragment types by this order. Titles come from the
     * string resources of the given context.
     */
    private List<ForumViewPagerModel> forumViewPagerModels() {
        ArrayList<ForumViewPagerModel> forumViewpagerModels = new ArrayList<>();

        ForumViewPagerModel forumViewPagerModel44 = new ForumViewPagerModel();
        forumViewPagerModel44.setTitle(context.getResources().getString(R.string.Search_product));
        forumViewPagerModel44.setFragment(Frg_Product.newInstance());
        forumViewpagerModels.add(forumViewPagerModel44);

        forumViewPagerModel44 = new ForumViewPagerModel();
        forumViewPagerModel44.setTitle(context.getResources().getString(R.string.Search_file));
        forumViewPagerModel44.setFragment(Frg_File.newInstance());
        forumViewpagerModels.add(forumViewPagerModel44);

        forumViewPagerModel44 = new ForumViewPagerModel();
        forumViewPagerModel44.setTitle(context.getResources().getString(R.string.Search_fasl));
        forumViewPagerModel44.setFragment(Frg_Fasl.newInstance());
        forumViewpagerModels.add(forumViewPagerModel44);

        forumViewPagerModel44 = new ForumViewPagerModel();
        forumViewPagerModel44.setTitle(context.getResources().getString(R.string.Search_train));
        forumViewPagerModel44.setFragment(Frg_Train.newInstance());
        forumViewpagerModels.add(forumViewPagerModel44);


        return forumViewpagerModels;

    }


    public void OnCreateOrders() {

        // Observable.just takes a list that is already built, so the models and fragments are
        // created on the calling thread right here. subscribeOn(io) only moves the subscription,
        // and observeOn posts the delivery to the main thread.
        Observable.just(forumViewPagerModels()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<List<ForumViewPagerModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(List<ForumViewPagerModel> value) {
                searchView.OnCreateFrags(value);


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
     * Disposing before the main thread handles the queued list stops OnCreateFrags from being
     * called.
     */
    public void onDestroy() {
        compositeDisposable.dispose();
    }
}
