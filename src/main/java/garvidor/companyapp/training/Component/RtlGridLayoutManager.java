package garvidor.companyapp.training.Component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager whose only change is that isLayoutRTL() always returns true, so the grid
 * is laid out right-to-left; every constructor passes straight through.
 */
public class RtlGridLayoutManager extends GridLayoutManager {

    public RtlGridLayoutManager(Context context,
                                AttributeSet attrs,
                                int defStyleAttr,
                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

    }

    public RtlGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public RtlGridLayoutManager(Context context,
                                int spanCount,
                                int orientation,
                                boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Returns true unconditionally, whatever the layout state.
     */
    @Override
    public final boolean isLayoutRTL() {
        return true;
    }
}
