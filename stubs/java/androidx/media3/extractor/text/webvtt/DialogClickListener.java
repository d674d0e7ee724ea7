// Stand-in for an R8 leftover (an outlined Glide helper that no library has), written from its caller.
package androidx.media3.extractor.text.webvtt;

import com.bumptech.glide.RequestBuilder;

public final class DialogClickListener {

    private DialogClickListener() {
    }

    public static RequestBuilder applyRequestOptions(int radius, RequestBuilder builder) {
        return a_2.i(radius, builder);
    }
}
