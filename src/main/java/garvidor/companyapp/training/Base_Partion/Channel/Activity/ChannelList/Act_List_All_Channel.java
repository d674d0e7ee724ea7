/*
 * Shows a paged list of channels for one category, fetched from the server together with the
 * last-update times stored locally for each channel. onCreate binds the views, has
 * retrofitApiInterface injected, builds the presenter and adapter, then calls initi_list.
 * initi_list reads the stored channels from DbAdapter into a JSON string and asks the presenter
 * for page 1. The presenter reports back through showWait/removeWait and then Response or a
 * failure method. A scroll listener requests further pages while the last page came back full, and
 * onResume reloads when stored update times changed or a row past position 0 was clicked.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList;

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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.Adapter_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Channel;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Channel;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Serves as the view for both presenter callback sets and as the adapter's click listener, which
 * only records the clicked position.
 */
public class Act_List_All_Channel extends AppCompatActivity implements All_ChannelView, UnauthorizedView, Adapter_Channel.OnclickListener {

    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    /**
     * Static, so shared by every instance: reset to 0 in onCreate, then raised in Response by the
     * sum of getCount() over the whole list held at that moment.
     */
    public static int newPostCount = 0;
    /**
     * Written by set_clicked; onResume forces a reload for any value above 0, so position 0 alone
     * never triggers one.
     */
    public int clickedPosition;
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
    private Context context;
    public RetrofitApiInterface retrofitApiInterface;
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbAdapter;
    private All_ChannelPresenter all_channelPresenter;
    private Adapter_Channel adapter;
    private List<Obj_Channel> channelList;
    private List<Ser_Single_Channel> listinfo;
    /**
     * Page number of the latest request; 1 makes the next Response replace channelList and makes
     * showWait use the full-screen loader instead of the bottom spinner.
     */
    private int current_paging = 1;
    /**
     * True after a Response whose page was full; it gates load-more requests and chooses between
     * setAdapter and notifyDataSetChanged in Response.
     */
    private boolean mHaveMoreDataToLoad = false;
    private LinearLayoutManager mLayoutManager;
    private boolean first_loading = true;
    /**
     * JSON array text of channel_uuid/updated_at pairs read from the database, or null when no
     * channels are stored; sent with every list request.
     */
    private String last_update;
    /**
     * Rebuilt by each initi_list call from the stored channels; onResume appends to it before
     * reloading.
     */
    private JSONArray jsonArray_update = new JSONArray();
    /**
     * Raised in onResume when the list is stale and cleared before the reload, so the next
     * onResume starts from false.
     */
    private boolean update = false;
    /**
     * From the category_uuid intent extra; null when the extra is absent, and passed to the
     * presenter unchanged.
     */
    private String currentCategoryUuid = "";

    /**
     * Needs rvList, so it must run after ButterKnife.bind; the adapter is attached to rvList only
     * later, in Response.
     */
    private void create_adapter() {
        adapter = new Adapter_Channel(context);
        channelList = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(mLayoutManager);
    }


    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the context with ViewPump so its inflation interceptors apply to every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        context = Act_List_All_Channel.this;
        ButterKnife.bind(Act_List_All_Channel.this);
        sharedPreference = new ClsSharedPreference(context);
        tv_title.setText(R.string.listcanal);
        dbAdapter = new DbAdapter(context);
        newPostCount = 0;

        ((Global) getApplication()).getGitHubComponent().inject_allchannel_list(Act_List_All_Channel.this);
        // Built after the injection call, because the presenter keeps whatever
        // retrofitApiInterface holds at this moment.
        all_channelPresenter = new All_ChannelPresenter(retrofitApiInterface, Act_List_All_Channel.this, Act_List_All_Channel.this);
        currentCategoryUuid = getIntent().getStringExtra("category_uuid");
        // Must precede initi_list: the scroll listener needs mLayoutManager, and Response needs
        // adapter and channelList.
        create_adapter();
        initi_list();

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Any exception here, including from the database, is swallowed, and the screen keeps its
        // current list.
        try {
            dbAdapter.open();
            // Fresh copy of the stored channels, compared below with the listinfo snapshot taken
            // by the last initi_list.
            List<Ser_Single_Channel> channel_info = dbAdapter.SELECT_List_CHANNEL();
            if (dbAdapter != null) {
                // When the database holds no channels nothing happens at all, even if listinfo had
                // some.
                if (channel_info.size() > 0) {
                    for (int i = 0; i < channel_info.size(); i++) {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("channel_uuid", channel_info.get(i).getUuid());
                            obj.put("updated_at", channel_info.get(i).getLast_update_message());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // listinfo is set by initi_list in onCreate, which runs before the first
                        // onResume. Example: stored channel A with time t2 against snapshot A with
                        // t1 sets update; equal times leave it unchanged.
                        for (int s = 0; s < listinfo.size(); s++) {
                            if (channel_info.get(i).getUuid().equals(listinfo.get(s).getUuid())) {
                                if (!channel_info.get(i).getLast_update_message()
                                    .equals(listinfo.get(s).getLast_update_message())) {
                                    update = true;
                                }
                            }
                        }
                        // An empty snapshot or a clicked row past position 0 also forces a reload,
                        // whatever the times say.
                        if (listinfo.size() == 0) {
                            update = true;
                        } else if (clickedPosition > 0) {
                            update = true;
                        }
                        jsonArray_update.put(obj);
                    }


                    // initi_list rebuilds last_update from the database, so the value set here is
                    // replaced; without a reload the adapter just gets the current channelList
                    // again.
                    if (update) {
                        update = false;
                        last_update = jsonArray_update.toString();
                        initi_list();
                    } else {
                        adapter.setData(channelList);
                    }
                }

            }
        } catch (Exception ignore) {

        }
    }

    /**
     * Loads page 1 from scratch; it is called from onCreate, onResume and both retry buttons.
     */
    private void initi_list() {
        dbAdapter.open();
        listinfo = new ArrayList<>();
        listinfo = dbAdapter.SELECT_List_CHANNEL();
        // Reset before filling, so the payload holds exactly one entry per stored channel.
        // Example: two stored channels give a two-element array of channel_uuid/updated_at
        // objects.
        jsonArray_update = new JSONArray();
        if (listinfo.size() > 0) {
            for (int i = 0; i < listinfo.size(); i++) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("channel_uuid", listinfo.get(i).getUuid());
                    obj.put("updated_at", listinfo.get(i).getLast_update_message());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray_update.put(obj);
            }
            last_update = jsonArray_update.toString();
        } else {
            // null rather than an empty array when nothing is stored.
            last_update = null;
        }
        // Closed before the network call; the request only needs the last_update string built
        // above.
        dbAdapter.close();


        // Without a connection nothing is requested and only the no-wifi panel appears; its button
        // calls this method again.
        if (Global.NetworkConnection(context)) {
            // Resetting paging state makes the coming Response replace the list and attach the
            // adapter anew.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            all_channelPresenter.Get_List(sharedPreference.get_api_token(),
                sharedPreference.get_uuid(),
                last_update,
                currentCategoryUuid,
                1,
                0);
            // Each call replaces the previous listener, so one scroll increments current_paging
            // once.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The page sent is current_paging, not the listener's own current_page
                    // argument.
                    current_paging++;
                    // Next page is requested only while the previous reply filled a whole page.
                    if (mHaveMoreDataToLoad) {
                        all_channelPresenter.Get_List(sharedPreference.get_api_token(),
                            sharedPreference.get_uuid(),
                            last_update,
                            currentCategoryUuid,
                            current_paging,
                            0);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Both the no-connection and retry buttons rerun the full load from page 1.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        initi_list();
    }

    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
    }

    /**
     * Handles a 200 reply: page 1 clears channelList first, later pages are appended to it.
     */
    @Override
    public void Response(Ser_Channel data) {
        // The listener is set on each reply so row clicks reach set_clicked.
        adapter.setListener(this);
        if (current_paging == 1) {
            if (channelList.size() > 0) {
                channelList.clear();
            }
        }
        channelList.addAll(data.getData());
        adapter.setData(channelList);
        for (int t = 0; t < channelList.size(); t++) {
            newPostCount += channelList.get(t).getCount();
        }
        if (channelList.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
            tvNoitem.setText(R.string.no_channel);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }
        // Still false after page 1 or after a short page, so the adapter is attached again; after
        // a full page it is only notified.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Example: with per-page 20, a reply of 20 items lets scrolling request the next page,
        // while 7 items stop it.
        if (data.getData().size() == data.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;

        }
    }

    @Override
    public void Responce_logout(Ser_Status_Change obj) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Page 1 hides the whole list behind the full-screen loader; later pages keep the list visible
     * and show only the bottom spinner.
     */
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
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
    public void onFailure(String t) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Channel obj) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        all_channelPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(context), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void onFailure_logout(String t) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change obj) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void set_clicked(int signin, int position) {
        clickedPosition = position;
    }


}
