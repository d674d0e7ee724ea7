/*
 * Runs the home screen. onCreate binds the views, builds MainPresenter, orders and hides the home
 * sections from the stored sort config, and then asks the presenter for each section that is on.
 * Each request answers through its own response, failure and server-failure callbacks, which fill
 * that section's list or pager or hide it, so one failed section never blanks the others. The sort
 * config, blogWp and the stored preferences are shared by ordering, loading and the drawer, so
 * sortSections must run before loadData. Logout, whether from the drawer or a blocked account,
 * always ends in toSplash whatever the server answers.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import me.relex.circleindicator.CircleIndicator;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.BaseModel.Obj_User;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Act_Setting;
import garvidor.companyapp.training.Base_Partion.Act_WebView_Click;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Basket_Train.basket_list.Act_BasketTrainsList;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog.Act_FavBlog;
import garvidor.companyapp.training.Base_Partion.BlogWp.BlogWpList.Act_List_All_blogWp;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FavFile_Train;
import garvidor.companyapp.training.Base_Partion.FavProduct.Act_FavProduct;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_NewVersion;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_Popup;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Btn;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Navigation_Drawer_Item;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Settings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SubItem_NavigationDrawer;
import garvidor.companyapp.training.Base_Partion.Main.Model.Popup;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_DialogFirstApp;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_Offers;
import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_Slider;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Ads;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_All_Train;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_BlogWp_Main;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Blog_Main;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main_Daynamic;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Category;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Free_Files;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Navigation_Drawer;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Shop;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Story;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Teachers;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment_no_discuss;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.Act_Search;
import garvidor.companyapp.training.Base_Partion.Setting_Push.Activity.Act_Setting_Push;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Special.Special_offerAct;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Story.Activity.Act_Story;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher.Act_MoreTeacher;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Act_MyTrains;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.training.Base_Partion.UsersResults.Act_UsersResults;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The home screen. Every section is filled from its own firstpage endpoint and shown in the order
 * of the stored sort config; the drawer, the basket badge, the push token upload and the deep link
 * handed over by Splash (type_link / value_link) are handled here too.
 */
public class Act_Main extends AppCompatActivity implements MainView, UnauthorizedView {

    /**
     * Passed as the only argument of Get_BlogsWp when blog_wp is on; the answer comes back as a
     * raw body in Responce_blogWp.
     */
    private static final String BLOG_WP_URL = "https://blog.example/wp-json/wp/v2/posts";
    /**
     * Sent to the server with the home request in loadData.
     */
    private static final String APP_VERSION_NAME = "1.7.1";
    /**
     * Compared with the server's version_android in checkNewVersion; only a strictly bigger server
     * number counts as a newer app.
     */
    private static final int APP_VERSION = 41;

    @BindView(R.id.layout_main)
    RelativeLayout layout_main;
    @BindView(R.id.sv_Main)
    NestedScrollView sv_Main;
    @BindView(R.id.rl_reyChat)
    RelativeLayout rl_reyChat;
    @BindView(R.id.ll_base)
    LinearLayout ll_base;
    @BindView(R.id.ll_blog)
    LinearLayout ll_blog;
    @BindView(R.id.viewpagerTop)
    ViewPager viewPager_Slider;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.cl_right_main)
    LinearLayout cl_right_options_main;
    @BindView(R.id.cl_forum)
    ConstraintLayout cl_forum;
    @BindView(R.id.tv_count_forum)
    TextView tv_count_forum;
    @BindView(R.id.cl_profile_main)
    ConstraintLayout cl_profile_main;
    @BindView(R.id.cl_channels)
    ConstraintLayout cl_channels;
    /**
     * The view moved and hidden for the sort name forum_channel; cl_channels can still be hidden
     * on its own by setConfigs.
     */
    @BindView(R.id.parent_forume_channel)
    ConstraintLayout parent_forume_channel;
    @BindView(R.id.cl_forume_channel)
    ConstraintLayout cl_forume_channel;
    @BindView(R.id.tv_count_channel)
    TextView tv_count_channel;
    @BindView(R.id.rl_train)
    RelativeLayout rl_train;
    @BindView(R.id.rv_train)
    RecyclerView rv_train;
    @BindView(R.id.rv_story)
    RecyclerView rv_story;
    @BindView(R.id.rv_Ads)
    RecyclerView rv_Ads;
    @BindView(R.id.iv_banner_top)
    ImageView iv_banner_top;
    @BindView(R.id.rl_best_offers)
    RelativeLayout rl_best_offers;
    @BindView(R.id.viewpagerOffer)
    ViewPager viewpagerOffer;
    @BindView(R.id.fl_slider)
    FrameLayout fl_slider;
    @BindView(R.id.rl_category)
    RelativeLayout rl_category;
    @BindView(R.id.rv_category)
    RecyclerView rv_category;
    @BindView(R.id.rv_navigation_drawer)
    RecyclerView rv_navigation_drawer;
    @BindView(R.id.iv_banner_footer)
    ImageView iv_banner_footer;
    @BindView(R.id.rl_teachers)
    RelativeLayout rl_teachers;
    @BindView(R.id.rv_teachers)
    RecyclerView rv_teachers;
    @BindView(R.id.rl_shop)
    RelativeLayout rl_shop;
    @BindView(R.id.rv_shop)
    RecyclerView rv_shop;
    @BindView(R.id.rv_tags)
    RecyclerView rv_tags;
    @BindView(R.id.rv_Blog)
    RecyclerView rv_Blog;
    @BindView(R.id.rvBtn)
    RecyclerView rvBtn;
    @BindView(R.id.drawer_layout)
    AdvanceDrawerLayout drawer;
    @BindView(R.id.ll_shop)
    LinearLayout ll_shop;
    @BindView(R.id.ll_teachers)
    LinearLayout ll_teachers;
    @BindView(R.id.ll_category)
    LinearLayout ll_category;
    @BindView(R.id.ll_special_offer)
    LinearLayout ll_special_offer;
    @BindView(R.id.ll_training)
    LinearLayout ll_training;
    @BindView(R.id.ll_story)
    LinearLayout ll_story;
    @BindView(R.id.tv_name_user)
    TextView tv_name_user;
    @BindView(R.id.iv_user)
    ImageView iv_user;
    @BindView(R.id.tv_channel_main)
    TextView tv_channel_main;
    @BindView(R.id.tv_profile_main)
    TextView tv_profile_main;
    @BindView(R.id.rl_new_verion)
    RelativeLayout rl_new_verion;
    @BindView(R.id.rvFreeFile)
    RecyclerView rvFreeFile;
    @BindView(R.id.ll_free_files)
    LinearLayout ll_free_files;
    /**
     * Shown when the network check or the home request fails; tapping tvRetrySplash runs loadData
     * again.
     */
    @BindView(R.id.rlRetrySplash)
    View rlRetrySplash;
    @BindView(R.id.tvRetrySplash)
    View tvRetrySplash;
    /**
     * Kept in step with the basket by updateBasketTrainCount, on start and on every basket event.
     */
    @BindView(R.id.tvCountBasketTrain)
    TextView tvCountBasketTrain;

    /**
     * Public and never assigned in this class; MainPresenter is built with whatever it holds after
     * the component call in onCreate.
     */
    public RetrofitApiInterface retrofitApiInterface;

    /**
     * Set by the first Back press; a second press within two seconds closes the app.
     */
    boolean loaded = false;

    /**
     * The activity itself, set in onCreate; the static helpers reach it through the activity they
     * are given.
     */
    private Context contInst;
    private MainPresenter mainPresenter;
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbAdapter;
    /**
     * Shared by the logout and stop-player dialogs, so the one shown last is the one the dismiss
     * helpers close.
     */
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * dialogFirst and popupFirst are set together in ResponseDialogFirstApp and read by
     * dismissFirstDialog, which must not run before them.
     */
    private Dialog_Custom dialogFirst;
    private Popup popupFirst;
    /**
     * Null until stories arrive; onResume refreshes the watched marks only once it exists.
     */
    private Adapter_Story adapter_story;
    /**
     * Starts as the stored copy and is later replaced by Responce_SortConfigs; ordering and the
     * version check use only what it holds during onCreate.
     */
    private Ser_SortConfigs ser_sortConfigs;
    /**
     * Config list from Splash, read by fixed index in setConfigs and profileWithDiscuss.
     */
    private List<Obj_Configs> configs;
    /**
     * Set in sortSections; loadData, the drawer's articles row and the more-blog link all read it
     * to choose between the two blog sources.
     */
    private boolean blogWp = false;
    /**
     * linkNewVersion and versionNewApp are filled by checkNewVersion before openNewVersion reads
     * them; they stay empty if no newer version was found.
     */
    private String linkNewVersion = "";
    private String versionNewApp = "";

    /**
     * One home section and its place in the sort config.
     */
    public static class SortViewData {
        /**
         * Only views whose parent is ll_base are moved by sortSections; others keep their place.
         */
        public final View view;
        /**
         * The sort value from the config; lower values are placed first.
         */
        public final int sort;

        public SortViewData(View view, int sort) {
            this.view = view;
            this.sort = sort;
        }
    }

    /**
     * Sorts in ascending order. For sorts 3 and 1 the result is positive, so the section with 1
     * goes first; equal sorts give 0.
     */
    public static int compareSortViews(SortViewData first, SortViewData second) {
        return Integer.compare(first.sort, second.sort);
    }

    /**
     * Returns contInst, which is the activity itself once onCreate has run and null before that.
     */
    public static Context getAppContext(Act_Main activity) {
        return activity.contInst;
    }

    /**
     * Wraps the base context with ViewPump, so the views inflated for this activity pass through
     * ViewPump's interceptors; this has to happen before setContentView inflates anything.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it.
        setContentView(R.layout.activity_main_new);
        ButterKnife.bind(this);
        contInst = this;
        ((Global) getApplication()).getGitHubComponent().inject_first_page(this);
        // retrofitApiInterface is read here, right after the component call above, so the two must
        // stay in this order; the presenter reports back to this activity both as MainView and as
        // UnauthorizedView.
        mainPresenter = new MainPresenter(retrofitApiInterface, this, this);
        sharedPreference = new ClsSharedPreference(contInst);
        dbAdapter = new DbAdapter(contInst);
        // configs and ser_sortConfigs are loaded from storage here; setConfigs, sortSections,
        // isActive and checkNewVersion all read them, so these lines must come first.
        configs = Splash.GetConfigs(contInst);
        ser_sortConfigs = sharedPreference.getSortConfigs();

        // The back callback is tied to this activity's lifecycle and is removed with it.
        getOnBackPressedDispatcher().addCallback(this, new MainBackPressedCallback(this));
        // Registered before anything can post a basket event; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // sortSections must run before loadData, because it sets blogWp, which loadData reads to
        // pick the blog request.
        setConfigs();
        sortSections();
        // The drawer is built at once with zero messages and the stored wallet, and Responce
        // rebuilds it with the server's values.
        setNavigationDrawer(0, sharedPreference.getwallet());
        updateBasketTrainCount();
        checkNewVersion();
        getPushToken();
        loadData();
        // Runs last, so a linked screen opens on top of a home screen that is already set up and
        // loading.
        openLink();
    }

    /**
     * A deep link handed over by Splash (from Act_Callback_Link or a notification) opens its
     * target on top of the home screen.
     */
    private void openLink() {
        // Both extras must be present; if either one is missing, nothing opens.
        String typeLink = getIntent().getStringExtra("type_link");
        String valueLink = getIntent().getStringExtra("value_link");
        if (typeLink != null && valueLink != null) {
            new LinkIntentProvider(contInst).link_intent(typeLink, valueLink);
        }
    }

    /**
     * Only starts the asynchronous token request and hands the result to PushTokenListener. An
     * exception from the messaging library is printed, and the screen keeps loading.
     */
    private void getPushToken() {
        try {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new PushTokenListener(this, new String[1]));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the token PushTokenListener received, for a logged-in user only.
     */
    public void setPushToken() {
        // Nothing is sent for a guest or while no token exists; both checks must pass.
        if (sharedPreference.isLoggedIn() && Global.refreshedToken != null) {
            mainPresenter.Send_PushToken(sharedPreference.get_api_token(), sharedPreference.get_uuid(), Global.refreshedToken,
                    Global.getDeviceId(contInst), Global.getDeviceName(), Global.getMacAddr());
        }
    }

    /**
     * Config 9 (type 10) selects the profile with the discussion tab; config 22 (type 23) turns
     * the channels entry off.
     */
    private void setConfigs() {
        // The type is checked along with the index, so a list in another order leaves the entry
        // shown. A short or null list throws; the exception is printed and nothing is hidden.
        try {
            if (configs.get(22).getType() == 23 && configs.get(22).getStatus() == 0) {
                cl_channels.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception, such as a list with fewer than ten configs, falls back to false, so the
     * profile without the discussion tab opens.
     */
    private boolean profileWithDiscuss() {
        try {
            return configs.get(9).getType() == 10 && configs.get(9).getStatus() == 1;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The view of each section named in the sort config.
     */
    private View sectionView(String name) {
        // A null name would throw in the String switch, so it returns null first; sortSections
        // skips null views.
        if (name == null) return null;
        switch (name) {
            case "slider":
                return fl_slider;
            case "story":
                return ll_story;
            case "buttons":
                return rvBtn;
            case "ads":
                return rv_Ads;
            case "banner_top":
                return iv_banner_top;
            case "special_offer":
                return ll_special_offer;
            case "category":
                return ll_category;
            case "training":
                return ll_training;
            case "free_file":
                return ll_free_files;
            case "forum_channel":
                return parent_forume_channel;
            case "shop":
                return ll_shop;
            case "teachers":
                return ll_teachers;
            case "tags":
                return rv_tags;
            // Both blog sources share ll_blog, so either name moves and hides the same view.
            case "blog":
            case "blog_wp":
                return ll_blog;
            case "banner_footer":
                return iv_banner_footer;
            // Unknown names map to null, so a section this build does not know is ignored instead
            // of breaking the order.
            default:
                return null;
        }
    }

    /**
     * Whether a section is on; a section the sort config does not name stays on.
     */
    private boolean isActive(String name) {
        // Without a sort config every section counts as on except blog_wp, which must be switched
        // on explicitly. For example, no config gives isActive("shop") true and
        // isActive("blog_wp") false. name must not be null, since equals is called on it.
        if (ser_sortConfigs == null || ser_sortConfigs.getSorts() == null) return !name.equals("blog_wp");
        for (Ser_SortConfigs.Obj_Sort sort : ser_sortConfigs.getSorts()) {
            // The first entry with that name decides, and only status 1 means on. For example, an
            // entry named story with status 0 makes isActive("story") false.
            if (name.equals(sort.getName())) return sort.getStatus() == 1;
        }
        // A name the config leaves out gets the same default as having no config at all.
        return !name.equals("blog_wp");
    }

    /**
     * Puts the sections of ll_base in the order of the sort config and hides the ones turned off.
     */
    private void sortSections() {
        // Computed before the early return, so blogWp is set even when there is no sort config.
        blogWp = isActive("blog_wp");
        if (ser_sortConfigs == null || ser_sortConfigs.getSorts() == null) return;
        List<SortViewData> list = new ArrayList<>();
        for (Ser_SortConfigs.Obj_Sort sort : ser_sortConfigs.getSorts()) {
            View view = sectionView(sort.getName());
            // Names that map to no view are skipped.
            if (view == null) continue;
            // An off section is hidden at once and left out of the ordering.
            if (sort.getStatus() != 1) {
                // The blog section stays while either of its two sources is on.
                if (view != ll_blog || !(isActive("blog") || isActive("blog_wp")))
                    view.setVisibility(View.GONE);
                continue;
            }
            list.add(new SortViewData(view, sort.getSort()));
        }
        // Collections.sort is stable, so sections with equal sort values keep the config's order.
        Collections.sort(list, new SortViewDataComparator());
        for (SortViewData data : list) {
            // Each remove and re-add appends the view at the end of ll_base. After the loop the
            // listed sections sit at the bottom in ascending sort, below any children the config
            // does not place. For example, children A, B, C with C at sort 1 and A at sort 2 end
            // up as B, C, A.
            if (data.view.getParent() == ll_base) {
                ll_base.removeView(data.view);
                ll_base.addView(data.view);
            }
        }
    }

    /**
     * Requests every section that is on. Without a connection only the retry panel shows.
     */
    private void loadData() {
        // Without network no request goes out at all, and the retry panel calls this method again.
        if (!Global.NetworkConnection(contInst)) {
            rlRetrySplash.setVisibility(View.VISIBLE);
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        rlRetrySplash.setVisibility(View.GONE);
        // The home data and a fresh sort config are always requested, whichever sections are on.
        mainPresenter.getDataHome(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst),
                Global.getDeviceName(), String.valueOf(Build.VERSION.SDK_INT), Global.refreshedToken, Global.getMacAddr(), APP_VERSION_NAME);
        mainPresenter.getSortConfigs(Global.getDeviceName(), Build.VERSION.SDK_INT);
        if (isActive("slider")) mainPresenter.Get_Slider();
        if (isActive("story")) mainPresenter.Get_Stories();
        if (isActive("ads")) mainPresenter.Get_Ad();
        // One request serves both banners, so it goes out if either banner is on.
        if (isActive("banner_top") || isActive("banner_footer")) mainPresenter.Get_Banner();
        if (isActive("special_offer")) mainPresenter.Get_Special_Offer();
        if (isActive("category")) mainPresenter.Get_Categories();
        if (isActive("training")) mainPresenter.Get_Trains(sharedPreference.get_uuid(), sharedPreference.get_api_token());
        // The free files are asked for with 1 as the argument.
        if (isActive("free_file")) mainPresenter.Get_Free_Files(1);
        if (isActive("shop")) mainPresenter.Get_ShopProducts();
        if (isActive("teachers")) mainPresenter.Get_Teachers();
        if (isActive("tags")) mainPresenter.Get_HashTags();
        // blog_wp takes precedence: while it is on, the plain blog list is never requested, even
        // if blog is on too.
        if (blogWp) mainPresenter.Get_BlogsWp(BLOG_WP_URL);
        else if (isActive("blog")) mainPresenter.Get_Blogs();
        // The announcement check needs a logged-in user's uuid and token, so guests never get it.
        if (sharedPreference.isLoggedIn())
            mainPresenter.checkDialog(sharedPreference.get_uuid(), sharedPreference.get_api_token());
    }

    /**
     * reverseLayout is true, so the first item is laid out at the far end of the row instead of at
     * its start.
     */
    private static RecyclerView.LayoutManager horizontal(Context context) {
        return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, true);
    }

    // ---------- drawer ----------

    /**
     * Builds the drawer; its rows are dispatched by title in onDrawerItem.
     */
    private void setNavigationDrawer(int messageCount, String wallet) {
        // The account, favorites and shop groups exist only for a logged-in user; a guest sees
        // only the content and settings groups.
        List<Obj_Navigation_Drawer_Item> items = new ArrayList<>();
        if (sharedPreference.isLoggedIn()) {
            List<Obj_SubItem_NavigationDrawer> account = new ArrayList<>();
            account.add(new Obj_SubItem_NavigationDrawer("پروفایل", null));
            // The second argument is the value shown beside a row; here it is the unread count
            // passed in.
            account.add(new Obj_SubItem_NavigationDrawer("صندوق پیام", String.valueOf(messageCount)));
            // The wallet is formatted through Number_Formater_Aln and shown with the currency
            // word. Responce passes the server's wallet, and onCreate passes the stored one.
            account.add(new Obj_SubItem_NavigationDrawer("کیف پول", Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(wallet)) + " تومان"));
            items.add(new Obj_Navigation_Drawer_Item(R.drawable.ic_profile_user, "حساب کاربری", account));

            List<Obj_SubItem_NavigationDrawer> favorites = new ArrayList<>();
            favorites.add(new Obj_SubItem_NavigationDrawer("دوره های مورد علاقه", null));
            favorites.add(new Obj_SubItem_NavigationDrawer("فایل های مورد علاقه", null));
            favorites.add(new Obj_SubItem_NavigationDrawer("محصولات مورد علاقه", null));
            favorites.add(new Obj_SubItem_NavigationDrawer("مقالات مورد علاقه", null));
            items.add(new Obj_Navigation_Drawer_Item(R.drawable.ic_fav_gray_24dp, "علاقه مندی ها", favorites));

            List<Obj_SubItem_NavigationDrawer> shop = new ArrayList<>();
            shop.add(new Obj_SubItem_NavigationDrawer("سفارش های من", null));
            items.add(new Obj_Navigation_Drawer_Item(R.drawable.ic_shopping_cart_gray_14dp, "فروشگاه", shop));
        }
        List<Obj_SubItem_NavigationDrawer> content = new ArrayList<>();
        content.add(new Obj_SubItem_NavigationDrawer("مقالات", null));
        items.add(new Obj_Navigation_Drawer_Item(R.drawable.ic_open_book_dark_gray_14dp, "مطالب", content));

        List<Obj_SubItem_NavigationDrawer> settings = new ArrayList<>();
        settings.add(new Obj_SubItem_NavigationDrawer("تنظیمات برنامه", null));
        if (sharedPreference.isLoggedIn())
            settings.add(new Obj_SubItem_NavigationDrawer("تنظیمات اعلان ها", null));
        items.add(new Obj_Navigation_Drawer_Item(R.drawable.ic_settings_gears_gray_14dp, "تنظیمات", settings));

        if (sharedPreference.isLoggedIn())
            items.add(new Obj_Navigation_Drawer_Item(R.drawable.ic_logout_gray_14dp, getResources().getString(R.string.sign_out), null));

        Adapter_Navigation_Drawer adapter = new Adapter_Navigation_Drawer(contInst);
        adapter.setData(items);
        // Every row tap reaches onDrawerItem with the row's title as its only key.
        adapter.setListener(this::onDrawerItem);
        rv_navigation_drawer.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.VERTICAL, false));
        rv_navigation_drawer.setAdapter(adapter);
    }

    private void onDrawerItem(String title) {
        // The drawer closes on every tap, including taps on group headers that open nothing.
        drawer.closeDrawer(Gravity.RIGHT);
        Intent intent = null;
        // Each case must match the exact title used in setNavigationDrawer; changing a title in
        // only one place makes that row do nothing.
        switch (title) {
            case "پروفایل":
                // The same profile choice as the profile tile, decided by config 9.
                intent = new Intent(contInst, profileWithDiscuss() ? Act_Profile_with_fragment.class : Act_Profile_with_fragment_no_discuss.class);
                break;
            case "صندوق پیام":
                intent = new Intent(contInst, Act_Message.class);
                break;
            case "کیف پول":
                intent = new Intent(contInst, Act_WalletCharge.class);
                break;
            case "دوره های مورد علاقه":
                intent = new Intent(contInst, Act_User_Favorite.class);
                break;
            case "فایل های مورد علاقه":
                intent = new Intent(contInst, Act_FavFile_Train.class);
                break;
            case "محصولات مورد علاقه":
                intent = new Intent(contInst, Act_FavProduct.class);
                break;
            case "مقالات مورد علاقه":
                intent = new Intent(contInst, Act_FavBlog.class);
                break;
            case "سفارش های من":
                intent = new Intent(contInst, Act_OrderList.class);
                break;
            case "مقالات":
                // Follows the blog source chosen by sortSections.
                intent = new Intent(contInst, blogWp ? Act_List_All_blogWp.class : Act_List_All_blog.class);
                break;
            case "تنظیمات برنامه":
                intent = new Intent(contInst, Act_Setting.class);
                break;
            case "تنظیمات اعلان ها":
                intent = new Intent(contInst, Act_Setting_Push.class);
                break;
            default:
                // A title with no case, such as a group header, leaves intent null, and nothing
                // starts.
                if (title.equals(getResources().getString(R.string.sign_out))) showdialogLogout();
                break;
        }
        if (intent != null) startActivity(intent);
    }

    // ---------- dialogs ----------

    private void showdialogLogout() {
        // Both buttons go through MainClickListener, with codes 2 and 3. The dialog is stored in
        // Dialog_CustomeInst so the static helpers can dismiss it.
        Dialog_CustomeInst = new Dialog_Custom(contInst, new MainClickListener(this, 2), new MainClickListener(this, 3));
        Dialog_CustomeInst.setTitle("خروج از حساب");
        Dialog_CustomeInst.setMessag("آیا می خواهید از حساب کاربری خود خارج شوید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("خیر");
        Dialog_CustomeInst.show();
    }

    /**
     * Asked by AdapterPager_FreeFile when a video is tapped while the audio player runs.
     */
    public void showdialog_stop() {
        // OK goes to stopPlayer; this dialog replaces any earlier one held in Dialog_CustomeInst.
        Dialog_CustomeInst = new Dialog_Custom(contInst, this::stopPlayer, new MainClickListener(this, 3));
        Dialog_CustomeInst.setMessag("برای پخش ویدیو ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    /**
     * Dismisses first, then asks PlayerService to stop by sending the stop request as the intent's
     * action through startService.
     */
    private void stopPlayer(View view) {
        Dialog_CustomeInst.dismiss();
        Intent intent = new Intent(contInst, PlayerService.class);
        intent.setAction("garvidor.company.training.component.action.stopservicep");
        startService(intent);
    }

    /**
     * Closes whatever dialog Dialog_CustomeInst holds; a dialog must have been shown first, or the
     * field is null.
     */
    public static void dismissCustomDialog(Act_Main activity, View view) {
        activity.Dialog_CustomeInst.dismiss();
    }

    /**
     * Closes the dialog and logs out on the server; success and both failure callbacks all reach
     * toSplash, which clears the local login.
     */
    public static void logoutFromDialog(Act_Main activity, View view) {
        activity.Dialog_CustomeInst.dismiss();
        activity.mainPresenter.Logout(activity.sharedPreference.get_uuid(), activity.sharedPreference.get_api_token(),
                Global.getDeviceId(activity.contInst), Global.getMacAddr(), 0);
    }

    /**
     * The announcement from firstpage/dialog counts as seen once it is closed or followed.
     */
    public static void dismissFirstDialog(Act_Main activity, View view) {
        activity.dialogFirst.dismiss();
        // Stores the popup's updated_at so that ResponseDialogFirstApp skips this same popup on
        // later starts; popupFirst is set only for popups without a file.
        activity.sharedPreference.set_popup_Updated_at(activity.popupFirst.getUpdated_at());
    }

    public static void openFirstDialogAction(Act_Main activity, View view) {
        // Marks the popup as seen first, then opens its action through LinkIntentProvider.
        dismissFirstDialog(activity, view);
        new LinkIntentProvider(activity.contInst).link_intent(activity.popupFirst.getActionType(), activity.popupFirst.getActionValue());
    }

    /**
     * The top banner opens the first slider, which is the image Responce_banner put on top.
     */
    public static void openBannerTop(Act_Main activity, Ser_Sliders sliders, View view) {
        openSlider(activity, sliders.getData().get(0));
    }

    public static void openBannerFooter(Act_Main activity, Ser_Sliders sliders, View view) {
        // The footer opens the last slider; with a single banner, both open the same one.
        openSlider(activity, sliders.getData().get(sliders.getData().size() - 1));
    }

    private static void openSlider(Act_Main activity, Obj_Slider slider) {
        // A slider without a file still opens, with file type 0 and an empty path, so only its
        // action decides.
        int fileType = slider.getFile() == null ? 0 : slider.getFile().getType();
        String path = slider.getFile() == null ? "" : slider.getFile().getPath();
        ((Global) activity.getApplication()).IntentMain(activity, fileType, slider.getAction_type(), slider.getTarget(), slider.getAction_uuid(), path);
    }

    /**
     * A new version from the sort config shows the banner, which hides itself after a while; a
     * forced update opens the update dialog at once.
     */
    private void checkNewVersion() {
        try {
            // Reads the sort config as stored at onCreate; a newer one from Responce_SortConfigs
            // is seen only on the next start.
            if (ser_sortConfigs == null || ser_sortConfigs.getSettings() == null) return;
            Obj_Settings.Obj_general general = ser_sortConfigs.getSettings().getGeneral();
            if (general == null || general.getVersion_android() == null) return;
            // The server string is trimmed and parsed. For example, " 42 " gives 42, which is
            // bigger than 41, so an update is offered; "41" offers nothing and hides the banner.
            if (Integer.parseInt(general.getVersion_android().trim()) > APP_VERSION) {
                linkNewVersion = general.getNew_app_url();
                versionNewApp = general.getVersion_app();
                // update_status 1 opens the update dialog at once; any other value only shows the
                // banner.
                if (general.getUpdate_status() == 1) {
                    openNewVersion("force");
                } else {
                    rl_new_verion.setVisibility(View.VISIBLE);
                    // NewVersionBannerHider runs on the main thread after 10000 ms.
                    new Handler(Looper.getMainLooper()).postDelayed(new NewVersionBannerHider(this), 10000L);
                }
            } else {
                rl_new_verion.setVisibility(View.GONE);
            }
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * type is "force" for a forced update and empty when the user taps the banner.
     */
    private void openNewVersion(String type) {
        Intent intent = new Intent(contInst, Dialog_NewVersion.class);
        intent.putExtra("link_app", linkNewVersion);
        intent.putExtra("version_app", versionNewApp);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    // ---------- basket badge ----------

    private void updateBasketTrainCount() {
        // The count is read from the basket that Global keeps; zero hides the badge, and any other
        // count is shown.
        int count = Global.getUtilsBasketTrain(contInst).getListBasketTrain().size();
        tvCountBasketTrain.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvCountBasketTrain.setText(Number_Formater_Aln.replaceEngToArb(String.valueOf(count)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof EventModel) {
            EventModel eventModel = (EventModel) event;
            if (eventModel.getType() == EventModel.TYPE_MODEL.update_basket_train) {
                updateBasketTrainCount();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A story watched in Act_Story loses its red ring.
        if (adapter_story != null && sharedPreference.get_Story_watch()) {
            // The flag is cleared first, so the refresh runs once for each time it was set.
            sharedPreference.set_Story_watch(false);
            // The database is open only around the single query.
            dbAdapter.open();
            List<Obj_Story> notWatch = dbAdapter.SELECT_List_Story_not_watch();
            dbAdapter.close();
            adapter_story.setNew_notwatch(notWatch);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onCreate, so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        mainPresenter.onDestroy();
        super.onDestroy();
    }

    // ---------- click handlers (bound in Act_Main_ViewBinding) ----------

    private boolean checkLogin() {
        // A guest gets the login dialog, and the caller's action is skipped.
        if (!sharedPreference.isLoggedIn()) {
            Global.showdialogin(contInst);
            return false;
        }
        return true;
    }

    @OnClick(R.id.rl_reyChat)
    public void Rey_Chat() {
        if (checkLogin()) {
            Intent intent = new Intent(contInst, Act_WebView_Click.class);
            // The web view screen gets the user's uuid as action_uuid.
            intent.putExtra("action_uuid", sharedPreference.get_uuid());
            startActivity(intent);
        }
    }

    @OnClick(R.id.cl_forum)
    public void cl_forum() {
        startActivity(new Intent(contInst, Act_Forum.class));
    }

    @OnClick(R.id.cl_channels)
    public void cl_channels() {
        if (checkLogin()) startActivity(new Intent(contInst, Act_List_All_Channel.class));
    }

    @OnClick(R.id.cl_profile_main)
    public void cl_profile_main() {
        if (checkLogin())
            startActivity(new Intent(contInst, profileWithDiscuss() ? Act_Profile_with_fragment.class : Act_Profile_with_fragment_no_discuss.class));
    }

    @OnClick(R.id.iv_user)
    public void clickImg() {
        // A logged-in user goes through cl_profile_main, which picks the profile screen; a guest
        // goes straight to Login.
        if (sharedPreference.isLoggedIn()) cl_profile_main();
        else startActivity(new Intent(contInst, Act_Login.class));
    }

    @OnClick(R.id.tvRetrySplash)
    public void tvRetrySplash() {
        // Retries the whole load, including the network check.
        loadData();
    }

    @OnClick(R.id.tv_newverion)
    public void new_version() {
        // An empty type marks the update as optional.
        openNewVersion("");
    }

    @OnClick(R.id.ivBasketTrain)
    public void ivBasketTrain() {
        startActivity(new Intent(contInst, Act_BasketTrainsList.class));
    }

    @OnClick(R.id.tv_more_free_file)
    public void tv_more_free_file() {
        startActivity(new Intent(contInst, Act_FreeFileList.class));
    }

    @OnClick(R.id.tv_more_category)
    public void tv_more_category() {
        startActivity(new Intent(contInst, Act_Category.class));
    }

    @OnClick(R.id.tv_more_blog)
    public void tv_more_blog() {
        startActivity(new Intent(contInst, blogWp ? Act_List_All_blogWp.class : Act_List_All_blog.class));
    }

    @OnClick(R.id.tv_more_train)
    public void tv_more_train() {
        startActivity(new Intent(contInst, Act_List_All_Train.class));
    }

    @OnClick(R.id.tv_more_shop)
    public void tv_more_shop() {
        startActivity(new Intent(contInst, Act_List_All_Shop.class));
    }

    @OnClick(R.id.tv_more_teachers)
    public void tv_more_teachers() {
        startActivity(new Intent(contInst, Act_MoreTeacher.class));
    }

    @OnClick(R.id.ivSearch)
    public void ivSearch() {
        startActivity(new Intent(contInst, Act_Search.class));
    }

    @OnClick(R.id.iv_navbar)
    public void onClickNavigationIcon(View view) {
        // The drawer opens from the right edge, matching closeDrawer in onDrawerItem.
        if (drawer.isDrawerOpen(Gravity.RIGHT)) drawer.closeDrawer(Gravity.RIGHT);
        else drawer.openDrawer(Gravity.RIGHT);
    }

    // ---------- MainView ----------

    @Override
    public void showWait() {
        // A new request hides any retry panel left by an earlier failure.
        rlRetrySplash.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
    }

    @Override
    public void Responce(Ser_First_Page obj) {
        // A null home response changes nothing on screen.
        if (obj == null) return;
        Obj_User user = obj.getUser();
        String wallet = sharedPreference.getwallet();
        // A guest sees a fixed label; a logged-in user with no user object keeps the old name and
        // avatar.
        if (!sharedPreference.isLoggedIn()) {
            tv_name_user.setText("ورود / ثبت نام");
        } else if (user != null) {
            // Null name parts become empty strings, so a missing family name still gives the first
            // name followed by a space.
            tv_name_user.setText((user.getName() == null ? "" : user.getName()) + " " + (user.getFamily() == null ? "" : user.getFamily()));
            // A server wallet replaces the stored one and is saved; without one, the stored value
            // stays for the drawer.
            if (user.getWallet() != null) {
                wallet = user.getWallet();
                sharedPreference.setWallet(wallet);
            }
            // The avatar URL is the stored file base URL followed by the user's avatar path.
            Glide.with(contInst).load(sharedPreference.get_file_url() + user.getAvatar())
                    .placeholder(R.drawable.ic_user_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .circleCrop().dontAnimate().into(iv_user);
        }
        sharedPreference.setMessageCount(obj.getMessage_count());
        // Rebuilds the whole drawer with the server's message count and the current wallet.
        setNavigationDrawer(obj.getMessage_count(), wallet);
        tv_count_forum.setText(Number_Formater_Aln.replaceEngToArb(String.valueOf(obj.getForum_count())));
        tv_count_channel.setText(Number_Formater_Aln.replaceEngToArb(String.valueOf(obj.getChannel_count())));
        // The access flag and message are stored only when the server sends them; otherwise the
        // earlier values stay.
        if (obj.getAccessUserToFiles() != null) {
            sharedPreference.setAccessUsersToFiles(obj.getAccessUserToFiles().isStatus());
            sharedPreference.setMessageAccessUsersToFiles(obj.getAccessUserToFiles().getMessage());
        }
        setButtons(obj);
    }

    /**
     * The server tiles, or the fixed tiles when the server sends none.
     */
    private void setButtons(Ser_First_Page obj) {
        // Three columns, with nested scrolling switched off so the page scrolls as one.
        GridLayoutManager layoutManager = new Global.RtlGridLayoutManager(contInst, 3, RecyclerView.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new SingleSpanSizeLookup());
        rvBtn.setLayoutManager(layoutManager);
        rvBtn.setNestedScrollingEnabled(false);
        // A non-empty dashboard from the server replaces the fixed tiles completely.
        if (obj.getDashboard() != null && obj.getDashboard().size() > 0) {
            Adapter_Btn_Main_Daynamic adapter = new Adapter_Btn_Main_Daynamic(contInst, 3f, RecyclerView.VERTICAL);
            adapter.setData(obj.getDashboard());
            rvBtn.setAdapter(adapter);
            return;
        }
        // The fixed tiles are used when the dashboard is null or empty; each one carries the
        // Intent it starts.
        List<Obj_Btn> buttons = new ArrayList<>();
        buttons.add(new Obj_Btn("همه دوره ها", ContextCompat.getDrawable(contInst, R.drawable.ic_train_btn), 0, new Intent(contInst, Act_List_All_Train.class), false));
        buttons.add(new Obj_Btn("دوره های من", ContextCompat.getDrawable(contInst, R.drawable.ic_my_train_btn), 0, new Intent(contInst, Act_MyTrains.class), true));
        buttons.add(new Obj_Btn("فروشگاه", ContextCompat.getDrawable(contInst, R.drawable.ic_shop_btn), 0, new Intent(contInst, Act_List_All_Shop.class), false));
        buttons.add(new Obj_Btn("انجمن", ContextCompat.getDrawable(contInst, R.drawable.ic_forum_btn), 0, new Intent(contInst, Act_Forum.class), false));
        buttons.add(new Obj_Btn("کانال ها", ContextCompat.getDrawable(contInst, R.drawable.ic_channel_btn), 0, new Intent(contInst, Act_List_All_Channel.class), true));
        buttons.add(new Obj_Btn("نتایج کاربران", ContextCompat.getDrawable(contInst, R.drawable.ic_result_btn), 0, new Intent(contInst, Act_UsersResults.class), true));
        buttons.add(new Obj_Btn("آموزش برنامه", ContextCompat.getDrawable(contInst, R.drawable.ic_education_btn), 0, new Intent(contInst, Act_Learning_App.class), false));
        Adapter_Btn_Main adapter = new Adapter_Btn_Main(contInst);
        adapter.setData(buttons);
        rvBtn.setAdapter(adapter);
    }

    @Override
    public void onFailure(String str) {
        // A network or parse failure of the home request shows the retry panel and a toast.
        rlRetrySplash.setVisibility(View.VISIBLE);
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_First_Page body) {
        rlRetrySplash.setVisibility(View.VISIBLE);
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * A blocked user is logged out, like the splash does.
     */
    @Override
    public void blockUser() {
        // Both block callbacks show a toast and go through SetLogOut, so the user lands on the
        // splash logged out.
        Toast.makeText(contInst, "حساب کاربری شما مسدود شده است", Toast.LENGTH_SHORT).show();
        SetLogOut();
    }

    @Override
    public void blockDevice() {
        Toast.makeText(contInst, "دستگاه شما حذف شده است", Toast.LENGTH_SHORT).show();
        SetLogOut();
    }

    @Override
    public void showWait_slider() {
    }

    @Override
    public void removeWait_slider() {
    }

    @Override
    public void onFailure_slider(String msg) {
        // On any failure the slider section hides, and no retry is offered.
        fl_slider.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_slider(Ser_Sliders body) {
        fl_slider.setVisibility(View.GONE);
    }

    @Override
    public void Responce_slider(Ser_Sliders response) {
        // Like every section callback below, null, missing or empty data hides the section, and
        // anything else shows it with a new adapter.
        if (response == null || response.getData() == null || response.getData().size() == 0) {
            fl_slider.setVisibility(View.GONE);
            return;
        }
        fl_slider.setVisibility(View.VISIBLE);
        AdapterPager_Slider adapter = new AdapterPager_Slider(contInst, "main");
        adapter.setData(response.getData());
        viewPager_Slider.setAdapter(adapter);
        // The indicator is attached after the adapter is set, because it draws its dots from the
        // pager's adapter.
        indicator.setViewPager(viewPager_Slider);
    }

    @Override
    public void showWait_banner() {
    }

    @Override
    public void removeWait_banner() {
    }

    @Override
    public void onFailure_banner(String msg) {
        iv_banner_top.setVisibility(View.GONE);
        iv_banner_footer.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_banner(Ser_Sliders body) {
        // A server failure hides both banners, just like a network failure.
        onFailure_banner(null);
    }

    /**
     * The first banner goes on top, the last one at the bottom.
     */
    @Override
    public void Responce_banner(Ser_Sliders response) {
        if (response == null || response.getData() == null || response.getData().size() == 0) {
            onFailure_banner(null);
            return;
        }
        List<Obj_Slider> data = response.getData();
        // Each banner shows only if its own section is on, although one request served both. With
        // three banners, the top shows data[0] and the footer shows data[2].
        if (isActive("banner_top")) {
            iv_banner_top.setVisibility(View.VISIBLE);
            Glide.with(contInst).load(sharedPreference.get_file_url() + data.get(0).getCover())
                    .placeholder(R.drawable.ic_placholder_large).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(iv_banner_top);
            // The click listener keeps the whole response, not just the shown item.
            iv_banner_top.setOnClickListener(new SliderClickListener(this, response, 0));
        }
        if (isActive("banner_footer")) {
            iv_banner_footer.setVisibility(View.VISIBLE);
            Glide.with(contInst).load(sharedPreference.get_file_url() + data.get(data.size() - 1).getCover())
                    .placeholder(R.drawable.ic_placholder_large).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(iv_banner_footer);
            iv_banner_footer.setOnClickListener(new SliderClickListener(this, response, 1));
        }
    }

    @Override
    public void showWait_ad() {
    }

    @Override
    public void removeWait_ad() {
    }

    @Override
    public void onFailure_ad(String msg) {
        rv_Ads.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_ad(Ser_Sliders body) {
        rv_Ads.setVisibility(View.GONE);
    }

    @Override
    public void Responce_ad(Ser_Sliders response) {
        if (response == null || response.getData() == null || response.getData().size() == 0) {
            rv_Ads.setVisibility(View.GONE);
            return;
        }
        rv_Ads.setVisibility(View.VISIBLE);
        Adapter_Ads adapter = new Adapter_Ads(contInst);
        adapter.setData(response.getData());
        // Two columns, with nested scrolling off so the ads scroll with the page.
        rv_Ads.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 2, RecyclerView.VERTICAL, false));
        rv_Ads.setNestedScrollingEnabled(false);
        rv_Ads.setAdapter(adapter);
    }

    @Override
    public void showWait_special_offer() {
    }

    @Override
    public void removeWait_special_offer() {
    }

    @Override
    public void onFailure_special_offer(String msg) {
        ll_special_offer.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_special_offer(Ser_Sliders body) {
        ll_special_offer.setVisibility(View.GONE);
    }

    @Override
    public void Responce_special_offer(Ser_Sliders response) {
        if (response == null || response.getData() == null || response.getData().size() == 0) {
            ll_special_offer.setVisibility(View.GONE);
            return;
        }
        // The header listener is set again on each response, replacing the earlier one.
        ll_special_offer.setVisibility(View.VISIBLE);
        // The offers header opens the list of all offers.
        rl_best_offers.setOnClickListener(v -> startActivity(new Intent(contInst, Special_offerAct.class)));
        AdapterPager_Offers adapter = new AdapterPager_Offers(contInst, "main");
        adapter.setData(response.getData());
        viewpagerOffer.setAdapter(adapter);
    }

    @Override
    public void showWait_Stories() {
    }

    @Override
    public void removeWait_Stories() {
    }

    @Override
    public void onFailure_Stories(String msg) {
        ll_story.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_Stories(Ser_Stories body) {
        ll_story.setVisibility(View.GONE);
    }

    /**
     * Stories are kept in the local story table, which remembers the ones already watched.
     */
    @Override
    public void Responce_Stories(Ser_Stories response) {
        if (response == null || response.getData() == null || response.getData().size() == 0) {
            ll_story.setVisibility(View.GONE);
            return;
        }
        ll_story.setVisibility(View.VISIBLE);
        // All stories are written to the table before the not-watched query runs, with the
        // database open for both.
        dbAdapter.open();
        for (Obj_Story story : response.getData()) {
            dbAdapter.INSERT_Story(story);
        }
        List<Obj_Story> notWatch = dbAdapter.SELECT_List_Story_not_watch();
        dbAdapter.close();
        // adapter_story is kept so onResume can update its watched marks; the current time is
        // passed along with the data.
        adapter_story = new Adapter_Story(contInst, "all", this::onStoryClick);
        adapter_story.setData(response.getData(), notWatch, System.currentTimeMillis());
        rv_story.setLayoutManager(horizontal(contInst));
        rv_story.setAdapter(adapter_story);
    }

    private void onStoryClick(String type, int position, long currentTime, List<Obj_Story> listinfo, ImageView iv_imge) {
        Intent intent = new Intent(contInst, Act_Story.class);
        // putParcelableArrayListExtra needs an ArrayList, so the list is copied; Act_Story gets
        // the whole list plus the tapped position.
        intent.putParcelableArrayListExtra("stories", new ArrayList<>(listinfo));
        intent.putExtra("pos", position);
        intent.putExtra("type_show", type);
        // The tapped story's uuid is sent separately from the list.
        intent.putExtra("uuid", listinfo.get(position).getUuid());
        startActivity(intent);
    }

    @Override
    public void showWait_category() {
    }

    @Override
    public void removeWait_category() {
    }

    @Override
    public void onFailure_category(String msg) {
        ll_category.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_category(Ser_Category body) {
        ll_category.setVisibility(View.GONE);
    }

    @Override
    public void Responce_category(Ser_Category response) {
        if (response == null || response.getData() == null || response.getData().size() == 0) {
            ll_category.setVisibility(View.GONE);
            return;
        }
        ll_category.setVisibility(View.VISIBLE);
        Adapter_Category adapter = new Adapter_Category(contInst, "main");
        adapter.setData(response.getData());
        rv_category.setLayoutManager(horizontal(contInst));
        rv_category.setAdapter(adapter);
    }

    @Override
    public void showWait_training() {
    }

    @Override
    public void removeWait_training() {
    }

    @Override
    public void onFailure_training(String msg) {
        ll_training.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_training(Ser_Trainings body) {
        ll_training.setVisibility(View.GONE);
    }

    @Override
    public void Responce_training(Ser_Trainings response) {
        if (response == null || response.getData() == null || response.getData().size() == 0) {
            ll_training.setVisibility(View.GONE);
            return;
        }
        ll_training.setVisibility(View.VISIBLE);
        Adapter_All_Train adapter = new Adapter_All_Train(contInst, "main", true);
        adapter.setData(response.getData());
        rv_train.setLayoutManager(horizontal(contInst));
        rv_train.setAdapter(adapter);
    }

    @Override
    public void showWait_free_files() {
    }

    @Override
    public void removeWait_free_files() {
    }

    @Override
    public void onFailure_free_files(String msg) {
        ll_free_files.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_free_files(Ser_Trainings_Free body) {
        ll_free_files.setVisibility(View.GONE);
    }

    @Override
    public void Responce_free_files(Ser_Trainings_Free response) {
        if (response == null || response.getData() == null || response.getData().size() == 0) {
            ll_free_files.setVisibility(View.GONE);
            return;
        }
        ll_free_files.setVisibility(View.VISIBLE);
        Adapter_Free_Files adapter = new Adapter_Free_Files(contInst, Configuration.ORIENTATION_LANDSCAPE);
        adapter.setData(response.getData());
        rvFreeFile.setLayoutManager(horizontal(contInst));
        rvFreeFile.setAdapter(adapter);
    }

    @Override
    public void showWait_shop_product() {
    }

    @Override
    public void removeWait_shop_product() {
    }

    @Override
    public void onFailure_shop_product(String msg) {
        ll_shop.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_shop_product(Ser_Trainings body) {
        ll_shop.setVisibility(View.GONE);
    }

    @Override
    public void Responce_shop_product(Ser_Trainings response) {
        if (response == null || response.getData() == null || response.getData().size() == 0) {
            ll_shop.setVisibility(View.GONE);
            return;
        }
        ll_shop.setVisibility(View.VISIBLE);
        Adapter_Shop adapter = new Adapter_Shop(contInst, "main");
        adapter.setData(response.getData());
        rv_shop.setLayoutManager(horizontal(contInst));
        rv_shop.setAdapter(adapter);
    }

    @Override
    public void showWait_teacher() {
    }

    @Override
    public void removeWait_teacher() {
    }

    @Override
    public void onFailure_teacher(String msg) {
        ll_teachers.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_teacher(Ser_Teacher body) {
        ll_teachers.setVisibility(View.GONE);
    }

    @Override
    public void Responce_teacher(Ser_Teacher response) {
        if (response == null || response.getData() == null || response.getData().size() == 0) {
            ll_teachers.setVisibility(View.GONE);
            return;
        }
        ll_teachers.setVisibility(View.VISIBLE);
        Adapter_Teachers adapter = new Adapter_Teachers(contInst, "main");
        adapter.setData(response.getData());
        rv_teachers.setLayoutManager(horizontal(contInst));
        rv_teachers.setAdapter(adapter);
    }

    @Override
    public void showWait_tag() {
    }

    @Override
    public void removeWait_tag() {
    }

    @Override
    public void onFailure_tag(String msg) {
        rv_tags.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_tag(Ser_Carets body) {
        rv_tags.setVisibility(View.GONE);
    }

    /**
     * Adapter_Carets shows the first two tags and a third cell that opens all tags.
     */
    @Override
    public void Responce_tag(Ser_Carets response) {
        if (response == null || response.getData() == null || response.getData().size() == 0) {
            rv_tags.setVisibility(View.GONE);
            return;
        }
        rv_tags.setVisibility(View.VISIBLE);
        Adapter_Carets adapter = new Adapter_Carets(contInst, "all");
        adapter.setData(response.getData());
        // Three columns, with nested scrolling off like the other grids on the page.
        rv_tags.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 3, RecyclerView.VERTICAL, false));
        rv_tags.setNestedScrollingEnabled(false);
        rv_tags.setAdapter(adapter);
    }

    @Override
    public void showWait_blog() {
    }

    @Override
    public void removeWait_blog() {
    }

    @Override
    public void onFailure_blog(String msg) {
        ll_blog.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_blog() {
        ll_blog.setVisibility(View.GONE);
    }

    @Override
    public void Responce_blog(Ser_Blogs response) {
        if (response == null || response.getData() == null || response.getData().size() == 0) {
            ll_blog.setVisibility(View.GONE);
            return;
        }
        ll_blog.setVisibility(View.VISIBLE);
        Adapter_Blog_Main adapter = new Adapter_Blog_Main(contInst, "main");
        adapter.setData(response.getData());
        rv_Blog.setLayoutManager(horizontal(contInst));
        rv_Blog.setAdapter(adapter);
    }

    @Override
    public void Responce_blogWp(ResponseBody response) {
        try {
            // The body is read whole as a JSON array; a read error or a non-array ends in the
            // catch, which hides the blog.
            JSONArray posts = new JSONArray(response.string());
            if (posts.length() == 0) {
                ll_blog.setVisibility(View.GONE);
                return;
            }
            ll_blog.setVisibility(View.VISIBLE);
            Adapter_BlogWp_Main adapter = new Adapter_BlogWp_Main(contInst, "main");
            // The adapter takes the raw JSONArray; no model class sits between them.
            adapter.setData(posts);
            rv_Blog.setLayoutManager(horizontal(contInst));
            rv_Blog.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
            ll_blog.setVisibility(View.GONE);
        } finally {
            // The body is closed in every case, as OkHttp requires once a ResponseBody is done
            // with.
            response.close();
        }
    }

    @Override
    public void ResponseDialogFirstApp(Ser_DialogFirstApp body) {
        // No popup in the answer means nothing to show.
        if (body == null || body.getPopup() == null) return;
        Popup popup = body.getPopup();
        // A popup with the same updated_at as the stored one was already seen and is skipped; a
        // null updated_at never matches, so such a popup shows every time.
        if (popup.getUpdated_at() != null && popup.getUpdated_at().equals(sharedPreference.get_popup_Updated_at())) return;
        // The server is told the popup was seen as soon as it is about to show, before the user
        // closes it.
        mainPresenter.seenDialog(sharedPreference.get_uuid(), sharedPreference.get_api_token(), popup.getUuid());
        if (popup.getFile() != null) {
            // With a cover the popup gets its own screen, which stores it as seen.
            Intent intent = new Intent(contInst, Dialog_Popup.class);
            // The popup is sent as a Gson JSON string, so Dialog_Popup has to read the same Popup
            // shape.
            intent.putExtra("popup", new Gson().toJson(popup));
            startActivity(intent);
            return;
        }
        // popupFirst is set before the dialog shows, because its close handlers read it.
        popupFirst = popup;
        dialogFirst = new Dialog_Custom(contInst, new MainClickListener(this, 1), new MainClickListener(this, 0));
        dialogFirst.setTitle(getResources().getString(R.string.app_name));
        dialogFirst.setMessag(popup.getDescription());
        dialogFirst.setOkText(popup.getButtonText());
        dialogFirst.setCancelText("بستن");
        dialogFirst.show();
    }

    @Override
    public void onFailureDialogFirstApp(String body) {
        Log.e("DialogFirstApp", "" + body);
    }

    @Override
    public void onServerFailureDialogFirstApp(Ser_DialogFirstApp body) {
        Log.e("DialogFirstApp", "server failure");
    }

    /**
     * Fresh settings, stored like the splash stores them for the next start, and the splash video
     * they name downloaded for it.
     */
    @Override
    public void Responce_SortConfigs(Ser_SortConfigs response) {
        if (response == null) return;
        // The config is stored first and then read back, so ser_sortConfigs holds exactly what the
        // next start will read. Section order and the version check are not rerun here; they apply
        // from the next onCreate.
        sharedPreference.setSortConfigs(response);
        ser_sortConfigs = sharedPreference.getSortConfigs();
        if (ser_sortConfigs.getSettings() != null) {
            // The download gets the application context rather than the activity, so it is not
            // tied to this screen.
            new FastDownloadProvider().DownloadFiles(getApplicationContext(), ser_sortConfigs.getSettings().getLink_video_splash(), "splash.mp4", true);
        }
    }

    @Override
    public void onFailure_SortConfigs(String msg) {
        Log.e("SortConfigs", "" + msg);
    }

    @Override
    public void onServerFailure_SortConfigs(Ser_SortConfigs body) {
        Log.e("SortConfigs", "server failure");
    }

    // ---------- UnauthorizedView ----------

    @Override
    public void SetLogOut() {
        // The same call the logout dialog makes; toSplash follows whatever the server answers.
        mainPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
    }

    @Override
    public void Responce_logout(Ser_Status_Change status_change) {
        toSplash();
    }

    @Override
    public void onFailure_logout(String message) {
        toSplash();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        toSplash();
    }

    private void toSplash() {
        // The stored login is cleared before the splash starts, so the splash finds a guest.
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        // NEW_TASK together with CLEAR_TASK drops every screen of the task, so Back cannot return
        // to a logged-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void showWait_logout() {
    }
}
