/*
 * Exercises the app's notification features under Robolectric: the inbox list, swipe dismissal,
 * pushes in the foreground and background, token refresh, and the manage-notifications settings.
 * Each test reaches a screen through the shared screens helper, acts on real views, then checks
 * both the UI and the server's JSON state or its log of received requests. Server state is read
 * and changed only inside synchronized(server) blocks, and find() hands back deep copies so
 * assertions never hold live server objects. keepSeed() snapshots the whole state before each test
 * and restoreSeed() puts back the three collections these tests change. waitUntil() polls with
 * idling because the app's server calls finish asynchronously.
 */
package com.elrador.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.elrador.com.gcm.TCSNotificationReceiver;
import com.elrador.com.model.ProfileDetailDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.activity.LoginActivity;
import com.elrador.com.ui.activity.ProfileListActivity;
import com.elrador.com.ui.fragment.ChecksDetailsFragment;
import com.elrador.com.ui.fragment.ChooseNotificationScreen;
import com.elrador.com.ui.fragment.FuelFinderStopDetailFragment;
import com.elrador.com.ui.fragment.HomeFragment;
import com.elrador.com.ui.fragment.ManageNotificationFragment;
import com.elrador.com.ui.fragment.WebViewWithLinkFragment;
import com.elrador.testing.AppTest;
import com.elrador.testing.Screens;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvenex.clientApp.R;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.stream.Collectors;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The notification inbox, pushes and their banner, and the notification settings, against the stand-in server. */
public class NotificationsTest extends AppTest {
  /**
   * Exact content texts of inbox items; row() and the order check match on these strings, so they
   * must equal the content field in server state character for character or row() throws.
   */
  private static final String PAYMENT = "A payment of $8,250.00 posted to account 10452-01.";
  private static final String COMCHEK = "Comchek 40012346 for $180.00 was issued.";
  private static final String DIESEL = "Diesel at Crossroads Travel Center #12, Joliet is $3.659 today.";

  /**
   * Deep copy of the whole server state, refreshed before every test; restoreSeed() copies
   * collections back out of it.
   */
  private JsonObject seeded;

  // More → Notifications lists the undismissed notifications, unread and newest first; a tap opens the item and marks it read.
  @Test
  public void inboxListsUnreadFirstAndATapOpensTheItem() throws Exception {
    synchronized (server) { // N1 gets an item type this app does not know
      // The change is made before the inbox opens so the list loads N1 with that type; the
      // assertion after the PAYMENT tap expects that row to be this retyped item.
      for (JsonElement e : server.state().getAsJsonArray("notificationDetails")) {
        if (e.getAsJsonObject().get("id").getAsString().equals("N1")) e.getAsJsonObject().addProperty("itemType", "INVOICE");
      }
    }
    HomeActivity home = openInbox();
    // The expected list is built from server state rather than a fixed order: only profile P100's
    // items that are not dismissed.
    List<JsonObject> expected = new ArrayList<>();
    synchronized (server) {
      for (JsonElement e : server.state().getAsJsonArray("notificationDetails")) {
        JsonObject n = e.getAsJsonObject();
        if (n.get("profileId").getAsString().equals("P100") && !n.get("dismissed").getAsBoolean()) expected.add(n);
      }
    }
    // Boolean ordering puts false before true, so unread items come first; within each group
    // sentDate is compared as text and reversed. For example, an unread item sent earlier still
    // precedes a read item sent later.
    expected.sort(Comparator.comparing((JsonObject n) -> n.get("read").getAsBoolean())
        .thenComparing((JsonObject n) -> n.get("sentDate").getAsString(), Comparator.reverseOrder()));
    List<String> shown = new ArrayList<>();
    RecyclerView list = home.findViewById(R.id.lv_notifications);
    // Reads only the row views attached to the RecyclerView, so the comparison expects every
    // listed item to be laid out at once; more rows than fit would make shown shorter than
    // expected.
    for (int i = 0; i < list.getChildCount(); i++) shown.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_notification_desc)).getText().toString());
    // Whole ordered lists are compared, so both the set of items and their order must match.
    assertEquals(expected.stream().map(n -> n.get("content").getAsString()).collect(Collectors.toList()), shown);
    // Keeps the equality above from passing when both lists are empty.
    assertTrue(shown.containsAll(List.of(DIESEL, COMCHEK, PAYMENT)));

    row(home, PAYMENT).performClick();
    // Pending work is drained first, so any navigation the tap started would already be on screen;
    // the PAYMENT text still showing means the inbox stayed.
    screens.idle();
    assertTrue("an unknown item type opens nothing: " + Screens.describe(home), Screens.texts(home).contains(PAYMENT));
    row(home, COMCHEK).performClick();
    screens.waitFor("Check Details", 10000);
    assertTrue(visible(home, ChecksDetailsFragment.class));
    // Marking read reaches the server asynchronously, so it is polled rather than asserted at
    // once.
    waitUntil(() -> notification("N3").get("read").getAsBoolean(), "N3 marked read");
  }

  // A notification with a link and no item opens the page in the app, under the announcements header.
  @Test
  public void aLinkNotificationOpensThePageInTheApp() throws Exception {
    HomeActivity home = openInbox();
    row(home, "New winter fuel blends: see what changes at the pump.").performClick();
    screens.idle();
    assertTrue(visible(home, WebViewWithLinkFragment.class));
    assertTrue(Screens.texts(home).contains("TCS Announcements"));
    // The Robolectric WebView shadow records the last URL passed to loadUrl, which shows the page
    // was loaded inside the app's own WebView.
    assertEquals("https://www.fleetcard.example/news/winter-blends", shadowOf((WebView) home.findViewById(R.id.webView_link)).getLastLoadedUrl());
  }

  // A swipe dismisses a row on the server and hides it; Undo brings it back.
  @Test
  public void swipeDismissesAndUndoRestores() throws Exception {
    HomeActivity home = openInbox();
    RecyclerView list = home.findViewById(R.id.lv_notifications);
    // getChildViewHolder maps the attached row view to the holder that the swipe callback takes.
    swipe(list, list.getChildViewHolder(row(home, DIESEL)));
    // The dismissal is a server call, so the flag is polled; N4 is the item holding the DIESEL
    // text.
    waitUntil(() -> notification("N4").get("dismissed").getAsBoolean(), "N4 dismissed");
    screens.idle();
    assertFalse(Screens.texts(home).contains(DIESEL));

    // The action id comes from the Material library's snackbar layout; the snackbar raised by the
    // swipe must still be attached when this runs.
    home.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
    waitUntil(() -> !notification("N4").get("dismissed").getAsBoolean(), "N4 restored");
    screens.idle();
    assertTrue(Screens.texts(home).contains(DIESEL));
  }

  // A push while the app is in front shows the in-app banner; a tap on it opens the notification.
  @Test
  public void aPushInFrontShowsTheBannerThatOpensIt() throws Exception {
    HomeActivity home = home();
    // P100 is the profile whose items the inbox lists, so this push matches the signed-in profile.
    push("P100", "N3", "Comchek 40012346 issued");
    screens.waitFor("Comchek 40012346 issued", 5000);
    // Robolectric records every broadcast sent; the match requires the notification action and an
    // explicit package equal to the app's own.
    assertTrue("the push goes to this app alone", shadowOf(home.getApplication()).getBroadcastIntents().stream()
        .anyMatch(i -> "INTENT_BROADCAST_ACTION_NOTIFICATION".equals(i.getAction()) && home.getPackageName().equals(i.getPackage())));

    ((View) home.findViewById(R.id.tv_notification_banner).getParent()).performClick();
    screens.waitFor("Check Details", 10000);
    assertTrue(visible(home, ChecksDetailsFragment.class));
    // The banner tap fetches the item by id, and the request log shows that GET.
    assertTrue(server.received().stream().anyMatch(r -> r.method().equals("GET") && r.path().endsWith("/notificationDetails/N3")));
    waitUntil(() -> notification("N3").get("read").getAsBoolean(), "N3 marked read");
  }

  // A push while the app is away posts a system notification; its tap starts the app, and after sign-in it opens the item.
  @Test
  public void aPushInTheBackgroundIsPostedAndOpensAfterSignIn() throws Exception {
    home();
    // Moving the activity through pause and stop puts the app in the background, so the push below
    // is posted to the system tray instead of the banner.
    screens.controller().pause().stop();
    push("P100", "N4", "Diesel is $3.659 today");

    android.app.NotificationManager system = (android.app.NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
    // get(0) throws if nothing was posted, which fails the test at this point.
    Notification posted = shadowOf(system).getAllNotifications().get(0);
    assertEquals("TCS", posted.getChannelId());
    assertEquals("Diesel is $3.659 today", posted.extras.getString(Notification.EXTRA_TEXT));
    assertTrue("Android 12+ refuses a PendingIntent without a mutability flag", shadowOf(posted.contentIntent).isImmutable());

    // Starts the activity wrapped in the notification's PendingIntent, in place of a tray tap;
    // getSavedIntent reads the intent it was built from.
    screens.start(shadowOf(posted.contentIntent).getSavedIntent());
    Activity login = screens.next(6000);
    // The tap leads to sign-in first; the item opens only after signing in below.
    assertTrue(Screens.describe(login), login instanceof LoginActivity);
    ((EditText) login.findViewById(R.id.et_username)).setText(ALEX);
    ((EditText) login.findViewById(R.id.et_password)).setText(ALEX_PASSWORD);
    screens.click(R.id.btn_login);
    // next() waits for the following activity, here the home screen that sign-in opens.
    HomeActivity home = (HomeActivity) screens.next(10000);
    screens.waitFor("Crossroads Travel Center #12", 10000);
    assertTrue(visible(home, FuelFinderStopDetailFragment.class));
    // Opening the item also marks it read on the server, which is polled.
    waitUntil(() -> notification("N4").get("read").getAsBoolean(), "N4 marked read");
  }

  // A push for the user's other company asks to switch profile, then opens it there.
  @Test
  public void aPushForAnotherProfileSwitchesToItFirst() throws Exception {
    preferences().addOrUpdateBoolean("PREFERENCE_KEY_PIN_WANTED", false);
    // Sign-in ends on the profile list for this user, which has more than one profile.
    assertTrue(signInAs(JAMIE, JAMIE_PASSWORD) instanceof ProfileListActivity);
    screens.waitFor("Northwind Freight LLC", 10000);
    tapProfile("Northwind Freight LLC");
    HomeActivity home = (HomeActivity) screens.next(10000);
    screens.idle();
    // P201 is not the profile just chosen, as the switchProfile request checked below confirms.
    push("P201", "N6", "Money code for $150.00 was issued.");
    screens.waitFor("Money code for $150.00 was issued.", 5000);

    ((View) home.findViewById(R.id.tv_notification_banner).getParent()).performClick();
    // Robolectric's ShadowDialog hands back the dialog shown most recently, here the one the
    // banner tap raised.
    Dialog ask = ShadowDialog.getLatestDialog();
    assertTrue(Screens.texts(ask).toString(), Screens.texts(ask).contains("Switch Profile"));
    // btn_right accepts the switch; the app then sends switchProfile and opens the item in the new
    // profile.
    ask.findViewById(R.id.btn_right).performClick();
    screens.waitFor("Money Code Details", 10000);
    assertTrue(visible(home, ChecksDetailsFragment.class));
    assertTrue(server.received().stream().anyMatch(r -> r.path().endsWith("/authenticate/switchProfile") && r.body().contains("P201")));
    // The chosen profile id is also kept in preferences after the switch.
    assertEquals("P201", preferences().getString("PREFERENCE_KEY_PROFILE_ID"));
    waitUntil(() -> notification("N6").get("read").getAsBoolean(), "N6 marked read");
  }

  // A push meant for another user only offers to sign out to the sign-in screen.
  @Test
  public void aPushForAnotherUserOffersToSignOut() throws Exception {
    HomeActivity home = home();
    // P300 belongs to none of the signed-in user's profiles, so the banner tap offers a user
    // switch.
    push("P300", "N7", "Welcome to fleet cards at Prairie Line Logistics.");
    screens.waitFor("Welcome to fleet cards at Prairie Line Logistics.", 5000);
    ((View) home.findViewById(R.id.tv_notification_banner).getParent()).performClick();
    Dialog ask = ShadowDialog.getLatestDialog();
    assertTrue(Screens.texts(ask).toString(), Screens.texts(ask).contains("Switch User"));
    // No detail request for N7 is made while the dialog asks, since the item belongs to another
    // user.
    assertFalse(server.received().stream().anyMatch(r -> r.path().endsWith("/notificationDetails/N7")));
    ask.findViewById(R.id.btn_right).performClick();
    // Accepting ends the session and the next activity is sign-in.
    assertTrue(screens.next(2000) instanceof LoginActivity);
  }

  // A push whose item the server no longer has, opened from the tray after sign-in, still leaves the home screen.
  @Test
  public void aPushWhoseItemIsGoneStillOpensHome() throws Exception {
    home();
    screens.controller().pause().stop();
    // N404 has no record in server state, so the detail request after sign-in finds nothing.
    push("P100", "N404", "Diesel is $3.659 today");
    android.app.NotificationManager system = (android.app.NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
    screens.start(shadowOf(shadowOf(system).getAllNotifications().get(0).contentIntent).getSavedIntent());
    Activity login = screens.next(6000);
    ((EditText) login.findViewById(R.id.et_username)).setText(ALEX);
    ((EditText) login.findViewById(R.id.et_password)).setText(ALEX_PASSWORD);
    screens.click(R.id.btn_login);
    HomeActivity home = (HomeActivity) screens.next(10000);
    // Waits for the request itself, as there is no item to show; after it the home fragment must
    // still be in the frame.
    waitUntil(() -> server.received().stream().anyMatch(r -> r.path().endsWith("/notificationDetails/N404")), "the item asked for");
    screens.idle();
    assertTrue(Screens.describe(home), visible(home, HomeFragment.class));
  }

  // A new messaging token is kept, and sent to the server only when someone is signed in.
  @Test
  public void aNewTokenIsKeptAndSentOnlyWhenSignedIn() throws Exception {
    // Size of the request log before the signed-out token change; any request sent afterwards
    // would raise it.
    int before = server.received().size();
    // Each token change uses a fresh service built through Robolectric, so onCreate has run before
    // onNewToken.
    Robolectric.buildService(TCSNotificationReceiver.class).create().get().onNewToken("token-signed-out");
    assertEquals("token-signed-out", preferences().getString("fcmToken"));
    // Nothing is expected to happen here, so there is no event to wait for; the fixed pause gives
    // any asynchronous upload time to reach the server before the count is compared.
    Thread.sleep(300);
    assertEquals(before, server.received().size());

    home();
    Robolectric.buildService(TCSNotificationReceiver.class).create().get().onNewToken("token-signed-in");
    assertEquals("token-signed-in", preferences().getString("fcmToken"));
    // The upload is matched by method, path prefix and a JSON body carrying the new token.
    waitUntil(() -> server.received().stream().anyMatch(r -> r.method().equals("PUT")
        && r.path().startsWith("/svc/rest/profiles/current/devices/") && r.body().contains("\"deviceToken\":\"token-signed-in\"")), "device update");
  }

  // Settings → Manage Notifications → a type: its delivery methods and low-balance amount are saved.
  @Test
  public void aTypeIsSavedWithItsMethodsAndAmount() throws Exception {
    HomeActivity home = openManageNotifications();
    ListView types = home.findViewById(R.id.lv_notification_type);
    // Opens the first type in the list; its record is read back below as account.low.balance.
    types.performItemClick(types.getChildAt(0), 0, 0);
    screens.idle();
    assertTrue(visible(home, ChooseNotificationScreen.class));
    // The current low-balance amount is shown with thousands separators once the type screen has
    // loaded.
    screens.waitFor("5,000.00", 2000);

    ListView methods = home.findViewById(R.id.lv_notification);
    // Toggles the third method row; after saving, the record holds three methods.
    methods.performItemClick(methods.getChildAt(2), 2, 2);
    screens.click(R.id.iv_notifications_low_balance_type);
    Dialog amount = ShadowDialog.getLatestDialog();
    EditText field = amount.findViewById(R.id.et_notifications_settings_low_balance_edit);
    // Clearing the field and saving exercises the empty-input case before the dialog is cancelled.
    field.setText("");
    amount.findViewById(R.id.btn_notifications_settings_low_balance_save).performClick();
    amount.findViewById(R.id.btn_notifications_settings_low_balance_cancel).performClick();
    screens.click(R.id.iv_notifications_low_balance_type); // an empty save kept the amount
    // The reopened dialog is fetched again, since clicking the icon shows a new dialog.
    amount = ShadowDialog.getLatestDialog();
    field = amount.findViewById(R.id.et_notifications_settings_low_balance_edit);
    field.setText("");
    field.setText("2500");
    amount.findViewById(R.id.btn_notifications_settings_low_balance_save).performClick();
    screens.click(R.id.btn_choose_method_save);

    // The saved amount of 2500 is shown back on the manage list formatted as $2,500.00.
    screens.waitFor("$2,500.00", 10000);
    assertTrue(visible(home, ManageNotificationFragment.class));
    JsonObject saved = setting("P100", "account.low.balance");
    // Methods are stored as a JSON array whose order is part of the assertion.
    assertEquals("[\"Email\",\"Text Message\",\"TCS App Notification\"]", saved.get("methods").toString());
    // The amount is stored as the raw digits typed, without formatting.
    assertEquals("2500", saved.getAsJsonArray("fields").get(0).getAsJsonObject().get("value").getAsString());
  }

  // The master switch turns every type off, and on again.
  @Test
  public void theMasterSwitchTurnsEveryTypeOffAndOn() throws Exception {
    HomeActivity home = openManageNotifications();
    ImageView master = home.findViewById(R.id.iv_notifications_on_off);
    // getCreatedFromResId reports which drawable resource the image was built from, so the icon
    // shows the master switch state.
    assertEquals(R.drawable.yes_btn_mp, shadowOf(master.getDrawable()).getCreatedFromResId());

    screens.click(R.id.iv_notifications_on_off);
    // Holds once every P100 setting has enabled set to N.
    waitUntil(() -> allEnabled("P100", "N"), "all off");
    waitUntil(() -> shadowOf(master.getDrawable()).getCreatedFromResId() == R.drawable.no_btn_mp, "the off icon");
    // The master switch sends one bulk request carrying "N" rather than one request per type.
    assertTrue(server.received().stream().anyMatch(r -> r.path().equals("/tcs/rest/profiles/P100/notifications/all") && r.body().contains("\"N\"")));

    screens.click(R.id.iv_notifications_on_off);
    // The second tap reverses it: every P100 setting returns to Y.
    waitUntil(() -> allEnabled("P100", "Y"), "all on");
    waitUntil(() -> shadowOf(master.getDrawable()).getCreatedFromResId() == R.drawable.yes_btn_mp, "the on icon");
  }

  // The notification phone is saved only with ten digits.
  @Test
  public void theNotificationPhoneNeedsTenDigits() throws Exception {
    HomeActivity home = openManageNotifications();
    screens.click(R.id.iv_my_mobile_number_edit);
    Dialog edit = ShadowDialog.getLatestDialog();
    EditText phone = edit.findViewById(R.id.et_notifications_settings_mobile_number_edit);
    phone.setText("");
    // Six digits, short of the ten required.
    phone.setText("815555");
    // Request count before the rejected save; it must not change.
    int before = server.received().size();
    edit.findViewById(R.id.btn_notifications_settings_mobile_number_save).performClick();
    // The rejected save keeps the dialog open and shows the inline message.
    assertTrue(edit.isShowing());
    assertTrue(Screens.texts(edit).toString(), ((TextView) edit.findViewById(R.id.tv_inline_msg)).getVisibility() == View.VISIBLE);
    assertEquals(before, server.received().size());

    // setText replaces the field's text, so it now holds exactly ten digits.
    phone.setText("8155550999");
    edit.findViewById(R.id.btn_notifications_settings_mobile_number_save).performClick();
    // The saved number is displayed formatted as (815) 555-0999.
    screens.waitFor("(815) 555-0999", 10000);
    // The raw ten digits are stored on the user record in server state.
    assertEquals("8155550999", user(ALEX).get("notificationPhone").getAsString());
  }

  // Choosing Text Message without a notification phone asks for the number first; the type is then saved with it.
  @Test
  public void textMessageWithoutAPhoneAsksForTheNumberFirst() throws Exception {
    preferences().addOrUpdateBoolean("PREFERENCE_KEY_PIN_WANTED", false);
    assertTrue(signInAs(JAMIE, JAMIE_PASSWORD) instanceof ProfileListActivity);
    screens.waitFor("Prairie Line Logistics", 10000);
    tapProfile("Prairie Line Logistics");
    HomeActivity home = (HomeActivity) screens.next(10000);
    screens.idle();
    screens.click(R.id.more_tab);
    screens.click(R.id.tv_menu_setting);
    screens.click(R.id.tv_setting_notification);
    screens.waitFor("Low credit balance", 10000);
    ListView types = home.findViewById(R.id.lv_notification_type);
    types.performItemClick(types.getChildAt(0), 0, 0);
    screens.idle();

    ListView methods = home.findViewById(R.id.lv_notification);
    // Index 1 is the Text Message row, the only method in the final saved list.
    methods.performItemClick(methods.getChildAt(1), 1, 1);
    Dialog ask = ShadowDialog.getLatestDialog();
    // With no notification phone stored, choosing Text Message raises the number dialog instead of
    // toggling the method.
    assertTrue(ask.isShowing());
    ((EditText) ask.findViewById(R.id.et_notifications_settings_mobile_number_edit)).setText("5155550118");
    ask.findViewById(R.id.btn_notifications_settings_mobile_number_save).performClick();
    // notificationPhone is JSON null until the save reaches the server, so the wait ends when it
    // lands.
    waitUntil(() -> !user(JAMIE).get("notificationPhone").isJsonNull(), "the phone saved");
    assertEquals("5155550118", user(JAMIE).get("notificationPhone").getAsString());
    screens.idle();
    // The row is tapped again once the phone exists; the saved methods list then holds Text
    // Message alone.
    methods.performItemClick(methods.getChildAt(1), 1, 1);
    screens.click(R.id.btn_choose_method_save);

    screens.waitFor("(515) 555-0118", 10000);
    // Saving the type also turns it on, shown by enabled becoming Y for profile P201.
    waitUntil(() -> setting("P201", "account.low.balance").get("enabled").getAsString().equals("Y"), "the type enabled");
    assertEquals("[\"Text Message\"]", setting("P201", "account.low.balance").get("methods").toString());
  }

  /**
   * Runs before every test; deepCopy keeps the snapshot apart from later changes to server state.
   */
  @Before
  public void keepSeed() {
    synchronized (server) {
      seeded = server.state().deepCopy();
    }
  }

  /** Puts back what these tests change on the shared stand-in, so other tests see its seed. */
  @After
  public void restoreSeed() {
    synchronized (server) {
      // Gson's add replaces the member of the same key; each collection gets a fresh deep copy, so
      // the snapshot itself stays unchanged.
      for (String key : List.of("notificationDetails", "notificationSettings", "users")) server.state().add(key, seeded.get(key).deepCopy());
    }
  }

  /**
   * Opens the inbox and returns once the DIESEL item is on screen, meaning the list has loaded
   * from the server.
   */
  private HomeActivity openInbox() throws Exception {
    HomeActivity home = home();
    screens.click(R.id.more_tab);
    screens.click(R.id.tv_menu_notification);
    screens.waitFor(DIESEL, 10000);
    return home;
  }

  /**
   * Opens the settings screen and returns once the first type's text shows.
   */
  private HomeActivity openManageNotifications() throws Exception {
    HomeActivity home = home();
    screens.click(R.id.more_tab);
    screens.click(R.id.tv_menu_setting);
    screens.click(R.id.tv_setting_notification);
    screens.waitFor("Low credit balance", 10000);
    Dialog shown = ShadowDialog.getLatestDialog();
    // Fails if loading raised an error dialog; the null check covers the case where no dialog was
    // ever shown.
    assertFalse(shown != null && shown.isShowing() && Screens.texts(shown).contains("Processing Error"));
    return home;
  }

  /** Hands a data message to the app's messaging service, as Firebase does. */
  private void push(String profileId, String detailsId, String alert) {
    // The keys are the data fields the messaging service reads; RemoteMessage wraps the Bundle
    // directly.
    Bundle data = new Bundle();
    data.putString("from", "fcm-sender");
    data.putString("profileId", profileId);
    data.putString("detailsId", detailsId);
    data.putString("alert", alert);
    // Calls onMessageReceived on a freshly created service, as the messaging library would on
    // delivery.
    Robolectric.buildService(TCSNotificationReceiver.class).create().get().onMessageReceived(new RemoteMessage(data));
  }

  /** The inbox row showing this text. */
  private static View row(Activity a, String content) {
    RecyclerView list = a.findViewById(R.id.lv_notifications);
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      // contentEquals compares with the TextView's CharSequence directly; only attached rows are
      // searched.
      if (content.contentEquals(((TextView) row.findViewById(R.id.tv_notification_desc)).getText())) return row;
    }
    // A missing row fails the test with the text that was sought.
    throw new AssertionError("no row " + content);
  }

  /** What the list's ItemTouchHelper reports when a row is swiped off to the left. */
  private static void swipe(RecyclerView list, RecyclerView.ViewHolder holder) throws Exception {
    // ItemTouchHelper attaches itself to the RecyclerView as an item decoration, which is how it
    // is found here.
    for (int i = 0; i < list.getItemDecorationCount(); i++) {
      if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
        // mCallback is a private field of ItemTouchHelper, read by reflection so onSwiped can be
        // called directly instead of simulating a touch drag.
        java.lang.reflect.Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i))).onSwiped(holder, ItemTouchHelper.LEFT);
        return;
      }
    }
    // Reached when no decoration is an ItemTouchHelper.
    throw new AssertionError("the list has no swipe");
  }

  private void tapProfile(String company) {
    ListView list = screens.current().findViewById(R.id.lv_profile_list);
    // Searches adapter items by company name, then clicks the child at i minus the first visible
    // position, because getChildAt counts only attached rows; a profile scrolled off screen would
    // give a null view.
    for (int i = 0; i < list.getCount(); i++) {
      if (((ProfileDetailDTO) list.getItemAtPosition(i)).getCompany().getName().equals(company)) {
        list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, i);
        screens.idle();
        return;
      }
    }
    throw new AssertionError(company + " not listed");
  }

  private static boolean visible(HomeActivity home, Class<?> fragment) {
    // isInstance is false for null, so an empty frame counts as not visible.
    return fragment.isInstance(home.getSupportFragmentManager().findFragmentById(R.id.home_frame));
  }

  private void waitUntil(BooleanSupplier condition, String what) throws Exception {
    // Ten-second deadline; each pass runs screens.idle() so pending app work proceeds, then sleeps
    // 50 ms before checking again.
    long end = System.currentTimeMillis() + 10000;
    while (!condition.getAsBoolean()) {
      // The what text names the condition in the failure message.
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
      screens.idle();
      Thread.sleep(50);
    }
  }

  private JsonObject notification(String id) {
    return find("notificationDetails", o -> o.get("id").getAsString().equals(id));
  }

  private JsonObject setting(String profileId, String id) {
    return find("notificationSettings", o -> o.get("profileId").getAsString().equals(profileId) && o.get("id").getAsString().equals(id));
  }

  private JsonObject user(String username) {
    return find("users", o -> o.get("username").getAsString().equals(username));
  }

  /**
   * True when no setting of the profile differs from the given value; also true when the profile
   * has no settings at all.
   */
  private boolean allEnabled(String profileId, String enabled) {
    synchronized (server) {
      for (JsonElement e : server.state().getAsJsonArray("notificationSettings")) {
        JsonObject o = e.getAsJsonObject();
        if (o.get("profileId").getAsString().equals(profileId) && !o.get("enabled").getAsString().equals(enabled)) return false;
      }
      return true;
    }
  }

  /**
   * Returns the first match as a deep copy, so callers read a snapshot outside the lock.
   */
  private JsonObject find(String collection, java.util.function.Predicate<JsonObject> which) {
    synchronized (server) {
      for (JsonElement e : server.state().getAsJsonArray(collection)) {
        if (which.test(e.getAsJsonObject())) return e.getAsJsonObject().deepCopy();
      }
    }
    // A missing record throws AssertionError, which waitUntil does not catch, so a poll on an
    // absent record fails at once.
    throw new AssertionError("no such record in " + collection);
  }
}
