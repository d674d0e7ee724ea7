/*
 * Shows, in a vertical list, the stored file records of one type for one course and the current
 * user. The records are read from the local database and then passed through
 * Act_Offline_File.checkAndRemoveNotExistFileInStorage. The host passes in the type, course id and
 * activity through getId_type_course. onCreateView binds the views, falls back to saved state and
 * the host activity for anything not passed in, builds the preference and database helpers, and
 * then runs initList. onSaveInstanceState writes the two keys that onCreateView reads back.
 */
package garvidor.companyapp.training.Base_Partion.Offline.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_File;
import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Adapter_Offline_Files;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Frg_File_Voice_Offline extends Fragment {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvNoitem)
    TextView tvNoitem;
    private View view;
    public String idType;
    public int courseId;
    public Activity activity;
    private FragmentActivity contInst;
    private DbAdapter dbInst;
    private LinearLayoutManager mLayoutManager;
    private Adapter_Offline_Files adapter;
    private List<Obj_File> list_info_offline;
    private ClsSharedPreference sharedPreference;

    public Frg_File_Voice_Offline() {
    }

    /**
     * Only stores the values. Nothing is loaded until initList runs from onCreateView, so a later
     * call changes nothing on screen unless initList runs again.
     */
    public void getId_type_course(String idType, int courseId, Activity activity) {
        this.idType = idType;
        this.courseId = courseId;
        this.activity = activity;
    }

    /**
     * Builds a new adapter and layout manager on each call, so running it again replaces the shown
     * list rather than adding to it.
     */
    public void initList() {
        adapter = new Adapter_Offline_Files(contInst, activity);
        list_info_offline = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(mLayoutManager);
        dbInst.open();
        // The query filters by type, course id and the uuid kept in shared preferences. The
        // database is opened only for this read and closed right after it.
        list_info_offline = dbInst.SELECT_LISTFile_Type(idType, courseId, sharedPreference.get_uuid());
        dbInst.close();
        list_info_offline = Act_Offline_File.checkAndRemoveNotExistFileInStorage(contInst, list_info_offline);
        tvNoitem.setText("فایل صوتی یافت نشد");
        // The empty-state text shows only when nothing is left after the storage check, not merely
        // when the raw query is empty.
        if (list_info_offline.size() == 0)
            tvNoitem.setVisibility(View.VISIBLE);
        else
            tvNoitem.setVisibility(View.GONE);

        adapter.setData(list_info_offline);
        rvList.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_recycler, container, false);
        ButterKnife.bind(this, view);
        contInst = getActivity();
        // Saved values are used only when idType was not passed in, so values from
        // getId_type_course take priority. courseId is restored only together with idType.
        if (idType == null && savedInstanceState != null) {
            idType = savedInstanceState.getString("idType");
            courseId = savedInstanceState.getInt("courseId");
        }
        // Falls back to the host activity, so the adapter gets an activity even when
        // getId_type_course was never called.
        if (activity == null)
            activity = contInst;
        sharedPreference = new ClsSharedPreference(contInst);
        dbInst = new DbAdapter(contInst);
        list_info_offline = new ArrayList<>();
        initList();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys must match the ones read back in onCreateView.
        super.onSaveInstanceState(outState);
        outState.putString("idType", idType);
        outState.putInt("courseId", courseId);
    }
}
