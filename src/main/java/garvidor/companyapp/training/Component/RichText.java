/*
 * Renders an HTML string as clickable rich text and can animate between a line-limited and a full
 * height. setRichText first replaces every complete video element with an image placeholder, wraps
 * bare http(s) links in anchors, and parses the result with the Glide-backed image getter. It then
 * puts one click span over each image, and those spans report the shared source list and the
 * image's index. onDraw has a second, word-justified drawing path that runs only while wrapEnabled
 * is true. expand must run before collapse, because expand records the collapsed height that
 * collapse animates back to.
 */
package garvidor.companyapp.training.Component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatTextView;

import at.blogc.expandabletextview.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.AdapterUtils;

public class RichText extends AppCompatTextView implements Drawable.Callback, View.OnAttachStateChangeListener {

    private static final int MAXMODE_LINES = 1;
    private GlideImageGeter glideImageGeter;
    private TimeInterpolator collapseInterpolator;
    private TimeInterpolator expandInterpolator;

    private OnExpandListener onExpandListener;
    private OnRichTextImageClickListener onRichTextImageClickListener;

    /**
     * Line limit read at construction and restored by collapse. A negative value, which
     * getMaxLines gives when the height limit is in pixels, makes expand and collapse do nothing.
     */
    private final int maxLines;
    private long animationDuration;
    /**
     * Set for the length of an expand or collapse animation so that a second call returns false
     * instead of starting another animator.
     */
    private boolean animating;
    private boolean expanded;


    /**
     * sources holds one entry per image span, in the order getSpans returned them, and position
     * indexes into that list.
     */
    public interface OnRichTextImageClickListener {
        void imageClicked(List<String> sources, int position);
    }

    public RichText(Context context) {
        this(context, null);
        setPadding(12, 0, 12, 5);

    }

    public RichText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        setPadding(12, 0, 12, 5);

    }

    public RichText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Goes through the overridden setPadding, which adds 5 to the bottom, so the effective
        // padding is 12, 0, 12, 10; the repeated calls in the shorter constructors give the same
        // result.
        setPadding(12, 0, 12, 5);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, defStyle, 0);
        // Duration in milliseconds, read from the first attribute of the ExpandableTextView
        // styleable and defaulting to 750.
        animationDuration = a.getInt(0, 750);
        a.recycle();
        maxLines = getMaxLines();
        expandInterpolator = new AccelerateDecelerateInterpolator();
        collapseInterpolator = new AccelerateDecelerateInterpolator();
    }


    /**
     * State shared with setRichText: image_url is the placeholder picture for the current video,
     * and video_url queues video addresses in the order their placeholders were written.
     */
    private String image_url;
    private String url;
    private List<String> video_url;

    /**
     * Replaces one video element, from the first L_Video to the next R_Video, with an img tag.
     * When no such pair exists it clears loop, which ends the while loop in setRichText. The src
     * address, when present, is added to video_url, and only then does the image address get the
     * ThisIsVideo marker. This keeps the count of markers equal to the count of queued addresses.
     */
    public String changeVideoToImage(String string, String L_Video, String R_Video) {
        int startIndex = string.indexOf(L_Video);
        int endIndex = string.indexOf(R_Video, startIndex);
        image_url = "http://academy.company.example/uploads/22-01-2020/image/dec/3259aa4fce330b29e2393dd51400bda4.png";
        if (startIndex != -1 && endIndex != -1 && endIndex > startIndex) {
            String video = string.substring(startIndex, endIndex);
            video = video + "</video>";
            url = video;
            url = extractword(url, "src=\"http", "\"");
            url = url + "\"";
            url = extractword(url, "http", "\"");
            if (url != null)
                video_url.add(url);
            // Same two-pass extraction for the poster; without a poster the fixed default image
            // address stays.
            String poster = extractword(video, "poster=\"http", "\"");
            if (poster != null)
                image_url = extractword(poster + "\"", "http", "\"");
            if (url != null)
                image_url = image_url + "?ThisIsVideo\"";
            String img = "<img alt=\"\" src=\"" + image_url + "\" style=\"height:158px; width:300px\" />";
            // Cuts out the whole element including the R_Video tag, so the next call finds the
            // following video.
            string = string.substring(0, startIndex) + img + string.substring(endIndex + R_Video.length());
        } else {
            loop = false;
        }


        return string;
    }

    private boolean loop = true;

    /**
     * Returns text from the first occurrence of start up to, but not including, the next end, or
     * null when either is missing. For starts containing src or poster, the search for end skips
     * past the opening quote: 6 characters are skipped for src=" (5 long) and 9 for poster=" (8
     * long). Otherwise the quote would be found at once.
     */
    public String extractword(String text, String start, String end) {
        String word = null;
        int startindex;
        int endindex;
        startindex = text.indexOf(start);
        if (start.contains("src"))
            endindex = text.indexOf(end, startindex + 6);
        else if (start.contains("poster"))
            endindex = text.indexOf(end, startindex + 9);
        else
            endindex = text.indexOf(end, startindex);
        if (startindex != -1 && endindex != -1 && endindex > startindex)
            word = text.substring(startindex, endindex);
        return word;
    }

    public String formatLinksInText(String body) {
        String pattern = "(?i)(?<!<a\\shref=[\"'])(?<!\")https?://[^\\s\"'<]+?(?=[\"']?(?:[ >]|$))";
        Matcher m = Pattern.compile(pattern).matcher(body);
        StringBuffer sb = new StringBuffer();
        String replacement;

        while (m.find()) {
            replacement = "<a href=\"" + m.group() + "\">" + m.group() + "</a>";
            // quoteReplacement stops $ or \ in a URL from being read as group references.
            m.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }

        String formattedText = m.appendTail(sb).toString();
        return formattedText;
    }

    /**
     * Each call builds a new image getter, video queue and parse, so earlier text leaves no state
     * behind. wrapEnabled is reset so that drawing goes through the normal TextView path.
     */
    public void setRichText(String text, RichText.OnRichTextImageClickListener listener) {
        wrapEnabled = false;
        glideImageGeter = new GlideImageGeter(getContext(), this);
        video_url = new ArrayList<>();
        loop = true;
        // changeVideoToImage handles one video per call and clears loop when none remain.
        while (loop) {
            text = changeVideoToImage(text, "<video", "</video>");
        }
        Spanned spanned = Html.fromHtml(formatLinksInText(text), glideImageGeter, new AlnTagHandler());
        SpannableStringBuilder ssb;
        // When fromHtml already returns a SpannableStringBuilder it is used as is, otherwise a
        // copy is made.
        if (spanned instanceof SpannableStringBuilder) {
            ssb = (SpannableStringBuilder) spanned;
        } else {
            ssb = new SpannableStringBuilder(spanned);
        }

        ImageSpan[] spans = ssb.getSpans(0, ssb.length(), ImageSpan.class);
        List<String> sources = new ArrayList<>();
        for (int i = 0, length = spans.length; i < length; i++) {
            ImageSpan span = spans[i];
            String source = span.getSource();
            // Each video placeholder takes the next address from the front of video_url, and the
            // marker is put back on it so the click handler can tell videos from pictures.
            if (source.contains("ThisIsVideo")) {
                source = video_url.get(0);
                source = source + "ThisIsVideo";
                video_url.remove(0);
            }
            int start = ssb.getSpanStart(span);
            int end = ssb.getSpanEnd(span);
            sources.add(source);
            final int position = i;
            // Removes any link spans over the image range so that a tap on the image reaches only
            // the handler set below.
            ClickableSpan[] clickSpans = ssb.getSpans(start, end, ClickableSpan.class);
            if (clickSpans != null && clickSpans.length != 0) {
                for (ClickableSpan cSpan : clickSpans) {
                    ssb.removeSpan(cSpan);
                }
            }
            // Every span captures the same sources list, which is complete by the time any click
            // can happen.
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.imageClicked(sources, position);
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        super.setText(spanned);
        // Without LinkMovementMethod, taps on ClickableSpans would not be dispatched.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Stores a listener that opens activities, then passes it on. Taps on a video open the player,
     * and taps on a picture open the image viewer with every source.
     */
    public void setRichText(String text, Context context) {
        setOnRichTextImageClickListener(new OnRichTextImageClickListener() {
            @Override
            public void imageClicked(List<String> sources, int position) {
                ArrayList<String> source = new ArrayList<>();
                source.addAll(sources);
                Intent intent;
                if (sources.get(position).contains("ThisIsVideo")) {
                    intent = new Intent(context, Act_VideoPlayer.class);
                    // The player receives the address with the marker stripped, plus type 1.
                    intent.putExtra("file_name", sources.get(position).replace("ThisIsVideo", ""));
                    intent.putExtra("type", 1);
                } else {
                    // The whole source list is passed, video entries included, together with the
                    // tapped position.
                    intent = new Intent(context, Act_ShowPic_adpter.class);
                    AdapterUtils.putListExtras(sources, intent, "img_count",
                            "img_position", position);
                    intent.putStringArrayListExtra("img_url", source);
                }
                context.startActivity(intent);
            }
        });
        setRichText(text, onRichTextImageClickListener);
    }


    private float wrappedEdgeSpace;
    private String wrappedLine, block;
    private String[] blocks;
    private Object[] wrappedObj;
    private String[] lineAsWords;

    /**
     * Chooses the justified drawing path in onDraw; setRichText sets it to false.
     */
    private boolean wrapEnabled = false;
    private boolean cacheEnabled = false;

    /**
     * Once this bitmap is built it is drawn as is on every later onDraw while caching is on.
     */
    private Bitmap cache = null;
    private Paint paint = new Paint();
    private Paint.Align _align = Paint.Align.RIGHT;

    private float strecthOffset, dirtyRegionWidth = 0, spaceOffset = 0;
    private float horizontalOffset = 0;

    private float verticalOffset = 0;
    private float horizontalFontOffset = 0;


    /**
     * Lays text out line by line through TextJustifyUtils and spreads each line's leftover width
     * across its word gaps. Drawing starts at the right edge for RIGHT alignment and at the left
     * padding otherwise, and stops after 2000 lines.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        if (!wrapEnabled) {
            super.onDraw(canvas);
            return;
        }
        Canvas tmpCanvas = null;
        if (cacheEnabled) {
            if (cache != null) {
                canvas.drawBitmap(cache, 0, 0, paint);
                return;
            }
            // ARGB_4444 bitmap the size of the view; the text is drawn into it and then copied to
            // the real canvas at the end.
            cache = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
            tmpCanvas = new Canvas(cache);
        } else {
            tmpCanvas = canvas;
        }
        paint.setColor(this.getCurrentTextColor());
        paint.setTypeface(this.getTypeface());
        paint.setTextSize(this.getTextSize());
        paint.setTextAlign(_align);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);


        dirtyRegionWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        this.getMaxLines();
        block = getText().toString();
        // The lookarounds keep each newline as its own element: "ab\ncd" gives "ab", "\n", "cd".
        blocks = block.split("((?<=\n)|(?=\n))");

        // The first baseline sits one line height down, and each later line moves down by the same
        // step.
        verticalOffset = horizontalFontOffset = this.getLineHeight() - 0.5f;
        spaceOffset = paint.measureText(" ");
        int linesWrited = 1;
        for (int i = 0; i < blocks.length && linesWrited <= 2000; i++) {

            block = blocks[i];
            horizontalOffset = 0;
            if (block.length() == 0) {
                continue;
            }


            if (block.equals("\n")) {
                verticalOffset += horizontalFontOffset;
                continue;
            }

            block = block.trim();
            if (block.length() == 0) {
                continue;
            }


            // Returns the part of the block that fits the content width, plus the spare width;
            // Float.MIN_VALUE means the line is not stretched.
            wrappedObj = TextJustifyUtils.createWrappedLine(block, paint, spaceOffset, dirtyRegionWidth);
            wrappedLine = (String) wrappedObj[0];
            wrappedEdgeSpace = (float) wrappedObj[1];
            lineAsWords = wrappedLine.split(" ");

            // Spare width is shared among the gaps: 30px over 4 words gives 10px extra after each
            // of 3 gaps.
            strecthOffset = (wrappedEdgeSpace == Float.MIN_VALUE) ? 0
                    : (wrappedEdgeSpace / (lineAsWords.length - 1));

            for (int j = 0; j < lineAsWords.length; j++) {
                String word = lineAsWords[j];


                if (linesWrited == 2000 && j == lineAsWords.length - 1) {
                    tmpCanvas.drawText("...", horizontalOffset, verticalOffset, paint);
                } else {
                    if (j == 0)
                        if (_align == Paint.Align.RIGHT) {

                            tmpCanvas.drawText(word, getWidth() - getPaddingRight(), verticalOffset, paint);
                            horizontalOffset += (getWidth() - getPaddingRight());

                        } else {
                            tmpCanvas.drawText(word, getPaddingLeft(), verticalOffset, paint);
                            horizontalOffset += (getPaddingLeft());
                        }
                    else
                        tmpCanvas.drawText(word, horizontalOffset, verticalOffset, paint);
                }


                if (_align == Paint.Align.RIGHT) {
                    horizontalOffset -= paint.measureText(word) + spaceOffset + strecthOffset;
                } else {
                    horizontalOffset += paint.measureText(word) + spaceOffset + strecthOffset;
                }
            }
            linesWrited++;

            // the rest of the block that did not fit is drawn on the next line
            if (blocks[i].length() > 0) {
                // Removes the drawn line from the block and steps i back, so the rest of the block
                // is wrapped again on the next line. An empty rest is skipped on the next pass
                // without moving down a line.
                blocks[i] = blocks[i].substring(wrappedLine.length());
                verticalOffset += (blocks[i].length() > 0 ? horizontalFontOffset : 0);
                i--;
            }
        }
        if (cacheEnabled) {
            canvas.drawBitmap(cache, 0, 0, paint);
        }
    }

    public void setTextAlign(Paint.Align align) {
        this._align = align;
    }

    @Override
    public void setDrawingCacheEnabled(boolean cache) {
        this.cacheEnabled = cache;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Adds 5 pixels to every bottom padding request, including those from the constructors.
        super.setPadding(left, top, right, bottom + 5);
    }

    @Override
    public void onViewAttachedToWindow(View view) { }

    /**
     * Frees the image getter from the last setRichText call, so setRichText must have run before
     * detach.
     */
    @Override
    public void onViewDetachedFromWindow(View view) { glideImageGeter.recycle(); }

    @Override
    @RequiresApi(api = 21)
    public void invalidateDrawable(Drawable drawable) {
        // Requires API 21. Drawable updates only refresh the outline; scheduling requests below
        // are ignored.
        invalidateOutline();
    }

    @Override
    public void scheduleDrawable(Drawable drawable, Runnable what, long when) {
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable what) {
    }

    public void setOnRichTextImageClickListener(OnRichTextImageClickListener onRichTextImageClickListener) {
        this.onRichTextImageClickListener = onRichTextImageClickListener;
    }

    public interface OnExpandListener {
        void onExpand(RichText view);
        void onCollapse(RichText view);
    }

    @Override
    public int getMaxLines() {
        return super.getMaxLines();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public TimeInterpolator getExpandInterpolator() {
        return expandInterpolator;
    }

    public TimeInterpolator getCollapseInterpolator() {
        return collapseInterpolator;
    }

    public void setExpandInterpolator(TimeInterpolator expandInterpolator) {
        this.expandInterpolator = expandInterpolator;
    }

    public void setCollapseInterpolator(TimeInterpolator collapseInterpolator) {
        this.collapseInterpolator = collapseInterpolator;
    }

    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        expandInterpolator = interpolator;
        collapseInterpolator = interpolator;
    }

    public OnExpandListener getOnExpandListener() {
        return onExpandListener;
    }

    public void setOnExpandListener(OnExpandListener onExpandListener) {
        this.onExpandListener = onExpandListener;
    }

    /**
     * Returns whether an animation started; false means one is already running or the line limit
     * is negative.
     */
    public boolean toggle() {
        return expanded ? collapse() : expand();
    }

    /**
     * Animates the layout height from its current size to the height recorded by the last expand.
     * The listener is notified before the animation starts.
     */
    public boolean collapse() {
        if (expanded && !animating && maxLines >= 0) {
            animating = true;

            // notify listener
            if (onExpandListener != null) {
                onExpandListener.onCollapse(this);
            }

            // animate height
            ValueAnimator valueAnimator = ValueAnimator.ofInt(getMeasuredHeight(), collapsedHeight);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams layoutParams = RichText.this.getLayoutParams();
                    layoutParams.height = (Integer) animation.getAnimatedValue();
                    RichText.this.setLayoutParams(layoutParams);
                }
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The line limit is restored before the height goes back to WRAP_CONTENT, so
                    // the next measure uses the limit.
                    RichText.this.setMaxLines(maxLines);
                    ViewGroup.LayoutParams layoutParams = RichText.this.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    RichText.this.setLayoutParams(layoutParams);
                    RichText.this.expanded = false;
                    RichText.this.animating = false;
                }
            });
            valueAnimator.setInterpolator(collapseInterpolator);
            valueAnimator.setDuration(animationDuration).start();
            return true;
        }
        return false;
    }


    /**
     * Height with the original line limit, measured at the start of each expand.
     */
    private int collapsedHeight;

    /**
     * Measures twice at the current width with unbounded height: first with the current limit,
     * then with Integer.MAX_VALUE lines. It then animates the fixed layout height between the two.
     */
    public boolean expand() {
        if (!expanded && !animating && maxLines >= 0) {
            animating = true;

            // notify listener
            if (onExpandListener != null) {
                onExpandListener.onExpand(this);
            }

            // measure collapsed height
            measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            );
            collapsedHeight = getMeasuredHeight();

            // measure expanded height
            setMaxLines(Integer.MAX_VALUE);
            measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            );
            int expandedHeight = getMeasuredHeight();

            // animate height
            ValueAnimator valueAnimator = ValueAnimator.ofInt(collapsedHeight, expandedHeight);
            // Each frame writes the animated value into the layout height and triggers a new
            // layout.
            valueAnimator.addUpdateListener(
                    new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            ViewGroup.LayoutParams layoutParams = RichText.this.getLayoutParams();
                            layoutParams.height = (Integer) animation.getAnimatedValue();
                            RichText.this.setLayoutParams(layoutParams);
                        }
                    });
            valueAnimator.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // WRAP_CONTENT lets the expanded view follow later text changes
                            // instead of keeping the last animated height.
                            ViewGroup.LayoutParams layoutParams = RichText.this.getLayoutParams();
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            RichText.this.setLayoutParams(layoutParams);
                            RichText.this.expanded = true;
                            RichText.this.animating = false;
                        }
                    });
            valueAnimator.setInterpolator(expandInterpolator);
            valueAnimator.setDuration(animationDuration).start();
            return true;
        }
        return false;
    }

}
