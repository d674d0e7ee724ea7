/*
 * Shows the user's favorites as swipeable tabs, one page per tab the server returns. onCreate sets
 * up the injected and bound fields, builds a UserFavoritePresenter that uses this activity as its
 * view, its failure handler and its context, then calls getTabs. With a connection, the presenter
 * shows the loading panel, fetches the tabs and passes them back through Response; it then turns
 * them into page models that arrive in OnCreateFrags. Without a connection, the no-wifi panel
 * shows and either retry button runs getTabs again. The selected page's type is stored as three
 * flags in ClsSharedPreference, one of them true at a time.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter.Adapter_UserFavoriteTab;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter.Adapter_ViewPagerUserFav;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Model.UserFavoriteViewPagerModel;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.DefaultStaticMethodsView;

public class Act_User_Favorite extends AppCompatActivity implements UserFavoriteView, DefaultStaticMethodsView {

    private UserFavoritePresenter userFavoritePresenter;
    public Act_User_Favorite activity;
    /**
     * Nothing in this class assigns it, so it must be set before onCreate builds the presenter
     * from it.
     */
    public RetrofitApiInterface retrofitApiInterface;


    public ClsSharedPreference sharedPreference;

    @BindView(R.id.rlNoWifi)
    RelativeLayout rlNoWifi;

    @BindView(R.id.ll_main)
    LinearLayout ll_main;

    @BindView(R.id.rlLoading)
    RelativeLayout rlLoading;

    @BindView(R.id.rlRetry)
    RelativeLayout rlRetry;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.view_pager)
    RtlViewPager viewPager;

    @BindView(R.id.recycler_tab_layout)
    RecyclerTabLayout recyclerTabLayout;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(R.layout.activity_user_favorite);
        ((Global) getApplication()).getGitHubComponent().inject_user_favorite(this);
        ButterKnife.bind(this);
        activity = this;
        sharedPreference = new ClsSharedPreference(this);

        // This runs after injection so retrofitApiInterface is set; the activity is passed as the
        // view, the failure handler and the Activity.
        userFavoritePresenter = new UserFavoritePresenter(retrofitApiInterface, this, this, this);

        getTabs();
        tv_title.setText(R.string.Favorite);
    }


    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        // Both the no-wifi and the retry panel reuse the whole load path, so the connection is
        // checked again.
        getTabs();
    }

    public void getTabs() {
        // With no connection nothing is requested, and only the content and no-wifi panels change.
        if (Global.NetworkConnection(activity)) {
            userFavoritePresenter.Get_TabsFav();
        } else {
            ll_main.setVisibility(View.GONE);
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnCreateFrags(List<UserFavoriteViewPagerModel> models) {
        Adapter_UserFavoriteTab adapter = new Adapter_UserFavoriteTab(getSupportFragmentManager(), models);
        viewPager.setAdapter(adapter);
        // The tab strip is set up after the pager has its adapter, because its own adapter is
        // built from the pager.
        recyclerTabLayout.setUpWithAdapter(new Adapter_ViewPagerUserFav(viewPager, activity));
        // The pager starts on the last tab: with three models the current item is 2.
        viewPager.setCurrentItem(models.size() - 1);

        // The flags default to the file type; setCurrentItem above runs before the listener is
        // attached, so it does not update them.
        sharedPreference.setfav_file(true);
        sharedPreference.setfav_train(false);
        sharedPreference.setfav_course(false);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                String type = adapter.pagerModelList.get(position).getType();
                // The position indexes the adapter's model list. Each branch leaves exactly one
                // flag true, and any other type keeps the previous page's flags.
                if (type.equals("file")) {
                    sharedPreference.setfav_file(true);
                    sharedPreference.setfav_train(false);
                    sharedPreference.setfav_course(false);
                } else if (type.equals("training")) {
                    sharedPreference.setfav_file(false);
                    sharedPreference.setfav_train(true);
                    sharedPreference.setfav_course(false);
                } else if (type.equals("course")) {
                    sharedPreference.setfav_file(false);
                    sharedPreference.setfav_train(false);
                    sharedPreference.setfav_course(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    public void Response(Ser_Products ser_products) {
        // Only the body's data list is passed on; the presenter turns it into page models and
        // calls OnCreateFrags back.
        userFavoritePresenter.OnCreateOrders(ser_products.getData());
    }


    @Override
    public void showWait() {
        ll_main.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        // The presenter calls this on success and on failure before it handles the outcome, so the
        // content panel shows even when an error follows.
        ll_main.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }
}
