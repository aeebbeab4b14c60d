/*
 * Drives the app under Robolectric against the shared test server to cover the card list and its
 * filter, the card detail and editor, reporting a lost card, cardless fueling, device
 * registration, issuing checks and money codes, and one-time cash. Each test moves through
 * fragments in the home frame with the inherited screens helper, types into views directly, and
 * uses until to wait for a fragment, an adapter or a dialog. Assertions read both what the screen
 * shows and what the server received or now stores. The tests change the server's cards, checks
 * and devices collections, so keepState snapshots them before each test and restoreState writes
 * copies back after it.
 */
package com.elrador.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.model.ProfileDetailDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.fragment.CardDetailFragment;
import com.elrador.com.ui.fragment.CardEditFragment;
import com.elrador.com.ui.fragment.CardlessFuelingFragment;
import com.elrador.com.ui.fragment.CheckIssueFragment;
import com.elrador.com.ui.fragment.CheckIssueMoneyCodeFragment;
import com.elrador.com.ui.fragment.DeviceRegistrationFragment;
import com.elrador.com.ui.fragment.DeviceRegistrationPendingFragment;
import com.elrador.com.ui.fragment.FilterCardsFragment;
import com.elrador.com.ui.fragment.ManageCashFragment;
import com.elrador.com.ui.fragment.OneTimeCashFragment;
import com.elrador.http.dto.CardDto;
import com.elrador.testing.AppTest;
import com.elrador.testing.Screens;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvenex.clientApp.R;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import standin.StandInServer.Received;

/** Cards, cardless fueling, device registration, checks, money codes and one-time cash. */
public class CardsAndCashTest extends AppTest {
  /**
   * The collections snapshotted and restored around each test; a change to any other collection is
   * not put back.
   */
  private static final List<String> CHANGED = List.of("cards", "checks", "devices");
  /**
   * Deep copies keyed by collection name, filled in keepState and read in restoreState, one per
   * test instance.
   */
  private final JsonObject before = new JsonObject();

  /** These tests change cards, checks and devices on the shared stand-in; each puts them back afterwards. */
  @Before
  public void keepState() {
    // Locks on the server object, as storedWhere does, while copying. deepCopy is needed because
    // tests edit the stored objects in place through stored().
    synchronized (server) {
      for (String k : CHANGED) before.add(k, server.state().get(k).deepCopy());
    }
  }

  /**
   * Each collection is replaced by a fresh deep copy of the snapshot, so the server state never
   * shares objects with it.
   */
  @After
  public void restoreState() {
    synchronized (server) {
      for (String k : CHANGED) server.state().add(k, before.get(k).deepCopy());
    }
  }

  // ---------------------------------------------------------------- cards

  @Test
  public void cardListSwitchesBetweenActiveAndInactiveAndFilters() throws Exception {
    HomeActivity home = home();
    screens.click(R.id.cards_tab);
    // Waits for the Active tab label to count two cards before reading the grid.
    screens.waitFor("Active (2)", 10000);
    // shownCards reads the adapter, so this is adapter order, including rows not on screen.
    assertEquals(List.of("4821", "5567"), shownCards(home));
    screens.click(R.id.tv_inactive);
    assertEquals("inactive and lost cards", List.of("6130", "7709"), shownCards(home));

    // The header filter icon opens FilterCardsFragment; the test waits for it before typing into
    // its unit field.
    screens.click(R.id.img_header_filter);
    until(() -> top(home) instanceof FilterCardsFragment);
    type(home, R.id.et_unit, "TRK-15");
    screens.click(R.id.btn_filter_apply);
    // Applying the unit filter reloads the list; the count label falling to one shows the new
    // response is bound.
    screens.waitFor("Active (1)", 10000);
    assertEquals(List.of("5567"), shownCards(home));
    // Checks that the request itself carried the unit filter. String.valueOf turns a null query
    // into "null", which fails the match instead of throwing.
    assertTrue(server.received().stream().anyMatch(r -> r.path().endsWith("/cards")
        && String.valueOf(r.query()).contains("filter[unitNumber]=TRK-15")));

    screens.click(R.id.img_header_filter);
    until(() -> top(home) instanceof FilterCardsFragment);
    screens.click(R.id.btn_filter_clear);
    // After a clear, the unit field must still accept new input.
    assertTrue("a cleared field takes a new value", home.findViewById(R.id.et_unit).isFocusableInTouchMode());

    // Without a network, back still leaves the filter.
    shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    // With the active network info set to null the app sees no connection; back must still pop the
    // filter, which until confirms by waiting for another fragment on top.
    home.onBackPressed();
    until(() -> !(top(home) instanceof FilterCardsFragment));
  }

  @Test
  public void cardDetailShowsLimitsAndTheEditorSavesStatusUnitAndLimits() throws Exception {
    // a limit may reset per transaction, as the editor offers
    stored("cards", "K1001").getAsJsonArray("limits").get(1).getAsJsonObject().addProperty("resetFrequency", "Transaction");
    // The second stored limit was set to reset per transaction before the screen loads, so the
    // detail and editor render that case.
    HomeActivity home = openCard("4821");
    List<String> detail = Screens.texts(home);
    assertTrue(detail.toString(), detail.containsAll(List.of("Active", "Alex Morgan", "TRK-12", "E1042", "TR-220", "CASH Limit", "DEF Limit")));
    // Weekly reset days appear as one- or two-letter labels; only their presence is checked.
    assertTrue("weekly reset days Mon,Thu: " + detail, detail.containsAll(List.of("M", "Th")));

    // On the card detail screen the same header icon id opens the editor.
    screens.click(R.id.img_header_filter);
    until(() -> top(home) instanceof CardEditFragment);
    ((Spinner) home.findViewById(R.id.sp_card_edit_status)).setSelection(1);
    type(home, R.id.et_card_edit_one, "TRK-99");
    // Row 0 of the limits container holds the first stored limit, the one read back below.
    limitAmount(home, 0).setText("250");
    screens.click(R.id.btn_card_edit_save);
    // Waiting for the success dialog ensures the PUT was handled before the stored card is read.
    Dialog saved = dialogWith("Your card changes have been saved.");

    JsonObject card = stored("cards", "K1001");
    assertEquals("Inactive", card.get("cardStatus").getAsString());
    assertEquals("TRK-99", card.get("unitNumber").getAsString());
    JsonObject ulsd = card.getAsJsonArray("limits").get(0).getAsJsonObject();
    // The stored limit is a string; parsing it as a double accepts "250" and "250.0" alike.
    assertEquals(250.0, Double.parseDouble(ulsd.get("limit").getAsString()), 0.001);
    // Dismissing the success dialog returns to the detail, which must reload to show the new unit
    // number.
    tap(saved, R.id.btn_right);
    until(() -> top(home) instanceof CardDetailFragment);
    screens.waitFor("TRK-99", 10000);
    assertTrue(Screens.texts(home).contains("Inactive"));
  }

  /**
   * Three save attempts: a blank unit, a unit the server rejects, and a weekly limit with no days.
   * PUT counts to card K1001 show which of them reached the server.
   */
  @Test
  public void cardEditorChecksBlankFieldsAndWeeklyDaysAndShowsTheServersErrors() throws Exception {
    HomeActivity home = openCard("4821");
    screens.click(R.id.img_header_filter);
    until(() -> top(home) instanceof CardEditFragment);
    // Baseline count of PUTs to this card, compared later rather than an absolute number.
    int sent = puts("/cards/K1001");

    // An empty unit number is caught in the app; the count check below shows no PUT was sent for
    // it.
    type(home, R.id.et_card_edit_one, "");
    screens.click(R.id.btn_card_edit_save);
    tap(dialogWith("You can't leave that blank"), R.id.btn_right);

    // This value passes the app's blank check and is sent; the format message and the red label
    // come from the server's refusal.
    type(home, R.id.et_card_edit_one, "TRK 99!");
    screens.click(R.id.btn_card_edit_save);
    Dialog error = dialogWith("Use up to 10 letters, digits or dashes.");
    assertEquals(red(home), ((TextView) home.findViewById(R.id.tv_card_edit_one)).getCurrentTextColor());
    // The refused value never reached the stored card.
    assertEquals("TRK-12", stored("cards", "K1001").get("unitNumber").getAsString());
    tap(error, R.id.btn_right);

    // The CASH limit resets weekly on Mon and Thu; with both days cleared the editor refuses to save.
    type(home, R.id.et_card_edit_one, "TRK-12");
    // Child 2 of the limits container is the weekly CASH row; clicking its Mon and Thu toggles
    // clears both selected days.
    View cashRow = ((LinearLayout) home.findViewById(R.id.ll_card_edit_limts_frequency)).getChildAt(2);
    cashRow.findViewById(R.id.tx_mon).performClick();
    cashRow.findViewById(R.id.tx_thu).performClick();
    // Count taken just before the weekly attempt, to prove the app blocks it without a request.
    int beforeWeekly = puts("/cards/K1001");
    screens.click(R.id.btn_card_edit_save);
    dialogWith("Please select at least one day for the weekly frequency.");
    assertEquals(beforeWeekly, puts("/cards/K1001"));
    // Exactly one PUT across the first two attempts: the one the server refused, since the blank
    // unit was stopped locally.
    assertEquals("only the server-refused save was sent", sent + 1, beforeWeekly);
  }

  @Test
  public void reportingACardLostAsksFirstThenOffersANewCard() throws Exception {
    // Card 5567 is stored as K1002; confirming the report stores it as Lost, then declining a new
    // card leaves the detail updated.
    HomeActivity home = openCard("5567");
    screens.click(R.id.tv_lost_or_replace_card);
    // btn_right confirms the report; btn_left on the next dialog declines the new card.
    tap(dialogWith("Lost or Replace Card?"), R.id.btn_right);
    Dialog offer = dialogWith("Do you need a new card?");
    assertEquals("Lost", stored("cards", "K1002").get("cardStatus").getAsString());
    // The PUT body is matched as compact JSON, with no spaces around the colon.
    assertTrue(server.received().stream().anyMatch(r -> r.method().equals("PUT") && r.path().endsWith("/cards/K1002")
        && r.body().contains("\"cardStatus\":\"Lost\"")));
    tap(offer, R.id.btn_left);
    // The detail shows Inactive while the server stores Lost; both are asserted as they stand.
    assertEquals("Inactive", ((TextView) home.findViewById(R.id.tv_card_status_value)).getText().toString());
    assertEquals(View.GONE, home.findViewById(R.id.tv_lost_or_replace_card).getVisibility());
  }

  // ---------------------------------------------------------------- cardless fueling

  @Test
  public void cardlessFuelingShowsTheConfiguredLinksAndTheAccountsActiveCards() throws Exception {
    // Signs in through the launcher rather than home(), because this screen relies on the defaults
    // loaded there.
    HomeActivity home = homeFromStart();
    screens.click(R.id.more_tab);
    screens.waitFor("Cardless Fueling (TA TruckSmart)", 5000);
    screens.click(R.id.tv_menu_card_less_fueling);
    until(() -> top(home) instanceof CardlessFuelingFragment);
    screens.waitFor("PumpSmart", 10000);
    assertTrue(Screens.texts(home).containsAll(List.of("Fleet Card Entry", "Services")));
    // The card query asks only for cardless-enabled cards of the signed-in account; the two
    // filters must appear in this order.
    assertTrue(server.received().stream().anyMatch(r -> r.path().endsWith("/cards")
        && String.valueOf(r.query()).contains("filter[cardless.fueling]=true&filter[account.id]=10452-01")));

    RecyclerView numbers = home.findViewById(R.id.cardlessFuelingNumbersRecyclerView);
    // One card of the account qualifies; idle lets the RecyclerView lay out its row before the
    // click.
    until(() -> numbers.getAdapter().getItemCount() == 1);
    screens.idle();
    numbers.getChildAt(0).performClick();
    ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
    // Tapping a number row copies the full card number to the clipboard; the first clip item is
    // read.
    assertEquals("70830500100104821", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

    RecyclerView links = home.findViewById(R.id.cardlessFuelingLinksRecyclerView);
    links.getChildAt(0).performClick();
    // shadowOf(home) records the intent started by tapping the first link instead of launching a
    // browser.
    Intent opened = shadowOf(home).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, opened.getAction());
    assertTrue(opened.getDataString(), opened.getDataString().startsWith("https://www.ta-petro.com/trucksmart/pumpsmart"));
  }

  // ---------------------------------------------------------------- device registration

  @Test
  public void checksTabRegistersThisDeviceAndWaitsForTheEmailApproval() throws Exception {
    // Registers this device from the Checks tab, returns while approval is pending, then approves
    // it on the server and expects Manage Cash with checks and one-time cash but no money codes.
    HomeActivity home = home();
    // The Android id kept in preferences is the device id in the registration path.
    String deviceId = CommonUtility.getAndroidId(preferences());
    screens.click(R.id.checks_tab);
    until(() -> top(home) instanceof DeviceRegistrationFragment);
    // The registration screen shows the signed-in username.
    assertTrue(Screens.texts(home).contains(ALEX));
    screens.click(R.id.device_reg_email_now_btn);
    until(() -> top(home) instanceof DeviceRegistrationPendingFragment);
    // Registration is a PUT to the current profile's device resource with authorizedForChecks Y.
    assertTrue(server.received().stream().anyMatch(r -> r.method().equals("PUT")
        && r.path().endsWith("/profiles/current/devices/" + deviceId) && r.body().contains("\"authorizedForChecks\":\"Y\"")));

    // Done while still pending only shows an email reminder.
    screens.click(R.id.device_pending_reg_done_btn);
    tap(dialogWith("Check your email and open the link to finish registering this device."), R.id.btn_right);
    // Reloading home and reopening the tab must land on the pending screen, not on registration
    // again.
    home.loadHomeScreen();
    screens.idle();
    screens.click(R.id.checks_tab);
    until(() -> top(home) instanceof DeviceRegistrationPendingFragment);

    // Approval is set on the server side; the next Done press re-checks and opens Manage Cash.
    server.approveDevice(deviceId);
    screens.click(R.id.device_pending_reg_done_btn);
    until(() -> top(home) instanceof ManageCashFragment);
    assertEquals(View.VISIBLE, home.findViewById(R.id.manage_cash_issue_checks_btn).getVisibility());
    assertEquals(View.VISIBLE, home.findViewById(R.id.manage_cash_one_time_cash_btn).getVisibility());
    // This account's check type hides the money codes button.
    assertEquals("Check Off Card account", View.GONE, home.findViewById(R.id.manage_cash_money_codes_btn).getVisibility());
  }

  // ---------------------------------------------------------------- issue a check

  @Test
  public void issuingACheckRefusesAnEmptyAmountThenSendsTheCheck() throws Exception {
    // checkScreen has already waited for card suggestions, so typed card numbers can match.
    HomeActivity home = checkScreen();
    type(home, R.id.et_issue_check_card_number, "4821");
    type(home, R.id.et_issue_check_draft, "40012399");
    type(home, R.id.et_issue_check_purpose, "Lumper fee");
    // Baseline count of PUTs to /checks; issuing a check is sent as a PUT.
    int before = puts("/checks");
    screens.click(R.id.btn_issue_check);
    // The empty amount is refused in the app: the amount label turns red and no PUT is sent.
    tap(dialogWith("You can't leave that blank"), R.id.btn_right);
    assertEquals(red(home), ((TextView) home.findViewById(R.id.tv_issue_check_amount)).getCurrentTextColor());
    assertEquals(before, puts("/checks"));

    type(home, R.id.et_issue_check_amount, "125.50");
    screens.click(R.id.btn_issue_check);
    // The confirm dialog shows the amount with a dollar sign and two decimals, 125.50 here.
    Dialog confirm = dialogWith("AMOUNT : $125.50");
    assertTrue(Screens.texts(confirm).toString(), Screens.texts(confirm).toString().contains("CARD # : 4821"));
    tap(confirm, R.id.btn_right);
    dialogWith("Your check has been issued.");
    // last scans newest first, so this is the request just sent.
    Received sent = last("/checks");
    // The card goes as its last four digits and the purpose as a name/value pair.
    assertTrue(sent.body(), sent.body().contains("\"checkType\":\"ComCheck\"") && sent.body().contains("\"checkDraftNumber\":\"40012399\"")
        && sent.body().contains("\"last4CardNumbers\":\"4821\"") && sent.body().contains("{\"name\":\"Purpose\",\"value\":\"Lumper fee\"}"));
    JsonObject check = storedWhere("checks", "checkDraftNumber", "40012399");
    // Stored as a number, 125.50 reads back as 125.5.
    assertEquals(125.5, check.get("checkAmount").getAsDouble(), 0.001);
  }

  @Test
  public void aCheckTheServerRefusesShowsItsMessageAndMarksTheField() throws Exception {
    // The server refuses this draft number as already used; the message and the red draft label
    // come from that response.
    HomeActivity home = checkScreen();
    type(home, R.id.et_issue_check_card_number, "4821");
    type(home, R.id.et_issue_check_draft, "40012345");
    type(home, R.id.et_issue_check_amount, "50");
    int sent = puts("/checks");
    screens.click(R.id.btn_issue_check);
    tap(dialogWith("Confirmation"), R.id.btn_right);
    tap(dialogWith("This draft number was already used."), R.id.btn_right);
    assertEquals(red(home), ((TextView) home.findViewById(R.id.tv_issue_check_draft)).getCurrentTextColor());
    // Exactly one PUT: the refused one.
    assertEquals(sent + 1, puts("/checks"));
  }

  // ---------------------------------------------------------------- issue a money code

  @Test
  public void moneyCodeOverTheLimitIsRefusedAndAnIssuedCodeIsShown() throws Exception {
    // The second user's chosen profile offers money codes instead of checks.
    HomeActivity home = prairieHome();
    approvedDevice(home);
    // Issue checks is hidden for this account.
    assertEquals(View.GONE, home.findViewById(R.id.manage_cash_issue_checks_btn).getVisibility());
    screens.click(R.id.manage_cash_money_codes_btn);
    until(() -> top(home) instanceof CheckIssueMoneyCodeFragment);

    // 1200 passes the app and is refused by the server against its 1000.00 limit.
    type(home, R.id.et_issue_check_amount, "1200");
    screens.click(R.id.btn_issue_check);
    tap(dialogWith("Confirmation"), R.id.btn_right);
    tap(dialogWith("The amount is over the check limit of $1000.00."), R.id.btn_right);

    // 80 is shown as $80.00 in both the confirm and the success dialogs.
    type(home, R.id.et_issue_check_amount, "80");
    screens.click(R.id.btn_issue_check);
    tap(dialogWith("AMOUNT : $80.00"), R.id.btn_right);
    Dialog done = dialogWith("registered for $80.00.");
    Received sent = last("/checks");
    // Money codes are sent with checkType moneycode and this profile's account id.
    assertTrue(sent.body(), sent.body().contains("\"checkType\":\"moneycode\"") && sent.body().contains("\"accountId\":\"20871-01\""));
    // The server generated the code; the stored check is found by its amount as a string.
    String code = storedWhere("checks", "checkAmount", "80.0").get("moneyCode").getAsString();
    // The success dialog must show that generated code after "Money Code".
    assertTrue(Screens.texts(done).contains("Money Code " + code));
  }

  // ---------------------------------------------------------------- manage cash, one-time cash

  @Test
  public void oneTimeCashIsSetOnTheChosenCard() throws Exception {
    HomeActivity home = home();
    // approvedDevice walks registration and approval to reach Manage Cash.
    approvedDevice(home);
    screens.click(R.id.manage_cash_one_time_cash_btn);
    until(() -> top(home) instanceof OneTimeCashFragment);
    AutoCompleteTextView card = home.findViewById(R.id.one_time_cash_card_unit_driver);
    // The card picker gets its adapter once cards load; pick needs a matching suggestion.
    until(() -> card.getAdapter() != null);
    // Suggestions read last four / unit / driver; picking loads that card's current one-time cash.
    pick(card, "5567 / TRK-15 / Maria Gonzales");
    screens.waitFor("#5567", 10000);
    // $0.00 is the card's one-time cash before this change.
    screens.waitFor("$0.00", 10000);

    type(home, R.id.one_time_cash_amount, "60");
    screens.click(R.id.one_time_cash_submit_btn);
    Dialog confirm = dialogWith("Would you like to continue?");
    assertTrue(Screens.texts(confirm).toString(), Screens.texts(confirm).toString().contains("Card # : 5567"));
    tap(confirm, R.id.btn_right);
    dialogWith("One-time cash has been issued.");
    // K1002 is the card with last four 5567; the server stored 60 and the screen shows $60.00.
    assertEquals(60.0, stored("cards", "K1002").get("onetimeCash").getAsDouble(), 0.001);
    assertTrue(Screens.texts(home).contains("$60.00"));
  }

  @Test
  public void oneTimeCashChecksBlankFieldsAndShowsTheServersLimit() throws Exception {
    // A blank submit marks both labels; an amount of 2000 is refused by the server with its
    // allowed range.
    HomeActivity home = home();
    approvedDevice(home);
    screens.click(R.id.manage_cash_one_time_cash_btn);
    until(() -> top(home) instanceof OneTimeCashFragment);
    AutoCompleteTextView card = home.findViewById(R.id.one_time_cash_card_unit_driver);
    until(() -> card.getAdapter() != null);

    // With no card and no amount both labels turn red.
    screens.click(R.id.one_time_cash_submit_btn);
    tap(dialogWith("You can't leave that blank"), R.id.btn_right);
    assertEquals(red(home), ((TextView) home.findViewById(R.id.one_time_cash_card_unit_driver_label)).getCurrentTextColor());
    assertEquals(red(home), ((TextView) home.findViewById(R.id.one_time_cash_amount_label)).getCurrentTextColor());

    pick(card, "4821 / TRK-12 / Alex Morgan");
    screens.waitFor("#4821", 10000);
    type(home, R.id.one_time_cash_amount, "2000");
    screens.click(R.id.one_time_cash_submit_btn);
    tap(dialogWith("Would you like to continue?"), R.id.btn_right);
    // The range text comes from the server; 2000 is past its 1500.00 bound.
    dialogWith("Enter an amount between $0 and $1500.00.");
    // K1001, the card with last four 4821, keeps one-time cash 0.
    assertEquals(0.0, stored("cards", "K1001").get("onetimeCash").getAsDouble(), 0.001);
  }

  // ---------------------------------------------------------------- helpers

  /** Signs in from the launcher (so the splash screen loads the remote-config defaults) and declines a PIN. */
  private HomeActivity homeFromStart() throws Exception {
    // Both flags are set before launch so the run starts from a known state and no PIN is set up.
    preferences().addOrUpdateBoolean("IsWarningDisplayed", false);
    preferences().addOrUpdateBoolean("PREFERENCE_KEY_PIN_WANTED", false);
    launch();
    // Waits up to 6 s for the next activity, the login screen.
    Activity login = screens.next(6000);
    ((EditText) login.findViewById(R.id.et_username)).setText(ALEX);
    ((EditText) login.findViewById(R.id.et_password)).setText(ALEX_PASSWORD);
    screens.click(R.id.btn_login);
    Activity a = screens.next(10000);
    // Landing anywhere else fails with a description of that activity.
    if (!(a instanceof HomeActivity)) throw new AssertionError("signed in to " + Screens.describe(a));
    return (HomeActivity) a;
  }

  /** Jamie's Prairie Line profile: Money Code checks on the COMDATA rail. */
  private HomeActivity prairieHome() throws Exception {
    // The PIN offer is declined before sign-in.
    preferences().addOrUpdateBoolean("PREFERENCE_KEY_PIN_WANTED", false);
    Activity list = signInAs(JAMIE, JAMIE_PASSWORD);
    screens.waitFor("Prairie Line Logistics", 10000);
    ListView profiles = list.findViewById(R.id.lv_profile_list);
    // Adapter position i becomes a child index by subtracting the first visible position, since
    // getChildAt counts visible rows; the loop does not stop after a match.
    for (int i = 0; i < profiles.getCount(); i++) {
      if (((ProfileDetailDTO) profiles.getItemAtPosition(i)).getCompany().getName().equals("Prairie Line Logistics")) {
        profiles.performItemClick(profiles.getChildAt(i - profiles.getFirstVisiblePosition()), i, i);
      }
    }
    HomeActivity home = (HomeActivity) screens.next(10000);
    // The account number on home shows the chosen profile has loaded.
    screens.waitFor("20871-01", 10000);
    return home;
  }

  /** Checks tab → register this device by email → approved → Done: the Manage Cash screen. */
  private void approvedDevice(HomeActivity home) throws Exception {
    screens.click(R.id.checks_tab);
    until(() -> top(home) instanceof DeviceRegistrationFragment);
    screens.click(R.id.device_reg_email_now_btn);
    until(() -> top(home) instanceof DeviceRegistrationPendingFragment);
    // Approves the same Android id the app registered with.
    server.approveDevice(CommonUtility.getAndroidId(preferences()));
    screens.click(R.id.device_pending_reg_done_btn);
    until(() -> top(home) instanceof ManageCashFragment);
  }

  /**
   * Opens the issue-check screen from Manage Cash and waits until card suggestions have loaded.
   */
  private HomeActivity checkScreen() throws Exception {
    HomeActivity home = home();
    approvedDevice(home);
    screens.click(R.id.manage_cash_issue_checks_btn);
    until(() -> top(home) instanceof CheckIssueFragment);
    until(() -> ((AutoCompleteTextView) home.findViewById(R.id.et_issue_check_card_number)).getAdapter().getCount() > 0);
    return home;
  }

  /** Cards tab → the card with these last four digits → its detail screen, loaded. */
  private HomeActivity openCard(String last4) throws Exception {
    HomeActivity home = home();
    screens.click(R.id.cards_tab);
    screens.waitFor("Active (2)", 10000);
    GridView grid = home.findViewById(R.id.gv_card_list);
    // Cards missing from the active list are looked for on the inactive tab; indexOf then gives
    // the adapter position there.
    if (!shownCards(home).contains(last4)) screens.click(R.id.tv_inactive);
    int position = shownCards(home).indexOf(last4);
    // The position is passed as both position and id.
    grid.performItemClick(null, position, position);
    until(() -> top(home) instanceof CardDetailFragment);
    // The lost-or-replace label shows the detail has finished loading.
    screens.waitFor("Lost or replace card", 10000);
    return home;
  }

  /**
   * Collects the last four digits of each adapter item in order.
   */
  private List<String> shownCards(HomeActivity home) {
    GridView grid = home.findViewById(R.id.gv_card_list);
    List<String> out = new ArrayList<>();
    for (int i = 0; i < grid.getAdapter().getCount(); i++) out.add(((CardDto) grid.getAdapter().getItem(i)).getLast4CardNumbers());
    return out;
  }

  private EditText limitAmount(HomeActivity home, int row) {
    // One child of the limits container per limit; the amount field is found inside the given row.
    return ((LinearLayout) home.findViewById(R.id.ll_card_edit_limts_frequency)).getChildAt(row).findViewById(R.id.et_card_management_amount);
  }

  /** Picks a suggestion from an autocomplete field as a tap in its drop-down does. */
  private void pick(AutoCompleteTextView field, String text) {
    // Matches String.valueOf(item) exactly against the text.
    for (int i = 0; i < field.getAdapter().getCount(); i++) {
      if (text.equals(String.valueOf(field.getAdapter().getItem(i)))) {
        // The drop-down is shown and idled so its list exists before setListSelection;
        // performCompletion then applies the selection as a tap would.
        field.showDropDown();
        screens.idle();
        field.setListSelection(i);
        field.performCompletion();
        screens.idle();
        return;
      }
    }
    // Fails when no suggestion matches exactly.
    throw new AssertionError(text + " not offered");
  }

  private Fragment top(HomeActivity home) {
    // The fragment now in the home frame, or null when none.
    return home.getSupportFragmentManager().findFragmentById(R.id.home_frame);
  }

  private void type(HomeActivity home, int id, String text) {
    ((EditText) home.findViewById(id)).setText(text);
  }

  private int red(HomeActivity home) {
    // The error colour that refused field labels are compared against.
    return ContextCompat.getColor(home, R.color.color_code_f75a53);
  }

  /** Waits until the app shows a dialog with this text (loaders are dialogs too) and returns it. */
  private Dialog dialogWith(String text) throws Exception {
    // Only the most recent dialog is checked, so a loader dialog on top hides an older one until
    // it closes.
    until(() -> {
      Dialog d = ShadowDialog.getLatestDialog();
      // Uses contains, so part of a message is enough.
      return d != null && d.isShowing() && Screens.texts(d).stream().anyMatch(t -> t.contains(text));
    });
    return ShadowDialog.getLatestDialog();
  }

  private void tap(Dialog dialog, int id) {
    // Idles after the click so its handlers and any follow-up dialog run.
    dialog.findViewById(id).performClick();
    screens.idle();
  }

  private int puts(String pathEnd) {
    // Counts every recorded PUT whose path ends with the suffix; callers compare counts before and
    // after.
    return (int) server.received().stream().filter(r -> r.method().equals("PUT") && r.path().endsWith(pathEnd)).count();
  }

  private Received last(String pathEnd) {
    List<Received> all = server.received();
    // Newest first, any method; fails when nothing was sent.
    for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).path().endsWith(pathEnd)) return all.get(i);
    throw new AssertionError("nothing sent to " + pathEnd);
  }

  private JsonObject stored(String collection, String id) {
    return storedWhere(collection, "id", id);
  }

  private JsonObject storedWhere(String collection, String field, String value) {
    // Returns the live stored object, not a copy, so callers read and edit the server state
    // directly.
    synchronized (server) {
      for (JsonElement e : server.state().getAsJsonArray(collection)) {
        JsonObject o = e.getAsJsonObject();
        // Skips objects missing the field or holding JSON null; the field's string form is
        // compared, so numbers match their text.
        if (o.has(field) && !o.get(field).isJsonNull() && value.equals(o.get(field).getAsString())) return o;
      }
    }
    throw new AssertionError("no " + collection + " with " + field + " " + value);
  }

  private void until(BooleanSupplier condition) throws Exception {
    // 10 s deadline counted from the first call.
    long end = System.currentTimeMillis() + 10000;
    while (!condition.getAsBoolean()) {
      Dialog d = ShadowDialog.getLatestDialog();
      // The timeout message names the current activity and, when a dialog is showing, its texts.
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out on " + Screens.describe(screens.current())
          + (d != null && d.isShowing() ? " dialog " + Screens.texts(d) : ""));
      // Idling the main looper each round runs posted work; the sleep gives background threads
      // time.
      screens.idle();
      Thread.sleep(50);
    }
  }
}
