/*
 * Text view that resizes its compound drawables to sizes from XML attributes, can tint them with
 * one color, and scales its text by a font-size setting stored in shared preferences. Each change
 * to drawables, color or String text ends in setDrawablesSize, which sizes the four relative
 * drawables through setDrawableBounds and hands them back to the superclass.
 */
package CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatTextView;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class TextImageView extends AppCompatTextView {
    private ClsSharedPreference sharedPreference;
    /**
     * the sizes (in pixels) of the compound drawables; 0 means derived from the other dimension
     */
    private int mStartWidth = 0,
            mStartHeight = 0,
            mTopWidth = 0,
            mTopHeight = 0,
            mEndWidth = 0,
            mEndHeight = 0,
            mBottomWidth = 0,
            mBottomHeight = 0;
    /**
     * Tint applied with SRC_IN to every resized drawable; 0 means no tint.
     */
    private int drawableColor = 0;

    /**
     * Reads no attributes and skips the font-size scaling, so all sizes stay 0 and drawables keep
     * their intrinsic size.
     */
    public TextImageView(@NonNull Context context) {
        super(context);
    }

    @SuppressWarnings("deprecation")
    private void init(Context context, AttributeSet attrs) {

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextImageView);
        // read the attributes by their index in the TextImageView styleable
        mStartWidth = a.getDimensionPixelOffset(6, 0);
        mStartHeight = a.getDimensionPixelOffset(5, 0);
        mTopWidth = a.getDimensionPixelOffset(8, 0);
        mTopHeight = a.getDimensionPixelOffset(7, 0);
        mEndWidth = a.getDimensionPixelOffset(4, 0);
        mEndHeight = a.getDimensionPixelOffset(3, 0);
        mBottomWidth = a.getDimensionPixelOffset(1, 0);
        mBottomHeight = a.getDimensionPixelOffset(0, 0);

        drawableColor = a.getColor(2,0);

        a.recycle();
        setDrawablesSize();

        sharedPreference=new ClsSharedPreference(context);
        // Text size changes in pixels relative to the current size: 40px becomes 32px for Small
        // and 48px for Large, and any other stored value leaves it unchanged.
        switch (sharedPreference.get_font_size()){
            case "Small":
                setTextSize(TypedValue.COMPLEX_UNIT_PX,getTextSize()-8);
                break;
            case "Medium":
                setTextSize(TypedValue.COMPLEX_UNIT_PX,getTextSize());

                break;
            case "Large":
                setTextSize(TypedValue.COMPLEX_UNIT_PX,getTextSize()+8);

                break;
        }

    }

    @RequiresApi(17)
    @Override
    public void setCompoundDrawablesRelative(@Nullable Drawable start, @Nullable Drawable top,
                                             @Nullable Drawable end, @Nullable Drawable bottom) {
        // super is called before resizing, and setDrawablesSize itself goes through super, so the
        // resize does not re-enter this override. A failure while resizing is printed and
        // swallowed, which leaves the drawables as just set.
        super.setCompoundDrawablesRelative(start, top, end, bottom);
        try {
            setDrawablesSize();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * sets the bounds of a drawable; a zero dimension is derived from the other one
     * using the drawable's intrinsic aspect ratio
     *  @param drawable the drawable to resize
     * @param width    the new width of the drawable
     * @param height   the new height of the drawable
     */
    public void setDrawableBounds(Drawable drawable, int width, int height) {
        // Null slots are skipped. Bounds are first set from the given sizes, then corrected below
        // when one or both of them are zero.
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            if (drawableColor != 0) {
                drawable.setColorFilter(drawableColor, PorterDuff.Mode.SRC_IN);
            }

            // Both zero uses the drawable's intrinsic size.
            if(width==0 && height==0) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            if(width==0 || height==0) {
                // Ratio is intrinsic height over width. For a 20x10 drawable the ratio is 0.5, so
                // width 0 with height 40 gives right = 40 / 0.5 = 80, and width 30 with height 0
                // gives bottom = 30 * 0.5 = 15. When both are zero, neither branch matches and the
                // intrinsic bounds stand.
                double ratio = (double) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
                Rect rect=drawable.getBounds();

                if(width==0 && height!=0) {
                    rect.right= (int) (rect.bottom / ratio);
                    drawable.setBounds(rect);
                }

                if(width!=0 && height==0) {
                    rect.bottom= (int) (rect.right * ratio);
                    drawable.setBounds(rect);
                }
            }


        }
    }

    /**
     * set Drawable color
     *
     * @param color :int , e.g. Color.BLACK; 0 applies no color filter
     */
    public void setDrawableColor(int color) {
        // Stores the color and re-runs the resize so the tint reaches the current drawables at
        // once.
        drawableColor=color;
        setDrawablesSize();
    }

    /**
     * resizes the drawables provided by the user
     */
    @SuppressWarnings("ConstantConditions")
    public void setDrawablesSize() {

        // Array order is start, top, end, bottom, which matches the cases below and the order
        // passed back to the superclass.
        Drawable[] draw = getCompoundDrawablesRelative();
        for (int i = 0; i < draw.length; i++) {
            switch (i) {
                case 0: {
                    setDrawableBounds(draw[i], mStartWidth, mStartHeight);
                    break;
                }
                case 1: {
                    setDrawableBounds(draw[i], mTopWidth, mTopHeight);
                    break;
                }
                case 2: {
                    setDrawableBounds(draw[i], mEndWidth, mEndHeight);
                    break;
                }
                case 3: {
                    setDrawableBounds(draw[i], mBottomWidth, mBottomHeight);
                    break;
                }
            }

        }
        super.setCompoundDrawablesRelative(draw[0],draw[1],draw[2],draw[3]);

    }

    /**
     * Overload, not an override: only calls whose argument is statically a String come here.
     * CharSequence calls go straight to TextView and skip the resize.
     */
    public void setText(String text) {
        super.setText(text);
        setDrawablesSize();
    }

    public TextImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TextImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

}
