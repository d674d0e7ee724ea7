/*
 * Shows one training product, identified by the "product_uuid" intent extra, with a non-swipeable
 * two-page pager: a training page and a comments page. The training fragment reports back through
 * get_slider_comment, which hides the loading panel and, if there are images, shows an
 * auto-advancing image slider in the collapsing toolbar. Handler-driven Runnables move the slider
 * every five seconds, pause while the user drags, and resume ten seconds after release. Opening
 * comments or adding a conversation requires login; otherwise a dialog offers to open the login
 * screen. The activity restarts itself after a course purchase and finishes on a matching
 * EventModel.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent;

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

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Item_ViewPager_File;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Dialog_SelectType;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.Frg_Comments;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train_Percent.Frg_Training_Percent;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.NonSwipeableViewPager;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Slider.ImageSlideAdapter;

public class Act_Training_Single_Percent extends BaseActivity {

    public ClsSharedPreference sharedPreference;

    /**
     * Both fragments are created with the activity, so clicks and callbacks can reach them before
     * or after they are attached to the pager.
     */
    public final Frg_Training_Percent trainingFragment = new Frg_Training_Percent();
    public final Frg_Comments commentsFragment = new Frg_Comments();

    @BindView(R.id.cl_add_conversation)
    ConstraintLayout cl_add_conversation;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.rl_comment_c)
    RelativeLayout rl_comment_c;
    @BindView(R.id.rl_train)
    RelativeLayout rl_train;
    @BindView(R.id.rl_train_all)
    RelativeLayout rl_train_all;
    @BindView(R.id.view_train)
    View view_train;
    @BindView(R.id.view_comment)
    View view_comment;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_train)
    TextView tv_train;
    @BindView(R.id.tv_train_all)
    TextView tv_train_all;
    @BindView(R.id.rl_descreption)
    RelativeLayout rl_descreption;
    @BindView(R.id.rl_comments)
    RelativeLayout rl_comments;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlLp_slider)
    RelativeLayout rlLp_slider;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbar_layout;
    private Dialog_Custom Dialog_CustomeInst;


    @BindView(R.id.view_pager_slider)
    ViewPager mViewPager;
    @BindView(R.id.viewpager)
    NonSwipeableViewPager pager;
    public Act_Training_Single_Percent activity;

    private DbAdapter dbAdapter;
    private List<Obj_Configs> configs;
    public String productUuid;
    private Handler handler;
    private Runnable animateViewPager;
    /**
     * Delay in milliseconds between automatic slide changes; the longer value below is used once
     * after the user lifts a finger.
     */
    private final long ANIM_VIEWPAGER_DELAY = 5000;
    private final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;

    /**
     * True while the user is dragging; advanceSlider checks it and ends its repost chain when it
     * is set.
     */
    private boolean stopSliding = false;

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_training_single);
        ButterKnife.bind(this);
        activity = this;
        dbAdapter = new DbAdapter(this);
        sharedPreference = new ClsSharedPreference(activity);
        // Resetting the preference makes tv_comment load the comment list the first time the
        // comments tab is opened in this activity.
        sharedPreference.SetStatusComments(false);
        productUuid = getIntent().getStringExtra("product_uuid");
        configs = new ArrayList<>();

        // The loading panel stays visible and the slider toolbar stays hidden until
        // get_slider_comment runs.
        show_wait();
        toolbar_layout.setVisibility(View.GONE);
        initiFragments();
    }

    public void initiFragments() {

        // Page 0 is the training fragment and page 1 the comments fragment, matching the indexes
        // used by tv_train and tv_comment.
        Frg_Comments commentsFragment2 = commentsFragment;
        Frg_Training_Percent trainingFragment2 = trainingFragment;

        try {
            Item_ViewPager_File adapter = new Item_ViewPager_File(getSupportFragmentManager());
            adapter.addFragments(trainingFragment2);
            trainingFragment2.set_product_uuid(productUuid);
            adapter.addFragments(commentsFragment2);
            commentsFragment2.set_product_uuid(productUuid);
            pager.setAdapter(adapter);
            pager.setCurrentItem(0, false);
            // A limit of 1 keeps the neighbouring page alive, so with two pages both fragments
            // stay in memory while switching tabs.
            pager.setOffscreenPageLimit(1);
            ChangeBtn(tv_train);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initSlider(List<Obj_Slider> itemList) {
        try {
            ViewGroup.LayoutParams params = rlLp_slider.getLayoutParams();
            // The slider takes half of the value from Global.getSizeScreen, for example 1920 gives
            // a height of 960.
            params.height = Global.getSizeScreen(activity) / 2;
            rlLp_slider.setLayoutParams(params);

            ImageSlideAdapter adapter = new ImageSlideAdapter(activity, itemList);
            adapter.registerDataSetObserver(indicator.getDataSetObserver());
            mViewPager.setOnPageChangeListener(new PageChangeListener());
            mViewPager.setOnTouchListener((v, event) -> onSliderTouch(itemList, v, event));
            mViewPager.setAdapter(new ImageSlideAdapter(activity, itemList));
            indicator.setViewPager(mViewPager);

            // runnable must run before postDelayed, because on the first call handler and
            // animateViewPager are still null.
            runnable(itemList.size());
            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Pauses auto-sliding while the user drags and resumes it after release
    private boolean onSliderTouch(List slider, View view, MotionEvent event) {
        // Stops parent views from taking over the gesture so horizontal drags reach the slider.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (slider != null && slider.size() != 0) {
                    stopSliding = false;
                    runnable(slider.size());
                    handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the first move event of a drag removes the pending callback; later moves
                // see stopSliding already true.
                if (handler != null && !stopSliding) {
                    stopSliding = true;
                    handler.removeCallbacks(animateViewPager);
                }
                break;
        }
        // Returning false lets the ViewPager still handle the touch and scroll its pages.
        return false;
    }

    public void runnable(final int size) {
        // Each call creates a new Handler and Runnable; a callback posted on the earlier handler is
        // removed first, so only one chain runs.
        if (handler != null) {
            handler.removeCallbacks(animateViewPager);
        }
        handler = new Handler();
        animateViewPager = () -> advanceSlider(size);
    }

    /**
     * Wraps to the first image after the last one: with size 3 the pages go 0, 1, 2, 0 and so on,
     * one step every 5000 ms, each run posting the next one.
     */
    private void advanceSlider(int size) {
        if (!stopSliding) {
            if (mViewPager.getCurrentItem() == size - 1) {
                mViewPager.setCurrentItem(0);
            } else {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            }
            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int position) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }
    }


    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.ivBack)
    public void back() {
        finish();
    }

    /**
     * Both the retry button and the connection-retry button ask the training fragment to load
     * again via initi(2).
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        trainingFragment.initi(2);
    }

    /**
     * Called with the slider images and a status; status 1 shows the comment tab bar, any other
     * value hides it and shows the single training header instead.
     */
    public void get_slider_comment(List<Obj_Slider> sliderList, int status) {
        try {
            rlLoading.setVisibility(View.GONE);
            // A null list throws here, and the catch leaves the loading panel hidden without
            // changing any other view.
            if (sliderList.size() == 0) {
                toolbar_layout.setVisibility(View.GONE);
            } else {
                toolbar_layout.setVisibility(View.VISIBLE);
                initSlider(sliderList);
            }
            if (status == 1) {
                rl_comment_c.setVisibility(View.VISIBLE);
            } else {
                rl_comment_c.setVisibility(View.GONE);
                rl_train_all.setVisibility(View.VISIBLE);
                rl_train.setVisibility(View.GONE);
            }
            // Runs last so the server config can hide the comment tab even when status is 1.
            setConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setConfig() {
        try {
            configs = Splash.GetConfigs(activity);
            // If the config list has fewer than 22 entries, get(21) throws; the catch leaves the
            // layout as get_slider_comment set it.
            if (configs.get(21).getType() == 22 && configs.get(21).getStatus() == 0) {
                rl_comment_c.setVisibility(View.GONE);
                rl_train.setVisibility(View.GONE);
                rl_train_all.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void try_again() {
        // A network connection means loading failed for another reason, so the retry panel is
        // shown; without one the no-wifi panel is shown.
        if (Global.NetworkConnection(activity)) {
            rlRetry.setVisibility(View.VISIBLE);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    public void show_wait() {
        rlLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Clears every status overlay at once; show_wait only turns on the loading panel.
     */
    public void remove_wait() {
        rlLoading.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_train)
    public void tv_train(View v) {
        ChangeBtn(tv_train);
        cl_add_conversation.setVisibility(View.GONE);
        // Hides the add-conversation bar because it only applies to the comments page.
        pager.setCurrentItem(0);
    }

    @OnClick(R.id.tv_comment)
    public void tv_comment(View v) {
        if (sharedPreference.isLoggedIn()) {
            ChangeBtn(tv_comment);
            cl_add_conversation.setVisibility(View.VISIBLE);
            pager.setCurrentItem(1);
            // The flag is stored in shared preferences, so initi_list runs once per activity until
            // onCreate resets the flag.
            if (!sharedPreference.getSetStatusComments()) {
                sharedPreference.SetStatusComments(true);
                commentsFragment.initi_list();
            }
        } else {
            showdialogin();
        }
    }


    public void ChangeBtn(TextView view) {
        try {
            // Tabs are matched by object identity, so any other TextView leaves the tab state
            // unchanged.
            if (view == tv_train) {
                tv_train.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_comment.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                rl_comments.setVisibility(View.GONE);
                rl_descreption.setVisibility(View.VISIBLE);
                view_train.setVisibility(View.VISIBLE);
                view_comment.setVisibility(View.GONE);
            } else if (view == tv_comment) {
                tv_train.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                tv_comment.setTextColor(getResources().getColor(R.color.colorPrimary));
                view_train.setVisibility(View.GONE);
                rl_descreption.setVisibility(View.GONE);
                rl_comments.setVisibility(View.VISIBLE);
                view_comment.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_add_conversation)
    public void tv_add_conversation() {
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(activity, Dialog_SelectType.class);
            // Dialog_SelectType gets class "upload", the product id and type_product 1.
            intent.putExtra("class", "upload");
            intent.putExtra("product_uuid", productUuid);
            intent.putExtra("type_product", 1);
            startActivity(intent);
        } else {
            showdialogin();
        }

    }

    private void showdialogin() {
        // The dialog is kept in a field so both button listeners can dismiss it; the OK button
        // then opens the login screen.
        Dialog_CustomeInst = new Dialog_Custom(activity, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
                startActivity(new Intent(activity, Act_Login.class));
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
            }
        });
        // Sets the dialog's title, message and button labels.
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (sharedPreference.getBuycourse()) {
            // The flag is cleared before the new instance starts, so that instance's onResume does
            // not restart again; restarting reloads the product after a purchase.
            sharedPreference.setBuycourse(false);
            Intent intent = new Intent(activity, Act_Training_Single_Percent.class);
            intent.putExtra("product_uuid", productUuid);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Passing null removes every pending slider post on the current handler, so no
            // advanceSlider runs after the views are destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onMessageEvent(Object object) {
        super.onMessageEvent(object);

        if (object instanceof EventModel) {
            EventModel model = (EventModel) object;
            if (model.getType().equals(EventModel.TYPE_MODEL.finish_Act_Training_Single_Percent)) {
                // The isFinishing check keeps finish from being called again when the activity is
                // already closing.
                if (!isFinishing()) {
                    finish();
                }
            }
        }
    }
}
