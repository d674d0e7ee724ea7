/*
 * Shows the offline files of one course and one numeric file type for the current user in a
 * vertical RecyclerView. The host passes the uuid, the type and the activity through
 * getId_type_course before the view exists, and the uuid and type are kept across recreation in
 * the saved bundle. The rows from the database pass through
 * Act_Offline_File.checkAndRemoveNotExistFileInStorage before they reach the adapter, and an empty
 * result shows the text no-item message. Each time the fragment resumes, and once more on destroy,
 * it deletes a single fixed-name file obtained from the file provider.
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

public class Frg_File_Pdf_Offline extends Fragment {
    private Adapter_Offline_Files adapter;
    private View view;
    private LinearLayoutManager mLayoutManager;
    public Activity parentActivity;
    private FragmentActivity contInst;
    public String courseUuid;
    public int fileType;
    private DbAdapter dbInst;
    private ClsSharedPreference sharedPreference;

    private List<Obj_File> list_info_offline;

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvNoitem)
    TextView tvNoitem;

    /**
     * Needs to be called before the view is created, because initList uses these fields at once.
     */
    public void getId_type_course(String uuid,int fileType, Activity activity) {
        this.courseUuid = uuid;
        this.fileType=fileType;
        parentActivity = activity;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_recycler, container, false);
        ButterKnife.bind(this, view);
        contInst = getActivity();
        // The bundle is read only when the uuid field is null. A getInt on a missing key yields 0,
        // so an absent type becomes 0.
        if (courseUuid == null && savedInstanceState != null) {
            courseUuid = savedInstanceState.getString("courseUuid");
            fileType = savedInstanceState.getInt("fileType");
        }
        // With no activity given, the host activity is handed to the adapter instead.
        if (parentActivity == null)
            parentActivity = contInst;
        sharedPreference = new ClsSharedPreference(contInst);
        dbInst = new DbAdapter(contInst);
        list_info_offline = new ArrayList<>();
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
        // Rows are selected by the course uuid, the type and the stored user uuid, with the
        // database open only around the call.
        dbInst.open();
        list_info_offline = dbInst.SELECT_LISTFile_Type(courseUuid,fileType, sharedPreference.get_uuid());
        dbInst.close();

        // The list that is displayed is the value returned here.
        list_info_offline=Act_Offline_File.checkAndRemoveNotExistFileInStorage(contInst,list_info_offline);

        tvNoitem.setText("فایل متنی یافت نشد");
        // The message shows only when no row is left after the filter.
        if (list_info_offline.size() == 0)
            tvNoitem.setVisibility(View.VISIBLE);
        else
            tvNoitem.setVisibility(View.GONE);
        adapter.setData(list_info_offline);
        rvList.setAdapter(adapter);
    }

    private void delete(){
        // The file is found by a fixed name and type code. The delete only happens when the
        // provider returns a non-null file that exists on disk.
        File file_pdf = Global.getProviderFindFile(contInst).getFileByType("namePdfFile.pdf", 3);
        if (file_pdf != null && file_pdf.exists()) {
            file_pdf.delete();
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes after the framework's destroy work.
        delete();
    }



    @Override
    public void onResume() {
        // Runs before super.onResume, so the file is cleared every time the fragment returns to
        // view.
        delete();
        super.onResume();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("courseUuid", courseUuid);
        // These keys pair with the reads in onCreateView.
        outState.putInt("fileType", fileType);
    }
}
