// Stand-in for co.lujun:androidtagview, which no registry serves: one tag of a TagContainerLayout.
package co.lujun.androidtagview;

import android.content.Context;
import android.widget.TextView;

public class TagView extends TextView {

    /**
     * The listener is declared, but this stub never calls it and draws only flat text.
     */
    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }

    public TagView(Context context, String text) {
        super(context);
        setText(text);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        setBackgroundColor(0xFFE0F2F1);
        setTextColor(0xFF004D40);
    }
}
