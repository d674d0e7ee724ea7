/*
 * Collects the text of every shown TextView under a view in a depth-first walk. It offers shows
 * for an exact-match lookup and tap for a click followed by a main-looper idle.
 */
package garvidor.companyapp.training.Base_Partion;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** What the content screens' tests read off a screen: the texts a person sees. */
public final class ContentScreens {

    private ContentScreens() {
    }

    /** The texts of the shown TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        // The list is filled in visiting order and may hold duplicates or empty strings.
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** A tap, then the main looper runs what it posted (ButterKnife takes the next tap only after that). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches whole texts only, so a TextView that has more text around the wanted string does not
     * count.
     */
    public static boolean shows(View root, String text) {
        return texts(root).contains(text);
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view stops the walk for its whole subtree, so texts inside a hidden container
        // are never collected.
        if (!view.isShown()) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
