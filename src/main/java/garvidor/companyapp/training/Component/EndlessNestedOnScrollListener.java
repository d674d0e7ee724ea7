/*
 * Calls onLoadMore on any scroll change that leaves the bottom of a NestedScrollView's content
 * inside the visible area; direction and reaching the top are only logged.
 */
package garvidor.companyapp.training.Component;

import android.util.Log;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public abstract class EndlessNestedOnScrollListener implements NestedScrollView.OnScrollChangeListener {

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View view = v.getChildAt(v.getChildCount() - 1);

        if (view != null) {

            if (scrollY > oldScrollY) {
                Log.i("TAG", "Scroll DOWN");
            }
            if (scrollY < oldScrollY) {
                Log.i("TAG", "Scroll UP");
            }

            if (scrollY == 0) {
                Log.i("TAG", "TOP SCROLL");
            }

            // Example: child bottom 2000, view height 800, scrollY 1200 gives 2000 ≤ 2000, so it
            // loads. Each further scroll event at the bottom calls onLoadMore again.
            if (v.getChildAt(0).getBottom() <= (v.getHeight() + scrollY)) {
                Log.i("TAG", "BOTTOM SCROLL IN Recyclerview.");
                onLoadMore();
            }
        }
    }

    public abstract void onLoadMore();
}
