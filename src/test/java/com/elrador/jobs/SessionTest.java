/*
 * Checks logout from the More tab and the idle timeout: the limit the server's settings/mobile
 * response sets, TimeUtility's rule comparing minutes since the last server call, and what the app
 * does when a call is made after that limit.
 */
package com.elrador.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.data.preferences.ElraDorPreferences;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.activity.LoginActivity;
import com.elrador.testing.AppTest;
import com.elrador.testing.Screens;
import com.pelvenex.clientApp.R;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Logging out, and the idle timeout set by settings/mobile. */
public class SessionTest extends AppTest {

  @Test
  public void logoutFromMoreClosesHomeAndOpensSignIn() throws Exception {
    HomeActivity home = home();
    screens.click(R.id.more_tab);
    screens.click(R.id.logout);
    Activity next = screens.next(2000);
    assertTrue(Screens.describe(next), next instanceof LoginActivity);
    // The logout broadcast must finish the home screen, not only open sign-in above it.
    assertTrue("the logout broadcast closes home", home.isFinishing());
  }

  @Test
  public void idleSessionIsLoggedOutAtTheNextCall() throws Exception {
    home();
    screens.waitFor("10452-01", 10000);
    assertEquals("from settings/mobile", 30, preferences().getInt("TIMEOUT_IN_MINUTES"));
    int before = server.received().size();
    // Moving the last call back 31 minutes, one past the 30-minute limit, makes the next call
    // count as idle.
    preferences().addOrUpdateInt("LAST_WS_ACCESS_TIME", TimeUtility.getCurrentDeviceTime() - 31);
    screens.click(R.id.cards_tab);
    Dialog d = ShadowDialog.getLatestDialog();
    assertTrue(Screens.texts(d).contains("The server took too long to respond. Please try again."));
    // The cards request is never sent, because the idle check stops it before it reaches the
    // network.
    assertFalse(server.received().subList(before, server.received().size()).stream().anyMatch(r -> r.path().contains("cards")));
    d.findViewById(R.id.btn_right).performClick();
    screens.idle();
    assertTrue(screens.next(2000) instanceof LoginActivity);
  }

  @Test
  public void idleRuleCountsMinutesSinceTheLastCall() {
    ElraDorPreferences prefs = preferences();
    prefs.addOrUpdateInt("TIMEOUT_IN_MINUTES", 30);
    int now = TimeUtility.getCurrentDeviceTime();
    prefs.addOrUpdateInt("LAST_WS_ACCESS_TIME", now - 5);
    assertFalse(TimeUtility.isDeviceIdleTimeExceeded(prefs));
    prefs.addOrUpdateInt("LAST_WS_ACCESS_TIME", now - 31);
    assertTrue(TimeUtility.isDeviceIdleTimeExceeded(prefs));
    // A last-call time 5 minutes in the future also counts as exceeded.
    prefs.addOrUpdateInt("LAST_WS_ACCESS_TIME", now + 5);
    assertTrue("a clock set back ends the session", TimeUtility.isDeviceIdleTimeExceeded(prefs));
    // Stamping the current time as the last call makes the session active again.
    TimeUtility.updateLastWsAccessTime(prefs);
    assertFalse(TimeUtility.isDeviceIdleTimeExceeded(prefs));
  }
}
