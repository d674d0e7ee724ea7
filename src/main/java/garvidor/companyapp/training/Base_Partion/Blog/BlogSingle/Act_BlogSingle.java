/*
 * Shows one blog post, chosen by the product_uuid intent extra. onCreate binds views, injects the
 * Retrofit interface and builds a Single_blogPresenter with this activity as both its view and its
 * unauthorized view. It then sizes the header image and requests the post. The presenter's
 * callbacks switch the loading, retry and content panels, fill in the title, image, HTML
 * description and bookmark icon, and report the favorite toggle. Every logout callback clears the
 * stored session and restarts Splash in a fresh task.
 */
package garvidor.companyapp.training.Base_Partion.Blog.BlogSingle;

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

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Blog.Model.Ser_Single_blog;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_BlogSingle extends AppCompatActivity implements Single_BlogView, UnauthorizedView {
    @BindView(R.id.tv_title_blog)
    TextView tvTitle;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;
    @BindView(R.id.llLoading)
    LinearLayout llLoading;
    @BindView(R.id.llWebViewContainer)
    LinearLayout llWebViewContainer;
    @BindView(R.id.iv_shadowvoice)
    ImageView iv_shadowvoice;
    @BindView(R.id.nsvmain)
    NestedScrollView nsMain;

    @BindView(R.id.pb_fav)
    AVLoadingIndicatorView pbFav;
    @BindView(R.id.iv_fav)
    ImageView ivFav;


    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private List<Obj_Configs> configs;

    /**
     * Filled by inject_single_blog in onCreate; the presenter is built after that call so it
     * receives whatever the call left here.
     */
    public RetrofitApiInterface retrofitApiInterface;
    private Dialog_Custom Dialog_CustomeInst;
    private Single_blogPresenter single_blogPresenter;
    public String productUuid;
    /**
     * Bookmark flag from the last loaded post; 1 selects the red icon in Response.
     */
    private int isFav;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that inflated views pass through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.activity_single_blog);
        contInst = this;
        ButterKnife.bind(this);

        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) this.getApplication()).getGitHubComponent().inject_single_blog(this);
        this.single_blogPresenter = new Single_blogPresenter(this.retrofitApiInterface, this, this);
        productUuid = getIntent().getStringExtra("product_uuid");
        sharedPreference.setReload(true);
        setsize();
        initi_list();
        setConfigs();
    }

    private void initi_list() {
        // When offline, this only reveals the no-connection panel. No request is made until a
        // retry click calls this method again.
        if (Global.NetworkConnection(contInst)) {
            single_blogPresenter.get_single(sharedPreference.get_api_token(), sharedPreference.get_uuid(), productUuid, 0);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        initi_list();
    }

    /**
     * Clicking the view with this id only finishes the activity.
     */
    @OnClick({2131362329})
    public void ivBack() {
        finish();
    }

    @OnClick({R.id.iv_fav})
    public void iv_fav() {
        // A logged-out user gets the login dialog instead of a request, and an offline user gets a
        // toast with no request.
        if (sharedPreference.isLoggedIn()) {
            if (Global.NetworkConnection(contInst))
                single_blogPresenter.set_favotite(sharedPreference.get_api_token(), sharedPreference.get_uuid(), productUuid, 1, 0);
            else
                Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        } else {
            showdialogin();
        }


    }

    void handleLoginClick(View view) {
        // Dialog_CustomeInst is assigned only in showdialogin, so this expects that dialog to have
        // been shown first.
        Dialog_CustomeInst.dismiss();

        Intent mIntent = new Intent(contInst, Act_Login.class);
        // The login screen opens on top, and this activity is not finished here.
        startActivity(mIntent);
    }

    void handleDismissClick(View view) {

        Dialog_CustomeInst.dismiss();

    }

    private void setConfigs() {
        try {
            configs = new ArrayList<>();
            // The ArrayList created on the line above is replaced at once by the list that
            // GetConfigs returns.
            configs = Splash.GetConfigs(contInst);

            // Only the config at index 3 is read: when its type is 3 and its status is 0, the
            // favorite button is hidden. Any exception, such as a list with fewer than four
            // entries, is swallowed and leaves the button as it is.
            if (configs.get(3).getType() == 3) {
                if (configs.get(3).getStatus() == 0)
                    ivFav.setVisibility(View.GONE);
            }

        } catch (Exception ignored) {
        }
    }

    private void showdialogin() {
        // Both dialog buttons get a BlogSingleClickListener for this activity, told apart by the
        // second argument.
        Dialog_CustomeInst = new Dialog_Custom(contInst, new BlogSingleClickListener(this, 0), new BlogSingleClickListener(this, 1));
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureFav(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // Whatever the logout error, the local session is still cleared and Splash is restarted.
        sharedPreference.logoutUser();

        Intent mIntent = new Intent(contInst, Splash.class);
        // NEW_TASK combined with CLEAR_TASK removes this and every other activity in the task, so
        // Back cannot return to the post.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(mIntent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Single_blog body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailureFav(Ser_Favorite_Store body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change body) {
        sharedPreference.logoutUser();

        Intent mIntent = new Intent(contInst, Splash.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(mIntent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
        nsMain.setVisibility(View.GONE);
    }

    @Override
    public void showWaitFav() {
        pbFav.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the icon's layout space while the progress indicator
        // shows.
        ivFav.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        nsMain.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWaitFav() {
        pbFav.setVisibility(View.INVISIBLE);
        ivFav.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void Favorite_Store(Ser_Favorite_Store body) {
        // A reply with status false changes nothing. Otherwise bookmark 1 shows the red icon and
        // stores setFavBlog(false), and any other value shows the gray icon and stores
        // setFavBlog(true).
        if (body.isStatus()) {
            if (body.getBookmark() == 1) {
                ivFav.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav_red_24dp));
                Toast.makeText(contInst, "به لیست علاقه مندی ها اضافه شد", Toast.LENGTH_SHORT).show();
                sharedPreference.setFavBlog(false);
            } else {
                ivFav.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav_gray_24dp));
                Toast.makeText(contInst, "از لیست علاقه مندی ها حذف شد", Toast.LENGTH_SHORT).show();
                sharedPreference.setFavBlog(true);
            }
        }
    }

    @Override
    public void Response(Ser_Single_blog body) {
        // Every field is read through getData().getInformation(), so a null at either step throws
        // here.
        isFav = body.getData().getInformation().getBookmark();
        tvTitle.setText(body.getData().getInformation().getTitle());

        Glide.with(contInst)
                .load(sharedPreference.get_file_url() + body.getData().getInformation().getImage())
                .placeholder(R.drawable.ic_placholder_large).diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate().into(iv_image);
        // The description is handed to ProviderWebView along with llWebViewContainer and
        // llLoading.
        new ProviderWebView(contInst, ProviderWebView.TypeUse.Gray_f7f7f7, llWebViewContainer, body.getData().getInformation().getDescription(), llLoading);

        if (isFav == 1) {
            ivFav.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav_red_24dp));
        }else {
            ivFav.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav_gray_24dp));
        }
    }

    @Override
    public void Responce_logout(Ser_Status_Change body) {
        sharedPreference.logoutUser();
        Intent mIntent = new Intent(contInst, Splash.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(mIntent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    public void setsize() {
        ViewGroup.LayoutParams layoutParams = iv_image.getLayoutParams();
        // Both header views get half of Global.getSizeScreen; a value of 1921, for example, gives
        // 960 because integer division drops the remainder.
        layoutParams.height = Global.getSizeScreen(contInst) / 2;
        iv_image.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = iv_shadowvoice.getLayoutParams();
        layoutParams1.height = Global.getSizeScreen(contInst) / 2;
        iv_shadowvoice.setLayoutParams(layoutParams1);
    }

    @Override
    public void SetLogOut() {

        // The server logout is only started here; the local session is cleared and Splash is
        // launched without waiting for its reply.
        single_blogPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();

        Intent mIntent = new Intent(this, Splash.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(mIntent);

        finish();
    }

}
