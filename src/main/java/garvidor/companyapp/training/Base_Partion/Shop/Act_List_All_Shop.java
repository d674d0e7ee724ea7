/*
 * Shows shop products as a paged, searchable list that can be filtered by category, with a
 * category grid as its starting view and a right-side drawer for picking categories. onCreate
 * binds views, builds both adapters and starts ProviderCategoryDrawer, whose first category
 * response fills rvList with the category adapter. A drawer pick, a search or ivClose then calls
 * initi_list, which asks All_ShopPresenter for page 1 and installs an endless-scroll listener for
 * later pages. The presenter answers through the All_ShopView callbacks: showWait and removeWait
 * toggle overlays, Get_List_Files merges each page into the shared products list, and the failure
 * callbacks show the retry panel. Back steps from products to categories before closing, and the
 * logout callbacks clear the saved login and restart Splash on a fresh task.
 */
package garvidor.companyapp.training.Base_Partion.Shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.infideap.drawerbehavior.AdvanceDrawerLayout;
import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Category.ProviderDrawerCategory.CategoryDrawerView;
import garvidor.companyapp.training.Base_Partion.Category.ProviderDrawerCategory.ProviderCategoryDrawer;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Category;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_TrainsProduct_All;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.ICallBack;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_List_All_Shop extends BaseActivity implements All_ShopView , UnauthorizedView {
    @BindView(R.id.cl_Whatsapp)
    ViewGroup cl_Whatsapp;
    @BindView(R.id.connect)
    View connect;
    @BindView(R.id.drawer_layout)
    AdvanceDrawerLayout drawer;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.iv_Search)
    ImageView iv_Search;
    @BindView(R.id.ivClose)
    View ivClose;
    @BindView(R.id.iv_category)
    View iv_category;
    @BindView(R.id.llSearch)
    View llSearch;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.rv_list_category)
    RecyclerView rv_list_category;
    @BindView(R.id.tvNoitem)
    TextView tvNoitem;
    @BindView(R.id.tv_Chat)
    View tv_Chat;
    @BindView(R.id.tv_Whatsapp)
    View tv_Whatsapp;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.tv_title_list)
    TextView tv_title_list;
    /**
     * adapterCategory and adapterTrains take turns as rvList's adapter, and the back handler
     * compares rvList.getAdapter() against adapterTrains to decide which view is on screen.
     */
    public Adapter_Category adapterCategory;
    public Adapter_TrainsProduct_All adapterTrains;
    /**
     * Filled by the injection call in onCreate, so it must be set before the presenter and the
     * drawer provider are built from it.
     */
    public RetrofitApiInterface retrofitApi;
    private All_ShopPresenter all_shopPresenter;
    private Context context;
    private LinearLayoutManager layoutManagerProducts;
    /**
     * Products gathered across all loaded pages; this list is passed to adapterTrains.setData
     * after every page, so clearing or appending here changes what the list shows.
     */
    private List<Obj_Data> products;
    private ProviderCategoryDrawer providerCategoryDrawer;
    private ClsSharedPreference sharedPreference;
    /**
     * Current search text. It is created without an initial value, so getValue returns null until
     * the search button, the keyboard search action or ivClose sets it, and that null is what
     * initi_list sends before then.
     */
    private MutableLiveData<String> search = new MutableLiveData<>();
    /**
     * Page number for the next request. initi_list and the back handler reset it to 1, and each
     * load-more call raises it by one; showWait and Get_List_Files treat 1 as a fresh list.
     */
    private int current_paging = 1;
    /**
     * True only when the last page came back full. It gates load-more requests and also tells
     * Get_List_Files whether to attach adapterTrains or just notify it.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    /**
     * Category filter sent with every list request. It starts from the "category_uuid" intent
     * extra, which is null when the extra is absent, and back navigation clears it to an empty
     * string.
     */
    private String currentCategoryUuid = "";


    private void create_adapter() {
        products = new ArrayList<>();
        // The product adapter starts empty and is only attached to rvList once the first page
        // arrives in Get_List_Files.
        adapterTrains = new Adapter_TrainsProduct_All(context, "product");
    }

    private void create_adapterCategory() {
        adapterCategory = new Adapter_Category(context, "category");
        adapterCategory.setInterfaceClick(new ICallBack<Obj_Category>() {
            @Override
            public void callBack(Obj_Category itemObject) {
                // Forwards the tapped category's type, uuid, title and image to the drawer
                // provider rather than loading products here.
                providerCategoryDrawer.onClickedTitleCategory(itemObject.getType(), itemObject.getUuid(), itemObject.getTitle(), itemObject.getImage());
            }
        });
    }


    @OnClick(2131362362)
    public void Back() {
        finish();
    }

    @Override
    public void Get_List_Files(Ser_AllTrainsProducts_Model myListItem) {
        // Page 1 means a new query, so earlier results are dropped before appending; later pages
        // append onto what is already shown.
        if (current_paging == 1 && products.size() > 0) {
            products.clear();
        }
        rlMain.setVisibility(View.VISIBLE);
        products.addAll(myListItem.getData());
        adapterTrains.setData(products);
        if (products.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }
        // At this point the flag still holds the previous page's answer. It is false after
        // initi_list or the back handler reset it, which is when rvList may still show the
        // category adapter, so the product adapter is attached; otherwise the attached adapter is
        // only refreshed.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapterTrains);
        } else {
            adapterTrains.notifyDataSetChanged();
        }

        // A full page means more may follow. With perPage 10, a page of 10 items lets the next
        // load-more request go out, while a page of 7 stops further requests until the list is
        // reset.
        if (myListItem.getData().size() == myListItem.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }


    @Override
    public void Responce_logout(Ser_Status_Change myListItem) {
        // Clears the stored login and restarts at Splash. NEW_TASK with CLEAR_TASK removes the
        // activities already in the task, so back cannot return here.
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // The logout request is sent and the activity leaves for Splash at once, without waiting
        // for Responce_logout or the logout failure callbacks.
        all_shopPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(context), Global.getMacAddr(), 0);
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that view inflation in this activity passes
        // through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(2131362219)
    public void fabChat() {
        // Both action buttons run the same toggle, showing or hiding tv_Whatsapp and tv_Chat
        // together and using tv_Whatsapp's visibility as the current state.
        if (tv_Whatsapp.getVisibility() == View.VISIBLE) {
            tv_Whatsapp.setVisibility(View.GONE);
            tv_Chat.setVisibility(View.GONE);
        } else {
            tv_Whatsapp.setVisibility(View.VISIBLE);
            tv_Chat.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(2131362220)
    public void fabWhatsapp() {
        if (tv_Whatsapp.getVisibility() == View.VISIBLE) {
            tv_Whatsapp.setVisibility(View.GONE);
            tv_Chat.setVisibility(View.GONE);
        } else {
            tv_Whatsapp.setVisibility(View.VISIBLE);
            tv_Chat.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ivClose)
    public void ivClose() {
        // Text and search value are both cleared before reloading, so the new page-1 request
        // carries an empty query and the observer hides ivClose.
        etSearch.setText("");
        search.setValue("");
        initi_list();
    }

    @OnClick(R.id.iv_category)
    public void iv_category() {

        // Toggles the drawer on the right side, the same side the category button and drawer
        // provider work with.
        if (drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
        } else {
            drawer.openDrawer(Gravity.RIGHT);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_drawer);
        context = this;
        // Every bound view field is null until this bind runs, so no view may be touched above it.
        ButterKnife.bind(this);
        connect.setVisibility(View.VISIBLE);
        iv_category.setVisibility(View.VISIBLE);
        llSearch.setVisibility(View.VISIBLE);

        sharedPreference = new ClsSharedPreference(context);

        tv_title.setText(R.string.category);
        tv_title2.setText(R.string.shop);
        tv_title2.setVisibility(View.VISIBLE);

        tvNoitem.setText("محصولی یافت نشد");
        Global global = (Global) getApplication();
        // Injection fills retrofitApi, which the presenter and the drawer provider below both
        // take, so this call has to come first.
        global.getGitHubComponent().inject_allshop_list(this);
        this.all_shopPresenter = new All_ShopPresenter(retrofitApi, this, this);
        currentCategoryUuid = getIntent().getStringExtra("category_uuid");

        layoutManagerProducts = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(layoutManagerProducts);
        // create_adapterCategory has to run before initiProviderDrawer, because the drawer
        // callbacks read adapterCategory.getData().
        create_adapter();
        create_adapterCategory();
        initiProviderDrawer();

        iv_Search.setOnClickListener(v -> {
            search.setValue(etSearch.getText().toString());
            Global.hideKeyboard((Activity) context);
            initi_list();
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search.setValue(etSearch.getText().toString());
                Global.hideKeyboard((Activity) context);
                initi_list();
                return true;
            }
            return false;
        });

        // ivClose is shown only while a non-empty search value is active.
        search.observe(this, src -> {
            if (src.length() > 0) {
                ivClose.setVisibility(View.VISIBLE);
            } else {
                ivClose.setVisibility(View.GONE);
            }

        });


        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back from the product list returns to the category grid and resets filter, page
                // and more-data flag, so the next pick starts from page 1 with no category carried
                // over; back from the grid closes the activity.
                if (rvList.getAdapter() == adapterTrains) {
                    currentCategoryUuid = "";
                    current_paging = 1;
                    mHaveMoreDataToLoad = false;
                    rvList.setAdapter(adapterCategory);
                    // The empty-list label follows the category data now on screen, not the
                    // products just hidden.
                    if (adapterCategory.getData().size() == 0) {
                        tvNoitem.setVisibility(View.VISIBLE);
                    } else {
                        tvNoitem.setVisibility(View.GONE);
                    }
                } else {
                    finish();
                }
            }
        });
    }

    private void initiProviderDrawer() {

        // Selecting a category in the drawer reloads the product list for it
        providerCategoryDrawer = new ProviderCategoryDrawer(context, retrofitApi, "→", 0, drawer, rv_list_category, tv_title_list, (categoryUuid, title) -> {
            currentCategoryUuid = categoryUuid;
            initi_list();
        });
        providerCategoryDrawer.setInterfaceCategoryData(new CategoryDrawerView() {
            @Override
            public void showWaitCategory() {
                // Each drawer callback acts only while the category grid is still empty, which
                // covers the first load; once categories are shown, later drawer loads leave the
                // overlays and the main list alone.
                if (adapterCategory.getData() == null || adapterCategory.getData().size() == 0) {
                    showWait();
                }
            }

            @Override
            public void removeWaitCategory() {
                if (adapterCategory.getData() == null || adapterCategory.getData().size() == 0) {
                    removeWait();
                }
            }

            @Override
            public void onFailureCategory(String t) {
                if (adapterCategory.getData() == null || adapterCategory.getData().size() == 0) {
                    rlRetry.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onServerFailureCategory(Ser_Category myListItem) {
                if (adapterCategory.getData() == null || adapterCategory.getData().size() == 0) {
                    rlRetry.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void ResponseCategory(Ser_Category response, String categoryType) {
                if (adapterCategory.getData() == null || adapterCategory.getData().size() == 0) {
                    // The first successful response fills the grid and shows it in rvList; later
                    // responses are skipped because the guard sees data.
                    adapterCategory.setData(response.getData());
                    rvList.setAdapter(adapterCategory);
                }
            }
        });
        providerCategoryDrawer.initi();
    }

    private void initi_list() {
        // When offline only rlNoWifi is shown, and paging state and the scroll listener stay as
        // they were.
        if (Global.NetworkConnection(context)) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            all_shopPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), currentCategoryUuid, search.getValue(), current_paging, 0);
            // Earlier listeners are removed so that exactly one endless-scroll listener counts
            // pages for the current query.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManagerProducts) {
                @Override
                public void onLoadMore(int current_page) {
                    // current_paging rises on every load-more call, while a request goes out only
                    // when the last page was full.
                    current_paging += 1;

                    if (mHaveMoreDataToLoad) {
                        all_shopPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), currentCategoryUuid, search.getValue(), current_paging, 0);
                    }
                }

            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(String t) {
        // A failed list request shows a toast and the retry panel; tvAll_tryconnection handles the
        // retry.
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_logout(String t) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof EventModel) {
            // Another part of the app can close this screen by posting an EventModel of this type;
            // the isFinishing check skips a second finish.
            if (((EventModel) event).getType().equals(EventModel.TYPE_MODEL.finish_Act_List_All_Shop)) {
                if (!isFinishing())
                    finish();
            }
        }
    }

    @Override
    public void onServerFailure(Ser_AllTrainsProducts_Model myListItem) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change myListItem) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeWait() {
        // Hides the loading, no-network and retry overlays and reveals the main content.
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // The full-screen loader appears only for page 1; later pages load with the list left
        // visible.
        if (current_paging == 1) {
            rlLoading.setVisibility(View.VISIBLE);
        } else {
            rlLoading.setVisibility(View.GONE);
        }
    }



    @Override
    public void showWait_logout() {

    }

    @OnClick({R.id.tvAll_tryconnection, 2131363225})
    public void tvAll_tryconnection() {
        // Retry reloads categories when the grid is still empty, because its first load did not
        // succeed; otherwise it repeats the product request from page 1. Each category retry
        // builds a new drawer provider.
        if (adapterCategory.getData() == null || adapterCategory.getData().size() == 0) {
            initiProviderDrawer();
        } else {
            initi_list();
        }
    }

    @OnClick(R.id.tv_Chat)
    public void tv_Chat() {
        // The link is built from the stored store number. getPackageInfo throws
        // NameNotFoundException when the named package is not installed, and then a toast is shown
        // instead of opening the link.
        String url = "https://api.whatsapp.com/send?phone=" + sharedPreference.get_chatWithStore();
        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            context.startActivity(i);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(context, context.getResources().getString(R.string.whats_app_app_not_installed_in_your_phone), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.tv_Whatsapp)
    public void tv_Whatsapp() {
        // Opens the dialer prefilled with the stored store contact number; ACTION_DIAL leaves the
        // call for the user to place, so no call permission is needed.
        String phone_store = sharedPreference.get_contactTheStore();
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_store));
        startActivity(intent);
    }
}
