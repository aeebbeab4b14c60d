/*
 * Drives the app under Robolectric against the server that AppTest starts, covering PIN
 * registration, PIN sign-in, the five-try PIN lock, the settings switch that unregisters and
 * registers a PIN, and choosing between profiles. Each test signs in through the real sign-in
 * screen, follows the screens with the shared Screens helper, reads the app's preferences and
 * inspects the requests the server recorded. registerPin and signInFromStart bring most tests to
 * their starting screen. typePin, tapProfile, dialogTexts and clickDialogOk press keys, list rows
 * and dialog buttons the way a user would.
 */
package com.elrador.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.model.ProfileDetailDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.activity.LoginActivity;
import com.elrador.com.ui.activity.PinLoginActivity;
import com.elrador.com.ui.activity.PinRegisterActivity;
import com.elrador.com.ui.activity.ProfileListActivity;
import com.elrador.testing.AppTest;
import com.elrador.testing.Screens;
import com.pelvenex.clientApp.R;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import standin.StandInServer;

/** PIN sign-in and its lock, registering and unregistering a PIN, choosing a profile. */
public class PinAndProfileTest extends AppTest {

  // After a PIN is registered, logging out offers the PIN screen, and the PIN signs in again.
  @Test
  public void registeredPinSignsInAfterLogout() throws Exception {
    // registerPin leaves ALEX on the home screen with a PIN stored, so the logout below has a PIN
    // to offer.
    registerPin("1357");
    screens.click(R.id.more_tab);
    screens.click(R.id.logout);
    Activity pin = screens.next(5000);
    assertTrue(Screens.describe(pin), pin instanceof PinLoginActivity);
    // Records how many requests have arrived so far, so that only the calls made by the PIN
    // sign-in are checked below.
    int before = server.received().size();
    typePin("1357");
    Activity home = screens.next(10000);
    assertTrue(Screens.describe(home), home instanceof HomeActivity);
    // subList runs from index before to the current end, which holds only the requests sent after
    // the PIN was typed.
    List<StandInServer.Received> calls = server.received().subList(before, server.received().size());
    // A PIN sign-in must still reach the server as an authenticate call carrying ALEX's username
    // and password, followed by a profile switch.
    assertTrue(calls.stream().anyMatch(r -> r.path().endsWith("/authenticate") && r.body().contains(ALEX) && r.body().contains(ALEX_PASSWORD)));
    assertTrue(calls.stream().anyMatch(r -> r.path().endsWith("/authenticate/switchProfile")));
  }

  // A wrong PIN is refused locally; the fifth one locks the PIN and the app falls back to the password.
  @Test
  public void fiveWrongPinsLockThePin() throws Exception {
    registerPin("1357");
    // Relaunching from the launcher lets the app route itself, and with a registered PIN it opens
    // the PIN screen.
    launch();
    assertTrue(screens.next(6000) instanceof PinLoginActivity);
    int before = server.received().size();
    // The first wrong PIN brings up a mismatch dialog, and its title, message and button are
    // compared as an exact list.
    typePin("2468");
    assertEquals(List.of("These PIN numbers don't match", "The PIN you entered is incorrect. Please try again.", "OK"), dialogTexts());
    // Four more wrong entries make five in all, which is the count that locks the PIN.
    for (int i = 0; i < 4; i++) typePin("2468");
    assertTrue(dialogTexts().contains("Number of Attempts Exceeded"));
    // The lock is kept as a preference flag, so it is still set after the relaunch below.
    assertTrue(preferences().getBoolean("IsMaxWrongPinEntered"));
    // An unchanged request count shows that every PIN check, right or wrong, was made on the
    // device.
    assertEquals(before, server.received().size());
    // Dismissing the lock dialog leads to the password sign-in screen.
    clickDialogOk();
    assertTrue(screens.next(2000) instanceof LoginActivity);
    launch();
    assertTrue("a locked PIN starts at the password", screens.next(6000) instanceof LoginActivity);
  }

  // The PIN offered after the first sign-in is stored, and the single profile is opened with its account.
  @Test
  public void pinOfferedAfterSignInIsStoredAndHomeHasTheAccount() throws Exception {
    HomeActivity home = registerPin("1357");
    // registerPin's second, matching entry is the step that writes this value.
    assertEquals("1357", preferences().getString("PREFERENCE_KEY_PIN"));
    assertTrue(preferences().getBoolean("IsPinRegistered"));
    // The default of true makes this check fail when the key was never written, so accepting the
    // offer must store false.
    assertFalse(preferences().getBoolean("PREFERENCE_KEY_PIN_WANTED", true));
    // ALEX's profile id must be sent to switchProfile, with no profile list shown in between.
    assertTrue(server.received().stream().anyMatch(r -> r.path().endsWith("/authenticate/switchProfile") && r.body().contains("P100")));
    // The account number text appears only once the home screen has loaded the account for that
    // profile.
    screens.waitFor("10452-01", 10000);
    assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_frame) instanceof com.elrador.com.ui.fragment.HomeFragment);
  }

  // Two different PINs are not stored; the screen asks for the PIN again.
  @Test
  public void differentConfirmationIsNotStored() throws Exception {
    Activity ask = signInFromStart(ALEX, ALEX_PASSWORD);
    // The Yes button's text confirms that the PIN offer screen is showing.
    assertTrue(Screens.texts(ask).contains("Yes"));
    screens.click(R.id.btn_pin_ask_yes);
    assertTrue(screens.next(5000) instanceof PinLoginActivity);
    // The first entry sets the PIN and the second confirms it, and here the two differ.
    typePin("1357");
    typePin("2468");
    assertTrue(dialogTexts().contains("These PIN numbers don't match"));
    clickDialogOk();
    // After the dialog the screen returns to the first entry, not to the confirmation step.
    assertTrue(Screens.texts(screens.current()).contains("Enter your PIN"));
    assertFalse(preferences().getBoolean("IsPinRegistered"));
  }

  // Settings unregisters the PIN, and registers one again from the same switch.
  @Test
  public void settingsSwitchUnregistersAndRegistersThePin() throws Exception {
    HomeActivity home = registerPin("1357");
    screens.click(R.id.more_tab);
    screens.click(R.id.tv_menu_setting);
    screens.waitFor("Unregister PIN", 5000);
    screens.click(R.id.tv_setting_pin);
    // The unregister confirmation is pressed through btn_submit, unlike the result dialogs, which
    // are dismissed through btn_right.
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
    // Running the queued work makes sure the result dialog is showing before its texts are read.
    screens.idle();
    assertTrue(dialogTexts().contains("Your PIN has been unregistered."));
    assertFalse(preferences().getBoolean("IsPinRegistered"));
    // After unregistering, the stored PIN reads back as an empty string.
    assertEquals("", preferences().getString("PREFERENCE_KEY_PIN"));
    clickDialogOk();
    // The settings switch label changes to offer registering again.
    screens.waitFor("Register PIN", 2000);

    screens.click(R.id.tv_setting_pin);
    // From settings, the PIN screen opens on top of home and reports back to it with an activity
    // result.
    PinLoginActivity pin = (PinLoginActivity) screens.next(2000);
    typePin("2468");
    typePin("2468");
    // Two matching entries finish the PIN screen with its result code set.
    assertTrue(pin.isFinishing());
    // Robolectric does not pass the result back by itself, so home receives the PIN screen's
    // intent and result code here, with no data intent.
    shadowOf(home).receiveResult(pin.getIntent(), shadowOf(pin).getResultCode(), null);
    screens.idle();
    assertTrue(dialogTexts().contains("Your PIN has been registered."));
    assertEquals("2468", preferences().getString("PREFERENCE_KEY_PIN"));
    assertTrue(Screens.texts(home).contains("Unregister PIN"));
  }

  // A user with two profiles declines the PIN, picks a company from the list and gets its account.
  @Test
  public void twoProfilesArePickedFromTheList() throws Exception {
    // JAMIE has two profiles, so the profile list follows the PIN offer instead of going straight
    // home.
    Activity ask = signInFromStart(JAMIE, JAMIE_PASSWORD);
    assertTrue(Screens.describe(ask), ask instanceof PinRegisterActivity);
    screens.click(R.id.btn_pin_ask_no);
    Activity list = screens.next(5000);
    assertTrue(Screens.describe(list), list instanceof ProfileListActivity);
    screens.waitFor("Prairie Line Logistics", 10000);
    List<String> texts = Screens.texts(list);
    // In the row's texts, the unread badge comes right after the location text, so indexOf plus
    // one reads the badge.
    assertEquals("the unread badge of Prairie", "1", texts.get(texts.indexOf("Des Moines, IA") + 1));
    tapProfile("Prairie Line Logistics");
    Activity home = screens.next(10000);
    assertTrue(Screens.describe(home), home instanceof HomeActivity);
    // The chosen row's profile id is sent to switchProfile and also saved as the current profile.
    assertTrue(server.received().stream().anyMatch(r -> r.path().endsWith("/authenticate/switchProfile") && r.body().contains("P201")));
    assertEquals("P201", preferences().getString("PREFERENCE_KEY_PROFILE_ID"));
    screens.waitFor("20871-01", 10000);
  }

  // More → Select Profile switches to the other company.
  @Test
  public void selectProfileFromMoreSwitchesCompany() throws Exception {
    // Writing the wanted flag as false skips the PIN offer, so sign-in leads straight to the
    // profile list.
    preferences().addOrUpdateBoolean("PREFERENCE_KEY_PIN_WANTED", false);
    assertTrue(signInFromStart(JAMIE, JAMIE_PASSWORD) instanceof ProfileListActivity);
    screens.waitFor("Prairie Line Logistics", 10000);
    tapProfile("Prairie Line Logistics");
    assertTrue(screens.next(10000) instanceof HomeActivity);
    screens.waitFor("20871-01", 10000);
    screens.click(R.id.more_tab);
    // The More tab shows the current company's name, which confirms that the first choice took
    // effect.
    screens.waitFor("Prairie Line Logistics", 2000);
    screens.click(R.id.tv_menu_select_profile);
    assertTrue(screens.next(2000) instanceof ProfileListActivity);
    screens.waitFor("Northwind Freight LLC", 10000);
    tapProfile("Northwind Freight LLC");
    assertTrue(screens.next(10000) instanceof HomeActivity);
    // Switching companies overwrites both the saved profile id and the company name.
    assertEquals("P200", preferences().getString("PREFERENCE_KEY_PROFILE_ID"));
    assertEquals("Northwind Freight LLC", preferences().getString("PREF_KEY_IS_COMPANY_NAME"));
    screens.waitFor("10452-01", 10000);
  }

  // Leaving the profile list without a choice logs out.
  @Test
  public void backFromTheProfileListLogsOut() throws Exception {
    preferences().addOrUpdateBoolean("PREFERENCE_KEY_PIN_WANTED", false);
    Activity list = signInFromStart(JAMIE, JAMIE_PASSWORD);
    screens.waitFor("Prairie Line Logistics", 10000);
    // Goes back from the list without choosing a profile.
    list.onBackPressed();
    assertTrue(screens.next(2000) instanceof LoginActivity);
    // The list finishes itself while the sign-in screen opens.
    assertTrue(list.isFinishing());
  }

  // After a logout, another user's sign-in keeps this device's id, so the Checks tab asks for this device.
  @Test
  public void anotherUsersSignInKeepsTheDeviceForTheChecksTab() throws Exception {
    home();
    // Keeps the device id saved for this install, to compare with the id in use after the other
    // user signs in.
    String deviceId = CommonUtility.getAndroidId(preferences());
    screens.click(R.id.more_tab);
    screens.click(R.id.logout);
    Activity login = screens.next(2000);
    ((EditText) login.findViewById(R.id.et_username)).setText(JAMIE);
    ((EditText) login.findViewById(R.id.et_password)).setText(JAMIE_PASSWORD);
    screens.click(R.id.btn_login);
    // The PIN offer shows again for JAMIE, even though ALEX declined it before logging out.
    assertTrue("another user's preferences start afresh", screens.next(10000) instanceof PinRegisterActivity);
    screens.click(R.id.btn_pin_ask_no);
    assertTrue(screens.next(5000) instanceof ProfileListActivity);
    screens.waitFor("Prairie Line Logistics", 10000);
    tapProfile("Prairie Line Logistics");
    assertTrue(screens.next(10000) instanceof HomeActivity);
    screens.waitFor("20871-01", 10000);
    screens.click(R.id.checks_tab);
    screens.waitFor(JAMIE, 10000);
    // With JAMIE's name on screen, the Checks tab must be showing DeviceRegistrationFragment.
    assertTrue(Screens.describe(screens.current()), Screens.describe(screens.current()).contains("> DeviceRegistrationFragment"));
    assertEquals(deviceId, CommonUtility.getAndroidId(preferences()));
    // The devices lookup uses the id saved before logout in its path.
    assertTrue(server.received().stream().anyMatch(r -> r.method().equals("GET") && r.path().endsWith("/profiles/current/devices/" + deviceId)));
  }

  /** Starts the app from its launcher, signs in on the sign-in screen it shows, and returns the next screen. */
  private Activity signInFromStart(String username, String password) throws Exception {
    // Resets IsWarningDisplayed before launch, the same step signInAs takes before opening its
    // sign-in screen.
    preferences().addOrUpdateBoolean("IsWarningDisplayed", false);
    launch();
    // The first screen after launch is taken to be the sign-in screen, and its fields are filled
    // in directly.
    Activity login = screens.next(6000);
    ((EditText) login.findViewById(R.id.et_username)).setText(username);
    ((EditText) login.findViewById(R.id.et_password)).setText(password);
    screens.click(R.id.btn_login);
    // Allows up to 10 seconds for the sign-in request and the routing that follows it.
    return screens.next(10000);
  }

  /** Signs in as ALEX, accepts the PIN offer, enters the PIN twice and returns the home screen. */
  private HomeActivity registerPin(String pin) throws Exception {
    Activity ask = signInFromStart(ALEX, ALEX_PASSWORD);
    assertTrue(Screens.describe(ask), ask instanceof PinRegisterActivity);
    screens.click(R.id.btn_pin_ask_yes);
    assertTrue(screens.next(10000) instanceof PinLoginActivity);
    typePin(pin);
    assertTrue(Screens.texts(screens.current()).contains("Confirm your PIN"));
    typePin(pin);
    Activity home = screens.next(5000);
    assertTrue(Screens.describe(home), home instanceof HomeActivity);
    return (HomeActivity) home;
  }

  /** Taps the PIN keys as a person would, then lets the app's 200 ms check of the fourth digit run. */
  private void typePin(String pin) {
    // keys is indexed by digit, so keys[c - '0'] maps '7' to key_7, and any character other than a
    // digit falls outside 0..9 and throws ArrayIndexOutOfBoundsException.
    int[] keys = {R.id.anti_theft_t9_key_0, R.id.anti_theft_t9_key_1, R.id.anti_theft_t9_key_2,
        R.id.anti_theft_t9_key_3, R.id.anti_theft_t9_key_4, R.id.anti_theft_t9_key_5,
        R.id.anti_theft_t9_key_6, R.id.anti_theft_t9_key_7, R.id.anti_theft_t9_key_8, R.id.anti_theft_t9_key_9};
    for (char c : pin.toCharArray()) screens.click(keys[c - '0']);
    // Running the main looper clock forward 300 ms covers the app's delayed digit check, with 100
    // ms to spare.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
  }

  private void tapProfile(String company) {
    // Searches the adapter's items by company name rather than the rows on screen, and the first
    // match wins.
    ListView list = screens.current().findViewById(R.id.lv_profile_list);
    for (int i = 0; i < list.getCount(); i++) {
      if (((ProfileDetailDTO) list.getItemAtPosition(i)).getCompany().getName().equals(company)) {
        // performItemClick needs the row view, whose child index is the position minus the first
        // visible position; for example, position 1 with row 0 on top is child 1.
        list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, i);
        screens.idle();
        return;
      }
    }
    // Fails the test when no item has that company name.
    throw new AssertionError(company + " not listed");
  }

  private static List<String> dialogTexts() {
    Dialog d = ShadowDialog.getLatestDialog();
    // Returns an empty list when no dialog was shown or the latest one was dismissed, so callers
    // can use contains and equals without null checks.
    return d != null && d.isShowing() ? Screens.texts(d) : List.of();
  }

  private void clickDialogOk() {
    // Presses the dialog's btn_right and then runs the queued work, so the navigation that follows
    // has happened when the caller goes on.
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
    screens.idle();
  }
}
