/*
 * Lists the favourite files kept in the local database for the current user and one training,
 * whose id comes from the id_train extra. initi sets up the RecyclerView and loads the rows once
 * in onCreate. onResume queries again so that returning to the screen shows the current rows. Each
 * load opens DbAdapter, runs SELECT_LIst_FavFile_Course with the user uuid, closes the adapter,
 * toggles the empty-state text and hands the list to Adapter_FavFile_Course.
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

import garvidor.companyapp.training.Base_Partion.Fav_File.Adapter.Adapter_FavFile_Course;
import garvidor.companyapp.training.Base_Partion.Fav_File.Model.Obj_FavFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Act_FavFile_Course extends AppCompatActivity {
    private LinearLayoutManager mLayoutManager;
    private Context context;
    private DbAdapter dbAdapter;
    private List<Obj_FavFile> listinfo;
    private Adapter_FavFile_Course adapter;

    @BindView(R.id.tvNoitem)
    TextView tvNotItem;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private ClsSharedPreference sharedPreference;

    private String id_train;

    @OnClick(R.id.iv_back)
    public void ivBack() {
        finish();
        // Called right after finish so the scale animation is used for this close.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping with ViewPump lets its interceptors act on views inflated in this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);

        context = this;
        sharedPreference = new ClsSharedPreference(this);
        dbAdapter = new DbAdapter(context);
        // Null if the extra is absent; it is passed to the query unchanged.
        id_train = getIntent().getStringExtra("id_train");
        tv_title.setText(R.string.list_fav_course);
        initi();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Works only because onCreate always runs initi first, which makes listinfo non-null; on
        // first start the list is therefore queried twice.
        listinfo.clear();
        // open and close bracket the single query, so no connection stays open while the activity
        // is paused.
        dbAdapter.open();
        listinfo = dbAdapter.SELECT_LIst_FavFile_Course(sharedPreference.get_uuid(), id_train);
        dbAdapter.close();
        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }
        adapter.setData(listinfo);
        // Re-attaching the adapter makes the RecyclerView rebind every row from the new list.
        rvList.setAdapter(adapter);
    }

    public void initi() {
        adapter = new Adapter_FavFile_Course(context);
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        rvList.setHasFixedSize(false);
        // With nested scrolling off, this list does not pass scroll deltas to a nested-scrolling
        // parent.
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(mLayoutManager);
        dbAdapter.open();
        listinfo = dbAdapter.SELECT_LIst_FavFile_Course(sharedPreference.get_uuid(), id_train);
        dbAdapter.close();
        if (listinfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }
        adapter.setData(listinfo);
        rvList.setAdapter(adapter);
    }

}
