// Stand-in for an R8 leftover (outlined helpers that no library has), written from its callers.
package androidx.media3.extractor.text.webvtt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public final class a_2 {

    private a_2() {
    }

    /** Sets the view's text colour from a colour resource. */
    public static void B(Context context, int colorRes, TextView view) {
        view.setTextColor(context.getResources().getColor(colorRes));
    }

    /** Inflates a layout with the container's context. */
    public static View h(ViewGroup container, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(container.getContext()).inflate(layoutId, parent, attachToRoot);
    }

    /** Rounds the loaded image's corners by radius pixels. */
    public static RequestBuilder i(int radius, RequestBuilder builder) {
        return builder.apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)));
    }

    /** The prefix followed by the number, e.g. (5, "0") gives "05". */
    public static String p(int value, String prefix) {
        return prefix + value;
    }
}
