/*
 * Lists every offline file row of one course for the current user in a vertical RecyclerView. The
 * host passes the course uuid and the activity through getId_type_course before the view is built.
 * The uuid is saved in the instance state so that a recreated fragment can restore it. The rows
 * read from the database go through Act_Offline_File.checkAndRemoveNotExistFileInStorage, and the
 * result feeds the adapter or, when empty, shows a no-item message. On resume and on destroy the
 * fragment deletes one fixed-name file found through the file provider.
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_File;
import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Adapter_Offline_Files;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Frg_File_All_Offline extends Fragment {
    private Adapter_Offline_Files adapter;
    private ClsSharedPreference sharedPreference;

    private View view;


    private LinearLayoutManager mLayoutManager;
    public Activity parentActivity;
    private FragmentActivity contInst;
    public String courseUuid;
    private DbAdapter dbInst;

    private List<Obj_File> list_info_offline;

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvNoitem)
    TextView tvNoitem;

    /**
     * Must be called before the fragment creates its view, because initList reads courseUuid
     * during onCreateView.
     */
    public void getId_type_course(String uuid, Activity activity){
        this.courseUuid= uuid;
        parentActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.layout_recycler, container, false);
        ButterKnife.bind(this,view);
        contInst=getActivity();
        // After recreation the fields set by getId_type_course are gone, so the uuid comes back
        // from the saved bundle. A value still set on the field wins over the bundle.
        if (courseUuid == null && savedInstanceState != null)
            courseUuid = savedInstanceState.getString("courseUuid");
        // Without an activity from the host, the fragment falls back to its own host activity, so
        // the adapter always gets one.
        if (parentActivity == null)
            parentActivity = contInst;
        sharedPreference =new ClsSharedPreference(contInst);
        dbInst=new DbAdapter(contInst);
        list_info_offline=new ArrayList<>();
        initList();
        return view;
    }




    public void initList() {
        adapter = new Adapter_Offline_Files(contInst, parentActivity);
        list_info_offline = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(mLayoutManager);
        // Opened just for this query; the query is keyed by the course uuid and the stored user
        // uuid.
        dbInst.open();
        list_info_offline = dbInst.SELECT_LISTFile(courseUuid, sharedPreference.get_uuid());
        dbInst.close();

        // The list shown is the one returned by the helper, not the raw query result.
        list_info_offline=Act_Offline_File.checkAndRemoveNotExistFileInStorage(contInst,list_info_offline);

        tvNoitem.setText("فایلی یافت نشد");
        // An empty result shows the message and hides nothing else; otherwise the message is
        // removed from layout with GONE.
        if (list_info_offline.size() == 0)
            tvNoitem.setVisibility(View.VISIBLE);
        else
            tvNoitem.setVisibility(View.GONE);
        adapter.setData(list_info_offline);
        rvList.setAdapter(adapter);
    }

    private void delete(){
        // Looks the file up by a fixed name and type code and deletes it only when the provider
        // returns a file that exists. A null return is skipped.
        File file_pdf = Global.getProviderFindFile(contInst).getFileByType("namePdfFile.pdf", 3);
        if (file_pdf != null && file_pdf.exists()) {
            file_pdf.delete();
        }

    }

    @Override
    public void onResume() {
        // The delete happens before super.onResume, so the file is gone each time the fragment
        // comes back to the front.
        delete();
        super.onResume();

    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key "courseUuid" must match the one read in onCreateView.
        outState.putString("courseUuid", courseUuid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The same delete runs again when the fragment is destroyed.
        delete();
    }


}
