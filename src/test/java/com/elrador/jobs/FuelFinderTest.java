/*
 * Drives the fuel finder screens under Robolectric and checks what they show against the server's
 * recorded requests and the fragments' static state. Each test places the device through
 * FusedLocation and opens the tab through the pricing landing screen. It then clicks, types or
 * taps, and waits on screen text, a request or a condition. The map draws nothing here, so markers
 * and the route are read from `FuelFinderMapFragment.getFUEL_STOPS()` and
 * `FuelFinderBaseLocationFragment.getGooglePathDTO()`. `freshFuelFinder` resets that static state
 * and records `mark`, so `sent` and `last` only see the current test's traffic.
 */
package com.elrador.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import com.elrador.com.ElraDorApplication;
import com.elrador.com.model.CityDTO;
import com.elrador.com.model.FuelLocationsDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.fragment.FuelFinderBaseLocationFragment;
import com.elrador.com.ui.fragment.FuelFinderMapFragment;
import com.elrador.testing.AppTest;
import com.elrador.testing.FusedLocation;
import com.elrador.testing.Screens;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvenex.clientApp.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import standin.StandInServer.Received;

/**
 * The fuel finder (map, list, route), its filter and chains, and a stop's details with
 * "report a problem", against the stand-in server. Google Play services, which this host lacks, are
 * stood in for by the harness (PlayServices, FusedLocation); the map itself stays undrawn, so what it
 * would draw is read from what the screens hand it (the stops kept for markers, the route line).
 */
public class FuelFinderTest extends AppTest {

  /**
   * Timeout in milliseconds, shared by every `screens.waitFor` call and by `waitUntil` in this
   * class.
   */
  private static final long WAIT = 15000;
  /**
   * Number of requests the server had already received when the test started; `sent` and `last`
   * only look at the list from this index on.
   */
  private int mark;

  /**
   * Before each test, empties the application's stop map and clears the has-location flag. It also
   * puts the current position back on the `US_LAT`/`US_LONG` defaults, so a test without a
   * location fix starts from the same centre. `mark` is taken last, after any reset.
   */
  @Before
  public void freshFuelFinder() {
    ElraDorApplication.clearMap();
    FuelFinderBaseLocationFragment.setHasCurrentLocation(false);
    FuelFinderBaseLocationFragment.setCurrentLat(FuelFinderBaseLocationFragment.US_LAT);
    FuelFinderBaseLocationFragment.setCurrentLong(FuelFinderBaseLocationFragment.US_LONG);
    mark = server.received().size();
  }

  // ------------------------------------------------------------------ map, list and route

  @Test
  public void nearMeShowsTheStopsOnTheMapAndInTheList() throws Exception {
    // The last argument turns GPS on, so a location fix is available and the first search uses
    // these coordinates.
    FusedLocation.placeDevice((Application) context(), 41.525, -88.0817, true);
    HomeActivity home = home();
    screens.click(R.id.fuel_finder_tab);
    // Picks the ex-tax option before proceeding; `openFuelFinder` skips this click, and this test
    // then expects "Ex-Tax Price" among the texts.
    screens.click(R.id.tv_fuelextax_pricing_use_extax);
    screens.click(R.id.btn_fuelextax_pricing_procced);
    // The distance text only appears once the search results are bound, so it serves as the signal
    // that the search came back.
    screens.waitFor("3.0 miles away", WAIT);
    List<String> panel = Screens.texts(home);
    for (String shown : List.of("Crossroads Travel Center", "Joliet, IL", "$3.659", "Ex-Tax Price", "$3.192")) {
      assertTrue(shown + " in " + panel, panel.contains(shown));
    }
    Received search = last("GET", "/tcs/rest/truckstops");
    // Coordinates go out with six decimals: 41.525 becomes 41.525000. The radius is 50, and
    // in-network-only is true until the filter turns it off.
    assertEquals("filter[inNetworkonly]=true&filter[latitude]=41.525000&filter[longitude]=-88.081700&filter[radius]=50", search.query());
    // The order of the map's keys is compared, not just the set of stops.
    assertEquals(List.of("S101", "S102"), new ArrayList<>(FuelFinderMapFragment.getFUEL_STOPS().keySet()));

    // This icon switches from the map to the list.
    screens.click(R.id.img_second_option_item);
    assertEquals(List.of("S101", "S102"), listed(home));
    assertTrue(Screens.texts(home).contains("Heartland Fuel"));
    // Tapping the tab again returns to the map fragment; the description of the screen is used as
    // the failure message.
    screens.click(R.id.fuel_finder_tab);
    assertTrue(Screens.describe(home), Screens.describe(home).contains("> FuelFinderMapFragment"));
  }

  @Test
  public void aCityThenARouteSearchesAlongGooglesDirections() throws Exception {
    HomeActivity home = openFuelFinder(41.525, -88.0817, true);
    screens.waitFor("3.0 miles away", WAIT);
    choose(R.id.et_fuel_finder_source_location, "Chicago");
    // A search whose latitude is 41.878100 is the one made for the chosen city, not the earlier
    // one made at the device's position.
    waitUntil(() -> sent("GET", "/tcs/rest/truckstops", "filter[latitude]=41.878100"), "search near Chicago");
    screens.waitFor("36.4 miles away", WAIT);

    screens.click(R.id.iv_fuel_finder_show_destination);
    choose(R.id.et_fuel_finder_destination_location, "Des Moines");
    // the route itself, not a route search: the previous test's last search may still arrive now
    waitUntil(() -> FuelFinderBaseLocationFragment.getGooglePathDTO() != null, "the route");
    // The directions request starts at the source city's coordinates and ends at the
    // destination's, exactly as they appear in the query string.
    Received directions = last("GET", "/maps/api/directions/json");
    assertTrue(directions.query(), directions.query().startsWith("origin=41.8781,-87.6298&destination=41.5868,-93.625&"));
    List<LatLng> line = FuelFinderBaseLocationFragment.getGooglePathDTO().getRouteLine();
    // The decoded route line runs from origin to destination: the first point's latitude and the
    // last point's longitude are checked, with a 1e-5 tolerance.
    assertEquals(41.8781, line.get(0).latitude, 1e-5);
    assertEquals(-93.625, line.get(line.size() - 1).longitude, 1e-5);
    // The route search comes after the directions, so the test waits for all six stops along the
    // route before checking their keys.
    waitUntil(() -> FuelFinderMapFragment.getFUEL_STOPS().size() == 6, "stops along the route");
    assertEquals(List.of("S101", "S102", "S104", "S105", "S106", "S107"), new ArrayList<>(FuelFinderMapFragment.getFUEL_STOPS().keySet()));

    screens.click(R.id.img_second_option_item);
    List<String> list = Screens.texts(home);
    assertTrue(list.toString(), list.contains(": Chicago, IL") && list.contains(": Des Moines, IA"));
    // The list shows the same six stops as the map, in a different order from the map's keys.
    assertEquals(List.of("S107", "S105", "S106", "S104", "S101", "S102"), listed(home));
  }

  // ------------------------------------------------------------------ filter and chains

  @Test
  public void filterAmenitiesAndChainsNarrowTheList() throws Exception {
    HomeActivity home = openFuelFinder(41.525, -88.0817, true);
    screens.waitFor("3.0 miles away", WAIT);
    screens.click(R.id.img_second_option_item);
    screens.click(R.id.img_header_filter);
    // Turns in-network-only off, which the next search reports as `filter[inNetworkonly]=false`.
    screens.click(R.id.iv_fuel_finder_filter_in_network_only);
    tap("Restaurant");
    // The pill opens the chain picker; the chain is then chosen by its shown name and confirmed
    // with the chain button.
    screens.click(R.id.iv_fuel_finder_filter_pill);
    tap("CROSSROADS TRAVEL CENTER");
    screens.click(R.id.button_for_chain_filter);
    // Waits for this counter text before applying the filter.
    screens.waitFor("03 / 04", WAIT);
    screens.click(R.id.btn_fuel_finder_filter_apply);

    waitUntil(() -> sent("GET", "/tcs/rest/truckstops", "filter[inNetworkonly]=false"), "search with out-of-network stops");
    waitUntil(() -> listed(home).equals(List.of("S103")), "the list narrowed to S103, was " + listed(home));
    // Filter choices are kept in preferences. The amenity is stored by its label, but the chain is
    // stored by its id ("CH1") rather than by the name that was tapped.
    assertEquals("Restaurant", preferences().getString("Amenities"));
    assertEquals("CH1", preferences().getString("Chains"));
  }

  @Test
  public void avoidTollsIsOfferedForARouteAndReroutes() throws Exception {
    HomeActivity home = openFuelFinder(41.525, -88.0817, true);
    screens.waitFor("3.0 miles away", WAIT);
    screens.click(R.id.img_header_filter);
    // Without a destination there is no route, so the avoid-tolls row stays hidden.
    assertEquals(View.GONE, home.findViewById(R.id.rl_fuel_finder_filter_avoid_tolls).getVisibility());
    screens.click(R.id.img_header_back);

    screens.click(R.id.iv_fuel_finder_show_destination);
    choose(R.id.et_fuel_finder_destination_location, "Des Moines");
    // Choosing a destination leads to a POST route search; only after that does the filter offer
    // avoid-tolls.
    waitUntil(() -> sent("POST", "/tcs/rest/truckstops/route", ""), "route search");
    screens.click(R.id.img_header_filter);
    assertEquals(View.VISIBLE, home.findViewById(R.id.rl_fuel_finder_filter_avoid_tolls).getVisibility());
    screens.click(R.id.iv_fuel_finder_filter_avoid_tolls);
    screens.click(R.id.btn_fuel_finder_filter_apply);
    // Applying avoid-tolls requests the directions again, this time with `avoid=tolls`.
    waitUntil(() -> sent("GET", "/maps/api/directions/json", "&avoid=tolls"), "a route avoiding tolls");
  }

  // ------------------------------------------------------------------ a stop's details

  @Test
  public void aStopsDetailsAndReportingAProblem() throws Exception {
    HomeActivity home = openFuelFinder(41.525, -88.0817, true);
    screens.waitFor("3.0 miles away", WAIT);
    // Tapping the stop panel on the map opens that stop's details.
    screens.click(R.id.ll_fuel_finder_stop_details);
    screens.waitFor("Crossroads Travel Center #12", WAIT);
    List<String> details = Screens.texts(home);
    for (String shown : List.of("$3.899", "$0.240", "$3.659", "$0.467", "$3.192", "(815) 555-0101")) {
      assertTrue(shown + " in " + details, details.contains(shown));
    }

    screens.click(R.id.btn_report_location_problem);
    // `dialogWith` returns null when no shown dialog has this text.
    Dialog report = dialogWith("Report a problem with this location");
    ((EditText) report.findViewById(R.id.et_location_problem)).setText("Diesel pump 4 is out of order");
    report.findViewById(R.id.btn_right).performClick();
    waitUntil(() -> sent("POST", "/rest/feedback", ""), "the report");
    // After sending the report, the details screen is expected to still show before the success
    // dialog is checked.
    screens.waitFor("Crossroads Travel Center #12", WAIT);
    waitUntil(() -> dialogShows(context().getString(R.string.feedback_success_message)), "success dialog");
    // The server keeps each feedback it receives in its state; the last entry is the one this test
    // just sent.
    JsonArray stored = server.state().getAsJsonArray("feedback");
    JsonObject sentReport = stored.get(stored.size() - 1).getAsJsonObject();
    assertEquals("S101", sentReport.get("truckstopId").getAsString());
    assertEquals("Diesel pump 4 is out of order", sentReport.get("feedbackText").getAsString());
  }

  // ------------------------------------------------------------------ rules and error paths

  @Test
  public void aBlankReportIsRefusedAndNavigateHandsTheStopToTheMapsApp() throws Exception {
    HomeActivity home = openFuelFinder(41.525, -88.0817, true);
    screens.waitFor("3.0 miles away", WAIT);
    screens.click(R.id.ll_fuel_finder_stop_details);
    screens.waitFor("Crossroads Travel Center #12", WAIT);
    screens.click(R.id.btn_report_location_problem);
    Dialog report = dialogWith("Report a problem with this location");
    // Submits with the text field left empty.
    report.findViewById(R.id.btn_right).performClick();
    screens.idle();
    // An empty report is refused on the field itself: the error text is set, the dialog stays
    // open, and no feedback POST goes out.
    assertEquals(context().getString(R.string.You_cant_leave_that_blank), ((EditText) report.findViewById(R.id.et_location_problem)).getError().toString());
    assertTrue(report.isShowing());
    assertFalse(sent("POST", "/rest/feedback", ""));
    // The left button closes the dialog, so the navigate button underneath can be tapped.
    report.findViewById(R.id.btn_left).performClick();

    screens.click(R.id.tv_stop_navigate);
    // Navigate starts a VIEW intent with a `geo:` URI. The stop's coordinates are given to six
    // decimals, followed by a `q=` query.
    Intent maps = shadowOf(home).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, maps.getAction());
    assertTrue(maps.getDataString(), maps.getDataString().startsWith("geo:41.483100,-88.098000?q="));
  }

  @Test
  public void withLocationOffTheAppAsksToTurnItOnAndDropsTheDistanceSort() throws Exception {
    // GPS is off here, so there is no fix and the app asks the user to turn location on.
    HomeActivity home = openFuelFinder(41.525, -88.0817, false);
    String cantFind = context().getString(R.string.We_tried_everything_but_cant_find_you);
    waitUntil(() -> dialogShows(cantFind), "the turn-on-location dialog");
    // The dialog's right button opens the system location settings. No search runs, so no stops
    // are kept.
    dialogWith(cantFind).findViewById(R.id.btn_right).performClick();
    assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    assertTrue(FuelFinderMapFragment.getFUEL_STOPS().isEmpty());

    screens.click(R.id.img_header_filter);
    Spinner sort = home.findViewById(R.id.sp_fuel_finder_filter_sort_by);
    List<String> options = new ArrayList<>();
    for (int i = 0; i < sort.getAdapter().getCount(); i++) options.add(sort.getAdapter().getItem(i).toString());
    // Without a location, the sort spinner offers only Price; distance sorting is dropped.
    assertEquals(List.of("Price"), options);
  }

  @Test
  public void noStopInRangeAndASameCityRouteAreExplained() throws Exception {
    // A place where the search returns no stop in range.
    HomeActivity home = openFuelFinder(39.7392, -104.9903, true);
    waitUntil(() -> dialogShows(context().getString(R.string.lbl_no_matching_found)), "no stops dialog");
    // With no stop found, the stop panel stays hidden.
    assertEquals(View.GONE, home.findViewById(R.id.ll_fuel_finder_stop_details).getVisibility());
    dialogWith(context().getString(R.string.lbl_no_matching_found)).dismiss();

    choose(R.id.et_fuel_finder_source_location, "Chicago");
    screens.click(R.id.iv_fuel_finder_show_destination);
    choose(R.id.et_fuel_finder_destination_location, "Chicago");
    // Checked without waiting, since `choose` already idles the looper after picking the city.
    // Picking the same city for both ends is refused with a dialog.
    assertTrue(dialogShows(context().getString(R.string.source_and_destination_can_not_be_same)));
  }

  @Test
  public void theListSortsByDistanceWhenChosen() throws Exception {
    HomeActivity home = openFuelFinder(41.3456, -88.8426, true);
    screens.waitFor("14.9 miles away", WAIT);
    screens.click(R.id.img_second_option_item);
    // The default list order before any sort is chosen.
    assertEquals(List.of("S104", "S101", "S102"), listed(home));
    screens.click(R.id.img_header_filter);
    Spinner sort = home.findViewById(R.id.sp_fuel_finder_filter_sort_by);
    // Position 1 is the distance option, going by the order the test then expects.
    sort.setSelection(1);
    // Idling lets the spinner's selection be delivered before apply reads it.
    screens.idle();
    screens.click(R.id.btn_fuel_finder_filter_apply);
    waitUntil(() -> listed(home).equals(List.of("S104", "S102", "S101")), "distance order, was " + listed(home));
  }

  @Test
  public void aDeviceSetToACommaDecimalLocaleStillSendsItsPlace() throws Exception {
    Locale before = Locale.getDefault();
    // The German locale writes decimals with a comma. The query must still use dots, as the
    // assertion below checks.
    Locale.setDefault(Locale.GERMANY);
    try {
      openFuelFinder(41.525, -88.0817, true);
      waitUntil(() -> FuelFinderMapFragment.getFUEL_STOPS().size() == 2, "the stops near the device");
      assertTrue(last("GET", "/tcs/rest/truckstops").query().contains("filter[latitude]=41.525000&filter[longitude]=-88.081700"));
    } finally {
      // Restores the default locale so later tests format numbers as before.
      Locale.setDefault(before);
    }
  }

  // ------------------------------------------------------------------ helpers

  /** Puts the device at a place, signs in, and opens Fuel Finder through its landing screen. */
  private HomeActivity openFuelFinder(double lat, double lng, boolean gpsOn) throws Exception {
    // Unlike the first test, this helper does not pick the ex-tax option before proceeding.
    FusedLocation.placeDevice((Application) context(), lat, lng, gpsOn);
    HomeActivity home = home();
    screens.click(R.id.fuel_finder_tab);
    screens.click(R.id.btn_fuelextax_pricing_procced);
    return home;
  }

  /** Types into a city field, waits for the suggestions, and picks the first with the keyboard's Done. */
  private void choose(int field, String city) throws Exception {
    // Focus is requested before setting the text so the field behaves as if the user typed into
    // it.
    AutoCompleteTextView view = screens.current().findViewById(field);
    view.requestFocus();
    view.setText(city);
    // Waits until the first suggestion's city equals the typed text exactly; an earlier, partial
    // list would otherwise be picked.
    waitUntil(() -> {
      Object first = view.getAdapter().getItem(0);
      return first != null && city.equals(((CityDTO) first).getCity());
    }, "suggestions for " + city);
    // The keyboard's Done action takes the first suggestion, which the wait above has already
    // matched.
    view.onEditorAction(EditorInfo.IME_ACTION_DONE);
    screens.idle();
  }

  /**
   * Reads the ids of the stops in the list adapter, in order. Returns an empty list while the list
   * view is not on screen, for example when the map is showing.
   */
  private List<String> listed(HomeActivity home) {
    ListView lv = home.findViewById(R.id.lv_fuel_finder);
    List<String> ids = new ArrayList<>();
    if (lv == null) return ids;
    for (int i = 0; i < lv.getAdapter().getCount(); i++) ids.add(((FuelLocationsDTO) lv.getAdapter().getItem(i)).getId());
    return ids;
  }

  /** Taps the view showing this text (or its clickable parent). */
  private void tap(String text) {
    // Searches the current window's views depth-first for a shown TextView with exactly this text;
    // see `find`.
    View v = find(screens.current().getWindow().getDecorView(), text);
    // Climbs to the nearest clickable ancestor, because labels inside rows are often not clickable
    // themselves.
    assertNotNull("no '" + text + "' on " + Screens.describe(screens.current()), v);
    while (!v.isClickable()) v = (View) v.getParent();
    v.performClick();
    screens.idle();
  }

  /**
   * Depth-first search that returns the first TextView whose text equals `text` and which is
   * shown, or null if there is none. `contentEquals` compares the characters of the view's text,
   * whatever its CharSequence type.
   */
  private static View find(View v, String text) {
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = find(((ViewGroup) v).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /**
   * Checks whether a request with this method and path was received since `mark` and its query
   * contains `queryPart`. A null query counts as "", so passing "" matches any request with that
   * method and path.
   */
  private boolean sent(String method, String path, String queryPart) {
    return server.received().subList(mark, server.received().size()).stream()
        .anyMatch(r -> r.method().equals(method) && r.path().equals(path) && (r.query() == null ? "" : r.query()).contains(queryPart));
  }

  /**
   * Walks backwards from the newest request since `mark` to find the latest one with this method
   * and path, and fails the test when there is none.
   */
  private Received last(String method, String path) {
    List<Received> all = server.received().subList(mark, server.received().size());
    for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).method().equals(method) && all.get(i).path().equals(path)) return all.get(i);
    throw new AssertionError("no " + method + " " + path + " in " + all);
  }

  /**
   * Returns the first shown dialog whose texts include `text`, or null.
   */
  private static Dialog dialogWith(String text) {
    return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && Screens.texts(d).contains(text)).findFirst().orElse(null);
  }

  private static boolean dialogShows(String text) {
    return dialogWith(text) != null;
  }

  /**
   * Polls the condition, idling the main looper and sleeping 50 ms between tries, and fails after
   * `WAIT` milliseconds with a description of the screen. It idles once more after success so work
   * queued by the change settles before the next assertion.
   */
  private void waitUntil(BooleanSupplier condition, String what) throws Exception {
    long end = System.currentTimeMillis() + WAIT;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + " on " + Screens.describe(screens.current()));
      screens.idle();
      Thread.sleep(50);
    }
    screens.idle();
  }
}
