/*
 * Places each page from its measured position in the pager. The distance of the page's centre from
 * the pager's centre sets its scale, alpha, shift towards the middle and drawing depth, the same
 * way on both sides.
 */
package garvidor.companyapp.training.Base_Partion.PlayFile.Adapter;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Carousel look for the cover pager: the page in the middle is full size and opaque, its
 * neighbours shrink, fade and slide towards it so that their edges show beside it.
 */
public class CarouselEffectTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.8f;
    private static final float MIN_ALPHA = 0.6f;
    /**
     * Set once to 180 dp in pixels, for example 360 px at density 2.
     */
    private final int maxTranslateOffsetX;
    private ViewPager viewPager;

    public CarouselEffectTransformer(Context context) {
        this.maxTranslateOffsetX = dp2px(context, 180);
    }

    @Override
    public void transformPage(View view, float position) {
        // The pager is taken from the first page's parent and reused, so pages must be direct
        // children of a ViewPager.
        if (viewPager == null) {
            viewPager = (ViewPager) view.getParent();
        }
        // The position argument is not used; the page's left edge minus the pager's scroll is used
        // instead.
        int leftInScreen = view.getLeft() - viewPager.getScrollX();
        int centerXInViewPager = leftInScreen + view.getMeasuredWidth() / 2;
        int offsetX = centerXInViewPager - viewPager.getMeasuredWidth() / 2;
        // 0 in the middle of the pager, 1 or more a whole pager width away.
        float offsetRate = (float) offsetX * 0.38f / viewPager.getMeasuredWidth();
        // Example: a 1000 px pager with a page centre 500 px right of its centre gives offsetRate
        // 0.19, so scale and alpha are 0.81. Past 0.2, scale stays at 0.8.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(offsetRate));
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setAlpha(Math.max(MIN_ALPHA, 1 - Math.abs(offsetRate)));
        view.setTranslationX(-maxTranslateOffsetX * offsetRate);
        // The page nearest the middle is drawn on top of its neighbours.
        view.setTranslationZ(-Math.abs(offsetRate));
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel.
     */
    private static int dp2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
