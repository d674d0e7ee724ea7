/*
 * Makes every grid item take exactly one span, so a three-span grid shows three items per row.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Each item takes a single grid span.
 */
class SingleSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int position) {
        return 1;
    }

    public SingleSpanSizeLookup() {
    }
}
