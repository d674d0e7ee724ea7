/*
 * Shows the profile area as a two-page pager, with payments at 0 and profile at 1, using the same
 * act_profile layout and preference flags as the three-page variant. onCreate binds the views and
 * starts ProfilePresenter. The Profile_View callback OnCreateFrags builds the adapter, clears the
 * flags, opens page 1 and registers a listener that loads a page while its flag is false and sets
 * the title. pageViewPager follows the selected page, so an image returned by EasyImage is handed
 * to the fragment on that page.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.viewpagerindicator.PageIndicator;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Frg_MyPayments;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Adapter.Adapter_ProfileTab;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.R;

public class Act_Profile_with_fragment_no_discuss extends AppCompatActivity implements Profile_View {
    @BindView(R.id.recycler_tab_layout)
    RecyclerTabLayout recyclerTabLayout;
    @BindView(R.id.viewpager)
    RtlViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Self reference, used as the context inside the anonymous callbacks.
     */
    public Act_Profile_with_fragment_no_discuss activity;
    private ProfilePresenter profilePresenter;
    private ClsSharedPreference sharedPreference;
    private Frg_Profile frg_profile;

    /**
     * Starts at 1 because setCurrentItem(1) runs before the listener exists, so no onPageSelected
     * call sets it for the first page.
     */
    public int pageViewPager = 1;
    private ViewPager_Forum adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_profile);
        // Runs after setContentView, so the bound fields resolve against the inflated layout.
        ButterKnife.bind(this);
        activity = Act_Profile_with_fragment_no_discuss.this;
        sharedPreference = new ClsSharedPreference(Act_Profile_with_fragment_no_discuss.this);
        profilePresenter = new ProfilePresenter(Act_Profile_with_fragment_no_discuss.this, this);
        // The adapter is set later, in OnCreateFrags, once the page list arrives.
        profilePresenter.OnCreateOrders();
    }

    @Override
    public void OnCreateFrags(List<ForumViewPagerModel> res) {
        // The switch below casts position 0 to Frg_MyPayments and position 1 to Frg_Profile, so
        // res must have that order.
        adapter = new ViewPager_Forum(getSupportFragmentManager(), res);

        viewPager.setAdapter(adapter);

        // All three flags are reset, including the discussion flag even though this pager has no
        // discussion page, so each page reloads when it is next selected.
        sharedPreference.set_frg_mypayment(false);
        sharedPreference.set_frg_mydiscuss(false);
        sharedPreference.set_frg_profile(false);

        viewPager.setCurrentItem(1);
        tv_title.setText(R.string.user_profie);

        recyclerTabLayout.setUpWithAdapter(new Adapter_ProfileTab(this, viewPager));

        // Registered as a page-change listener through PageIndicator's parent interface; every
        // method except onPageSelected is empty.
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

                // Saved first, so a later image result reaches the fragment now shown.
                pageViewPager = position;

                switch (position) {
                    case 0: { //mypayment

                        // Data loads only while the flag reads false; this activity itself only
                        // ever sets it to false.
                        if (!sharedPreference.get_frg_mypayment()) {
                            ((Frg_MyPayments) adapter.getItem(pageViewPager)).InitList();
                        }

                        tv_title.setText(R.string.mypayment);
                        break;
                    }

                    case 1: {//profile

                        if (!sharedPreference.get_frg_profile()) {
                            ((Frg_Profile) adapter.getItem(pageViewPager)).getInfo();
                        }

                        tv_title.setText(R.string.user_profie);
                        break;
                    }


                }
            }

        });
    }


    /**
     * Finishes the activity; the binding class connects this to the iv_back click.
     */
    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Inflation in this activity goes through ViewPump because of this wrapped context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that come from EasyImage's picker are dispatched to the callback methods below.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                e.printStackTrace();
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                // Integer division by 1000, e.g. 1,999 bytes gives 1. The check is strictly less
                // than the stored maximum, so a file at the limit shows the max-size toast.
                long size = imageFile.length() / 1000;
                if (size < sharedPreference.get_max_size_upload()) {
                    frg_profile = new Frg_Profile();
                    ((Frg_Profile) adapter.getItem(pageViewPager)).UploadImage(imageFile, activity);
                } else {
                    Toast.makeText(activity, R.string.max_size_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // Only camera cancels are handled: the photo EasyImage created is fetched and
                // deleted if it is not null.
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(activity);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
    }
}
