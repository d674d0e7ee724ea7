package garvidor.companyapp.training.Component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.Random;

import garvidor.companyapp.training.R;

/**
 * The "now playing" bars: bar_num bars that jump to new heights step_num times every duration ms,
 * in bar_color. They move only while the view is visible.
 */
public class Indicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private int barNum = 3;
    private int stepNum = 10;
    private int duration = 3000;
    private float[] heights;
    private ValueAnimator animator;

    public Indicator(Context context) {
        this(context, null);
    }

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = Color.WHITE;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Indicator);
            color = a.getColor(R.styleable.Indicator_bar_color, color);
            barNum = Math.max(1, a.getInt(R.styleable.Indicator_bar_num, barNum));
            stepNum = Math.max(1, a.getInt(R.styleable.Indicator_step_num, stepNum));
            duration = Math.max(1, a.getInt(R.styleable.Indicator_duration, duration));
            a.recycle();
        }
        paint.setColor(color);
        heights = new float[barNum];
        nextHeights();
    }

    private void nextHeights() {
        for (int i = 0; i < heights.length; i++) heights[i] = 0.2f + 0.8f * random.nextFloat();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = (float) getWidth() / barNum;
        float barWidth = slot * 0.6f;
        for (int i = 0; i < barNum; i++) {
            float left = i * slot + (slot - barWidth) / 2f;
            float top = getHeight() * (1 - heights[i]);
            canvas.drawRect(left, top, left + barWidth, getHeight(), paint);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE && isAttachedToWindow()) start();
        else stop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    private void start() {
        if (animator != null) return;
        animator = ValueAnimator.ofInt(0, stepNum);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        final int[] lastStep = {-1};
        animator.addUpdateListener(a -> {
            int step = (int) a.getAnimatedValue();
            if (step != lastStep[0]) {
                lastStep[0] = step;
                nextHeights();
                invalidate();
            }
        });
        animator.start();
    }

    private void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
