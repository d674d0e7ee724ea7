/*
 * Shows the percent-based training course page. The flow runs from the view setup to the server
 * data and then to the child tabs. onCreateView binds the views, builds the presenter and at once
 * asks it for the course through initi(2). The presenter reports back through the
 * Frg_TrainingPercentView callbacks: showWait/removeWait switch between the loading and main
 * layouts, and Response fills the header, price, tags and description before asking the presenter
 * to build the tab pages. Shared preference flags link this screen with the others: a purchase
 * flag makes onResume reload, and per-tab flags decide whether a tab reloads its list when it is
 * selected. Most visual steps are wrapped in try/catch, so a failed step is printed and the screen
 * keeps whatever state it already had.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train_Percent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.viewpagerindicator.PageIndicator;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.AdapterUtils;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Introduce.Activity.Act_Introduce_List;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Reminder.ReminderList.Act_ReminderList;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Train_tab;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Type_Trains.Frg_Training_Type;
import garvidor.companyapp.training.Base_Partion.Training.Model.Obj_ViewFile;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Acts as both the course view and the unauthorized view for its presenter, so login-expiry
 * callbacks also land here and restart the app from Splash.
 */
public class Frg_Training_Percent extends Fragment implements Frg_TrainingPercentView, UnauthorizedView {

    private DbAdapter dbInst;
    private ClsSharedPreference sharedPreference;

    private FragmentActivity context;
    @BindView(R.id.rl_main)
    NestedScrollView rlMain;


    /**
     * Public so the application component can inject it in onCreateView; it must be filled before
     * the presenter is constructed, because the presenter receives this reference at construction.
     */
    public RetrofitApiInterface retrofitApi;
    private List<Obj_Slider> listSlider;

    @BindView(R.id.rl_payment)
    RelativeLayout rl_payment;

    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_user_access_count)
    TextView tv_user_access_count;
    @BindView(R.id.rt_desc)
    RichText rt_desc;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.view_middle)
    View view_middle;
    @BindView(R.id.pb_fav)
    AVLoadingIndicatorView pb_fav;

    @BindView(R.id.iv_fav)
    ImageView iv_fav;
    @BindView(R.id.iv_reminder)
    ImageView iv_reminder;
    @BindView(R.id.tablayout_frg_train_percent)
    RecyclerTabLayout tabLayout;
    @BindView(R.id.viewPager_frg_train_percent)
    RtlViewPager viewPager;

    @BindView(R.id.tv_payment)
    TextView tv_payment;
    @BindView(R.id.rl_add)
    RelativeLayout rl_add;
    @BindView(R.id.rl_fav)
    RelativeLayout rl_fav;
    @BindView(R.id.ll_desc)
    LinearLayout ll_desc;
    @BindView(R.id.tv_bg_tab3)
    TextView tv_bg_tab3;
    @BindView(R.id.tv_bg_tab2)
    TextView tv_bg_tab2;
    @BindView(R.id.tv_bg_tab1)
    TextView tv_bg_tab1;

    /**
     * Created once per view creation; every network request on this screen (course load, favorite
     * toggle, logout, tab building) goes through it.
     */
    private Frg_TrainingPercentPresenter frg_trainingPresenter;

    //Carets
    private List<Obj_Carets> carets = new ArrayList<>();
    private Adapter_Carets adapter_carets;

    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;

    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    private Dialog_Custom Dialog_CustomeInst;
    private ForumViewPagerModel forumViewPagerModel;
    private ViewPager_Forum adapter;
    private String title;
    /**
     * Copied from the course information in Response and passed, with product_uuid, to every tab
     * fragment's set_type call and to the presenter's OnCreateOrders.
     */
    private int continuous;
    /**
     * Kept as the raw string from the server; Response, tv_add and the payment buttons compare it
     * against "-2", "-1" and "0", and any other value is treated as a payable amount.
     */
    private String price;
    private int isFav;
    /**
     * Set from the server in Response; only the value 1 lets tv_add open the introduce list, and 0
     * hides the add row.
     */
    private int Introduce_status;
    private int comment_able;
    private int introduce_count;
    /**
     * Assigned only by set_product_uuid, so the host has to call that before the view is created;
     * otherwise the first initi(2) request carries null as the course id.
     */
    private String product_uuid;
    private List<Obj_Configs> configs;

    private BottomSheetDialog mBottomSheetDialog;
    private Number_Formater_Aln number_formater_aln;


    @BindView(R.id.tvexpandview)
    TextView tvbutton_toggle;

    @BindView(R.id.llbutton_toggle)
    LinearLayout button_toggle;
    /**
     * Filled asynchronously after the description text is laid out; it decides whether the
     * expand/collapse button is shown.
     */
    private int lineCount = 0;
    /**
     * Starts at 2 to match the page selected with setCurrentItem(2) in OnCreateFrags, which
     * configures the fragment at this index before any page change has happened.
     */
    private int pageViewPager = 2;
    private List<Obj_ViewFile> listinfo_watched = new ArrayList<>();


    public Frg_Training_Percent() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.frg_train_percent, container, false);
        // Binding must run before initExpandView below, which touches rt_desc and button_toggle
        // straight away.
        ButterKnife.bind(this, view);
        context = getActivity();
        dbInst = new DbAdapter(context);
        sharedPreference = new ClsSharedPreference(getActivity());
        number_formater_aln = new Number_Formater_Aln();
        configs = new ArrayList<>();

        //Retrofit
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_course_info_percent(this);
        // The fragment passes itself twice, once as the page view and once as the unauthorized
        // view, so both callback sets of the presenter reach this class.
        frg_trainingPresenter = new Frg_TrainingPercentPresenter(retrofitApi, this, getActivity(), this);
        this.forumViewPagerModel = new ForumViewPagerModel();
        initExpandView();

        // Starts the first course load with mode 2, the same mode the retry buttons use.
        sendWatchTime();

        return view;
    }


    @Override
    public void onFailure(String error_message) {
        // The cast fails if the fragment is hosted by a different activity; the exception is
        // caught so the toast and retry layout below are still shown.
        try {
            ((Act_Training_Single_Percent) getActivity()).try_again();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);

    }

    @Override
    public void onFailureFav(String error_message) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_logout(String error_message) {
        // All three logout callbacks do the same thing: they clear the stored user, then start
        // Splash with NEW_TASK|CLEAR_TASK so the whole back stack is dropped.
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Response resets this purchase flag to false, so a purchase made elsewhere triggers
        // exactly one reload (mode 0) when the user returns, and later resumes do not reload
        // again.
        if (sharedPreference.getBuycourse())
            initi(0);


    }

    @Override
    public void onServerFailureFav(Ser_Favorite_Store ser_favorite_store) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);

    }

    @Override
    public void onServerFailure(Ser_Products_Single ser_famousesSingle) {
        try {
            ((Act_Training_Single_Percent) getActivity()).try_again();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);

    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change get_famousesStoryAllComment) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeWait() {
        // Tells the host activity first, then hides the loading, no-wifi and retry layouts and
        // reveals the main scroll view; showWait does the reverse.
        try {
            ((Act_Training_Single_Percent) getActivity()).remove_wait();
        } catch (Exception e) {
            e.printStackTrace();
        }
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void removeWaitFav() {
        // INVISIBLE rather than GONE keeps the spinner's space in the layout, so the heart icon
        // does not shift while the request runs.
        pb_fav.setVisibility(View.INVISIBLE);
        iv_fav.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait() {
        try {
            ((Act_Training_Single_Percent) getActivity()).show_wait();
        } catch (Exception e) {
            e.printStackTrace();
        }
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlMain.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWaitFav() {
        pb_fav.setVisibility(View.VISIBLE);
        iv_fav.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showWait_logout() {

    }

    private void sendWatchTime() {
        // Reuses the course request with mode 2, the same request made by the retry and no-wifi
        // layouts.
        initi(2);
    }


    private void showdialogin() {
        // The dialog is kept in a field so the two button handlers can dismiss it; each call
        // builds a new dialog and replaces the previous reference.
        Dialog_CustomeInst = new Dialog_Custom(context, this::onLoginDialogConfirm, this::onLoginDialogCancel);
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    private void onLoginDialogCancel(View v) {
        Dialog_CustomeInst.dismiss();
    }

    private void onLoginDialogConfirm(View v) {
        Dialog_CustomeInst.dismiss();
        startActivity(new Intent(context, Act_Login.class));
    }

    /**
     * Entry points of DispatchClickListener for the two login dialog buttons.
     */
    static void onLoginDialogConfirm(Frg_Training_Percent target, View v) {
        // Static forwarders let code that holds only a fragment reference invoke the private
        // button handlers.
        target.onLoginDialogConfirm(v);
    }

    static void onLoginDialogCancel(Frg_Training_Percent target, View v) {
        target.onLoginDialogCancel(v);
    }

    @Override
    public void Favorite_Store(Ser_Favorite_Store obj) {
        // Only a successful status changes anything; on a false status the icon keeps its current
        // drawable and no toast is shown.
        if (obj.isStatus())
        {
            // Records in preferences that the favorite state changed, before the icon is updated.
            sharedPreference.setfav_train(true);
            try {
                // The server echoes the new bookmark state: 1 shows the red heart, and any other
                // value shows the gray heart.
                if (obj.getBookmark() == 1) {
                    iv_fav.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_fav_red_24dp));
                    Toast.makeText(context, "به لیست علاقه مندی ها اضافه شد", Toast.LENGTH_SHORT).show();
                } else {
                    iv_fav.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_fav_gray_24dp));
                    Toast.makeText(context, "از لیست علاقه مندی ها حذف شد", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void OnCreateFrags(List<ForumViewPagerModel> forumViewPagerModelLis) {
        try {
            // The pager adapter uses the activity's fragment manager, not the child manager, and
            // gets the page models that the presenter built.
            adapter = new ViewPager_Forum(getActivity().getSupportFragmentManager(), forumViewPagerModelLis);
            viewPager.setAdapter(adapter);
            // Clears the three per-tab "already loaded" flags so that the first selection of each
            // tab triggers its list load.
            sharedPreference.SetStatuscomplete(false);
            sharedPreference.SetStatustraining(false);
            sharedPreference.SetStatusAllType(false);
            // Opens on page 2, and pageViewPager already holds 2, so the next statement configures
            // that same page.
            viewPager.setCurrentItem(2);

            // The tab strip is linked to the pager through Adapter_Train_tab, so tab clicks and
            // swipes stay in step.
            tabLayout.setUpWithAdapter(new Adapter_Train_tab(getActivity(), viewPager));
            ((Frg_Training_Type) adapter.getItem(pageViewPager)).set_type(2, continuous, product_uuid);

            // Anonymous PageIndicator used only for its page-change callbacks; its indicator
            // methods stay empty, and only onPageSelected does any work.
            viewPager.addOnPageChangeListener(new PageIndicator() {
                @Override
                public void setViewPager(ViewPager view) {

                }

                @Override
                public void setViewPager(ViewPager view, int initialPosition) {

                }

                @Override
                public void setCurrentItem(int item) {

                }

                @Override
                public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {

                }

                @Override
                public void notifyDataSetChanged() {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Remembers the selected page, then configures and loads that page's fragment
                    // only if its preference flag is still false.
                    pageViewPager = position;
                    switch (pageViewPager) {

                        // Page positions and type codes do not match one to one: page 0 uses type
                        // 1, page 1 uses type 0, and page 2 uses type 2.
                        case 0:
                            if (!sharedPreference.getSetStatuscomplete()) {
                                ((Frg_Training_Type) adapter.getItem(pageViewPager)).set_type(1, continuous, product_uuid);
                                ((Frg_Training_Type) adapter.getItem(pageViewPager)).initi_list();
                            }
                            break;
                        case 1:
                            if (!sharedPreference.getSetStatustraining()) {
                                ((Frg_Training_Type) adapter.getItem(pageViewPager)).set_type(0, continuous, product_uuid);
                                ((Frg_Training_Type) adapter.getItem(pageViewPager)).initi_list();
                            }
                            break;
                        case 2:
                            if (!sharedPreference.getStatusAllType()) {
                                ((Frg_Training_Type) adapter.getItem(pageViewPager)).set_type(2, continuous, product_uuid);
                                ((Frg_Training_Type) adapter.getItem(pageViewPager)).initi_list();

                            }
                            break;


                        default:
                            break;
                    }
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void Responce_logout(Ser_Status_Change Get_Famouses_Famouses) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Products_Single ser_famousesSingle) {
        try {
            rlMain.setVisibility(View.VISIBLE);
            // Clearing both purchase flags here stops onResume from reloading again after this
            // response.
            sharedPreference.setBuycourse(false);
            sharedPreference.setBuytrain(false);

            // The server config decides whether the favorite row exists at all; setConfig at the
            // end can still hide it.
            if (ser_famousesSingle.getData().getConfig().getBookmark_able() == 1)
                rl_fav.setVisibility(View.VISIBLE);
            else
                rl_fav.setVisibility(View.GONE);

            continuous = ser_famousesSingle.getData().getInformation().getContinuous();


            price = ser_famousesSingle.getData().getInformation().getPrice();
            // The presenter receives the continuous value and price before the rest of the header
            // is filled, so tab building starts as early as possible.
            initiFragments(continuous, price);

            isFav = ser_famousesSingle.getData().getInformation().getBookmark();
            title = ser_famousesSingle.getData().getInformation().getTitle();
            tv_title.setText(title);
            // A count of 0 hides the participant line; for 12, for example, the text becomes "12"
            // followed by the fixed Persian suffix.
            if (ser_famousesSingle.getData().getInformation().getUserAccessCount() == 0) {
                tv_user_access_count.setVisibility(View.GONE);
            } else
                tv_user_access_count.setText(ser_famousesSingle.getData().getInformation().getUserAccessCount() + " نفر در این دوره شرکت کرده است");


            int remember_status = ser_famousesSingle.getData().getInformation().getRemember_status();

            // The reminder icon is only ever hidden here, never shown again, so a later response
            // cannot bring it back.
            if (remember_status == 0)
                iv_reminder.setVisibility(View.GONE);

            Introduce_status = ser_famousesSingle.getData().getInformation().getIntroduce_status();
            introduce_count = ser_famousesSingle.getData().getInformation().getIntroduce_count();
            listSlider = ser_famousesSingle.getData().getInformation().getSlider();

            // Any value other than 0 shows the add row, although tv_add only opens the list when
            // the value is exactly 1.
            if (Introduce_status == 0)
                rl_add.setVisibility(View.GONE);
            else
                rl_add.setVisibility(View.VISIBLE);

            // Passed, together with the slider list, to the host activity, which shows the slider
            // and comment parts.
            comment_able = ser_famousesSingle.getData().getConfig().getComment_able();


            try {
                if (isFav == 1) {
                    iv_fav.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_fav_red_24dp));
                } else {
                    iv_fav.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_fav_gray_24dp));
                }

                ((Act_Training_Single_Percent) getActivity())
                        .get_slider_comment(listSlider, comment_able);


                // An empty description hides the whole block; a null description throws, and the
                // enclosing catch then skips the rest of this block.
                if (ser_famousesSingle.getData().getInformation().getDescription().equals(""))
                    ll_desc.setVisibility(View.GONE);
                else {
                    rt_desc.setRichText("" + ser_famousesSingle.getData().getInformation().getDescription(), new RichText.OnRichTextImageClickListener() {
                        @Override
                        public void imageClicked(List<String> imageUrls, int position) {
                            // Copies the clicked URLs into an ArrayList because
                            // putStringArrayListExtra requires that type.
                            ArrayList<String> viewObj = new ArrayList<>();
                            for (int i = 0; i < imageUrls.size(); i++) {
                                viewObj.add(imageUrls.get(i));
                            }
                            // Video entries carry the "ThisIsVideo" marker inside the URL; the
                            // marker is removed before the player receives the file name, and
                            // entries without it open in the picture viewer.
                            boolean isVideo = imageUrls.get(position).contains("ThisIsVideo");
                            if (isVideo) {
                                Intent intent = new Intent(context, Act_VideoPlayer.class);
                                intent.putExtra("file_name", imageUrls.get(position).replace("ThisIsVideo", ""));
                                intent.putExtra("type", 1);
                                startActivity(intent);
                            } else {
                                // The picture viewer receives the whole image list plus the
                                // clicked position, so it can page through every image in the
                                // description.
                                Intent intent1 = new Intent(context, Act_ShowPic_adpter.class);
                                AdapterUtils.putListExtras(imageUrls, intent1, "img_count",
                                        "img_position", position);
                                intent1.putStringArrayListExtra("img_url", viewObj);
                                startActivity(intent1);

                            }
                        }


                    });


                    // Posted so the line count is read only after the text has been laid out;
                    // before layout, getLayout() may return null, and the resulting exception is
                    // caught, leaving the button as it was.
                    rt_desc.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                lineCount = rt_desc.getLayout().getLineCount();


                                // Text with 1 to 4 lines needs no toggle, so it is hidden; 7 lines
                                // shows it, and a count of 0 also shows it.
                                if (lineCount < 5 && lineCount > 0) {
                                    button_toggle.setVisibility(View.GONE);
                                } else {
                                    button_toggle.setVisibility(View.VISIBLE);
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Special price codes change the price label and payment row; if price were null, this
            // switch would throw, and the outer catch would skip the tags and setConfig.
            switch (price) {

                // "-2" shows a fixed label and hides the payment row.
                case "-2":
                    tv_price.setVisibility(View.VISIBLE);
                    tv_price.setText("پرداخت شده");
                    rl_payment.setVisibility(View.GONE);
                    break;
                // "-1" hides both the price label and the payment row.
                case "-1":
                    tv_price.setVisibility(View.GONE);
                    rl_payment.setVisibility(View.GONE);
                    break;
                // "0" shows a fixed label in place of an amount and hides the payment row.
                case "0":
                    tv_price.setVisibility(View.VISIBLE);
                    tv_price.setText("رایگان");
                    rl_payment.setVisibility(View.GONE);
                    break;

                // Any other value is formatted with money grouping, its digits are converted by
                // replaceEngToArb, a currency suffix is added, and the payment row is shown.
                default:
                    tv_price.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(ser_famousesSingle.getData().getInformation().getPrice())) + " تومان");
                    rl_payment.setVisibility(View.VISIBLE);
                    tv_price.setVisibility(View.VISIBLE);
                    break;
            }


            //TAGS
            if (ser_famousesSingle.getData().getInformation().getTags() != null && ser_famousesSingle.getData().getInformation().getTags().size() > 0) {
                // Cleared first so that a repeated Response (after a retry or onResume) replaces
                // the tags rather than adding them a second time.
                carets.clear();
                view_middle.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.VISIBLE);
                carets.addAll(ser_famousesSingle.getData().getInformation().getTags());
                adapter_carets = new Adapter_Carets(context, "file");
                rvList.setHasFixedSize(true);
                rvList.setNestedScrollingEnabled(true);
                // A one-row horizontal RTL grid, so the tags scroll sideways in a single line.
                rvList.setLayoutManager(new Global.RtlGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));
                adapter_carets.setData(carets);
                rvList.setAdapter(adapter_carets);
            } else {
                view_middle.setVisibility(View.GONE);
                rvList.setVisibility(View.GONE);
            }


            // Runs last so the app-wide configs can override the visibility of the add, favorite
            // and reminder views that was set above.
            setConfig();


        } catch (Exception exp) {
            exp.printStackTrace();
        }


    }

    @Override
    public void SetLogOut() {
        try {
            // The server logout request is sent, but the local session is cleared right away
            // without waiting for its result.
            frg_trainingPresenter.Logout(sharedPreference.get_uuid(),
                    sharedPreference.get_api_token(),
                    Global.getDeviceId(context), Global.getMacAddr(), 0);


            // Clears the stored login before Splash starts, so Splash sees a logged-out user.
            sharedPreference.logoutUser();

            Intent intent = new Intent(getActivity(), Splash.class);
            // Clears the task and finishes the host activity, so back navigation cannot return to
            // this course page.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
            startActivity(intent);
            getActivity().finish();

        } catch (Exception exp) {
            exp.printStackTrace();
        }

    }

    private void setConfig() {
        try {
            // Indexes are fixed; if the stored list is shorter than 21 entries, get throws, the
            // catch stops the remaining checks, and the views keep their current visibility.
            configs = Splash.GetConfigs(context);
            // Each check hides a view only when the entry at that position has the expected type
            // and a status of 0.
            if (configs.get(20).getType() == 21
                    && configs.get(20).getStatus() == 0)
                rl_add.setVisibility(View.GONE);

            if (configs.get(3).getType() == 4
                    && configs.get(3).getStatus() == 0)
                rl_fav.setVisibility(View.GONE);

            if (configs.get(18).getType() == 19
                    && configs.get(18).getStatus() == 0)
                iv_reminder.setVisibility(View.GONE);
        } catch (Exception exp) {
            exp.printStackTrace();
        }

    }


    @OnClick({R.id.rlNoWifi, R.id.rlRetry})
    public void clicktvAll_tryconnection() {
        // The retry and no-wifi layouts both re-send the first-load request with mode 2.
        initi(2);
    }

    public void initExpandView() {
        try {

            // All three interpolators overshoot, and each expand or collapse animation lasts one
            // second.
            rt_desc.setAnimationDuration(1000L);
            rt_desc.setInterpolator(new OvershootInterpolator());
            rt_desc.setExpandInterpolator(new OvershootInterpolator());
            rt_desc.setCollapseInterpolator(new OvershootInterpolator());


            // The toggle changes the description state and then updates the button: the collapsed
            // state shows the "load more" text with a down arrow, and the expanded state shows the
            // closing text with an up arrow.
            button_toggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rt_desc.toggle();
                    if (rt_desc.isExpanded()) {
                        rt_desc.collapse();
                        tvbutton_toggle.setText(R.string.loadmoretext);

                        tvbutton_toggle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp)
                                , null, null, null);

                    } else {
                        rt_desc.expand();
                        tvbutton_toggle.setText(R.string.cloaseloadmoretext);

                        tvbutton_toggle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_arrow_drop_up_black_24dp)
                                , null, null, null);

                    }

                }
            });


            rt_desc.setOnExpandListener(new RichText.OnExpandListener() {
                @Override
                public void onExpand(RichText view) {

                }

                @Override
                public void onCollapse(RichText view) {

                }
            });

        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    public void initi(int num) {
        // With no connection, no request is made; the host is told to show its retry state and the
        // no-wifi layout appears.
        if (Global.NetworkConnection(context)) {
            frg_trainingPresenter.get_list_course(sharedPreference.get_api_token(),
                    sharedPreference.get_uuid(), product_uuid, 1, num, 0);
        } else {
            // The cast is guarded in the same way as the other host callbacks, so the no-wifi
            // layout is shown even under a different host activity.
            try {
                ((Act_Training_Single_Percent) getActivity()).try_again();
            } catch (Exception e) {
                e.printStackTrace();
            }
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_fav)
    public void iv_fav() {
        try {
            // A logged-out user gets the login dialog; a logged-in user without network gets a
            // toast, and no request is sent.
            if (sharedPreference.isLoggedIn()) {
                if (Global.NetworkConnection(context)) {
                    frg_trainingPresenter.set_favotite(sharedPreference.get_api_token(),
                            sharedPreference.get_uuid(),
                            product_uuid, 1, 0);
                } else {
                    Toast.makeText(getActivity(), R.string.check_net, Toast.LENGTH_SHORT).show();
                }
            } else {
                showdialogin();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.iv_reminder)
    public void iv_reminder() {
        if (sharedPreference.isLoggedIn()) {
            String packageName = context.getPackageName();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // On the first tap, the system dialog asking to ignore battery optimization for this
            // app is opened; the reminder list is started right after it in both cases.
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                startActivity(intent);
            }
            // The reminder list receives the course id and title under the keys "tarin_uuid" and
            // "train_name", spelled exactly as the receiver is expected to read them.
            Intent intent1 = new Intent(getContext(), Act_ReminderList.class);
            intent1.putExtra("tarin_uuid", product_uuid);
            intent1.putExtra("train_name", title);

            startActivity(intent1);

        } else {
            showdialogin();
        }

    }

    @OnClick(R.id.rl_add)
    public void tv_add() {
        try {
            if (sharedPreference.isLoggedIn()) {
                // Only an Introduce_status of exactly 1 opens the introduce list; every other
                // value shows a toast chosen from the price code.
                if (Introduce_status == 1) {
                    Intent intent = new Intent(context, Act_Introduce_List.class);
                    intent.putExtra("product_uuid", product_uuid);
                    context.startActivity(intent);
                } else {
                    // For prices "-2", "0" and "-1", a paid course ("-2") with an introduce_count
                    // of 0 gets one message and every other case gets a second message; any other
                    // price gets a third message.
                    if (price.equals("-2") || price.equals("0") || price.equals("-1"))
                        if (introduce_count == 0 && price.equals("-2"))
                            Toast.makeText(context, "این دوره اشتراکی نمی باشد", Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(context, "نمی توانید به شخص دیگری دسترسی دهید", Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(context, "\u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u064a\u062f \u062f\u0648\u0631\u0647 \u0631\u0627 \u062e\u0631\u064a\u062f\u0627\u0631\u06cc \u0643\u0646\u064a\u062f", Toast.LENGTH_SHORT).show();
                }

            } else {
                showdialogin();
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }

    }

    @OnClick(R.id.rl_payment)
    public void tv_payment() {
        try {
            if (sharedPreference.isLoggedIn()) {
                // The bottom sheet is inflated fresh on each tap, with two payment choices that
                // both pass the same course id, price and type extras.
                View view = getLayoutInflater().inflate(R.layout.bottomsheetpayment, null);
                view.findViewById(R.id.tv_pay_bag).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The wallet option opens Dialog_Codeoffe_wallet, and the online option
                        // below opens Dialog_Codeoff; only the target class differs.
                        Intent intent = new Intent(context, Dialog_Codeoffe_wallet.class);
                        intent.putExtra("uuid_value", product_uuid);
                        intent.putExtra("price", price);
                        intent.putExtra("type_param", "training");
                        startActivity(intent);
                    }
                });
                view.findViewById(R.id.tv_pay_online).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, Dialog_Codeoff.class);
                        intent.putExtra("uuid_value", product_uuid);
                        intent.putExtra("price", price);
                        intent.putExtra("type_param", "training");
                        startActivity(intent);
                    }
                });


                // A new sheet is created on each tap and kept in the field, replacing any earlier
                // one.
                mBottomSheetDialog = new BottomSheetDialog(context);

                mBottomSheetDialog.setContentView(view);
                mBottomSheetDialog.show();
            } else {
                showdialogin();
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }

    }

    public void set_product_uuid(String product_uuid) {
        // Needs to be called before onCreateView, because that method already sends the first
        // request using this id.
        this.product_uuid = product_uuid;
    }

    public void initiFragments(int continuous, String s) {
        // Hands the course's continuous value, id and price to the presenter, which builds the tab
        // pages that OnCreateFrags receives.
        frg_trainingPresenter.OnCreateOrders(continuous, product_uuid, s);

    }

}
