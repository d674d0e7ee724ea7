/*
 * Shows an item's price in a dialog-style activity, lets the user check a discount code and then
 * submits the payment, either opening a returned URL in a browser or reopening the bought item's
 * screen. onCreate reads the ids from the Intent, has retrofitApi injected and builds
 * Dialog_PaymentOnlinePresenter with this activity as its view. The click handlers call the
 * presenter, and the Dialog_PaymentView callbacks update the UI. When tvNext is pressed with a
 * code typed, isOnNextClicked makes a successful check go straight on to getData. A "submit"
 * typeAction or a price of "0" skips the discount step and submits from onCreate.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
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

public class Dialog_Codeoff extends AppCompatActivity implements Dialog_PaymentView, UnauthorizedView {
    public ClsSharedPreference sharedPref;
    public Dialog_Codeoff hostActivity;
    /**
     * Assigned nowhere in this class except by the inject_payment call in onCreate, which runs
     * before the presenter is given it.
     */
    public RetrofitApiInterface retrofitApi;
    private boolean SubmitOff = false;
    /**
     * Set when tvNext sends a discount check, so a successful check in submit_payment_OkOff goes
     * on to getData instead of waiting for another tap.
     */
    private boolean isOnNextClicked = false;
    private Dialog_PaymentOnlinePresenter dialog_paymentOnlinePresenter;
    private Number_Formater_Aln number_aln;
    private String product_uuid, order_uuid, price_uuid, webinar_uuid, id_instagram;

    @BindView(R.id.ivTopImage)
    View ivTopImage;
    @BindView(R.id.rlBoxDiscount)
    View rlBoxDiscount;
    @BindView(R.id.tv_discount)
    View tv_discount;
    @BindView(R.id.tvPriceOff)
    TextView tvPriceOff;
    @BindView(R.id.tvPersentOff)
    TextView tvPersentOff;
    @BindView(R.id.tvOkOff)
    TextView tvOkOff;
    @BindView(R.id.pb_do)
    AVLoadingIndicatorView pb_do;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.pb_payment)
    AVLoadingIndicatorView pb_payment;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.edtOff)
    EditText edtOff;
    @BindView(R.id.root)
    RelativeLayout root;
    /**
     * price and type_param must be present in the Intent, because onCreate calls equals on both
     * without a null check.
     */
    private String uuid_value, price, type_param, typeAction;

    /**
     * All three logout results, the success and both failures, clear the saved session and restart
     * Splash with a cleared task, so the user lands at Splash whatever the server answers.
     */
    @Override
    public void Responce_logout(Ser_Status_Change model) {
        sharedPref.logoutUser();
        Intent intent = new Intent(hostActivity, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        hostActivity.startActivity(intent);
        Toast.makeText(hostActivity, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // The logout request is only started here, and navigation to Splash follows at once
        // without waiting; any logout callback that arrives later restarts Splash again with the
        // task cleared.
        dialog_paymentOnlinePresenter.Logout(sharedPref.get_uuid(), sharedPref.get_api_token(), Global.getDeviceId(hostActivity), Global.getMacAddr(), 0);
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.iv_exit)
    public void iv_exit(View view) {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside taps do not close this screen; iv_exit, Back or a finished flow does.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_code_off);
        ButterKnife.bind(this);
        hostActivity = this;
        sharedPref = new ClsSharedPreference(this);
        number_aln = new Number_Formater_Aln();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ((Global) getApplication()).getGitHubComponent().inject_payment(this);
        dialog_paymentOnlinePresenter = new Dialog_PaymentOnlinePresenter(retrofitApi, this, this);
        uuid_value = getIntent().getStringExtra("uuid_value");
        price = getIntent().getStringExtra("price");
        type_param = getIntent().getStringExtra("type_param");
        // These extras are absent when this screen is started from Dialog_Peyment and then stay
        // null; they are passed to the presenter unchanged.
        product_uuid = getIntent().getStringExtra("product_uuid");
        order_uuid = getIntent().getStringExtra("order_uuid");
        price_uuid = getIntent().getStringExtra("price_uuid");
        webinar_uuid = getIntent().getStringExtra("webinar_uuid");
        id_instagram = getIntent().getStringExtra("id_instagram");
        typeAction = getIntent().getStringExtra("typeAction");
        // A missing typeAction becomes empty so the equals check below cannot throw.
        if (typeAction==null){typeAction = "";}
        // The price is formatted as money, its digits are converted by replaceEngToArb, and the
        // currency word is appended.
        tvPrice.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(price)) + " تومان");
        // The discounted price and percent stay hidden until a discount check succeeds.
        tvPriceOff.setVisibility(View.GONE);
        tvPersentOff.setVisibility(View.GONE);
        // Webinars hide the discount box but still wait for tvNext before paying.
        if (type_param.equals("webinar")) {
            ivTopImage.setVisibility(View.GONE);
            rlBoxDiscount.setVisibility(View.GONE);
            tv_discount.setVisibility(View.GONE);
        }

        // With typeAction "submit" or a price of exactly "0", the discount step is skipped and
        // payment is sent at once; a price string such as "0.0" does not match.
        if (typeAction.equals("submit") || price.equals("0")) {
            ivTopImage.setVisibility(View.GONE);
            rlBoxDiscount.setVisibility(View.GONE);
            tv_discount.setVisibility(View.GONE);
            getData();
        }

    }

    /**
     * Sends the payment with whatever is in edtOff as the discount code, which is empty when
     * nothing was typed; without a connection it only shows a toast and nothing is retried.
     */
    public void getData() {
        if (Global.NetworkConnection(hostActivity)) {
            dialog_paymentOnlinePresenter.submit_payment_online(type_param, sharedPref.get_api_token(), sharedPref.get_uuid(), uuid_value, order_uuid, 1, "", price_uuid, webinar_uuid, id_instagram, edtOff.getText().toString(), 0, 0);
        } else {
            Toast.makeText(hostActivity, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Both discount-check failures show an error toast and put the check button back in place of
     * its spinner.
     */
    @Override
    public void onFailure_OkOff(String t) {
        Toast.makeText(hostActivity, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
        tvOkOff.setVisibility(View.VISIBLE);
        pb_do.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onServerFailure_OkOff(Ser_applyDiscountCode response) {
        Toast.makeText(hostActivity, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
        tvOkOff.setVisibility(View.VISIBLE);
        pb_do.setVisibility(View.INVISIBLE);
    }

    /**
     * tvNext is disabled while a code is checked so a payment cannot start in the middle of it;
     * removeWait_OkOff turns it back on.
     */
    @Override
    public void showWait_OkOff() {
        tvNext.setEnabled(false);
        tvOkOff.setVisibility(View.INVISIBLE);
        pb_do.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_OkOff() {
        tvNext.setEnabled(true);
        tvOkOff.setVisibility(View.VISIBLE);
        pb_do.setVisibility(View.INVISIBLE);
    }

    /**
     * Payment failures show an error toast and put tvNext back in place of pb_payment.
     */
    @Override
    public void onFailure_payment(String t) {
        Toast.makeText(hostActivity, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
        tvNext.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailure_logout(String t) {
        sharedPref.logoutUser();
        Intent intent = new Intent(hostActivity, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        hostActivity.startActivity(intent);
        Toast.makeText(hostActivity, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_payment(Ser_Submit_Payment response) {
        Toast.makeText(hostActivity, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
        tvNext.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        sharedPref.logoutUser();
        Intent intent = new Intent(hostActivity, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        hostActivity.startActivity(intent);
        Toast.makeText(hostActivity, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Hiding and disabling tvNext while the payment request runs keeps a second submission from
     * being sent.
     */
    @Override
    public void showWait_payment() {
        tvNext.setEnabled(false);
        tvNext.setVisibility(View.INVISIBLE);
        pb_payment.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_payment() {
        tvNext.setEnabled(true);
        tvNext.setVisibility(View.VISIBLE);
        pb_payment.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * A valid code shrinks the old price, strikes it through, turns it red, and shows the percent
     * text taken from the message along with the new price. An invalid code removes the strike,
     * resets the sizes and shows the server's message.
     */
    @Override
    public void submit_payment_OkOff(Ser_applyDiscountCode model) {
        if (model.isStatus()) {
            tvPriceOff.setVisibility(View.VISIBLE);
            tvPersentOff.setVisibility(View.VISIBLE);
            // getDimension returns pixels while setTextSize takes sp, so dividing by scaledDensity
            // converts back: a 12sp dimension at scaledDensity 2 gives 24 / 2 = 12.
            float fontsize = getResources().getDimension(R.dimen.font_xsmall) / getResources().getDisplayMetrics().scaledDensity;
            tvPrice.setTextSize(fontsize);
            // OR-ing the flag keeps the TextView's other paint flags, and the invalid branch below
            // clears only this bit with AND-NOT.
            tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvPersentOff.setText(Number_Formater_Aln.replaceEngToArb(model.getMessage()));
            tvPrice.setTextColor(getResources().getColor(R.color.red_fd5759));
            SubmitOff = true;
            // getPriceNew must hold a whole number, since parseInt throws on anything else; a new
            // price of 0 shows a fixed label instead of a formatted amount.
            if (Integer.parseInt(model.getPriceNew()) != 0) {
                tvPriceOff.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(model.getPriceNew())) + " تومان");
            } else {
                tvPriceOff.setText("رایگان");
            }
            // If the check was started from tvNext, payment follows right away with the same code
            // and tvNext stays disabled meanwhile; a check from tvOkOff only re-enables tvNext.
            if (isOnNextClicked) {
                tvNext.setEnabled(false);
                getData();
            } else {
                tvNext.setEnabled(true);
            }

        } else {
            // font_small is converted the same way as above to restore the normal size.
            float fontsize = getResources().getDimension(R.dimen.font_small) / getResources().getDisplayMetrics().scaledDensity;
            tvPrice.setTextSize(fontsize);
            tvPrice.setPaintFlags(tvPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            tvPriceOff.setTextSize(fontsize);
            tvPriceOff.setVisibility(View.INVISIBLE);
            tvPersentOff.setVisibility(View.INVISIBLE);
            Toast.makeText(hostActivity, model.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * On success, the bought item's screen is reopened according to type_param, a success toast is
     * shown and this activity finishes. A type_param matching none of the four cases gets only the
     * toast and the finish. On failure the server message is shown and the dialog stays open.
     */
    @Override
    public void submit_payment_code(Ser_Submit_Payment model) {
        if (model.isStatus()) {
            if (type_param.equals("webinar")) {
                // The webinar screen is reopened only if getInstance returns an instance;
                // otherwise nothing is started for a webinar.
                if (WebinarSingleActivity.getInstance() != null) {
                    WebinarSingleActivity.getInstance().finish();
                    Intent intent_web = new Intent(hostActivity, WebinarSingleActivity.class);
                    intent_web.putExtra("product_uuid", webinar_uuid);
                    startActivity(intent_web);
                }
            } else if (type_param.equals("training")) {
                // Finish events are posted for both training screen variants, since either may be
                // open, and get_Percent_Active then picks the variant that is started.
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_Act_Training_Single,null));
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_Act_Training_Single_Percent,null));
                if(sharedPref.get_Percent_Active()){
                    Intent intent_web = new Intent(hostActivity, Act_Training_Single_Percent.class);
                    intent_web.putExtra("product_uuid", uuid_value);
                    startActivity(intent_web);
                }else {
                    Intent intent_web = new Intent(hostActivity, Act_Training_Single.class);
                    intent_web.putExtra("product_uuid", uuid_value);
                    startActivity(intent_web);
                }

                sharedPref.setBuytrain(true);
            } else if (type_param.equals("course")) {
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_Act_Course_Single_New,null));
                Intent intent_web = new Intent(hostActivity, Act_Course_Single_New.class);
                intent_web.putExtra("product_uuid", uuid_value);
                startActivity(intent_web);
                sharedPref.setBuycourse(true);
            } else if (type_param.equals("file")) {
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_Act_Course_Single_New,null));
                Intent intent_web = new Intent(hostActivity, Act_Course_Single_New.class);//this activity for course and buyer product is show
                // Files reuse the course screen but are keyed by product_uuid rather than
                // uuid_value.
                intent_web.putExtra("product_uuid", product_uuid);
                startActivity(intent_web);
                sharedPref.setBuycourse(true);
            }
            Toast.makeText(hostActivity, "پرداخت موفق", Toast.LENGTH_SHORT).show();
            finish();

        } else {
            // Prefixing "" turns a null message into the text "null" instead of passing null to
            // the toast.
            Toast.makeText(hostActivity, "" + model.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure_wallet(String t) {

    }

    @Override
    public void onServerFailure_wallet(Ser_Submit_Payment response) {

    }

    @Override
    public void showWait_wallet() {

    }

    @Override
    public void removeWait_wallet() {

    }

    @Override
    public void show_price_wallet(Ser_Submit_Payment model) {

    }

    /**
     * On success the returned URL is opened in a browser and this activity finishes; on failure
     * the message is shown, and the dialog closes only for a price of "0".
     */
    @Override
    public void submit_payment(Ser_Submit_Payment model) {
        if (model.isStatus()) {
            String my_url = model.getUrl();
            if (!my_url.startsWith("www.") && !my_url.startsWith("http://") && !my_url.startsWith("https://"))
                my_url = "www." + my_url;
            if (!my_url.startsWith("http://") && !my_url.startsWith("https://"))
                my_url = "https://" + my_url;
            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(my_url));
            startActivity(browse);
            if (type_param.equals("basket_train_param")) {

            }
            finish();
        } else {
            Toast.makeText(hostActivity, "" + model.getMessage(), Toast.LENGTH_SHORT).show();
            // A free item was submitted from onCreate with the discount box hidden, so on failure
            // the dialog closes instead of staying open.
            if(price.equals("0")){
                finish();
            }
        }
    }

    /**
     * With a code typed, the code is checked first and isOnNextClicked makes a successful check
     * continue into getData; with an empty field the payment is sent straight away. Whitespace
     * counts as a code because the text is not trimmed.
     */
    @OnClick(R.id.tvNext)
    public void tvNext(View view) {
        if (Global.NetworkConnection(hostActivity)) {
            if (!edtOff.getText().toString().equals("")) {

                dialog_paymentOnlinePresenter.show_OkOff(sharedPref.get_api_token(), sharedPref.get_uuid(), uuid_value, webinar_uuid, price_uuid, order_uuid, edtOff.getText().toString(), 0);
                isOnNextClicked = true;
            } else {
                getData();
            }
        } else {
            Toast.makeText(hostActivity, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only checks the code and never pays; an empty field is refused with a toast before any
     * request is made.
     */
    @OnClick(R.id.tvOkOff)
    public void tvOkOff(View view) {//for when write code off
        if (Global.NetworkConnection(hostActivity)) {
            if (!edtOff.getText().toString().equals("")) {
                dialog_paymentOnlinePresenter.show_OkOff(sharedPref.get_api_token(), sharedPref.get_uuid(), uuid_value, webinar_uuid, price_uuid, order_uuid, edtOff.getText().toString(), 0);
            } else {
                Toast.makeText(hostActivity, "کد تخفیف نباید خالی باشد", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(hostActivity, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }
}
