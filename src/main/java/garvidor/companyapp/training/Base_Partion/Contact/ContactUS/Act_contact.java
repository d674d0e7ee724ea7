/*
 * Shows a contact and about screen whose content comes from one request made through
 * ContactPresenter. onCreate binds the views, has the application component inject
 * retrofitApiInterface, builds the presenter and calls init, which starts the request only when a
 * network connection is reported. The ContactView callbacks switch between the loading,
 * no-network, retry and content panels. Response copies the contact strings into fields, then
 * fills the phone list and toggles each row or icon. The click handlers read those same fields to
 * build dial, mail and browser intents.
 */
package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.AdapterUtils;
import garvidor.companyapp.training.Base_Partion.Contact.Adapter_PhoneNumber;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_AboutUs;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * Implements ContactView so the presenter built in onCreate, which receives this activity twice,
 * can call back with the result and the loading state.
 */
public class Act_contact extends AppCompatActivity implements ContactView {
    private LinearLayoutManager layoutManager;
    private ClsSharedPreference clsSharedPreference;
    private ContactPresenter contactPresenter;
    /**
     * Raw phone text as received. setUpRecyclerView splits it on commas for the list, while
     * cl_call dials the whole unsplit string.
     */
    private String phone;
    /**
     * Created once in onCreate before init, so setUpRecyclerView can append to it.
     */
    private List<String> phoneNumbers;
    private Adapter_PhoneNumber adapter_phoneNumber;
    private String email;
    private String telgram;
    private String instagram;
    private String facebook;
    private String twitter;
    /**
     * Separate from telgram: this value fills the email-style row and opens under telegram.me,
     * while telgram drives the round icon and t.me.
     */
    private String telegram_channel;
    private String about_us;
    /**
     * Set to this in onCreate and used as the Context for intents and toasts, including inside
     * anonymous listeners.
     */
    public Act_contact activity;
    @BindView(R.id.cl_main)
    ConstraintLayout cl_main;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.rv_phone)
    RecyclerView rv_phone;
    @BindView(R.id.cl_call)
    ConstraintLayout cl_call;
    @BindView(R.id.cl_email)
    ConstraintLayout cl_email;
    @BindView(R.id.cl_telegram)
    ConstraintLayout cl_telegram;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_telegram) RichText tv_telegram;
    @BindView(R.id.tv_mail) RichText tv_mail;
    @BindView(R.id.tv_version) TextView tv_version;
    @BindView(R.id.iv_insta) ImageView iv_insta;
    @BindView(R.id.iv_facebook) ImageView iv_facebook;
    @BindView(R.id.iv_tweiter) ImageView iv_tweiter;
    @BindView(R.id.iv_telegram_us) ImageView iv_telegram_us;
    @BindView(R.id.rt_desc) RichText rt_desc;
    @BindView(R.id.tv_about) TextView tv_about;
    @BindView(R.id.tv_phoneNumbers) CustomTextView tv_phoneNumbers;
    @BindView(R.id.v_telegram)  View v_telegram;
    @BindView(R.id.v_email)  View v_email;
    @BindView(R.id.view_phone)  View view_phone;
    /**
     * Public and non-final so the component's inject_about_us can assign it. onCreate injects
     * before constructing the presenter, which takes this value.
     */
    public RetrofitApiInterface retrofitApiInterface;

    /**
     * Runs from onCreate and again from the retry panels. Without a reported connection no request
     * is made and only the no-network panel is shown.
     */
    private void init() {
        if (Global.NetworkConnection(activity)) {
            contactPresenter.getAboutUs();
            rlNoWifi.setVisibility(View.GONE);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Depends on the fields set in Response, so it runs only after a successful reply. Each row or
     * icon gets an explicit VISIBLE or GONE, so a later reply can show or hide it again.
     */
    private void onSetText() {


        // "&nbsp;" is treated the same as empty, so a field holding only that entity hides its
        // icon or row.
        if (instagram != null && !instagram.isEmpty() && !instagram.equals("&nbsp;")) iv_insta.setVisibility(View.VISIBLE);
        else iv_insta.setVisibility(View.GONE);

        if (telgram != null && !telgram.isEmpty() && !telgram.equals("&nbsp;")) iv_telegram_us.setVisibility(View.VISIBLE);
        else iv_telegram_us.setVisibility(View.GONE);

        if (facebook != null && !facebook.isEmpty() && !facebook.equals("&nbsp;")) iv_facebook.setVisibility(View.VISIBLE);
        else iv_facebook.setVisibility(View.GONE);

        if(twitter != null && !twitter.isEmpty() && !twitter.equals("&nbsp;")) iv_tweiter.setVisibility(View.VISIBLE);
        else iv_tweiter.setVisibility(View.GONE);

        if (email != null && !email.isEmpty() && !email.equals("&nbsp;")) {
            cl_email.setVisibility(View.VISIBLE);
            v_email.setVisibility(View.VISIBLE);
            tv_mail.setText(email);
        } else {
            cl_email.setVisibility(View.GONE);
            v_email.setVisibility(View.GONE);
        }

        if (telegram_channel != null && !telegram_channel.isEmpty() && !telegram_channel.equals("&nbsp;")) {
            cl_telegram.setVisibility(View.VISIBLE);
            v_telegram.setVisibility(View.VISIBLE);
            tv_telegram.setText(telegram_channel);
        } else {
            cl_telegram.setVisibility(View.GONE);
            v_telegram.setVisibility(View.GONE);
        }
        // Only null hides the description; an empty or "&nbsp;" about text is still rendered.
        if (about_us!=null) {
            // A space is appended before rendering. The listener handles taps on media that
            // RichText finds in the text, passing every URL and the index tapped.
            rt_desc.setRichText(about_us + " ",  new RichText.OnRichTextImageClickListener() {
                @Override
                public void imageClicked(List<String> imageUrls, int position) {
                    // Copied into an ArrayList because putStringArrayListExtra accepts only that
                    // type.
                    ArrayList<String> sending_image_list = new ArrayList<>();
                    for (int i = 0; i < imageUrls.size(); i++) {
                        sending_image_list.add(imageUrls.get(i));
                    }
                    // A URL carrying the ThisIsVideo marker goes to the video player with the
                    // marker removed. For example, "clip.mp4ThisIsVideo" is sent as file_name
                    // "clip.mp4" with type 1.
                    if (imageUrls.get(position).contains("ThisIsVideo")) {
                        Intent intent = new Intent(activity, Act_VideoPlayer.class);
                        intent.putExtra("file_name", imageUrls.get(position).replace("ThisIsVideo", ""));
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, Act_ShowPic_adpter.class);
                        // Hands the list, the intent, the two key names and the tapped position to
                        // AdapterUtils.putListExtras before the full URL list is attached.
                        AdapterUtils.putListExtras(imageUrls, intent, "img_count", "img_position", position);
                        intent.putStringArrayListExtra("img_url", sending_image_list);
                        startActivity(intent);
                    }
                }
            });
        } else {
            rt_desc.setVisibility(View.GONE);
            tv_about.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.iv_telegram_us)
    public void iv_telegram_us() {
        // Uses telgram, which also decides whether the icon shows. The catch retries the same
        // intent, so it fails again if no app handles https.
        if (telgram.length() != 0) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://t.me/" + telgram));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/" + telgram)));
            }
        } else {
            Toast.makeText(this, "فعلا در دسترس نمی باشد", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.cl_call)
    public void cl_call() {
        // Only a non-empty value starts the dialer. ACTION_DIAL opens the dialer with the number
        // filled in and does not place the call.
        if (phone.length() != 0) {
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
            phoneIntent.setData(Uri.parse("tel:" + phone));
            startActivity(phoneIntent);
        }
    }

    @OnClick(R.id.cl_email)
    public void cl_email() {
        if (email.length() != 0) {
            // A plain-text send with the address in EXTRA_EMAIL and an empty subject and body. The
            // chooser lets the user pick any app that accepts it, and the catch shows a toast when
            // none exists.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            try {
                startActivity(Intent.createChooser(intent, "Send mail..."));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "ایمیل وجود ندارد", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.cl_telegram)
    public void cl_telegram() {
        // Opens the channel the row shows. setPackage limits the first attempt to the Telegram
        // app; the fallback without a package lets any browser open the link.
        if (telegram_channel.length() != 0) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://telegram.me/" + telegram_channel));
            intent.setPackage("org.telegram.messenger");

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/" + telegram_channel)));
            }

        } else {
            Toast.makeText(this, "فعلا در دسترس نمی باشد", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.iv_facebook)
    public void iv_facebook() {

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.com/" + facebook)));
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.com/" + facebook)));
        }
    }

    @OnClick(R.id.iv_tweiter)
    public void iv_tweiter() {

        try {
            // Same pattern as the Facebook handler, using the twitter field as the path.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + twitter)));
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + twitter)));
        }
    }

    @OnClick(R.id.iv_insta)
    public void iv_insta() {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("http://instagram.com/" + instagram);
        intent = new Intent(Intent.ACTION_VIEW, uri);
        // The first attempt is limited to the Instagram app package. If that app is missing, the
        // fallback intent has no package, so any browser can open the URL.
        intent.setPackage("com.instagram.android");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + instagram)));
        }
    }

    /**
     * Both the no-network and retry panels rerun init, which checks the connection again before
     * requesting.
     */
    @OnClick({R.id.rlNoWifi, R.id.rlRetry})
    public void tvAll_tryconnection(View view) {
        init();
    }

    @Override
    public void Response(Ser_AboutUs response) {
        // All values come from one reply. getCommunication supplies phone, email and about text,
        // and getSocialNetworks supplies the social names.
        phone = response.getAboutUs().getCommunication().getPhone();
        telgram = response.getAboutUs().getSocialNetworks().getTelegram();
        instagram = response.getAboutUs().getSocialNetworks().getInstagram();
        twitter = response.getAboutUs().getSocialNetworks().getTwitter();
        facebook = response.getAboutUs().getSocialNetworks().getFacebook();
        email = response.getAboutUs().getCommunication().getEmail();
        telegram_channel = response.getAboutUs().getSocialNetworks().getTelegramChannel();
        about_us = response.getAboutUs().getCommunication().getAboutUs();

        // The phone list is built before onSetText. The two steps touch separate views, but both
        // need the fields assigned just above.
        setUpRecyclerView(phone);
        onSetText();
    }

    @Override
    public void onFailure(String message) {
        // Hides the content and shows the retry panel, so the user can only retry.
        rlRetry.setVisibility(View.VISIBLE);
        cl_main.setVisibility(View.GONE);
        Toast.makeText(activity, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_AboutUs response) {

        // Unlike onFailure, this does not hide cl_main. It only adds the retry panel and a
        // different message.
        Toast.makeText(activity, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();

        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {

        // While loading, only the loading panel is visible. Any earlier retry or no-network panel
        // is cleared.
        cl_main.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {

        // Shows the content and hides the other three panels, so a retry panel left from an
        // earlier failure disappears.
        cl_main.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    /**
     * Splits on commas by hand: "111,222" yields ["111", "222"], and a trailing comma as in "111,"
     * yields only ["111"] because the final-index branch then takes the empty tail "". A leading
     * or doubled comma keeps an empty entry. Entries are not trimmed. Without a phone the row is
     * hidden.
     */
    private void setUpRecyclerView(String phone) {
        // Blank or whitespace-only text counts as no phone. For example, " " hides the call row
        // and its divider.
        if (phone != null && phone.trim().length() > 0) {
            String pn_temp;
            int start = 0;

            // split the comma-separated phone list
            for (int i = 0; i < phone.length(); i++) {

                // Each comma closes the entry that began at start, and the next entry starts just
                // after the comma.
                if (phone.charAt(i) == ',') {
                    pn_temp = phone.substring(start, i);
                    phoneNumbers.add(pn_temp);
                    start = i + 1;
                }
                // Checked in the same pass as the comma test, so the text after the last comma is
                // added when the loop reaches the final character. For example, "111,222" adds
                // "111" at the comma and "222" at the last index.
                if (i == (phone.length() - 1)) {
                    pn_temp = phone.substring(start, i + 1);
                    phoneNumbers.add(pn_temp);
                }
            }
            if (phoneNumbers.size() == 0) {
                cl_call.setVisibility(View.GONE);
                view_phone.setVisibility(View.GONE);
            } else if (phoneNumbers.size() > 1) {
                // With two or more entries the heading switches to a plural label. A single entry
                // keeps the label from the layout.
                tv_phoneNumbers.setText("شماره های تماس:");
            }
            // A new vertical manager and adapter are created on every call, and the accumulated
            // list is handed to the adapter.
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rv_phone.setLayoutManager(layoutManager);
            adapter_phoneNumber = new Adapter_PhoneNumber(this);
            rv_phone.setAdapter(adapter_phoneNumber);
            adapter_phoneNumber.setData(phoneNumbers);
        }else {
            cl_call.setVisibility(View.GONE);
            view_phone.setVisibility(View.GONE);
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so view inflation in this activity goes through
        // ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact);
        // Binding comes right after setContentView, because every @BindView field, such as
        // tv_title below, is null until then.
        ButterKnife.bind(this);
        ((Global) getApplication()).getGitHubComponent().inject_about_us(this);
        activity = this;
        tv_title.setText(R.string.about_contact_us);

        // Created before init so the first Response has a list to append to.
        phoneNumbers = new ArrayList<>();

        clsSharedPreference = new ClsSharedPreference(activity);

        // Receives this activity as both the view and the second argument, and the injected API
        // interface.
        contactPresenter = new ContactPresenter(retrofitApiInterface, this, this);

        // A fixed version label written straight into the view.
        tv_version.setText("V 1.7.1_b 41");

        // Called last, when the views, the list and the presenter all exist, because init may
        // start the request at once.
        init();
    }
}
