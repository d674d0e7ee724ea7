/*
 * Label whose text size follows the font-size setting stored through ClsSharedPreference. Every
 * constructor lets the superclass resolve the size from attributes and style first. It then adds 8
 * px for "Large", subtracts 8 px for "Small" and re-applies the same size for "Medium", so the
 * offset always builds on the declared size.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {

    private ClsSharedPreference sharedPreference;
    private String FontSize;

    public CustomTextView(Context context) {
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

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        sharedPreference = new ClsSharedPreference(context);
        FontSize = sharedPreference.get_font_size();

        // Unrecognised values fall through and leave the size untouched. A null setting would make
        // this String switch throw, so the stored value has to be non-null.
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

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        sharedPreference = new ClsSharedPreference(context);
        FontSize = sharedPreference.get_font_size();

        switch (FontSize) {

            case "Large":
                // The pixel unit matches what getTextSize() returns; a unit such as SP would
                // rescale the number again. For example, 30 px becomes 38 px here.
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
