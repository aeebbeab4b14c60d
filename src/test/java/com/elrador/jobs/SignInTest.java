/*
 * Signs in through LoginActivity with AppTest's signInAs and checks the saved token, the PIN
 * offer, the home screen, and the dialogs shown for a wrong password and for empty fields,
 * counting the server's recorded requests to see which calls went out.
 */
package com.elrador.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.activity.PinRegisterActivity;
import com.elrador.testing.AppTest;
import com.elrador.testing.Screens;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Sign in with username and password, against the stand-in server. */
public class SignInTest extends AppTest {
  @Test
  public void rightPasswordGetsATokenAndOffersAPin() throws Exception {
    Activity next = signInAs(ALEX, ALEX_PASSWORD);
    assertTrue(Screens.describe(next), next instanceof PinRegisterActivity);
    String token = preferences().getString("AUTHTOKEN");
    assertNotNull(token);
    // The token saved as AUTHTOKEN must be the one sent as a Bearer header on the settings call
    // after sign-in.
    assertTrue(server.received().stream().anyMatch(r -> r.path().endsWith("/settings/mobile") && r.authorization().equals("Bearer " + token)));
  }

  @Test
  public void declinedPinGoesHomeWithTheAccount() throws Exception {
    HomeActivity home = home();
    assertNotNull(home);
    assertTrue(server.received().stream().anyMatch(r -> r.path().endsWith("/authenticate/switchProfile")));
  }

  @Test
  public void wrongPasswordShowsTheServersError() throws Exception {
    preferences().addOrUpdateBoolean("IsWarningDisplayed", false);
    // signInAs throws AssertionError when no next screen opens within its wait, which is expected
    // here, so the error is caught and the dialog on the sign-in screen is checked instead.
    try {
      signInAs(ALEX, "wrong");
    } catch (AssertionError stays) {
      // no next screen
    }
    Dialog d = ShadowDialog.getLatestDialog();
    assertNotNull(d);
    assertTrue(d.isShowing());
    assertTrue(Screens.texts(d).toString(), Screens.texts(d).toString().contains("Sign In Failed"));
    // The null default separates a missing token from an empty one, so a failed sign-in must save
    // none.
    assertEquals(null, preferences().getString("AUTHTOKEN", null));
  }

  @Test
  public void emptyFieldsAreCheckedBeforeAnyCall() throws Exception {
    long before = authenticateCalls();
    try {
      signInAs("", "");
    } catch (AssertionError stays) {
      // no next screen
    }
    assertTrue(Screens.texts(ShadowDialog.getLatestDialog()).contains("You can't leave that blank"));
    // An unchanged authenticate count shows the blank fields were refused before any request was
    // made.
    assertEquals(before, authenticateCalls());
  }

  private long authenticateCalls() {
    // endsWith("/authenticate") leaves out the switchProfile calls, whose paths end differently.
    return server.received().stream().filter(r -> r.path().endsWith("/authenticate")).count();
  }
}
