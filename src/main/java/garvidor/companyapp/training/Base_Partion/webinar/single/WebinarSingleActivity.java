/*
 * Shows one webinar loaded by WebinarSinglePresenter. From it the user can bookmark the webinar,
 * reserve it or buy a ticket, join it while it runs, and open the archive, Instagram, results and
 * suggested pages. onCreate binds the views, injects retrofitApi, builds the presenter and calls
 * initi. The reply lands in Response, which redraws every section and keeps the body in
 * webinarSingle for later use by the title, ticket and Instagram checks. A countdown and a slider
 * rotation are the only timers: each Response restarts both, onDestroy stops both, and a finished
 * countdown reloads the page. SetLogOut clears the stored session and restarts the app at Splash
 * in a fresh task.
 */
package garvidor.companyapp.training.Base_Partion.webinar.single;

import CustomView.WebinarInfoView;
import CustomView.WebinarMeetingView;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.ProviderWebView;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Act_Discuss;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Base_Partion.webinar.UsersResults.Act_UsersResults;
import garvidor.companyapp.training.Base_Partion.webinar.UsersResults.Adapter_UsersResults;
import garvidor.companyapp.training.Base_Partion.webinar.adapter.WebinarSuggestionAdapter;
import garvidor.companyapp.training.Base_Partion.webinar.adapter.WebinarTicketAdapter;
import garvidor.companyapp.training.Base_Partion.webinar.model.ObjSessions;
import garvidor.companyapp.training.Base_Partion.webinar.model.ObjWebinar;
import garvidor.companyapp.training.Base_Partion.webinar.model.ObjWebinarSingle;
import garvidor.companyapp.training.Base_Partion.webinar.model.SerWebinarSingle;
import garvidor.companyapp.training.Base_Partion.webinar.model.Ser_GetLoginUrlWebinar;
import garvidor.companyapp.training.Base_Partion.webinar.utils.Act_WebWebinar;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Slider.ImageSlideAdapter;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.DefaultStaticMethodsView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * One webinar (extra "product_uuid"): slider, info rows, description, sessions, countdown, tickets
 * (paid through Dialog_Codeoff or Dialog_Codeoffe_wallet), free reservation, the join button,
 * archive course, Instagram link, students' results and suggested webinars. The payment dialogs
 * reopen this screen through getInstance() once a purchase is done.
 */
public class WebinarSingleActivity extends AppCompatActivity implements TView<SerWebinarSingle>, UnauthorizedView, DefaultStaticMethodsView {

    /**
     * Event statuses 2, 3 and 4 close reservation, as in the webinar list adapters; 2 is the
     * running webinar, which can be joined.
     */
    private static final int STATUS_RUNNING = 2;

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlMain)
    NestedScrollView rlMain;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.rlLp_slider)
    RelativeLayout rlLp_slider;
    @BindView(R.id.view_pager_slider)
    ViewPager mViewPager;
    @BindView(R.id.tvNoitem)
    TextView tvNotItem;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.tvexpandview)
    TextView tvbutton_toggle;
    @BindView(R.id.llbutton_toggle)
    LinearLayout button_toggle;
    @BindView(R.id.ll_desc)
    LinearLayout ll_desc;
    @BindView(R.id.ivDiscuss)
    ImageView ivDiscuss;
    @BindView(R.id.rl_fav)
    RelativeLayout rl_fav;
    @BindView(R.id.iv_fav)
    ImageView iv_favorite;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.pb_fav)
    AVLoadingIndicatorView pb_favorite;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rlFree)
    RelativeLayout rlFree;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbar_layout;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.flName)
    FrameLayout flName;
    @BindView(R.id.webinarInfoTeacher)
    WebinarInfoView webinarInfoTeacher;
    @BindView(R.id.webinarInfoCat)
    WebinarInfoView webinarInfoCat;
    @BindView(R.id.webinarInfoCapacity)
    WebinarInfoView webinarInfoCapacity;
    @BindView(R.id.webinarInfoCount)
    WebinarInfoView webinarInfoCount;
    @BindView(R.id.webinarInfoStatus)
    WebinarInfoView webinarInfoStatus;
    @BindView(R.id.webinarInfoLocation)
    WebinarInfoView webinarInfoLocation;
    @BindView(R.id.llMeeting)
    LinearLayout llMeeting;
    @BindView(R.id.llBtnStart)
    LinearLayout llBtnStart;
    @BindView(R.id.llFreeRezerve)
    LinearLayout llFreeRezerve;
    @BindView(R.id.llListTickets)
    LinearLayout llListTickets;
    @BindView(R.id.llCountDowner)
    LinearLayout llCountDowner;
    @BindView(R.id.llListUserResult)
    LinearLayout llListUserResult;
    @BindView(R.id.rvListResult)
    RecyclerView rvListResult;
    @BindView(R.id.tvCounterRoz)
    TextView tvCounterRoz;
    @BindView(R.id.tvCounterHours)
    TextView tvCounterHours;
    @BindView(R.id.tvCounterMin)
    TextView tvCounterMin;
    @BindView(R.id.tvCounterSec)
    TextView tvCounterSec;
    @BindView(R.id.tvFreeRezerve)
    TextView tvFreeRezerve;
    @BindView(R.id.llSectionInstagram)
    LinearLayout llSectionInstagram;
    @BindView(R.id.tvInstagramLink)
    TextView tvInstagramLink;
    @BindView(R.id.tvBtnStart)
    TextView tvBtnStart;
    @BindView(R.id.avlBtnStart)
    AVLoadingIndicatorView avlBtnStart;
    @BindView(R.id.rvListSuggestion)
    RecyclerView rvListSuggestion;
    @BindView(R.id.llListSuggestion)
    LinearLayout llListSuggestion;
    @BindView(R.id.llWebViewContainer)
    LinearLayout llWebViewContainer;
    @BindView(R.id.llLoading)
    LinearLayout llLoading;
    /**
     * llArchive and its background ivBgArchive are always shown or hidden together in Response.
     */
    @BindView(R.id.llArchive)
    View llArchive;
    @BindView(R.id.ivBgArchive)
    View ivBgArchive;

    /**
     * Null until inject_webinar_single runs in onCreate, so the presenter has to be built after
     * injection.
     */
    @Inject
    public RetrofitApiInterface retrofitApi;

    /**
     * Points to the most recently created screen. onCreate sets it, and onDestroy clears it only
     * while it still refers to that instance.
     */
    private static WebinarSingleActivity instance;

    private WebinarSinglePresenter webinarSinglePresenter;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    /**
     * Kept in a field so the dialog's own button lambdas can dismiss it. Each call to showdialogin
     * replaces it.
     */
    private Dialog_Custom Dialog_CustomeInst;
    private String webinar_uuid;
    /**
     * Null until the first Response. startWebinar and needsInstagramId check for that, while
     * showPayment assumes it is already set.
     */
    private SerWebinarSingle webinarSingle;
    /**
     * There is at most one live timer, because startCountDown cancels the previous one before
     * creating another.
     */
    private CountDownTimer countDownTimer;
    private boolean descExpanded = false;
    /**
     * Created during construction on the main thread, so the rotation runnable runs there too and
     * can touch the ViewPager.
     */
    private final Handler sliderHandler = new Handler();
    /**
     * Re-posts itself after every page change, which keeps the slider rotating until the handler's
     * callbacks are removed.
     */
    private Runnable animateViewPager;

    /**
     * The open webinar screen, or null when none is open.
     */
    public static WebinarSingleActivity getInstance() {
        return instance;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the context so ViewPump's inflation interceptors apply to every view this screen
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webinar_single);
        // Must run before any @BindView field is used, because the fields are null until then.
        ButterKnife.bind(this);
        instance = this;
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_webinar_single(this);
        webinarSinglePresenter = new WebinarSinglePresenter(retrofitApi, this, contInst, this);
        // Null if the extra is missing. It is passed as-is to every request and intent below.
        webinar_uuid = getIntent().getStringExtra("product_uuid");

        rvList.setLayoutManager(new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false));
        // Lets the ticket list scroll with the outer NestedScrollView instead of scrolling on its
        // own.
        rvList.setNestedScrollingEnabled(false);
        rvListResult.setLayoutManager(new LinearLayoutManager(contInst, LinearLayoutManager.HORIZONTAL, false));
        rvListSuggestion.setLayoutManager(new LinearLayoutManager(contInst, LinearLayoutManager.HORIZONTAL, false));
        button_toggle.setOnClickListener(v -> toggleDescription());
        llBtnStart.setOnClickListener(v -> startWebinar());
        llFreeRezerve.setOnClickListener(v -> reserveFree());
        // Hides the bookmark before the first load starts.
        setConfigs();
        initi();
    }

    @Override
    public final void onDestroy() {
        // A suggestion opens a new WebinarSingleActivity, which sets instance in its own onCreate.
        // The older screen, destroyed later, must not clear that newer reference.
        if (instance == this) {
            instance = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Drops any pending slider rotation so it does not run against destroyed views.
        sliderHandler.removeCallbacksAndMessages(null);
        webinarSinglePresenter.onDestroy();
        super.onDestroy();
    }

    private void initi() {
        // With no connection, only rlNoWifi is shown and no request is made.
        // clicktvAll_tryconnection and the finished countdown both come back through here.
        if (Global.NetworkConnection(contInst)) {
            webinarSinglePresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), webinar_uuid, 0, 0, 0);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the bookmark when config entry 3 has type 3 and status 0, as on the blog page.
     */
    private void setConfigs() {
        try {
            // Any exception, such as a config list with fewer than four entries, is swallowed, and
            // the bookmark then stays visible.
            List<Obj_Configs> configs = Splash.GetConfigs(contInst);
            if (configs.get(3).getType() == 3 && configs.get(3).getStatus() == 0)
                rl_fav.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
    }

    public void clicktvAll_tryconnection() {
        initi();
    }

    public void Back() {
        finish();
    }

    public void ivDiscuss() {
        Intent intent = new Intent(contInst, Act_Discuss.class);
        intent.putExtra("webinar_uuid", webinar_uuid);
        startActivity(intent);
    }

    public void tvMoreResult() {
        Intent intent = new Intent(contInst, Act_UsersResults.class);
        intent.putExtra("webinar_uuid", webinar_uuid);
        startActivity(intent);
    }

    /**
     * Three outcomes: a login prompt for guests, a toast when offline, or a bookmark request whose
     * callbacks swap the icon for a spinner and back.
     */
    public void iv_fav() {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else if (Global.NetworkConnection(contInst)) {
            webinarSinglePresenter.set_favotite(sharedPreference.get_api_token(), sharedPreference.get_uuid(), webinar_uuid, 1, 0, new TView<Ser_Favorite_Store>() {
                @Override
                public void showWait() {
                    pb_favorite.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the icon's space, so the toolbar does not
                    // shift while the spinner shows.
                    iv_favorite.setVisibility(View.INVISIBLE);
                }

                @Override
                public void removeWait() {
                    pb_favorite.setVisibility(View.INVISIBLE);
                    iv_favorite.setVisibility(View.VISIBLE);
                }

                @Override
                public void Response(Ser_Favorite_Store body) {
                    // A false status changes nothing and shows no message. Otherwise a bookmark
                    // value of 1 sets the red icon and any other value sets the gray one.
                    if (body.isStatus()) {
                        if (body.getBookmark() == 1) {
                            iv_favorite.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav_red_24dp));
                            Toast.makeText(contInst, "به لیست علاقه مندی ها اضافه شد", Toast.LENGTH_SHORT).show();
                        } else {
                            iv_favorite.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav_gray_24dp));
                            Toast.makeText(contInst, "از لیست علاقه مندی ها حذف شد", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onServerFailure(Ser_Favorite_Store body) {
                    Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    private void showdialogin() {
        // The first listener is the confirm button, which dismisses the dialog and opens
        // Act_Login. The second is cancel, which only dismisses it.
        Dialog_CustomeInst = new Dialog_Custom(contInst, v -> {
            Dialog_CustomeInst.dismiss();
            startActivity(new Intent(contInst, Act_Login.class));
        }, v -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    @Override
    public void showWait() {
        // Hides the main content and every error panel so that only the loading view is on screen
        // during the page request.
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
        rlMain.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        // Also hides pv_loadingbt.
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // Shows the retry panel and leaves the other panels as they are.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(SerWebinarSingle body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(SerWebinarSingle body) {
        // Assumes body.data is non-null, because every section below reads from it without a
        // check.
        webinarSingle = body;
        ObjWebinarSingle data = body.data;
        tv_title.setText(data.title);
        tv_name2.setText(data.title);

        // The slider section is hidden when the list is null or empty, so initSlider always gets
        // at least one item.
        if (data.slider != null && !data.slider.isEmpty()) {
            rlLp_slider.setVisibility(View.VISIBLE);
            initSlider(data.slider);
        } else {
            rlLp_slider.setVisibility(View.GONE);
        }

        webinarInfoTeacher.setTvText(getTeachers(data.teachers));
        webinarInfoCat.setTvText(data.categoryTitle);
        webinarInfoCapacity.setTvText("" + data.maxCapacity);
        webinarInfoCount.setTvText("" + data.participantCount);
        webinarInfoStatus.setTvText(data.eventStatusText);
        webinarInfoLocation.setTvText(data.eventPlaceText);

        // Clearing the container first keeps a reload from stacking a second web view. A null
        // description leaves the container empty.
        llWebViewContainer.removeAllViews();
        if (data.description != null) {
            new ProviderWebView(contInst, ProviderWebView.TypeUse.White, llWebViewContainer, data.description, llLoading);
        }
        // Every load starts with the description collapsed, even if the user had expanded it
        // before a reload.
        setDescriptionExpanded(false);

        setSessions(data.sessions);

        // Example: eventStatus 1 or null makes the webinar reservable, while 2, 3 or 4 do not.
        boolean reservable = data.eventStatus == null || (data.eventStatus != 2 && data.eventStatus != 3 && data.eventStatus != 4);
        boolean hasTickets = data.prices != null && !data.prices.isEmpty();
        // The ticket list needs both a reservable status and at least one price. With eventStatus
        // 3 and two prices, it stays hidden.
        if (reservable && hasTickets) {
            llListTickets.setVisibility(View.VISIBLE);
            WebinarTicketAdapter ticketAdapter = new WebinarTicketAdapter(contInst);
            ticketAdapter.setData(data.prices);
            ticketAdapter.setInterfaceAdapter(new WebinarSingleItemClickListener(this, 1));
            rvList.setAdapter(ticketAdapter);
        } else {
            llListTickets.setVisibility(View.GONE);
        }
        // Example: no prices and price 0 makes the webinar free. The free badge shows regardless
        // of status, but the reserve button also needs the webinar to be reservable.
        boolean free = !hasTickets && data.price != null && data.price == 0;
        rlFree.setVisibility(free ? View.VISIBLE : View.GONE);
        if (reservable && free) {
            llFreeRezerve.setVisibility(View.VISIBLE);
            tvFreeRezerve.setText(R.string.rezerveWebinar);
        } else {
            llFreeRezerve.setVisibility(View.GONE);
        }
        tvNotItem.setVisibility(View.GONE);

        // The join button appears only while eventStatus is 2. Its spinner is reset in case a
        // reload arrives while a join request was pending.
        llBtnStart.setVisibility(data.eventStatus != null && data.eventStatus == STATUS_RUNNING ? View.VISIBLE : View.GONE);
        avlBtnStart.setVisibility(View.GONE);
        // A remainingTime of zero or less hides the counter, as startCountDown shows.
        startCountDown(data.remainingTime);

        if (data.has_archive) {
            llArchive.setVisibility(View.VISIBLE);
            ivBgArchive.setVisibility(View.VISIBLE);
            llArchive.setOnClickListener(new WebinarSingleViewClickListener(this, body, 0));
        } else {
            llArchive.setVisibility(View.GONE);
            ivBgArchive.setVisibility(View.GONE);
        }

        // A non-empty link shows the Instagram section and also makes needsInstagramId true, so
        // buying a ticket first asks for the user's Instagram id.
        if (data.link != null && !data.link.isEmpty()) {
            llSectionInstagram.setVisibility(View.VISIBLE);
            tvInstagramLink.setText(data.link);
            llSectionInstagram.setOnClickListener(new WebinarSingleViewClickListener(this, body, 1));
        } else {
            llSectionInstagram.setVisibility(View.GONE);
        }

        // The results list is hidden when it is null or empty. New adapters are made on each
        // Response, so reloads replace the lists rather than append to them.
        if (data.userResult != null && !data.userResult.isEmpty()) {
            llListUserResult.setVisibility(View.VISIBLE);
            Adapter_UsersResults resultsAdapter = new Adapter_UsersResults(contInst, 0);
            resultsAdapter.setData(data.userResult);
            rvListResult.setAdapter(resultsAdapter);
        } else {
            llListUserResult.setVisibility(View.GONE);
        }

        if (data.suggestionWebinar != null && !data.suggestionWebinar.isEmpty()) {
            llListSuggestion.setVisibility(View.VISIBLE);
            WebinarSuggestionAdapter suggestionAdapter = new WebinarSuggestionAdapter(contInst);
            suggestionAdapter.setData(data.suggestionWebinar);
            suggestionAdapter.setInterfaceAdapter(new WebinarSingleItemClickListener(this, 0));
            rvListSuggestion.setAdapter(suggestionAdapter);
        } else {
            llListSuggestion.setVisibility(View.GONE);
        }
    }

    /**
     * Teacher names joined with " - ", as in the webinar list rows.
     */
    private static String getTeachers(List<Obj_Teacher> teachers) {
        // Example: teachers A and B give "A - B". A null or empty list gives "".
        StringBuilder names = new StringBuilder();
        if (teachers != null) {
            for (int i = 0; i < teachers.size(); i++) {
                if (i > 0)
                    names.append(" - ");
                names.append(teachers.get(i).getFullName2());
            }
        }
        return names.toString();
    }

    private void setSessions(List<ObjSessions> sessions) {
        // The old rows are cleared before the empty check, so a reload with no sessions leaves no
        // stale rows behind.
        llMeeting.removeAllViews();
        if (sessions == null || sessions.isEmpty()) {
            llMeeting.setVisibility(View.GONE);
            return;
        }
        llMeeting.setVisibility(View.VISIBLE);
        for (ObjSessions session : sessions) {
            // Each session gets a new row view, in list order.
            WebinarMeetingView meetingView = new WebinarMeetingView(contInst, null);
            meetingView.setTvTitle(session.title);
            meetingView.setTvDate(session.date);
            meetingView.setTvTime(session.time);
            llMeeting.addView(meetingView);
        }
    }

    private void toggleDescription() {
        setDescriptionExpanded(!descExpanded);
    }

    /**
     * Collapsed, the description box is a third of the screen size high; expanded, it wraps the
     * whole text.
     */
    private void setDescriptionExpanded(boolean expanded) {
        descExpanded = expanded;
        // Changing the params and setting them back is what makes the layout re-measure the box.
        ViewGroup.LayoutParams params = ll_desc.getLayoutParams();
        // Example: if getSizeScreen returns 1800, the collapsed height is 600 pixels.
        params.height = expanded ? ViewGroup.LayoutParams.WRAP_CONTENT : Global.getSizeScreen(contInst) / 3;
        ll_desc.setLayoutParams(params);
        tvbutton_toggle.setText(expanded ? "بستن" : "ادامه مطلب");
    }

    /**
     * remainingTime is in seconds; the counter shows days, hours, minutes and seconds and reloads
     * the page when it reaches zero.
     */
    private void startCountDown(long remainingTime) {
        // Cancelled first so a reload never leaves two timers writing to the same counters.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A value of zero or less hides the counter and starts no timer, so no automatic reload
        // follows.
        if (remainingTime <= 0) {
            llCountDowner.setVisibility(View.GONE);
            return;
        }
        llCountDowner.setVisibility(View.VISIBLE);
        // Converts seconds to milliseconds and ticks once a second. Android delivers the first
        // tick right after start.
        countDownTimer = new CountDownTimer(remainingTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 90061 seconds shows 1 day, 1 hour (3661 / 3600), 1 minute (61 / 60) and
                // 1 second. Integer division rounds each part down.
                long seconds = millisUntilFinished / 1000;
                tvCounterRoz.setText(String.valueOf(seconds / 86400));
                tvCounterHours.setText(String.valueOf((seconds % 86400) / 3600));
                tvCounterMin.setText(String.valueOf((seconds % 3600) / 60));
                tvCounterSec.setText(String.valueOf(seconds % 60));
            }

            @Override
            public void onFinish() {
                llCountDowner.setVisibility(View.GONE);
                // Reloading lets the server report the new status. Response then either hides the
                // counter or starts a fresh timer.
                initi();
            }
        };
        countDownTimer.start();
    }

    private void initSlider(List<Obj_Slider> sliders) {
        ViewGroup.LayoutParams params = rlLp_slider.getLayoutParams();
        // The slider takes half of the screen size value; the description box takes a third.
        params.height = Global.getSizeScreen(contInst) / 2;
        rlLp_slider.setLayoutParams(params);
        mViewPager.setAdapter(new ImageSlideAdapter(contInst, sliders));
        indicator.setViewPager(mViewPager);
        // Removing any earlier rotation before posting a new one keeps a reload from running two
        // rotations at once.
        sliderHandler.removeCallbacksAndMessages(null);
        // A single image never rotates.
        if (sliders.size() > 1) {
            animateViewPager = () -> {
                // The index wraps around. With three slides, index 2 goes to (2 + 1) % 3 = 0.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % sliders.size(), true);
                sliderHandler.postDelayed(animateViewPager, 5000);
            };
            sliderHandler.postDelayed(animateViewPager, 5000);
        }
    }

    /**
     * Asks the server for this user's join link; the page opens in Act_WebWebinar, which blocks
     * screenshots and shows the watermark.
     */
    private void startWebinar() {
        // Guests get the login prompt and offline users a toast. Neither sends a request.
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
            return;
        }
        if (!Global.NetworkConnection(contInst)) {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        webinarSinglePresenter.getLoginUrlWebinar(sharedPreference.get_api_token(), sharedPreference.get_uuid(), webinar_uuid, new TView<Ser_GetLoginUrlWebinar>() {
            @Override
            public void showWait() {
                avlBtnStart.setVisibility(View.VISIBLE);
                tvBtnStart.setVisibility(View.INVISIBLE);
            }

            @Override
            public void removeWait() {
                avlBtnStart.setVisibility(View.GONE);
                tvBtnStart.setVisibility(View.VISIBLE);
            }

            @Override
            public void Response(Ser_GetLoginUrlWebinar body) {
                // The page opens only when the status is true and the link is non-empty. Otherwise
                // the server's message is shown.
                if (body.isStatus() && body.getLink() != null && !body.getLink().isEmpty()) {
                    Intent intent = new Intent(contInst, Act_WebWebinar.class);
                    // The title falls back to "" when no page data has arrived yet.
                    intent.putExtra("title", webinarSingle == null ? "" : webinarSingle.data.title);
                    // The link is wrapped in iframe markup and passed as the "data" extra, not as
                    // a plain URL.
                    intent.putExtra("data", "<iframe src=\"" + body.getLink() + "\"></iframe>");
                    startActivity(intent);
                } else {
                    Toast.makeText(contInst, body.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onServerFailure(Ser_GetLoginUrlWebinar body) {
                Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A free webinar is reserved through the payment dialog with price 0, which submits at once.
     */
    private void reserveFree() {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
            return;
        }
        // Sends price "0" and typeAction "submit", with no price_uuid or id_instagram, unlike the
        // ticket intents built in paymentIntent.
        Intent intent = new Intent(contInst, Dialog_Codeoff.class);
        intent.putExtra("type_param", "webinar");
        intent.putExtra("price", "0");
        intent.putExtra("typeAction", "submit");
        intent.putExtra("webinar_uuid", webinar_uuid);
        startActivity(intent);
    }

    private boolean needsInstagramId() {
        // True exactly when the loaded webinar has a non-empty link, the same test that shows the
        // Instagram section.
        return webinarSingle != null && webinarSingle.data.link != null && !webinarSingle.data.link.isEmpty();
    }

    /**
     * Buys the ticket at position: a webinar held on Instagram first asks for the user's Instagram
     * id, then the user picks wallet or online payment.
     */
    private void buyTicket(int position) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else if (needsInstagramId()) {
            Dialog dialog = new Dialog(contInst);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_instagram);
            EditText edtInstagram = dialog.findViewById(R.id.edtInstagram);
            // The submit button goes through submitInstagramId, which keeps the dialog open until
            // a non-blank id is entered.
            dialog.findViewById(R.id.tv_submit).setOnClickListener(v -> submitInstagramId(this, edtInstagram, position, dialog, contInst, v));
            dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dismissDialog(dialog, v));
            dialog.show();
        } else {
            showPayment(position, null);
        }
    }

    private void showPayment(int position, String instagramId) {
        // position must be a valid index into data.prices, and webinarSingle must already be set,
        // or this line throws.
        ObjWebinarSingle ticket = webinarSingle.data.prices.get(position);
        View view = getLayoutInflater().inflate(R.layout.bottomsheetpayment, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(contInst);
        // Both buttons dismiss the sheet before starting their dialog, and both build their intent
        // with paymentIntent, differing only in the dialog class.
        view.findViewById(R.id.tv_pay_bag).setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            startActivity(paymentIntent(Dialog_Codeoffe_wallet.class, ticket, instagramId));
        });
        view.findViewById(R.id.tv_pay_online).setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            startActivity(paymentIntent(Dialog_Codeoff.class, ticket, instagramId));
        });
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    private Intent paymentIntent(Class<?> dialogClass, ObjWebinarSingle ticket, String instagramId) {
        Intent intent = new Intent(contInst, dialogClass);
        intent.putExtra("type_param", "webinar");
        // The price is sent as text, so 150000 becomes "150000".
        intent.putExtra("price", String.valueOf(ticket.price));
        intent.putExtra("price_uuid", ticket.uuid);
        intent.putExtra("webinar_uuid", webinar_uuid);
        // instagramId is null when the webinar has no Instagram link, because buyTicket then skips
        // that step.
        intent.putExtra("id_instagram", instagramId);
        return intent;
    }

    public static void onSuggestionSelected(WebinarSingleActivity activity, int position, ObjWebinar objWebinar) {
        // Opens another webinar screen on top of this one, and that new screen takes over the
        // instance field.
        Intent intent = new Intent(activity, WebinarSingleActivity.class);
        intent.putExtra("product_uuid", objWebinar.uuid);
        activity.startActivity(intent);
    }

    public static void onTicketSelected(WebinarSingleActivity activity, int position, ObjWebinarSingle ticket) {
        activity.buyTicket(position);
    }

    public static void submitInstagramId(WebinarSingleActivity activity, EditText edtInstagram, Integer position, Dialog dialog, Context context, View view) {
        // Surrounding spaces are trimmed, so "  name " becomes "name", and an all-space entry
        // counts as empty.
        String instagramId = edtInstagram.getText().toString().trim();
        if (instagramId.isEmpty()) {
            Toast.makeText(context, "آیدی اینستاگرام خود را وارد کنید", Toast.LENGTH_SHORT).show();
        } else {
            dialog.dismiss();
            activity.showPayment(position, instagramId);
        }
    }

    public static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Opens the recorded course of a finished webinar on the training page the configs choose.
     */
    public static void openArchiveCourse(WebinarSingleActivity activity, SerWebinarSingle webinarSingle, View view) {
        // Act_Training_Single is the default. Config entry 11 with type 12 and status 1 switches
        // to the percent page instead.
        Class<?> target = Act_Training_Single.class;
        try {
            List<Obj_Configs> configs = Splash.GetConfigs(activity);
            if (configs.get(11).getType() == 12 && configs.get(11).getStatus() == 1)
                target = Act_Training_Single_Percent.class;
        } catch (Exception ignored) {
        }
        Intent intent = new Intent(activity, target);
        // archive_uuid is sent under the "product_uuid" key that the training pages read.
        intent.putExtra("product_uuid", webinarSingle.data.archive_uuid);
        activity.startActivity(intent);
    }

    public static void openInstagramLink(WebinarSingleActivity activity, SerWebinarSingle webinarSingle, View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webinarSingle.data.link));
        // Limiting the intent to the Instagram app means that, if the app is missing, the catch
        // below retries with no package so any app that handles the link can open it.
        intent.setPackage("com.instagram.android");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webinarSingle.data.link)));
        }
    }

    @Override
    public void SetLogOut() {
        // The logout request is sent, but the session is cleared and the screen finished right
        // away without waiting for the reply.
        webinarSinglePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK together with CLEAR_TASK discards the whole back stack, so Back cannot return
        // to a logged-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change status_change) {
        // Calls the one-argument SetLogOut, a different overload from the no-argument method
        // above. The same call follows success, failure and server error alike.
        SetLogOut(contInst);
    }

    @Override
    public void onFailure_logout(String message) {
        SetLogOut(contInst);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        SetLogOut(contInst);
    }

    /**
     * Logout shows no progress here. Both hooks are left empty on purpose.
     */
    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait_logout() {

    }
}
