/*
 * Runs the app subscription screen as the view side of AppSubscriptionPresenter. onCreate wires
 * the clicks and the plan and FAQ lists and then requests the plans; each presenter callback
 * updates one part of the screen. Four request flows share the screen (plans, payment, discount
 * and consultation), each with its own show/remove wait pair and failure callback, so their
 * indicators do not interfere. The selected plan lives in AdapterAppPlan and the accepted discount
 * code in appliedCode, and both feed the payment request. An unauthorized reply goes through
 * SetLogOut, which clears the session and restarts at Splash.
 */
package garvidor.companyapp.training.Base_Partion.AppSubscription;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.AppSubscription.adapter.AdapterAppPlan;
import garvidor.companyapp.training.Base_Partion.AppSubscription.adapter.AdapterFaq;
import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Obj_AppPlan;
import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Obj_Subscription;
import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Ser_AppPlans;
import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Ser_Consultation;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * App subscription screen: the user's current subscription, the plans to buy (gateway or wallet,
 * with an optional discount code), the questions and answers, and a consultation request.
 */
public class Act_App_Subscription extends AppCompatActivity implements AppSubscriptionView, UnauthorizedView {

    /**
     * Filled by the component injection in onCreate. It must be set before the presenter is built,
     * because the presenter receives it in its constructor.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rlMain)
    View rlMain;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.ll_faq_section)
    View ll_faq_section;
    @BindView(R.id.rv_faq)
    RecyclerView rv_faq;
    @BindView(R.id.tv_payment_price)
    TextView tv_payment_price;
    @BindView(R.id.et_discount)
    EditText et_discount;
    @BindView(R.id.tv_apply_discount)
    TextView tv_apply_discount;
    @BindView(R.id.pb_discount)
    AVLoadingIndicatorView pb_discount;
    @BindView(R.id.ll_discount_result)
    View ll_discount_result;
    @BindView(R.id.tv_discount_message)
    TextView tv_discount_message;
    @BindView(R.id.tv_discount_old)
    TextView tv_discount_old;
    @BindView(R.id.tv_discount_new)
    TextView tv_discount_new;
    @BindView(R.id.tv_pay_online)
    TextView tv_pay_online;
    @BindView(R.id.pb_pay_online)
    AVLoadingIndicatorView pb_pay_online;
    @BindView(R.id.tv_pay_wallet)
    TextView tv_pay_wallet;
    @BindView(R.id.pb_pay_wallet)
    AVLoadingIndicatorView pb_pay_wallet;
    @BindView(R.id.et_consultation)
    EditText et_consultation;
    @BindView(R.id.tv_submit_consultation)
    TextView tv_submit_consultation;
    @BindView(R.id.pb_consultation)
    AVLoadingIndicatorView pb_consultation;

    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private AppSubscriptionPresenter presenter;
    private AdapterAppPlan adapterAppPlan;
    private AdapterFaq adapterFaq;
    /**
     * The discount code the server accepted for the selected plan; sent with the payment.
     */
    private String appliedCode = "";

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that every view inflated for this screen passes
        // through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_subscription);
        ((Global) getApplication()).getGitHubComponent().inject_app_subscription(this);
        // Binding runs after setContentView because the binding searches the window's decor view
        // for each id.
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(contInst);
        // The activity is passed twice, once as AppSubscriptionView and once as UnauthorizedView.
        presenter = new AppSubscriptionPresenter(retrofitApiInterface, this, this);
        tv_title.setText("اشتراک اپلیکیشن");

        // Clicks are wired by hand with findViewById rather than @OnClick. Each listener gets this
        // activity and a distinct index from 0 to 7.
        findViewById(R.id.iv_back).setOnClickListener(new AppSubscriptionClickListener(this, 0));
        findViewById(R.id.tvSupport).setOnClickListener(new AppSubscriptionClickListener(this, 1));
        findViewById(R.id.tvRetry).setOnClickListener(new AppSubscriptionClickListener(this, 2));
        tv_pay_online.setOnClickListener(new AppSubscriptionClickListener(this, 3));
        tv_pay_wallet.setOnClickListener(new AppSubscriptionClickListener(this, 4));
        tv_submit_consultation.setOnClickListener(new AppSubscriptionClickListener(this, 5));
        tv_apply_discount.setOnClickListener(new AppSubscriptionClickListener(this, 6));
        findViewById(R.id.cl_Chat).setOnClickListener(new AppSubscriptionClickListener(this, 7));

        adapterAppPlan = new AdapterAppPlan(contInst);
        // Starting with an empty list lets the adapter be attached before any data arrives;
        // Responce replaces the list later.
        adapterAppPlan.setData(new ArrayList<>());
        // Selecting a plan resets any accepted discount and updates the shown price through
        // onPlanSelected.
        adapterAppPlan.setOnPlanSelectedListener(this::onPlanSelected);
        rvList.setLayoutManager(new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false));
        // Nested scrolling is turned off so that the list does not take part in nested scrolling
        // with its parent.
        rvList.setNestedScrollingEnabled(false);
        rvList.setAdapter(adapterAppPlan);

        adapterFaq = new AdapterFaq(contInst);
        adapterFaq.setData(new ArrayList<>());
        rv_faq.setLayoutManager(new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false));
        rv_faq.setNestedScrollingEnabled(false);
        rv_faq.setAdapter(adapterFaq);

        // Loading starts at once, and the retry click calls getPlans again through
        // forwardRetryClick.
        getPlans();
    }

    private void getPlans() {
        if (Global.NetworkConnection(contInst)) {
            // This call takes uuid before api_token, the reverse of payForSubscription and
            // applyDiscount.
            presenter.getPlans(sharedPreference.get_uuid(), sharedPreference.get_api_token(), 0);
        } else {
            // Without a connection no request is made, and the no-network panel replaces the main
            // content.
            rlNoWifi.setVisibility(View.VISIBLE);
            rlMain.setVisibility(View.GONE);
        }
    }

    // ---------- clicks (AppSubscriptionClickListener) ----------
    static void forwardBackClick(Act_App_Subscription activity, View view) {
        // These package-private static helpers let the listener reach this class's private
        // methods, such as openSupport, pay and applyDiscount.
        activity.finish();
    }

    static void forwardSupportClick(Act_App_Subscription activity, View view) {
        // forwardSupportClick and forwardSupportIconClick both end in openSupport, so the two
        // views behave the same.
        activity.openSupport();
    }

    static void forwardRetryClick(Act_App_Subscription activity, View view) {
        activity.getPlans();
    }

    static void forwardPayOnlineClick(Act_App_Subscription activity, View view) {
        // pay_type travels unchanged to responsePayment, where 1 skips the gateway url branch.
        activity.pay(0);
    }

    static void forwardPayWalletClick(Act_App_Subscription activity, View view) {
        activity.pay(1);
    }

    static void forwardConsultationClick(Act_App_Subscription activity, View view) {
        activity.submitConsultation();
    }

    static void forwardApplyDiscountClick(Act_App_Subscription activity, View view) {
        activity.applyDiscount();
    }

    static void forwardSupportIconClick(Act_App_Subscription activity, View view) {
        activity.openSupport();
    }

    private void openSupport() {
        // The support link comes from shared preferences. A null or empty value shows a message
        // instead of firing an intent.
        String link = sharedPreference.get_connectWithWhatsApp();
        if (link == null || link.isEmpty()) {
            Toast.makeText(contInst, "راه ارتباطی پشتیبانی در دسترس نیست", Toast.LENGTH_SHORT).show();
            return;
        }
        // ACTION_VIEW hands the parsed link to whichever app handles its scheme.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /**
     * pay_type 1 pays from the wallet, 0 through the gateway.
     */
    private void pay(int pay_type) {
        // An empty uuid from the adapter stops the payment before any network check.
        String planUuid = adapterAppPlan.getUuidSelected();
        if (planUuid.equals("")) {
            Toast.makeText(contInst, "لطفا یکی از طرح ها را انتخاب کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        // appliedCode is empty unless responseDiscount accepted a code for the plan selected now,
        // so a code typed but not accepted is never sent.
        if (Global.NetworkConnection(contInst)) {
            // The presenter's first two arguments fill the api_token and uuid fields in that order.
            presenter.payForSubscription(sharedPreference.get_api_token(), sharedPreference.get_uuid(), planUuid, pay_type, appliedCode);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    private void applyDiscount() {
        String planUuid = adapterAppPlan.getUuidSelected();
        // The code is trimmed, so input made only of whitespace counts as empty.
        String code = et_discount.getText().toString().trim();
        // Checks run in order: plan, then code, then network. Only the first one that fails shows
        // a message.
        if (planUuid.equals("")) {
            Toast.makeText(contInst, "لطفا یکی از طرح ها را انتخاب کنید", Toast.LENGTH_SHORT).show();
        } else if (code.isEmpty()) {
            Toast.makeText(contInst, "کد تخفیف نباید خالی باشد", Toast.LENGTH_SHORT).show();
        } else if (Global.NetworkConnection(contInst)) {
            // Filled in the order of discount/apply: api_token, uuid, plan, code.
            presenter.applyDiscount(sharedPreference.get_api_token(), sharedPreference.get_uuid(), planUuid, code);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    private void submitConsultation() {
        // Trimmed like the discount code. The field is cleared only after the server accepts the
        // request.
        String message = et_consultation.getText().toString().trim();
        if (message.isEmpty()) {
            Toast.makeText(contInst, "لطفا متن درخواست مشاوره را وارد کنید", Toast.LENGTH_SHORT).show();
        } else if (Global.NetworkConnection(contInst)) {
            // Consultation takes uuid before api_token, like getPlans.
            presenter.storeConsultation(sharedPreference.get_uuid(), sharedPreference.get_api_token(), message);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A new plan drops any discount accepted for the previous one.
     */
    private void onPlanSelected(Obj_AppPlan plan) {
        // The reset comes first so that a code accepted for another plan is never paid with this
        // one. The result panel is hidden for the same reason.
        appliedCode = "";
        ll_discount_result.setVisibility(View.GONE);
        // A price of 0 shows a free label instead of a formatted amount.
        if (plan.getPrice() == 0) {
            tv_payment_price.setText("رایگان");
        } else {
            // The integer price is turned into text, grouped by GetMoneyFormat, has its digits
            // replaced by replaceEngToArb, and gets the currency word appended.
            tv_payment_price.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(String.valueOf(plan.getPrice()))) + " تومان");
        }
    }

    private void showSubscription(Obj_Subscription subscription) {
        // A null subscription and one without the active flag both show the no-subscription text.
        if (subscription != null && subscription.isHas_active_subscription()) {
            // A missing plan leaves the title empty, so the text still shows the remaining days.
            String title = subscription.getSubscription_plan() != null ? subscription.getSubscription_plan().getTitle() : "";
            tv_status.setText("اشتراک فعال " + title + " - " + Number_Formater_Aln.replaceEngToArb(String.valueOf(subscription.getSubscription_remaining_days())) + " روز باقی مانده");
        } else {
            tv_status.setText("اشتراک فعالی ندارید");
        }
    }

    // ---------- plans ----------
    @Override
    public void showWait() {
        // The loading state hides every other panel, including retry and no-network, so only one
        // state is visible while plans load.
        rlLoading.setVisibility(View.VISIBLE);
        rlMain.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        // removeWait never hides rlRetry, so a retry panel shown by onFailure or onServerFailure
        // stays until the next showWait.
        rlLoading.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The message argument is not shown; a fixed resource string is used instead.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Responce(Ser_AppPlans ser_appPlans) {
        // A fresh plan list clears the accepted discount and the shown price, since both belonged
        // to a selection made before the reload.
        appliedCode = "";
        ll_discount_result.setVisibility(View.GONE);
        // A null data list becomes an empty one, so the adapter never holds null.
        adapterAppPlan.setData(ser_appPlans.getData() != null ? ser_appPlans.getData() : new ArrayList<>());
        adapterAppPlan.notifyDataSetChanged();
        tv_payment_price.setText("");
        showSubscription(ser_appPlans.getSubscription());
        // The FAQ section is shown only when there is at least one item; a null or empty list
        // hides it.
        if (ser_appPlans.getFaq_items() != null && !ser_appPlans.getFaq_items().isEmpty()) {
            adapterFaq.setData(ser_appPlans.getFaq_items());
            adapterFaq.notifyDataSetChanged();
            ll_faq_section.setVisibility(View.VISIBLE);
        } else {
            ll_faq_section.setVisibility(View.GONE);
        }
    }

    @Override
    public void onServerFailure(Ser_AppPlans body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    // ---------- payment ----------
    @Override
    public void showWaitPayment() {
        // Both buttons are disabled and both indicators shown for either pay type, so a second
        // payment cannot start while one is pending.
        tv_pay_online.setEnabled(false);
        tv_pay_wallet.setEnabled(false);
        pb_pay_online.setVisibility(View.VISIBLE);
        pb_pay_wallet.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWaitPayment() {
        tv_pay_online.setEnabled(true);
        tv_pay_wallet.setEnabled(true);
        pb_pay_online.setVisibility(View.GONE);
        pb_pay_wallet.setVisibility(View.GONE);
    }

    @Override
    public void onFailurePayment(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    /**
     * A gateway reply carries the url to open; a wallet purchase (or a free one) is done at once and
     * the plans are reloaded to show the new subscription.
     */
    @Override
    public void responsePayment(Ser_Submit_Payment body, int pay_type) {
        // Checks run in this order: null body, then status false (showing the server message or a
        // fallback), then the gateway url, and only then the wallet path.
        if (body == null) {
            Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!body.isStatus()) {
            Toast.makeText(contInst, body.getMessage() != null ? body.getMessage() : getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
            return;
        }
        // The gateway branch needs a pay_type other than 1 and a non-empty url. A gateway call
        // whose reply has no url falls through to the success path below.
        if (pay_type != 1 && body.getUrl() != null && body.getUrl().length() > 0) {
            String url = body.getUrl();
            if (!url.startsWith("www.") && !url.startsWith("http://") && !url.startsWith("https://"))
                url = "www." + url;
            if (!url.startsWith("http://") && !url.startsWith("https://"))
                url = "https://" + url;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            // The screen closes after the hand-off, and nothing on this path reloads the plans.
            finish();
            return;
        }
        if (body.getWallet() != null) {
            // A wallet balance in the reply replaces the stored one. A null value leaves the
            // stored balance as it was.
            sharedPreference.setWallet(body.getWallet());
        }
        Toast.makeText(contInst, "پرداخت موفق", Toast.LENGTH_SHORT).show();
        // Reloading the plans also clears appliedCode and refreshes the subscription text through
        // Responce.
        getPlans();
    }

    // ---------- discount ----------
    @Override
    public void showWaitDiscount() {
        // INVISIBLE keeps the apply button's space in the layout while the indicator shows, and an
        // invisible view takes no clicks.
        tv_apply_discount.setVisibility(View.INVISIBLE);
        pb_discount.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWaitDiscount() {
        tv_apply_discount.setVisibility(View.VISIBLE);
        pb_discount.setVisibility(View.GONE);
    }

    @Override
    public void onFailureDiscount(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void responseDiscount(Ser_applyDiscountCode body) {
        if (body != null && body.isStatus()) {
            // The accepted code is read from the field when the reply arrives and kept for pay.
            appliedCode = et_discount.getText().toString().trim();
            ll_discount_result.setVisibility(View.VISIBLE);
            tv_discount_message.setText(Number_Formater_Aln.replaceEngToArb(body.getMessage() + ""));
            // The old price comes from the adapter's selected plan and the new one from the reply.
            // Both are formatted the same way as the plan price.
            tv_discount_old.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(adapterAppPlan.getPriceSelected())) + " تومان");
            tv_discount_new.setText(Number_Formater_Aln.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(body.getPriceNew())) + " تومان");
        } else {
            // A refusal or a null body clears the accepted code, so a later payment carries no
            // code.
            appliedCode = "";
            ll_discount_result.setVisibility(View.GONE);
            // The server message is preferred; the resource string is the fallback for a null body
            // or a null message.
            Toast.makeText(contInst, body != null && body.getMessage() != null ? body.getMessage() : getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
        }
    }

    // ---------- consultation ----------
    @Override
    public void showWaitConsultation() {
        tv_submit_consultation.setVisibility(View.INVISIBLE);
        pb_consultation.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWaitConsultation() {
        tv_submit_consultation.setVisibility(View.VISIBLE);
        pb_consultation.setVisibility(View.GONE);
    }

    @Override
    public void onFailureConsultation(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void responseConsultation(Ser_Consultation body) {
        if (body != null && body.isStatus()) {
            // Only an accepted request clears the text field, so a refused one can be sent again
            // as typed.
            et_consultation.setText("");
            Toast.makeText(contInst, body.getMessage() != null ? body.getMessage() : "درخواست مشاوره ثبت شد", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(contInst, body != null && body.getMessage() != null ? body.getMessage() : getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
        }
    }

    // ---------- logout ----------
    @Override
    public void SetLogOut() {
        // Logout is reported to the server, but the session is cleared and Splash started at once,
        // without waiting for the reply.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so back cannot
        // return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    /**
     * Success and both failure callbacks end the same way, through backToSplash.
     */
    @Override
    public void Responce_logout(Ser_Status_Change status_change) {
        backToSplash();
    }

    @Override
    public void onFailure_logout(String message) {
        backToSplash();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        backToSplash();
    }

    private void backToSplash() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    protected void onDestroy() {
        // A new presenter is built in every onCreate, so each one is released on its own
        // activity's destroy, including recreation on rotation.
        presenter.onDestroy();
        super.onDestroy();
    }
}
