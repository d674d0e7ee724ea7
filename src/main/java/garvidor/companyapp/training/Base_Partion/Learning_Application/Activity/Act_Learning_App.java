/*
 * Shows the app guide as a list that loads more pages as the user scrolls. initi_list resets the
 * page counter and the list and requests page 1. After that, the endless scroll listener asks for
 * the next page, but only while the last page came back full. Response appends each page to one
 * shared list, attaches the adapter on page 1 and notifies it on later pages. showWait uses
 * current_paging to choose between the full-screen loader and the footer spinner, so
 * current_paging must be updated before each request.
 */
package garvidor.companyapp.training.Base_Partion.Learning_Application.Activity;

import android.content.Context;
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

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Adapter.Adapter_Learn_App;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * The app guide: a paged list of guide videos and pictures with their text.
 */
public class Act_Learning_App extends AppCompatActivity implements LearningAppView {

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
    private LearningAppPresenter learningAppPresenter;
    private Adapter_Learn_App adapter;
    /**
     * A one-column grid, so the rows are laid out like a vertical list.
     */
    private Global.RtlGridLayoutManager mLayoutManager;
    private List<Obj_Data> listinfo;
    /**
     * Starts at 1 and is raised before each later request. Response and showWait both test it to
     * tell page 1 apart from later pages.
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
        tv_title.setText(R.string.learning);
        ((Global) getApplication()).getGitHubComponent().inject_learning_app(this);
        learningAppPresenter = new LearningAppPresenter(retrofitApiInterface, this);

        adapter = new Adapter_Learn_App(contInst, Global.getSizeScreen(contInst));
        listinfo = new ArrayList<>();
        mLayoutManager = new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.VERTICAL, false);
        // setHasFixedSize lets the RecyclerView skip measuring itself again when the adapter's
        // contents change.
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(mLayoutManager);
        // The page argument the listener passes in is not used; current_paging is the page counter
        // that counts here.
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                // Stops requests past the last page, and also stops them while page 1 is still
                // loading, because initi_list sets the flag to false until a reply arrives.
                if (mHaveMoreDataToLoad) {
                    current_paging += 1;
                    learningAppPresenter.Get_List(current_paging);
                }
            }
        });
        initi_list();
    }

    private void initi_list() {
        // Without a connection, only the no-network panel is shown, and the counter and the list
        // stay as they are.
        if (Global.NetworkConnection(contInst)) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            // The list is cleared so that a retry does not append page 1 after the rows already
            // shown.
            listinfo.clear();
            learningAppPresenter.Get_List(current_paging);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        // Both retry buttons start over from page 1, even after a later page has failed.
        initi_list();
    }

    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
    }

    @Override
    public void Response(Ser_Products response) {
        // A null data list in the reply would throw here.
        listinfo.addAll(response.getData());
        adapter.setData(listinfo);
        tvNoitem.setVisibility(listinfo.size() == 0 ? View.VISIBLE : View.GONE);
        // On page 1 the adapter is attached, and the new adapter reads the data then; on later
        // pages the adapter is only notified.
        if (current_paging == 1) {
            rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // If perPage is 10, a page of 10 items means another page may exist, and a page of 7 items
        // marks the end.
        mHaveMoreDataToLoad = response.getData().size() == response.getMeta().getPerPage();
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // After a failed page beyond the first, current_paging keeps its raised value, but the
        // retry still goes through initi_list and starts again at page 1.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Products response) {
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
        // Hides both loaders whichever one was showing, and shows the list again.
        rlLoading.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Disposing cancels the request in flight, so Response never reaches a destroyed activity.
        learningAppPresenter.onDestroy();
        super.onDestroy();
    }
}
