/*
 * Lists the favourite files kept in the local database for the current user and one course, given
 * by the id_course extra, through Adapter_FavFile. onCreate binds views and prepares the adapter
 * and layout manager with Creat_Adapter. Rows are loaded only in onResume, which runs
 * SELECT_LIst_FavFile_File on a fresh DbAdapter, then attaches the adapter and shows the
 * empty-state text when no rows come back.
 */
package garvidor.companyapp.training.Base_Partion.Fav_File.Activity;

import android.content.Context;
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

import garvidor.companyapp.training.Base_Partion.Fav_File.Adapter.Adapter_FavFile;
import garvidor.companyapp.training.Base_Partion.Fav_File.Model.Obj_FavFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Act_FavFile_File extends AppCompatActivity {
    private LinearLayoutManager mLayoutManager;
    private Context contInst;
    private DbAdapter dbAdapter;
    private List<Obj_FavFile> listinfo;
    private Adapter_FavFile adapter;

    @BindView(R.id.tvNoitem)
    public static TextView tvNoitem;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private ClsSharedPreference sharedPreference;

    private String id_course;


    @OnClick(R.id.iv_back)
    public void ivBack() {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }


    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * The adapter is attached only in onResume.
     */
    private void Creat_Adapter() {


        adapter = new Adapter_FavFile(contInst);
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);

        contInst = this;
        sharedPreference = new ClsSharedPreference(this);

        // Null when the extra is absent; it reaches the query unchanged.
        id_course = getIntent().getStringExtra("id_course");
        tv_title.setText(R.string.list_fav_file);
        Creat_Adapter();
    }

    @Override
    public final void onResume() {
        super.onResume();

        dbAdapter = new DbAdapter(contInst);
        // Opening and closing around the one query leaves no connection open while the screen is
        // paused.
        dbAdapter.open();
        listinfo = new ArrayList<>();
        listinfo = dbAdapter.SELECT_LIst_FavFile_File(sharedPreference.get_uuid(), id_course);
        dbAdapter.close();
        // With no rows the adapter is given the empty list, so no old rows stay on screen.
        if (listinfo.size() > 0) {

            tvNoitem.setVisibility(View.GONE);
            adapter.setData(listinfo);
            // setAdapter here is the first attachment, which lets the RecyclerView bind the rows
            // from the list set just before.
            rvList.setAdapter(adapter);
        } else {
            adapter.setData(listinfo);
            rvList.setAdapter(adapter);
            tvNoitem.setVisibility(View.VISIBLE);
        }

    }
}
