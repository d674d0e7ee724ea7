// Stand-in for com.infideap:drawer-behavior, which no registry serves: the app uses only DrawerLayout's own calls.
package com.infideap.drawerbehavior;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * None of the library's content scale or elevation effects exist here.
 */
public class AdvanceDrawerLayout extends DrawerLayout {

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
