/*
 * Shows one page-by-page list of a training's courses filtered by learning status, and reloads it
 * on demand. onCreateView binds the views, injects the API interface, builds the presenter and the
 * list, and then loads page 1 if set_type has already supplied a training uuid. Later loads come
 * from initi_list, from the retry views, or from scrolling near the end of the list. Presenter
 * results return through the view callbacks, which toggle the loading, retry and empty views and
 * replace or append rows. current_paging and mHaveMoreDataToLoad are shared by loading, scrolling
 * and result handling.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Type_Trains;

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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Courses;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * One course tab of the training page (Frg_Training_Percent): the courses of the training with one
 * learning status, 0 in progress, 1 completed, 2 all. The host sets the type with set_type and
 * loads with initi_list; a tab whose view is not built yet loads when it is.
 */
public class Frg_Training_Type extends Fragment implements Frg_Training_TypeView, UnauthorizedView {

    /**
     * Filled by injection in onCreateView and null before that; the presenter captures it right
     * after injection.
     */
    public RetrofitApiInterface retrofitApiInterface;

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.tvNoitem)
    TextView tvNoitem;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;

    private FragmentActivity contInst;
    private ClsSharedPreference sharedPreference;
    private Frg_Training_TypePresenter presenter;
    private Adapter_Courses adapter;
    private LinearLayoutManager mLayoutManager;
    private List<Obj_Data> listinfo = new ArrayList<>();

    /**
     * Defaults to 2, so a tab that never receives set_type requests all courses.
     */
    private int type = 2;
    /**
     * Passed to the adapter with every setData call; only the adapter reads it.
     */
    private int continuous;
    private String product_uuid;
    /**
     * One-based page of the latest request. showWait and Response both read it to tell a first
     * load from a next page.
     */
    private int current_paging = 1;
    /**
     * Set only from a page result and cleared by initi_list, so scrolling requests nothing until
     * page 1 of a reload has arrived.
     */
    private boolean mHaveMoreDataToLoad = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_type_file, container, false);
        ButterKnife.bind(this, view);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) contInst.getApplication()).getGitHubComponent().inject_training_type(this);
        presenter = new Frg_Training_TypePresenter(retrofitApiInterface, this, this);

        adapter = new Adapter_Courses(contInst);
        // listinfo lives on the fragment, so a recreated view starts with the rows already loaded
        // until a page-1 result replaces them.
        adapter.setData(listinfo, continuous);
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // Uses the fragment's own current_paging and ignores current_page. Example: page 1
                // returned 10 rows with perPage 10, so the flag is true and this requests page 2.
                if (mHaveMoreDataToLoad) {
                    current_paging = current_paging + 1;
                    presenter.get_list_course(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, current_paging, type, 0);
                }
            }
        });

        // The host may have set the type before this view existed; the tab loads itself then.
        if (product_uuid != null)
            initi_list();
        return view;
    }

    /**
     * Sets the learning status this tab shows, the training's continuous flag and its uuid.
     */
    public void set_type(int type, int continuous, String product_uuid) {
        this.type = type;
        this.continuous = continuous;
        this.product_uuid = product_uuid;
    }

    /**
     * Reloads the tab from page 1; before onCreateView it does nothing, since the view loads
     * itself when it is built.
     */
    public void initi_list() {
        if (presenter == null)
            return;
        // With no network, nothing is requested and only the no-Wi-Fi layout is shown; the paging
        // state stays as it was.
        if (Global.NetworkConnection(contInst)) {
            current_paging = 1;
            // Cleared so that scrolling cannot request page 2 while page 1 is being reloaded.
            mHaveMoreDataToLoad = false;
            presenter.get_list_course(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, current_paging, type, 0);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        initi_list();
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Page 1 covers the list with the full loading layout. Later pages show only the small
        // progress view, so loaded rows stay visible.
        if (current_paging == 1) {
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void Response(Ser_Products_Single model) {
        try {
            // The tab is marked loaded, so the host does not reload it on the next visit.
            switch (type) {
                case 0:
                    sharedPreference.SetStatustraining(true);
                    break;
                case 1:
                    sharedPreference.SetStatuscomplete(true);
                    break;
                default:
                    sharedPreference.SetStatusAllType(true);
                    break;
            }
            // A page-1 result replaces all rows, so a reload does not keep rows from before; later
            // pages append.
            if (current_paging == 1)
                listinfo.clear();
            // Example: perPage 10 and page 1 returns 10 rows, so the list holds 10 and more may
            // follow. Page 2 then returns 4, so the list holds 14, the flag turns false and
            // scrolling stops.
            listinfo.addAll(model.getData().getList());
            adapter.setData(listinfo, continuous);
            adapter.notifyDataSetChanged();

            // The empty text depends on the whole list, so an empty later page leaves the earlier
            // rows and no empty message.
            tvNoitem.setVisibility(listinfo.size() == 0 ? View.VISIBLE : View.GONE);

            // A full page means another page may follow.
            mHaveMoreDataToLoad = model.getData().getList().size() == model.getData().getMeta().getPerPage();
        } catch (Exception e) {
            // An exception while reading the model is only printed; any views or paging state
            // already changed before it stay changed.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry layout leads to tvAll_tryconnection, which reloads from page 1 even when the
        // failed request was a later page.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Products_Single response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        try {
            // The logout request is started, and then the local session is cleared and Splash
            // opened at once, without waiting for the reply.
            presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
            sharedPreference.logoutUser();
            Intent intent = new Intent(contInst, Splash.class);
            // NEW_TASK with CLEAR_TASK removes the existing activities, so back cannot return to
            // this screen after logout.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
            startActivity(intent);
            contInst.finish();
        } catch (Exception e) {
            // Any failure while starting logout or Splash is only printed, leaving the user on
            // this screen.
            e.printStackTrace();
        }
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        logoutToSplash();
    }

    @Override
    public void onFailure_logout(String message) {
        logoutToSplash();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        logoutToSplash();
    }

    /**
     * This tab shows no indicator while logout runs.
     */
    @Override
    public void removeWait_logout() {
    }

    @Override
    public void showWait_logout() {
    }

    /**
     * Shared end of every logout reply: it clears the stored session, opens Splash in a cleared
     * task and shows a fixed toast, whatever the server answered.
     */
    private void logoutToSplash() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // presenter is null if the view was never created. Otherwise, disposing cancels list and
        // logout calls that are still running.
        if (presenter != null)
            presenter.onDestroy();
        super.onDestroy();
    }
}
