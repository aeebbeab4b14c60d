package com.elrador.testing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandInServer;

/** Starts the stand-in server, points the app at it, and launches the app the way its launcher does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
  protected static final StandInServer server;

  static {
    try {
      server = StandInServer.start(0);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    System.setProperty("tcs.server", server.baseUrl());
  }

  protected final Screens screens = new Screens(Boolean.getBoolean("app.print"));

  protected Context context() {
    return ApplicationProvider.getApplicationContext();
  }

  /** Launches the launcher activity (SplashActivity) as the system would. */
  protected Activity launch() throws Exception {
    Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
    return screens.start(launcher);
  }
}
