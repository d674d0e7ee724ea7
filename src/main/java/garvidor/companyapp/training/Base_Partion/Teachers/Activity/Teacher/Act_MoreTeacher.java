/*
 * Lists teachers one page at a time in a vertical RecyclerView. initi_list requests page 1, and
 * the scroll listener asks for the next page only while the last answer filled a whole page.
 * MoreTeacherPresenter reports through MoreTeacherView. showWait and removeWait switch between the
 * full-screen loader and the footer spinner depending on the page, and Response clears the shared
 * listinfo on page 1 or appends to it on later pages. current_paging and mHaveMoreDataToLoad are
 * shared by the scroll listener and these callbacks.
 */
package garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Teachers.Adapters.Adapter_Teachers_list;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * All teachers, paged; a row opens the teacher's page (Adapter_Teachers_list).
 */
public class Act_MoreTeacher extends AppCompatActivity implements MoreTeacherView {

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

    /**
     * Handed to the presenter in onCreate right after inject_MoreTeacher runs, so it must be set
     * by then.
     */
    public RetrofitApiInterface retrofitApiInterface;

    private Context contInst;
    private MoreTeacherPresenter moreTeacherPresenter;
    private Adapter_Teachers_list adapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * The same list object is given to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<Obj_Teacher> listinfo;
    /**
     * The page most recently requested. showWait and Response read it to tell the first page from
     * later ones.
     */
    private int current_paging = 1;
    /**
     * Starts false, so scrolling triggers no request before the first page has answered.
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
        tv_title.setText(R.string.teachers);
        ((Global) getApplication()).getGitHubComponent().inject_MoreTeacher(this);
        moreTeacherPresenter = new MoreTeacherPresenter(retrofitApiInterface, this);

        listinfo = new ArrayList<>();
        adapter = new Adapter_Teachers_list(contInst);
        adapter.setData(listinfo);
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                if (mHaveMoreDataToLoad) {
                    // The page number is raised before the request, so showWait and Response
                    // already see the new page.
                    current_paging = current_paging + 1;
                    moreTeacherPresenter.Get_List(current_paging, 0);
                }
            }
        });
        initi_list();
    }

    private void initi_list() {
        if (Global.NetworkConnection(contInst)) {
            // Retry always restarts at page 1 with paging off, so Response clears the old rows
            // instead of appending.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            moreTeacherPresenter.Get_List(current_paging, 0);
        } else {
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
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Page 1 hides the list behind the full-screen loader; later pages show the footer spinner.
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
    public void Response(Ser_Teacher ser_teacher) {
        // Example with a per-page of 10: page 1 returns 10 rows, which replace the list and enable
        // paging. Page 2 returns 4 rows, which are appended to make 14 and switch paging off, so
        // further scrolling requests nothing.
        if (current_paging == 1)
            listinfo.clear();
        listinfo.addAll(ser_teacher.getData());
        adapter.notifyDataSetChanged();
        // tvNoitem shows only when the whole list is empty, not when a later page comes back
        // empty.
        tvNoitem.setVisibility(listinfo.size() == 0 ? View.VISIBLE : View.GONE);
        // A full page means another page may follow.
        mHaveMoreDataToLoad = ser_teacher.getData().size() == ser_teacher.getMeta().getPerPage();
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // Retrying calls initi_list, which starts again from page 1 even if a later page failed.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Teacher response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // The presenter is disposed before the activity finishes being destroyed.
        moreTeacherPresenter.onDestroy();
        super.onDestroy();
    }
}
