/*
 * Displays a PDF with a fixed file name page by page in a PDFViewPager, on a screen that blocks
 * screenshots. onCreate finds the file through Global's file provider and closes the screen if the
 * file is absent. Otherwise it builds the adapter, listens for page moves and shows the first page
 * count. A page listener keeps an n / total label and hides the previous or next arrow at either
 * end. The same file is looked up and deleted on every pause, resume and destroy.
 */
package garvidor.companyapp.training.Base_Partion;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;

import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Pdfact extends AppCompatActivity {

    public Pdfact activity;
    public PDFPagerAdapter pagerAdapter;
    @BindView(R.id.pdfViewPager)
    PDFViewPager pdfViewPager;
    @BindView(R.id.tv_count_page)
    TextView tv_count_page;
    @BindView(R.id.tv_title)
    TextView tv_title;


    @BindView(R.id.tv_next_page)
    TextView tv_next_page;

    @BindView(R.id.tv_pre_page)
    TextView tv_pre_page;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfact);
        ButterKnife.bind(this);
        activity = this;

        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        tv_title.setText("نمایش فایل متنی");

        // The type code 3 is passed straight to getFileByType, and delete uses the same name and
        // code.
        File ff = Global.getProviderFindFile(activity).getFileByType("namePdfFile.pdf", 3);

        // If the file is no longer there, the screen closes instead of opening the adapter.
        if (ff == null || !ff.exists()) {
            finish();
            return;
        }
        pagerAdapter = new PDFPagerAdapter(this, ff.getPath());
        pdfViewPager.setAdapter(pagerAdapter);
        pdfViewPager.setOnPageChangeListener(new PageChangeListener());
        changepagepre(0);
    }


    public void changepagepre(int pos) {

        if (pos == 0) {
            // Only position 0 sets the label here, for example 1 / 12 for a twelve-page file;
            // after that the page listener keeps it current.
            tv_count_page.setText((pos + 1) + " / " + pagerAdapter.getCount());
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        delete();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs soon after onCreate, so the file is removed right after the adapter has
        // been built from it.
        delete();
    }

    @OnClick(R.id.iv_back)
    public void onClickBack(View v) {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }


    private void delete() {

        File ff = Global.getProviderFindFile(activity).getFileByType("namePdfFile.pdf", 3);

        if (ff != null && ff.exists()) {
            ff.delete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


        if (pagerAdapter != null) {
            // The null check and reset make this close run at most once.
            pagerAdapter.close();
            pagerAdapter = null;
        }


        delete();
    }

    @OnClick(R.id.tv_next_page)
    public void tv_next_page(View v) {

        // arrowScroll moves one page in the given direction, and the page listener then updates
        // the label and arrows.
        pdfViewPager.arrowScroll(View.FOCUS_RIGHT);

    }

    @OnClick(R.id.tv_pre_page)
    public void tv_pre_page(View v) {

        pdfViewPager.arrowScroll(View.FOCUS_LEFT);


    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            // During a scroll, position is the leftmost page shown. For a 3-page file at position
            // 2, the label reads 3 / 3 and the next arrow hides.
            tv_count_page.setText((position + 1) + " / " + pagerAdapter.getCount());

            if (position == 0) {
                tv_pre_page.setVisibility(View.INVISIBLE);
            } else {
                tv_pre_page.setVisibility(View.VISIBLE);
            }

            // A one-page file is at both ends at once, so both arrows are hidden.
            if (position + 1 == pagerAdapter.getCount()) {
                tv_next_page.setVisibility(View.INVISIBLE);
            } else {
                tv_next_page.setVisibility(View.VISIBLE);
            }


        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }


    }

}
