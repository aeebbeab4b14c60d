/*
 * Tests the home dashboard and the report screens. Each test signs in through `home()`, moves
 * between screens by clicking, and waits on the fragment in `home_frame` (`top`) or on screen
 * text. It then checks what is shown against the requests received since `start`.
 * `addTransactions` and `withoutRoles` change the server's state while holding its lock and queue
 * an undo in `restore`; `@After` runs those undos under the same lock. `mark` records `start` and
 * empties FileProvider's static root cache before each test.
 */
package com.elrador.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.elrador.com.ElraDorApplication;
import com.elrador.com.model.FilterProductSelectionDTO;
import com.elrador.com.model.TransactionsDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.fragment.ChecksDetailsFragment;
import com.elrador.com.ui.fragment.FilterTransationsFragment;
import com.elrador.com.ui.fragment.HomeFragment;
import com.elrador.com.ui.fragment.LifeTimeSavingFragment;
import com.elrador.com.ui.fragment.PaymentsReportFragment;
import com.elrador.com.ui.fragment.RecentRejectedTransactionsListFragment;
import com.elrador.com.ui.fragment.RecentTransactionsListFragment;
import com.elrador.com.ui.fragment.RejectedTransationDetailFragment;
import com.elrador.com.ui.fragment.ReportsFragment;
import com.elrador.com.ui.fragment.StatementsPDFFragment;
import com.elrador.com.ui.fragment.StatementsReportFragment;
import com.elrador.com.ui.fragment.StatementsTransactionsListFragment;
import com.elrador.com.ui.fragment.TodaysTransactionsListFragment;
import com.elrador.com.ui.fragment.TransationDetailFragment;
import com.elrador.testing.AppTest;
import com.elrador.testing.Screens;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.pelvenex.clientApp.R;
import android.net.Uri;
import com.elrador.file.AdvancedFileProvider;
import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import standin.StandInServer.Received;

/** The home dashboard, lifetime savings, today's and unbilled activity, and the reports. */
public class HomeAndReportsTest extends AppTest {
  /**
   * Undo actions for changes made to the server's state; they run after the test.
   */
  private final List<Runnable> restore = new ArrayList<>();
  /**
   * Number of requests the server had received when the test started; `received` skips that many.
   */
  private int start;

  @Before
  public void mark() throws Exception {
    start = server.received().size();
    // FileProvider keeps the roots it read first in a static map; each Robolectric test has its own cache folder.
    java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
    roots.setAccessible(true);
    ((java.util.Map<?, ?>) roots.get(null)).clear();
  }

  @After
  public void restoreServer() {
    // Holds the server's lock, as the changes themselves did, so undoing them does not interleave
    // with request handling.
    synchronized (server) {
      restore.forEach(Runnable::run);
    }
  }

  @Test
  public void homeShowsTheAccountsBalancesSavingsAndLastFiveTransactions() throws Exception {
    HomeActivity home = home();
    // Home lists five recent transactions once the transactions request has been answered.
    waitUntil(() -> ((LinearLayout) home.findViewById(R.id.recent_transaction)).getChildCount() == 5, "five recent rows");
    screens.waitFor("$1,911.19", 15000);
    List<String> texts = Screens.texts(home);
    // `after` takes the text that follows a label, so each value is read next to its heading.
    assertEquals("$216.14", after(texts, "Lifetime Savings"));
    assertEquals("$773.09", after(texts, "Today's Activity"));
    assertEquals("$1,911.19", after(texts, "Statement Activity"));
    assertTrue(texts.containsAll(List.of("Northwind Freight LLC", "10452-01", "Crossroads Travel Center #12-Joliet, IL", "($28.92 saved)")));
    // Home stores the signed-in profile's roles in preferences; `transaction.view` is true for
    // this profile.
    assertTrue(preferences().getBoolean("transaction.view"));
    assertTrue(received("/profiles/current").stream().anyMatch(r -> "include=roles".equals(r.query())));
    // Home asks for the first 20 transactions of account 10452-01.
    assertTrue(received("/transactionSets").stream().anyMatch(r -> r.query().equals("filter[account.id]=10452-01&page[size]=20&page[number]=1")));

    // Opening the recent-transactions header leads to the full transactions list.
    open(R.id.rl_recent_trans_header, RecentTransactionsListFragment.class, "the transactions list");
  }

  @Test
  public void lifetimeSavingsShowsYearlyThirtyDayAndLifetimeDiscounts() throws Exception {
    home();
    screens.waitFor("$216.14", 15000);
    open(R.id.life_time, LifeTimeSavingFragment.class, "lifetime savings");
    assertEquals("$216.14", text(R.id.tv_lifetime_value));
    // For this data, this year's savings equal the lifetime total.
    assertEquals("$216.14", text(R.id.tv_this_year_value));
    assertEquals("$187.82", text(R.id.tv_thirty_days_value));
  }

  @Test
  public void todaysAndUnbilledActivityListTheirTransactions() throws Exception {
    home();
    screens.waitFor("$773.09", 15000);
    open(R.id.todays_acttivity, TodaysTransactionsListFragment.class, "today's activity");
    ListView todays = screens.current().findViewById(R.id.lv_transaction_list);
    waitUntil(() -> todays.getCount() == 2, "today's two transactions");
    Received today = last("/transactionSets");
    // Today's list asks by start date in slashed yyyy/MM/dd form, unlike the dashed dates that
    // payments and statements send.
    assertTrue(today.query(), today.query().matches("filter\\[account\\.id]=10452-01&filter\\[startDate]=\\d{4}/\\d{2}/\\d{2}"));
    tapRow(R.id.lv_transaction_list, 0);
    waitUntil(() -> top() instanceof TransationDetailFragment, "the transaction's detail");
    screens.waitFor("Crossroads Travel Center #12", 5000);

    ((HomeActivity) screens.current()).onBackPressed();
    ((HomeActivity) screens.current()).onBackPressed();
    waitUntil(() -> top() instanceof HomeFragment, "home again");
    open(R.id.statement_activity, StatementsTransactionsListFragment.class, "statement activity");
    ListView unbilled = screens.current().findViewById(R.id.lv_transaction_list);
    waitUntil(() -> unbilled.getCount() == 5, "the five unbilled transactions");
    List<String> ids = new ArrayList<>();
    for (int i = 0; i < 5; i++) ids.add(((TransactionsDTO) unbilled.getItemAtPosition(i)).getId());
    assertEquals(List.of("T5001", "T5002", "T5003", "T5004", "T5005"), ids);
    // Unbilled activity means transactions with no statement id, asked for with the
    // `statement.id:empty` filter.
    assertEquals("filter[account.id]=10452-01&filter[statement.id:empty]", last("/transactionSets").query());
    // The statement activity screen also fetches the last statement.
    assertFalse(received("/statements/last").isEmpty());
    assertTrue(Screens.texts(screens.current()).contains("$1,911.19"));
  }

  @Test
  public void transactionsReportFiltersByCardAndProductAndOpensADetail() throws Exception {
    openReports();
    screens.click(R.id.tv_report_transaction);
    screens.waitFor("Heartland Fuel #7 - Morris, IL", 15000);
    // The transactions report pages at 50, starting at page 1.
    assertEquals("filter[account.id]=10452-01&page[size]=50&page[number]=1", last("/transactionSets").query());

    screens.click(R.id.img_header_filter);
    waitUntil(() -> top() instanceof FilterTransationsFragment, "the filter");
    screens.waitFor("DEF", 10000);
    ((TextView) screens.current().findViewById(R.id.et_card)).setText("4821");
    // Selects the product by the grid position found by `productIndex`, since the grid's order is
    // set by the data.
    tapRow(R.id.gv_related_to_product, productIndex("DEF"));
    screens.click(R.id.btn_filter_apply);
    waitUntil(() -> top() instanceof RecentTransactionsListFragment, "the filtered list");
    waitUntil(() -> last("/transactionSets").query().contains("cardNumber"), "the filtered query");
    // The filters are appended after the account and paging parameters, card first, then product.
    assertEquals("filter[account.id]=10452-01&page[size]=50&page[number]=1&filter[cardNumber]=4821&filter[productCode]=DEF",
        last("/transactionSets").query());
    // The list's rows are read from the application's static transaction array, which holds only
    // the one match.
    waitUntil(() -> ElraDorApplication.getTransactionArray().size() == 1, "one transaction with DEF on card 4821");

    tapRow(R.id.lv_transaction_list, 0);
    waitUntil(() -> top() instanceof TransationDetailFragment, "the detail");
    List<String> texts = Screens.texts(screens.current());
    assertTrue(texts.toString(), texts.containsAll(List.of("Crossroads Travel Center #12", "TRK-12", "ULSD", "$440.91", "DEF", "$16.00", "$427.99")));
    assertCallsTheStop("8155550101");
  }

  // The list pages at 50 and stops after a short page; a check transaction opens the check.
  @Test
  public void transactionsPageAtFiftyAndACheckOpensItsCheck() throws Exception {
    // Adds 55 older copies to the account. The first page holds 50 rows, and the second returns
    // the remaining 14, for 64 in all. Because 14 is fewer than 50, no third page is asked for.
    addTransactions("10452-01", 55);
    openReports();
    screens.click(R.id.tv_report_transaction);
    waitUntil(() -> ElraDorApplication.getTransactionArray().size() == 50, "the first page");
    ListView list = screens.current().findViewById(R.id.lv_transaction_list);
    // Scrolling to the last row of the first page triggers loading the next page.
    list.setSelection(49);
    waitUntil(() -> ElraDorApplication.getTransactionArray().size() == 64, "the second page");
    assertTrue(received("/transactionSets").stream().anyMatch(r -> r.query().endsWith("page[number]=2")));
    list.setSelection(63);
    // Idles for about half a second so a third page request would have time to appear before
    // asserting it did not.
    for (int i = 0; i < 10; i++) {
      screens.idle();
      Thread.sleep(50);
    }
    assertFalse("no third page", received("/transactionSets").stream().anyMatch(r -> r.query().endsWith("page[number]=3")));

    // Finds the index of the last transaction that has check info.
    int check = -1;
    for (int i = 0; i < ElraDorApplication.getTransactionArray().size(); i++) {
      if (ElraDorApplication.getTransactionArray().get(i).getCheckInfo() != null) check = i;
    }
    tapRow(R.id.lv_transaction_list, check);
    waitUntil(() -> top() instanceof ChecksDetailsFragment, "the check's detail");
    // The check detail shows the check's number once it has loaded.
    screens.waitFor("40012345", 10000);
  }

  @Test
  public void rejectedTransactionsListFilterAndDetail() throws Exception {
    openReports();
    screens.click(R.id.tv_report_rejected_transaction);
    screens.waitFor("ULSD daily limit exceeded", 15000);
    // Rejected transactions are limited to the signed-in account, so another account's error text
    // is absent.
    assertFalse("another account's", Screens.texts(screens.current()).contains("Wrong unit number entered"));
    tapRow(R.id.lv_transaction_list, 0);
    waitUntil(() -> top() instanceof RejectedTransationDetailFragment, "the detail");
    screens.waitFor("Card is inactive", 5000);
    assertTrue(Screens.texts(screens.current()).containsAll(List.of("Big Rig Stop #31", "TRK-21", "E1103")));
    assertCallsTheStop("8155550103");

    ((HomeActivity) screens.current()).onBackPressed();
    waitUntil(() -> top() instanceof RecentRejectedTransactionsListFragment, "the list");
    screens.click(R.id.img_header_filter);
    screens.waitFor("Apply", 5000);
    ((TextView) screens.current().findViewById(R.id.et_card)).setText("4821");
    screens.click(R.id.btn_filter_apply);
    // The card filter is sent as `filter[cardNumber]` on the rejected-transactions request.
    waitUntil(() -> last("/transactionErrors").query().contains("filter[cardNumber]=4821"), "the filtered query");
    screens.waitFor("ULSD daily limit exceeded", 10000);
    assertFalse(Screens.texts(screens.current()).contains("Card is inactive"));
  }

  // A declined-transaction notification opens the rejected transaction by its id.
  @Test
  public void aDeclinedNotificationFetchesTheRejectedTransaction() throws Exception {
    HomeActivity home = home();
    screens.click(R.id.more_tab);
    screens.click(R.id.tv_menu_notification);
    RecyclerView rv = home.findViewById(R.id.lv_notifications);
    // Waits until the notification list has bound a row whose description contains "was declined".
    waitUntil(() -> rowWith(rv, "was declined") != null, "the declined notification");
    rowWith(rv, "was declined").performClick();
    waitUntil(() -> top() instanceof RejectedTransationDetailFragment, "the rejected detail");
    screens.waitFor("Card is inactive", 10000);
    assertTrue(Screens.texts(screens.current()).containsAll(List.of("6130", "Big Rig Stop #31", "TRK-21")));
    // The notification's transaction is fetched by its id from `/transactionErrors/X801`.
    assertFalse(received("/transactionErrors/X801").isEmpty());
  }

  @Test
  public void paymentsReportFiltersByPeriodAndMethod() throws Exception {
    openReports();
    screens.click(R.id.tv_report_payment);
    screens.waitFor("$9,100.00", 15000);
    assertTrue(Screens.texts(screens.current()).containsAll(List.of("$8,250.00", "Wire", "$2,000.00")));
    // Without a filter, payments are asked for by account only.
    assertEquals("filter[account.id]=10452-01", last("/payments").query());

    screens.click(R.id.img_header_filter);
    // Waits until the payment methods are loaded: the source spinner holds three entries.
    waitUntil(() -> ((Spinner) screens.current().findViewById(R.id.sp_source_type)).getCount() == 3, "the payment methods");
    ((Spinner) screens.current().findViewById(R.id.sp_time_period)).setSelection(2);
    ((Spinner) screens.current().findViewById(R.id.sp_source_type)).setSelection(1);
    screens.idle();
    screens.click(R.id.btn_filter_apply);
    waitUntil(() -> top() instanceof PaymentsReportFragment, "the payments");
    waitUntil(() -> last("/payments").query().contains("sourceType"), "the filtered query");
    assertTrue(last("/payments").query(),
        last("/payments").query().matches("filter\\[account\\.id]=10452-01&filter\\[startDate]=\\d{4}-\\d{2}-\\d{2}&filter\\[endDate]=\\d{4}-\\d{2}-\\d{2}&filter\\[sourceType]=ACH"));
    screens.waitFor("$8,250.00", 10000);
    List<String> texts = Screens.texts(screens.current());
    // The $9,100.00 payment falls outside the chosen period, and the Wire payment is not ACH.
    assertFalse("older than 30 days", texts.contains("$9,100.00"));
    assertFalse("not ACH", texts.contains("Wire"));
  }

  @Test
  public void statementsFilterAndAStatementsPdfIsSavedAndShared() throws Exception {
    openReports();
    screens.click(R.id.tv_report_statement);
    screens.waitFor("$9,100.00", 15000);
    screens.click(R.id.img_header_filter);
    screens.waitFor("Apply", 5000);
    ((Spinner) screens.current().findViewById(R.id.sp_time_period)).setSelection(2);
    screens.idle();
    screens.click(R.id.btn_filter_apply);
    // `last` returns a blank record until a statements request arrives, so this waits for one that
    // carries a query.
    waitUntil(() -> last("/statements").query() != null, "the filtered query");
    assertTrue(last("/statements").query().matches("filter\\[startDate]=\\d{4}-\\d{2}-\\d{2}&filter\\[endDate]=\\d{4}-\\d{2}-\\d{2}"));
    waitUntil(() -> !Screens.texts(screens.current()).contains("$9,100.00"), "the older statement gone");
    screens.waitFor("$10,450.35", 10000);

    tapRow(R.id.lv_report_statements_list, 0);
    waitUntil(() -> top() instanceof StatementsPDFFragment, "the statement");
    screens.waitFor("Statement (1 of 1)", 10000);
    Received pdf = last("/statements/pdf/ST300");
    // The PDF is fetched with the auth token from preferences in its query string, and without an
    // Authorization header.
    assertTrue(pdf.query().startsWith("authToken=" + preferences().getString("AUTHTOKEN")));
    assertNull(pdf.authorization());

    // On the PDF screen, the header button shares the statement through a chooser.
    screens.click(R.id.img_header_filter);
    Intent chooser = shadowOf(screens.current()).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("application/pdf", send.getType());
    Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("com.pelvenex.clientApp.fileProvider", shared.getAuthority());
    // Before sharing, the PDF is written to the cache under `afp/statements` and served through
    // the app's file provider.
    File[] saved = new File(context().getCacheDir(), "afp/statements").listFiles();
    assertEquals(1, saved.length);
    assertTrue(saved[0].getName(), saved[0].getName().startsWith("Statement_10452-01_"));
    // Reading the bytes as ISO-8859-1 maps each byte to one character, so the file's `%PDF`
    // signature can be compared as text.
    assertTrue(new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
  }

  // The statements bucket keeps the ten files touched last; the provider prunes on access.
  @Test
  public void sharedStatementsKeepOnlyTheTenLatest() throws Exception {
    List<Uri> uris = new ArrayList<>();
    for (int i = 0; i < 11; i++) {
      // `createNewFile` returns a pair whose second part is the file's content URI.
      uris.add(AdvancedFileProvider.createNewFile(context(), AdvancedFileProvider.Bucket.STATEMENTS, "Statement_" + i + "_.pdf").component2());
      // The short sleep gives each file a distinct time, so the first file is the oldest.
      Thread.sleep(5);
    }
    File dir = new File(context().getCacheDir(), "afp/statements");
    // Creating files does not prune; all eleven are still present.
    assertEquals(11, dir.list().length);
    context().getContentResolver().query(uris.get(10), null, null, null, null).close(); // the receiving app asks its name
    assertEquals(10, dir.list().length);
    // The oldest file, written first, is the one removed.
    assertFalse(new File(dir, "Statement_0_.pdf").exists());
  }

  @Test
  public void reportsHubOffersEveryReportTheRolesAllow() throws Exception {
    openReports();
    // The first six texts on the hub are its title and the reports this profile's roles allow.
    assertEquals(List.of("Reports", "Transactions", "Rejected Transactions", "Payments", "Statements", "Search Checks"),
        Screens.texts(screens.current()).subList(0, 6));
    screens.click(R.id.tv_report_payment);
    waitUntil(() -> top() instanceof PaymentsReportFragment, "payments");
    ((HomeActivity) screens.current()).onBackPressed();
    waitUntil(() -> top() instanceof ReportsFragment, "the hub again");
    screens.click(R.id.tv_report_statement);
    waitUntil(() -> top() instanceof StatementsReportFragment, "statements");
  }

  // Without transaction.view and payment.view, home hides recent transactions and
  // today's list, and the hub offers neither transactions, rejected transactions nor payments.
  @Test
  public void withoutTransactionAndPaymentRolesHomeAndHubHideThem() throws Exception {
    // Takes both roles from profile P100 on the server before signing in.
    withoutRoles("P100", "transaction.view", "payment.view");
    HomeActivity home = home();
    // Waits for the balances request and then idles a little more, so the roles have been applied
    // before the screen is checked.
    waitUntil(() -> !received("/accounts/10452-01").isEmpty(), "the account's balances asked for");
    for (int i = 0; i < 10; i++) {
      screens.idle();
      Thread.sleep(50);
    }
    screens.waitFor("$773.09", 15000);
    assertFalse(preferences().getBoolean("transaction.view"));
    assertEquals(View.GONE, home.findViewById(R.id.recent_trans).getVisibility());
    assertEquals(View.GONE, home.findViewById(R.id.iv_todays_value).getVisibility());
    // Tapping today's activity without the role leaves home on top and sends no transactions
    // request.
    screens.click(R.id.todays_acttivity);
    assertTrue(top() instanceof HomeFragment);
    assertTrue(received("/transactionSets").isEmpty());

    screens.click(R.id.more_tab);
    screens.click(R.id.tv_menu_reports);
    waitUntil(() -> top() instanceof ReportsFragment, "the hub");
    assertEquals(List.of("Reports", "Statements", "Search Checks"), Screens.texts(screens.current()).subList(0, 3));
  }

  // ---------------------------------------------------------------- helpers

  private void openReports() throws Exception {
    // Signs in and waits for home's recent rows before going to the menu.
    HomeActivity home = home();
    // Home reloads the roles first; the hub reads them.
    waitUntil(() -> ((LinearLayout) home.findViewById(R.id.recent_transaction)).getChildCount() > 0, "home loaded");
    screens.click(R.id.more_tab);
    screens.click(R.id.tv_menu_reports);
    waitUntil(() -> top() instanceof ReportsFragment, "the reports hub");
  }

  /**
   * The fragment currently shown in the home frame.
   */
  private Fragment top() {
    return ((HomeActivity) screens.current()).getSupportFragmentManager().findFragmentById(R.id.home_frame);
  }

  /** Taps a home row until its screen opens: the home screen ignores taps while it rewrites the roles. */
  private void open(int row, Class<? extends Fragment> screen, String what) throws Exception {
    // Clicks only while home is on top, so a click already taking effect is not repeated. Returns
    // once the wanted screen is shown.
    waitUntil(() -> {
      if (top() instanceof HomeFragment) screens.click(row);
      return screen.isInstance(top());
    }, what);
  }

  /**
   * Idles before each check, retries every 50 ms, and fails after 15 seconds with a description of
   * the screen.
   */
  private void waitUntil(BooleanSupplier condition, String what) throws Exception {
    long end = System.currentTimeMillis() + 15000;
    while (System.currentTimeMillis() < end) {
      screens.idle();
      if (condition.getAsBoolean()) return;
      Thread.sleep(50);
    }
    throw new AssertionError("no " + what + " on " + Screens.describe(screens.current()));
  }

  /**
   * Child views exist only for visible rows, so the row is found by offsetting from the first
   * visible position. The click then goes through the list's item-click listener.
   */
  private void tapRow(int listId, int position) {
    AdapterView<?> list = screens.current().findViewById(listId);
    View row = list.getChildAt(position - list.getFirstVisiblePosition());
    list.performItemClick(row, position, list.getItemIdAtPosition(position));
    screens.idle();
  }

  /**
   * Returns the grid position of the product whose name is `code`, or fails when it is not
   * offered.
   */
  private int productIndex(String code) {
    AdapterView<?> grid = screens.current().findViewById(R.id.gv_related_to_product);
    for (int i = 0; i < grid.getCount(); i++) {
      if (((FilterProductSelectionDTO) grid.getItemAtPosition(i)).getmName().equals(code)) return i;
    }
    throw new AssertionError(code + " not offered");
  }

  /**
   * Only rows the RecyclerView currently holds as children are searched, so a row that has not
   * been bound is not found.
   */
  private static View rowWith(RecyclerView rv, String text) {
    for (int i = 0; i < rv.getChildCount(); i++) {
      View row = rv.getChildAt(i);
      if (row.findViewById(R.id.tv_notification_desc) != null
          && ((TextView) row.findViewById(R.id.tv_notification_desc)).getText().toString().contains(text)) return row;
    }
    return null;
  }

  /** The phone number on a detail asks first, then opens the dialer (Robolectric has none: the intent is checked). */
  private void assertCallsTheStop(String phone) {
    // The phone number first shows a confirm dialog; its right button starts the dial intent
    // checked below.
    screens.click(R.id.tv_phone);
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
    Intent dial = shadowOf(screens.current()).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:" + phone, dial.getDataString());
  }

  /**
   * The current text of a TextView on the shown screen.
   */
  private String text(int id) {
    return ((TextView) screens.current().findViewById(id)).getText().toString();
  }

  /**
   * The text that follows `label` in the screen's text list.
   */
  private static String after(List<String> texts, String label) {
    return texts.get(texts.indexOf(label) + 1);
  }

  /**
   * Requests received since `start` whose path ends with `pathEnd`.
   */
  private List<Received> received(String pathEnd) {
    return server.received().stream().skip(start).filter(r -> r.path().endsWith(pathEnd)).collect(Collectors.toList());
  }

  private Received last(String pathEnd) {
    List<Received> all = received(pathEnd);
    // When nothing matched, this returns a blank `Received` rather than null, so callers can read
    // its fields while they wait.
    return all.isEmpty() ? new Received("", "", "", "", null) : all.get(all.size() - 1);
  }

  /** Adds older, billed copies of a transaction to the account on the stand-in, removed after the test. */
  private void addTransactions(String accountId, int count) {
    synchronized (server) {
      JsonArray sets = server.state().getAsJsonArray("transactionSets");
      JsonObject model = null;
      // Uses transaction T5009 on the server as the template for the copies.
      for (JsonElement e : sets) if ("T5009".equals(e.getAsJsonObject().get("id").getAsString())) model = e.getAsJsonObject();
      List<JsonElement> added = new ArrayList<>();
      for (int i = 0; i < count; i++) {
        // Each copy gets its own id (TP0, TP1, …) and an entry date 60 + i days back, so every
        // copy is older than the existing rows.
        JsonObject t = model.deepCopy();
        t.addProperty("id", "TP" + i);
        t.addProperty("accountId", accountId);
        t.addProperty("entryDate", java.time.LocalDate.now().minusDays(60 + i) + "T08:00:00");
        sets.add(t);
        added.add(t);
      }
      // Removes exactly the added objects after the test.
      restore.add(() -> added.forEach(sets::remove));
    }
  }

  /** Takes roles from a profile on the stand-in, given back after the test. */
  private void withoutRoles(String profileId, String... roles) {
    synchronized (server) {
      for (JsonElement e : server.state().getAsJsonArray("profiles")) {
        JsonObject p = e.getAsJsonObject();
        if (!profileId.equals(p.get("id").getAsString())) continue;
        // Keeps a copy of the full role list so the profile's roles can be put back unchanged.
        JsonArray before = p.getAsJsonArray("roles").deepCopy();
        JsonArray kept = new JsonArray();
        // Keeps every role not named in `roles`.
        for (JsonElement r : before) if (!Arrays.asList(roles).contains(r.getAsString())) kept.add(new JsonPrimitive(r.getAsString()));
        p.add("roles", kept);
        restore.add(() -> p.add("roles", before));
      }
    }
  }
}
