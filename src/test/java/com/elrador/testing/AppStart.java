package com.elrador.testing;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;

/**
 * The README's start command: launches the app from its launcher activity under Robolectric and
 * prints each screen as the app routes itself; -Dtaps=id1,id2 taps one view on each screen in turn,
 * and an entry id=text types the text into that view.
 */
public class AppStart extends AppTest {
  @Test
  public void start() throws Exception {
    Screens shown = new Screens(true);
    System.out.println("Stand-in server at " + server.baseUrl());
    Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
    shown.start(launcher);
    settle(shown);
    for (String tap : System.getProperty("taps", "").split(",")) {
      if (tap.isBlank()) continue;
      Activity a = shown.current();
      // Splits at the first '=' only, so the typed text may itself contain '='.
      String[] typed = tap.trim().split("=", 2);
      // Ids are looked up by resource name. An unknown name gives 0, which matches no view.
      int id = a.getResources().getIdentifier(typed[0], "id", a.getPackageName());
      if (typed.length == 2) {
        System.out.println("TYPE " + tap.trim());
        ((TextView) a.findViewById(id)).setText(typed[1]);
        shown.idle();
        continue;
      }
      System.out.println("TAP " + tap.trim());
      // The screen count before the tap shows whether the tap opened a new activity.
      int screens = shown.shown.size();
      shown.click(id);
      settle(shown);
      // the same activity may show another fragment or new texts: print what it shows now
      if (shown.shown.size() == screens) shown.record(shown.current());
    }
  }

  /** Follows the screens the app opens by itself until none follows for a few seconds. */
  private static void settle(Screens shown) throws Exception {
    // Ends only when next times out, which means 3 s pass with no new activity.
    while (true) {
      try {
        shown.next(3000);
      } catch (AssertionError settled) {
        return;
      }
    }
  }
}
