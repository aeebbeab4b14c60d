/*
 * Drives the app screen by screen under Robolectric against the test server held in server. It
 * covers password recovery by emailed code, password change from Settings, accepting required
 * documents after sign-in, sign-up with its local and server-side checks, and the contact screen
 * before sign-in. Each test starts from launch or sign-in helpers inherited from AppTest and moves
 * through screens by clicking view ids. It then checks both what the UI shows and the server's
 * JSON state. Several tests change passwords, agreed documents or accounts, so the users array is
 * copied before every test and put back after it; all access to server state is synchronized on
 * server.
 */
package com.elrador.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.elrador.com.ui.activity.ContactTCSActivity;
import com.elrador.com.ui.activity.CreateAccountActivity;
import com.elrador.com.ui.activity.DocumentsActivity;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.activity.LoginActivity;
import com.elrador.com.ui.activity.NotATCSClientActivity;
import com.elrador.com.ui.activity.PinOTPActivity;
import com.elrador.com.ui.activity.PinRegisterActivity;
import com.elrador.com.ui.activity.ResetPasswordActivity;
import com.elrador.com.ui.activity.ResetPasswordWithOTPActivity;
import com.elrador.testing.AppTest;
import com.elrador.testing.Screens;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvenex.clientApp.R;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Forgot and change password, required documents, sign-up, contact before sign-in. */
public class AccountAccessTest extends AppTest {
  /**
   * Ids of the ten keypad buttons, indexed by the digit they enter, so KEYS[c - '0'] presses the
   * key for digit character c. A character that is not a digit would index outside the array.
   */
  private static final int[] KEYS = {R.id.anti_theft_t9_key_0, R.id.anti_theft_t9_key_1, R.id.anti_theft_t9_key_2,
      R.id.anti_theft_t9_key_3, R.id.anti_theft_t9_key_4, R.id.anti_theft_t9_key_5, R.id.anti_theft_t9_key_6,
      R.id.anti_theft_t9_key_7, R.id.anti_theft_t9_key_8, R.id.anti_theft_t9_key_9};

  /**
   * Copy of the server's users array taken before each test; restoreUsers puts this same object
   * back.
   */
  private JsonArray users;

  /** Passwords, agreed documents and new accounts are put back, so other tests find the seed's users. */
  @Before
  public void keepUsers() {
    // Locks server while copying, the same lock user() takes while reading the live array.
    synchronized (server) {
      // deepCopy, so changes tests make to the live array, such as new passwords, never reach this
      // copy.
      users = server.state().getAsJsonArray("users").deepCopy();
    }
  }

  @After
  public void restoreUsers() {
    synchronized (server) {
      // JsonObject.add replaces the existing users member, so every change made during the test is
      // dropped at once, including added accounts.
      server.state().add("users", users);
    }
  }

  /**
   * Full recovery path: the email dialog, code entry on PinOTPActivity, a new password on
   * ResetPasswordWithOTPActivity, a Success dialog, then the sign-in screen, with the server
   * holding the new password.
   */
  @Test
  public void forgotPasswordWithTheEmailedCodeSetsANewOne() throws Exception {
    loginScreen();
    screens.click(R.id.tv_forgot_password);
    Dialog ask = ShadowDialog.getLatestDialog();
    ((EditText) ask.findViewById(R.id.et_current_email)).setText(JAMIE);
    ask.findViewById(R.id.btn_submit).performClick();
    assertTrue(screens.next(10000) instanceof PinOTPActivity);

    // Reads the code the server holds for JAMIE and presses its digits one by one on the keypad.
    for (char c : server.oneTimeCode(JAMIE).toCharArray()) screens.click(KEYS[c - '0']);
    Activity reset = screens.next(10000);
    assertTrue(Screens.describe(reset), reset instanceof ResetPasswordWithOTPActivity);
    type(R.id.et_enter_new_pwd, "Harvest2025");
    type(R.id.et_confirm_new_pwd, "Harvest2025");
    screens.click(R.id.btn_submit);
    Dialog done = waitForDialog("Success");
    // The assertion after it expects LoginActivity only once btn_right on the Success dialog is
    // pressed.
    done.findViewById(R.id.btn_right).performClick();
    assertTrue(screens.next(2000) instanceof LoginActivity);
    assertEquals("Harvest2025", password(JAMIE));
  }

  @Test
  public void aWrongCodeOrAnUnknownEmailShowsTheServersMessage() throws Exception {
    loginScreen();
    screens.click(R.id.tv_forgot_password);
    Dialog ask = ShadowDialog.getLatestDialog();
    ((EditText) ask.findViewById(R.id.et_current_email)).setText("nobody@nowhere.example");
    ask.findViewById(R.id.btn_submit).performClick();
    // With an unknown email the server's message appears inside the same dialog, and the dialog
    // stays open.
    waitUntil(() -> Screens.texts(ask).contains("No account uses the email address nobody@nowhere.example."), 10000, "inline message");
    assertTrue(ask.isShowing());

    ((EditText) ask.findViewById(R.id.et_current_email)).setText(JAMIE);
    ask.findViewById(R.id.btn_submit).performClick();
    screens.next(10000);
    // Picks a six-digit code that cannot match the real one: 111111 only when the real code is
    // 000000, otherwise 000000.
    String wrong = server.oneTimeCode(JAMIE).equals("000000") ? "111111" : "000000";
    for (char c : wrong.toCharArray()) screens.click(KEYS[c - '0']);
    screens.waitFor("The code is not valid. Check the email or request a new code.", 10000);
    // After the wrong code the app stays on PinOTPActivity, and JAMIE's stored password is still
    // JAMIE_PASSWORD.
    assertTrue(screens.current() instanceof PinOTPActivity);
    assertEquals(JAMIE_PASSWORD, password(JAMIE));
  }

  @Test
  public void changePasswordFromSettingsSendsTheNewOneAndSignsOut() throws Exception {
    openChangePassword();
    type(R.id.et_enter_new_pwd, "Northwind2025");
    type(R.id.et_confirm_new_pwd, "Northwind2025");
    // On ResetPasswordActivity the confirm button is btn_pin_ask_yes, not btn_submit as on the
    // code-based reset screen.
    screens.click(R.id.btn_pin_ask_yes);
    waitForDialog("Success").findViewById(R.id.btn_right).performClick();
    assertTrue(screens.next(2000) instanceof LoginActivity);
    assertEquals("Northwind2025", password(ALEX));
    // Besides the server change, a successful change sets PREF_PASSWORD_RESETED in preferences.
    assertTrue(preferences().getBoolean("PREF_PASSWORD_RESETED"));
  }

  @Test
  public void changePasswordChecksTheCurrentOneTheMatchAndTheServersRule() throws Exception {
    HomeActivity home = home();
    screens.click(R.id.more_tab);
    screens.click(R.id.tv_menu_setting);
    screens.click(R.id.tv_setting_password);
    Dialog ask = ShadowDialog.getLatestDialog();
    ((EditText) ask.findViewById(R.id.et_current_pwd)).setText("not-it");
    ask.findViewById(R.id.btn_submit).performClick();
    screens.idle();
    assertTrue(Screens.texts(ask).contains("The password you entered is incorrect."));
    // No activity is started after a wrong current password, so the check fails before Settings is
    // left.
    assertEquals(null, shadowOf(home).getNextStartedActivity());

    ((EditText) ask.findViewById(R.id.et_current_pwd)).setText(ALEX_PASSWORD);
    ask.findViewById(R.id.btn_submit).performClick();
    assertTrue(screens.next(2000) instanceof ResetPasswordActivity);
    // Request count before the mismatched pair. Finding the same count afterwards shows the
    // mismatch is caught on the device and no call is sent.
    int before = server.received().size();
    type(R.id.et_enter_new_pwd, "Northwind2025");
    type(R.id.et_confirm_new_pwd, "Northwind2052");
    screens.click(R.id.btn_pin_ask_yes);
    assertTrue(Screens.texts(ShadowDialog.getLatestDialog()).contains("These passwords don't match"));
    assertEquals(before, server.received().size());

    // A matching but short password passes the local checks and reaches the server, whose rule
    // text comes back in a dialog; the stored password stays unchanged.
    type(R.id.et_enter_new_pwd, "short");
    type(R.id.et_confirm_new_pwd, "short");
    screens.click(R.id.btn_pin_ask_yes);
    waitForDialog("Use at least 8 characters with letters and numbers.");
    assertEquals(ALEX_PASSWORD, password(ALEX));
  }

  @Test
  public void requiredDocumentsAreShownAndAcceptedOneByOne() throws Exception {
    // SAM has documents still to accept, so sign-in lands on DocumentsActivity instead of home.
    Activity docs = signInAs(SAM, SAM_PASSWORD);
    assertTrue(Screens.describe(docs), docs instanceof DocumentsActivity);
    assertTrue(documentShown().contains("Terms of Use"));
    screens.click(R.id.btn_agreement_accept);
    // Each acceptance opens a new DocumentsActivity for the next document: Terms of Use, then
    // Privacy Policy.
    assertTrue(screens.next(10000) instanceof DocumentsActivity);
    assertTrue(documentShown().contains("Privacy Policy"));
    screens.click(R.id.btn_agreement_accept);
    Activity next = screens.next(10000);
    assertTrue(Screens.describe(next), next instanceof PinRegisterActivity);
    // The server lists the document ids in the order they were accepted.
    assertEquals("[\"terms\",\"privacy\"]", user(SAM).get("agreedDocs").toString());
    screens.click(R.id.btn_pin_ask_no);
    assertTrue(screens.next(10000) instanceof HomeActivity);
    // After btn_pin_ask_no the app reaches home, and at least one switchProfile request must carry
    // P300 in its body.
    assertTrue(server.received().stream().anyMatch(r -> r.path().endsWith("/authenticate/switchProfile") && r.body().contains("P300")));
  }

  @Test
  public void decliningADocumentSignsOut() throws Exception {
    signInAs(SAM, SAM_PASSWORD);
    documentShown();
    screens.click(R.id.btn_agreement_decline);
    assertTrue(screens.next(2000) instanceof LoginActivity);
    // Declining records nothing: agreedDocs stays empty, and the app returns to sign-in.
    assertEquals(0, user(SAM).getAsJsonArray("agreedDocs").size());
  }

  @Test
  public void notAClientReadsTheSignUpPageAndCreatesAnAccount() throws Exception {
    loginScreen();
    screens.click(R.id.tv_login_pinlogin);
    Activity page = screens.next(2000);
    assertTrue(page instanceof NotATCSClientActivity);
    // The container holds no WebView until the page is shown, so the test polls for one.
    waitUntil(() -> webView(page, R.id.ll_not_a_tcs_client_webview) != null, 10000, "sign-up page");
    // This page is read through getLastLoadData, while the documents screen is read through
    // getLastLoadDataWithBaseURL (see documentShown).
    assertTrue(shadowOf(webView(page, R.id.ll_not_a_tcs_client_webview)).getLastLoadData().data.contains("Driver's Corner"));
    screens.click(R.id.btn_not_tcs_client_create_acc);
    assertTrue(screens.next(2000) instanceof CreateAccountActivity);
    // A new email and a seven-digit MC/DOT number, both of which the server accepts.
    fillSignUp("casey.ward@bluemesa.example", "1234567");
    screens.click(R.id.btn_create_account);
    waitForDialog("Success").findViewById(R.id.btn_right).performClick();
    assertTrue(screens.next(2000) instanceof LoginActivity);
    // The new account is read straight from server state, matched by username ignoring case.
    JsonObject created = user("casey.ward@bluemesa.example");
    assertNotNull(created);
    assertEquals("Casey Ward", created.get("name").getAsString());
    assertEquals("5155550177", created.get("phone").getAsString());
  }

  @Test
  public void signUpChecksBlanksThenShowsTheServersFieldErrors() throws Exception {
    loginScreen();
    screens.click(R.id.tv_login_pinlogin);
    screens.next(2000);
    screens.click(R.id.btn_not_tcs_client_create_acc);
    Activity form = screens.next(2000);
    int before = server.received().size();
    // With every field blank the form refuses locally and sends nothing, as the unchanged request
    // count shows.
    screens.click(R.id.btn_create_account);
    assertTrue(Screens.texts(ShadowDialog.getLatestDialog()).contains("You can't leave that blank"));
    assertEquals(before, server.received().size());

    // ALEX's email, which is already in use, and a two-digit number; the server rejects each with
    // its own field error.
    fillSignUp(ALEX, "12");
    screens.click(R.id.btn_create_account);
    Dialog errors = waitForDialog("Account Not Created");
    String shown = Screens.texts(errors).toString();
    assertTrue(shown, shown.contains("An account already uses this email address."));
    assertTrue(shown, shown.contains("Enter a 5 to 8 digit MC or DOT number."));
    errors.findViewById(R.id.btn_right).performClick();
    // Labels of the fields the server rejected turn color_code_f75a53, while a field with no
    // error, first name, keeps a different color.
    int red = ContextCompat.getColor(form, R.color.color_code_f75a53);
    assertEquals(red, ((TextView) form.findViewById(R.id.tv_create_account_email)).getCurrentTextColor());
    assertEquals(red, ((TextView) form.findViewById(R.id.tv_create_account_mc_dot)).getCurrentTextColor());
    assertTrue(red != ((TextView) form.findViewById(R.id.tv_create_account_first_name)).getCurrentTextColor());
  }

  @Test
  public void contactBeforeSignInOffersTheServiceNumber() throws Exception {
    loginScreen();
    screens.click(R.id.tv_login_contact_tcs);
    Activity contact = screens.next(2000);
    assertTrue(contact instanceof ContactTCSActivity);
    screens.click(R.id.Rl_contact_tcs_service);
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
    // Confirming the dialog starts an ACTION_DIAL intent with the tcs_service_phone_no number.
    Intent dial = shadowOf(contact).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:" + contact.getString(R.string.tcs_service_phone_no), dial.getDataString());
  }

  // ---------------------------------------------------------------- helpers

  /** Launches the app as after the first run, up to the sign-in screen. */
  private Activity loginScreen() throws Exception {
    // Set before launch() so the app reads the flag as it starts.
    preferences().addOrUpdateBoolean("IsWarningDisplayed", false);
    launch();
    Activity login = screens.next(6000);
    assertTrue(Screens.describe(login), login instanceof LoginActivity);
    return login;
  }

  /** Signs in as Alex, opens More, Settings, Change password, confirms the current password. */
  private void openChangePassword() throws Exception {
    home();
    screens.click(R.id.more_tab);
    screens.click(R.id.tv_menu_setting);
    screens.click(R.id.tv_setting_password);
    Dialog ask = ShadowDialog.getLatestDialog();
    ((EditText) ask.findViewById(R.id.et_current_pwd)).setText(ALEX_PASSWORD);
    ask.findViewById(R.id.btn_submit).performClick();
    assertTrue(screens.next(2000) instanceof ResetPasswordActivity);
  }

  private void fillSignUp(String email, String mcOrDot) {
    type(R.id.et_create_account_first_name, "Casey");
    type(R.id.et_create_account_last_name, "Ward");
    type(R.id.et_create_account_email, email);
    type(R.id.et_create_account_phone, "5155550177");
    type(R.id.et_create_account_mc_dot, mcOrDot);
    type(R.id.et_create_account_password, "Bluemesa2025");
    type(R.id.et_create_account_confirm_password, "Bluemesa2025");
  }

  /** The HTML the documents screen shows, once its call has come back. */
  private String documentShown() throws Exception {
    // Watches the activity that is current when called; if the screen changes during the wait,
    // this one is still the one checked.
    Activity a = screens.current();
    waitUntil(() -> webView(a, R.id.ll_agreement_webview) != null, 10000, "document");
    return shadowOf(webView(a, R.id.ll_agreement_webview)).getLastLoadDataWithBaseURL().data;
  }

  private static WebView webView(Activity a, int container) {
    ViewGroup g = a.findViewById(container);
    // Returns the container's first child only when it is a WebView. An empty container, or a
    // different first child, gives null, which the waits treat as not yet loaded.
    return g.getChildCount() > 0 && g.getChildAt(0) instanceof WebView ? (WebView) g.getChildAt(0) : null;
  }

  private void type(int id, String text) {
    ((EditText) screens.current().findViewById(id)).setText(text);
  }

  private Dialog waitForDialog(String text) throws Exception {
    // Checks only the latest dialog, so an older dialog still showing the text does not count.
    waitUntil(() -> {
      Dialog d = ShadowDialog.getLatestDialog();
      return d != null && d.isShowing() && Screens.texts(d).contains(text);
    }, 10000, "dialog '" + text + "'");
    return ShadowDialog.getLatestDialog();
  }

  private void waitUntil(BooleanSupplier condition, long timeoutMs, String what) throws Exception {
    // Wall-clock deadline. The condition is tested first, so one that is already true returns at
    // once without idling.
    long end = System.currentTimeMillis() + timeoutMs;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The failure names what was awaited, the current screen and, if a dialog is showing, its
        // texts.
        throw new AssertionError(what + " not seen on " + Screens.describe(screens.current())
            + (d != null && d.isShowing() ? " dialog " + Screens.texts(d) : ""));
      }
      // screens.idle() runs before each 50 ms sleep, so the condition is rechecked after queued
      // work has had a chance to run.
      screens.idle();
      Thread.sleep(50);
    }
  }

  private JsonObject user(String username) {
    synchronized (server) {
      for (JsonElement u : server.state().getAsJsonArray("users")) {
        // First user whose username matches ignoring case. The live entry is returned, not a copy,
        // so the checks read the server's current values.
        if (username.equalsIgnoreCase(u.getAsJsonObject().get("username").getAsString())) return u.getAsJsonObject();
      }
    }
    // null when no user matches; password() then throws NullPointerException, so its callers must
    // pass a username the server knows.
    return null;
  }

  private String password(String username) {
    return user(username).get("password").getAsString();
  }
}
