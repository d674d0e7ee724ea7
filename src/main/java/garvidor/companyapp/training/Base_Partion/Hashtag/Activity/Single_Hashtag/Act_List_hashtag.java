/*
 * Builds a four-page pager of hashtag result fragments and starts each fragment's search lazily,
 * the first time its page is selected and has a view. onCreate wires up the pager and tab strip,
 * opens on the training page, and defers the first load with post. loadTab uses the per-page
 * loaded flags so that each page searches once. A finish_Act_List_hashtag event closes the screen.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Single_Hashtag;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagChannel.Frg_Hashtag_channel;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagFile.Frg_Hashtag_File;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagForum.Frg_Hashtag_Forum;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagTrain.Frg_Hashtag_Train;
import garvidor.companyapp.training.Base_Partion.Search.adapter.Adapter_SearchTab;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Data.EventModel;
import garvidor.companyapp.training.R;

/**
 * Results of one hashtag (extra "caret") in four tabs: channel posts, forum posts, files and
 * trainings. Each tab searches the first time it is shown.
 */
public class Act_List_hashtag extends BaseActivity {
    /**
     * Page indices. They must match the order in which onCreate adds the tabs, since loadTab casts
     * the fragment at each index to the class added there.
     */
    private static final int TAB_CHANNEL = 0;
    private static final int TAB_FORUM = 1;
    private static final int TAB_FILE = 2;
    private static final int TAB_TRAIN = 3;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.recycler_tab_layout)
    RecyclerTabLayout recyclerTabLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * The hashtag from the launching intent, passed to every tab's search.
     */
    private String caret;
    private ViewPager_Forum adapter;
    /**
     * One flag per page, set when that page's search has started. Its length must equal the number
     * of tabs, or loadTab indexes past the end.
     */
    private final boolean[] loaded = new boolean[4];

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_caters);
        ButterKnife.bind(this);
        caret = getIntent().getStringExtra("caret");
        // If the extra is absent, caret is null and the title reads "#null".
        tv_title.setText("#" + caret);

        List<ForumViewPagerModel> tabs = new ArrayList<>();
        tabs.add(tab(getString(R.string.channels), new Frg_Hashtag_channel()));
        tabs.add(tab("انجمن", new Frg_Hashtag_Forum()));
        tabs.add(tab(getString(R.string.Search_file), new Frg_Hashtag_File()));
        tabs.add(tab(getString(R.string.Search_train), new Frg_Hashtag_Train()));
        adapter = new ViewPager_Forum(getSupportFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        // Keeping all four pages alive lets a searched page keep its results. If pages were
        // destroyed, loaded would still be true and the search would not run again.
        viewPager.setOffscreenPageLimit(tabs.size());
        // Opens on the training page, index 3.
        viewPager.setCurrentItem(TAB_TRAIN);
        recyclerTabLayout.setUpWithAdapter(new Adapter_SearchTab(this, viewPager));
        // Each later selection triggers loadTab; pages that are already loaded return at once.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                loadTab(position);
            }
        });
        // The tab fragments get their views in the pager's first layout pass.
        viewPager.post(() -> loadTab(viewPager.getCurrentItem()));
    }

    private ForumViewPagerModel tab(String title, Fragment fragment) {
        ForumViewPagerModel model = new ForumViewPagerModel();
        model.setTitle(title);
        model.setFragment(fragment);
        return model;
    }

    private void loadTab(int position) {
        // A page whose fragment has no view yet is skipped without setting its flag, so a later
        // selection retries it. Example: at start the current page is 3. Once the posted load
        // runs, page 3 searches and loaded[3] becomes true, and returning to it later does
        // nothing.
        if (loaded[position] || tabFragment(position).getView() == null) {
            return;
        }
        // The flag is set before the calls, so a throw inside them does not start a second search
        // when the page is selected again.
        loaded[position] = true;
        // Every page gets get_caret followed by initi_list with the same hashtag.
        switch (position) {
            case TAB_CHANNEL:
                ((Frg_Hashtag_channel) tabFragment(position)).get_caret(caret);
                ((Frg_Hashtag_channel) tabFragment(position)).initi_list(caret);
                break;
            case TAB_FORUM:
                ((Frg_Hashtag_Forum) tabFragment(position)).get_caret(caret);
                ((Frg_Hashtag_Forum) tabFragment(position)).initi_list(caret);
                break;
            case TAB_FILE:
                ((Frg_Hashtag_File) tabFragment(position)).get_caret(caret);
                ((Frg_Hashtag_File) tabFragment(position)).initi_list(caret);
                break;
            case TAB_TRAIN:
                ((Frg_Hashtag_Train) tabFragment(position)).get_caret(caret);
                ((Frg_Hashtag_Train) tabFragment(position)).initi_list(caret);
                break;
        }
    }

    private Fragment tabFragment(int position) {
        // Gets the fragment through the adapter's instantiateItem for that position. The casts in
        // loadTab rely on it being the instance added for that index.
        return (Fragment) adapter.instantiateItem(viewPager, position);
    }

    @OnClick(R.id.iv_back)
    public void iv_back() {
        finish();
    }

    @Override
    public void onMessageEvent(Object event) {
        // The base handling runs first for every event.
        super.onMessageEvent(event);
        if (event instanceof EventModel) {
            if (((EventModel) event).getType().equals(EventModel.TYPE_MODEL.finish_Act_List_hashtag)) {
                // Skips a second finish when the activity is already closing.
                if (!isFinishing())
                    finish();
            }
        }
    }
}
