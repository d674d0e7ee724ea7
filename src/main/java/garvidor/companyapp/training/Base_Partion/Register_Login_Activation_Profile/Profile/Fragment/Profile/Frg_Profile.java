package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.lzyzsd.circleprogress.CircleProgress;
import com.google.android.material.snackbar.Snackbar;
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import ir.huri.jcal.JalaliCalendar;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import pl.aprilapps.easyphotopicker.EasyImage;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Adapter.Adapter_Cities;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Adapter.Adapter_Provinces;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Obj_Provinces;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Dialog.BottomSheet_Import_Loader;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.ObjKeyValue;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Delete_Image;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Info_Profile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomSpinnerManager;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.OnSpinnerItemSelectedListener;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Acts as the presenter's view, the unauthorized-session view, the Persian date picker's listener
 * and the listener for the spinners managed by CustomSpinnerManager.
 */
public class Frg_Profile extends BaseFragment implements ProfileView, UnauthorizedView, DatePickerDialog.OnDateSetListener, OnSpinnerItemSelectedListener {
    /**
     * Set by the dependency component in onCreateView before any presenter is built from it.
     */
    public RetrofitApiInterface apiInterface;
    /**
     * Date handed to the Persian DatePickerDialog, with a zero-based month as tvBirthday passes
     * it.
     */
    public int pickerYear;
    public int pickerMonth;
    public int pickerDay;
    @BindView(R.id.pb_provinces_supply_tools_seller)
    AVLoadingIndicatorView pb_provices;
    @BindView(R.id.pb_city)
    AVLoadingIndicatorView pb_city;
    @BindView(R.id.iv_delete_pic)
    ImageView iv_delete_pic;
    @BindView(R.id.iv_insert_pic)
    ImageView iv_insert_pic;
    @BindView(R.id.rl_main)
    LinearLayout cl_main;
    @BindView(R.id.sp_city)
    Spinner city_selector;
    @BindView(R.id.sp_state)
    Spinner state_selector;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtFamily)
    EditText edtFamily;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.edtNationalCode)
    EditText edtNationalCode;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.edtInstagram)
    EditText edtInstagram;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.tv_reagent_code)
    TextView tv_reagent_code;
    @BindView(R.id.tv_progress_percentage)
    TextView tv_progress_percentage;
    @BindView(R.id.spJobField)
    Spinner spJobField;
    @BindView(R.id.spJobPosition)
    Spinner spJobPosition;
    @BindView(R.id.spLevelOfEducation)
    Spinner spLevelOfEducation;
    @BindView(R.id.spFieldOfSutdy)
    Spinner spFieldOfSutdy;
    @BindView(R.id.tvSubmit)
    View tvSubmit;
    @BindView(R.id.AVLoading)
    View avLoading;

    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.pv_uploadImage)
    ProgressView pv_uploadImage;
    @BindView(R.id.tv_retryState)
    TextView tv_retryState;
    @BindView(R.id.tv_retryCity)
    TextView tv_retryCity;

    /**
     * Built in onCreateView, or lazily in UploadImage when that runs before the view exists.
     */
    private ProfilePresenter act_profilePresenter;
    private PersianCalendar persianCalendar;
    private ClsSharedPreference sharedPreference;
    /**
     * Spinner picks stored as key strings: filled from the server in GetProfile_show, then
     * replaced by onSpinnerItemSelected, where "" means the placeholder is chosen.
     */
    private String job_field;
    private String job_position;
    private String level_of_education;
    private String field_of_study;
    /**
     * Holds whichever confirmation dialog was shown last, so the confirm and dismiss handlers
     * close that one.
     */
    private Dialog_Custom Dialog_CustomeInst;
    @BindView(R.id.rl_upload)
    RelativeLayout rl_upload;
    @BindView(R.id.rlBgUpload)
    RelativeLayout rlBgUpload;
    @BindView(R.id.cp_progress)
    CircleProgress cp_progress;
    @BindView(R.id.iv_user)
    ImageView ivProfile;
    /**
     * True from showWait_upload until removeWait_upload, an upload failure or cancelUpload, and
     * getImageforUpload refuses to start while it is set.
     */
    private boolean uploadingFile = false;
    @BindView(R.id.rlRoot)
    View rlRoot;

    /**
     * Request codes matched in onRequestPermissionsResult to choose which toast to show.
     */
    private final int PERMISSION_WRITE_REQUEST_CODE = 1;
    private final int PERMISSION_READ_REQUEST_CODE = 2;
    private final int PERMISSION_CAMERA = 3;

    private Adapter_Provinces adapterProvinces;
    private Adapter_Cities adapterCities;
    /**
     * 1 when the profile has an avatar, from the server in GetProfile_show or from a successful
     * upload, 0 otherwise; cancelUpload reads it to decide what image to restore.
     */
    private int type = 0;
    /**
     * Persian date as "year/month/day" without zero padding, for example "1370/5/12"; the empty
     * string means no birth date is set, and tvBirthday then opens the picker on today.
     */
    private String birth_date = "";
    /**
     * Epoch-millisecond strings built in onDateSet to compare the picked date with today.
     */
    private String fullcheck_date;
    private String fullcheck_now;
    /**
     * -1 means no city chosen; this matches the id of the placeholder entry GetCities puts first
     * in the city list.
     */
    private int cityId = -1;
    private String reagentCode;
    /**
     * 0 means no province chosen; the province placeholder has id -1, so a value of 0 does not
     * select it in GetProvinces.
     */
    private int provinceId = 0;
    private FragmentActivity context;
    private String text_share;
    private boolean refreshPage = false;
    private boolean subscription_status = false;
    private String subscription_message = "";
    /**
     * Tags passed to CustomSpinnerManager.addSpinner; onSpinnerItemSelected compares the tag it
     * gets back against them to learn which spinner changed.
     */
    private int spinnerIdJobPosition = 11001;
    private int spinnerIdJobField = 11004;
    private int spinnerIdLevelOfEducation = 11002;
    private int spinnerIdFieldOfStudy = 11003;
    private Animation animationGoTop;
    private Animation animationGoBottom;
    /**
     * Last spinner-options response, saved in reponseInfoProfile.
     */
    private Ser_Info_Profile ser_info_profile;

    private View view;

    /**
     * Static, so every call to get_milady_date from any instance overwrites this one shared
     * object.
     */
    private static JalaliCalendar jalaliCalendar;

    /**
     * 0 and 1 are the two values tv_gender toggles between; it is sent with edit and saved to
     * preferences once the edit succeeds.
     */
    public int gender = 0;

    public Frg_Profile() {
    }

    /**
     * Stops the upload state and restores the image that applies. With type 0 (no avatar) the
     * stored photo is cleared and the placeholder drawable is loaded; otherwise the stored photo
     * path is reloaded, or the placeholder is shown when that path is null or empty.
     */
    private void cancelUpload() {

        uploadingFile = false;
        cp_progress.setVisibility(View.GONE);
        // Hands the running request back to the presenter through its onDestroy; the fields above
        // are reset first so the page is unlocked whatever the presenter does.
        act_profilePresenter.onDestroy();

        if (type == 0) {
            iv_delete_pic.setVisibility(View.GONE);
            sharedPreference.SetPhotoProfile(null);

            Glide.with(context.getApplicationContext()).load(R.drawable.ic_user_placeholder).diskCacheStrategy(DiskCacheStrategy.NONE).circleCrop().skipMemoryCache(true).dontAnimate().placeholder(R.drawable.ic_user_placeholder).into(ivProfile);


        } else {


            // Empty and null both count as no photo; the stored value is set to "" here, not null.
            if (sharedPreference.getPhotoProfile() == null || sharedPreference.getPhotoProfile().equals("")) {
                iv_delete_pic.setVisibility(View.GONE);
                sharedPreference.SetPhotoProfile("");
                ivProfile.setImageResource(R.drawable.ic_user_placeholder);
            } else {

                iv_delete_pic.setVisibility(View.VISIBLE);
                Glide.with(context.getApplicationContext()).load(sharedPreference.getPhotoProfile()).diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop().skipMemoryCache(true).dontAnimate().placeholder(R.drawable.ic_user_placeholder).into(ivProfile);
            }
        }
    }

    /**
     * Only reports whether the permission is granted; the request is a separate step in
     * requestPermissionReadEx.
     */
    private boolean checkPermissionReadEx() {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Unlike the read check, this shows a toast whenever the write permission is missing, before
     * the caller asks for it.
     */
    private boolean checkPermissionWriteEx() {
        boolean havePermission = true;
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return havePermission;
        } else {
            Toast.makeText(context, "دسترسی(پرمیژن) لازم داد شود", Toast.LENGTH_SHORT).show();
            havePermission = false;
            return havePermission;
        }
    }

    /**
     * Confirmation before deleting the photo; the two listeners are ProfileClickListener with
     * codes 2 and 3, which reach deletePhotoConfirmed and deletePhotoDismissed through the static
     * entries below.
     */
    private void dialogCancelDelete() {
        Dialog_CustomeInst = new Dialog_Custom(context, new ProfileClickListener(this, 2), new ProfileClickListener(this, 3));
        Dialog_CustomeInst.setMessag("آیا مایل به حذف تصویر هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("حذف تصویر پروفایل");
        Dialog_CustomeInst.setCancelText("خیر");
        Dialog_CustomeInst.show();

    }

    /**
     * Same dialog pattern for cancelling a running upload, with listener codes 0 and 1 reaching
     * cancelUploadConfirmed and cancelUploadDismissed.
     */
    private void dialogCancelUpload() {

        Dialog_CustomeInst = new Dialog_Custom(context, new ProfileClickListener(this, 0), new ProfileClickListener(this, 1));
        Dialog_CustomeInst.setMessag("آیا مایل به لغو آپلود هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("لغو آپلود");
        Dialog_CustomeInst.setCancelText("نه ادامه میدهم");
        Dialog_CustomeInst.show();

    }

    /**
     * Turns a Persian (Jalali) year, month and day, passed as decimal strings with a one-based
     * month, into a Gregorian "yyyy-MM-dd" string. Integer.parseInt throws NumberFormatException
     * on any part that is not a number.
     */
    public static String get_milady_date(String year, String month, String day) {
        jalaliCalendar = new JalaliCalendar(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
        Calendar c = jalaliCalendar.toGregorian();
        // Calendar.MONTH is zero-based, hence the +1; the parts are not padded yet, for example
        // "2000-3-5".
        String s = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
        // Parsing the unpadded string and formatting it again pads it, so "2000-3-5" comes back as
        // "2000-03-05".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        formatter.setTimeZone(TimeZone.getTimeZone(String.valueOf(Locale.getDefault())));
        Date dateObj = null;
        try {
            dateObj = formatter.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formatter.format(dateObj);
    }

    /**
     * Converts a Gregorian "yyyy-MM-dd" string into a Persian "year/month/day" string without zero
     * padding, the same shape birth_date uses. It returns "" when the input does not parse.
     */
    public static String get_shamsi_date(String time_stamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        formatter.setTimeZone(TimeZone.getTimeZone(String.valueOf(Locale.getDefault())));
        Date d = null;
        try {
            d = formatter.parse(time_stamp);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            System.out.println(cal.get(Calendar.MONTH) + cal.get(Calendar.DAY_OF_MONTH) + cal.get(Calendar.YEAR));
            // Rebuilds a bare GregorianCalendar from the year, month and day, because the
            // JalaliCalendar constructor takes a GregorianCalendar.
            Calendar gc = new GregorianCalendar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            JalaliCalendar jc = new JalaliCalendar((GregorianCalendar) gc);
            return jc.getYear() + "/" + jc.getMonth() + "/" + jc.getDay();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Parses a Gregorian "yyyy-MM-dd" string in the default time zone and returns its epoch
     * milliseconds as a decimal string, or "" if it does not parse. onDateSet feeds it the output
     * of get_milady_date, so the input is already Gregorian despite the parameter name.
     */
    public static String get_timestamp_date(String shamsi_date) {
        String s = "";
        DateFormat dfm = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        try {
            Date date = dfm.parse(shamsi_date);
            s = String.valueOf(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return s;
    }

    @OnClick(R.id.iv_delete_pic)
    public void iv_delete_pic() {
        dialogCancelDelete();
    }

    /**
     * Closes the dialog first, then asks the server to delete; GetProfile_delete or
     * onServerFailure_delete/onFailure_delete handle the result.
     */
    private void deletePhotoConfirmed(View v) {

        Dialog_CustomeInst.dismiss();
        act_profilePresenter.Delete_Photo(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0);
    }

    private void deletePhotoDismissed(View v) {

        Dialog_CustomeInst.dismiss();
    }

    /**
     * Dismisses before cancelUpload so the dialog does not stay open over the reset image.
     */
    private void cancelUploadConfirmed(View v) {

        Dialog_CustomeInst.dismiss();
        cancelUpload();

    }

    private void cancelUploadDismissed(View v) {

        Dialog_CustomeInst.dismiss();
    }

    // Entries of ProfileClickListener, the dialogs' button listener.
    static void onCancelUploadConfirmed(Frg_Profile fragment, View v) {
        fragment.cancelUploadConfirmed(v);
    }

    static void onCancelUploadDismissed(Frg_Profile fragment, View v) {
        fragment.cancelUploadDismissed(v);
    }

    static void onCancelDeleteConfirmed(Frg_Profile fragment, View v) {
        fragment.deletePhotoConfirmed(v);
    }

    static void onCancelDeleteDismissed(Frg_Profile fragment, View v) {
        fragment.deletePhotoDismissed(v);
    }
    /**
     * Shares the referral code through the system chooser as plain text, with the app name as the
     * subject.
     */
    @OnClick(R.id.iv_share)
    public void iv_share(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // text_share is left out when it is null. If reagentCode is null, the text "null" goes into the shared message.
        share.putExtra(Intent.EXTRA_TEXT, Html.fromHtml((text_share != null ? text_share + "\n" : "") + " کد معرف من: " + reagentCode).toString());
        startActivity(Intent.createChooser(share, "Share With..."));
    }

    /**
     * Created with an empty argument Bundle; the fragment reads everything it needs from
     * preferences and the server.
     */
    public static Frg_Profile newInstance() {
        Bundle args = new Bundle();
        Frg_Profile fragment = new Frg_Profile();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both storage requests go through the activity held in context and return at once;
     * getImageforUpload must be tapped again after the user answers.
     */
    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);
    }

    private void requestPermissionWriteEx() {
        ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_REQUEST_CODE);
    }

    /**
     * Tapping the cancel icon only asks for confirmation; the upload is stopped in
     * cancelUploadConfirmed.
     */
    @OnClick(R.id.ivCancel_upload)
    public void onClickIvCancel_upload(View view) {
        dialogCancelUpload();
    }


    /**
     * Copies text under a clip label equal to the toast message and confirms with a toast.
     */
    private void setClipboard(Context context, String text) {

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("کد معرف کپی گردید", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "کد معرف کپی گردید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Tapping either the code text or the copy icon copies the code as currently shown; appending
     * "" turns the CharSequence into a String.
     */
    @OnClick({R.id.tv_reagent_code, R.id.iv_copy})
    public void onClickNumberPay() {
        setClipboard(context, tv_reagent_code.getText().toString() + "");
    }

    /**
     * Inserts a placeholder entry with key -1 at index 0 of the given list, changing that list in
     * place and returning it. The -1 key is what onSpinnerItemSelected turns into "".
     */
    private List<ObjKeyValue> spinnerDataFormater(List<ObjKeyValue> list) {
        ObjKeyValue objKeyValue = new ObjKeyValue();
        objKeyValue.setKey(-1);
        objKeyValue.setValue("انتخاب کنید");

        list.add(0, objKeyValue);

        return list;
    }

    /**
     * Registers the four spinners with a new CustomSpinnerManager, each with its own tag, then
     * preselects the entry whose key equals the value saved by GetProfile_show. The ids must be
     * filled before this runs, or nothing is matched and each spinner keeps its default.
     */
    private void spinnerManager(Ser_Info_Profile  ser_info_profile) {
        CustomSpinnerManager spinnerManager = new CustomSpinnerManager(context, this);

        spinnerManager.addSpinner(spJobField, spinnerDataFormater(ser_info_profile.getJobField()), spinnerIdJobField);
        spinnerManager.addSpinner(spJobPosition, spinnerDataFormater(ser_info_profile.getJobPosition()), spinnerIdJobPosition);
        spinnerManager.addSpinner(spFieldOfSutdy, spinnerDataFormater(ser_info_profile.getFieldOfStudy()), spinnerIdFieldOfStudy);
        spinnerManager.addSpinner(spLevelOfEducation, spinnerDataFormater(ser_info_profile.getLevelOfEducation()), spinnerIdLevelOfEducation);



        // Key strings are compared with equals, so a null saved value matches nothing; with
        // duplicate keys the last match wins.
        for (int i = 0; i < ser_info_profile.getJobField().size(); i++) {
            if (ser_info_profile.getJobField().get(i).getKey().toString().equals(job_field)) {
                spJobField.setSelection(i);
            }
        }
        for (int i = 0; i < ser_info_profile.getJobPosition().size(); i++) {
            if (ser_info_profile.getJobPosition().get(i).getKey().toString().equals(job_position)) {
                spJobPosition.setSelection(i);
            }
        }
        for (int i = 0; i < ser_info_profile.getLevelOfEducation().size(); i++) {
            if (ser_info_profile.getLevelOfEducation().get(i).getKey().toString().equals(level_of_education)) {
                spLevelOfEducation.setSelection(i);
            }
        }
        for (int i = 0; i < ser_info_profile.getFieldOfStudy().size(); i++) {
            if (ser_info_profile.getFieldOfStudy().get(i).getKey().toString().equals(field_of_study)) {
                spFieldOfSutdy.setSelection(i);
            }
        }
    }

    /**
     * Both checks need non-empty input and at least three characters; "Al", for example, fails and
     * shows a snackbar. Checks run in order, so only the first failure is reported.
     */
    private boolean validate(String name, String family) {

        // The length test reads edtName directly, not the parameter; tvSubmit passes that same
        // text, so they agree there.
        if (name.isEmpty() || edtName.getText().toString().length() < 3) {
            Snackbar.make(rlRoot, "نام خود را تکمیل نمایید", Snackbar.LENGTH_SHORT).show();
            return false;
        } else if (family.isEmpty() || edtFamily.getText().toString().length() < 3) {
            Snackbar.make(rlRoot, "نام خانوادگی خود را تکمیل نمایید", Snackbar.LENGTH_SHORT).show();
            return false;

        } else {
            return true;
        }

    }

    /**
     * Fills the city spinner with a placeholder (id -1) followed by the server's cities,
     * preselects cityId, and then installs the listener that keeps cityId in step with the user's
     * choice.
     */
    @Override
    public void GetCities(Ser_Provinces_City response) {
        List<Obj_Provinces> list_cities = new ArrayList<>();
        Obj_Provinces obj_provincesCity = new Obj_Provinces();
        obj_provincesCity.setId(-1);
        obj_provincesCity.setName("انتخاب شهر");
        list_cities.add(obj_provincesCity);
        list_cities.addAll(response.getList_data());
        adapterCities = new Adapter_Cities(context, R.layout.spinner_cities_provinces, list_cities);
        city_selector.setAdapter(adapterCities);

        // cityId -1 selects the placeholder; if no id matches, the spinner stays on its default
        // entry.
        for (int i = 0; i < list_cities.size(); i++) {
            if (list_cities.get(i).getId() == cityId) {
                city_selector.setSelection(i);
            }
        }

        // The listener is attached after setSelection above, so the preselect goes through the
        // loop and not this handler.
        city_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so position n maps to index n-1 of the server
                // list; for example position 3 gives index 2. An empty list or the placeholder
                // sets cityId back to -1.
                if (response.getList_data().size() > 0 && position > 0) {
                    cityId = response.getList_data().get(position - 1).getId();
                } else {
                    cityId = -1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * A false status gives no feedback here. On success the preferences lose both the photo and
     * the file path, so cancelUpload and onCreateView later treat the profile as having no photo.
     */
    @Override
    public void GetProfile_delete(Ser_Delete_Image response) {
        if (response.isStatus()) {
            Toast.makeText(context, "با موفقیت حذف شد", Toast.LENGTH_SHORT).show();
            iv_delete_pic.setVisibility(View.GONE);
            iv_insert_pic.setVisibility(View.VISIBLE);
            sharedPreference.SetPhotoProfile(null);
            sharedPreference.SetPathFile(null);
            ivProfile.setImageResource(R.drawable.ic_user_placeholder);
        }
    }

    /**
     * Main profile callback: it starts the spinner-options request, copies the server data into
     * fields, preferences and views, sets up the avatar, and finally loads provinces. Province and
     * city ids are read here before GetProvinces and GetCities try to preselect them.
     */
    @Override
    public void GetProfile_show(Ser_User_Show response) {
        // Requested before the job and education values are saved below; spinnerManager needs
        // those values to preselect, so they must be filled by the time reponseInfoProfile runs.
        act_profilePresenter.getInfoProfile(sharedPreference.get_api_token(), sharedPreference.get_uuid(),0);
        sharedPreference.set_max_size_upload(response.getMax_upload_size());
        // Gender 0 shows one label and any other value the other; tv_gender relies on that label
        // to toggle the field.
        gender = response.getData().getGender();
        reagentCode = response.getData().getReagentCode();
        sharedPreference.setgender(response.getData().getGender());
        if (response.getData().getGender() == 0) {
            tv_gender.setText("مرد");
        } else {
            tv_gender.setText("زن");
        }
        // Saved as server key strings so spinnerManager can match them against each option's
        // getKey().toString().
        field_of_study = response.getData().getField_of_study();
        job_field = response.getData().getJob_field();
        level_of_education = response.getData().getLevel_of_education();
        job_position = response.getData().getJob_position();
        // Appending "" turns a null field into the text "null" instead of failing.
        edtName.setText(response.getData().getName() + "");
        edtFamily.setText(response.getData().getFamily() + "");
        tv_phone.setText(response.getData().getTel() + "");
        edtNationalCode.setText(response.getData().getNational_code() + "");
        edtEmail.setText(response.getData().getEmail() + "");
        edtInstagram.setText(response.getData().getInstagram() + "");

        // Shown as it is; tvBirthday later splits it on "/" into year, month and day, so it needs
        // that three-part shape.
        birth_date = response.getData().getDate_of_birth();
        tv_reagent_code.setText(response.getData().getReagentCode());
        sharedPreference.setWallet(response.getData().getWallet());
        // A city or province id that does not parse leaves the earlier value (-1 or 0 on a fresh
        // fragment).
        try {
            cityId = Integer.parseInt(response.getData().getCity_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            provinceId = Integer.parseInt(response.getData().getProvince_id());
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvBirthday.setText(birth_date);

        // A non-empty avatar means a stored photo: delete is shown, type becomes 1, and the image
        // URL is the file base URL plus the avatar path.
        if (response.getData().getAvatar() != null && !response.getData().getAvatar().equals("")) {
            iv_delete_pic.setVisibility(View.VISIBLE);
            iv_insert_pic.setVisibility(View.GONE);
            sharedPreference.SetPhotoProfile(response.getData().getAvatar());
            type = 1;
            // If the fragment is detached here the method returns before marking the profile in
            // preferences and before asking for provinces.
            if (context == null)
                return;
            Glide.with(context.getApplicationContext())
                    .load(sharedPreference.get_file_url() + response.getData().getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .circleCrop()
                    .placeholder(R.drawable.ic_user_placeholder)
                    .dontAnimate().into(ivProfile);
        } else {
            // No avatar: both stored photo values are cleared so later checks of the stored photo
            // see none.
            iv_delete_pic.setVisibility(View.GONE);
            iv_insert_pic.setVisibility(View.VISIBLE);
            ivProfile.setImageResource(R.drawable.ic_user_placeholder);
            sharedPreference.SetPathFile(null);
            sharedPreference.SetPhotoProfile(null);
            type = 0;
        }
        // Preference flag set here and after every upload response.
        sharedPreference.set_frg_profile(true);

        // Provinces load only after the profile, so provinceId and cityId are already known when
        // the spinners fill.
        if (Global.NetworkConnection(context)) {
            act_profilePresenter.getProvinces();
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A non-null path means success: the path is stored both as the file path and as the profile
     * photo, and the new image is loaded with caching off so the fresh file is shown.
     */
    @Override
    public void GetProfile_upload(Ser_User_Upload_Image response) {

        sharedPreference.set_frg_profile(true);
        if (response.getPath() != null) {

            type = 1;
            sharedPreference.SetPathFile(response.getPath());
            sharedPreference.SetPhotoProfile(response.getPath());

            iv_delete_pic.setVisibility(View.VISIBLE);
            iv_insert_pic.setVisibility(View.GONE);
            Glide.with(context.getApplicationContext())
                    .load(sharedPreference.get_file_url() + sharedPreference.getPathFile())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .circleCrop()
                    .skipMemoryCache(true).placeholder(R.drawable.ic_user_placeholder)
                    .dontAnimate().into(ivProfile);

        } else {
            // Error codes "1", "2" and "3" each show their own toast and reset type to 0; any
            // other code shows nothing and leaves type unchanged.
            if (response.getError_code().equals("1")) {
                type = 0;
                Toast.makeText(context, "حجم عکس انتخابی بالاست", Toast.LENGTH_SHORT).show();
            } else if (response.getError_code().equals("2")) {

                type = 0;
                Toast.makeText(context, "پسوند فایل انتخاب شده صحیح نمی باشد", Toast.LENGTH_SHORT).show();
            } else if (response.getError_code().equals("3")) {

                type = 0;
                Toast.makeText(context, "تصویری انتخاب نشد", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Fills the province spinner with a placeholder (id -1) and the server's provinces, preselects
     * provinceId, then installs the listener that loads cities for the chosen province.
     */
    @Override
    public void GetProvinces(Ser_Provinces_City response) {
        ArrayList<Obj_Provinces> list_provinces = new ArrayList<>();
        final Obj_Provinces obj_provincesState = new Obj_Provinces();
        obj_provincesState.setId(-1);
        obj_provincesState.setName("انتخاب استان");
        list_provinces.add(obj_provincesState);
        list_provinces.addAll(response.getList_data());

        // Nothing is bound once the fragment has lost its activity, as after leaving the screen
        // before the reply.
        if (getActivity() == null)
            return;

        adapterProvinces = new Adapter_Provinces(context, R.layout.spinner_cities_provinces, list_provinces);
        state_selector.setAdapter(adapterProvinces);
        // With provinceId still 0 nothing matches, because the placeholder's id is -1.
        for (int i = 0; i < list_provinces.size(); i++) {
            if (list_provinces.get(i).getId() == provinceId) {
                state_selector.setSelection(i);
            }
        }

        // Same placeholder offset as the city spinner: position n stands for server index n-1.
        state_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // A real province replaces provinceId and asks the presenter for its cities;
                // cityId is kept so GetCities can preselect it if it belongs to the new list.
                if (response.getList_data().size() > 0 && position > 0) {
                    provinceId = response.getList_data().get(position - 1).getId();
                    act_profilePresenter.getCities(response.getList_data().get(position - 1).getId());

                } else {
                    // The placeholder or an empty list clears both ids and calls GetCities with an
                    // empty list, which leaves the city spinner holding only its own placeholder.
                    provinceId = 0;
                    cityId = -1;
                    Ser_Provinces_City ser_provinces_city = new Ser_Provinces_City();
                    ser_provinces_city.setList_data(new ArrayList<Obj_Provinces>());
                    GetCities(ser_provinces_city);


                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Server-confirmed logout: local session data is cleared and Splash starts in a new task;
     * NEW_TASK with CLEAR_TASK removes the activities that were behind it.
     */
    @Override
    public void Responce_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * On success the saved name, family and gender are updated from what is on screen now, not
     * from the response; otherwise the server's message is shown, with "" turning a null message
     * into the text "null".
     */
    @Override
    public void ResponseEdit(Ser_User_Update response) {
        if (response.isStatus()) {
            Toast.makeText(context, "تغییرات با موفقیت ثبت گردید", Toast.LENGTH_SHORT).show();
            sharedPreference.updateUser(edtName.getText().toString(), edtFamily.getText().toString());
            sharedPreference.setgender(gender);
        } else {
            Toast.makeText(context, response.getMessage() + "", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Sends the logout request, then clears the session and opens Splash at once without waiting
     * for it; the logout callbacks below clear the session again when the reply or a failure
     * comes.
     */
    @Override
    public void SetLogOut() {

        act_profilePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(context), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();

    }

    /**
     * Entry point for a chosen image file. It rebuilds preferences with the given context and
     * creates the presenter only if it is still missing, so this works even when the fragment has
     * no view yet.
     */
    public void UploadImage(File file, Context context) {
        if (Global.NetworkConnection(context)) {
            // Uses the parameter context, which hides the fragment field of the same name.
            sharedPreference = new ClsSharedPreference(context);
            if (act_profilePresenter == null) {
                act_profilePresenter = new ProfilePresenter(apiInterface, this, this);
            }

            act_profilePresenter.uploadFilePhoto(sharedPreference.get_api_token(), sharedPreference.get_uuid(), file, 0);


        } else {
            Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The insert icon and the profile image both start the same pick-and-upload flow.
     */
    @OnClick({R.id.iv_insert_pic, R.id.iv_user})
    public void photo_profile(View view) {
        getImageforUpload();
    }

    /**
     * Steps through read permission, write permission and then camera permission, asking for the
     * first one missing and stopping there. Only when all are granted does it open
     * BottomSheet_Import_Loader; while uploadingFile is true it just shows a toast.
     */
    public void getImageforUpload() {

        if (!uploadingFile) {

            // Global.checkNotNeedPermissionStorage returning true skips both storage checks.
            if (!Global.checkNotNeedPermissionStorage() && !checkPermissionReadEx()) {
                requestPermissionReadEx();
                return;
            } else if (!Global.checkNotNeedPermissionStorage() && !checkPermissionWriteEx()) {
                requestPermissionWriteEx();
                return;
            } else {
                // Handle getting or taking photo
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    // The camera permission is asked through the fragment, so its result arrives
                    // in this fragment's onRequestPermissionsResult under PERMISSION_CAMERA.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
                } else {
                    BottomSheet_Import_Loader bottomSheet_import_loader=new BottomSheet_Import_Loader();
                    bottomSheet_import_loader.show(getFragmentManager(),bottomSheet_import_loader.getTag());
                }
            }
        } else {
            Toast.makeText(context, "در حال آپلود . منتظر بمانید", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Order matters: the component injection fills apiInterface, ButterKnife binds the views, and
     * context and preferences are set before the presenter, setSize and getInfo use them.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frg_profile, container, false);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_profile(this);

        // Binding must come before setSize and the visibility calls below, which touch bound
        // views.
        ButterKnife.bind(this, view);
        context = getActivity();
        sharedPreference = new ClsSharedPreference(context);

        animationGoTop = new TranslateAnimation(0, 0, 120, 0);
        animationGoTop.setDuration(500);
        animationGoBottom = new TranslateAnimation(0, 0, 0, 120);
        animationGoBottom.setDuration(500);

        // Built only after injection, so it gets the injected apiInterface.
        act_profilePresenter = new ProfilePresenter(apiInterface, this, this);
        setSize();
        getInfo();
        // Picks insert or delete icon from the stored photo until GetProfile_show returns and sets
        // them from the server.
        if (sharedPreference.getPhotoProfile() != null && !sharedPreference.getPhotoProfile().equals("")) {
            iv_delete_pic.setVisibility(View.VISIBLE);
            iv_insert_pic.setVisibility(View.GONE);

        } else {
            iv_insert_pic.setVisibility(View.VISIBLE);
            iv_delete_pic.setVisibility(View.GONE);
        }
        //EASY IMAGE CONFIG
        EasyImage.configuration(context);

        return view;
    }

    /**
     * monthOfYear is zero-based, so it becomes one-based for get_milady_date and for birth_date.
     * Both the picked date and today's Persian date are turned into epoch-millisecond strings and
     * compared as numbers.
     */
    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth, String fromWhere) {
        persianCalendar = new PersianCalendar();
        // Persian to Gregorian "yyyy-MM-dd", then to epoch milliseconds as a string.
        fullcheck_date = get_timestamp_date(get_milady_date(String.valueOf(year), String.valueOf(monthOfYear + 1), String.valueOf(dayOfMonth)));
        fullcheck_now = get_timestamp_date(get_milady_date(Integer.toString(persianCalendar.getPersianYear()), Integer.toString(persianCalendar.getPersianMonth() + 1), Integer.toString(persianCalendar.getPersianDay())));
        // A date on or after today is rejected, since today's date and the picked date both fall
        // at the start of their day.
        if (Long.valueOf(fullcheck_date) >= Long.valueOf(fullcheck_now)) {
            Toast.makeText(context, "تاریخ تولد نمیتواند بعد از تاریخ فعلی باشد", Toast.LENGTH_SHORT).show();
        } else {
            // Stored unpadded, for example year 1370, monthOfYear 4 and day 12 give "1370/5/12".
            birth_date = year + "/" + (monthOfYear + 1) + "/" + dayOfMonth;
            tvBirthday.setText(birth_date);
        }
    }

    /**
     * Transport failures show a generic error and bring back the retry text, which showWaitCities
     * hides again on the next attempt.
     */
    @Override
    public void onFailureCities(String error) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        tv_retryCity.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureEdit(String error) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailureProvinces(String error) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        tv_retryState.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_delete(String msg) {
        Toast.makeText(context, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String error) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * A null message falls back to the generic server error, and the retry panel is shown.
     */
    @Override
    public void onFailure_show(String msg) {
        if (msg == null) {
            msg = getResources().getString(R.string.errorserver);
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Clears uploadingFile so the user can pick another image; cp_progress is left as it is.
     */
    @Override
    public void onFailure_upload(String msg) {
        Toast.makeText(context, getResources().getString(R.string.errorserver), Toast.LENGTH_LONG).show();
        uploadingFile = false;
    }

    /**
     * Each branch only shows a toast for granted or refused; the user has to start the action
     * again after a grant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_WRITE_REQUEST_CODE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "دسترسی به نوشتن بر روی کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                return;
            }

            case PERMISSION_READ_REQUEST_CODE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "دسترسی به خواندن محتوا از کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case PERMISSION_CAMERA: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "دسترسی به استفاده از دوربین برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * Fetches the profile again only when refreshPage is set, clearing it first so this happens
     * once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (refreshPage) {
            refreshPage = false;
            getInfo();
        }
    }

    /**
     * With no network only the no-connection panel is shown; otherwise the presenter's
     * showWait_show and removeWait_show switch between loading and content.
     */
    public void getInfo() {
        if (Global.NetworkConnection(context)) {
            act_profilePresenter.GetProfile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onServerFailureCities(Ser_Provinces_City response) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        tv_retryCity.setVisibility(View.VISIBLE);

    }

    @Override
    public void onServerFailureEdit(String response) {
        Toast.makeText(context, response, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureProvinces(Ser_Provinces_City response) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        tv_retryState.setVisibility(View.VISIBLE);


    }

    @Override
    public void onServerFailure_delete(Ser_Delete_Image response) {
        Toast.makeText(context, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_show(Ser_User_Show response) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }


    @Override
    public void onServerFailure_upload(Ser_User_Upload_Image response) {
        Toast.makeText(context, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_LONG).show();

        uploadingFile = false;
    }

    /**
     * spinnerItemId is the picked entry's key; the placeholder's -1 (or any key of 0 or below)
     * becomes "", so tvSubmit then sends an empty value for that field.
     */
    @Override
    public void onSpinnerItemSelected(Integer spinnerItemId, int spinnerPosition, int spinnerIntifier) {

        String selected_val="";
        if (spinnerItemId > 0) {
            selected_val = spinnerItemId.toString();
        }

        // The tag says which spinner fired; each tag matches just one of the four fields.
        if (spinnerIntifier == spinnerIdJobField) {
            job_field = selected_val;
        }
        if (spinnerIntifier == spinnerIdJobPosition) {
            job_position = selected_val;
        }
        if (spinnerIntifier == spinnerIdFieldOfStudy) {
            field_of_study = selected_val;
        }
        if (spinnerIntifier == spinnerIdLevelOfEducation) {
            level_of_education = selected_val;
        }

    }

    /**
     * Turns the city spinner back on after a load; showWaitCities turned it off.
     */
    @Override
    public void removeWaitCities() {
        pb_city.setVisibility(View.GONE);
        city_selector.setEnabled(true);
    }

    @Override
    public void removeWaitEdit() {
        avLoading.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWaitProvinces() {
        pb_provices.setVisibility(View.GONE);
        state_selector.setEnabled(true);
    }

    @Override
    public void removeWait_delete() {
    }

    @Override
    public void removeWait_logout() {
    }

    /**
     * Shows the main form and hides the loading, retry and no-connection panels.
     */
    @Override
    public void removeWait_show() {
        rlNoWifi.setVisibility(View.GONE);
        cl_main.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    /**
     * Marks the upload as finished whatever the outcome; GetProfile_upload deals with the result.
     */
    @Override
    public void removeWait_upload() {
        uploadingFile = false;
        cp_progress.setVisibility(View.GONE);
    }

    /**
     * Keeps the options and builds the four spinners from them.
     */
    @Override
    public void reponseInfoProfile(Ser_Info_Profile ser_info_profile) {
        this.ser_info_profile=ser_info_profile;
        spinnerManager(ser_info_profile);
    }

    /**
     * Sizes the profile image and the circular progress over it to the same square, a quarter of
     * Global.getSizeScreen; for example 1080 gives 270 by 270, so the progress ring lines up with
     * the photo.
     */
    public void setSize(){
        final ViewGroup.LayoutParams layoutParams = ivProfile.getLayoutParams();
        layoutParams.width = Global.getSizeScreen(context)/4;
        layoutParams.height = Global.getSizeScreen(context)/4;
        ivProfile.setLayoutParams(layoutParams);

        final ViewGroup.LayoutParams layoutParamss = cp_progress.getLayoutParams();
        layoutParamss.width = Global.getSizeScreen(context)/4;
        layoutParamss.height = Global.getSizeScreen(context)/4;
        cp_progress.setLayoutParams(layoutParamss);
    }

    /**
     * Disables the city spinner and hides its retry text while cities load.
     */
    @Override
    public void showWaitCities() {
        pb_city.setVisibility(View.INVISIBLE);
        city_selector.setEnabled(false);
        tv_retryCity.setVisibility(View.GONE);


    }

    @Override
    public void showWaitEdit() {
        tvSubmit.setVisibility(View.INVISIBLE);
        avLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWaitProvinces() {
        pb_provices.setVisibility(View.INVISIBLE);
        state_selector.setEnabled(false);
        tv_retryState.setVisibility(View.GONE);
    }

    @Override
    public void showWait_delete() {
    }

    @Override
    public void showWait_logout() {
    }

    /**
     * per is passed straight to the circular progress view.
     */
    @Override
    public void showWait_percent(int per) {
        cp_progress.setProgress(per);
    }

    /**
     * Hides the form and the other panels and shows only the loading panel.
     */
    @Override
    public void showWait_show() {

        rlNoWifi.setVisibility(View.GONE);
        cl_main.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
    }

    /**
     * Setting uploadingFile here is what stops getImageforUpload starting a second upload.
     */
    @Override
    public void showWait_upload() {
        Toast.makeText(context, "در انتظار اپلود", Toast.LENGTH_SHORT).show();
        uploadingFile = true;
        cp_progress.setVisibility(View.VISIBLE);

    }

    /**
     * Both retry controls just call getInfo again.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View view) {
        getInfo();
    }

    /**
     * Opens the Persian date picker on today when no birth date is set, otherwise on the stored
     * date, whose month goes from one-based to the picker's zero-based value.
     */
    @OnClick(R.id.tvBirthday)
    public void tvBirthday(View view) {
        // Only the empty string counts as unset; any other value must split into three numeric
        // parts, or parseInt or the index access throws.
        if (birth_date.equals("")) {
            PersianCalendar persianCalendar = new PersianCalendar();
            pickerYear = persianCalendar.getPersianYear();
            pickerMonth = persianCalendar.getPersianMonth();
            pickerDay = persianCalendar.getPersianDay();
        } else {
            // For example "1370/5/12" gives year 1370, month 4 and day 12.
            String date = birth_date;
            pickerYear = Integer.parseInt(date.split("/")[0]);
            pickerMonth = Integer.parseInt(date.split("/")[1]) - 1;
            pickerDay = Integer.parseInt(date.split("/")[2]);
        }
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, pickerYear, pickerMonth, pickerDay);
        // The picker only allows years 1301 to 1420 of the Persian calendar.
        datePickerDialog.setYearRange(1301, 1420);
        datePickerDialog.show(context.getFragmentManager(), "Datepickerdialog");
    }

    /**
     * Requires a network and valid name fields, then sends the form, the chosen city, the four
     * spinner values and the stored session data to the presenter.
     */
    @OnClick(R.id.tvSubmit)
    public void tvSubmit() {
        if (Global.NetworkConnection(context)) {
            // The values sent are cityId, birth_date, gender and the spinner strings as they are
            // now, so a placeholder choice goes out as -1 or "".
            if (validate(edtName.getText().toString(), edtFamily.getText().toString())) {
                act_profilePresenter.edit(sharedPreference.get_api_token(),
                        sharedPreference.get_uuid(),
                        edtName.getText().toString(),
                        edtFamily.getText().toString(),
                        gender, birth_date,
                        edtNationalCode.getText().toString(),
                        edtEmail.getText().toString(),
                        edtInstagram.getText().toString(),
                        cityId,job_position,level_of_education,job_field,field_of_study);
            }

        } else {
            Toast.makeText(context, R.string.errorconnection, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Toggles based on the label text, not on gender, so the label set in GetProfile_show must
     * match the one checked here.
     */
    @OnClick(R.id.tv_gender)
    public void tv_gender(View view) {
        if (tv_gender.getText().toString().equals("زن")) {
            tv_gender.setText("مرد");
            gender = 0;
        } else {
            tv_gender.setText("زن");
            gender = 1;

        }
    }
}
