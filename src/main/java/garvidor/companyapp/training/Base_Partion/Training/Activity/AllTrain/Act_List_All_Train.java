/*
 * Shows training courses grouped by category: a horizontal row of paged categories above a
 * vertical, paged list of courses for the selected category. onCreate injects the API, builds
 * All_TrainPresenter with this activity as its callback target, creates the adapters and calls
 * initi_list to request the first category page. When the first category page arrives,
 * Responsecategory requests the first category's courses; Get_List_Files then appends each course
 * page and uses the perPage size to decide whether scrolling may load more. Clicking a category
 * resets course paging, and retry views restart from initi_list. The basket icon count is
 * refreshed on create and on update_basket_train events. Logout sends a request, and every logout
 * outcome clears the stored session and goes to Splash.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Basket_Train.basket_list.Act_BasketTrainsList;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Category_List_Train;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_TrainsProduct_All;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_List_All_Train extends BaseActivity implements All_TrainView, UnauthorizedView, Adapter_Category_List_Train.onClickListener {
    /**
     * Public so the dependency component can fill it through inject_alltrain_list. It must be set
     * before the presenter is constructed.
     */
    public RetrofitApiInterface retrofitApi;
    @BindView(R.id.recycler_Train_Product)
    RecyclerView recyclerTrains;
    @BindView(R.id.recycler_categories)
    RecyclerView recyclerCategories;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading_main)
    RelativeLayout rlLoading_main;
    @BindView(R.id.rlRetry_main)
    RelativeLayout rlRetry_main;
    @BindView(R.id.rlNoWif_main)
    RelativeLayout rlNoWif_main;
    @BindView(R.id.ivBasketTrain)
    View ivBasketTrain;
    @BindView(R.id.tvCountBasketTrain)
    TextView tvCountBasketTrain;
    @BindView(R.id.tvNoitemCategories)
    TextView tvNoitemCategories;
    @BindView(R.id.tvNoitemTrains)
    TextView tvNoitemTrains;

    private Context context;
    private ClsSharedPreference sharedPreference;
    private All_TrainPresenter all_trainPresenter;

    private List<Obj_Data> trains;
    private List<Obj_Category> categories;

    private LinearLayoutManager layoutManagerTrains;
    private Global.RtlGridLayoutManager layoutManagerCategories;
    /**
     * Static, so it refers to the adapter built by the most recently created instance of this
     * activity.
     */
    public static Adapter_TrainsProduct_All adapterTrains;
    private Adapter_Category_List_Train adapterCategories;
    /**
     * Layout manager of the category row; it is also the one the category scroll listener watches.
     */
    private LinearLayoutManager mLayoutManager;

    /**
     * Page counters; only current_paging and current_pagingCategories go up in the scroll listeners,
     * and current_pagingTrains stays at 1, so the showWait checks always take the first-page branch.
     */
    private int current_pagingCategories = 1;
    private int current_pagingTrains = 1;
    private int current_paging = 1;
    /**
     * For the train list: it decides whether a response sets a fresh adapter or notifies the
     * existing one, and whether the next page is requested.
     */
    private boolean mHaveMoreDataToLoad = false;
    /**
     * Same role as mHaveMoreDataToLoad, but for the category list in Responsecategory.
     */
    private boolean mHaveMoreCategoriesToLoad = false;
    private boolean first_loading = true;
    private int categoryClickedPosition = 0;
    private String category_uuid;
    /**
     * Once a category is clicked this stays true, and course responses no longer reattach the
     * category adapter, so the category row is not rebuilt on each course page.
     */
    private boolean categoryClicked = false;

    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_category_product);
        context = this;
        // Must follow setContentView, since binding looks the annotated views up in the inflated
        // layout.
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(context);
        tv_title.setText(R.string.trains);
        ((Global) getApplication()).getGitHubComponent().inject_alltrain_list(this);
        // The presenter needs retrofitApi, so the inject call just above must run first. This
        // activity is passed for the presenter's view parameters, so results come back through the
        // callbacks below.
        all_trainPresenter = new All_TrainPresenter(retrofitApi, this, this, this);
        create_adapter();
        initi_list();

        ivBasketTrain.setVisibility(View.VISIBLE);
        updateBasketCount();
    }


    private void create_adapter() {
        trains = new ArrayList<>();
        categories = new ArrayList<>();
        adapterCategories = new Adapter_Category_List_Train(context);
        adapterCategories.setListener(this);
        adapterTrains = new Adapter_TrainsProduct_All(context,"train");
        // categories scroll horizontally in a single row
        mLayoutManager = new Global.RtlGridLayoutManager(context, 1, LinearLayoutManager.HORIZONTAL, false);
        // Kept in a field because the course scroll listener set up in onItemClick watches it.
        layoutManagerTrains = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        recyclerCategories.setHasFixedSize(true);
        recyclerCategories.setNestedScrollingEnabled(true);
        recyclerCategories.setLayoutManager(mLayoutManager);
        recyclerTrains.setHasFixedSize(true);
        recyclerTrains.setNestedScrollingEnabled(true);
        recyclerTrains.setLayoutManager(layoutManagerTrains);

    }

    /**
     * Loads from page 1 again; each call, including every retry, replaces the scroll listener on
     * the category list.
     */
    private void initi_list() {
        // Without a connection only the no-network panel is shown and nothing is requested.
        if (Global.NetworkConnection(context)) {
            if(categories.size()>0) {
                categories.clear();
            }

            if(trains.size()>0) {
                trains.clear();
            }
            // Resetting the flags makes the next responses count as first pages, so they attach
            // fresh adapters instead of only notifying.
            current_paging = 1;
            current_pagingCategories = 1;
            mHaveMoreDataToLoad = false;
            mHaveMoreCategoriesToLoad = false;
            first_loading = true;
            all_trainPresenter.Get_Listcategory(1, 0);
            // Without clearing, each retry would stack another listener and fire duplicate page
            // requests.
            recyclerCategories.clearOnScrollListeners();
            recyclerCategories.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                        // The counter goes up only when a request is made, so the page number
                        // follows the pages actually loaded.
                        if (mHaveMoreCategoriesToLoad) {
                            current_pagingCategories++;
                            all_trainPresenter.Get_Listcategory(current_pagingCategories, 0);
                        }
                }
            });

        } else {
            rlNoWif_main.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void Get_List_Files(Ser_Products_Single ser_sounds) {
        ll_main.setVisibility(View.VISIBLE);
        // Pages are appended to one list, and setData hands the adapter that same list.
        trains.addAll(ser_sounds.getData().getList());
        adapterTrains.setData(trains);
        if (categories.size() == 0) {
            tvNoitemCategories.setVisibility(View.VISIBLE);
        }
        if (trains.size() == 0) {
            tvNoitemTrains.setVisibility(View.VISIBLE);
        }else {
            tvNoitemTrains.setVisibility(View.GONE);
        }
        // A false flag means this is page 1 of the current category (onItemClick and initi_list
        // reset it), so the adapter is attached. Later pages only notify.
        if (!mHaveMoreDataToLoad) {
            if(!categoryClicked){
                recyclerCategories.setAdapter(adapterCategories);

            }
            recyclerTrains.setAdapter(adapterTrains);
        } else {
            adapterTrains.notifyDataSetChanged();
            adapterCategories.notifyDataSetChanged();
        }
        // A full page means more may follow. With perPage 10, a page of 10 sets true and the next
        // scroll asks for page 2, while a page of 7 sets false and stops. If the last page holds
        // exactly 10 items, one more request returns 0 and clears the flag.
        if (ser_sounds.getData().getList().size() == ser_sounds.getData().getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }


    @Override
    public void Responsecategory(Ser_Category ser_sounds) {

        ll_main.setVisibility(View.VISIBLE);
        categories.addAll(ser_sounds.getData());
        adapterCategories.setData(categories, 0);
        // The first category page attaches the adapter; later pages only notify it.
        if (!mHaveMoreCategoriesToLoad) {
            recyclerCategories.setAdapter(adapterCategories);
        } else {
            adapterCategories.notifyDataSetChanged();
        }
        if (ser_sounds.getData().size()
                == ser_sounds.getMeta().getPerPage()) {
            mHaveMoreCategoriesToLoad = true;
        } else {
            mHaveMoreCategoriesToLoad = false;
        }
        // load the trains of the first category
        if(ser_sounds.getData().size()>0) {
            // The sizes match only when this response is the first page added since the reset. For
            // example, page 1 with 10 items gives 10 == 10 and loads courses, while page 2 gives
            // 20 != 10 and loads nothing. The fifth argument is the page number, as the scroll
            // listener in onItemClick shows.
            if (categories.size() == ser_sounds.getData().size()) {
                all_trainPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), ser_sounds.getData().get(0).getUuid(), 0, 1, 0);
            }
        }else if (categories.isEmpty()) {
            Toast.makeText(context, "دوره ای موجود نیست", Toast.LENGTH_SHORT).show();
            finish();
        }

    }


    @Override
    public void onFailurecategory(String t) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The main retry panel covers the whole content; tapping it re-runs initi_list.
        rlRetry_main.setVisibility(View.VISIBLE);
    }


    @Override
    public void onServerFailurecategory(Ser_Category msg) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry_main.setVisibility(View.VISIBLE);
    }


    @Override
    public void showWaitcategory() {
        rlNoWif_main.setVisibility(View.GONE);
        rlRetry_main.setVisibility(View.GONE);
        // The whole content is hidden while categories load, and removeWaitcategory brings it
        // back.
        ll_main.setVisibility(View.GONE);
        if (current_pagingTrains == 1) {
            rlLoading_main.setVisibility(View.VISIBLE);
        } else {
            rlLoading_main.setVisibility(View.GONE);
        }

    }

    @Override
    public void removeWaitcategory() {
        rlLoading_main.setVisibility(View.GONE);
        rlNoWif_main.setVisibility(View.GONE);
        rlRetry_main.setVisibility(View.GONE);
        ll_main.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String t) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // This inner retry panel also calls initi_list, so a course retry reloads categories from
        // page 1 and then the first category's courses.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Products_Single msg) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        if (current_pagingTrains == 1) {
            rlLoading.setVisibility(View.VISIBLE);
        } else {
            rlLoading.setVisibility(View.GONE);
        }

    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        ll_main.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.rlRetry, R.id.tvAll_tryconnection, R.id.rlRetry_main, R.id.tvAll_tryconnection_main})
    public void tvAll_tryconnection() {
        initi_list();
    }

    @Override
    public void SetLogOut() {
        // The logout request is sent and the screen leaves for Splash right away, without waiting;
        // the logout callbacks below run when the request finishes.
        all_trainPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(context), Global.getMacAddr(), 0);
        Intent intent = new Intent(this, Splash.class);
        // Clearing the task leaves Splash as the only activity in it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change msg) {
        // Success and both failure callbacks do the same thing, so the stored session is cleared
        // whether or not the server accepts the logout.
        sharedPreference.logoutUser();
        Intent iv = new Intent(context, Splash.class);
        iv.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(iv);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change msg) {
        sharedPreference.logoutUser();
        Intent iv = new Intent(context, Splash.class);
        iv.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(iv);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String t) {
        sharedPreference.logoutUser();
        Intent iv = new Intent(context, Splash.class);
        iv.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(iv);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {


    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Selecting a category resets train paging and loads its page 1; every click replaces the
     * scroll listener on the train list.
     */
    @Override
    public void onItemClick(String p, int position) {
        // The course list is emptied first so the page 1 response starts from nothing.
        trains.clear();
        categoryClickedPosition = position;
        categoryClicked = true;
        // Kept in a field so the scroll listener keeps requesting pages of this same category.
        category_uuid = categories.get(position).getUuid();
        if (Global.NetworkConnection(context)) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            all_trainPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), category_uuid, 0, 1, 0);
            // Each click replaces the previous listener; otherwise an old listener would keep
            // paging in the same way.
            recyclerTrains.clearOnScrollListeners();
            recyclerTrains.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManagerTrains) {
                @Override
                public void onLoadMore(int current_page) {
                    if (mHaveMoreDataToLoad) {
                        current_paging++;
                        all_trainPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), category_uuid, 0, current_paging, 0);
                    }
                }
            });

        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
        // Redraws the category row after every click, whether or not a request was sent.
        adapterCategories.notifyDataSetChanged();
    }

    @OnClick({R.id.ivBasketTrain})
    public void ivBasketTrain() {
        // The basket needs a logged-in user; otherwise the login dialog is shown instead.
        if (sharedPreference.isLoggedIn()) {
            // A finish_exist_act_basket_train event is posted to subscribers before the basket
            // list is started.
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_exist_act_basket_train,""));
            Intent iv = new Intent(context, Act_BasketTrainsList.class);
            startActivity(iv);
        } else {
            Global.showdialogin(context);
        }

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object ev) {
        if (ev instanceof EventModel) {
            if (((EventModel) ev).getType() == EventModel.TYPE_MODEL.update_basket_train) {
                // Course rows are redrawn because basket contents changed, and the adapter may be
                // null if no instance has been created yet.
                if(adapterTrains!=null) {
                    adapterTrains.notifyDataSetChanged();
                }
                updateBasketCount();
            }
        }
    }

    public final void updateBasketCount() {
        // The badge shows the number of items in the basket list, for example "3" for three items,
        // and hides at zero.
        int count = Global.getUtilsBasketTrain(context).getListBasketTrain().size();
        if (count > 0) {
            tvCountBasketTrain.setVisibility(View.VISIBLE);
            tvCountBasketTrain.setText(count + "");
        } else {
            tvCountBasketTrain.setVisibility(View.GONE);
        }
    }
}
