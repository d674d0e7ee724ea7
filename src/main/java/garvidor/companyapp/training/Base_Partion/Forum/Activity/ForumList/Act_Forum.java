/*
 * Shows the forum as four tabbed pages in a right-to-left view pager, plus a right-hand drawer for
 * picking a category. onCreate reads the launch extras and builds a ForumPresenter, which creates
 * the four page fragments and passes them back through OnCreateFrags on the main thread. The
 * selected category is kept in currentCategoryUuid and category_title. It can change in two ways:
 * the drawer callback or a result in onActivityResult. In both cases every fragment gets the new
 * uuid and a refresh_forum event is posted on EventBus. pageViewPager tracks the visible page,
 * starting at index 3.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.infideap.drawerbehavior.AdvanceDrawerLayout;
import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.viewpagerindicator.PageIndicator;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import garvidor.companyapp.training.Base_Partion.Category.ProviderDrawerCategory.ProviderCategoryDrawer;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_ForumTab;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_First;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Dialog_SelectType;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class Act_Forum extends AppCompatActivity implements ForumView {

    @BindView(R.id.recycler_tab_layout)
    RecyclerTabLayout recyclerTabLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title_list)
    TextView tv_title_list;
    @BindView(R.id.rv_list_category)
    RecyclerView rv_list_category;
    @BindView(R.id.drawer_layout)
    AdvanceDrawerLayout drawer;
    @BindView(R.id.iv_category)
    View iv_category;
    @BindView(R.id.tvRetryCategory)
    View tvRetryCategory;

    @BindView(R.id.view_pager)
    RtlViewPager viewPager;

    private ForumPresenter productsListPresenter;
    private ViewPager_Forum adapter;
    private Context contInst;
    public RetrofitApiInterface retrofitApi;
    private ClsSharedPreference sharedPreference;
    private ProviderCategoryDrawer providerCategoryDrawer;
    /**
     * Compared against the result code, not the request code, in onActivityResult.
     */
    private static final int CATEGORY = 1;
    /**
     * type stays "firstpage" unless the launch intent carries a "type" extra; trainUuid is later
     * sent as "product_uuid".
     */
    private String type = "firstpage", trainUuid = "";
    public String category_title;
    /**
     * Starts at 3, the last of the four pages, to match the page that OnCreateFrags selects first.
     */
    public int pageViewPager = 3;
    private String p_uuid = "";
    public String currentCategoryUuid = "";

    @Override
    public final void attachBaseContext(Context newBase) {

        // Wraps the base context so that views inflated by this activity go through ViewPump's
        // inflation pipeline.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        contInst = this;

        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }

        // An empty or missing "train_uuid" leaves trainUuid as "", so it never ends up null.
        if (getIntent().getStringExtra("train_uuid") != null) {
            if (!Objects.requireNonNull(getIntent().getStringExtra("train_uuid")).equals(""))
                trainUuid = getIntent().getStringExtra("train_uuid");
        } else
            trainUuid = "";
        // With no "category_uuid" extra this becomes null rather than "", and null is what the
        // first page fragment receives.
        currentCategoryUuid = getIntent().getStringExtra("category_uuid");
        category_title = getIntent().getStringExtra("category_title");
        sharedPreference = new ClsSharedPreference(contInst);
        productsListPresenter = new ForumPresenter(Act_Forum.this, Act_Forum.this);
        // The page models are built during this call, but OnCreateFrags is delivered through the
        // main-thread scheduler, so adapter is not set when onCreate continues.
        productsListPresenter.OnCreateOrders();
        tv_title.setText(R.string.talar);
        // dependency injection
        ((Global) getApplication()).getGitHubComponent().inject_forum(this);
        initiProviderDrawer();
        iv_category.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the category drawer. When a category is picked, its callback records the uuid and
     * title, then moves to page 3. It pushes the uuid into every page fragment and posts
     * refresh_forum so the pages reload.
     */
    private void initiProviderDrawer() {
        providerCategoryDrawer = new ProviderCategoryDrawer(contInst, retrofitApi, "→", 1, drawer, rv_list_category, tv_title_list, (categoryUuid, categoryTitle) -> {
            currentCategoryUuid = categoryUuid;
            category_title = categoryTitle;
            // currentCategoryUuid is updated first, so if this switch fires onPageSelected,
            // initi_list already receives the new category.
            viewPager.setCurrentItem(3);
            // The cast holds because the presenter fills every page with a Frg_Forum_First.
            for (int i = 0; i < adapter.getCount(); i++) {
                ((Frg_Forum_First) adapter.getItem(i)).setCategoryUuid(categoryUuid);
            }
            // Posted only after all fragments hold the new uuid, so a fragment that reacts to the
            // event reads the updated category.
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.refresh_forum, null));

        });
        providerCategoryDrawer.initi();
    }

    @Override
    public void OnCreateFrags(List<ForumViewPagerModel> pagerModels) {
        try {
            adapter = new ViewPager_Forum(getSupportFragmentManager(), pagerModels);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(3);
            // With four pages, a limit of 4 keeps every page alive whichever one is shown.
            viewPager.setOffscreenPageLimit(4);
            Adapter_ForumTab forumTab = new Adapter_ForumTab(Act_Forum.this, viewPager);
            recyclerTabLayout.setUpWithAdapter(forumTab);
            Frg_Forum_First fragment = (Frg_Forum_First) adapter.getItem(pageViewPager);
            fragment.initi_list(currentCategoryUuid);
            // Only onPageSelected has a body; the other PageIndicator methods are left empty.
            viewPager.addOnPageChangeListener(new PageIndicator() {
                @Override
                public void setViewPager(ViewPager view) {

                }

                @Override
                public void setViewPager(ViewPager view, int initialPosition) {

                }

                @Override
                public void setCurrentItem(int item) {

                }

                @Override
                public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {

                }

                @Override
                public void notifyDataSetChanged() {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    pageViewPager = position;
                    // Positions 0 to 3 cover all four pages, so every selection reloads the chosen
                    // page with the current category.
                    if (position == 0 || position == 1 || position == 2 || position == 3) {
                        Frg_Forum_First fragment = (Frg_Forum_First) adapter.getItem(pageViewPager);
                        fragment.initi_list(currentCategoryUuid);
                    }
                }
            });

        } catch (Exception e) {
            // Any exception during setup is only printed, which leaves the pager in whatever state
            // it had reached.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * Toggles the category drawer anchored on the right edge.
     */
    @OnClick(R.id.iv_category)
    public void iv_category() {
        if (drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
        } else drawer.openDrawer(Gravity.RIGHT);
    }

    /**
     * Opens Dialog_SelectType for a new conversation, passing the current training uuid, category
     * uuid and title.
     */
    @OnClick(R.id.tv_add_conversation)
    public void tv_add_conversation() {
        Intent intent = new Intent(contInst, Dialog_SelectType.class);
        intent.putExtra("class", "forum");
        intent.putExtra("type_product", 4);
        intent.putExtra("product_uuid", trainUuid);
        intent.putExtra("category_uuid", currentCategoryUuid);
        intent.putExtra("category_title", category_title);
        contInst.startActivity(intent);
    }

    /**
     * A result code of 1 with data sets the category from the "uuid" extra; category_title is left
     * unchanged. The fragments are updated and a refresh is posted only while the current page is
     * one of 0 to 3.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == CATEGORY) {
            if (data != null) {
                currentCategoryUuid = data.getStringExtra("uuid");
                int position = viewPager.getCurrentItem();
                if (position == 0 || position == 1 || position == 2 || position == 3) {
                    for (int i = 0; i < adapter.getCount(); i++) {
                        ((Frg_Forum_First) adapter.getItem(i)).setCategoryUuid(currentCategoryUuid);
                    }
                    EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.refresh_forum, null));
                }
            }
        }
    }
}
