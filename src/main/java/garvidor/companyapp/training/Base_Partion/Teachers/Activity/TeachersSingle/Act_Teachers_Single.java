/*
 * Shows one teacher's profile screen. It reads the teacher id from the launching intent, asks
 * TeachersSinglePreseter for page 1, and when Responce is called back it fills in the name, photo,
 * course count, collapsible description and resume, social links and a paged list of that
 * teacher's courses. The presenter reports back through the view callbacks: showWait and
 * removeWait around each request, Responce on success, onFailure or onServerFailure on errors, and
 * the logout callbacks for an ended session. Paging state (current_paging, mHaveMoreDataToLoad,
 * listinfo) is shared by initi_list, its scroll listener and Responce, so page 1 replaces the rows
 * and later pages append to them. onCreate must bind views, inject retrofitApi and build the
 * adapter before initi_list runs.
 */
package garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.AdapterUtils;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Teachers.Model.Ser_Teacher_Single;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_TrainsProduct_All;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Acts both as the view the presenter reports to and as the target of session-expiry callbacks, so
 * the same instance is passed to TeachersSinglePreseter twice.
 */
public class Act_Teachers_Single extends BaseActivity implements TeachersSingleView, UnauthorizedView {
    private TeachersSinglePreseter teachersSinglePreseter;
    /**
     * Created in create_adapter but attached to rv_list only on the first Responce, while
     * mHaveMoreDataToLoad is still false; later responses only notify it.
     */
    private Adapter_TrainsProduct_All adapter;
    @BindView(R.id.iv_teacher_img)
    ImageView iv_teacher_img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_count_course)
    TextView tv_count_course;
    @BindView(R.id.tvexpandview)
    TextView tvexpandview;
    @BindView(R.id.tvexpandview_resume)
    TextView tvexpandview_resume;
    @BindView(R.id.llbutton_toggle)
    LinearLayout llbutton_toggle;
    @BindView(R.id.llbutton_toggle_resume)
    LinearLayout llbutton_toggle_resume;
    @BindView(R.id.rt_desc)
    RichText rt_desc;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.pv_loadingbt)
    ProgressView pv_loadingbt;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.cl_main)
    ConstraintLayout cl_main;
    @BindView(R.id.tvRetry)
    TextView tvRetry;
    @BindView(R.id.pb_submit)
    AVLoadingIndicatorView pb_submit;
    @BindView(R.id.tvLoading_text)
    TextView tvLoading_text;
    @BindView(R.id.tvNoitem)
    TextView tvNoitem;
    @BindView(R.id.iv_facebook)
    ImageView iv_facebook;
    @BindView(R.id.iv_insta)
    ImageView iv_insta;
    @BindView(R.id.iv_site)
    ImageView iv_site;
    @BindView(R.id.iv_tweiter)
    ImageView iv_tweiter;
    @BindView(R.id.iv_telegram)
    ImageView iv_telegram;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rt_resume)
    RichText rt_resume;
    @BindView(R.id.ll_desc)
    LinearLayout ll_desc;
    @BindView(R.id.ll_resume)
    LinearLayout ll_resume;
    @BindView(R.id.cl_socialnetwork)
    LinearLayout cl_socialnetwork;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    /**
     * Handed to the endless scroll listener in initi_list, so it must exist before initi_list
     * runs.
     */
    private LinearLayoutManager mLayoutManager;
    private Context contInst;
    /**
     * Page last requested. A value of 1 means a fresh load, which makes showWait cover the whole
     * screen and Responce replace listinfo instead of appending to it. onLoadMore raises it by one
     * on each call.
     */
    private int current_paging = 1;
    /**
     * Line counts measured after the rich text is laid out; a count of 1 to 4 hides the matching
     * toggle button.
     */
    private int lineCount = 0;
    private int lineCount_resume = 0;
    /**
     * Teacher id taken from the "m_uuid" intent extra and sent with every page request; it is null
     * if the extra is absent.
     */
    public String uuid;
    private Number_Formater_Aln number_aln;
    /**
     * True only after a response filled a whole page. It decides whether a scroll sends another
     * request and whether Responce attaches the adapter or only notifies it.
     */
    private boolean mHaveMoreDataToLoad = false;
    private List<Obj_Data> listinfo;
    private ClsSharedPreference sharedPreference;
    private boolean first_loading = true;
    /**
     * Filled by the dependency component in onCreate; it must be set before the presenter is
     * built, because the presenter receives it.
     */
    public RetrofitApiInterface retrofitApi;

    /**
     * These belong to this screen instance, so each teacher starts with empty values until
     * social() overwrites them.
     */
    private String insta = "", telegram = "", site = "", twitter = "", facebook = "";

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context routes this screen's layout inflation through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_teacher_single);
        // Binding must follow setContentView, since the annotated fields are looked up in the
        // inflated layout, and every later step uses them.
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);
        uuid = getIntent().getStringExtra("m_uuid");
        number_aln = new Number_Formater_Aln();
        ((Global) getApplication()).getGitHubComponent().inject_teacher_single(this);
        teachersSinglePreseter = new TeachersSinglePreseter(this.retrofitApi, this, this);
        initExpandView();
        initExpandView_resume();

        // Order matters: create_adapter builds listinfo and mLayoutManager, which initi_list and
        // the Responce it triggers rely on.
        create_adapter();

        initi_list();
        setSize();

        tv_title.setText(R.string.teacher);
    }


    /**
     * The literal 1 passed to LinearLayoutManager is its vertical orientation constant, which is
     * why the lint check is suppressed.
     */
    @SuppressLint("WrongConstant")
    private void create_adapter() {
        adapter = new Adapter_TrainsProduct_All(contInst, "train");
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, 1, false);
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setHasFixedSize(true);
        rv_list.setLayoutManager(mLayoutManager);
    }


    /**
     * Sizes the photo from the value Global.getSizeScreen returns. With 1080 the image gets 270
     * high by 360 wide, so it keeps a 3:4 shape on any screen.
     */
    private void setSize() {
        ViewGroup.LayoutParams ll = iv_teacher_img.getLayoutParams();
        ll.height = Global.getSizeScreen(contInst) / 4;
        ll.width = Global.getSizeScreen(contInst) / 3;
        iv_teacher_img.setLayoutParams(ll);
    }


    /**
     * Stores one social link value by its key and shows that icon only when the value is
     * non-empty. Keys other than the five handled ones fall through the switch with no effect. A
     * field keeps its earlier value if its key is not sent again. A null value throws on length();
     * the catch in Responce absorbs it, and later keys are then left unprocessed.
     */
    private void social(String key, String value) {
        switch (key) {
            case "site": {
                site = value;
                if (site.length() == 0) {
                    iv_site.setVisibility(View.GONE);

                } else {
                    iv_site.setVisibility(View.VISIBLE);

                }
                break;
            }
            case "instagram": {
                insta = value;
                if (insta.length() == 0) {
                    iv_insta.setVisibility(View.GONE);

                } else {
                    iv_insta.setVisibility(View.VISIBLE);

                }
                break;
            }
            case "facebook": {
                facebook = value;
                if (facebook.length() == 0) {
                    iv_facebook.setVisibility(View.GONE);

                } else {
                    iv_facebook.setVisibility(View.VISIBLE);

                }
                break;
            }
            case "telegram": {
                telegram = value;
                if (telegram.length() == 0) {
                    iv_telegram.setVisibility(View.GONE);

                } else {
                    iv_telegram.setVisibility(View.VISIBLE);

                }
                break;
            }
            case "twitter": {
                twitter = value;
                if (twitter.length() == 0) {
                    iv_tweiter.setVisibility(View.GONE);

                } else {
                    iv_tweiter.setVisibility(View.VISIBLE);

                }
                break;
            }


        }
    }

    @OnClick(R.id.ivback)
    public void ivback() {
        // Closes the screen first, then replaces the default exit animation with the scale pair.
        this.finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @OnClick(R.id.iv_facebook)
    public void iv_facebook() {

        // The stored value is appended to the site address, so facebook must hold an account name
        // or path, not a full URL; twitter below works the same way.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.com/" + facebook)));
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.com/" + facebook)));
        }
    }

    @OnClick(R.id.iv_insta)
    public void iv_insta() {
        Intent likeIng = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("http://instagram.com/" + insta);
        likeIng = new Intent(Intent.ACTION_VIEW, uri);
        // Pinning the Instagram package opens the app directly. If the app is not installed,
        // startActivity throws ActivityNotFoundException, and the catch falls back to the same
        // link with no package, which a browser can open.
        likeIng.setPackage("com.instagram.android");
        try {
            startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + insta)));
        }
    }

    @OnClick(R.id.iv_site)
    public void iv_site() {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Unlike the other links, site is used as the whole URI with no prefix, so it must already
        // include a scheme. When nothing can open it, the error is only logged and the tap does
        // nothing.
        intent.setData(Uri.parse(site));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.iv_telegram)
    public void iv_telegram() {
        // An empty value shows a not-available toast instead; social() normally hides the icon in
        // that case.
        if (telegram.length() != 0) {
            Intent telegram_Ing = new Intent(Intent.ACTION_VIEW);
            telegram_Ing.setData(Uri.parse("http://telegram.me/" + telegram));
            // Uses the same app-first, browser-fallback pattern as Instagram, with the telegram.me
            // link.
            telegram_Ing.setPackage("org.telegram.messenger");
            try {
                startActivity(telegram_Ing);
            } catch (ActivityNotFoundException e) {
                telegram_Ing = new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/" + telegram));
                startActivity(telegram_Ing);
            }
        } else {
            Toast.makeText(this, "فعلا در دسترس نمی باشد", Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick(R.id.iv_tweiter)
    public void iv_tweiter() {

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + twitter)));
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + twitter)));
        }
    }

    /**
     * Sets up the description's expand and collapse animation: one second, with an overshoot curve
     * in both directions.
     */
    public void initExpandView() {
        try {
            rt_desc.setAnimationDuration(1000L);
            rt_desc.setInterpolator(new OvershootInterpolator());
            rt_desc.setExpandInterpolator(new OvershootInterpolator());
            rt_desc.setCollapseInterpolator(new OvershootInterpolator());
            llbutton_toggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rt_desc.toggle();
                    tvexpandview.setText(rt_desc.isExpanded() ? R.string.cloaseloadmoretext : R.string.loadmoretext);
                }
            });

            // Switches the description and keeps the label and arrow in step. Collapsing shows the
            // load-more text with a down arrow; expanding shows the close text with an up arrow.
            llbutton_toggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (rt_desc.isExpanded()) {
                        rt_desc.collapse();
                        tvexpandview.setText(R.string.loadmoretext);
                        tvexpandview.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), null, null, null);
                    } else {
                        rt_desc.expand();
                        tvexpandview.setText(R.string.cloaseloadmoretext);
                        tvexpandview.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_arrow_drop_up_black_24dp), null, null, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same setup as initExpandView to the resume text and its own toggle button.
     */
    public void initExpandView_resume() {
        try {
            rt_resume.setAnimationDuration(1000L);
            rt_resume.setInterpolator(new OvershootInterpolator());
            rt_resume.setExpandInterpolator(new OvershootInterpolator());
            rt_resume.setCollapseInterpolator(new OvershootInterpolator());
            llbutton_toggle_resume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rt_resume.toggle();
                    tvexpandview_resume.setText(rt_resume.isExpanded() ? R.string.cloaseloadmoretext : R.string.loadmoretext);
                }
            });

            llbutton_toggle_resume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (rt_resume.isExpanded()) {
                        rt_resume.collapse();
                        tvexpandview_resume.setText(R.string.loadmoretext);
                        tvexpandview_resume.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), null, null, null);
                    } else {
                        rt_resume.expand();
                        tvexpandview_resume.setText(R.string.cloaseloadmoretext);
                        tvexpandview_resume.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_arrow_drop_up_black_24dp), null, null, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void Responce(Ser_Teacher_Single ser_teacher_single) {
        try {
            tv_name.setText(ser_teacher_single.getDetail().getFullName());

            // The image URL is the stored file base address joined to the relative image path; the
            // photo is cropped to a circle and shown without a fade.
            Glide.with(contInst).load(sharedPreference.get_file_url() + ser_teacher_single.getDetail().getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_placholder).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(iv_teacher_img);


            tv_count_course.setText(ser_teacher_single.getDetail().getProductCount() + " دوره آموزشی");


            // An empty description hides its whole block, toggle included.
            if (ser_teacher_single.getDetail().getDescription().equals("")) {
                ll_desc.setVisibility(View.GONE);
            } else {
                // Taps on images inside the rich text open a viewer. Entries marked with
                // "ThisIsVideo" go to the video player with the marker removed; all others go to
                // the picture viewer with the full list and the tapped index.
                rt_desc.setRichText("" + ser_teacher_single.getDetail().getDescription(), new RichText.OnRichTextImageClickListener() {
                    @Override
                    public void imageClicked(List<String> imageUrls, int index) {
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < imageUrls.size(); i++) {
                            list.add(imageUrls.get(i));
                        }

                        // Example: an entry "clip.mp4ThisIsVideo" opens Act_VideoPlayer with
                        // file_name "clip.mp4" and type 1.
                        if (imageUrls.get(index).contains("ThisIsVideo")) {
                            Intent intent = new Intent(getContInst(Act_Teachers_Single.this), Act_VideoPlayer.class);
                            intent.putExtra("file_name", imageUrls.get(index).replace("ThisIsVideo", ""));
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContInst(Act_Teachers_Single.this), Act_ShowPic_adpter.class);
                            AdapterUtils.putListExtras(imageUrls, intent, "img_count", "img_position", index);
                            intent.putStringArrayListExtra("img_url", (ArrayList<String>) list);
                            startActivity(intent);
                        }
                    }
                });

                // Posting delays the measurement until the view has been laid out, when
                // getLayout() can report the real line count.
                rt_desc.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            setLineCount(Act_Teachers_Single.this,rt_desc.getLayout().getLineCount());

                            // Only a count of 1 to 4 lines hides the toggle. For example, 3 lines
                            // hides it, while 7 lines, or 0, leaves it visible.
                            if (getLineCount(Act_Teachers_Single.this) < 5 && getLineCount(Act_Teachers_Single.this) > 0) {
                               llbutton_toggle.setVisibility(View.GONE);
                            } else {
                               llbutton_toggle.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

            }

            // Unlike the description, the resume is checked for null first; null and empty both
            // hide its block.
            if (ser_teacher_single.getDetail().getResume() != null) {
                if (ser_teacher_single.getDetail().getResume().equals("")) {
                    ll_resume.setVisibility(View.GONE);
                } else {
                    rt_resume.setRichText("" + ser_teacher_single.getDetail().getResume(), new RichText.OnRichTextImageClickListener() {
                        @Override
                        public void imageClicked(List<String> imageUrls, int index) {
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < imageUrls.size(); i++) {
                                list.add(imageUrls.get(i));
                            }

                            if (imageUrls.get(index).contains("ThisIsVideo")) {
                                Intent intent = new Intent(getContInst(Act_Teachers_Single.this), Act_VideoPlayer.class);
                                intent.putExtra("file_name", imageUrls.get(index).replace("ThisIsVideo", ""));
                                intent.putExtra("type", 1);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getContInst(Act_Teachers_Single.this), Act_ShowPic_adpter.class);
                                AdapterUtils.putListExtras(imageUrls, intent, "img_count", "img_position", index);
                                intent.putStringArrayListExtra("img_url", (ArrayList<String>) list);
                                startActivity(intent);
                            }
                        }
                    });

                    // Uses the same deferred line count as the description, stored separately in
                    // lineCount_resume.
                    rt_resume.post(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                setLineCountResume(Act_Teachers_Single.this,rt_resume.getLayout().getLineCount());

                                if (getLineCountResume(Act_Teachers_Single.this) < 5 && getLineCountResume(Act_Teachers_Single.this) > 0) {
                                    llbutton_toggle_resume.setVisibility(View.GONE);
                                } else {
                                    llbutton_toggle_resume.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });


                }
            } else {
                ll_resume.setVisibility(View.GONE);

            }


            // Page 1 replaces earlier rows, so a retry or reload does not duplicate them; later
            // pages append.
            if (current_paging == 1 && !listinfo.isEmpty()) {
                listinfo.clear();
            }
            listinfo.addAll(ser_teacher_single.getData());
            adapter.setData(listinfo);


            // The empty label depends on the accumulated list, not the last page, so an empty
            // later page keeps the existing rows and hides the label.
            if (listinfo.size() == 0) {
                tvNoitem.setVisibility(View.VISIBLE);
            } else {
                tvNoitem.setVisibility(View.GONE);
            }

            // At this point mHaveMoreDataToLoad still holds the value from the previous response.
            // On page 1 it is false after the reset in initi_list, so the adapter is attached; on
            // later pages it is true, so the adapter is only notified.
            if (!mHaveMoreDataToLoad) {
                rv_list.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

            // A full page signals that more rows may exist. With perPage 10, 10 items set the flag
            // and 7 items clear it, which stops further requests. If the last page is exactly
            // full, one more request is sent and returns fewer rows.
            if (ser_teacher_single.getData().size() == ser_teacher_single.getMeta().getPerPage()) {
                mHaveMoreDataToLoad = true;
            } else {
                mHaveMoreDataToLoad = false;

            }

            // Each key/value pair goes through social(), which updates the stored field and its
            // icon.
            if (ser_teacher_single.getSocial_media() != null) {
                for (int j = 0; j < ser_teacher_single.getSocial_media().size(); j++) {
                    social(ser_teacher_single.getSocial_media().get(j).getKey(), ser_teacher_single.getSocial_media().get(j).getValue());
                }
            }

            // The whole social row is hidden only when all five values are empty. The
            // fields keep whatever social() last wrote, and a key missing from the response leaves
            // its field unchanged.
            if (insta.length() == 0 && telegram.length() == 0 && twitter.length() == 0 && facebook.length() == 0 && site.length() == 0) {
                cl_socialnetwork.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts a fresh load from page 1 when a network connection exists; otherwise it shows the
     * no-connection panel and sends nothing. Resetting current_paging and mHaveMoreDataToLoad
     * makes the next Responce replace the rows and reattach the adapter.
     */
    public void initi_list() {
        try {

            if (Global.NetworkConnection(contInst)) {
                current_paging = 1;
                mHaveMoreDataToLoad = false;
                first_loading = true;
                teachersSinglePreseter.get_Teacher(uuid, current_paging, 0);
                // Earlier scroll listeners are removed first, so a retry leaves only one listener.
                rv_list.clearOnScrollListeners();
                rv_list.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                    @Override
                    public void onLoadMore(int current_page) {
                         // current_paging is raised before the check, so showWait shows the small
                         // footer spinner rather than the full-screen loader; the request itself
                         // uses the page number the listener supplies.
                         setCurrentPaging(Act_Teachers_Single.this,getCurrentPaging(Act_Teachers_Single.this)+ 1);
                        // No request is sent once a short page has cleared mHaveMoreDataToLoad.
                        if (isHaveMoreDataToLoad(Act_Teachers_Single.this)) {
                            getTeachersSinglePreseter(Act_Teachers_Single.this).get_Teacher(uuid, current_page, 0);
                        }
                    }
                });

            } else {
                rlNoWifi.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both the retry label and the empty-list label restart the whole load from page 1.
     */
    @OnClick({R.id.tvRetry, R.id.tvNoitem})
    public void tvAll_tryconnection(View view) {
        initi_list();

    }

    /**
     * Shows the retry panel along with a fixed error string; the message argument is not
     * displayed.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);

    }

    /**
     * Page 1 hides the content behind a full-screen loader; later pages keep the content visible
     * and show only the small progress view. Any earlier retry or no-network panel is cleared
     * first.
     */
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);

        rlRetry.setVisibility(View.GONE);

        if (current_paging == 1) {
            cl_main.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            cl_main.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        cl_main.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);

    }



    /**
     * Handles a session end reported by the presenter: clears the stored login and restarts at
     * Splash. NEW_TASK with CLEAR_TASK removes every activity in the task, so back cannot return
     * here.
     */
    @Override
    public void onFailure_logout(String appErrorMessage) {
        try {
            sharedPreference.logoutUser();
            Intent intent = new Intent(contInst, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            contInst.startActivity(intent);
            Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs the same logout sequence as onFailure_logout, for a server-reported status.
     */
    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
        try {
            sharedPreference.logoutUser();
            Intent intent = new Intent(contInst, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            contInst.startActivity(intent);
            Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * No indicator is shown around logout requests.
     */
    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Sends the logout request with the stored user id, token and device identifiers, then
     * immediately clears the task and opens Splash, closing this screen as well.
     */
    @Override
    public void SetLogOut() {
        try {
            teachersSinglePreseter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);

            Intent intent = new Intent(this, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a server-side error response with the same retry panel as onFailure and a different
     * message.
     */
    @Override
    public void onServerFailure(Ser_Teacher_Single ser_teacher_single) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * EventBus delivers events on the main thread. Only update_basket_train events are handled,
     * redrawing the course rows; all other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(Object event) {
        if (event instanceof EventModel) {
            EventModel model = (EventModel) event;
            if (model.getType() == EventModel.TYPE_MODEL.update_basket_train) {
                if(adapter !=null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Static accessors that take an explicit instance; the anonymous listeners and runnables above
     * use them to read and write this screen's private state.
     */
    public static Context getContInst(Act_Teachers_Single Act_Teachers_Single){return Act_Teachers_Single.contInst;}
    public static boolean isHaveMoreDataToLoad(Act_Teachers_Single Act_Teachers_Single){return Act_Teachers_Single.mHaveMoreDataToLoad;}
    public static int getCurrentPaging(Act_Teachers_Single Act_Teachers_Single){return Act_Teachers_Single.current_paging;}
    public static void setCurrentPaging(Act_Teachers_Single Act_Teachers_Single,int current){ Act_Teachers_Single.current_paging=current;}
    public static void setLineCount(Act_Teachers_Single Act_Teachers_Single,int current){ Act_Teachers_Single.lineCount=current;}
    public static void setLineCountResume(Act_Teachers_Single Act_Teachers_Single,int current){ Act_Teachers_Single.lineCount_resume=current;}
    public static int getLineCount(Act_Teachers_Single Act_Teachers_Single){return Act_Teachers_Single.lineCount;}
    public static int getLineCountResume(Act_Teachers_Single Act_Teachers_Single){return  Act_Teachers_Single.lineCount_resume;}
    public static TeachersSinglePreseter getTeachersSinglePreseter(Act_Teachers_Single Act_Teachers_Single){return  Act_Teachers_Single.teachersSinglePreseter;}
}
