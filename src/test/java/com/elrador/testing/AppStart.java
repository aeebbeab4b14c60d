package com.elrador.testing;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;

/**
 * The README's start command: launches the app from its launcher activity under Robolectric and
 * prints each screen as the app routes itself; -Dtaps=id1,id2 taps one view on each screen in turn.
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
      System.out.println("TAP " + tap.trim());
      shown.click(a.getResources().getIdentifier(tap.trim(), "id", a.getPackageName()));
      settle(shown);
    }
  }

  /** Follows the screens the app opens by itself until none follows for a few seconds. */
  private static void settle(Screens shown) throws Exception {
    while (true) {
      try {
        shown.next(3000);
      } catch (AssertionError settled) {
        return;
      }
    }
  }
}
