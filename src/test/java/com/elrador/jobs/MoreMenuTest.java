/*
 * Runs scenarios from the home screen's More menu and Contact tab against the shared test server,
 * then reads back the requests it recorded or its JSON state. keepSeed deep-copies the server
 * state before each test, and restoreSeed puts back its "orders" and "feedback" entries
 * afterwards, so additions do not reach other tests. Every touch of the server state is
 * synchronized on the server. Gallery is registered under the MediaStore authority so the feedback
 * photo pick resolves to one row pointing at a PNG in the cache. Waiting helpers idle the main
 * looper every 50 ms and fail after 10 s.
 */
package com.elrador.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.activity.PinLoginActivity;
import com.elrador.com.ui.activity.ProfileListActivity;
import com.elrador.com.ui.fragment.DocumentsFragment;
import com.elrador.com.ui.fragment.HomeFragment;
import com.elrador.com.ui.fragment.ManageNotificationFragment;
import com.elrador.com.ui.fragment.OrderEditAddressFragment;
import com.elrador.com.ui.fragment.OrderSummaryFragment;
import com.elrador.com.ui.fragment.OrderSuppliesFragment;
import com.elrador.com.model.ProfileDetailDTO;
import com.elrador.testing.AppTest;
import com.elrador.testing.Screens;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvenex.clientApp.R;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import standin.StandInServer;

/** Order supplies, feedback, contact, documents, and settings with the More menu. */
public class MoreMenuTest extends AppTest {
  /**
   * The snapshot taken before each test; restoreSeed restores from it, and the empty-feedback test
   * compares against it.
   */
  private JsonObject seeded;

  // More → Order Supplies: counts and instructions, the summary with the user's name and company address,
  // an edited address, and the order placed.
  @Test
  public void anOrderIsPlacedToTheEditedAddress() throws Exception {
    HomeActivity home = home();
    screens.click(R.id.more_tab);
    screens.click(R.id.tv_menu_order_supplies);
    assertTrue(visible(home, OrderSuppliesFragment.class));
    // Two card taps and one check tap produce the counts "2" and "1" asserted in the order's
    // products.
    screens.click(R.id.iv_card_plus);
    screens.click(R.id.iv_card_plus);
    screens.click(R.id.iv_check_plus);
    ((EditText) home.findViewById(R.id.et_spectial_instruction_value)).setText("Leave at the gate");
    screens.click(R.id.btn_next);
    assertTrue(visible(home, OrderSummaryFragment.class));
    // The summary title, the name and the company address are filled in from responses, so they
    // are waited for rather than read at once.
    screens.waitFor("Order Summary for 10452-01", 2000);
    waitUntil(() -> ((EditText) home.findViewById(R.id.et_name)).getText().toString().equals("Alex Morgan"), "the user's name");
    screens.waitFor("2150 Channahon Rd\nSuite 4\nJoliet, IL 60436", 10000);

    // Only line one and the zip are changed; the suite, city and state carry over, as the next
    // wait shows.
    screens.click(R.id.iv_addrs_edit);
    assertTrue(visible(home, OrderEditAddressFragment.class));
    ((EditText) home.findViewById(R.id.et_addrs_line_one)).setText("77 Dock Rd");
    ((EditText) home.findViewById(R.id.et_zip_code)).setText("60431");
    screens.click(R.id.btn_save);
    screens.waitFor("77 Dock Rd\nSuite 4\nJoliet, IL 60431", 2000);
    screens.click(R.id.btn_order_place);

    Dialog done = waitForDialog("Your order has been placed.");
    // lastBody takes the most recent POST to /rest/order, so orders sent by earlier tests are not
    // picked up.
    JsonObject order = lastBody("POST", "/rest/order");
    assertEquals("10452-01", order.get("accountId").getAsString());
    assertEquals("77 Dock Rd", order.getAsJsonObject("address").get("streetLine1").getAsString());
    assertEquals("60431", order.getAsJsonObject("address").get("zip").getAsString());
    // Comparing the JSON text also checks the field order and that the number is sent as a string.
    assertEquals("{\"name\":\"Alex Morgan\",\"number\":\"8155550142\"}", order.get("contact").toString());
    assertEquals("Leave at the gate", order.get("instructions").getAsString());
    // Counts are strings in the JSON, and each product carries its own detail text.
    assertEquals("[{\"name\":\"Cards\",\"count\":\"2\",\"detail\":\"Act #1\"},{\"name\":\"Checks\",\"count\":\"1\",\"detail\":\"ComChecks\"}]",
        order.get("products").toString());
    // The right button leaves the dialog for the home fragment; the next test uses the left one.
    done.findViewById(R.id.btn_right).performClick();
    screens.idle();
    assertTrue(visible(home, HomeFragment.class));
  }

  // "Order More" after a placed order comes back to an empty order.
  @Test
  public void orderMoreStartsAnEmptyOrder() throws Exception {
    HomeActivity home = home();
    screens.click(R.id.more_tab);
    screens.click(R.id.tv_menu_order_supplies);
    screens.click(R.id.iv_card_plus);
    screens.click(R.id.iv_check_plus);
    ((EditText) home.findViewById(R.id.et_spectial_instruction_value)).setText("Leave at the gate");
    screens.click(R.id.btn_next);
    waitUntil(() -> ((EditText) home.findViewById(R.id.et_name)).getText().toString().equals("Alex Morgan"), "the user's name");
    screens.waitFor("2150 Channahon Rd\nSuite 4\nJoliet, IL 60436", 10000);
    screens.click(R.id.btn_order_place);
    waitForDialog("Your order has been placed.").findViewById(R.id.btn_left).performClick();
    screens.idle();
    assertTrue(visible(home, OrderSuppliesFragment.class));
    // After Order More, both counts are back to "0" and the instructions are empty.
    assertEquals("0", ((EditText) home.findViewById(R.id.tv_card_value)).getText().toString());
    assertEquals("0", ((EditText) home.findViewById(R.id.tv_check_value)).getText().toString());
    assertEquals("", ((EditText) home.findViewById(R.id.et_spectial_instruction_value)).getText().toString());
  }

  // No product, no name, or an incomplete address stops the order on the phone, before any order is sent.
  @Test
  public void anOrderNeedsAProductANameAndACompleteAddress() throws Exception {
    HomeActivity home = home();
    // The count of received requests is taken here, so the final check looks only at requests sent
    // during this test.
    int before = server.received().size();
    screens.click(R.id.more_tab);
    screens.click(R.id.tv_menu_order_supplies);
    // Next with no product selected is refused with a dialog, and the supplies screen stays.
    screens.click(R.id.btn_next);
    assertTrue(dialogTexts().contains("Please fill in all mandatory fields."));
    assertTrue(visible(home, OrderSuppliesFragment.class));

    // One check is enough to pass the product rule; the name is cleared only after it has loaded,
    // so the next refusal is about the name.
    screens.click(R.id.iv_check_plus);
    screens.click(R.id.btn_next);
    waitUntil(() -> ((EditText) home.findViewById(R.id.et_name)).getText().length() > 0, "the user's name");
    screens.waitFor("2150 Channahon Rd\nSuite 4\nJoliet, IL 60436", 10000);
    ((EditText) home.findViewById(R.id.et_name)).setText("");
    screens.click(R.id.btn_order_place);
    assertTrue(dialogTexts().contains("Who are we sending this order to?"));

    screens.click(R.id.iv_addrs_edit);
    ((EditText) home.findViewById(R.id.et_zip_code)).setText("604");
    screens.click(R.id.btn_save);
    assertTrue(dialogTexts().contains("You can't leave that blank"));
    assertTrue(visible(home, OrderEditAddressFragment.class));
    // No request to a path ending in "/order" may have been sent since before was taken.
    assertFalse(server.received().subList(before, server.received().size()).stream().anyMatch(r -> r.path().endsWith("/order")));
  }

  // More → Feedback: a type, a message and a photo from the gallery are sent, and the screen is cleared.
  @Test
  public void feedbackIsSentWithAPhotoFromTheGallery() throws Exception {
    // A 160×120 PNG is written to the cache; its width is checked again after the upload is
    // decoded.
    File photo = new File(context().getCacheDir(), "truck.png");
    try (FileOutputStream out = new FileOutputStream(photo)) {
      Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // Gallery.query reads this static field, so it is set before the provider is created.
    Gallery.path = photo.getAbsolutePath();
    Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
    // Read permission is granted so the app can open the picked file.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

    HomeActivity home = home();
    screens.click(R.id.more_tab);
    screens.click(R.id.tv_menu_feedback);
    screens.click(R.id.iv_idea);
    ((EditText) home.findViewById(R.id.et_feedback)).setText("Show the fuel price on the map pins.");
    screens.click(R.id.feedback_image_btn);
    // The picker is started for a result, and its intent is reused to deliver that result.
    Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_PICK, pick.getAction());
    // Pausing and resuming around receiveResult mirrors the app returning from the picker.
    screens.controller().pause();
    shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
    screens.controller().resume();
    assertEquals(View.VISIBLE, home.findViewById(R.id.pic_close_btn).getVisibility());

    screens.click(R.id.btn_feedback_send);
    waitForDialog("Thank you! Your feedback has been sent.");
    JsonObject sent = lastBody("POST", "/tcs/rest/feedback");
    assertEquals("Idea", sent.get("feedbackType").getAsString());
    assertEquals("Show the fuel price on the map pins.", sent.get("feedbackText").getAsString());
    assertEquals("Mobile", sent.get("source").getAsString());
    assertEquals("truck.png", sent.get("fileName").getAsString());
    // fileData is base64, decoded with the MIME decoder, which tolerates line breaks; a width of
    // 160 shows the bitmap written above arrived intact.
    byte[] image = java.util.Base64.getMimeDecoder().decode(sent.get("fileData").getAsString());
    assertEquals(160, android.graphics.BitmapFactory.decodeByteArray(image, 0, image.length).getWidth());
    // After sending, the message is cleared and the photo's close button is hidden.
    assertEquals("", ((EditText) home.findViewById(R.id.et_feedback)).getText().toString());
    assertEquals(View.GONE, home.findViewById(R.id.pic_close_btn).getVisibility());
  }

  // An empty message is refused by the server, whose message the app shows; nothing is kept.
  @Test
  public void anEmptyFeedbackShowsTheServersMessage() throws Exception {
    home();
    screens.click(R.id.more_tab);
    screens.click(R.id.tv_menu_feedback);
    screens.click(R.id.btn_feedback_send);
    // The dialog shows the server's own refusal message under its title.
    Dialog refused = waitForDialog("Write your feedback.");
    assertTrue(Screens.texts(refused).contains("Feedback Not Sent"));
    // The feedback array must equal the seed, so the refused request stored nothing.
    synchronized (server) {
      assertEquals(seeded.getAsJsonArray("feedback"), server.state().getAsJsonArray("feedback"));
    }
  }

  // The Contact TCS tab: roadside assistance shows the number from settings/mobile and dials it.
  @Test
  public void roadsideAssistanceDialsTheNumberFromTheServer() throws Exception {
    HomeActivity home = home();
    screens.click(R.id.contact_tcs_tab);
    // The number from the server is shown formatted, while the dial intent below carries only
    // digits.
    screens.waitFor("(800) 555-0199", 2000);
    screens.click(R.id.Rl_contact_tcs_for_roadside_assistance);
    Dialog confirm = ShadowDialog.getLatestDialog();
    // Only the end of the first text is checked, so any text before the question does not matter.
    assertTrue(Screens.texts(confirm).get(0).endsWith("Are you sure you want to call (800) 555-0199 ?"));
    // The right button confirms the call.
    confirm.findViewById(R.id.btn_right).performClick();
    Intent dial = shadowOf(home).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:8005550199", dial.getDataString());
  }

  // A device that cannot call says so instead of dialing; email opens a mail app to the support address.
  @Test
  public void withoutATelephoneTheAppSaysSoAndEmailStillWorks() throws Exception {
    HomeActivity home = home();
    screens.click(R.id.contact_tcs_tab);
    // The phone type is set to none after the tab is open and before the tap, so the app reads it
    // at tap time.
    shadowOf((TelephonyManager) home.getSystemService(TelephonyManager.class)).setPhoneType(TelephonyManager.PHONE_TYPE_NONE);
    screens.click(R.id.Rl_contact_tcs_service);
    // The exact dialog texts, in order, are checked, and no dial activity may start.
    assertEquals(List.of("We tried everything", "This device does not support phone calls.", "OK"), dialogTexts());
    assertEquals(null, shadowOf(home).getNextStartedActivity());

    screens.click(R.id.Rl_contact_tcs_email);
    Intent mail = shadowOf(home).getNextStartedActivity();
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals("mailto:support@fleetcard.example", mail.getDataString());
  }

  // More → TCS Documents lists the documents that are not hidden; a tap shows one's HTML.
  @Test
  public void documentsListTheVisibleOnesAndOpenOne() throws Exception {
    HomeActivity home = home();
    screens.click(R.id.more_tab);
    screens.click(R.id.tv_menu_tcs_documents);
    // Waiting for one title shows the list has loaded; the hidden document must be missing from
    // it.
    screens.waitFor("Ex-Tax Pricing", 10000);
    assertTrue(Screens.texts(home).containsAll(List.of("Terms of Use", "Privacy Policy")));
    assertFalse(Screens.texts(home).contains("Driver's Corner"));

    ListView list = home.findViewById(R.id.lv_tcs_documents_list);
    // Position 1, the second row, is expected to be the privacy policy.
    list.performItemClick(list.getChildAt(1), 1, 1);
    screens.idle();
    assertTrue(visible(home, DocumentsFragment.class));
    ViewGroup page = home.findViewById(R.id.ll_agreement_webview);
    // The web view is added as the page's only child once the document has been fetched.
    waitUntil(() -> page.getChildCount() == 1, "the document");
    assertTrue(Screens.texts(home).contains("Privacy Policy"));
    // The HTML handed to loadDataWithBaseURL is checked only by its prefix.
    assertTrue(shadowOf((WebView) page.getChildAt(0)).getLastLoadDataWithBaseURL().data
        .startsWith("<h1>Privacy Policy</h1><p>We use your location only to find fuel stops near you"));
  }

  // More → Settings shows the app version, a long press shows the build information, and its entries lead on.
  @Test
  public void settingsShowTheVersionAndLeadToPinAndNotifications() throws Exception {
    HomeActivity home = home();
    screens.click(R.id.more_tab);
    // Computed from the server state, so the badge is compared with what the seed actually holds.
    String unread = String.valueOf(unread("P100"));
    // contentEquals compares against the TextView's CharSequence without converting it.
    waitUntil(() -> unread.contentEquals(((TextView) home.findViewById(R.id.tv_menu_notification_count)).getText()), "the unread count");
    assertEquals(View.VISIBLE, home.findViewById(R.id.rl_menu_notification).getVisibility());
    assertEquals(View.GONE, home.findViewById(R.id.tv_menu_select_profile).getVisibility());
    screens.click(R.id.tv_menu_setting);
    assertTrue(Screens.texts(home).containsAll(List.of("Settings", "Register PIN", "V 2.2.0")));
    View info = home.findViewById(R.id.tv_hidden_info);
    assertEquals(View.GONE, info.getVisibility());
    // A long press on the version reveals the hidden build information.
    home.findViewById(R.id.tv_app_version).performLongClick();
    assertEquals(View.VISIBLE, info.getVisibility());
    assertTrue(Screens.texts(home).stream().anyMatch(t -> t.startsWith("Base Url: https://service.example/api/rest/\n")));

    screens.click(R.id.tv_setting_pin);
    Intent pin = shadowOf(home).getNextStartedActivity();
    assertEquals(PinLoginActivity.class.getName(), pin.getComponent().getClassName());
    // The PIN screen is opened in its registered mode.
    assertTrue(pin.getBooleanExtra("INTENT_EXTRA_PIN_REGISTERED", false));
    screens.click(R.id.tv_setting_notification);
    assertTrue(visible(home, ManageNotificationFragment.class));
  }

  // The More menu follows the profile's roles: a dispatcher without check or order roles gets no
  // Notifications or Order Supplies entry (the Notifications tab instead), and a two-profile user can switch.
  @Test
  public void theMoreMenuFollowsTheProfilesRoles() throws Exception {
    // The PIN prompt is turned off so sign-in goes straight to the profile list.
    preferences().addOrUpdateBoolean("PREFERENCE_KEY_PIN_WANTED", false);
    assertTrue(signInAs(JAMIE, JAMIE_PASSWORD) instanceof ProfileListActivity);
    screens.waitFor("Northwind Freight LLC", 10000);
    ListView profiles = screens.current().findViewById(R.id.lv_profile_list);
    // The profile is chosen by id rather than position, so the list order does not matter.
    for (int i = 0; i < profiles.getCount(); i++) {
      if (((ProfileDetailDTO) profiles.getItemAtPosition(i)).getId().equals("P200")) profiles.performItemClick(profiles.getChildAt(i), i, i);
    }
    HomeActivity home = (HomeActivity) screens.next(10000);
    // Idling lets home finish its setup before the More tab is opened.
    screens.idle();
    screens.click(R.id.more_tab);
    assertEquals(View.GONE, home.findViewById(R.id.rl_menu_notification).getVisibility());
    assertEquals(View.GONE, home.findViewById(R.id.tv_menu_order_supplies).getVisibility());
    assertEquals(View.GONE, home.findViewById(R.id.tv_menu_rfp).getVisibility());
    assertEquals(View.VISIBLE, home.findViewById(R.id.tv_menu_select_profile).getVisibility());
    assertEquals(View.VISIBLE, home.findViewById(R.id.tv_menu_reports).getVisibility());
    assertEquals(View.VISIBLE, home.findViewById(R.id.notification_tab_layout).getVisibility());
    assertEquals(View.GONE, home.findViewById(R.id.checks_tab).getVisibility());
  }

  @Before
  public void keepSeed() {
    synchronized (server) {
      seeded = server.state().deepCopy();
    }
  }

  /** Puts back what these tests add to the shared stand-in, so other tests see its seed. */
  @After
  public void restoreSeed() {
    synchronized (server) {
      // Only these two keys are put back, and deep copies keep the snapshot itself unchanged if
      // the server later changes the restored arrays.
      for (String key : List.of("orders", "feedback")) server.state().add(key, seeded.get(key).deepCopy());
    }
  }

  /** The gallery as ACTION_PICK's result points into it: one image row whose DATA is a file. */
  public static class Gallery extends ContentProvider {
    /**
     * Static because Robolectric creates the provider instance; the test sets it before create().
     */
    static String path;

    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
      c.addRow(new Object[] {path});
      return c;
    }

    @Override
    public String getType(Uri uri) {
      // Every URI is typed as PNG.
      return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
      // Writes change nothing: insert returns null, and delete and update report zero rows.
      return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
    }
  }

  /**
   * Counts the server's notification entries for the given profile that are neither read nor
   * dismissed.
   */
  private int unread(String profileId) {
    int count = 0;
    synchronized (server) {
      for (com.google.gson.JsonElement e : server.state().getAsJsonArray("notificationDetails")) {
        JsonObject n = e.getAsJsonObject();
        if (n.get("profileId").getAsString().equals(profileId) && !n.get("read").getAsBoolean() && !n.get("dismissed").getAsBoolean()) count++;
      }
    }
    return count;
  }

  /**
   * Searches from the newest request and needs an exact path match, unlike the endsWith checks
   * elsewhere. For example, with two POSTs to /rest/order it returns the second one's body. It
   * throws if there is none.
   */
  private JsonObject lastBody(String method, String path) {
    List<StandInServer.Received> all = server.received();
    for (int i = all.size() - 1; i >= 0; i--) {
      if (all.get(i).method().equals(method) && all.get(i).path().equals(path)) return JsonParser.parseString(all.get(i).body()).getAsJsonObject();
    }
    throw new AssertionError("no " + method + " " + path);
  }

  private static boolean visible(HomeActivity home, Class<?> fragment) {
    // Only the fragment currently in home_frame counts.
    return fragment.isInstance(home.getSupportFragmentManager().findFragmentById(R.id.home_frame));
  }

  private static List<String> dialogTexts() {
    Dialog d = ShadowDialog.getLatestDialog();
    // Returns an empty list when no dialog is showing, so contains checks fail cleanly instead of
    // throwing.
    return d != null && d.isShowing() ? Screens.texts(d) : List.of();
  }

  private Dialog waitForDialog(String text) throws Exception {
    waitUntil(() -> dialogTexts().contains(text), "a dialog saying " + text);
    // Returns the latest dialog once it shows the text.
    return ShadowDialog.getLatestDialog();
  }

  private void waitUntil(BooleanSupplier condition, String what) throws Exception {
    long end = System.currentTimeMillis() + 10000;
    // The condition is tested before the first idle, so one that is already true returns at once;
    // otherwise the loop idles and sleeps 50 ms per pass and fails after 10 s, naming what it
    // waited for.
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
      screens.idle();
      Thread.sleep(50);
    }
  }
}
