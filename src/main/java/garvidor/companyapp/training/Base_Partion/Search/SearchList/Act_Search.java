/*
 * Search screen that shows a tabbed pager of search fragments (product, file, fasl, train) under
 * one query box, plus a basket counter. onCreate sets up state and asks SearchPresenterTab for the
 * tab models. The presenter hands them back through OnCreateFrags, which may drop the first tab
 * based on a loaded config, installs the adapter and listens for page changes. The typed query is
 * kept in value: the current tab gets InitList(value) on each edit, and any other tab gets it when
 * it is selected. shopActive and pageViewPager are shared by both paths and must match the order
 * of the adapter's models.
 */
package garvidor.companyapp.training.Base_Partion.Search.SearchList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.viewpagerindicator.PageIndicator;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import garvidor.companyapp.training.Base_Partion.Basket_Train.basket_list.Act_BasketTrainsList;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Fasl;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_File;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Product;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Train;
import garvidor.companyapp.training.Base_Partion.Search.adapter.Adapter_SearchTab;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.R;

public class Act_Search extends BaseActivity implements SearchTabView {

    private static final int CATEGORY = 1;
    @BindView(R.id.view_pager)
    RtlViewPager viewPager;
    @BindView(R.id.recycler_tab_layout)
    RecyclerTabLayout recyclerTabLayout;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvCountBasketTrain)
    TextView tvCountBasketTrain;
    /**
     * Starting tab index, and after that the currently selected tab. 3 is the last tab when four
     * tabs exist; OnCreateFrags lowers it to 2 when the shop tab is dropped.
     */
    public int pageViewPager = 3;
    private List<Obj_Configs> configs;
    private Frg_Train frg_train;
    private SearchPresenterTab searchPresenterTab;
    private ViewPager_Forum adapter;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    private String value;
    private String p_uuid = "";
    /**
     * Chooses which position-to-fragment mapping is used: true for the four tabs (0 product,
     * 1 file, 2 fasl, 3 train), false once the shop tab is dropped (0 file, 1 fasl, 2 train).
     */
    private boolean shopActive = true;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets that library intercept view inflation for
        // this activity; it has to happen here, before any layout is inflated.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.ivBack)
    public void back() {
        finish();
    }


    /**
     * Refreshes the basket badge from the size of the stored basket-train list. The badge is
     * hidden when the list is empty and otherwise shows the count, so three items show "3". It
     * runs once at the end of onCreate and again on each update_basket_train event.
     */
    public final void updateBasketTrainCount() {
        int count = Global.getUtilsBasketTrain(contInst).getListBasketTrain().size();
        if (count > 0) {
            tvCountBasketTrain.setVisibility(View.VISIBLE);
            // Concatenating with "" passes a String; passing the int itself would pick the setText
            // overload that treats it as a string resource id.
            tvCountBasketTrain.setText("" + count);
        } else {
            tvCountBasketTrain.setVisibility(View.GONE);
        }
    }


    /**
     * Opens the basket list only for a logged-in user and otherwise shows the login dialog. The
     * finish_exist_act_basket_train event is posted before the list activity is started.
     */
    @OnClick(R.id.ivBasketTrain)
    public void ivBasketTrain() {
        if (sharedPreference.isLoggedIn()) {
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_exist_act_basket_train, ""));
            startActivity(new Intent(contInst, Act_BasketTrainsList.class));
        } else {
            Global.showdialogin(contInst);
        }
    }


    /**
     * Runs on the main thread, which the badge update needs because it changes a view; every event
     * other than update_basket_train is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof EventModel) {
            EventModel eventModel = (EventModel) event;
            if (eventModel.getType() == EventModel.TYPE_MODEL.update_basket_train) {
                updateBasketTrainCount();
            }
        }
    }

    /**
     * Receives the tab models from SearchPresenterTab. Any exception inside, including a config
     * list with fewer than eleven entries (index 10 is read), is printed and leaves adapter null,
     * so no page listener is attached and the text watcher does nothing but store the query.
     */
    @Override
    public void OnCreateFrags(List<ForumViewPagerModel> forumViewpagerModels) {
        try {
            configs.addAll(Splash.GetConfigs(contInst));
            // Only config entry 10 decides whether the shop tab is shown. With type 11 and status
            // 0 the first model is removed; any other type or status keeps all four. For example,
            // four models with status 0 become three, and start index 2 is still the train tab.
            if (configs.get(10).getType() == 11) {
                if (configs.get(10).getStatus() == 0) {
                    // The dropped model is the shop product tab, leaving file, fasl and train.
                    forumViewpagerModels.remove(0);
                    shopActive = false;
                    pageViewPager = 2;
                }
            }
            adapter = new ViewPager_Forum(getSupportFragmentManager(), forumViewpagerModels);
            viewPager.setAdapter(adapter);
            // All four loaded flags are reset before the pager is shown, so every tab passes its
            // check in the page and text handlers until its flag is set elsewhere.
            sharedPreference.setFrgproduct(false);
            sharedPreference.setFrgfile(false);
            sharedPreference.setFrgFasl(false);
            sharedPreference.setFrgTrain(false);
            // This is set before the listener below is attached, so the start tab is selected
            // without running onPageSelected and gets no InitList call from it.
            viewPager.setCurrentItem(pageViewPager);
            recyclerTabLayout.setUpWithAdapter(new Adapter_SearchTab(this, viewPager));


            // Of these methods only onPageSelected does any work.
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
                    // Records the new tab so that later edits go to it, then loads the selected
                    // tab with the stored query if its flag is false; value is still null if
                    // nothing has been typed yet.
                    pageViewPager = position;
                    // The two mappings differ because removing the product model shifts each
                    // fragment down one index. If either mapping stops matching the model order in
                    // SearchPresenterTab, the casts throw ClassCastException.
                    if (shopActive) {


                        switch (pageViewPager) {
                            case 0:
                                if (!sharedPreference.getFrgproduct())
                                    ((Frg_Product) adapter.getItem(pageViewPager)).InitList(value);
                                break;
                            case 1:
                                if (!sharedPreference.getFrgfile())
                                    ((Frg_File) adapter.getItem(pageViewPager)).InitList(value);
                                break;
                            case 2:
                                if (!sharedPreference.getFrgFasl())
                                    ((Frg_Fasl) adapter.getItem(pageViewPager)).InitList(value);
                                break;
                            case 3:
                                if (!sharedPreference.getFrgTrain())
                                    ((Frg_Train) adapter.getItem(pageViewPager)).InitList(value);
                                break;
                        }

                    } else {

                        switch (pageViewPager) {
                            case 0:
                                if (!sharedPreference.getFrgfile())
                                    ((Frg_File) adapter.getItem(pageViewPager)).InitList(value);
                                break;
                            case 1:
                                if (!sharedPreference.getFrgFasl())
                                    ((Frg_Fasl) adapter.getItem(pageViewPager)).InitList(value);
                                break;
                            case 2:
                                if (!sharedPreference.getFrgTrain())
                                    ((Frg_Train) adapter.getItem(pageViewPager)).InitList(value);
                                break;
                        }
                    }


                }


            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // The activity itself serves as the context for the basket helper, the preferences, the
        // presenter and the intents.
        contInst = this;

        // configs and sharedPreference must exist before OnCreateOrders because OnCreateFrags uses
        // both. The models are delivered through the main-thread scheduler, so OnCreateFrags runs
        // only after onCreate has returned.
        configs = new ArrayList<>();
        sharedPreference = new ClsSharedPreference(contInst);
        searchPresenterTab = new SearchPresenterTab(this, this);
        searchPresenterTab.OnCreateOrders();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The query is stored first so that onPageSelected can pass it to a tab the user
                // switches to later.
                value = editable.toString();
                if (adapter == null) {
                    return;
                }
                // Uses the same position-to-fragment mapping as onPageSelected. An edit refreshes
                // only the selected tab, and notifyDataSetChanged then makes the pager re-read its
                // adapter.
                if (shopActive) {
                    switch (pageViewPager) {
                        case 0:
                            if (!sharedPreference.getFrgproduct())
                                ((Frg_Product) adapter.getItem(pageViewPager)).InitList(value);
                            break;
                        case 1:
                            if (!sharedPreference.getFrgfile())
                                ((Frg_File) adapter.getItem(pageViewPager)).InitList(value);
                            break;
                        case 2:
                            if (!sharedPreference.getFrgFasl())
                                ((Frg_Fasl) adapter.getItem(pageViewPager)).InitList(value);
                            break;
                        case 3:
                            if (!sharedPreference.getFrgTrain())
                                ((Frg_Train) adapter.getItem(pageViewPager)).InitList(value);
                            break;

                    }
                    // adapter is null if OnCreateFrags has not yet run or has failed; typing at
                    // that point only stores the query.
                    adapter.notifyDataSetChanged();
                } else {
                    switch (pageViewPager) {
                        case 0:
                            if (!sharedPreference.getFrgfile())
                                ((Frg_File) adapter.getItem(pageViewPager)).InitList(value);
                            break;
                        case 1:
                            if (!sharedPreference.getFrgFasl())
                                ((Frg_Fasl) adapter.getItem(pageViewPager)).InitList(value);
                            break;
                        case 2:
                            if (!sharedPreference.getFrgTrain())
                                ((Frg_Train) adapter.getItem(pageViewPager)).InitList(value);
                            break;

                    }
                    adapter.notifyDataSetChanged();

                }

            }
        });
        // Shows the badge from stored basket data at once, without waiting for an update event.
        updateBasketTrainCount();

    }

    /**
     * Lets a Frg_Train hand itself to the activity by storing it in frg_train.
     */
    public void passVal(Frg_Train fragment) {
        this.frg_train = fragment;
    }
}
