package com.elrador.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Follows the app as it routes itself: starts an activity under Robolectric, and whenever the
 * current screen starts another activity, builds that one the way the system would.
 */
public class Screens {
  public final List<String> shown = new ArrayList<>();
  private final boolean print;
  private ActivityController<? extends Activity> current;

  public Screens(boolean print) {
    this.print = print;
  }

  /**
   * The intent must name its activity class explicitly. setup runs the activity through create,
   * start and resume.
   */
  public Activity start(Intent intent) throws ClassNotFoundException {
    @SuppressWarnings("unchecked")
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    current = Robolectric.buildActivity(cls, intent).setup();
    // Idling first lets work posted during setup run before the screen is recorded.
    idle();
    record(current.get());
    return current.get();
  }

  public Activity current() {
    return current.get();
  }

  /** The current activity's controller, to move it through the lifecycle as the system does. */
  public ActivityController<? extends Activity> controller() {
    return current;
  }

  /** Runs the main looper (and real time, for the app's own timers) until the screen starts another activity. */
  public Activity next(long timeoutMs) throws Exception {
    long end = System.currentTimeMillis() + timeoutMs;
    while (System.currentTimeMillis() < end) {
      idle();
      // A screen may start an activity itself or through the application context, so both queues
      // are checked.
      Intent started = shadowOf(current.get()).getNextStartedActivity();
      if (started == null) started = shadowOf(current.get().getApplication()).getNextStartedActivity();
      // Each pass follows only the first started intent. Any others stay queued for later calls.
      if (started != null) return start(started);
      // Real sleeps let background threads, such as network calls, finish between idles.
      Thread.sleep(50);
    }
    // The failure names any open dialog, which usually explains why no screen followed.
    android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    throw new AssertionError("no screen followed " + describe(current.get()) + (d != null && d.isShowing() ? " dialog " + texts(d) : ""));
  }

  /** Waits until the current screen shows the given text (the app's background calls finish meanwhile). */
  public void waitFor(String text, long timeoutMs) throws Exception {
    long end = System.currentTimeMillis() + timeoutMs;
    while (System.currentTimeMillis() < end) {
      idle();
      if (texts(current.get()).contains(text)) return;
      Thread.sleep(50);
    }
    throw new AssertionError("'" + text + "' not shown on " + describe(current.get()));
  }

  public void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  public void click(int id) {
    View v = current.get().findViewById(id);
    if (v == null) throw new AssertionError("no view " + id + " on " + describe(current.get()));
    v.performClick();
    idle();
  }

  public void record(Activity a) {
    String d = describe(a);
    // Only the class name is kept. AppStart compares the count of entries, not their contents.
    shown.add(a.getClass().getSimpleName());
    if (print) System.out.println("SCREEN " + d);
  }

  public static String describe(Activity a) {
    StringBuilder sb = new StringBuilder(a.getClass().getSimpleName());
    if (a instanceof FragmentActivity) {
      for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
        if (f.isVisible()) sb.append(" > ").append(f.getClass().getSimpleName());
      }
    }
    return sb.append(" ").append(texts(a)).toString();
  }

  /** The texts a person sees on the screen, top to bottom. */
  public static List<String> texts(Activity a) {
    List<String> out = new ArrayList<>();
    collect(a.getWindow().getDecorView(), out);
    return out;
  }

  /** The texts a dialog shows. */
  public static List<String> texts(android.app.Dialog d) {
    List<String> out = new ArrayList<>();
    collect(d.getWindow().getDecorView(), out);
    return out;
  }

  private static void collect(View v, List<String> out) {
    // A view that is not visible is skipped together with everything under it.
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView) {
      CharSequence t = ((TextView) v).getText();
      // Empty texts are left out, so lists hold only what a person can read.
      if (t != null && t.length() > 0) out.add(t.toString());
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
    }
  }
}
