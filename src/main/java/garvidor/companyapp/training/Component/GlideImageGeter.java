package garvidor.companyapp.training.Component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the images of an HTML text with Glide. Each image starts as an empty placeholder and,
 * once loaded, is scaled to the text's width and the text is laid out again.
 */
public class GlideImageGeter implements Html.ImageGetter {

    private final Context context;
    private final TextView textView;
    private final List<CustomTarget<Drawable>> targets = new ArrayList<>();

    public GlideImageGeter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        CustomTarget<Drawable> target = new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                int w = resource.getIntrinsicWidth();
                int h = resource.getIntrinsicHeight();
                if (width > 0 && w > 0) {
                    h = Math.round(h * (width / (float) w));
                    w = width;
                }
                resource.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
                urlDrawable.setBounds(resource.getBounds());
                urlDrawable.drawable = resource;
                textView.setText(textView.getText());
                textView.invalidate();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                urlDrawable.drawable = null;
            }
        };
        targets.add(target);
        Glide.with(context).load(source).into(target);
        return urlDrawable;
    }

    /**
     * Stops the loads and lets Glide reuse their bitmaps.
     */
    public void recycle() {
        for (CustomTarget<Drawable> target : targets) {
            try {
                Glide.with(context).clear(target);
            } catch (IllegalArgumentException ignored) {
                // the activity is already destroyed; Glide has released its requests
            }
        }
        targets.clear();
    }

    private static class UrlDrawable extends Drawable {
        Drawable drawable;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (drawable != null) drawable.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable android.graphics.ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return android.graphics.PixelFormat.TRANSLUCENT;
        }
    }
}
