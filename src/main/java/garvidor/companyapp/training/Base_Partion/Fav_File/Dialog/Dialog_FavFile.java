/*
 * Reads the moment's details from the launching Intent, then shows the file name and the playback
 * position as minutes and seconds. On save it builds an Obj_FavFile, inserts it through DbAdapter,
 * and adds the saved time to the last-seen total in shared preferences. Save, cancel and back all
 * end in close(), so the status flag is set however the dialog ends.
 */
package garvidor.companyapp.training.Base_Partion.Fav_File.Dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.concurrent.TimeUnit;

import garvidor.companyapp.training.Base_Partion.Fav_File.Model.Obj_FavFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

/**
 * Dialog-themed screen the players open to bookmark the moment now playing: the user gives it a
 * title and a note, and it is stored in the fav_file table with the file, course and training it
 * belongs to. Closing it tells the player (SetStatusFavFile) to restore its page.
 */
public class Dialog_FavFile extends AppCompatActivity {

    /**
     * Bound by ButterKnife.bind in onCreate, so these fields are null before that call.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.edt_title)
    EditText edt_title;
    @BindView(R.id.edt_content)
    EditText edt_content;

    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbAdapter;
    /**
     * All are copied from string extras in onCreate. A missing extra stays null and is stored as
     * null, except the two times, which parse() turns into 0.
     */
    private String time_file, final_time_file, link_file, name_file, id_file, course_name, id_course,
            train_name, id_train, train_img, course_img, img_file;
    private int type_file;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity. This
        // must happen here, before setContentView inflates the layout.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        setContentView(R.layout.dialog_fav_file);
        // Full width, height of the content, centred in the window.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        // Outside touches are ignored, so the dialog closes only through close(), which always
        // sets the status flag.
        setFinishOnTouchOutside(false);
        // Must follow setContentView, because the views are looked up in the inflated layout.
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        dbAdapter = new DbAdapter(contInst);

        Intent intent = getIntent();
        time_file = intent.getStringExtra("time_file");
        final_time_file = intent.getStringExtra("final_time_file");
        link_file = intent.getStringExtra("link_file");
        name_file = intent.getStringExtra("name_file");
        id_file = intent.getStringExtra("id_file");
        course_name = intent.getStringExtra("course_name");
        id_course = intent.getStringExtra("id_course");
        train_name = intent.getStringExtra("train_name");
        id_train = intent.getStringExtra("id_train");
        train_img = intent.getStringExtra("train_img");
        course_img = intent.getStringExtra("course_img");
        img_file = intent.getStringExtra("img_file");
        // 1 video, 2 voice
        type_file = intent.getIntExtra("type_file", 1);

        tv_title.setText(name_file);
        // Example: a time_file of "125000" gives 2 minutes and 125 − 120 = 5 seconds, shown as "2
        // : 5" with the seconds not zero-padded. A missing or non-numeric extra shows "0 : 0".
        long millis = parse(time_file);
        tv_time.setText(String.format("%d : %d", TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))));
    }

    /**
     * Returns 0 instead of throwing for null, empty, decimal or out-of-range input, so "12.5"
     * gives 0. Negative integers such as "-5" pass through unchanged.
     */
    private static long parse(String number) {
        try {
            return Long.parseLong(number);
        } catch (Exception e) {
            return 0;
        }
    }

    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        // Titles shorter than three characters after trimming show a toast and leave the dialog
        // open. For example, "ab " counts as 2. The title saved below is the untrimmed text.
        if (edt_title.getText().toString().trim().length() < 3) {
            Toast.makeText(contInst, "لطفا عنوان نشان را وارد نمایید", Toast.LENGTH_SHORT).show();
            return;
        }
        Obj_FavFile fav = new Obj_FavFile();
        // The row is owned by the uuid currently stored in shared preferences.
        fav.setId_user(sharedPreference.get_uuid());
        fav.setId_file(id_file);
        // token receives the file's link from the link_file extra.
        fav.setToken(link_file);
        fav.setName_file(name_file);
        fav.setTitle(edt_title.getText().toString());
        fav.setContent(edt_content.getText().toString());
        // Both times are normalised through parse(), so the stored text is always a plain integer,
        // or "0" when the extra was unusable.
        fav.setTime(String.valueOf(parse(time_file)));
        fav.setFinal_time(String.valueOf(parse(final_time_file)));
        fav.setType(type_file);
        fav.setId_course(id_course);
        fav.setName_course(course_name);
        fav.setCourse_img(course_img);
        fav.setId_train(id_train);
        fav.setName_train(train_name);
        fav.setTrain_img(train_img);
        fav.setFile_img(img_file);

        // The database is opened just for this insert and closed right after it.
        dbAdapter.open();
        long id = dbAdapter.INSERT_FavFile(fav);
        dbAdapter.close();
        // Only a positive row id counts as success. For example, a stored last-seen of "3000" plus
        // a time of "125000" becomes "128000", and an unreadable stored value counts as 0.
        if (id > 0) {
            // The last-seen total grows by the saved time; removing the bookmark takes it off again.
            sharedPreference.set_lastseen(String.valueOf(parse(sharedPreference.get_lastseen()) + parse(fav.getTime())));
            Toast.makeText(contInst, "به نشان شده ها اضافه شد", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(contInst, "در ثبت نشان خطایی رخ داده است", Toast.LENGTH_SHORT).show();
        }
        // Runs whether or not the insert succeeded, so a failed save also closes the dialog.
        close();
    }

    @OnClick(R.id.tvCancle)
    public void tvCancle() {
        close();
    }

    private void close() {
        // Set on every exit, whether the bookmark was saved or cancelled.
        sharedPreference.SetStatusFavFile(true);
        finish();
        // Called after finish(), so the scale animation replaces the default closing transition.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    public void onBackPressed() {
        // Back takes the same path as cancel. super.onBackPressed() is not called, so close()
        // alone finishes the activity.
        close();
    }
}
