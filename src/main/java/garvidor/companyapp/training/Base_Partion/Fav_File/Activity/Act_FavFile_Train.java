/*
 * Shows every favourite file kept in the local database for the current user, through
 * Adapter_FavFile_Train. onCreate sends a user who is not logged in to Act_Login. initi builds the
 * adapter and a vertical layout manager and loads the list once. onResume loads it again with
 * SELECT_LIst_FavFile_Train, sets the empty-state text and toggles it by row count. It then
 * re-attaches the adapter so that returning to the screen shows current rows.
 */
package garvidor.companyapp.training.Base_Partion.Fav_File.Activity;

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

import garvidor.companyapp.training.Base_Partion.Fav_File.Adapter.Adapter_FavFile_Train;
import garvidor.companyapp.training.Base_Partion.Fav_File.Model.Obj_FavFile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Act_FavFile_Train extends AppCompatActivity {
    private LinearLayoutManager mLayoutManager;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbAdapter;
    private List<Obj_FavFile> listinfo;
    private Adapter_FavFile_Train adapter;

    @BindView(R.id.tvNoitem)
    TextView tvNoitem;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);

        contInst = this;
        sharedPreference = new ClsSharedPreference(this);

        dbAdapter = new DbAdapter(contInst);
        if (!sharedPreference.isLoggedIn()) {
            // finish() does not leave onCreate, so the title and initi still run; Android then
            // destroys the activity without calling onStart or onResume.
            startActivity(new Intent(contInst, Act_Login.class));
            finish();
        }
        tv_title.setText(R.string.list_fav_file);
        initi();

    }

    @Override
    public final void onResume() {
        super.onResume();
        dbAdapter.open();
        // Needs listinfo to be non-null, which initi in onCreate always provides before the first
        // resume.
        listinfo.clear();
        listinfo = dbAdapter.SELECT_LIst_FavFile_Train(sharedPreference.get_uuid());
        dbAdapter.close();
        // Replaces the layout's empty-state text with a fixed string on every resume, before its
        // visibility is chosen.
        tvNoitem.setText("فایلی یافت نشد");

        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }

        adapter.setData(listinfo);
        // Re-attaching the adapter makes the RecyclerView bind every row from the fresh list.
        rvList.setAdapter(adapter);
    }

    public void initi() {
        listinfo = new ArrayList<>();
        adapter = new Adapter_FavFile_Train(contInst);
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        // Fixed size tells RecyclerView that item changes never change its own size, so it can
        // skip a full layout pass. Nested scrolling is on here, unlike in the course list.
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);
        dbAdapter.open();
        listinfo = dbAdapter.SELECT_LIst_FavFile_Train(sharedPreference.get_uuid());
        dbAdapter.close();
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }

        adapter.setData(listinfo);
        rvList.setAdapter(adapter);
    }

}
