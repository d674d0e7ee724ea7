// Stand-in for net.cachapa.expandablelayout, which no registry serves: a FrameLayout that shows or hides its content.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    private boolean expanded;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts collapsed whatever the XML says, and expand and collapse never animate, while the
        // library does both.
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expand(true);
    }

    public void expand(boolean animate) {
        expanded = true;
        setVisibility(VISIBLE);
    }

    public void collapse() {
        collapse(true);
    }

    public void collapse(boolean animate) {
        expanded = false;
        setVisibility(GONE);
    }
}
