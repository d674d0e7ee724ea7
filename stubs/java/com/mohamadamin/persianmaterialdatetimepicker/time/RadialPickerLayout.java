// Stand-in for com.mohamadamin:persianmaterialdatetimepicker, which no registry serves: the picker's view type.
package com.mohamadamin.persianmaterialdatetimepicker.time;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * An empty frame that draws no clock face, unlike the library's.
 */
public class RadialPickerLayout extends FrameLayout {

    public RadialPickerLayout(Context context) {
        super(context);
    }
}
