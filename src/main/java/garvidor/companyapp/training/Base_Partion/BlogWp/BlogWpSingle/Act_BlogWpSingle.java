/*
 * Shows a single blog post. On create it injects the API interface, builds a
 * Single_blogWpPresenter with itself as both the post view and the unauthorized view, reads the
 * post id from the intent, and requests that post when a network connection exists. The
 * presenter's callbacks switch between the loading, retry, no-connection and content panels. A
 * successful Response parses the JSON to fill the title, the web-rendered content and the header
 * image. Every logout outcome, and SetLogOut itself, clears the stored user and restarts the
 * Splash screen in a cleared task; the retry and try-connection taps re-run the same request.
 */
package garvidor.companyapp.training.Base_Partion.BlogWp.BlogWpSingle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.ProviderWebView;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_BlogWpSingle extends AppCompatActivity implements Single_BlogWpView, UnauthorizedView {
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.tv_title_blog)
    TextView tvTitle;
    @BindView(R.id.iv_fav)
    ImageView ivFav;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_shadowvoice)
    ImageView iv_shadowvoice;
    @BindView(R.id.pb_fav)
    AVLoadingIndicatorView pbFav;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.llWebViewContainer)
    LinearLayout llWebViewContainer;
    @BindView(R.id.nsvmain)
    NestedScrollView nsMain;
    @BindView(R.id.llLoading)
    LinearLayout llLoading;


    /**
     * This field is public so the injector can assign it. It must be set before onCreate builds
     * the presenter, which the inject call there guarantees.
     */
    public RetrofitApiInterface retrofitApiInterface;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private Single_blogWpPresenter single_blogPresenter;
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * The post id comes from the "product_uuid" extra. It is 0 when the extra is absent, and that
     * 0 is still appended to the request address.
     */
    public int productUuid;
    private int isFav;
    private List<Obj_Configs> configs;


    /**
     * Wraps the base context with ViewPump so its interceptors apply to views inflated by this
     * activity.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.ivBack)
    public void ivBack() {
        finish();
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        initi_list();
    }

    /**
     * The order of these steps matters. Binding must come before any view access. Injection must
     * come before the presenter constructor, or retrofitApiInterface would be null. setsize runs
     * before the request so the image heights are fixed before content arrives.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_blog);
        contInst = this;
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_single_blog(this);
        single_blogPresenter = new Single_blogWpPresenter(retrofitApiInterface, this, this);
        productUuid = getIntent().getIntExtra("product_uuid", 0);
        // The favorite icon starts hidden, and setConfigs can only hide it, so nothing in this
        // class shows it.
        ivFav.setVisibility(View.GONE);
        setsize();
        initi_list();
        setConfigs();
    }

    /**
     * Without a connection, only the no-network panel is shown and no request is made; showWait
     * hides that panel again once a later attempt starts a request.
     */
    private void initi_list() {
        if (Global.NetworkConnection(contInst)) {
            single_blogPresenter.get_single("https://blog.example/wp-json/wp/v2/posts/"+productUuid);

        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the favorite icon when the config at index 3 has type 3 and status 0. Any exception is
     * swallowed and leaves the icon unchanged, including one from a null list or a list with fewer
     * than four entries.
     */
    private void setConfigs() {
        try {
            configs = new ArrayList<>();
            configs = Splash.GetConfigs(contInst);
            if (configs.get(3).getType() == 3 && configs.get(3).getStatus() == 0) {

                ivFav.setVisibility(View.GONE);

            }
        } catch (Exception ignore) {

        }


    }


    /**
     * Builds a two-button dialog whose listeners are created with the tags 0 and 1. onLoginClick
     * and onCancelClick both dismiss Dialog_CustomeInst, so they depend on this method having run
     * first.
     */
    private void showdialogin() {

        Dialog_CustomeInst = new Dialog_Custom(
                contInst,
                new BlogWpSingleClickListener(this, 0),
                new BlogWpSingleClickListener(this, 1));

        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    void onLoginClick(View v) {
        Dialog_CustomeInst.dismiss();
        startActivity(new Intent(contInst, Act_Login.class));
    }

    void onCancelClick(View v) {

        Dialog_CustomeInst.dismiss();


    }

    /**
     * data.string() consumes the body, so it can be read only once. title.rendered goes to the
     * title view. content.rendered is handed to a ProviderWebView along with the container and
     * loading views, and that object is not kept. The top-level "image" string is appended to the
     * stored file URL for Glide. A missing key throws a JSONException and stops the method at that
     * point; for example, a post without "image" still shows its title and content but loads no
     * image.
     */
    @Override
    public void Response(ResponseBody data) {

        try {
            JSONObject job = new JSONObject(data.string());
            System.out.println(job);
            JSONObject jb =job.getJSONObject("title");
            String val = jb.getString("rendered");

            tvTitle.setText(val);

            JSONObject jb2 =job.getJSONObject("content");
            String val2 = jb2.getString("rendered");
            ProviderWebView providerWebView = new ProviderWebView(contInst,
                    ProviderWebView.TypeUse.Gray_f7f7f7,
                    llWebViewContainer,
                    val2,llLoading);
            String img = job.getString("image");

            Glide
                    .with(contInst)
                    .load(sharedPreference.get_file_url()+img)
                    .placeholder(R.drawable.ic_placholder_large)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(iv_image);


        } catch (JSONException e) {
e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * The scroll content is hidden too, so a retry blanks the page until removeWait shows it
     * again.
     */
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
       nsMain.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        nsMain.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the retry panel, whose button re-runs initi_list; msg is not displayed.
     */
    @Override
    public void onFailure(String msg) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * A non-success response gets a different message string but the same retry panel, and its
     * body is not read.
     */
    @Override
    public void onServerFailure(ResponseBody obj) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Sets both the image and its overlay to half of Global.getSizeScreen, using integer division.
     * For example, a value of 1920 gives each view a height of 960, and 1081 gives 540.
     */
    public void setsize() {
        ViewGroup.LayoutParams lp_height = iv_image.getLayoutParams();
        lp_height.height = Global.getSizeScreen(contInst) / 2;
        iv_image.setLayoutParams(lp_height);

        ViewGroup.LayoutParams lp_iv_shadow_voice_height = iv_shadowvoice.getLayoutParams();
        lp_iv_shadow_voice_height.height = Global.getSizeScreen(contInst) / 2;
        iv_shadowvoice.setLayoutParams(lp_iv_shadow_voice_height);


    }

    /**
     * No progress indicator is shown for logout on this screen.
     */
    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {
    }

    /**
     * The three logout callbacks do the same thing: they clear the stored user, restart Splash in
     * a cleared task, and show a toast. Whatever the server answers, the session therefore ends on
     * the device.
     */
    @Override
    public void onFailure_logout(String msg) {

        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change obj) {

        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void Responce_logout(Ser_Status_Change ser) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * The server logout is started with status 0 before logoutUser runs, because its uuid and
     * token arguments are read from preferences that logoutUser clears. The method then restarts
     * Splash and finishes without waiting for the request's result.
     */
    @Override
    public void SetLogOut() {

        single_blogPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);

        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();

    }
}
