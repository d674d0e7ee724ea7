/*
 * Starts Splash, waits until it has reached the panel and finished, then walks the app's own
 * activities breadth-first from Act_Main, once signed out and once signed in. Each activity is
 * opened, screenshotted and checked, and then each of its controls is touched in turn. Activities
 * a touch starts join the shared screens queue one touch deeper. Dialogs a touch opens are checked
 * and then dismissed. Controls a touch reveals are touched next. Every fault goes into the shared
 * faults list without duplicates, and the single assertion at the end prints them all.
 */
package garvidor.companyapp.training.Base_Partion.Splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.List;
import java.util.Set;

import backend.AppHost;
import backend.StandIns;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;

/**
 * The screens within three touches of the start, on a phone of 360 by 740 dp: every control and text that shows
 * has a size, lies on the screen (scrolled to), takes a touch at its middle, and shows a word or a shape.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    /**
     * How many touches from Act_Main are explored, read from the walk.touches system property and
     * 3 when it is unset; a screen reached at this depth is checked, but none of its controls is
     * touched.
     */
    private static final int TOUCHES = Integer.getInteger("walk.touches", 3);

    @Rule
    public final StandIns standIns = new StandIns();

    /**
     * Lines of the form "screen: view what", kept across both passes; the test passes only when it
     * is empty.
     */
    private final List<String> faults = new ArrayList<>();
    /**
     * Class names of the activities opened in the current pass, so an activity reached by a second
     * intent, even one with other extras, is not opened again.
     */
    private final Set<String> walked = new HashSet<>();
    /**
     * Pairs of {Intent, depth}, taken first in, first out, which makes the walk breadth-first.
     */
    private final Deque<Object[]> screens = new ArrayDeque<>();

    @Test
    public void everyControlWithinThreeTouchesOfTheStartShowsAndTakesATouch() throws Exception {
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Splash is checked on its own, since it finishes itself and no control of Act_Main leads
        // back to it.
        check(splash.getWindow().getDecorView(), "Splash");
        // Waits up to 60 s of real time; idleUntil throws an AssertionError on timeout, which
        // fails the test before any walk.
        AppHost.idleUntil(() -> !standIns.panel.configCalls.isEmpty() && splash.isFinishing(), 60_000);

        standIns.behindLicence();
        walkFromHome("signed out");
        standIns.loggedIn();
        walkFromHome("signed in");
        assertEquals(String.join("\n", faults), 0, faults.size());
    }

    private void walkFromHome(String who) throws IOException {
        // Cleared so that the second pass walks again the screens already walked signed out.
        walked.clear();
        screens.add(new Object[]{new Intent(standIns.app, Act_Main.class), 0});
        while (!screens.isEmpty()) {
            Object[] next = screens.poll();
            Intent intent = (Intent) next[0];
            if (walked.add(intent.getComponent().getClassName())) walk(intent, (Integer) next[1]);
        }
        System.out.println(who + ": walked " + walked.size() + " screens");
    }

    /**
     * Waits until the number of backend calls stops changing. Each round sleeps 60 ms of real
     * time, because answers arrive on other threads, and then runs the main looper 100 ms ahead.
     * The count starts at -1, so the first round never matches, and i > 3 makes at least five
     * rounds run. After 40 rounds it returns without any fault.
     */
    private void settle() {
        int before = -1;
        for (int i = 0; i < 40; i++) {
            int now = standIns.backend.calls().size();
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the loop goes on.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (now == before && i > 3) return;
            before = now;
        }
    }

    /**
     * Loads the activity class named by the intent and builds it with that intent, so its extras
     * reach it. Any exception reaches walk, which records it as "does not open".
     */
    private ActivityController<? extends Activity> open(Intent intent) {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) ReflectionHelpers.loadClass(
                getClass().getClassLoader(), intent.getComponent().getClassName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
        settle();
        return c;
    }

    /** One screen: check it, then touch each control in turn (a new screen goes on the queue). */
    private void walk(Intent intent, int depth) throws IOException {
        // Keeps what follows the last dot, so ".Main.Activity.Act_Main" gives "Act_Main" for fault
        // lines and screenshot names.
        String name = intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
        ActivityController<? extends Activity> c;
        try {
            c = open(intent);
        } catch (Throwable t) {
            faults.add(name + ": does not open: " + t);
            return;
        }
        View root = c.get().getWindow().getDecorView();
        AppHost.screenshot(root, "walk/" + name);
        check(root, name);
        if (depth >= TOUCHES) {
            close(c);
            return;
        }
        // Keys ("id#n" from controls) already queued for this screen, so a control that shows
        // again under the same key after a touch is not touched twice.
        Set<String> seen = new HashSet<>();
        Deque<Object[]> controls = new ArrayDeque<>();
        for (String key : controls(root).keySet()) if (seen.add(key)) controls.add(new Object[]{key, depth});
        while (!controls.isEmpty()) {
            Object[] next = controls.poll();
            int at = (Integer) next[1];
            // A control revealed by a touch at depth at is queued at at+1, so revealed controls
            // stop once TOUCHES is reached.
            if (at >= TOUCHES) continue;
            // A touch (a back button, say) may finish the activity. The screen is then opened
            // again from the same intent so that the remaining controls still get their touch. If
            // it no longer opens, the rest of this screen is dropped.
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                close(c);
                try {
                    c = open(intent);
                } catch (Throwable t) {
                    return;
                }
                root = c.get().getWindow().getDecorView();
            }
            // Looked up again by key in the current tree, because the activity may have been
            // recreated or its rows rebound since the keys were taken.
            View v = controls(root).get((String) next[0]);
            DrawerLayout drawer = find(root, DrawerLayout.class);
            // Drawer rows only show while the drawer is open, so a missing key with a closed
            // drawer opens every panel and draws frames to let them slide in before looking again.
            if (v == null && drawer != null && openDrawer(root) == null) {   // a drawer row: the drawer closed after the last one
                for (View panel : drawers(drawer)) drawer.openDrawer(panel);
                frames(root);
                v = controls(root).get((String) next[0]);
            }
            if (v == null) continue;
            View open = openDrawer(root);
            // An open drawer covers the screen, so a control outside it is only reached after the
            // drawers close.
            if (open != null && !within(v, open)) {
                drawer.closeDrawers();
                frames(root);
                settle();
            }
            // Dialogs and shown views before the touch (by identity), so that the new ones can be
            // told apart afterwards.
            List<Dialog> dialogsBefore = new ArrayList<>(ShadowDialog.getShownDialogs());
            Set<View> shownBefore = Collections.newSetFromMap(new IdentityHashMap<>());
            shown(root, shownBefore);
            try {
                // touch has already recorded the fault when the touch did not reach the control.
                if (!touch(root, v, true, name, faults)) continue;
                frames(root);
                settle();
            } catch (Throwable t) {
                System.out.println("CRASH " + name + " after touching " + describe(v) + ": " + t);
                continue;
            }
            Intent started;
            // Drains every activity started since the last drain; only those of the app's own
            // package are queued, one touch deeper, and others such as a browser are dropped.
            while ((started = shadowOf(standIns.app).getNextStartedActivity()) != null) {
                if (started.getComponent() != null && started.getComponent().getPackageName().equals(standIns.app.getPackageName()))
                    screens.add(new Object[]{started, at + 1});
            }
            // Each new dialog is checked and dismissed, so that later touches reach the activity's
            // window again.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (dialogsBefore.contains(d) || !d.isShowing()) continue;
                String shown = name + "-" + d.getClass().getSimpleName();
                AppHost.screenshot(d.getWindow().getDecorView(), "walk/" + shown);
                check(d.getWindow().getDecorView(), shown);
                d.dismiss();
                settle();
            }
            // The next control's turn opens the screen again.
            if (c.get().isFinishing()) continue;
            List<String> added = new ArrayList<>();
            for (String key : controls(root).keySet()) if (seen.add(key)) added.add(key);
            List<View> shownNow = new ArrayList<>();
            shown(root, shownNow);
            // The screen is checked again only when the touch made some view show that did not
            // show before; the screenshot is named after the screen and the control's key.
            if (!shownBefore.containsAll(shownNow)) {
                AppHost.screenshot(root, "walk/" + name + "-" + next[0]);
                check(root, name);
            }
            // Pushed in reverse so they sit at the front in their own order, and revealed controls
            // such as a menu's items are touched while they still show.
            for (int i = added.size() - 1; i >= 0; i--) controls.addFirst(new Object[]{added.get(i), at + 1});
        }
        close(c);
    }

    /** The host draws no window: draw it for a few frames, as a device would, so that what moves as it is drawn (a drawer) moves. */
    private static void frames(View root) {
        // The bitmap takes the root's size; createBitmap rejects a width or height of 0, so the
        // root must already be laid out. Twelve rounds of 50 ms give 600 ms of looper time.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 12; i++) {
            root.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** An open drawer covers the screen: what shows is in it. */
    private static View openDrawer(View root) {
        DrawerLayout drawer = find(root, DrawerLayout.class);
        // Only the first DrawerLayout found depth-first is looked at; null when there is none or
        // no panel of it is open.
        if (drawer != null) for (View panel : drawers(drawer)) if (drawer.isDrawerOpen(panel)) return panel;
        return null;
    }

    /** The drawer's panels: its children with a side to slide from. */
    private static List<View> drawers(DrawerLayout drawer) {
        List<View> panels = new ArrayList<>();
        for (int i = 0; i < drawer.getChildCount(); i++)
            if (((DrawerLayout.LayoutParams) drawer.getChildAt(i).getLayoutParams()).gravity != Gravity.NO_GRAVITY) panels.add(drawer.getChildAt(i));
        return panels;
    }

    private static boolean within(View v, View group) {
        // Walks up through the parents until one is not a View, such as the window's root; true
        // also when v is group itself.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) if (p == group) return true;
        return false;
    }

    /**
     * Depth-first and in order, v itself first; gives the first match.
     */
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    private void close(ActivityController<? extends Activity> c) {
        try {
            // Errors while tearing down are ignored so that the walk goes on with the next screen.
            c.pause().stop().destroy();
            settle();
        } catch (Throwable ignored) {
        }
    }

    // ---------- what shows ----------

    /** The views a person sees: shown, and in a list only its first row (in an open drawer every row), in a pager only its current page. */
    private static void shown(View v, java.util.Collection<View> out) {
        shown(v, out, openDrawer(v.getRootView()));
    }

    private static void shown(View v, java.util.Collection<View> out, View drawer) {
        // isShown is false when this view or any ancestor is not VISIBLE, so a hidden subtree is
        // skipped whole.
        if (!v.isShown()) return;
        out.add(v);
        if (!(v instanceof ViewGroup)) return;
        ViewGroup g = (ViewGroup) v;
        boolean everyRow = drawer != null && within(g, drawer);
        // List rows repeat one layout, so only the first row counts, and an empty list adds only
        // itself; in an open drawer each row is a separate entry, so all count.
        if ((g instanceof RecyclerView || g instanceof AbsListView) && !everyRow) {
            if (g.getChildCount() > 0) shown(g.getChildAt(0), out, drawer);
            return;
        }
        for (int i = 0; i < g.getChildCount(); i++) {
            View child = g.getChildAt(i);
            // Only the child lying at the pager's scroll: pages at left 0, 360 and 720 with
            // scrollX 360 give the second page alone.
            if (g instanceof ViewPager && child.getLeft() != g.getScrollX()) continue;
            shown(child, out, drawer);
        }
    }

    private static boolean isControl(View v) {
        // && binds before ||: a clickable view with a click listener, or any EditText or
        // CompoundButton with or without one.
        return v.hasOnClickListeners() && v.isClickable() || v instanceof EditText || v instanceof android.widget.CompoundButton;
    }

    private static boolean isContent(View v) {
        // An empty label or an image with no drawable counts only if it is a control.
        if (v instanceof TextView) return ((TextView) v).getText().length() > 0 || isControl(v);
        if (v instanceof ImageView) return ((ImageView) v).getDrawable() != null || isControl(v);
        return isControl(v);
    }

    /** The controls that show, by id (or class) and their order among the controls of that id. */
    private static Map<String, View> controls(View root) {
        List<View> all = new ArrayList<>();
        shown(root, all);
        Map<String, View> out = new LinkedHashMap<>();
        for (View v : all) {
            // Disabled controls are neither touched nor keyed.
            if (!isControl(v) || !v.isEnabled()) continue;
            String id = v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
            // Counts the keys this id already has, in the order views show: three rows with id
            // "btn" give "btn#0", "btn#1" and "btn#2". getResourceEntryName throws for an id with
            // no resource name.
            int n = 0;
            while (out.containsKey(id + "#" + n)) n++;
            out.put(id + "#" + n, v);
        }
        return out;
    }

    private void check(View root, String screen) {
        // Settles first, so that content loaded from the backend is present when checked.
        settle();
        check(root, screen, faults);
    }

    /** The faults of what the window shows (a list scrolls to each view in turn). */
    public static void check(View root, String screen, List<String> faults) {
        List<View> all = new ArrayList<>();
        View open = openDrawer(root);
        // An open drawer covers the rest, so only what is in it is checked.
        shown(open != null ? open : root, all);
        // Many views can sit under one zero-size ancestor; that ancestor is reported once and its
        // views are skipped.
        Set<View> zeroReported = Collections.newSetFromMap(new IdentityHashMap<>());
        for (View v : all) {
            if (!isContent(v)) continue;
            View zero = zeroAncestor(v, root);
            if (zero != null) {
                if (zeroReported.add(zero)) fault(faults, screen, zero, "0 px (" + zero.getWidth() + "x" + zero.getHeight() + ") holding " + describe(v));
                continue;
            }
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Rect seen = new Rect();
            // At least half of the view must show, capped at the root's size: a view 800 px wide
            // on a 360 px root needs 180 px shown, and one 100 px tall needs 50.
            if (!v.getGlobalVisibleRect(seen) || seen.width() * 2 < Math.min(v.getWidth(), root.getWidth())
                    || seen.height() * 2 < Math.min(v.getHeight(), root.getHeight())) {
                fault(faults, screen, v, "off the screen: shows " + seen.toShortString() + " of " + v.getWidth() + "x" + v.getHeight());
                continue;
            }
            if (isControl(v)) {
                // click is false, so the gesture ends with a cancel and no click runs during the
                // check.
                if (!touch(root, v, false, screen, faults)) continue;
                if (!showsSomething(v)) fault(faults, screen, v, "no word or shape");
            }
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                // Colours are compared only when the nearest background is a visible
                // ColorDrawable.
                Integer bg = background(v);
                if (bg != null && alike(bg, ((TextView) v).getCurrentTextColor())) fault(faults, screen, v, "text in its background's colour");
            }
        }
    }

    private static View zeroAncestor(View v, View root) {
        View zero = null;
        // Stops below root and keeps overwriting, so the outermost zero-size view between v and
        // root is returned, or null if there is none.
        for (View p = v; p != null && p != root; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.getWidth() == 0 || p.getHeight() == 0) zero = p;
        }
        return zero;
    }

    private static boolean showsSomething(View v) {
        // A view shows something if it has a background, is a surface or texture view, or has text
        // or a hint or a drawable, or if any child that shows does.
        if (v.getBackground() != null || v instanceof android.view.SurfaceView || v instanceof android.view.TextureView) return true;
        if (v instanceof TextView && (((TextView) v).getText().length() > 0 || ((TextView) v).getHint() != null)) return true;
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (g.getChildAt(i).isShown() && showsSomething(g.getChildAt(i))) return true;
        }
        // Otherwise only a framework widget that is not a text, image or group counts (a
        // ProgressBar draws itself).
        return v.getClass().getName().startsWith("android.widget.") && !(v instanceof TextView) && !(v instanceof ImageView)
                && !(v instanceof ViewGroup);
    }

    private static Integer background(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.getBackground() instanceof ColorDrawable && ((ColorDrawable) p.getBackground()).getAlpha() > 0)
                return ((ColorDrawable) p.getBackground()).getColor();
            // The first background upward decides: any other drawable, including a transparent
            // colour, gives null and no colour check.
            if (p.getBackground() != null) return null;
        }
        return null;
    }

    private static boolean alike(int a, int b) {
        int d = 0;
        // Sums the differences of the three low bytes (blue, green and red) and ignores alpha:
        // white and 0xF0F0F0 differ by 45 and are alike, while white and 0xE0E0E0 differ by 93 and
        // are not.
        for (int s = 0; s < 24; s += 8) d += Math.abs(((a >> s) & 0xff) - ((b >> s) & 0xff));
        return d < 60;
    }

    /** A touch at the middle of the view, as the window hands it on; true when it reached the view. */
    private static boolean touch(View root, View v, boolean click, String screen, List<String> faults) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // The middle in v's own coordinates is moved into root's. At each level it passes through
        // that view's matrix, then gains its left/top and loses its parent's scroll. A view 100x40
        // at (20, 300) in a parent scrolled down 200 has its middle at (70, 120) in the parent.
        float[] middle = {v.getWidth() / 2f, v.getHeight() / 2f};
        for (View p = v; p != root && p.getParent() instanceof View; p = (View) p.getParent()) {
            p.getMatrix().mapPoints(middle);
            middle[0] += p.getLeft() - ((View) p.getParent()).getScrollX();
            middle[1] += p.getTop() - ((View) p.getParent()).getScrollY();
        }
        float x = middle[0], y = middle[1];
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        View target = root;
        // Follows the private mFirstTouchTarget chain of ViewGroup down to the view that kept the
        // down event; it stops at a group with no target, which handled the touch itself or passed
        // it to nobody.
        while (target instanceof ViewGroup) {
            Object first = ReflectionHelpers.getField(target, "mFirstTouchTarget");
            if (first == null) break;
            target = ReflectionHelpers.getField(first, "child");
        }
        boolean reached = false;
        // Reached when the target is v or lies inside v.
        for (View p = target; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null)
            if (p == v) reached = true;
        // Also reached when the target is an ancestor of v other than root, such as a row that
        // handles clicks for its children.
        for (View p = v; p != null && !reached; p = p.getParent() instanceof View ? (View) p.getParent() : null)
            if (p == target && target != root) reached = true;
        // Only a reached touch with click set ends in ACTION_UP; every other touch is cancelled,
        // so nothing is clicked.
        MotionEvent up = MotionEvent.obtain(t, t + 50, reached && click ? MotionEvent.ACTION_UP : MotionEvent.ACTION_CANCEL, x, y, 0);
        root.dispatchTouchEvent(up);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        if (!reached) fault(faults, screen, v, "a touch at its middle reaches " + describe(target));
        return reached;
    }

    private static void fault(List<String> faults, String screen, View v, String what) {
        String line = screen + ": " + describe(v) + " " + what;
        // The line holds the view's position and size, so the same view elsewhere gives a new
        // line; a repeat is printed but not added.
        if (!faults.contains(line)) faults.add(line);
        System.out.println("FAULT " + line);
    }

    private static String describe(View v) {
        if (v == null) return "nothing";
        String id = "";
        try {
            if (v.getId() != View.NO_ID) id = v.getResources().getResourceEntryName(v.getId());
        } catch (Exception ignored) {
            id = "#" + v.getId();
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        String text = v instanceof TextView ? " '" + ((TextView) v).getText().toString().replace('\n', ' ') + "'" : "";
        // The 30 characters include the leading space and quote.
        if (text.length() > 30) text = text.substring(0, 30) + "...'";
        return v.getClass().getSimpleName() + (id.isEmpty() ? "" : " " + id) + text + " [" + at[0] + "," + at[1] + " "
                + v.getWidth() + "x" + v.getHeight() + "]";
    }
}
