/*
 * Shows one training product and its lesson list inside Act_Training_Single, loading the lessons
 * page by page through Frg_TrainingPresenter and rendering each result in the view callbacks
 * below. The host must pass the product id with set_product_uuid before the view is created,
 * because onCreateView requests page 1 at once. Response fills the price, favorite, subscription,
 * tag and progress views and appends each page's lessons to listinfo. The nested scroll listener
 * asks for the next page only while the last page came back full. Favorite, reminder and introduce
 * clicks check the stored login state first and fall back to a login dialog, and every logout
 * callback clears the stored session and restarts at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train;

import CustomView.TextImageView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.AppSubscription.Act_App_Subscription;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.UtilsBasketTrain;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.ProviderWebView;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Introduce.Activity.Act_Introduce_List;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Reminder.ReminderList.Act_ReminderList;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Courses;
import garvidor.companyapp.training.Base_Partion.Training.Model.Obj_ViewFile;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.EndlessNestedOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Implements both the presenter's view contract and UnauthorizedView, so one presenter reports
 * course, favorite, watch-time and logout results here, and SetLogOut serves as the
 * UnauthorizedView hook.
 */
public class Frg_Training extends BaseFragment implements Frg_TrainingView, UnauthorizedView {

    private Adapter_Courses adapter_courses;

    private LinearLayoutManager mLayoutManager;


    /**
     * Set by Response when the returned page is full, and read by onLoadMore before it requests
     * another page. initi_list resets it to false so that a stale true cannot start a second page
     * before page 1 has arrived.
     */
    private boolean mHaveMoreDataToLoad = false;

    private FragmentActivity contInst;
    /**
     * Created in create_adapter and handed to adapter_courses, so it is the adapter's data.
     * Response appends each page to it. It is cleared on a page-1 refresh and in onResume.
     */
    private List<Obj_Data> listinfo;
    private List<Obj_ViewFile> listinfo_watched = new ArrayList<>();
    private List<Obj_Carets> carets = new ArrayList<>();
    /**
     * Sent with every course, favorite and basket call and passed to the reminder and introduce
     * screens. It stays null unless set_product_uuid runs first.
     */
    private String product_uuid;
    private int lineCount = 0;

    private Frg_TrainingPresenter frg_trainingPresenter;

    private DbAdapter dbInst;
    private Number_Formater_Aln number_formater_aln;
    /**
     * Holds the server price as a string code. The switch in Response, tv_add and the basket
     * helper all read the codes "0", "-1" and "-2" as special values rather than amounts.
     */
    private String price, favorite_file;
    private String title;
    /**
     * Passed to the adapter together with the list. create_adapter runs before any response, so
     * the adapter first receives the default 0 until Response sets the server value.
     */
    private int continuous;
    private int comment_able;
    private Adapter_Carets adapter_carets;
    private ForumViewPagerModel forumViewPagerModel;

    /**
     * Read by tv_add: 1 opens the introduce list. Response also hides rl_add when the value is 0.
     */
    private int Introduce_status;
    private String payStatus;
    private int introduce_count;
    private ClsSharedPreference sharedPreference;
    private Dialog_Custom Dialog_CustomeInst;
    private int isFav;
    private List<Obj_Configs> configs;
    private List<Obj_Slider> listSlider;
    /**
     * Public because the Global component fills it through inject_course_info in onCreateView,
     * before the presenter is built with it.
     */
    public RetrofitApiInterface retrofitApi;
    private BottomSheetDialog mBottomSheetDialog;
    @BindView(R.id.tvexpandview)
    TextView tvbutton_toggle;
    @BindView(R.id.elDes)
    ExpandableLayout elDes;
    @BindView(R.id.llLoading)
    LinearLayout llLoading;
    @BindView(R.id.tv_present)
    TextView tv_present;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_display_price)
    TextView tv_display_price;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.pv_loadingbt)
    com.rey.material.widget.ProgressView pv_loadingbt;
    @BindView(R.id.iv_fav)
    ImageView iv_fav;
    @BindView(R.id.pb_fav)
    com.wang.avi.AVLoadingIndicatorView pb_fav;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.ll_present)
    LinearLayout ll_present;
    @BindView(R.id.tv_user_access_count)
    TextView tv_user_access_count;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.nested)
    NestedScrollView nested;

    @BindView(R.id.rvList)
    RecyclerView rv_list_course;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.iv_reminder)
    ImageView iv_reminder;
    @BindView(R.id.llWebViewContainer)
    LinearLayout llWebViewContainer;

    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.view_middle)
    View view_middle;
    @BindView(R.id.llbutton_toggle)
    LinearLayout button_toggle;
    @BindView(R.id.tvNoitem)
    TextView tvNotItem;
    @BindView(R.id.tv_payment)
    TextImageView tv_payment;
    @BindView(R.id.tv_subscription_payment)
    TextImageView tv_subscription_payment;
    @BindView(R.id.rl_payment)
    RelativeLayout rl_payment;
    @BindView(R.id.ll_desc)
    LinearLayout ll_desc;
    @BindView(R.id.rl_fav)
    RelativeLayout rl_fav;
    @BindView(R.id.rl_add)
    RelativeLayout rl_add;
    @BindView(R.id.rl_subscription_payment)
    RelativeLayout rl_subscription_payment;
    @BindView(R.id.ll_subscription_btn)
    LinearLayout ll_subscription_btn;

    /**
     * The value 1 means a first load or a refresh. showWait and Response branch on it, so it must
     * be set before each request is sent.
     */
    private int current_paging = 1;
    private JSONArray jsonArray = new JSONArray();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated and bound here, and every @BindView field is null before this
        // call.
        View view = inflater.inflate(R.layout.frg_train, container, false);
        ButterKnife.bind(this, view);
        contInst = getActivity();
        configs = new ArrayList<>();
        sharedPreference = new ClsSharedPreference(getActivity());
        number_formater_aln = new Number_Formater_Aln();
        dbInst = new DbAdapter(contInst);
        forumViewPagerModel = new ForumViewPagerModel();
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_course_info(this);
        frg_trainingPresenter = new Frg_TrainingPresenter(retrofitApi, this, getActivity(), this);

        // create_adapter must run before sendWatchTime, since the first Response appends to the
        // listinfo that create_adapter creates.
        initExpandView();
        create_adapter();
        sendWatchTime();
        return view;
    }

    /**
     * Only starts the first list load, through initi_list.
     */
    private void sendWatchTime() {

        initi_list();

    }


    /**
     * Hides rl_add, rl_fav or iv_reminder when a global config entry of the matching type has
     * status 0. Response calls it after its own visibility choices, so a disabled config wins. For
     * example, an entry of type 4 with status 0 hides rl_fav even when bookmark_able was 1.
     * Entries are appended to configs on every call.
     */
    private void setConfig() {
        configs.addAll(Splash.GetConfigs(contInst));
        for (int i = 0; i < configs.size(); i++) {

            // The else-if chain lets each config entry hide at most one view. An entry with status
            // 1 changes nothing.
            if (configs.get(i).getType() == 21 && configs.get(i).getStatus() == 0) {
                rl_add.setVisibility(View.GONE);
            } else if (configs.get(i).getType() == 4 && configs.get(i).getStatus() == 0) {
                rl_fav.setVisibility(View.GONE);
            } else if (configs.get(i).getType() == 19 && configs.get(i).getStatus() == 0) {
                iv_reminder.setVisibility(View.GONE);
            }

        }

    }


    /**
     * Binds an empty list to the course adapter once. Later pages change listinfo in place rather
     * than replacing the adapter.
     */
    @SuppressLint("WrongConstant")
    public void create_adapter() {
        adapter_courses = new Adapter_Courses(contInst);
        listinfo = new ArrayList<>();
        listSlider = new ArrayList<>();
        adapter_courses.setData(listinfo, continuous);
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rv_list_course.setHasFixedSize(true);
        // Nested scrolling is off because the list sits inside the NestedScrollView, whose scroll
        // listener drives paging.
        rv_list_course.setNestedScrollingEnabled(false);
        rv_list_course.setLayoutManager(mLayoutManager);
        rv_list_course.setAdapter(adapter_courses);

    }

    /**
     * The toggle collapses or expands the description with animation and swaps the arrow icon to
     * match the new state.
     */
    public void initExpandView() {


        button_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (elDes.isExpanded()) {
                    elDes.collapse(true);
                    tvbutton_toggle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), null, null, null);

                } else {
                    elDes.expand(true);
                    tvbutton_toggle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_arrow_drop_up_black_24dp), null, null, null);

                }
            }
        });


    }

    /**
     * Without a network, it asks the host activity to show its retry state and reveals rlNoWifi.
     * With a network, it resets paging, requests page 1 and installs a new scroll listener,
     * replacing any earlier one.
     */
    public void initi_list() {

        if (!Global.NetworkConnection(contInst)) {

            // The cast fails when the fragment sits in another activity, and that exception is
            // swallowed so the no-network view still appears.
            try {
                Act_Training_Single act = (Act_Training_Single) getActivity();
                act.try_again();
            } catch (Exception e) {

            }
            rlNoWifi.setVisibility(View.VISIBLE);

        } else {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            frg_trainingPresenter.get_list_course(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, 1, 2, 0);

            nested.setOnScrollChangeListener(new EndlessNestedOnScrollListener() {
                @Override
                public void onLoadMore() {

                    // For example, if page 1 came back full, reaching the scroll end raises
                    // current_paging to 2 and requests page 2. If page 1 was short, nothing is
                    // requested.
                    if (mHaveMoreDataToLoad) {
                        current_paging = current_paging + 1;
                        frg_trainingPresenter.get_list_course(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, current_paging, 2, 0);
                    }
                }
            });
        }
    }


    /**
     * On page 1 the whole content is hidden behind the full loading view. On later pages the
     * loaded lessons stay visible and only the small pv_loadingbt indicator shows.
     */
    @Override
    public void showWait() {

        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        if (current_paging == 1) {
            llMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            llMain.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Clears every loading, no-network and retry view, and first tells the host activity to drop
     * its own wait state.
     */
    @Override
    public void removeWait() {
        try {
            Act_Training_Single act = (Act_Training_Single) getActivity();
            act.remove_wait();
        } catch (Exception e) {
            e.printStackTrace();

        }
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        llMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void Response(Ser_Products_Single model) {
        try {

            // if a listinfo added before and came to refresh state it should be clear
            if (current_paging == 1 && !listinfo.isEmpty())
                listinfo.clear();
            llMain.setVisibility(View.VISIBLE);
            // Clears the purchase flags that onResume checks, so a reload they triggered does not
            // repeat on the next resume.
            sharedPreference.setBuycourse(false);
            sharedPreference.setBuytrain(false);


            if (model.getData().getConfig().getBookmark_able() == 1) {
                rl_fav.setVisibility(View.VISIBLE);
            } else {
                rl_fav.setVisibility(View.GONE);
            }

            isFav = model.getData().getInformation().getBookmark();
            price = model.getData().getInformation().getPrice();
            title = model.getData().getInformation().getTitle();
            tv_title.setText(title);
            continuous = model.getData().getInformation().getContinuous();


            // A count of 0 hides the label. Otherwise the number is shown with a fixed suffix.
            if (model.getData().getInformation().getUserAccessCount() == 0) {
                tv_user_access_count.setVisibility(View.GONE);
            } else {
                tv_user_access_count.setText(model.getData().getInformation().getUserAccessCount() + " نفر در این دوره شرکت کرده است");
            }

            // Only hides the reminder icon here. setConfig can hide it as well.
            if (model.getData().getInformation().getRemember_status() == 0)
                iv_reminder.setVisibility(View.GONE);
            Introduce_status = model.getData().getInformation().getIntroduce_status();
            introduce_count = model.getData().getInformation().getIntroduce_count();
            listSlider = model.getData().getInformation().getSlider();

            if (Introduce_status == 0) {
                rl_add.setVisibility(View.GONE);
            } else {
                rl_add.setVisibility(View.VISIBLE);
            }
            if (current_paging == 1) {
                // The inner try keeps a failure in this first-page block, such as a null
                // description or a host that is not Act_Training_Single, from skipping the price
                // and list handling below.
                try {


                    if (isFav == 1) {
                        iv_fav.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_fav_red_24dp));
                    } else {
                        iv_fav.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_fav_gray_24dp));
                    }

                    comment_able = model.getData().getConfig().getComment_able();
                    Act_Training_Single act = (Act_Training_Single) getActivity();
                    // Passes the slider and the comment permission to the host activity, which
                    // shows them outside this fragment.
                    act.get_slider_comment(listSlider, comment_able);
                    if (model.getData().getInformation().getDescription().equals("")) {
                        ll_desc.setVisibility(View.GONE);
                    } else {
                        ll_desc.setVisibility(View.VISIBLE);
                        // The renderer draws the HTML description into llWebViewContainer using
                        // llLoading. No reference to it is kept.
                        ProviderWebView providerWebView = new ProviderWebView(contInst, ProviderWebView.TypeUse.White, llWebViewContainer, model.getData().getInformation().getDescription(), llLoading);


                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            // Price codes: "0" and "-2" show a fixed label and hide payment, "-1" hides both the
            // price and payment, and any other value is treated as an amount.
            switch (price) {
                case "0":
                    tv_price.setVisibility(View.VISIBLE);
                    tv_price.setText("رایگان");
                    rl_payment.setVisibility(View.GONE);
                    forumViewPagerModel.setTitle(contInst.getResources().getString(R.string.training));
                    break;
                case "-1":
                    tv_price.setVisibility(View.GONE);
                    rl_payment.setVisibility(View.GONE);
                    break;
                case "-2":
                    tv_price.setVisibility(View.VISIBLE);
                    tv_price.setText("پرداخت شده");
                    forumViewPagerModel.setTitle(contInst.getResources().getString(R.string.training));
                    rl_payment.setVisibility(View.GONE);
                    break;
                default:
                    // For example, a price of "150000" is formatted by GetMoneyFormat, its digits
                    // are converted by replaceEngToArb, and the currency word is appended, and the
                    // payment row is shown.
                    tv_price.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(model.getData().getInformation().getPrice())) + " تومان");
                    rl_payment.setVisibility(View.VISIBLE);
                    tv_price.setVisibility(View.VISIBLE);
                    forumViewPagerModel.setTitle(contInst.getResources().getString(R.string.training_login));
                    break;
            }

            // A value of one character or less, such as "0", hides the old price. A longer one,
            // such as "200000", is shown struck through.
            if (model.getData().getInformation().getEx_price() != null && model.getData().getInformation().getEx_price().length() > 1) {
                tv_display_price.setVisibility(View.VISIBLE);
                tv_display_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_display_price.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(model.getData().getInformation().getEx_price())) + " تومان");
            } else {
                tv_display_price.setVisibility(View.GONE);
            }

            // Runs after price is known, since the basket button setup depends on it.
            // onMessageEvent repeats it when the basket changes.
            UtilsBasketTrain.setConfigAndClickAddBasketSingle(contInst, product_uuid, rl_payment, tv_payment, price);

            // With access_type 1, both subscription controls get the same handler, which opens the
            // subscription screen or the login dialog. Access_type 0 hides the button. Other
            // values leave its visibility as it was.
            if (model.getData().getInformation().isSubscription_required()) {
                if (model.getData().getInformation().getAccess_type() == 1) {
                    ll_subscription_btn.setVisibility(View.VISIBLE);
                    rl_subscription_payment.setOnClickListener(view -> {

                        if (sharedPreference.isLoggedIn()) {
                            startActivity(new Intent(contInst, Act_App_Subscription.class));
                        } else {
                            Global.showdialogin(contInst);
                        }

                    });
                    tv_subscription_payment.setOnClickListener(view -> {

                        if (sharedPreference.isLoggedIn()) {
                            startActivity(new Intent(contInst, Act_App_Subscription.class));
                        } else {
                            Global.showdialogin(contInst);
                        }

                    });
                } else if (model.getData().getInformation().getAccess_type() == 0) {
                    ll_subscription_btn.setVisibility(View.GONE);

                }
            } else {
                ll_subscription_btn.setVisibility(View.GONE);

            }


            // Appends rather than replaces, because page-1 clearing already happened at the top of
            // this method.
            listinfo.addAll(model.getData().getList());
            adapter_courses.setData(listinfo, continuous);


            if (listinfo.size() == 0) {
                tvNotItem.setVisibility(View.VISIBLE);
            } else {
                tvNotItem.setVisibility(View.GONE);
            }
            adapter_courses.notifyDataSetChanged();


            // For example, with perPage 10 a page of 10 items allows another load, while 7 items
            // ends paging. An exactly full last page costs one extra request that returns an empty
            // page.
            if (model.getData().getList().size() == model.getData().getMeta().getPerPage()) {
                mHaveMoreDataToLoad = true;

            } else {
                mHaveMoreDataToLoad = false;
            }
            if (model.getData().getInformation().getTags() != null && model.getData().getInformation().getTags().size() > 0) {
                view_middle.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.VISIBLE);
                // Tags are replaced on every response, so later pages do not repeat them.
                carets.clear();
                carets.addAll(model.getData().getInformation().getTags());
                // A new tag adapter and layout manager are created on every response, using a
                // right-to-left horizontal grid with one row.
                adapter_carets = new Adapter_Carets(contInst, "file");
                rvList.setHasFixedSize(true);
                rvList.setNestedScrollingEnabled(true);
                rvList.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.HORIZONTAL, false));
                adapter_carets.setData(carets);
                rvList.setAdapter(adapter_carets);
            } else {
                view_middle.setVisibility(View.GONE);
                rvList.setVisibility(View.GONE);
            }
            // Placed after the server-driven visibility above so that disabled configs override
            // it.
            setConfig();
            // A percent of -1 hides progress. For example, 40 shows "%40" and sets the bar to 40.
            if (model.getData().getInformation().getPercent() == -1) {
                ll_present.setVisibility(View.GONE);
            } else {
                ll_present.setVisibility(View.VISIBLE);
                tv_present.setText("%" + model.getData().getInformation().getPercent());
                progressbar.setProgress(model.getData().getInformation().getPercent());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Swaps the heart icon for a spinner while a favorite request runs. INVISIBLE keeps the icon's
     * space so the layout does not shift.
     */
    @Override
    public void showWaitFav() {
        pb_fav.setVisibility(View.VISIBLE);
        iv_fav.setVisibility(View.INVISIBLE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void removeWaitFav() {
        pb_fav.setVisibility(View.INVISIBLE);
        iv_fav.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureFav(String msg) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();

    }

    /**
     * Network or parsing failure of the list request: notifies the host, shows a toast and reveals
     * rlRetry, whose click reloads from page 1.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        try {
            Act_Training_Single act = (Act_Training_Single) getActivity();
            act.try_again();
        } catch (Exception e) {
            e.printStackTrace();

        }
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }


    /**
     * When the purchase flag is set, the list is emptied and reloaded from page 1 so the new
     * access is shown. If the list was already empty, nothing reloads.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (sharedPreference.getBuycourse()) {
            if (!listinfo.isEmpty()) {
                listinfo.clear();
                adapter_courses.clear();
                adapter_courses.notifyDataSetChanged();

                initi_list();
            }
        }

    }


    /**
     * Reacts only to the update_basket_train event, on the main thread, by redrawing rows and the
     * basket button. All other events are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof EventModel && ((EventModel) event).getType() == EventModel.TYPE_MODEL.update_basket_train) {
            if (adapter_courses != null) {
                adapter_courses.notifyDataSetChanged();
            }
            UtilsBasketTrain.setConfigAndClickAddBasketSingle(contInst, product_uuid, rl_payment, tv_payment, price);
        }
    }


    /**
     * Both the no-network and the retry buttons restart from page 1.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        initi_list();
    }


    /**
     * Sends the request only when logged in and online. Otherwise it shows a network toast or the
     * login dialog.
     */
    @OnClick(R.id.iv_fav)
    public void iv_fav() {
        if (sharedPreference.isLoggedIn()) {
            if (Global.NetworkConnection(contInst)) {
                frg_trainingPresenter.set_favotite(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, 1, 0);
            } else {
                try {
                    Toast.makeText(getActivity(), R.string.check_net, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        } else {
            showdialogin();
        }

    }


    /**
     * A response with status false leaves the icon unchanged. Otherwise fav_train is flagged and
     * the icon follows the bookmark value returned by the server, not a local toggle.
     */
    @Override
    public void Favorite_Store(Ser_Favorite_Store model) {


        try {
            if (!model.isStatus()) {
                return;
            }
            // A failure here, such as a null model, returns before any icon change.
            sharedPreference.setfav_train(true);

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {

            if (model.getBookmark() == 1) {
                iv_fav.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_fav_red_24dp));
                Toast.makeText(contInst, "به لیست علاقه مندی ها اضافه شد", Toast.LENGTH_SHORT).show();
            } else {
                iv_fav.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_fav_gray_24dp));
                Toast.makeText(contInst, "از لیست علاقه مندی ها حذف شد", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }


    /**
     * The server answered but reported an error. The handling matches onFailure apart from the
     * message.
     */
    @Override
    public void onServerFailure(Ser_Products_Single model) {
        try {
            Act_Training_Single act = (Act_Training_Single) getActivity();
            act.try_again();
        } catch (Exception e) {
            e.printStackTrace();

        }

        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);

    }

    @Override
    public void onServerFailureFav(Ser_Favorite_Store model) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();

    }

    /**
     * Keeps the dialog in a field so that the two button callbacks can dismiss the same instance.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, v -> openLoginFromDialog(v), v -> dismissDialog(v));
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();

    }


    private void dismissDialog(View v) {
        Dialog_CustomeInst.dismiss();
    }


    private void openLoginFromDialog(View v) {
        Dialog_CustomeInst.dismiss();
        startActivity(new Intent(contInst, Act_Login.class));
    }

    /**
     * Entry points of TrainingClickListener: the two subscription buttons and the two login dialog
     * buttons.
     */
    static void openSubscriptionFromClick(Frg_Training target, View view) {
        // Same behavior as the subscription lambdas in Response.
        if (target.sharedPreference.isLoggedIn()) {
            target.startActivity(new Intent(target.contInst, Act_App_Subscription.class));
        } else {
            Global.showdialogin(target.contInst);
        }
    }

    static void openSubscriptionFromResponse(Frg_Training target, View view) {
        // Behaves exactly like openSubscriptionFromClick.
        openSubscriptionFromClick(target, view);
    }

    /**
     * Dismisses the stored login dialog and opens Act_Login, so showdialogin must have run first.
     */
    static void dismissDialogOpenLogin(Frg_Training target, View view) {
        target.openLoginFromDialog(view);
    }

    /**
     * Dismisses the stored login dialog, so it needs showdialogin to have created
     * Dialog_CustomeInst.
     */
    static void dismissLoginDialog(Frg_Training target, View view) {
        target.dismissDialog(view);
    }

    /**
     * Must be called before onCreateView, because the first request there reads this field.
     */
    public void set_product_uuid(String product_uuid) {
        this.product_uuid = product_uuid;
    }


    /**
     * On success, trims the local view_file table. For example, with 60 loaded lessons the rows of
     * the first 50 lesson ids are deleted, while with 30 lessons the whole table is cleared.
     */
    @Override
    public void Response_setwatch(Ser_Status_Change model) {

        if (model.isStatus()) {
            // Opened and closed around the deletes, so each call manages its own database session.
            dbInst.open();
            if (listinfo.size() > 50) {
                for (int i = 0; i < 50; i++) {
                    dbInst.DELETE_BYID_ViewFile(listinfo.get(i).getUuid());
                }
            } else {
                dbInst.DELETE_ALL_DATA_TABLE("view_file");
            }
            dbInst.close();
        }
    }

    @Override
    public void showWait_setwatch() {
    }

    @Override
    public void removeWait_setwatch() {
    }

    @Override
    public void onFailure_setwatch(String appErrorMessage) {

    }

    @Override
    public void onServerFailure_setwatch(Ser_Status_Change model) {

    }


    @Override
    public void SetLogOut() {
        // Sends the logout request, then clears the session and restarts at Splash right away
        // without waiting for Responce_logout. The flags start Splash in a fresh task and clear
        // the old one.
        try {
            frg_trainingPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
            sharedPreference.logoutUser();
            Intent intent = new Intent(getActivity(), Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
            startActivity(intent);
            getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void Responce_logout(Ser_Status_Change model) {
        try {
            sharedPreference.logoutUser();
            Intent intent = new Intent(contInst, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            contInst.startActivity(intent);

            Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // The local logout happens even when the server call fails, so the user is never left
        // signed in here.
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change model) {
        // Same local logout as onFailure_logout, used when the server reports an error.
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.iv_reminder)
    public void iv_reminder() {
        // When the app is not exempt from battery optimization, it asks the user for the
        // exemption, then opens the reminder list whatever the answer. The extra keys must match
        // what Act_ReminderList reads.
        if (sharedPreference.isLoggedIn()) {
            String packageName = contInst.getPackageName();
            PowerManager pm = (PowerManager) contInst.getSystemService(Context.POWER_SERVICE);
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                startActivity(intent);
            }

            Intent intent = new Intent(getContext(), Act_ReminderList.class);
            intent.putExtra("tarin_uuid", product_uuid);
            intent.putExtra("train_name", title);
            startActivity(intent);
        } else
            showdialogin();
    }


    /**
     * When logged in, status 1 opens the introduce list. Otherwise one of several toasts explains
     * the refusal, and the login dialog is shown when logged out.
     */
    @OnClick(R.id.rl_add)
    public void tv_add() {


        try {


            if (sharedPreference.isLoggedIn()) {

                if (Introduce_status == 1) {
                    Intent intent = new Intent(contInst, Act_Introduce_List.class);
                    intent.putExtra("product_uuid", product_uuid);
                    contInst.startActivity(intent);
                } else {
                    // The special price codes mean the course is free, hidden or already paid. The
                    // case of "-2" with introduce_count 0 gets its own message.
                    if (price.equals("-2") || price.equals("0") || price.equals("-1")) {


                        if (introduce_count == 0 && price.equals("-2")) {

                            Toast.makeText(contInst, "این دوره اشتراکی نمی باشد", Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(contInst, "نمی توانید به شخص دیگری دسترسی دهید", Toast.LENGTH_SHORT).show();
                    } else {
                        // Any real price amount reaches this branch and gets a separate message.
                        Toast.makeText(contInst, "\u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u064a\u062f \u062f\u0648\u0631\u0647 \u0631\u0627 \u062e\u0631\u064a\u062f\u0627\u0631\u06cc \u0643\u0646\u064a\u062f", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                showdialogin();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
