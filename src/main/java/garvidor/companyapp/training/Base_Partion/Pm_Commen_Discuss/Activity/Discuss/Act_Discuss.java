/*
 * Shows a two-tab discussion pager and loads each tab's list the first time that tab is selected.
 * onCreate binds views and creates the presenter, which calls OnCreateFrags back on the main
 * thread with the tab models. OnCreateFrags builds the adapter, resets the two per-tab loaded
 * flags in ClsSharedPreference, selects tab 1 and registers a page listener. That listener records
 * the selected position in pageViewPager and loads a tab while its flag is false. onActivityResult
 * uses the same position to reload the first tab's list after a child screen returns data.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.viewpagerindicator.PageIndicator;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Adapter.Adapter_DisscussTab;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_AllDiscuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_MyDiscuss;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.R;

public class Act_Discuss extends AppCompatActivity implements Disscuss_View{
    private DiscussPresenter discussPresenter;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private String product_uuid;
    private ViewPager_Forum adapter;
    /**
     * Last selected pager position; it starts at 1 to match the tab selected in OnCreateFrags, and
     * onActivityResult uses it as the adapter index of the fragment to reload.
     */
    public int pageViewPager=1;
    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context before any views are inflated, so ViewPump's inflation
        // interceptors apply to this activity's layout.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @BindView(R.id.recycler_tab_layout) RecyclerTabLayout recyclerTabLayout;
    @BindView(R.id.viewpager) RtlViewPager viewPager;
    @BindView(R.id.tv_title) TextView tv_title;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss);
        // Has to come after setContentView, since the bound ids are looked up in the inflated
        // layout; the @BindView fields are null before this.
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference=new ClsSharedPreference(Act_Discuss.this);
        discussPresenter = new DiscussPresenter(this, contInst);
        // getStringExtra returns null when the extra is absent.
        product_uuid=getIntent().getStringExtra("product_uuid");
        // adapter and the page listener exist only after OnCreateFrags has run, and the presenter
        // delivers that call on the main thread after onCreate returns.
        discussPresenter.OnCreateOrders();
        tv_title.setText(R.string.user_quesion);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the result carries data and the pager is on position 0. Example:
        // returning with data while on the first tab gives pageViewPager 0, adapter.getItem(0) is
        // the Frg_MyDiscuss placed first by the presenter, and initi_list() reloads it.
        if (data != null){
            if (viewPager.getCurrentItem()==0){
                Frg_MyDiscuss frg_myDiscuss= (Frg_MyDiscuss) adapter.getItem(pageViewPager);
                frg_myDiscuss.initi_list();
            }
        }
    }

    @Override
    public void OnCreateFrags(List<ForumViewPagerModel> list) {
        adapter = new ViewPager_Forum(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // Clears both loaded flags so that in this activity each tab loads on its first selection.
        sharedPreference.set_frg_alldiscuss(false);
        sharedPreference.set_frg_mydiscuss(false);
        // Done before the listener below is registered.
        viewPager.setCurrentItem(1);
        // The tab strip is driven by its own adapter over the same pager.
        recyclerTabLayout.setUpWithAdapter(new Adapter_DisscussTab(this, viewPager));
        viewPager.addOnPageChangeListener(
                new PageIndicator() {
                    @Override
                    public void setViewPager(ViewPager view) {

                    }

                    @Override
                    public void setViewPager(ViewPager view, int initialPosition) {

                    }

                    @Override
                    public void notifyDataSetChanged() {

                    }

                    @Override
                    public void setCurrentItem(int item) {

                    }

                    @Override
                    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Stored before the switch so onActivityResult later sees the current tab.
                        pageViewPager = position;
                        // Load a tab's list the first time it is shown
                        switch (pageViewPager) {
                            case 0:
                                // Example: the first swipe to position 0 finds the flag false,
                                // since OnCreateFrags reset it, so initi_list() runs.
                                if (!sharedPreference.get_frg_mydiscuss()) {
                                    Frg_MyDiscuss frg_myDiscuss= (Frg_MyDiscuss) adapter.getItem(pageViewPager);
                                    frg_myDiscuss.initi_list();

                                }
                                break;
                            case 1:
                                if (!sharedPreference.get_frg_alldiscuss()) {
                                    Frg_AllDiscuss frg_allDiscuss= (Frg_AllDiscuss) adapter.getItem(pageViewPager);
                                    frg_allDiscuss.initi_list();
                                }
                                break;
                        }
                    }
                });
    }
}
