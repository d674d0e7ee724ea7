/*
 * Fetches category lists for a CategoryDrawerView in three ways and hands each result back in the
 * same Ser_Category shape, together with a caller-supplied uuid. GetProductCategory and
 * Get_Category query category endpoints. GetProductSingle queries a blog-style listing and
 * converts its entries into Obj_Category items. Each request shows the wait state, runs on an io
 * thread, and on the main thread removes the wait state before calling the data, server-failure or
 * network-failure callback. Subscriptions go into the disposable field, which onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Category.ProviderDrawerCategory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Blog.Model.Ser_Single_blog;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class CategoryDrawerPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private CategoryDrawerView categoryDrawerView;
    private CompositeDisposable disposable;


    public CategoryDrawerPresenter(RetrofitApiInterface retrofitApiInterface, CategoryDrawerView categoryDrawerView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.categoryDrawerView = categoryDrawerView;
        disposable = new CompositeDisposable();

    }

    /**
     * The uuid is not sent with this request; it is only passed back to ResponseCategory. Earlier
     * requests are not cleared first, so several can be pending, and each one reports to the view.
     */
    public void GetProductCategory(int type_info, int page, String uuid) {
        categoryDrawerView.showWaitCategory();
        retrofitApiInterface.category_list(type_info, page, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Category>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Category> response) {
                        categoryDrawerView.removeWaitCategory();
                        // Only status 200 counts as success. Other codes go to
                        // onServerFailureCategory with response.body().
                        if (response.code() == 200) {
                            // exists_sub is derived from the child count before the view sees the
                            // data: count_children 3 gives 1, and 0 gives 0.
                            for (int i = 0; i < response.body().getData().size(); i++) response.body().getData().get(i).setExists_sub(response.body().getData().get(i).getCount_children() > 0 ? 1 : 0);
                            categoryDrawerView.ResponseCategory(response.body(), uuid);
                        } else {
                            categoryDrawerView.onServerFailureCategory(response.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        categoryDrawerView.removeWaitCategory();
                        categoryDrawerView.onFailureCategory(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }
    /**
     * Uses the same callbacks as GetProductCategory. The Ser_Single_blog reply is rebuilt below as
     * Obj_Category items, so the view handles both kinds of data alike.
     */
    public void GetProductSingle(String path,String type,String uuid,int page) {
        categoryDrawerView.showWaitCategory();
        // The -1 argument is fixed for every call.
        retrofitApiInterface.getsingleWithoutPage(path,type,uuid,-1, page, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Single_blog>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Single_blog> response) {
                        categoryDrawerView.removeWaitCategory();
                        if (response.code() == 200) {
                            Ser_Category cat=new Ser_Category();
                            ArrayList<Obj_Category> l=new ArrayList<>();
                            for(int ii=0;ii<response.body().getData().getList().size();ii++){
                                // Each Obj_Data is copied field by field. Here exists_sub comes
                                // from next_level, not from count_children as in
                                // GetProductCategory.
                                Obj_Data data= response.body().getData().getList().get(ii);
                                Obj_Category item=new Obj_Category();
                                item.setTitle(data.getTitle());
                                item.setExists_sub(data.getNext_level());
                                item.setUuid(data.getUuid());
                                item.setCount_children(data.getCount_children());
                                item.setStatus(data.getStatus());
                                item.setDescription(data.getDescription());
                                item.setType(data.getType());
                                l.add(item);
                            }                            cat.setData(l);
                            categoryDrawerView.ResponseCategory(cat, uuid);
                        } else {
                            // A new, empty Ser_Category is passed, because the reply body here is
                            // a Ser_Single_blog, not the type this callback takes.
                            categoryDrawerView.onServerFailureCategory(new Ser_Category());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        categoryDrawerView.removeWaitCategory();
                        categoryDrawerView.onFailureCategory(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });



    }


    /**
     * Requests categories for the given uuid and page with the same fixed leading 1 as
     * CategorySelectPresenter. The body is passed on unchanged, so exists_sub is whatever the
     * server sent.
     */
    public void Get_Category(int type_info,String uuid,int page) {
        categoryDrawerView.showWaitCategory();
        disposable = new CompositeDisposable();
        retrofitApiInterface.getcategoryList(1,type_info, uuid, page, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Category>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Category> response) {
                        categoryDrawerView.removeWaitCategory();
                        if (response.code() == 200) {
                            categoryDrawerView.ResponseCategory(response.body(), uuid);
                        } else {
                            categoryDrawerView.onServerFailureCategory(response.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        categoryDrawerView.removeWaitCategory();
                        categoryDrawerView.onFailureCategory(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    public void onDestroy() {
        // Disposes the subscriptions held in the current composite, so those requests no longer
        // reach the view.
        disposable.dispose();
    }

}
