/*
 * Shows the free files as a two-column list loaded page by page. onCreate injects the API, builds
 * the presenter and starts page 1. The presenter calls back showWait, removeWait and then Response
 * or one of the failure methods. Response appends each page to listinfo and decides from the page
 * size whether scrolling may ask for the next page. current_paging and mHaveMoreDataToLoad are
 * shared by the scroll listener, the callbacks and the retry path, and initi_list resets both.
 */
package garvidor.companyapp.training.Base_Partion.Free_File;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File_Free;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Free_Files;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

/**
 * All free files, two to a row, page by page; a file plays, or is queued for download, from the
 * adapter.
 */
public class Act_FreeFileList extends AppCompatActivity implements FreeFileView {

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
    @BindView(R.id.tvNoitem)
    TextView tvNoitem;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.tv_title)
    TextView tv_title;

    public RetrofitApiInterface retrofitApiInterface;

    private Context contInst;
    private FreeFilePresenter freeFilePresenter;
    private Dialog_Custom Dialog_CustomeInst;
    private Adapter_Free_Files adapter;
    private Global.RtlGridLayoutManager mLayoutManager;
    private List<Obj_File_Free> listinfo;
    /**
     * 1-based page number of the most recent request; showWait and Response branch on whether it
     * is still 1.
     */
    private int current_paging = 1;
    /**
     * True only when the last page came back full, so another page may exist.
     */
    private boolean mHaveMoreDataToLoad = false;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        contInst = this;
        ButterKnife.bind(this);
        tv_title.setText("فایل های رایگان");
        ((Global) getApplication()).getGitHubComponent().inject_free_file(this);
        freeFilePresenter = new FreeFilePresenter(retrofitApiInterface, this);

        adapter = new Adapter_Free_Files(contInst, Configuration.ORIENTATION_PORTRAIT);
        listinfo = new ArrayList<>();
        // Two columns, vertical, created through the app's own grid manager class.
        mLayoutManager = new Global.RtlGridLayoutManager(contInst, 2, RecyclerView.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(mLayoutManager);
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                // Without this guard, scrolling to the end would keep asking for pages past the
                // last one. Example: with 10 per page and a final page of 7, the flag is false and
                // scrolling stops loading.
                if (mHaveMoreDataToLoad) {
                    current_paging += 1;
                    freeFilePresenter.Get_List(current_paging);
                }
            }
        });
        initi_list();
    }

    private void initi_list() {
        if (Global.NetworkConnection(contInst)) {
            // A retry starts over from page 1 with an empty list, so pages that were already shown
            // are fetched again rather than duplicated.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            listinfo.clear();
            freeFilePresenter.Get_List(current_paging);
        } else {
            // Offline, no request is made; the next showWait hides this banner again.
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        initi_list();
    }

    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
    }

    @Override
    public void Response(Ser_Trainings_Free response) {
        // Pages only ever append, so listinfo holds every page fetched since the last initi_list.
        listinfo.addAll(response.getData());
        adapter.setData(listinfo);
        // The empty-state text depends on the total across all pages, not only on this page.
        tvNoitem.setVisibility(listinfo.size() == 0 ? View.VISIBLE : View.GONE);
        // The adapter is attached on the first page and only notified for the pages after it.
        if (current_paging == 1) {
            rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // A full page suggests more may follow. Example: perPage 10 and 10 items gives true; 4
        // items gives false. A last page of exactly perPage items costs one extra request that
        // returns fewer.
        mHaveMoreDataToLoad = response.getData().size() == response.getMeta().getPerPage();
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // current_paging is left as it is; tvRetry goes through initi_list, which restarts from
        // page 1.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Trainings_Free response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * The first page hides the list behind the full-screen loader; later pages show only the
     * footer spinner.
     */
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        if (current_paging == 1) {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
        } else {
            pv_loadingbt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    /**
     * Asked by Adapter_Free_Files when a video is tapped while the audio player runs.
     */
    public void showdialog_stop() {
        // The first listener closes the player, the second only dismisses the dialog.
        Dialog_CustomeInst = new Dialog_Custom(contInst, this::stopPlayer, v -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setMessag("برای پخش ویدیو ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    private void stopPlayer(View view) {
        Dialog_CustomeInst.dismiss();
        Intent intent = new Intent(contInst, PlayerService.class);
        // The player is stopped by sending this action string to PlayerService, so it must match
        // the action the service handles.
        intent.setAction("garvidor.company.training.component.action.stopservicep");
        startService(intent);
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy stops replies still in flight from calling back into
        // the finished activity.
        freeFilePresenter.onDestroy();
        super.onDestroy();
    }
}
