/*
 * Lists blog posts page by page, fetching them through blogWpPresenter and showing them with
 * Adapter_blogWp. onCreate binds the views, has the application component inject retrofitInterface
 * and builds the presenter. It then calls create_adapter and initi_list in that order, because
 * initi_list uses both the presenter and the layout manager. Each page arrives in Response, is
 * appended to listinfo and pushed into the adapter, and an endless scroll listener asks for the
 * next page while mHaveMoreDataToLoad is true. The wait and failure callbacks switch between the
 * loading, retry, no-network and content panels, and the logout callbacks clear the session and
 * restart at Splash.
 */
package garvidor.companyapp.training.Base_Partion.BlogWp.BlogWpList;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.BlogWp.Adapter.Adapter_blogWp;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_List_All_blogWp extends AppCompatActivity implements BlogWpView, UnauthorizedView {

    /**
     * Public so a members injector can assign it directly; it must be set before the presenter is
     * built in onCreate.
     */
    public RetrofitApiInterface retrofitInterface;
    private blogWpPresenter _blogWpPresenter;

    private Adapter_blogWp adapter;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.tvNoitem)
    TextView tvNoitem;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private ClsSharedPreference sharedPreference;
    private Context contInst;

    private JSONArray listinfo;
    private LinearLayoutManager mLayoutManager;
    /**
     * Page number of the latest request. It starts at 1, and showWait compares it with 1 to choose
     * between the full-screen loader and the bottom loader.
     */
    private int current_paging = 1;
    /**
     * Stays false until a Response leaves listinfo non-empty. While it is false, onLoadMore
     * requests nothing and Response attaches the adapter with setAdapter instead of notifying it.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context so that views inflated by this activity pass through ViewPump's
        // inflation interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @SuppressLint("WrongConstant")
    private void create_adapter() {
        adapter = new Adapter_blogWp(contInst);
        listinfo = new JSONArray();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);
    }
    /**
     * Resets paging and the loaded list, and replaces any earlier scroll listener with a new one.
     */
    private void initi_list() {
        // Without a connection nothing is reset or requested; only the no-network panel is shown,
        // and its button calls this method again.
        if (Global.NetworkConnection(contInst)) {
            current_paging = 1;
            listinfo = new JSONArray();
            mHaveMoreDataToLoad = false;
            first_loading = true;

            _blogWpPresenter.Get_List(current_paging);

            // Removing earlier listeners first keeps repeated calls from the retry buttons from
            // stacking listeners that would each request the next page.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The page counter only moves after a non-empty Response. For example, once
                    // page 1 returns rows, scrolling to the end requests page 2, and a 400 reply
                    // clears the flag so scrolling stops asking.
                    if (mHaveMoreDataToLoad) {
                        current_paging = ++current_paging;
                        getBlogWpPresenter(Act_List_All_blogWp.this).Get_List(current_paging);
                    }
                }
            });

        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static accessors into the activity's private state; the scroll listener uses
     * getBlogWpPresenter to reach the presenter.
     */
    public static blogWpPresenter getBlogWpPresenter(Act_List_All_blogWp activity) {
        return activity._blogWpPresenter;
    }

    public static int getCurrentPaging(Act_List_All_blogWp activity) {
        return activity.current_paging;
    }

    public static boolean isHaveMoreDataToLoad(Act_List_All_blogWp activity) {
        return activity.mHaveMoreDataToLoad;
    }

    public static void setCurrentPaging(Act_List_All_blogWp activity, int currentPaging) {
        activity.current_paging = currentPaging;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        contInst = Act_List_All_blogWp.this;
        ButterKnife.bind(Act_List_All_blogWp.this);
        sharedPreference = new ClsSharedPreference(contInst);

        ((Global) this.getApplication())
                .getGitHubComponent()
                .inject_blogWp_list(Act_List_All_blogWp.this);
        // Must follow the injection call above, since retrofitInterface is handed to the presenter
        // here.
        _blogWpPresenter = new blogWpPresenter(retrofitInterface, Act_List_All_blogWp.this, this);

        tv_title.setText(R.string.blog);
        // create_adapter runs first because initi_list attaches a scroll listener built on the
        // mLayoutManager that create_adapter sets.
        create_adapter();
        initi_list();
    }

    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
    }

    /**
     * Copies the elements of every argument, in argument order, into a new array through
     * optJSONObject. With a 10-item list and a 10-item page the result has 20 items, and the input
     * arrays are only read.
     */
    public static JSONArray mergeMultiJsonArray(JSONArray... arguments) {
        JSONArray merged = new JSONArray();
        for (JSONArray array : arguments) {
            for (int i = 0; i < array.length(); i++) {
                merged.put(array.optJSONObject(i));
            }
        }
        return merged;
    }

    @Override
    public void Response(ResponseBody response) {
        try {
            // The body is read as a top-level JSON array. A body that is not one throws
            // JSONException, which is printed and leaves the list and the flag as they were.
            JSONArray _DataArray = new JSONArray(response.string());
            System.out.println(_DataArray);
            System.out.println(_DataArray.length());
            listinfo = mergeMultiJsonArray(listinfo, _DataArray);
            System.out.println(_DataArray);
            System.out.println(_DataArray.length());
            adapter.setData(listinfo);
            if(listinfo.length()==0){
                tvNoitem.setVisibility(View.VISIBLE);
                tvNoitem.setText(R.string.no_blog);
            }else{
                tvNoitem.setVisibility(View.GONE);
            }
            // After initi_list the flag is still false when the first page arrives, so the adapter
            // is attached once; later pages only refresh it.
            if (!mHaveMoreDataToLoad)
                rvList.setAdapter(adapter);
            else
                adapter.notifyDataSetChanged();
            // The flag follows the accumulated list, not the latest page. Once any rows are loaded
            // it stays true even if a later page is empty, and only Response400 or initi_list set
            // it back to false.
            if(listinfo.length()>0)
                mHaveMoreDataToLoad=true;
            else
                mHaveMoreDataToLoad=false;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Responce_logout(Ser_Status_Change status_change) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response400(ResponseBody errorBody) {
        // A 400 reply ends paging: onLoadMore stops requesting pages until initi_list starts the
        // list again.
        mHaveMoreDataToLoad = false;
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // On page 1 the content panel is hidden behind the full-screen loader; later pages keep
        // the list visible and show pv_loadingbt instead.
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
    public void showWait_logout() {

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
    public void removeWait_logout() {

    }


    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry panel's button calls tvAll_tryconnection, which restarts the list from page 1.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // A failed logout request also ends the session locally and restarts at Splash in a new,
        // cleared task, the same as a successful one.
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(ResponseBody errorBody) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change errorBody) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        initi_list();
    }

    @Override
    public void SetLogOut() {
        // The server logout is only requested here. Without waiting for its reply, the session is
        // cleared, Splash starts in a new cleared task and this activity finishes.
        _blogWpPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst),Global.getMacAddr(),0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(Act_List_All_blogWp.this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }
}
