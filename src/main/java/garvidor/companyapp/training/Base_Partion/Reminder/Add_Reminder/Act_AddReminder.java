/*
 * Lets the user create or edit a weekly or daily reminder and save it to the local database.
 * onCreate reads the reminder fields from the launching intent and fills the day spinner with
 * seven weekday names plus an every-day entry. When a title was passed, it prefills the form
 * through edite, so the same screen works as an editor. The time label is set by edite or by the
 * picker callback onTimeSet. tv_submit validates the form, builds an Obj_reminder, inserts or
 * updates it depending on whether a title came in, starts ServiceCheckDbForPush_custom and closes
 * the screen.
 */
package garvidor.companyapp.training.Base_Partion.Reminder.Add_Reminder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.extractor.text.webvtt.a_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mohamadamin.persianmaterialdatetimepicker.time.RadialPickerLayout;
import com.mohamadamin.persianmaterialdatetimepicker.time.TimePickerDialog;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Calendar;

import garvidor.companyapp.training.Base_Partion.Reminder.Add_Reminder.Adapter.Adapter_Days;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomEditText;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Offline_Reminder.ServiceCheckDbForPush_custom;
import garvidor.companyapp.training.Offline_Reminder.model.Obj_reminder;
import garvidor.companyapp.training.R;

public class Act_AddReminder extends AppCompatActivity implements TimePickerDialog.OnTimeSetListener{
    private Context contInst;
    @BindView(R.id.et_title)
    CustomEditText et_title;
    @BindView(R.id.et_description)
    CustomEditText et_description;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time_reminder)
    CustomTextView tv_time_reminder;
    @BindView(R.id.tv_change_time)
    CustomTextView tv_change_time;
    @BindView(R.id.tv_submit)
    CustomTextView tv_submit;
    @BindView(R.id.tv_sound_on)
    CustomTextView tv_sound_on;
    @BindView(R.id.tv_sound_off)
    CustomTextView tv_sound_off;
    @BindView(R.id.spinnerDay)
    Spinner spinnerDay;
    @BindView(R.id.cl_day)
    ConstraintLayout cl_day;
    @BindView(R.id.rb_sound_off)
    RadioButton rb_sound_off;
    @BindView(R.id.rb_Sound_on)
    RadioButton rb_Sound_on;
    /**
     * Holds the last picked time as text; only onTimeSet writes it.
     */
    private String hour;
    /**
     * Filled from the intent. A non-null title is what switches the screen to edit mode, both in
     * onCreate and in tv_submit.
     */
    private String title,content,time;
    private Adapter_Days adapter_days;
    private int day;
    private boolean changetime;
    /**
     * Defaults apply when the extras are absent: selected_day 0 (the first spinner entry),
     * id_reminder 0, and get_sound 0, which checks the sound-off radio.
     */
    private Integer selected_day,get_sound,id_reminder;
    /**
     * Starts at 1 and changes only in tv_submit when one of the radios is checked. With neither
     * checked, the reminder is stored with sound 1.
     */
    private int sound = 1;
    private String type;
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbAdapter;
    private String train_uuid, train_name;

    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }

    /**
     * Wrap the context for ViewPump
     * @param cntxt context
     */
    @Override
    public final void attachBaseContext(Context cntxt) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(cntxt));
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_add_reminder);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);
        dbAdapter = new DbAdapter(contInst);
        // Compared with "add" in tv_change_time to choose where the time picker starts.
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        selected_day = getIntent().getIntExtra("day",0);
        time = getIntent().getStringExtra("time");
        id_reminder = getIntent().getIntExtra("id",0);
        get_sound = getIntent().getIntExtra("sound",0);
        tv_title.setText("افزودن یادآوری");
        et_title.setMaxWidth(Global.getSizeScreen(this));
        train_uuid = getIntent().getStringExtra("tarin_uuid");
        train_name = getIntent().getStringExtra("train_name");
        // Spinner positions 0 to 6 are these weekdays in this order and position 7 is the
        // every-day entry. tv_submit relies on position 7 to store repeat "day".
        ArrayList<String> list = new ArrayList<String>();
        list.add("شنبه");
        list.add("یکشنبه");
        list.add("دوشنبه");
        list.add("سه شنبه");
        list.add("چهارشنبه");
        list.add("پنج شنبه");
        list.add("جمعه");
        list.add("هر روز");

        adapter_days = new Adapter_Days(this,R.layout.spinner_cities_provinces, list);
        spinnerDay.setAdapter(adapter_days);
        spinnerDay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                adapterView.getItemAtPosition(i).toString();
                // The row view can be null in this callback, so the background is recolored only
                // when it exists.
                if (view != null) {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // A title in the intent means an existing reminder is being edited, so the form is
        // prefilled before the user touches it.
        if(title != null){
            edite();
        }
    }

// fill the form with the reminder being edited
    private void edite(){
        tv_change_time.setText("تغییر زمان");
        et_title.setText(title);
        et_description.setText(content);
        tv_time_reminder.setText(time);
        tv_submit.setText(getResources().getString(R.string.edite));
        // selected_day indexes the list built in onCreate, so it has to be in the range 0 to 7.
        spinnerDay.setSelection(selected_day);
        // Only 0 counts as silent; any other stored sound value checks the sound-on radio.
        if(get_sound == 0){
            rb_sound_off.setChecked(true);
        }else {
            rb_Sound_on.setChecked(true);
        }
    }

    private boolean validate(){
        // The length check below 3 already covers the empty case; for example "ab" is rejected.
        // The checks run title, then description, then time, and only the first failure is shown.
        if(et_title.getText().toString().isEmpty() || et_title.getText().toString().length() <3) {
            Toast.makeText(contInst, "لطفا عنوان خود را وارد نمایید", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(et_description.getText().toString().isEmpty() || et_description.getText().toString().length() <3) {
            Toast.makeText(contInst, "لطفا متن یادآور وارد نمایید", Toast.LENGTH_SHORT).show();
            return false;
        }
        // If the label still holds this fixed text, the form is treated as having no chosen time.
        if(tv_time_reminder.getText().toString().equals("زمان دریافت یادآوری را انتخاب نمایید")) {
            Toast.makeText(contInst, " \u0632\u0645\u0627\u0646 \u06cc\u0627\u062f\u0622\u0648\u0631\u06cc \u0631\u0627 \u0686\u0643 \u0643\u0646\u064a\u062f", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

// change time
    @OnClick(R.id.tv_change_time)
     public void tv_change_time(){
        // In add mode the picker opens at the current hour and minute in 24-hour form. Otherwise
        // it opens at the time passed in the intent.
        if (type.equals("add")){
            //current time
            Calendar now = Calendar.getInstance();

            TimePickerDialog tpd = TimePickerDialog.newInstance(
                    this,
                    now.get(Calendar.HOUR_OF_DAY),
                    now.get(Calendar.MINUTE),
                    true
            );
            tpd.show(getFragmentManager(),"Datepickerdialog");
        }else {

            String mytime = time;
            // Splits the intent time at the colon, so "14:30" gives hour 14 and minute 30. Both
            // parts must parse as integers. This reads the time field, not hour, so a time picked
            // earlier on this screen is not the start value.
            String[] arrOfStr = mytime.split("\\:");
            int hourOfDay = Integer.parseInt(arrOfStr[0]);
            int minute = Integer.parseInt(arrOfStr[1]);
            TimePickerDialog tpd = TimePickerDialog.newInstance(
                    this,
                    hourOfDay ,
                    minute ,
                    true
            );
            tpd.show(getFragmentManager(),"Datepickerdialog");
        }

    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
        // The hour is written without padding. Minutes under 10 go through a_2.p with "0", and
        // larger minutes are appended as they are.
        hour = hourOfDay + ":" + (minute < 10 ? a_2.p(minute,"0") : minute);
        tv_time_reminder.setText(""+hour);
        changetime = true;
    }

    @OnClick(R.id.tv_sound_on)
    public void tv_sound_on(){
        rb_Sound_on.setChecked(true);
    }
    @OnClick(R.id.tv_sound_off)
    public void tv_sound_off(){
        rb_sound_off.setChecked(true);
    }

    @OnClick(R.id.tv_submit)
    public void tv_submit(){
        // Reads the radios only at submit time, so tapping the sound labels just toggles the
        // radios until then.
        if(rb_Sound_on.isChecked()){
            sound = 1;
        }else if(rb_sound_off.isChecked()){
           sound = 0;
        }

        // The spinner position is both the stored day and the repeat switch. For example, the
        // third entry stores day 2 with repeat "week", while the eighth entry (position 7) stores
        // repeat "day".
        day = spinnerDay.getSelectedItemPosition();
        if(validate()){
            Obj_reminder objReminder = new Obj_reminder();
            objReminder.setTitle(et_title.getText().toString());
            objReminder.setContent(et_description.getText().toString());
            if(day == 7){
                objReminder.setRepeat("day");
            }else {
                objReminder.setRepeat("week");
            }

            objReminder.setTime(tv_time_reminder.getText().toString());
            objReminder.setDay(day);
            objReminder.setId_user(sharedPreference.get_uuid());
            objReminder.setSound(sound);
            objReminder.setId_train(train_uuid);
            objReminder.setName_train(train_name);
            // New and edited reminders alike are saved with status 0 and day_push 0.
            objReminder.setStatus(0);
            objReminder.setDay_push(0);

            // The database is opened just for this one insert or update and closed before the
            // service is started.
            dbAdapter.open();
            if(title ==null) {
                dbAdapter.INSERT_Reminder(objReminder);
                Toast.makeText(contInst, "اعلان شما ثبت شد.", Toast.LENGTH_SHORT).show();
            }else {
                // Updates the row identified by the id extra, which defaults to 0 when the intent
                // did not carry one.
                dbAdapter.UPDATE_Reminder(objReminder,id_reminder);
                Toast.makeText(contInst, "اعلان شما ویرایش شد.", Toast.LENGTH_SHORT).show();
            }
            dbAdapter.close();
            // The service is started once per successful save, after the write has finished, and
            // the screen then closes.
            startService(new Intent(contInst, ServiceCheckDbForPush_custom.class));
            finish();
        }
    }

}
