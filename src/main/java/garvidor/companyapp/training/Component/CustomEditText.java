/*
 * Text input that resizes its own text from a font-size setting read through ClsSharedPreference.
 * Each constructor first lets the superclass apply the size from XML attributes or style. It then
 * moves that pixel size by a fixed 8 px step: up for "Large", down for "Small", unchanged for
 * "Medium".
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {

    private ClsSharedPreference sharedPreference;
    private String FontSize;

    public CustomEditText(Context context) {
        super(context);

        sharedPreference = new ClsSharedPreference(context);
        FontSize = sharedPreference.get_font_size();

        switch (FontSize) {

            case "Large":
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getTextSize() + 8);

                break;

            case "Medium":
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getTextSize());

                break;

            case "Small":
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getTextSize() - 8);

                break;
        }


    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        sharedPreference = new ClsSharedPreference(context);
        FontSize = sharedPreference.get_font_size();

        // Any value other than the three cases leaves the inherited size as it is. Switching on a
        // null String throws NullPointerException, so get_font_size must return a non-null string.
        switch (FontSize) {

            case "Large":
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getTextSize() + 8);

                break;

            case "Medium":
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getTextSize());

                break;

            case "Small":
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getTextSize() - 8);

                break;
        }

    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        sharedPreference = new ClsSharedPreference(context);
        FontSize = sharedPreference.get_font_size();

        switch (FontSize) {

            case "Large":
                // getTextSize() reports pixels, so COMPLEX_UNIT_PX keeps the units matched. For
                // example, a 42 px size from the style becomes 50 px here, or 34 px in the Small
                // case.
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getTextSize() + 8);

                break;

            case "Medium":
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getTextSize());

                break;

            case "Small":
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getTextSize() - 8);

                break;
        }

    }
}
