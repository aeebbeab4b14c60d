/*
 * Checks the launch path: on a first run the warning screen comes before sign-in and accepting it
 * stores a flag, while a run with that flag already false goes straight to sign-in.
 */
package com.elrador.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.elrador.com.data.preferences.ElraDorPreferences;
import com.elrador.com.ui.activity.LoginActivity;
import com.elrador.com.ui.activity.WarningScreenActivity;
import com.elrador.testing.AppTest;
import com.pelvenex.clientApp.R;
import org.junit.Test;

/** The app starts from its launcher, shows the drive-safe warning once, then the sign-in screen. */
public class StartUpTest extends AppTest {
  @Test
  public void firstRunShowsTheWarningAndAcceptOpensSignIn() throws Exception {
    launch();
    assertTrue(screens.next(6000) instanceof WarningScreenActivity);
    screens.click(R.id.btn_drive_safe_agree);
    assertTrue(screens.next(2000) instanceof LoginActivity);
    // Reading with a default of true, false shows that accepting wrote the flag.
    assertFalse(ElraDorPreferences.getInstance(context()).getBoolean("IsWarningDisplayed", true));
  }

  @Test
  public void laterRunsGoStraightToSignIn() throws Exception {
    ElraDorPreferences.getInstance(context()).addOrUpdateBoolean("IsWarningDisplayed", false);
    Activity splash = launch();
    assertTrue(screens.next(6000) instanceof LoginActivity);
    // The launched activity must finish itself once sign-in opens.
    assertTrue("back from sign-in does not return to the splash", splash.isFinishing());
  }
}
