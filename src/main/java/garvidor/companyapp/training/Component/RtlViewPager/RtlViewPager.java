/*
 * Mirrors the whole pager with a 180-degree Y rotation and mirrors each page back, so page order
 * runs right to left while the pages' own content reads normally.
 */
package garvidor.companyapp.training.Component.RtlViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager laid out right to left: it is mirrored as a whole and each page is mirrored back,
 * so page 0 sits at the right and swiping left-to-right moves to the next page, while adapters,
 * positions and listeners stay as they are.
 */
public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        super(context);
        init();
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setRotationY(180);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Runs for every child the pager gains, including pages the adapter adds later, so each
        // page is rotated back as it arrives.
        child.setRotationY(180);
    }
}
