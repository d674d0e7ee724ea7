/*
 * Shows one tab of the user's favorites (courses, trainings or files) as a paged list fetched
 * through User_Favorite_Presenter. The host first hands over the tab descriptions with getList,
 * then calls initi_list with a tab index. That call stores the tab's uuid and type, requests page
 * 1 and installs an endless-scroll listener that asks for later pages. The presenter answers on
 * the main thread through showWait, removeWait, Response and the failure callbacks, and Response
 * appends each page to list_course and feeds the adapter that matches type. A 401 leads to
 * SetLogOut, which clears the stored session and restarts the app at Splash, and onResume reloads
 * a tab whose favorite flag in shared preferences is set.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter.Adapter_Course_Fav;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter.Adapter_File_Fav;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter.Adapter_Train_Fav;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Model.UserFavoriteViewPagerModel;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Implements both view interfaces so the one presenter can report list results and logout results
 * to the same object.
 */
public class Frg_User_Favorite extends Fragment implements User_FavoriteView, UnauthorizedView {

    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    /**
     * Built anew in every onCreateView, so a recreated view gets a fresh presenter with its own
     * disposable set.
     */
    public User_Favorite_Presenter user_favorite_presenter;
    /**
     * Filled by the component call in onCreateView, which has to run before the presenter is built
     * because this field is passed to it.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    /**
     * Static, so every instance shares it; it holds the uuid of the tab most recently passed to
     * initi_list.
     */
    public static String describe_uuid;
    private Adapter_File_Fav adapter_file_fav;
    private Adapter_Train_Fav adapter_train_fav;
    private Adapter_Course_Fav adapter_courses_fav;
    private View view;
    private Context contInst;
    public ClsSharedPreference sharedPreference;
    @BindView(R.id.tvNoitem)
    TextView tvNoitem;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    /**
     * One list shared by the three adapters; only the adapter matching type is filled and
     * attached.
     */
    private List<Obj_Data> list_course;

    private int posViewPager;
    /**
     * One-based page number; showWait and Response treat 1 as a fresh load and anything higher as
     * an appended page.
     */
    private int current_paging = 1;
    private LinearLayoutManager mLayoutManager;
    /**
     * Set by Response when the last page came back full; it gates onLoadMore and chooses between
     * attaching the adapter and only notifying it.
     */
    private boolean mHaveMoreDataToLoad = false;

    /**
     * Static, so the tab list set through getList is shared by every instance.
     */
    public static List<UserFavoriteViewPagerModel> viewPagerModels;
    private Unbinder unbinder;
    private boolean first_loading = true;
    private String type;
    private int typefile;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, which has already bound rvList and set contInst; both are
        // needed here.
        create_adapter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_recycler, container, false);
        // Binding must come before any use of the view fields below; the returned unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_user_favorite_course(this);

        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(getActivity());
        user_favorite_presenter = new User_Favorite_Presenter(retrofitApiInterface, this, contInst, this);

        // New params replace whatever layout rules rvList had in the XML, leaving wrap_content
        // size and a padding_medium margin on all four sides.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(
                (int) contInst.getResources().getDimension(R.dimen.padding_medium),
                (int) contInst.getResources().getDimension(R.dimen.padding_medium),
                (int) contInst.getResources().getDimension(R.dimen.padding_medium),
                (int) contInst.getResources().getDimension(R.dimen.padding_medium));
        rvList.setLayoutParams(params);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // a page the pager drops loses its views: its requests in flight are cancelled with them
        user_favorite_presenter.onDestroy();
        // Comes after the presenter is disposed, so no late callback reaches a view field that
        // unbind has set to null.
        unbinder.unbind();
    }

    private void create_adapter() {
        adapter_courses_fav = new Adapter_Course_Fav(contInst);
        adapter_file_fav = new Adapter_File_Fav(contInst, 0);
        adapter_train_fav = new Adapter_Train_Fav(contInst);

        list_course = new ArrayList<>();

        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);
    }

    public void getList(List<UserFavoriteViewPagerModel> viewPagerModels) {
        // Writes the static field, so the list is visible to every instance of this fragment.
        this.viewPagerModels = viewPagerModels;
    }

    /**
     * posViewPager must be a valid index into viewPagerModels. Each call replaces the scroll
     * listener added by the previous call.
     */
    public void initi_list(final int posViewPager) {
        describe_uuid = viewPagerModels.get(posViewPager).getF_uuid();
        // Captured so the scroll listener keeps asking for this tab's pages even after
        // describe_uuid is overwritten by a later call.
        final String tab_uuid = describe_uuid;
        type = viewPagerModels.get(posViewPager).getType();
        this.posViewPager = posViewPager;
        // When offline only the no-network panel is shown; the current list, page counter and
        // scroll listener stay as they were.
        if (Global.NetworkConnection(contInst)) {
            // Resetting these makes showWait show the full-screen loader and Response clear the
            // old items and attach the adapter again.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            // The last argument is passed as 0 on every request; the page asked for is
            // current_paging.
            user_favorite_presenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), describe_uuid, current_paging, 0);
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The counter moves on for every onLoadMore call, whether or not a request is
                    // sent. Example: page 1 came back full, so the flag is true and this call asks
                    // for page 2.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        user_favorite_presenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), tab_uuid, current_paging, 0);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // The first page hides the list behind a full-screen loader; later pages keep the list
        // visible and show only the small progress view.
        if (current_paging == 1) {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            rlMain.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void Response(Ser_Products ser_products) {
        // A fresh load empties the list first, so a reload replaces the items instead of appending
        // to them.
        if (current_paging == 1) {
            if (list_course.size() > 0) {
                list_course.clear();
            }
        }

        list_course.addAll(ser_products.getData());

        // Clearing the matching preference flag keeps onResume from reloading this tab again; a
        // type other than the three strings updates no adapter.
        if (type.equals("course")) {
            adapter_courses_fav.setData(list_course);
            sharedPreference.setfav_course(false);
        } else if (type.equals("training")) {
            adapter_train_fav.setData(list_course);
            sharedPreference.setfav_train(false);
        } else if (type.equals("file")) {
            adapter_file_fav.setData(list_course);
            sharedPreference.setfav_file(false);
        }
        // An empty result, including an empty first page, shows the fixed no-item text.
        if (list_course.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
            tvNoitem.setText("علاقه مندی یافت نشد");
        } else {
            tvNoitem.setVisibility(View.GONE);
        }
        // The flag still holds the value from the previous page here. Example: after a reset it is
        // false, so page 1 attaches the adapter; page 1 came back full, so page 2 only calls
        // notifyDataSetChanged.
        if (!mHaveMoreDataToLoad) {
            if (type.equals("course")) {
                rvList.setAdapter(adapter_courses_fav);
            } else if (type.equals("training")) {
                rvList.setAdapter(adapter_train_fav);
            } else if (type.equals("file")) {
                rvList.setAdapter(adapter_file_fav);
            }
        } else {
            if (type.equals("course")) {
                adapter_courses_fav.notifyDataSetChanged();
            } else if (type.equals("training")) {
                adapter_train_fav.notifyDataSetChanged();
            } else if (type.equals("file")) {
                adapter_file_fav.notifyDataSetChanged();
            }
        }

        // A full page means there may be more. Example: with perPage 10, ten items set the flag
        // and seven clear it; a total that is an exact multiple of perPage costs one more request
        // that returns an empty page.
        if (ser_products.getData().size() == ser_products.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);

    }

    @Override
    public void onServerFailure(Ser_Products ser_products) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        initi_list(posViewPager);
    }

    @Override
    public void SetLogOut() {
        user_favorite_presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_change_status) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_login) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();

        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sharedPreference.getfav_train()) {
            initi_list(0);
        }
        if (sharedPreference.getfav_course()) {
            initi_list(1);
        }
        if (sharedPreference.getfav_file()) {
            initi_list(2);
        }
    }

}
