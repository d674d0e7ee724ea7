package garvidor.companyapp.training.Base_Partion.Free_File;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File_Free;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Free_Files;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

/**
 * All free files (tile FREE_FILE_LIST), two to a row and paged as the list scrolls. A row plays the
 * file (video, voice) or queues a pdf for download; Adapter_Free_Files asks for a login first.
 */
public class Act_FreeFileList extends AppCompatActivity implements FreeFileView {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvNoitem)
    TextView tvNoitem;
    @BindView(R.id.tv_title)
    TextView tv_title;

    public RetrofitApiInterface retrofitApiInterface;
    private FreeFilePresenter presenter;
    private Context contInst;
    private Adapter_Free_Files adapter;
    private final List<Obj_File_Free> listinfo = new ArrayList<>();
    private Dialog_Custom Dialog_CustomeInst;
    private int current_paging = 1;
    private boolean mHaveMoreDataToLoad = false;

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
        ((Global) getApplication()).getGitHubComponent().inject_free_file(this);
        presenter = new FreeFilePresenter(retrofitApiInterface, this);
        tv_title.setText("فایل های رایگان");
        tvNoitem.setText("فایلی یافت نشد");

        adapter = new Adapter_Free_Files(contInst, Configuration.ORIENTATION_PORTRAIT);
        adapter.setData(listinfo);
        GridLayoutManager layoutManager = new GridLayoutManager(contInst, 2);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                if (mHaveMoreDataToLoad) {
                    mHaveMoreDataToLoad = false;
                    current_paging++;
                    presenter.Get_List(current_paging);
                }
            }
        });
        if (Global.NetworkConnection(contInst)) {
            presenter.Get_List(current_paging);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * A video cannot start while the audio player runs: offers to close the audio player first.
     */
    public void showdialog_stop() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, v -> {
            Dialog_CustomeInst.dismiss();
            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.stopservicep");
            startService(intent);
        }, v -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setMessag("برای پخش ویدیو ابتدا بایستی پخش کننده فایل صوتی بسته شود، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    @Override
    public void Response(Ser_Trainings_Free response) {
        if (response == null || response.getData() == null) {
            onServerFailure(response);
            return;
        }
        if (current_paging == 1) {
            listinfo.clear();
        }
        listinfo.addAll(response.getData());
        mHaveMoreDataToLoad = response.getMeta() != null && response.getData().size() == response.getMeta().getPerPage();
        adapter.notifyDataSetChanged();
        tvNoitem.setVisibility(listinfo.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showWait() {
        tvNoitem.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
    }

    @Override
    public void onFailure(String msg) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        if (current_paging > 1) {
            current_paging--;
            mHaveMoreDataToLoad = true;
        }
    }

    @Override
    public void onServerFailure(Ser_Trainings_Free response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }
}
