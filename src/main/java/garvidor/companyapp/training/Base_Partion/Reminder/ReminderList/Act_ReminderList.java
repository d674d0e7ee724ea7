/*
 * Shows the reminders stored locally for one training, read from the database by the training uuid
 * passed in the launching intent. onCreate binds views and reads the uuid and name extras.
 * onResume rebuilds the list each time the screen returns, so additions or edits made on the add
 * screen appear on return. The add button forwards the same two extras to the add screen with type
 * add. The static empty-state label is shared with the adapter, which shows it after the last row
 * is deleted.
 */
package garvidor.companyapp.training.Base_Partion.Reminder.ReminderList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Reminder.Add_Reminder.Act_AddReminder;
import garvidor.companyapp.training.Base_Partion.Reminder.ReminderList.Adapter.Adapter_Reminder_list;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Offline_Reminder.model.Obj_reminder;
import garvidor.companyapp.training.R;

public class Act_ReminderList extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Static, and found with findViewById rather than ButterKnife, so the adapter can reach it as
     * Act_ReminderList.tv_noItem; it holds the label of the most recently created instance.
     */
    public static TextView tv_noItem;

    @BindView(R.id.cl_add_conversation)
    ConstraintLayout cl_add_conversation;

    @BindView(R.id.tv_add_conversation)
    CustomTextView tv_add_conversation;

    private DbAdapter dbAdapter;
    private LinearLayoutManager layoutManager;

    // list related
    private List<Obj_reminder> listinfo;
    private Adapter_Reminder_list adapter_reminder_list;

    private Context contInst;
    private ClsSharedPreference sharedPreference;

    /**
     * Both values come from the launching intent and are passed unchanged to the add screen;
     * train_uuid also selects which reminders are loaded.
     */
    private String train_uuid;
    private String train_name;

    // bind base context to use view pump
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity, so
        // it has to happen before any layout is inflated.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Binding has to follow setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);


        tv_noItem = findViewById(R.id.tvNoitem);
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);
        dbAdapter = new DbAdapter(contInst);
        train_uuid=getIntent().getStringExtra("tarin_uuid");
        train_name=getIntent().getStringExtra("train_name");


        tv_title.setText("یادآوری");
        cl_add_conversation.setVisibility(View.VISIBLE);
        tv_add_conversation.setText("افزودن یادآوری");
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rebuilding here rather than in onCreate reloads the rows after returning from the add or
        // edit screen.
        createAdapter();
    }
    @OnClick(R.id.tv_add_conversation)
    public void cl_add_conversation() {
        // The add screen opens only when Settings.canDrawOverlays returns false; when it returns
        // true, a toast is shown instead.
        if (!Settings.canDrawOverlays(Act_ReminderList.this)){
            Intent intent=new Intent(Act_ReminderList.this, Act_AddReminder.class);
            intent.putExtra("tarin_uuid", train_uuid);
            intent.putExtra("train_name", train_name);
            intent.putExtra("type", "add");
            startActivity(intent);
        }else {
            Toast.makeText(contInst, "ابتدا دسترسی را تایید کنید", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Opens the database, copies every reminder for train_uuid into a new list and closes the
     * database before touching the views. An empty result shows the empty label; otherwise the
     * label is hidden. A new adapter and layout manager are attached on each call, so no row state
     * carries over from a previous resume.
     */
    public void createAdapter(){

        listinfo=new ArrayList<>();
        dbAdapter.open();

        listinfo.addAll(dbAdapter.SELECT_Reminder_By_TrainUuid(train_uuid));
        dbAdapter.close();

        if (listinfo.size() == 0) {
            tv_noItem.setVisibility(View.VISIBLE);
            tv_noItem.setText("یادآوری یافت نشد");

        } else {
            tv_noItem.setVisibility(View.GONE);
        }

        adapter_reminder_list = new Adapter_Reminder_list(contInst);

        layoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        rvList.setNestedScrollingEnabled(true);

        adapter_reminder_list.setData(listinfo);
        rvList.setAdapter(adapter_reminder_list);


    }
}
