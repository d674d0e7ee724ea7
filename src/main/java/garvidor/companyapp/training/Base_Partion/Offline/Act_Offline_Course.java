/*
 * Lists the courses of one training stored in the local database for the signed-in user, under a
 * title taken from the training name passed in the intent. initi builds the adapter and layout
 * manager and does a first load during onCreate. onResume reloads the list from DbAdapter each
 * time the screen returns to the foreground, toggles the empty message and reattaches the adapter.
 * A user who is not logged in is sent to Act_Login and this screen is finished.
 */
package garvidor.companyapp.training.Base_Partion.Offline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Adapter_Offline_Course;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Act_Offline_Course extends AppCompatActivity {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvNoitem)
    TextView tvNoitem;
    @BindView(R.id.tv_title)
    TextView tv_title;


    private Context contInst;
    private ClsSharedPreference sharedPreference;
    /**
     * Both values come from the intent extras "uuid_training" and "train_name"; uuid_training
     * filters the database query.
     */
    private String uuid_training, train_name;
    private DbAdapter dbInst;

    /**
     * Replaced by each query result rather than filled in place.
     */
    private List<Obj_Data> list_Info;
    private Adapter_Offline_Course adapter;
    private LinearLayoutManager mLayoutManager;


    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so view inflation in this activity passes through
        // its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.iv_back)
    public void onClickBack(View v) {
        finish();
        // Called after finish so the screen closes with the scale animations.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        contInst = this;

        uuid_training = getIntent().getStringExtra("uuid_training");
        train_name = getIntent().getStringExtra("train_name");

        sharedPreference = new ClsSharedPreference(contInst);
        if (!sharedPreference.isLoggedIn()) {
            startActivity(new Intent(contInst, Act_Login.class));
            // finish only marks the activity to close; onCreate keeps running the lines below it.
            finish();
        }
        dbInst = new DbAdapter(contInst);
        // Prefixing an empty string turns a missing extra into the text "null" instead of passing
        // null to setText.
        tv_title.setText("" + train_name);
        tvNoitem.setText("فصلی یافت نشد");
        initi();

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Relies on initi having created list_Info; onCreate always runs before the first
        // onResume, so the list is non-null here.
        list_Info.clear();
        // The database is opened just for the query and closed right after it.
        dbInst.open();
        list_Info = dbInst.SELECT_LISTCourse(uuid_training, sharedPreference.get_uuid());
        dbInst.close();
        if (list_Info.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
        } else {
            tvNoitem.setVisibility(View.GONE);

        }
        adapter.setData(list_Info);
        rvList.setAdapter(adapter);
    }

    public void initi() {

        adapter = new Adapter_Offline_Course(contInst);
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        list_Info = new ArrayList<>();

        rvList.setHasFixedSize(false);
        // With nested scrolling off, the list does not take part in nested scrolling with its
        // parent views.
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(mLayoutManager);

        dbInst.open();
        list_Info = dbInst.SELECT_LISTCourse(uuid_training, sharedPreference.get_uuid());
        dbInst.close();
        if (list_Info.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
        } else {
            tvNoitem.setVisibility(View.GONE);

        }
        adapter.setData(list_Info);
        rvList.setAdapter(adapter);

    }

}
