/*
 * A dialog-styled activity that shows an item's price, lets the user apply a discount code and
 * pays from the wallet. Everything is passed in by intent extras. Button taps go to
 * Dialog_PaymentOnlinePresenter, which reports back through the _OkOff, _wallet and logout
 * callbacks on this view. The static isOnNextClicked flag decides whether an accepted discount
 * only updates the prices or goes straight on to payment. A successful payment stores the new
 * wallet balance, reopens or signals the matching product screen for type_param, and closes this
 * activity.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.greenrobot.eventbus.EventBus;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;
import garvidor.companyapp.training.Base_Partion.webinar.single.WebinarSingleActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Dialog_Codeoffe_wallet extends AppCompatActivity implements Dialog_PaymentView, UnauthorizedView {
    private Number_Formater_Aln number_aln;
    private boolean SubmitOff = false;
    /**
     * Static, so it is shared by every instance. tvNext sets it to true and tvOkOff sets it to
     * false, and submit_payment_OkOff reads it to decide whether to pay after an accepted code.
     */
    private static boolean isOnNextClicked = false;
    /**
     * Self reference set in onCreate, used as the Context for toasts, intents and the network
     * check.
     */
    public Dialog_Codeoffe_wallet activity;
    public ClsSharedPreference sharedPreference;
    /**
     * Filled by the component injection in onCreate; the presenter is built from it right after
     * that call.
     */
    public RetrofitApiInterface retrofitApi;
    private Dialog_PaymentOnlinePresenter dialog_paymentOnlinePresenter;
    @BindView(R.id.root)
    View root;
    private String webinar_uuid;
    private String id_instagram;
    private String type_param;
    private String order_uuid;
    private String price;
    private String price_uuid;
    private String uuid_value;
    private String product_uuid;
    @BindView(R.id.pb_do)
    AVLoadingIndicatorView pb_do;
    @BindView(R.id.pb_payment)
    AVLoadingIndicatorView pb_payment;
    @BindView(R.id.tv_discount)
    View tv_discount;
    @BindView(R.id.ivTopImage)
    View ivTopImage;
    @BindView(R.id.rlBoxDiscount)
    View rlBoxDiscount;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPersentOff)
    TextView tvPersentOff;
    @BindView(R.id.tvPriceOff)
    TextView tvPriceOff;
    @BindView(R.id.edtOff)
    EditText edtOff;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvOkOff)
    TextView tvOkOff;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    private String typeAction;


    /**
     * Checks the network first, then asks the presenter for a wallet payment. Whatever is in
     * edtOff at that moment is sent as the discount code, including an empty string.
     */
    public void getData() {
        if (Global.NetworkConnection(activity)) {
            dialog_paymentOnlinePresenter.submit_payment_wallet(type_param,sharedPreference.get_api_token(), sharedPreference.get_uuid(), order_uuid, uuid_value,price_uuid,webinar_uuid,id_instagram,edtOff.getText().toString(), 0);
        } else
            Toast.makeText(activity, R.string.check_net, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.iv_exit)
    public void iv_exit(View view) {

        finish();
    }

    /**
     * With a code typed, the code is validated first and the flag makes an accepted code trigger
     * getData; with an empty field, payment starts at once with no code.
     */
    @OnClick(R.id.tvNext)
    public void tvNext(View view) {
        if (Global.NetworkConnection(activity)) {
            if (!edtOff.getText().toString().equals("")) {
                isOnNextClicked = true;
                dialog_paymentOnlinePresenter.show_OkOff(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_value, webinar_uuid, price_uuid,order_uuid,edtOff.getText().toString(), 0);

            } else
                getData();
        } else
            Toast.makeText(activity, R.string.check_net, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only validates the code; the flag being false makes a success re-enable tvNext instead of
     * paying.
     */
    @OnClick(R.id.tvOkOff)
    public void tvOkOff(View view) {
        if (Global.NetworkConnection(activity)) {
            if (!edtOff.getText().toString().equals("")) {
                isOnNextClicked = false;
                dialog_paymentOnlinePresenter.show_OkOff(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid_value, webinar_uuid, price_uuid,order_uuid,edtOff.getText().toString(), 0);

            } else
                Toast.makeText(activity, "کد تخفیف نباید خالی باشد", Toast.LENGTH_SHORT).show();

        } else
            Toast.makeText(activity, R.string.check_net, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void showWait_payment() {

    }
    @Override
    public void removeWait_payment() {

    }
    /**
     * The pay button is disabled and hidden while the wallet request runs, so it cannot be sent
     * twice.
     */
    @Override
    public void showWait_wallet() {
        tvNext.setEnabled(false);
        tvNext.setVisibility(View.INVISIBLE);
        pb_payment.setVisibility(View.VISIBLE);
    }
    @Override
    public void removeWait_wallet() {
        tvNext.setEnabled(true);
        tvNext.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailure_payment(String t) {

    }
    /**
     * Restores the pay button's visibility and hides the spinner so the user can try again.
     */
    @Override
    public void onFailure_wallet(String t) {
        Toast.makeText(activity, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
        tvNext.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);
    }
    @Override
    public void onServerFailure_payment(Ser_Submit_Payment ser) {

    }

    @Override
    public void onServerFailure_wallet(Ser_Submit_Payment ser) {
        Toast.makeText(activity, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
        tvNext.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);
    }

    /**
     * On success, the wallet balance from the response is saved before any screen change.
     * type_param picks the screen to refresh: webinar, training and course reopen by uuid_value or
     * webinar_uuid, and file reopens the course screen by product_uuid. The other screens get an
     * EventBus finish event before the new one starts. For webinar, a fresh screen is started only
     * when an instance already exists. On failure, a payment link from the server opens in the
     * browser, otherwise the server message is shown.
     */
    @Override
    public void show_price_wallet(Ser_Submit_Payment ser) {

        if (ser.isStatus()) {
            sharedPreference.setWallet(ser.getWallet());

            if (type_param.equals("webinar")) {
                if (WebinarSingleActivity.getInstance() != null) {
                    WebinarSingleActivity.getInstance().finish();
                    Intent intent = new Intent(activity, WebinarSingleActivity.class);
                    intent.putExtra("product_uuid", webinar_uuid);
                    startActivity(intent);
                }

            } else if (type_param.equals("training")) {
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_Act_Training_Single, null));
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_Act_Training_Single_Percent, null));
                // Percent mode opens Act_Training_Single_Percent and the other mode opens
                // Act_Training_Single, as the training lists do.
                if (sharedPreference.get_Percent_Active()) {
                    Intent intent = new Intent(activity, Act_Training_Single_Percent.class);
                    intent.putExtra("product_uuid", uuid_value);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, Act_Training_Single.class);
                    intent.putExtra("product_uuid", uuid_value);
                    startActivity(intent);
                }
                sharedPreference.setBuytrain(true);

            } else if (type_param.equals("course")) {
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_Act_Course_Single_New, null));
                Intent intent = new Intent(activity, Act_Course_Single_New.class);
                intent.putExtra("product_uuid", uuid_value);
                startActivity(intent);
                sharedPreference.setBuycourse(true);


            } else if (type_param.equals("file")) {
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_Act_Course_Single_New, null));
                Intent intent = new Intent(activity, Act_Course_Single_New.class);
                intent.putExtra("product_uuid", product_uuid);
                startActivity(intent);
                sharedPreference.setBuycourse(true);

            }
            Toast.makeText(activity, "پرداخت موفق", Toast.LENGTH_SHORT).show();
            // Basket purchases open no screen; an EventBus event tells listeners the basket was
            // paid.
            if (type_param.equals("basket_train_param")) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.pay_basket_train, ""));
            }
            finish();
        } else {
            if (ser.getLink() != null && ser.getLink().length() > 0) {

                // Normalize the link so it always opens with an https scheme
                String url = ser.getLink();
                if (!url.startsWith("www.") && !url.startsWith("http://") && !url.startsWith("https://"))
                    url = "www." + url;
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "https://" + url;
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(browserIntent);

            } else
                Toast.makeText(activity, "" + ser.getMessage(), Toast.LENGTH_SHORT).show();

        }

    }
    @SuppressLint("ResourceAsColor")
    @Override
    public void submit_payment_OkOff(Ser_applyDiscountCode ser) {
        // On success, the old price is shrunk, struck through and turned red, and the new price
        // and percent views become visible.
        if (ser.isStatus()) {
            tvPriceOff.setVisibility(View.VISIBLE);
            tvPersentOff.setVisibility(View.VISIBLE);
            // getDimension returns pixels while setTextSize(float) takes sp, so the pixel value is
            // divided by scaledDensity: for example 24 px at a scaledDensity of 2.0 gives 12 sp.
            float pixels = getResources().getDimension(R.dimen.font_xsmall);
            float scaledPixels = pixels / getResources().getDisplayMetrics().scaledDensity;
            tvPrice.setTextSize(scaledPixels);
            tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvPersentOff.setText(Number_Formater_Aln.replaceEngToArb(ser.getMessage()));
            tvPrice.setTextColor(getResources().getColor(R.color.red_fd5759));
            SubmitOff = true;
            // priceNew must be a decimal integer string for parseInt. A value of 0 shows a fixed
            // label in place of a money amount.
            if (Integer.parseInt(ser.getPriceNew()) != 0) {
                tvPriceOff.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(ser.getPriceNew()))+" "+"تومان");
            } else
                tvPriceOff.setText("رایگان");
            // When reached from tvNext, pay now with the accepted code and keep tvNext disabled
            // during payment. Otherwise undo the disabling done by showWait_OkOff.
            if (isOnNextClicked) {
                tvNext.setEnabled(false);
                getData();
            } else
                tvNext.setEnabled(true);

        } else {
            // On rejection the old price goes back to the font_small size, and the strike-through
            // flag is cleared by masking it out while other paint flags are kept.
            float pixels = getResources().getDimension(R.dimen.font_small);
            float scaledPixels = pixels / getResources().getDisplayMetrics().scaledDensity;
            tvPrice.setTextSize(scaledPixels);
            tvPrice.setPaintFlags(tvPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

            tvPriceOff.setTextSize(scaledPixels);
            // INVISIBLE rather than GONE keeps the space these views take in the layout after a
            // rejected code.
            tvPriceOff.setVisibility(View.INVISIBLE);
            tvPersentOff.setVisibility(View.INVISIBLE);
            Toast.makeText(activity, ser.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }



    @Override
    public void onServerFailure_OkOff(Ser_applyDiscountCode ser) {
        Toast.makeText(activity, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
        tvOkOff.setVisibility(View.VISIBLE);
        pb_do.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailure_OkOff(String t) {
        Toast.makeText(activity, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
        tvOkOff.setVisibility(View.VISIBLE);
        pb_do.setVisibility(View.INVISIBLE);
    }


    @Override
    public void removeWait_OkOff() {
        tvNext.setEnabled(true);
        tvOkOff.setVisibility(View.VISIBLE);
        pb_do.setVisibility(View.INVISIBLE);
    }

    /**
     * tvNext is disabled during validation so a payment cannot start with a code that is still
     * being checked.
     */
    @Override
    public void showWait_OkOff() {
        tvNext.setEnabled(false);
        tvOkOff.setVisibility(View.INVISIBLE);
        pb_do.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the logout request and then, without waiting for the reply, starts Splash in a cleared
     * task and finishes. Local session data is cleared only in the three logout callbacks below.
     */
    @Override
    public void SetLogOut() {
        dialog_paymentOnlinePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(activity), Global.getMacAddr(), 0);
        Intent i = new Intent(this, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(i);
        finish();

    }

    /**
     * A failed, rejected or successful logout all clear the stored session and return to Splash in
     * a new, cleared task.
     */
    @Override
    public void onFailure_logout(String t) {
        sharedPreference.logoutUser();
        Intent i = new Intent(activity, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(i);
        Toast.makeText(activity, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser) {

        sharedPreference.logoutUser();
        Intent i = new Intent(activity, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(i);
        Toast.makeText(activity, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser) {

        sharedPreference.logoutUser();
        Intent i = new Intent(activity, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(i);
        Toast.makeText(activity, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Left empty; this screen reacts to the _wallet, _OkOff and logout callbacks instead.
     */
    @Override
    public void submit_payment(Ser_Submit_Payment Model) {

    }

    @Override
    public void submit_payment_code(Ser_Submit_Payment ser) {

    }


    /**
     * Wraps the base context with ViewPump so that view inflation in this activity goes through
     * ViewPump's interceptors.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }



    /**
     * setContentView must run before ButterKnife.bind, and the injection must run before the
     * presenter is built, because the presenter receives retrofitApi. price and type_param must be
     * present in the extras because they are dereferenced below; typeAction is defaulted to an
     * empty string when missing.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full width with content height, and tapping outside the window does not close it.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_code_off);
        ButterKnife.bind(this);
        activity = this;

        sharedPreference = new ClsSharedPreference(this);
        number_aln = new Number_Formater_Aln();
        // Portrait is locked only on versions below Android 8.0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        ((Global) getApplication()).getGitHubComponent().inject_payment_wallet(this);
        dialog_paymentOnlinePresenter = new Dialog_PaymentOnlinePresenter(retrofitApi, this, this);

        uuid_value = getIntent().getStringExtra("uuid_value");
        type_param = getIntent().getStringExtra("type_param");
        order_uuid = getIntent().getStringExtra("order_uuid");
        price = getIntent().getStringExtra("price");
        product_uuid = getIntent().getStringExtra("product_uuid");
        price_uuid = getIntent().getStringExtra("price_uuid");
        webinar_uuid = getIntent().getStringExtra("webinar_uuid");
        id_instagram = getIntent().getStringExtra("id_instagram");
         typeAction =getIntent().getStringExtra("typeAction");
         if (typeAction==null)
             typeAction="";

        tvPrice.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(price))+" "+"تومان");
        // The new-price and percent views stay out of the layout until a discount code is
        // accepted.
        tvPriceOff.setVisibility(View.GONE);
        tvPersentOff.setVisibility(View.GONE);
        // Webinar purchases offer no discount code, so the code box and its header are hidden.
        if (type_param.equals("webinar")){
            ivTopImage.setVisibility(View.GONE);
            rlBoxDiscount.setVisibility(View.GONE);
            tv_discount.setVisibility(View.GONE);
        }
        // When typeAction is "submit" or the price is "0", the discount UI is hidden and payment
        // starts right away without a tap, with an empty code since edtOff is still blank.
        if (typeAction.equals("submit")||price.equals("0")){
            tv_discount.setVisibility(View.GONE);
            ivTopImage.setVisibility(View.GONE);
            rlBoxDiscount.setVisibility(View.GONE);
            getData();
        }


    }
}
