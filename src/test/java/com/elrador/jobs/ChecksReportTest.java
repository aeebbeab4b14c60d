/*
 * Covers the report of checks and money codes: filtering a check list and opening a check detail
 * for the first user, and voiding a money code for the second profile, both when the server
 * accepts the void and when it refuses. Only requests recorded after the test began count: mark
 * stores the server's request count and received skips that many. setCheckStatus and
 * approveThisDevice push undo actions onto restore, which restoreServer runs under the server lock
 * after each test.
 */
package com.elrador.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.model.ProfileDetailDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.fragment.ChecksDetailsFragment;
import com.elrador.com.ui.fragment.ChecksFragment;
import com.elrador.com.ui.fragment.FilterChecksFragment;
import com.elrador.com.ui.fragment.ReportsFragment;
import com.elrador.testing.AppTest;
import com.elrador.testing.Screens;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvenex.clientApp.R;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import standin.StandInServer.Received;

/** The checks and money-codes report, its filter, a detail, and voiding a money code. */
public class ChecksReportTest extends AppTest {
  /**
   * Undo actions, run in list order; setCheckStatus inserts at the front so status resets run
   * first.
   */
  private final List<Runnable> restore = new ArrayList<>();
  /**
   * Number of requests the server had recorded when the test began.
   */
  private int start;

  @Before
  public void mark() {
    start = server.received().size();
  }

  @After
  public void restoreServer() {
    synchronized (server) {
      restore.forEach(Runnable::run);
    }
  }

  @Test
  public void checksReportFiltersByCardAndAmountAndOpensACashedCheck() throws Exception {
    openReports(home());
    assertTrue(Screens.texts(screens.current()).contains("Search Checks"));
    screens.click(R.id.tv_report_search_check);
    waitUntil(() -> top() instanceof ChecksFragment, "the checks");
    screens.waitFor("$250.00", 10000);
    assertTrue(Screens.texts(screens.current()).containsAll(List.of("Checks", "5567", "$180.00", "4821")));
    // The first list query filters by check type and account and asks for page 1 of 50.
    assertEquals("filter[checkType]=check&filter[account.id]=10452-01&page[number]=1&page[size]=50", last("/checks").query());

    tapCheck("$180.00"); // an issued check with no transaction yet opens nothing
    assertTrue(top() instanceof ChecksFragment);
    // A check with a transaction opens its detail.
    tapCheck("$250.00");
    waitUntil(() -> top() instanceof ChecksDetailsFragment, "the check's detail");
    screens.waitFor("40012345", 10000);
    assertTrue(Screens.texts(screens.current()).containsAll(List.of("Check Details", "$250.00", "Repair")));
    ((HomeActivity) screens.current()).onBackPressed();
    waitUntil(() -> top() instanceof ChecksFragment, "the checks again");

    screens.click(R.id.img_header_filter);
    waitUntil(() -> top() instanceof FilterChecksFragment, "the filter");
    type(R.id.sp_card_no, "5567");
    EditText min = screens.current().findViewById(R.id.tv_minimum_amount);
    // Over-long input is tried three ways: ten digits, three more appended at the end as a paste
    // would, then eleven digits set at once; the field must end with the first ten.
    min.setText("1234567890");
    min.setSelection(10);
    min.getText().append("123"); // a paste past the ten digits
    min.setText("12345678901");
    assertEquals("the amount is still capped after a paste", "1234567890", min.getText().toString());
    type(R.id.tv_minimum_amount, "100");
    type(R.id.tv_maximum_amount, "200");
    screens.click(R.id.btn_filter_apply);
    // The earlier query stays last until the filtered one is sent, so this waits for the card
    // filter to appear.
    waitUntil(() -> last("/checks").query().contains("cardNumber"), "the filtered query");
    // Card and amount bounds come between the account and paging; the minimum maps to
    // greaterThanEqual, the maximum to lessThanEqual.
    assertEquals("filter[checkType]=check&filter[account.id]=10452-01&filter[cardNumber]=5567"
        + "&filter[amount:greaterThanEqual]=100&filter[amount:lessThanEqual]=200&page[number]=1&page[size]=50", last("/checks").query());
    screens.waitFor("$180.00", 10000);
    // The $250.00 check is outside 100 to 200, so it is gone.
    assertTrue(!Screens.texts(screens.current()).contains("$250.00"));
  }

  @Test
  public void anIssuedMoneyCodeIsVoidedOnlyFromAnApprovedDevice() throws Exception {
    // prairieHome resets money code C704 to Issued.
    HomeActivity home = prairieHome();
    openReports(home);
    assertTrue(Screens.texts(screens.current()).contains("Money Codes"));
    screens.click(R.id.tv_report_search_check);
    screens.waitFor("5529018802", 15000);
    // Money codes use the checks endpoint with a moneycode filter.
    assertTrue(last("/checks").path().endsWith("/tcs/rest/checks"));
    assertTrue(last("/checks").query().startsWith("filter[checkType]=moneycode&filter[account.id]=20871-01"));

    tapCheck("5529018802");
    waitUntil(() -> top() instanceof ChecksDetailsFragment, "the money code");
    // The detail asks about this device; waiting for that request and settling lets the void row
    // reach its final visibility.
    waitUntil(() -> !received("/profiles/current/devices/" + device()).isEmpty(), "the device check");
    settle();
    assertEquals("no void before approval", View.GONE, screens.current().findViewById(R.id.rl_void).getVisibility());
    ((HomeActivity) screens.current()).onBackPressed();
    waitUntil(() -> top() instanceof ChecksFragment, "the money codes");

    // Approval is set on the server; reopening the code re-checks the device.
    approveThisDevice();
    screens.waitFor("5529018802", 10000);
    tapCheck("5529018802");
    waitUntil(() -> screens.current().findViewById(R.id.btn_void) != null
        && screens.current().findViewById(R.id.rl_void).getVisibility() == View.VISIBLE, "the void button");
    screens.click(R.id.btn_void);
    // Confirms the void in the dialog.
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
    waitUntil(() -> Screens.texts(ShadowDialog.getLatestDialog()).toString().contains("has been voided"), "the success message");
    assertTrue(Screens.texts(ShadowDialog.getLatestDialog()).toString().contains("5529018802"));
    Received sent = last("/checks/voidwithdevice");
    // The void request carries the check id and this device's id.
    assertTrue(sent.body(), sent.body().contains("\"checkId\":\"C704\"") && sent.body().contains("\"deviceId\":\"" + device() + "\""));
    assertEquals("Voided", check("C704").get("checkStatus").getAsString());
  }

  @Test
  public void aVoidTheServerRefusesShowsItsMessage() throws Exception {
    // The code turns Cashed after the void button shows, so the app offers the void and the server
    // refuses it.
    HomeActivity home = prairieHome();
    approveThisDevice();
    openReports(home);
    screens.click(R.id.tv_report_search_check);
    screens.waitFor("5529018802", 15000);
    tapCheck("5529018802");
    waitUntil(() -> screens.current().findViewById(R.id.btn_void) != null
        && screens.current().findViewById(R.id.rl_void).getVisibility() == View.VISIBLE, "the void button");
    setCheckStatus("C704", "Cashed"); // the driver cashed it meanwhile
    screens.click(R.id.btn_void);
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
    waitUntil(() -> Screens.texts(ShadowDialog.getLatestDialog()).contains("This money code is cashed and cannot be voided."), "the refusal");
    // The refusal dialog also shows Not Voided.
    assertTrue(Screens.texts(ShadowDialog.getLatestDialog()).contains("Not Voided"));
    assertEquals("Cashed", check("C704").get("checkStatus").getAsString());
  }

  // ---------------------------------------------------------------- helpers

  /** Jamie signs in and picks Prairie Line, a money-code client. */
  private HomeActivity prairieHome() throws Exception {
    preferences().addOrUpdateBoolean("PREFERENCE_KEY_PIN_WANTED", false);
    Activity list = signInAs(JAMIE, JAMIE_PASSWORD);
    screens.waitFor("Prairie Line Logistics", 10000);
    ListView profiles = list.findViewById(R.id.lv_profile_list);
    for (int i = 0; i < profiles.getCount(); i++) {
      if (((ProfileDetailDTO) profiles.getItemAtPosition(i)).getCompany().getName().equals("Prairie Line Logistics")) {
        profiles.performItemClick(profiles.getChildAt(i - profiles.getFirstVisiblePosition()), i, i);
      }
    }
    Activity home = screens.next(10000);
    assertTrue(Screens.describe(home), home instanceof HomeActivity);
    // Each test starting here begins with C704 Issued; its former status comes back after the
    // test.
    setCheckStatus("C704", "Issued");
    return (HomeActivity) home;
  }

  private void openReports(HomeActivity home) throws Exception {
    // Home reloads the roles first; the hub reads them.
    waitUntil(() -> ((LinearLayout) home.findViewById(R.id.recent_transaction)).getChildCount() > 0, "home loaded");
    screens.click(R.id.more_tab);
    screens.click(R.id.tv_menu_reports);
    waitUntil(() -> top() instanceof ReportsFragment, "the reports hub");
  }

  private String device() {
    return CommonUtility.getAndroidId(preferences());
  }

  /** What the user's click on the emailed approval link does; undone after the test. */
  private void approveThisDevice() throws Exception {
    String id = device();
    // Waits until home has sent the device request before approving, so the server knows the
    // device.
    waitUntil(() -> !received("/profiles/current/devices/" + id).isEmpty(), "the device registered by home");
    server.approveDevice(id);
    // The undo marks the device Not Authorized again.
    restore.add(() -> {
      for (JsonElement d : server.state().getAsJsonArray("devices")) {
        if (id.equals(d.getAsJsonObject().get("id").getAsString())) d.getAsJsonObject().addProperty("authorizedForChecks", "Not Authorized");
      }
    });
  }

  private JsonObject check(String id) {
    // Returns the live stored object; edits change server state.
    synchronized (server) {
      for (JsonElement c : server.state().getAsJsonArray("checks")) {
        if (id.equals(c.getAsJsonObject().get("id").getAsString())) return c.getAsJsonObject();
      }
    }
    throw new AssertionError(id);
  }

  /** Sets a check's status on the stand-in; the seed's status comes back after the test. */
  private void setCheckStatus(String id, String status) {
    synchronized (server) {
      JsonObject c = check(id);
      String before = c.get("checkStatus").getAsString();
      c.addProperty("checkStatus", status);
      // Captures the object and its old status; inserted at index 0 so the earliest saved status
      // is the one left after all undos.
      restore.add(0, () -> c.addProperty("checkStatus", before));
    }
  }

  /** Taps the row that shows this text (a money code, or a check's amount). */
  private void tapCheck(String shown) {
    RecyclerView list = screens.current().findViewById(R.id.lv_report_checks_list);
    // Measures and lays out the list at 1080 by 4000 so the RecyclerView creates its rows; before
    // layout it has no children to click.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 4000);
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      // Rows without an amount view are skipped; a row matches on its payment-method text, where a
      // money code shows, or on its amount.
      if (row.findViewById(R.id.tv_payment_amount) != null && (shown.equals(text(row, R.id.tv_payment_method)) || shown.equals(text(row, R.id.tv_payment_amount)))) {
        row.performClick();
        screens.idle();
        return;
      }
    }
    throw new AssertionError(shown + " not listed");
  }

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  private void type(int id, String text) {
    ((TextView) screens.current().findViewById(id)).setText(text);
    // Idles so work posted by text changes runs.
    screens.idle();
  }

  private Fragment top() {
    return ((HomeActivity) screens.current()).getSupportFragmentManager().findFragmentById(R.id.home_frame);
  }

  private void settle() throws Exception {
    // Ten rounds of idle and 50 ms, about half a second, for late callbacks.
    for (int i = 0; i < 10; i++) {
      screens.idle();
      Thread.sleep(50);
    }
  }

  private void waitUntil(BooleanSupplier condition, String what) throws Exception {
    // 15 s deadline; the condition is checked after each idle, so it can pass on the first round.
    long end = System.currentTimeMillis() + 15000;
    while (System.currentTimeMillis() < end) {
      screens.idle();
      if (condition.getAsBoolean()) return;
      Thread.sleep(50);
    }
    throw new AssertionError("no " + what + " on " + Screens.describe(screens.current()));
  }

  private List<Received> received(String pathEnd) {
    // Skips requests recorded before the test and matches by path suffix.
    return server.received().stream().skip(start).filter(r -> r.path().endsWith(pathEnd)).collect(Collectors.toList());
  }

  private Received last(String pathEnd) {
    List<Received> all = received(pathEnd);
    // Returns a Received built from empty values instead of failing when nothing matches.
    return all.isEmpty() ? new Received("", "", "", "", null) : all.get(all.size() - 1);
  }
}
