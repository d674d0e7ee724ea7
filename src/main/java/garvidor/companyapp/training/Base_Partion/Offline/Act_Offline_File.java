/*
 * Shows the downloaded files of one course across five pager tabs. onCreate first redirects a
 * logged-out user to the login screen and stops. Otherwise it reads the course id and name from
 * the intent and gives each tab fragment the id plus this activity, with a type code for the typed
 * tabs. It then registers the fragments with their titles in display order. A static helper
 * narrows a file list to the entries still on disk and deletes the database rows of the rest.
 */
package garvidor.companyapp.training.Base_Partion.Offline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_All_Offline;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_Image_Offline;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_Pdf_Offline;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_Video_Offline;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_Voice_Offline;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

/**
 * Last level of the offline library: the downloaded files of one course ("uuid_course",
 * "course_name"), in tabs for all files and for each type (video 1, voice 2, pdf 3, image 0).
 */
public class Act_Offline_File extends AppCompatActivity {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private String uuid_course, course_name;

    /**
     * Wraps the base context with ViewPump so that views inflated by this activity pass through
     * its interceptors.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.iv_back)
    public void onClickBack(View v) {
        // finish comes first; the custom scale animation then replaces the default exit
        // transition.
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_file);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        // Returns before reading extras or building tabs, so no fragment is created for a
        // logged-out user.
        if (!sharedPreference.isLoggedIn()) {
            startActivity(new Intent(contInst, Act_Login.class));
            finish();
            return;
        }
        uuid_course = getIntent().getStringExtra("uuid_course");
        course_name = getIntent().getStringExtra("course_name");
        // The string concatenation always passes text; if the extra is absent, the title reads
        // null.
        tv_title.setText("" + course_name);

        Frg_File_All_Offline all = new Frg_File_All_Offline();
        all.getId_type_course(uuid_course, this);
        Frg_File_Video_Offline video = new Frg_File_Video_Offline();
        video.getId_type_course(uuid_course, 1, this);
        Frg_File_Voice_Offline voice = new Frg_File_Voice_Offline();
        voice.getId_type_course(uuid_course, 2, this);
        Frg_File_Pdf_Offline pdf = new Frg_File_Pdf_Offline();
        pdf.getId_type_course(uuid_course, 3, this);
        Frg_File_Image_Offline image = new Frg_File_Image_Offline();
        image.getId_type_course(uuid_course, 0, this);

        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        adapter.add(all, "همه");
        adapter.add(video, "ویدیو");
        adapter.add(voice, "صوت");
        adapter.add(pdf, "پی دی اف");
        adapter.add(image, "تصویر");
        // Five pages with a limit of four keep every tab's view alive, because no page is more
        // than four positions from another. A lower limit lets the pager detach the views of
        // distant tabs.
        viewpager.setOffscreenPageLimit(4);
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);
    }

    /**
     * Drops the rows whose file is no longer in storage (deleted from the device or the card
     * removed), and forgets them in the database so the course page offers the download again.
     */
    public static List<Obj_File> checkAndRemoveNotExistFileInStorage(Context context, List<Obj_File> list) {
        // Kept rows stay in their input order. The list must not be null; an empty list opens and
        // closes the database and returns an empty list. Example: for rows A, B and C where only
        // B's file is gone, the result is [A, C] and B is deleted by its id.
        List<Obj_File> exist = new ArrayList<>();
        DbAdapter dbAdapter = new DbAdapter(context);
        dbAdapter.open();
        for (Obj_File item : list) {
            // namefileEncrtput turns the stored token into the on-disk name, which is looked up
            // under the row's type. A null result counts as not found.
            File file = Global.getProviderFindFile(context).getFileByType(Global.namefileEncrtput(item.getToken()), item.getType());
            if (file != null && file.exists()) {
                exist.add(item);
            } else {
                dbAdapter.DELETE_BYID_File(item.getId());
            }
        }
        dbAdapter.close();
        return exist;
    }

    /**
     * Holds fragments and titles in two parallel lists that add keeps aligned, so one position
     * indexes both. Tab order is the order of the add calls.
     */
    private static class PagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        PagerAdapter(FragmentManager fm) {
            // With this behavior only the visible tab reaches RESUMED; the others stay STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        void add(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
