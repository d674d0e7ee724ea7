/*
 * Grid layout manager that always lays items out right to left, whatever layout direction the
 * RecyclerView itself reports; each constructor only passes its arguments on to GridLayoutManager.
 */
package CustomView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class RtlGridLayoutManager extends GridLayoutManager {

    public RtlGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Final, so no subclass can bring back the normal direction check.
     */
    @Override
    public final boolean isLayoutRTL() {
        return true;
    }

    public RtlGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
