/*
 * Screen state lives in a few fields that the presenter callbacks read and change. listinfo holds
 * every loaded row; current_paging and mHaveMoreDataToLoad drive paging; file_type filters each
 * request; price decides the header and the adapter mode. Every request goes through
 * Act_CourseSinglePresenter, and its answers come back through the Act_CourseSingleView methods
 * grouped below, one group per flow. The first page must arrive before anything else works, since
 * only it builds model_course, model_train and the adapter that download-all and the row callbacks
 * use. Actions that need a login open the login dialog instead of calling the server.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Course.Model.Obj_Model;
import garvidor.companyapp.training.Base_Partion.Course.Model.Ser_all_file;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Act_ListDownload;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Dialog_Peyment;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * A course ("product_uuid") and its files: header with cover, title, price and bookmark, a file
 * list filtered by type (video, voice, pdf, or all) and paged as the list scrolls, and "download all".
 * File rows (Adapter_List_File_New) play, download, delete or ask to buy; a free file is first
 * claimed from the server (payment/buy-free-product), then played or queued. Buying goes through
 * Dialog_Peyment, which reopens this screen once paid.
 */
public class Act_Course_Single_New extends BaseActivity implements Act_CourseSingleView, UnauthorizedView,
        Adapter_List_File_New.OnclickListener, Adapter_List_File_New.IFreeFileService {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.iv_course)
    ImageView iv_course;
    @BindView(R.id.tv_title_course)
    TextView tv_title_course;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_price_course)
    TextView tv_price_course;
    @BindView(R.id.rl_payment)
    RelativeLayout rl_payment;
    @BindView(R.id.iv_fav)
    ImageView iv_fav;
    @BindView(R.id.pb_fav)
    AVLoadingIndicatorView pb_fav;
    @BindView(R.id.rl_download_all)
    View rl_download_all;
    @BindView(R.id.AVLoading)
    AVLoadingIndicatorView AVLoading;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.tv_voice)
    TextView tv_voice;
    @BindView(R.id.tv_Pdf)
    TextView tv_Pdf;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tvNoitem)
    TextView tvNoitem;
    @BindView(R.id.pb_retry)
    View pb_more;

    /**
     * Filled by dependency injection in onCreate; it must be set before the presenter is built
     * from it.
     */
    public RetrofitApiInterface retrofitApiInterface;
    private Act_CourseSinglePresenter presenter;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbAdapter;
    private Adapter_List_File_New adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Every row loaded so far across pages, in server order. It is cleared when page 1 loads again
     * or the type changes.
     */
    private final List<Obj_Data> listinfo = new ArrayList<>();
    /**
     * Both are built when page 1 arrives: model_course from the course information and model_train
     * from its parent. Both stay null until then.
     */
    private Obj_Model model_train, model_course;
    /**
     * price holds the course's price code as a string: "0" free, "-2" paid, "-1" or "-3" no price
     * shown, anything else an amount. It stays "" until the information arrives.
     */
    private String product_uuid, price = "";
    /**
     * The file type shown: -1 all, 1 video, 2 voice, 3 pdf.
     */
    private int file_type = -1;
    /**
     * The page to request next; 1 means the list starts over.
     */
    private int current_paging = 1;
    /**
     * True only after a full page has arrived, so that scrolling can ask for the next one. It is
     * reset to false while a request is in flight.
     */
    private boolean mHaveMoreDataToLoad = false;
    private int bookmark = 0;
    /**
     * The row whose bookmark is being toggled, with its icon and loader below. It is -1 until a
     * row is tapped, and a newer tap replaces all three.
     */
    private int fav_position = -1;
    private ImageView ivFavFile;
    private AVLoadingIndicatorView pbFavFile;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_single_new);
        ButterKnife.bind(this);
        contInst = this;
        ((Global) getApplication()).getGitHubComponent().inject_cource_single(this);
        // The presenter receives the injected interface, so the injection on the line above must
        // run first.
        presenter = new Act_CourseSinglePresenter(retrofitApiInterface, this, contInst, this);
        sharedPreference = new ClsSharedPreference(contInst);
        dbAdapter = new DbAdapter(contInst);
        // The course id that every request uses; it is read from the intent only here.
        product_uuid = getIntent().getStringExtra("product_uuid");
        tv_title.setText("");

        boolean activeFavFile = true;
        try {
            List<Obj_Configs> configs = Splash.GetConfigs(contInst);
            // When the fourth config entry has type 4 and status 0, both bookmark controls are
            // turned off: the course icon is hidden here and the rows get activeFavFile false. A
            // missing entry or a config read error leaves them on.
            if (configs.get(3).getType() == 4 && configs.get(3).getStatus() == 0) {
                iv_fav.setVisibility(View.GONE);
                activeFavFile = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        layoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rv_list.setLayoutManager(layoutManager);
        rv_list.setHasFixedSize(false);
        rv_list.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // Another page is asked for only after a full page arrived.
                if (mHaveMoreDataToLoad) {
                    // Cleared before the request so that further scroll events cannot ask for the
                    // same page twice. Get_List sets it again, and onFailure restores it.
                    mHaveMoreDataToLoad = false;
                    current_paging = current_paging + 1;
                    getList();
                }
            }
        });
        // Must be set before the first page arrives, since Get_List passes it to the new adapter.
        adapterActiveFavFile = activeFavFile;
        initi_list();
    }

    private boolean adapterActiveFavFile;

    @Override
    public void onResume() {
        super.onResume();
        // A file downloaded, deleted or bought elsewhere changes its row.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        // Other parts of the app can close this screen by posting this event. The finishing check
        // keeps finish from running twice.
        if (event instanceof EventModel && ((EventModel) event).getType() == EventModel.TYPE_MODEL.finish_Act_Course_Single_New && !isFinishing()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (adapter != null) {
            // Row background tasks and the presenter are stopped before the activity itself is
            // torn down.
            adapter.cancel_asyntask();
        }
        presenter.onDestroy();
        super.onDestroy();
    }

    private void initi_list() {
        // With no network, the no-connection panel replaces the content and no request is sent.
        // The retry buttons call back in here.
        if (!Global.NetworkConnection(contInst)) {
            rlNoWifi.setVisibility(View.VISIBLE);
            llMain.setVisibility(View.GONE);
            return;
        }
        // Always restarts from page 1 with paging off. Get_List turns paging back on if the page
        // is full.
        current_paging = 1;
        mHaveMoreDataToLoad = false;
        getList();
    }

    private void getList() {
        // Sends the current filter and page, so file_type and current_paging must be set before
        // calling.
        presenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, file_type, current_paging, 0);
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        initi_list();
    }

    @OnClick(R.id.iv_back)
    public void iv_back() {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    /**
     * A type tab shows only that type; tapping the selected tab again shows all files.
     */
    @OnClick({R.id.tv_video, R.id.tv_voice, R.id.tv_Pdf})
    public void selectType(View view) {
        int id = view.getId();
        // Example: with file_type 2, tapping voice gives type 2. That equals file_type, so type
        // becomes -1 and no tab stays selected. Tapping video instead gives 1.
        int type = id == R.id.tv_video ? 1 : id == R.id.tv_voice ? 2 : 3;
        if (type == file_type) {
            type = -1;
        }
        file_type = type;
        tv_video.setSelected(type == 1);
        tv_voice.setSelected(type == 2);
        tv_Pdf.setSelected(type == 3);
        // Old rows are dropped and the adapter is notified at once, so the previous type's files
        // do not stay on screen while the new list loads.
        listinfo.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        initi_list();
    }

    @OnClick(R.id.iv_fav)
    public void iv_fav() {
        // Login is checked first, then the network. The toggle is sent with product_uuid, and the
        // server's answer decides the icon.
        if (!sharedPreference.isLoggedIn()) {
            Global.showdialogin(contInst);
        } else if (Global.NetworkConnection(contInst)) {
            presenter.set_favotite_class(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, 1, 0);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.rl_payment)
    public void rl_payment() {
        Payment(false);
    }

    /**
     * Queues every file of the course for download, after the server confirms the list.
     */
    @OnClick(R.id.rl_download_all)
    public void rl_download_all() {
        // Checks run in order: login, then the stored file access right (its stored message is
        // shown if access is denied), then the network. Only after all three pass is the full file
        // list requested, with the current type filter.
        if (!sharedPreference.isLoggedIn()) {
            Global.showdialogin(contInst);
        } else if (!sharedPreference.isAccessUsersToFiles()) {
            Toast.makeText(contInst, "" + sharedPreference.getMessageAccessUsersToFiles(), Toast.LENGTH_SHORT).show();
        } else if (Global.NetworkConnection(contInst)) {
            presenter.Get_all_file(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, file_type, 0);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    // ---------- course and its files ----------

    @Override
    public void Get_List(Ser_Products_Single response) {
        // A reply without data is handled as a server failure, which also rolls paging back for
        // later pages.
        if (response == null || response.getData() == null) {
            onServerFailure(response);
            return;
        }
        Ser_Products_Single.Obj_Information information = response.getData().getInformation();
        // Only page 1 rebuilds the header, the two models and a new adapter; later pages just
        // append rows.
        if (current_paging == 1) {
            listinfo.clear();
            model_course = new Obj_Model();
            model_train = new Obj_Model();
            if (information != null) {
                // The course id falls back to product_uuid when the information has none.
                model_course.set_uuid(information.getUuid() != null ? information.getUuid() : product_uuid);
                model_course.set_title(information.getTitle());
                model_course.set_image_path(information.getImage());
                model_course.setPrice(information.getPrice());
                // showInformation sets price, so it must run before the adapter below is built
                // from price.
                showInformation(information);
            }
            Obj_Data parent = response.getData().getParent();
            // With no parent, model_train keeps null fields, which then flow into the downloaded
            // file records.
            if (parent != null) {
                model_train.set_uuid(parent.getUuid());
                model_train.set_title(parent.getTitle());
                model_train.set_image_path(parent.getImagePath());
                model_train.setPrice(parent.getPrice());
            }
            // The adapter mode comes from whether price is "-1". If the information was missing,
            // price keeps its earlier value ("" on the first load).
            adapter = new Adapter_List_File_New(contInst, "-1".equals(price), adapterActiveFavFile, this);
            adapter.setListener(this);
            adapter.setData(listinfo, "course", model_train, model_course);
            rv_list.setAdapter(adapter);
        }
        List<Obj_Data> page = response.getData().getList();
        if (page != null) {
            listinfo.addAll(page);
            // Paging stays on only when the page is exactly perPage long. With perPage 10, a page
            // of 10 allows another request and a page of 7 ends paging. A missing meta ends it; a
            // missing page leaves it off.
            mHaveMoreDataToLoad = response.getData().getMeta() != null && page.size() == response.getData().getMeta().getPerPage();
        }
        adapter.notifyDataSetChanged();
        // The empty notice reflects all loaded rows, not just this page.
        tvNoitem.setVisibility(listinfo.size() == 0 ? View.VISIBLE : View.GONE);
    }

    private void showInformation(Ser_Products_Single.Obj_Information information) {
        tv_title.setText(information.getTitle());
        tv_title_course.setText(information.getTitle());
        // A null description leaves the previous text in place.
        if (information.getDescription() != null) {
            tv_description.setText(information.getDescription());
        }
        // Image paths are relative, so the stored file URL is put in front.
        Glide.with(contInst).load(sharedPreference.get_file_url() + information.getImage())
                .placeholder(R.drawable.ic_placholder)
                .transform(new RoundedCorners(20))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(iv_course);
        bookmark = information.getBookmark();
        iv_fav.setImageResource(bookmark == 1 ? R.drawable.ic_fav_red_24dp : R.drawable.ic_fav_gray_24dp);
        price = information.getPrice() == null ? "" : information.getPrice();
        // The buy button is hidden first and shown again only in the amount branch.
        rl_payment.setVisibility(View.GONE);
        if (price.equals("0")) {
            tv_price_course.setText("رایگان");
        } else if (price.equals("-2")) {
            tv_price_course.setText("پرداخت شده");
        } else if (price.equals("-1") || price.equals("-3")) {
            tv_price_course.setText("");
        } else {
            // Any other value is shown as a formatted amount with the currency label, and only in
            // this case can the user buy.
            tv_price_course.setText(new Number_Formater_Aln().GetMoneyFormat(price) + " تومان");
            rl_payment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Page 1 takes over the screen with the full loader. Later pages show only the small
        // loader, so the rows stay visible.
        if (current_paging == 1) {
            rlLoading.setVisibility(View.VISIBLE);
            llMain.setVisibility(View.GONE);
        } else {
            pb_more.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        llMain.setVisibility(View.VISIBLE);
        pb_more.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String msg) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // On page 1, the retry panel replaces the content. On a later page, the counter steps back
        // and paging is turned back on, so the next scroll asks for the same page again. For
        // example, if page 3 fails, current_paging returns to 2 and the next scroll makes it 3.
        if (current_paging == 1) {
            rlRetry.setVisibility(View.VISIBLE);
            llMain.setVisibility(View.GONE);
        } else {
            current_paging--;
            mHaveMoreDataToLoad = true;
        }
    }

    @Override
    public void onServerFailure(Ser_Products_Single response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // Same rollback as onFailure, with the server-failure message.
        if (current_paging == 1) {
            rlRetry.setVisibility(View.VISIBLE);
            llMain.setVisibility(View.GONE);
        } else {
            current_paging--;
            mHaveMoreDataToLoad = true;
        }
    }

    // ---------- download all ----------

    @Override
    public void Get_List_File_all_filess(Ser_all_file response) {
        // model_course is set only together with the adapter on page 1, so this check also
        // guarantees that adapter and model_train exist below.
        if (response == null || response.getData() == null || model_course == null) {
            onServerFailure_all_files(response);
            return;
        }
        int queued = 0;
        for (Obj_Data item : response.getData()) {
            // Only files the user may have (free or paid) are queued.
            if (item.getFile() == null || !("0".equals(item.getPrice()) || "-2".equals(item.getPrice()))) {
                continue;
            }
            String token;
            try {
                // The adapter decrypts the stored path into the token that names the local file
                // and keys the database row. A path that fails to decrypt is skipped.
                token = adapter.decrypte_link(item.getFile().getPath());
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
            File file = Global.getProviderFindFile(contInst).getFileByType(Global.namefileEncrtput(token), item.getFile().getType());
            dbAdapter.open();
            // The database is opened and closed around each single access and is never held open
            // across the loop.
            boolean known = dbAdapter.getIdFileMediaByLink(token) != 0;
            dbAdapter.close();
            // A file is skipped if it is already queued in the database, or already on disk at the
            // expected size. Sizes are compared as strings: a 1048576-byte file matches a size of
            // "1048576" but not "1048576.0".
            if (known || (file.exists() && String.valueOf(file.length()).equals(item.getFile().getSize()))) {
                continue;
            }
            // Each record copies the file's own fields plus the titles, ids and images of
            // model_course and model_train.
            Obj_File obj = new Obj_File();
            obj.setName(item.getTitle());
            obj.setStatus(0);
            obj.setToken(token);
            obj.setImg(item.getImagePath());
            obj.setName_course(model_course.get_title());
            obj.setName_train(model_train.get_title());
            obj.setId_course(model_course.get_uuid());
            obj.setId_train(model_train.get_uuid());
            obj.setImg_train(model_train.get_image_path());
            obj.setCourse_img(model_course.get_image_path());
            obj.setSize(item.getFile().getSize());
            obj.setTime(item.getFile().getTime());
            obj.setType(item.getFile().getType());
            obj.setId(item.getUuid());
            obj.setSort(item.getSort());
            obj.setUser_id(sharedPreference.get_uuid());
            obj.setDescription(item.getDescription());
            // The price here can only be "0" or "-2", so the parse always succeeds and is_free
            // gets 0 or -2.
            obj.setIs_free(Integer.parseInt(item.getPrice()));
            obj.setWatermarkable(item.getFile().getWatermarkable());
            obj.setKeyNumber(item.getFile().getKeyNumber());
            dbAdapter.open();
            dbAdapter.INSERT_Files(obj);
            dbAdapter.close();
            queued++;
        }
        // If nothing new was queued, the user gets a notice and the download list is not opened.
        if (queued == 0) {
            Toast.makeText(contInst, "فایلی برای دانلود وجود ندارد", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reloading from page 1 resets paging and rebuilds the adapter.
        initi_list();
        startActivity(new Intent(contInst, Act_ListDownload.class));
    }

    @Override
    public void showWait_all_files() {
        AVLoading.setVisibility(View.VISIBLE);
        // The button is not clickable while the request runs, so repeated taps cannot send the
        // request twice.
        rl_download_all.setClickable(false);
    }

    @Override
    public void removeWait_all_files() {
        AVLoading.setVisibility(View.GONE);
        rl_download_all.setClickable(true);
    }

    @Override
    public void onFailure_all_files(String msg) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_all_files(Ser_all_file response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    // ---------- bookmark of a file row ----------

    @Override
    public void set_clicked_fav(int pos, List<Obj_Data> list, ImageView ivFav, AVLoadingIndicatorView pbFav) {
        // The network is checked before any state is stored, so a failed tap leaves the last row's
        // references in place.
        if (!Global.NetworkConnection(contInst)) {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        fav_position = pos;
        ivFavFile = ivFav;
        pbFavFile = pbFav;
        presenter.set_favotite(sharedPreference.get_api_token(), sharedPreference.get_uuid(), list.get(pos).getUuid(), 1, 0);
    }

    @Override
    public void Favorite_Store(Ser_Favorite_Store response) {
        // A reply with status false, or one for a position no longer in listinfo (for example
        // after a reload), is ignored with no message.
        if (response == null || !response.isStatus() || fav_position < 0 || fav_position >= listinfo.size()) {
            return;
        }
        // The row's data is updated as well as its icon, so a later rebind shows the same state.
        listinfo.get(fav_position).setBookmark(response.getBookmark());
        if (ivFavFile != null) {
            ivFavFile.setImageResource(response.getBookmark() == 1 ? R.drawable.ic_fav_red_24dp : R.drawable.ic_fav_gray_24dp);
        }
        Toast.makeText(contInst, response.getBookmark() == 1 ? "به لیست علاقه مندی ها اضافه شد" : "از لیست علاقه مندی ها حذف شد", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWaitFav() {
        // There is nothing to show before a row has been tapped; ivFavFile and pbFavFile are
        // always set together.
        if (pbFavFile != null) {
            pbFavFile.setVisibility(View.VISIBLE);
            ivFavFile.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void removeWaitFav() {
        if (pbFavFile != null) {
            pbFavFile.setVisibility(View.INVISIBLE);
            ivFavFile.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailureFav(String msg) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureFav(Ser_Favorite_Store response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    // ---------- bookmark of the course ----------

    @Override
    public void Favorite_Storeclass(Ser_Favorite_Store response) {
        if (response == null || !response.isStatus()) {
            return;
        }
        bookmark = response.getBookmark();
        // The shared flag is set on every successful toggle, whether the course was added or
        // removed.
        sharedPreference.setfav_train(true);
        iv_fav.setImageResource(bookmark == 1 ? R.drawable.ic_fav_red_24dp : R.drawable.ic_fav_gray_24dp);
        Toast.makeText(contInst, bookmark == 1 ? "به لیست علاقه مندی ها اضافه شد" : "از لیست علاقه مندی ها حذف شد", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWaitFavclass() {
        pb_fav.setVisibility(View.VISIBLE);
        iv_fav.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWaitFavclass() {
        pb_fav.setVisibility(View.INVISIBLE);
        iv_fav.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureFavclass(String msg) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureFavclass(Ser_Favorite_Store response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    // ---------- buying and free files ----------

    @Override
    public void Payment(boolean Active_price) {
        // Guests get the login dialog. Otherwise the payment screen gets the course id, "course"
        // as the type, and the current price code.
        if (!sharedPreference.isLoggedIn()) {
            Global.showdialogin(contInst);
            return;
        }
        Intent intent = new Intent(contInst, Dialog_Peyment.class);
        intent.putExtra("uuid_value", product_uuid);
        intent.putExtra("type_param", "course");
        intent.putExtra("price", price);
        startActivity(intent);
    }

    @Override
    public void reqFreeFile(String uuid, String path, int pos, Adapter_List_File_New.ViewHolderPayedOrFree holder,
                            Adapter_List_File_New.TYPE_FREE_FILE imode, int pathType) {
        requestFreeFile(this, uuid, path, pos, holder, imode, pathType);
    }

    /**
     * Claims a free file for the user; the link and the path type travel with the request and come
     * back in response_freeFile.
     */
    public static void requestFreeFile(Act_Course_Single_New act, String uuid, String path, int pos,
                                       Adapter_List_File_New.ViewHolderPayedOrFree holder,
                                       Adapter_List_File_New.TYPE_FREE_FILE imode, int pathType) {
        // With no network, nothing is sent and the row is left as it was.
        if (!Global.NetworkConnection(act)) {
            Toast.makeText(act, R.string.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        // Through act, this static helper reaches the presenter and the stored session of the
        // given activity.
        act.presenter.freeFile(act.sharedPreference.get_api_token(), act.sharedPreference.get_uuid(), uuid, 0, path, pos, imode, pathType);
    }

    @Override
    public void response_freeFile(Ser_Favorite_Store response, String product_title, int position,
                                  Adapter_List_File_New.TYPE_FREE_FILE type, int file_id) {
        // A failed claim, or a position past the end of the current list, goes to the
        // server-failure toast, and the row keeps its price.
        if (response == null || !response.isStatus() || position >= listinfo.size()) {
            onServerFailure_freeFile(response, type, position);
            return;
        }
        // The file is now the user's: it behaves as a paid one from here on.
        Obj_Data item = listinfo.get(position);
        // Since download-all only takes "0" and "-2", this also makes the file eligible there.
        item.setPrice("-2");
        if (type == Adapter_List_File_New.TYPE_FREE_FILE.PLAY_ONLINE) {
            // The row is redrawn with the new price before the player opens.
            adapter.notifyItemChanged(position);
            Intent intent = new Intent(contInst, Act_VideoPlayer.class);
            intent.putExtra("id_file", item.getUuid());
            // The player gets the file URL joined with the string returned by the claim, the
            // returned int as its type, and the file's watermark setting. The bookmark control is
            // hidden there.
            intent.putExtra("file_name", sharedPreference.get_file_url() + product_title);
            intent.putExtra("type", file_id);
            intent.putExtra("favVisibility", false);
            intent.putExtra("watermarkable", item.getFile().getWatermarkable());
            startActivity(intent);
        } else {
            // Any other mode passes the list and the position to the adapter's insertFile.
            adapter.insertFile(listinfo, position);
        }
    }

    @Override
    public void showWait_freeFile(Adapter_List_File_New.TYPE_FREE_FILE type, int position) {
        setLoading(type, position, true);
    }

    @Override
    public void removeWait_freeFile(Adapter_List_File_New.TYPE_FREE_FILE type, int position) {
        setLoading(type, position, false);
    }

    private void setLoading(Adapter_List_File_New.TYPE_FREE_FILE type, int position, boolean loading) {
        // Positions outside the list, such as those of rows dropped by a reload, are ignored.
        if (position < 0 || position >= listinfo.size()) {
            return;
        }
        // The flag that is set depends on the mode, online play or download, and the row is
        // redrawn to show it.
        if (type == Adapter_List_File_New.TYPE_FREE_FILE.PLAY_ONLINE) {
            listinfo.get(position).setLoadingOnline(loading);
        } else {
            listinfo.get(position).setLoadingDownload(loading);
        }
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onFailure_freeFile(String msg, Adapter_List_File_New.TYPE_FREE_FILE type, int position) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_freeFile(Ser_Favorite_Store response, Adapter_List_File_New.TYPE_FREE_FILE type, int position) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    // ---------- session ----------

    @Override
    public void SetLogOut() {
        // The server logout is requested, and the app then restarts from Splash in a new task with
        // the back stack cleared.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void logoutAndRestart() {
        // The stored session is cleared and the app restarts from Splash in a fresh task.
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change status_change) {
        // Success, failure and server failure of the logout all end the same way, so the local
        // session is cleared even if the server call fails.
        logoutAndRestart();
    }

    @Override
    public void onFailure_logout(String message) {
        logoutAndRestart();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        logoutAndRestart();
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void showWait_logout() {
    }
}
