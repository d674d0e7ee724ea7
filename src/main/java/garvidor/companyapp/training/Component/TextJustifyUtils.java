/*
 * Holds one static helper that splits a paragraph into width-limited lines and reports each line's
 * spare width.
 */
package garvidor.companyapp.training.Component;

import android.graphics.Paint;

/**
 * Line breaking for RichText's justified drawing.
 */
public class TextJustifyUtils {

    /**
     * Takes from the start of block the words that fit in maxWidth. Returns {line, edgeSpace}: the
     * words taken (a prefix of block) and the width left over, to be spread over the gaps; when
     * the whole block fits, the block itself and Float.MIN_VALUE, meaning "do not stretch". A word
     * wider than the line is taken on its own.
     */
    public static Object[] createWrappedLine(String block, Paint paint, float spaceOffset, float maxWidth) {
        if (paint.measureText(block) <= maxWidth) {
            return new Object[]{block, Float.MIN_VALUE};
        }
        float left = maxWidth;
        StringBuilder line = new StringBuilder();
        // Example: maxWidth 100, spaceOffset 5, word widths 40, 30 and 40. After two words, left
        // is 100-45-35 = 20; the third word fails 20-40 > 0, so the method returns "w1 w2 " with
        // 20+5 = 25, giving back the space counted after the last word.
        for (String word : block.split(" ")) {
            float wordWidth = paint.measureText(word);
            if (left - wordWidth <= 0) {
                if (line.length() == 0) return new Object[]{word, 0f};
                return new Object[]{line.toString(), left + spaceOffset};
            }
            line.append(word).append(' ');
            left -= wordWidth + spaceOffset;
        }
        // Reached when every word fitted even though the whole block was measured too wide; the
        // taken line keeps a trailing space.
        return new Object[]{line.toString(), left};
    }
}
