/*
 * Lets Html.fromHtml render li, del, s, strike and ins. At an opening tag it places a zero-length
 * marker span. At the closing tag it stretches the newest matching marker over the text written
 * since then. Tags not listed in the switch fall through untouched.
 */
package garvidor.companyapp.training.Component;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.BulletSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;

import org.xml.sax.XMLReader;

/**
 * The HTML tags Html.fromHtml leaves out on older platforms: list items become bulleted lines,
 * del/s/strike are struck through and ins is underlined.
 */
public class AlnTagHandler implements Html.TagHandler {

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Lower-casing lets tags written in any case, such as LI and li, take the same branch.
        switch (tag.toLowerCase()) {
            case "li":
                if (opening) {
                    // Starts each item on its own line, unless the text is empty or already ends
                    // in a newline.
                    if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') output.append('\n');
                    start(output, new BulletSpan(15));
                } else {
                    // The newline is added before end runs, so the bullet covers the item text and
                    // its line break. For example, an item holding "a" yields a bulleted "a\n".
                    output.append('\n');
                    end(output, BulletSpan.class);
                }
                break;
            case "del":
            case "s":
            case "strike":
                if (opening) start(output, new StrikethroughSpan());
                else end(output, StrikethroughSpan.class);
                break;
            case "ins":
                if (opening) start(output, new UnderlineSpan());
                else end(output, UnderlineSpan.class);
                break;
        }
    }

    private static void start(Editable output, Object mark) {
        int len = output.length();
        // A zero-length span flagged SPAN_MARK_MARK serves as the open marker that end later looks
        // for.
        output.setSpan(mark, len, len, Spannable.SPAN_MARK_MARK);
    }

    /**
     * Stretches the last open span of that kind from where it was marked to the end of the text.
     */
    private static void end(Editable output, Class<?> kind) {
        int len = output.length();
        Object[] spans = output.getSpans(0, len, kind);
        for (int i = spans.length - 1; i >= 0; i--) {
            Object span = spans[i];
            // Only spans still flagged SPAN_MARK_MARK are open markers. Spans already closed were
            // re-set as exclusive, so they are skipped here.
            if (output.getSpanFlags(span) == Spannable.SPAN_MARK_MARK) {
                int where = output.getSpanStart(span);
                output.removeSpan(span);
                // An element with no text leaves where equal to len, so its marker is simply
                // removed and no span is kept.
                if (where != len) output.setSpan(span, where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return;
            }
        }
    }
}
