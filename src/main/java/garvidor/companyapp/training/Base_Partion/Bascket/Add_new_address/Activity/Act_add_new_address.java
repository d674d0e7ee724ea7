/*
 * Collects a delivery address through a province spinner, a city spinner filled per province, and
 * two text fields, then sends it through AddAddressPresenter. onCreate reads the edit extras into
 * the fields, provinceId and cityId, and asks for provinces. GetProvinces fills its spinner and,
 * when a province is chosen, requests cities, which GetCities fills. Both spinners put a hint row
 * with id -1 at position 0. The chosen ids live in provinceId (0 when none) and cityId (-1 when
 * none), and tv_submit checks both before sending. Province and city loads share one retry button.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Adapter.Adapter_Cities;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Adapter.Adapter_Provinces;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Obj_Provinces;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Adds a delivery address, or edits one when the "type" extra is "edit" (then the extras
 * "communication_uuid", "address", "postal_code", "provinceId" and "city_id" fill the form).
 */
public class Act_add_new_address extends AppCompatActivity implements AddAddressView, UnauthorizedView {
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_postcode)
    EditText et_postcode;
    @BindView(R.id.sp_state)
    Spinner sp_state;
    @BindView(R.id.sp_city)
    Spinner sp_city;
    @BindView(R.id.pb_provinces_supply_tools_seller)
    AVLoadingIndicatorView pb_provinces;
    @BindView(R.id.pb_city)
    AVLoadingIndicatorView pb_city;
    @BindView(R.id.tv_retryCity)
    TextView tv_retryCity;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.pb_submit)
    AVLoadingIndicatorView pb_submit;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Inject
    public RetrofitApiInterface retrofitApi;
    private AddAddressPresenter presenter;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    /**
     * Empty when adding. In edit mode it holds the uuid of the address being changed and is sent
     * with the request.
     */
    private String communication_uuid = "";
    /**
     * 0 here and -1 in cityId mean nothing is chosen. tv_submit rejects any value at or below 0.
     */
    private int provinceId = 0;
    private int cityId = -1;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // Views are bound before injection here, and the presenter is built only after both.
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_new_address(this);
        presenter = new AddAddressPresenter(retrofitApi, this, this);
        Intent intent = getIntent();
        // Comparing from the literal side makes a missing type extra fall through to add mode
        // instead of throwing.
        if ("edit".equals(intent.getStringExtra("type"))) {
            tv_title.setText("ویرایش آدرس");
            communication_uuid = intent.getStringExtra("communication_uuid");
            et_address.setText(intent.getStringExtra("address"));
            et_postcode.setText(intent.getStringExtra("postal_code"));
            // The defaults of 0 and -1, used when an extra is absent, keep the add-mode meaning of
            // nothing chosen.
            provinceId = intent.getIntExtra("provinceId", 0);
            cityId = intent.getIntExtra("city_id", -1);
        } else {
            tv_title.setText("افزودن آدرس جدید");
        }
        if (Global.NetworkConnection(contInst)) {
            presenter.getProvinces();
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void GetProvinces(Ser_Provinces_City response) {
        List<Obj_Provinces> provinces = new ArrayList<>();
        // The hint row sits at position 0 with id -1, so position 0 in the listener below means no
        // province.
        Obj_Provinces hint = new Obj_Provinces();
        hint.setId(-1);
        hint.setName("انتخاب استان");
        provinces.add(hint);
        // Server rows follow the hint, so each list position is one past the row's place in the
        // reply.
        provinces.addAll(response.getList_data());
        sp_state.setAdapter(new Adapter_Provinces(contInst, R.layout.spinner_cities_provinces, provinces));
        // Preselects the row whose id equals provinceId. In add mode provinceId is 0, not the
        // hint's -1, so the selection stays at position 0 unless a row carries id 0.
        for (int i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).getId() == provinceId) {
                sp_state.setSelection(i);
            }
        }
        // The listener is attached after setSelection, so the preset selection is handled through
        // it like a user choice whenever the spinner reports it.
        sp_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    int selected = provinces.get(position).getId();
                    // Another province invalidates the city chosen before.
                    if (selected != provinceId) {
                        cityId = -1;
                    }
                    // Choosing the same province again keeps cityId, so in edit mode the preset
                    // city is preselected once its cities arrive.
                    provinceId = selected;
                    presenter.getCities(provinceId);
                } else {
                    // Choosing the hint resets both ids and empties the city spinner locally, by
                    // passing an empty reply to GetCities without any request.
                    provinceId = 0;
                    cityId = -1;
                    Ser_Provinces_City empty = new Ser_Provinces_City();
                    empty.setList_data(new ArrayList<>());
                    GetCities(empty);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void GetCities(Ser_Provinces_City response) {
        List<Obj_Provinces> cities = new ArrayList<>();
        // Same hint pattern as for provinces: position 0 means no city.
        Obj_Provinces hint = new Obj_Provinces();
        hint.setId(-1);
        hint.setName("انتخاب شهر");
        cities.add(hint);
        cities.addAll(response.getList_data());
        sp_city.setAdapter(new Adapter_Cities(contInst, R.layout.spinner_cities_provinces, cities));
        // In add mode, or after a province change, cityId is -1 and matches the hint, so position
        // 0 is selected.
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getId() == cityId) {
                sp_city.setSelection(i);
            }
        }
        sp_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The hint maps back to -1, so tv_submit rejects it.
                cityId = position > 0 ? cities.get(position).getId() : -1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick(R.id.tv_retryCity)
    public void tv_retryCity() {
        // One retry serves both loads. With a province chosen it reloads that province's cities;
        // otherwise it reloads the provinces.
        if (provinceId > 0) {
            presenter.getCities(provinceId);
        } else {
            presenter.getProvinces();
        }
    }

    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        String address = et_address.getText().toString().trim();
        String postalCode = et_postcode.getText().toString().trim();
        // Checks run in order: province, city, address, postal code, then network. The first
        // failure shows its message and nothing is sent.
        if (provinceId <= 0) {
            Toast.makeText(contInst, "لطفا استان را انتخاب کنید", Toast.LENGTH_SHORT).show();
        } else if (cityId <= 0) {
            Toast.makeText(contInst, "لطفا شهر را انتخاب کنید", Toast.LENGTH_SHORT).show();
        } else if (address.length() == 0) {
            Toast.makeText(contInst, "لطفا آدرس را وارد کنید", Toast.LENGTH_SHORT).show();
        } else if (postalCode.length() == 0) {
            Toast.makeText(contInst, "لطفا کد پستی را وارد کنید", Toast.LENGTH_SHORT).show();
        } else if (Global.NetworkConnection(contInst)) {
            // Only cityId is sent; provinceId is used only to load the city list.
            // communication_uuid is empty in add mode.
            presenter.set_address(sharedPreference.get_api_token(), sharedPreference.get_uuid(), communication_uuid, address, postalCode, cityId);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void Response_address(Ser_Status_Change response) {
        // On success the screen closes. A refusal shows the server's message and keeps the form
        // for another try.
        if (response.isStatus()) {
            Toast.makeText(contInst, "آدرس ثبت شد", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(contInst, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.iv_back)
    public void iv_back() {
        finish();
    }

    @Override
    public void showWaitProvinces() {
        pb_provinces.setVisibility(View.VISIBLE);
        // Starting either load hides the shared retry button, and a failure of either load shows
        // it again.
        tv_retryCity.setVisibility(View.GONE);
    }

    @Override
    public void removeWaitProvinces() {
        pb_provinces.setVisibility(View.GONE);
    }

    @Override
    public void onFailureProvinces(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        tv_retryCity.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWaitCities() {
        pb_city.setVisibility(View.VISIBLE);
        tv_retryCity.setVisibility(View.GONE);
    }

    @Override
    public void removeWaitCities() {
        // The city indicator is hidden with INVISIBLE, which keeps its space, while the province
        // indicator uses GONE.
        pb_city.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailureCities(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        tv_retryCity.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {
        // The submit button is hidden but keeps its space, and an invisible view takes no clicks,
        // so the form cannot be sent twice while a request is pending.
        tv_submit.setVisibility(View.INVISIBLE);
        pb_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        tv_submit.setVisibility(View.VISIBLE);
        pb_submit.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Status_Change response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // Logout is reported to the server, but the session is cleared and Splash started at once.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK together with CLEAR_TASK removes the whole task, so back cannot return to this
        // form.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        // Every logout outcome leads to the same reset through goSplash.
        goSplash();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        goSplash();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        goSplash();
    }

    private void goSplash() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    protected void onDestroy() {
        // A new presenter is built in every onCreate, so each one is released on its own
        // activity's destroy.
        presenter.onDestroy();
        super.onDestroy();
    }
}
