/*
 * Draws a centered row of dots, one per adapter page of the attached ViewPager, and tracks the
 * selected page by listening to that pager. No dots appear until setViewPager is called, since
 * count is 0 without a pager or adapter. Pager callbacks are forwarded to an optional second
 * listener, so a caller can still observe the pager through this view.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a ViewPager, one per page, the current one filled. Page changes are passed
 * on to the listener set with setOnPageChangeListener.
 */
public class CirclePageIndicatorr extends View implements ViewPager.OnPageChangeListener {

    private final Paint paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;

    public CirclePageIndicatorr(Context context) {
        this(context, null);
    }

    public CirclePageIndicatorr(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 3dp in pixels, for example 6px at density 2. The stroke set below is 1dp.
        radius = 3 * getResources().getDisplayMetrics().density;
        paintFill.setStyle(Paint.Style.FILL);
        paintFill.setColor(Color.WHITE);
        paintStroke.setStyle(Paint.Style.STROKE);
        paintStroke.setStrokeWidth(getResources().getDisplayMetrics().density);
        paintStroke.setColor(Color.LTGRAY);
    }

    public void setViewPager(ViewPager view) {
        // Detaching from the old pager stops it from moving the highlight. The new pager must not
        // be null, since it is used at once.
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    private int count() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits one dot plus its stroke, the padding and one pixel for rounding. At
        // density 2 with no padding this gives 12 + 2 + 1 = 15px.
        int height = (int) (2 * radius + paintStroke.getStrokeWidth() + getPaddingTop() + getPaddingBottom() + 1);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        if (count == 0) return;
        float gap = radius * 3;
        // Centers the row. With width 300, radius 6 and 5 pages, gap is 18 and the dots sit at
        // 114, 132, 150, 168 and 186.
        float start = (getWidth() - gap * (count - 1)) / 2f;
        float cy = getPaddingTop() + radius + paintStroke.getStrokeWidth();
        for (int i = 0; i < count; i++) {
            float cx = start + i * gap;
            canvas.drawCircle(cx, cy, radius, i == currentPage ? paintFill : paintStroke);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // Redraws before forwarding, so the filled dot follows the selection even when no outer
        // listener is set.
        currentPage = position;
        invalidate();
        if (listener != null) listener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) listener.onPageScrollStateChanged(state);
    }
}
