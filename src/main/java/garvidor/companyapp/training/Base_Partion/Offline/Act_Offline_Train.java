/*
 * onCreate checks the login, then prepares the title, empty-state text, adapter and vertical
 * layout manager without loading any data. onResume opens the database, reads the trainings for
 * the stored user id and pushes them into the adapter. The database handle created in onCreate
 * also serves as the sign that setup completed.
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
import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Adapter_Offline_Train;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

/**
 * First level of the offline library: the trainings that have downloaded files of the current user,
 * read from the database. Splash opens it (extra "type" = "train") when there is no network; the
 * MY_DOWNLOAD tile opens it too. A training opens Act_Offline_Course.
 */
public class Act_Offline_Train extends AppCompatActivity {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvNoitem)
    TextView tvNoitem;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbInst;

    /**
     * Replaced on each resume; the empty list set in onCreate is only a placeholder until then.
     */
    private List<Obj_Data> list_Info;
    private Adapter_Offline_Train adapter;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.iv_back)
    public void onClickBack(View v) {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        contInst = this;

        sharedPreference = new ClsSharedPreference(contInst);
        // Leaving early here keeps dbInst null, which onResume checks.
        if (!sharedPreference.isLoggedIn()) {
            startActivity(new Intent(contInst, Act_Login.class));
            finish();
            return;
        }
        dbInst = new DbAdapter(contInst);
        tv_title.setText("دانلود های من");
        tvNoitem.setText("آموزشی دانلود نشده است");

        // The adapter receives the screen size from Global at construction; its data arrives later
        // through setData.
        adapter = new Adapter_Offline_Train(contInst, Global.getSizeScreen(contInst));
        list_Info = new ArrayList<>();
        rvList.setHasFixedSize(false);
        // With fixed size off, the list measures itself from its content whenever the data
        // changes.
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Null means onCreate left for the login screen, so there is no adapter or list setup to
        // use.
        if (dbInst == null) {
            return;
        }
        // Reloaded on every resume, so trainings whose files were deleted meanwhile disappear.
        dbInst.open();
        // Open, query and close stay together so that the handle is not left open between resumes.
        // Rows are filtered by the logged-in user's id.
        list_Info = dbInst.SELECT_LISTTrain(sharedPreference.get_uuid());
        dbInst.close();
        tvNoitem.setVisibility(list_Info.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.setData(list_Info);
        // Setting the adapter again after setData makes the list drop and rebuild its rows.
        rvList.setAdapter(adapter);
    }
}
