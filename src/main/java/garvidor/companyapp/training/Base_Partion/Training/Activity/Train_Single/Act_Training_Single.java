/*
 * Shows one training product: a collapsing image slider on top and a non-swipeable pager below
 * with the training fragment at index 0 and the comments fragment at index 1, switched by two tab
 * labels. onCreate reads the product_uuid extra, shows the loading view and hands the uuid to both
 * fragments. get_slider_comment then hides the loading view, fills the slider and sets which tabs
 * are visible, with setConfig able to override that choice. The slider auto-advances through a
 * Handler and Runnable that are rebuilt together, paused while the user drags and stopped in
 * onDestroy. Comments, basket and new-conversation actions require a logged-in user, and EventBus
 * events refresh the basket badge or close the screen.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Base_Partion.Basket_Train.basket_list.Act_BasketTrainsList;
import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Item_ViewPager_File;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Dialog_SelectType;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.Frg_Comments;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train.Frg_Training;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.NonSwipeableViewPager;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Slider.ImageSlideAdapter;

/**
 * Fragments are created with the activity so initiFragments can add them to the pager and the tab
 * handlers can call initi_list on them directly.
 */
public class Act_Training_Single extends BaseActivity {
    public final Frg_Training trainFragment = new Frg_Training();
    public final Frg_Comments commentFragment = new Frg_Comments();
    public ClsSharedPreference sharedPreference;
    public String productUuid;
    public Act_Training_Single activity;
    @BindView(R.id.rl_comments)
    RelativeLayout rl_comments;
    @BindView(R.id.rl_descreption)
    RelativeLayout rl_descreption;
    @BindView(R.id.tv_train)
    TextView tv_train;
    @BindView(R.id.tv_train_all)
    TextView tv_train_all;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.view_train)
    View view_train;
    @BindView(R.id.view_comment)
    View view_comment;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.cl_add_conversation)
    ConstraintLayout cl_add_conversation;
    @BindView(R.id.viewpager)
    NonSwipeableViewPager pager;
    @BindView(R.id.view_pager_slider)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.rl_comment_c)
    RelativeLayout rl_comment;
    @BindView(R.id.rl_train)
    RelativeLayout rl_train;
    @BindView(R.id.rl_train_all)
    RelativeLayout rl_train_all;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbar_layout;
    @BindView(R.id.rlLp_slider)
    RelativeLayout rlLp_slider;
    @BindView(R.id.tvCountBasketTrain)
    TextView tvCountBasketTrain;
    /**
     * Slider items from the last get_slider_comment call; initSlider and the touch listener each
     * capture the list they were given.
     */
    private List<Obj_Slider> ListSlider;
    /**
     * Accumulates the configs from Splash.GetConfigs; setConfig reads the entry at index 21.
     */
    private List<Obj_Configs> configs;
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Interval in milliseconds between automatic slider steps.
     */
    final private long ANIM_VIEWPAGER_DELAY = 5000;
    /**
     * Delay before auto sliding resumes after the user touched the slider.
     */
    final private long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;
    /**
     * Handler and animateViewPager are replaced together by runnable(), so callbacks must be
     * removed from the old handler before it is replaced.
     */
    private Handler handler;
    private Runnable animateViewPager;
    /**
     * Set while the user drags the slider; runSliderStepBody then neither advances nor reposts
     * itself, which ends the loop.
     */
    private boolean stopSliding = false;

    /**
     * Wraps the base context with ViewPump so its interceptors apply to the views this activity
     * inflates.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * productUuid must be read before initiFragments, because that method passes it to both
     * fragments.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_single);
        ButterKnife.bind(this);
        activity = this;
        sharedPreference = new ClsSharedPreference(this);
        // Resets the flag so the comment list is loaded once, on the first visit to the comments
        // tab in this activity instance.
        sharedPreference.SetStatusComments(false);
        Intent in = getIntent();
        productUuid = in.getStringExtra("product_uuid");
        show_wait();
        toolbar_layout.setVisibility(View.GONE);
        configs = new ArrayList<>();

        initiFragments();
        updateBasketTrainCount();
    }

    /**
     * Requires login; broadcasts finish_exist_act_basket_train on the default EventBus before
     * opening the basket list, otherwise shows the global login dialog.
     */
    @OnClick(2131362330)
    public void ivBasketTrain() {
        if (sharedPreference.isLoggedIn()) {
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_exist_act_basket_train, ""));
            startActivity(new Intent(activity, Act_BasketTrainsList.class));
        } else {
            Global.showdialogin(activity);
        }
    }

    /**
     * Shows the basket item count as a badge, for example 3 items shows "3", and hides it when the
     * basket is empty. It is also called on update_basket_train events.
     */
    public final void updateBasketTrainCount() {
        int countitem = Global.getUtilsBasketTrain(activity).getListBasketTrain().size();

        if (countitem > 0) {
            tvCountBasketTrain.setVisibility(View.VISIBLE);
            tvCountBasketTrain.setText(countitem + "");
        } else {
            tvCountBasketTrain.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the loading view and shows the collapsing toolbar only when there are slides. With
     * is_all_courses equal to 1 the comments tab is shown; any other value hides it and the
     * training tab and shows the all-courses label in the primary colour. setConfig runs last so
     * it can override these choices. A null list throws inside the try and is only printed, after
     * the loading view is already hidden.
     */
    public void get_slider_comment(List<Obj_Slider> sliders, int is_all_courses) {
        try {
            rlLoading.setVisibility(View.GONE);
            new ArrayList<>();
            ListSlider = sliders;
            if (ListSlider.size() == 0) {
                toolbar_layout.setVisibility(View.GONE);
            } else {
                toolbar_layout.setVisibility(View.VISIBLE);
                initSlider(ListSlider);
            }

            if (is_all_courses == 1) {
                rl_comment.setVisibility(View.VISIBLE);
            } else {
                rl_comment.setVisibility(View.GONE);
                rl_train_all.setVisibility(View.VISIBLE);
                rl_train.setVisibility(View.GONE);
                tv_train_all.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            setConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets the slider height to half of Global.getSizeScreen, then wires the indicator, the touch
     * listener and the first delayed step. The handler must exist before postDelayed, which is why
     * runnable is called first.
     */
    private void initSlider(List<Obj_Slider> ListSlider_image) {
        try {
            int size = Global.getSizeScreen(activity) / 2;
            ViewGroup.LayoutParams params = rlLp_slider.getLayoutParams();
            params.height = size;
            rlLp_slider.setLayoutParams(params);
            ImageSlideAdapter adapter = new ImageSlideAdapter(activity, ListSlider_image);
            adapter.registerDataSetObserver(indicator.getDataSetObserver());
            mViewPager.setOnPageChangeListener(new PageChangeListener());
            // Set Slider Touch Listener
            mViewPager.setOnTouchListener((view, event) -> onSliderTouchBody(ListSlider_image, view, event));
            mViewPager.setAdapter(new ImageSlideAdapter(activity, ListSlider_image));
            indicator.setViewPager(mViewPager);
            // Auto start of viewpager
            runnable(ListSlider_image.size());
            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Builds a new Handler and a Runnable bound to the given slide count. The old pair is not
     * cancelled here, so callers remove pending callbacks first.
     */
    public void runnable(int size) {
        handler = new Handler();
        animateViewPager = () -> runSliderStepBody(size);
    }

    /**
     * Highlights the chosen tab, grays the other, and swaps the description and comment areas and
     * their underline views. A TextView that is neither tab changes nothing.
     */
    public void ChangeBtn(TextView textView) {
        if (textView == tv_train) {
            tv_train.setTextColor(getResources().getColor(R.color.colorPrimary));
            tv_comment.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
            rl_comments.setVisibility(View.GONE);
            rl_descreption.setVisibility(View.VISIBLE);
            view_train.setVisibility(View.VISIBLE);
            view_comment.setVisibility(View.GONE);
        } else if (textView == tv_comment) {
            tv_train.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
            tv_comment.setTextColor(getResources().getColor(R.color.colorPrimary));
            rl_descreption.setVisibility(View.GONE);
            rl_comments.setVisibility(View.VISIBLE);
            view_train.setVisibility(View.GONE);
            view_comment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The training fragment is added first and the comments fragment second, matching the indices
     * 0 and 1 used by the tab click handlers. Each fragment gets the product uuid right after
     * being added.
     */
    public void initiFragments() {
        final Frg_Comments frg_comments = commentFragment;
        final Frg_Training frg_trainFragment = trainFragment;
        Item_ViewPager_File adapter = null;
        try {
            adapter = new Item_ViewPager_File(getSupportFragmentManager());
            adapter.addFragments(frg_trainFragment);
            frg_trainFragment.set_product_uuid(productUuid);
            adapter.addFragments(frg_comments);
            frg_comments.set_product_uuid(productUuid);
            pager.setAdapter(adapter);
            pager.setCurrentItem(0, false);
            // Keeps the neighbouring page alive, so with two pages both fragments stay loaded.
            pager.setOffscreenPageLimit(1);
            ChangeBtn(tv_train);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(2131362329)
    public void back() {
        finish();
    }

    /**
     * Removes the pending slider step so it cannot run against the pager after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(animateViewPager);
        }
        super.onDestroy();
    }

    /**
     * Shows the training tab and hides the add-conversation bar that is only used with comments.
     */
    @OnClick(2131363514)
    public void tv_train(View view) {
        ChangeBtn(tv_train);
        cl_add_conversation.setVisibility(View.GONE);
        pager.setCurrentItem(0);
    }

    /**
     * Requires login. The first visit after onCreate sets the status flag and loads the comment
     * list; later visits only switch pages.
     */
    @OnClick(R.id.tv_comment)
    public void tv_comment(View view) {
        if (sharedPreference.isLoggedIn()) {
            ChangeBtn(tv_comment);
            cl_add_conversation.setVisibility(View.VISIBLE);
            pager.setCurrentItem(1);
            if (!sharedPreference.getSetStatusComments()) {
                sharedPreference.SetStatusComments(true);
                commentFragment.initi_list();
            }
        } else {
            showdialogin();
        }

    }

    public void show_wait() {
        rlLoading.setVisibility(View.VISIBLE);
    }

    public void remove_wait() {
        rlLoading.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
    }

    /**
     * Both bound views reload the training fragment's list.
     */
    @OnClick({2131363149, 2131363225})
    public void clicktvAll_tryconnection() {
        trainFragment.initi_list();
    }

    /**
     * Chooses the retry view when a network connection exists and the no-wifi view otherwise;
     * remove_wait hides both again.
     */
    public void try_again() {
        if (Global.NetworkConnection(activity)) {
            rlRetry.setVisibility(View.VISIBLE);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The base class handles the event first. finish_Act_Training_Single closes the screen unless
     * it is already finishing.
     */
    @Override
    public void onMessageEvent(Object object) {
        super.onMessageEvent(object);
        if (object instanceof EventModel) {
            EventModel model = (EventModel) object;
            if (model.getType().equals(EventModel.TYPE_MODEL.update_basket_train)) {
                updateBasketTrainCount();
            } else if (model.getType().equals(EventModel.TYPE_MODEL.finish_Act_Training_Single)) {
                if (!isFinishing())
                    finish();
            }
        }

    }

    /**
     * Steps forward one slide and wraps to the first after the last. With 3 slides, item 2 goes to
     * 0 and item 0 goes to 1. Each step reposts itself after ANIM_VIEWPAGER_DELAY until
     * stopSliding is set.
     */
    private void runSliderStepBody(int slideCount) {
        if (!stopSliding) {
            if (mViewPager.getCurrentItem() == slideCount - 1) {
                mViewPager.setCurrentItem(0);
            } else {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            }
            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
        }
    }

    /**
     * Returning false leaves the event to the pager, so swiping still works while auto sliding is
     * paused.
     */
    private boolean onSliderTouchBody(List<Obj_Slider> sliders, View view, MotionEvent event) {
        // Keep the parent from intercepting touch events.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Stop auto sliding while the user drags.
                if (handler != null && !stopSliding) {
                    stopSliding = true;
                    handler.removeCallbacks(animateViewPager);
                }
                break;
            // Releasing the finger clears the pause, cancels any pending step on the current
            // handler before runnable replaces it, and restarts auto sliding after the longer
            // user-view delay.
            case MotionEvent.ACTION_UP:
                if (sliders != null && sliders.size() != 0) {
                    stopSliding = false;
                    if (handler != null) {
                        handler.removeCallbacks(animateViewPager);
                    }
                    runnable(sliders.size());
                    handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);
                }
                break;
        }
        return false;
    }

    /**
     * The field is assigned before either click lambda can run, so both can dismiss it. OK
     * dismisses and opens the login screen; cancel only dismisses.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(activity, view -> {
            Dialog_CustomeInst.dismiss();
            startActivity(new Intent(activity, Act_Login.class));
        }, view -> {
            Dialog_CustomeInst.dismiss();
        });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Requires login; opens Dialog_SelectType with class "upload", the product uuid and
     * type_product 1.
     */
    @OnClick(2131363278)
    public void tv_add_conversation() {
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(activity, Dialog_SelectType.class);
            intent.putExtra("class", "upload");
            intent.putExtra("product_uuid", productUuid);
            intent.putExtra("type_product", 1);
            startActivity(intent);
        } else {
            showdialogin();
        }
    }

    /**
     * When the config at index 21 has type 22 and status 0, both the comments and training tabs
     * are hidden and only the all-courses label is shown. A shorter config list throws inside the
     * try and is only printed.
     */
    private void setConfig() {
        try {
            configs.addAll(Splash.GetConfigs(activity));
            if (configs.get(21).getType() == 22 && configs.get(21).getStatus() == 0) {
                rl_comment.setVisibility(View.GONE);
                rl_train.setVisibility(View.GONE);
                rl_train_all.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every callback is empty, so page changes trigger no extra work.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int i) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
}
