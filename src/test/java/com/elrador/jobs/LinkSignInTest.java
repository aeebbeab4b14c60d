/*
 * Launches the app from a link carried on the launcher intent, walks the screens it opens, and
 * checks what the server received and what was saved to preferences. Token links pass through the
 * sign-in screen to home and use the token as the bearer. Links with an expired token or for
 * another target stop at sign-in. For SSO, a browser activity is registered so AppAuth can open
 * one; the browser step is then replayed by posting the authorize form to the server and feeding
 * its 302 redirect through AppAuth's redirect receiver to the app's completion screen. Because the
 * app's work finishes asynchronously, the helpers poll with screens.idle() and 50 ms sleeps under
 * 10-second deadlines.
 */
package com.elrador.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.ui.activity.DeepLinkActivity;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.activity.LoginActivity;
import com.elrador.testing.AppTest;
import com.elrador.testing.Screens;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.openid.appauth.AuthorizationManagementActivity;
import net.openid.appauth.RedirectUriReceiverActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Signing in from a link, with a token (impersonation) or through the SSO server (AppAuth). */
public class LinkSignInTest extends AppTest {
  /**
   * Package of the browser that installBrowser registers; its single activity is this name plus
   * ".Browse".
   */
  private static final String BROWSER = "com.example.browser";

  @Test
  public void aTokenLinkSignsInWithoutAPassword() throws Exception {
    // The token is issued by the server for ALEX, so verifyToken accepts it, and both request
    // checks below match against it.
    String token = server.issueToken(ALEX);
    launchWith("https://app.example/open?apn=com.pelvenex.clientApp&target=impersonation&token=" + token);
    // The launch passes through LoginActivity first, expected within 6 s, which then hands off to
    // home within 10 s.
    Activity login = screens.next(6000);
    assertTrue(Screens.describe(login), login instanceof LoginActivity);
    Activity home = screens.next(10000);
    assertTrue(Screens.describe(home), home instanceof HomeActivity);
    // The token must reach verifyToken in the request body and then be used as the bearer for the
    // user fetch.
    assertTrue(server.received().stream().anyMatch(r -> r.path().endsWith("/verifyToken") && r.body().contains(token)));
    assertTrue(server.received().stream().anyMatch(r -> r.path().endsWith("/users/U1") && ("Bearer " + token).equals(r.authorization())));
    // No password is saved, because this sign-in never used one.
    assertEquals(null, preferences().getString("PASSWORD", null));
  }

  @Test
  public void anExpiredTokenLinkShowsTheServersError() throws Exception {
    // The server does not accept "expired", so verification fails and an error dialog is expected.
    launchWith("https://app.example/open?apn=com.pelvenex.clientApp&target=impersonation&token=expired");
    screens.next(6000);
    String message = "This sign-in link is not valid or has expired.";
    // The error dialog appears only after an asynchronous call, so this polls for up to 10 s and
    // asserts once more afterwards, describing the current screen if the assertion fails.
    long end = System.currentTimeMillis() + 10000;
    while (!shown(message) && System.currentTimeMillis() < end) {
      screens.idle();
      Thread.sleep(50);
    }
    assertTrue(Screens.describe(screens.current()), shown(message));
    // A failed verification must leave no auth token saved.
    assertEquals(null, preferences().getString("AUTHTOKEN", null));
  }

  @Test
  public void aLinkForAnotherTargetOpensThePlainSignIn() throws Exception {
    // The token is valid, but the target is not impersonation, so it must not be forwarded to the
    // sign-in screen.
    launchWith("https://app.example/open?apn=com.pelvenex.clientApp&target=home&token=" + server.issueToken(ALEX));
    Activity login = screens.next(6000);
    assertTrue(login instanceof LoginActivity);
    assertEquals(null, login.getIntent().getStringExtra("EXTRA_AUTH_TOKEN"));
  }

  @Test
  public void singleSignOnThroughTheBrowserSignsIn() throws Exception {
    // Without a package that resolves browsable http and https views, AppAuth has no browser to
    // hand the request to.
    installBrowser();
    Activity splash = launchWith("https://fleetlinks.example/signin?page=transactions");

    // Splash goes on to the sign-in screen and, once the discovery call is back, AppAuth opens its own screen.
    Intent management = startedAll(splash, LoginActivity.class, AuthorizationManagementActivity.class)[1];
    // setup() runs the activity up to resumed, which makes it start the browser; pause() then
    // stands for the app going behind the browser.
    ActivityController<AuthorizationManagementActivity> appAuth =
        Robolectric.buildActivity(AuthorizationManagementActivity.class, management).setup();
    // The browser intent's data is the authorize URI that signInOnTheWeb posts to.
    Intent browser = shadowOf(appAuth.get()).getNextStartedActivity();
    assertNotNull(browser);
    appAuth.pause();

    // The browser shows the SSO server's form; the person signs in and the server redirects to the app.
    String redirect = signInOnTheWeb(browser.getData(), ALEX, ALEX_PASSWORD);
    // The redirect must use the app's scheme with a callback code, or the receiver lookup below
    // cannot match.
    assertTrue(redirect, redirect.startsWith(AppConstants.SCHEME + "://callback?code="));
    Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(redirect)).addCategory(Intent.CATEGORY_BROWSABLE);
    // Resolving through the package manager checks that the manifest routes the redirect to
    // AppAuth's receiver, as the system would.
    ResolveInfo receiver = context().getPackageManager().resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
    assertEquals(RedirectUriReceiverActivity.class.getName(), receiver.activityInfo.name);
    Activity received = Robolectric.buildActivity(RedirectUriReceiverActivity.class, view).setup().get();
    // The receiver forwards the response to the management activity; delivering it with newIntent
    // and then resume mirrors that activity being brought back to the front.
    appAuth.newIntent(shadowOf(received).getNextStartedActivity()).resume();

    // AppAuth hands the response to the app's completion screen, which exchanges the code for a token.
    Intent completion = shadowOf(appAuth.get()).getNextStartedActivity();
    // The completion intent may be started from the activity or from its application, so both
    // queues are checked.
    if (completion == null) completion = shadowOf(appAuth.get().getApplication()).getNextStartedActivity();
    assertNotNull(completion);
    ResolveInfo handler = context().getPackageManager().resolveActivity(completion, PackageManager.MATCH_DEFAULT_ONLY);
    assertEquals(DeepLinkActivity.class.getName(), handler.activityInfo.name);
    // The resolved class is set on a copy so that screens starts exactly the handler the manifest
    // chose.
    screens.start(new Intent(completion).setClassName(context(), handler.activityInfo.name));
    Activity login = screens.next(15000);
    assertTrue(Screens.describe(login), login instanceof LoginActivity);
    // This token comes from the code exchange, and verifyToken must then receive it.
    String token = login.getIntent().getStringExtra("EXTRA_AUTH_TOKEN");
    Activity home = screens.next(15000);
    assertTrue(Screens.describe(home), home instanceof HomeActivity);
    assertTrue(server.received().stream().anyMatch(r -> r.path().endsWith("/protocol/openid-connect/token")));
    assertTrue(server.received().stream().anyMatch(r -> r.path().endsWith("/verifyToken") && r.body().contains(token)));
    // The page query parameter of the sign-in link is stored under DynamicLinkPage.
    assertEquals("transactions", preferences().getString("DynamicLinkPage"));
  }

  @Test
  public void aSignInLinkToAnUnknownPageLeadsHome() throws Exception {
    installBrowser();
    // A page the app does not know is stored as "home"; waiting for
    // AuthorizationManagementActivity ensures the link has been processed before the check.
    Activity splash = launchWith("https://fleetlinks.example/signin?page=nosuchpage");
    startedAll(splash, LoginActivity.class, AuthorizationManagementActivity.class);
    assertEquals("home", preferences().getString("DynamicLinkPage"));
  }

  // ---------------------------------------------------------------- helpers

  /** Launches the app as its launcher does, with the link the launch intent carries. */
  private Activity launchWith(String link) throws Exception {
    // The flag is set to false before every launch, so each launch starts from the same preference
    // state.
    preferences().addOrUpdateBoolean("IsWarningDisplayed", false);
    // The launcher intent is used so the link arrives as it would from the home screen, as the
    // intent's data.
    Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
    return screens.start(launcher.setData(Uri.parse(link)));
  }

  private static boolean shown(String text) {
    // Only the most recent dialog is checked, and only while it is showing.
    Dialog d = ShadowDialog.getLatestDialog();
    return d != null && d.isShowing() && Screens.texts(d).contains(text);
  }

  /** A web browser on the device, as AppAuth looks for one (http and https, browsable). */
  private void installBrowser() {
    PackageInfo info = new PackageInfo();
    info.packageName = BROWSER;
    // The package gets a signature array, so code reading its signatures finds one.
    info.signatures = new Signature[] {new Signature("00")};
    shadowOf(context().getPackageManager()).installPackage(info);
    ComponentName activity = new ComponentName(BROWSER, BROWSER + ".Browse");
    shadowOf(context().getPackageManager()).addActivityIfNotPresent(activity);
    // Both categories and both schemes are added, so implicit browsable views of either scheme
    // resolve to this activity.
    IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
    filter.addCategory(Intent.CATEGORY_BROWSABLE);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    filter.addDataScheme("http");
    filter.addDataScheme("https");
    shadowOf(context().getPackageManager()).addIntentFilterForActivity(activity, filter);
  }

  /** Idles until the activity has started one of each of the given classes, in any order; returns them in the order given. */
  private Intent[] startedAll(Activity from, Class<?>... classes) throws Exception {
    // Each slot stays null until an intent for its class is seen, and the loop ends when no slot
    // is null.
    Intent[] found = new Intent[classes.length];
    List<String> seen = new ArrayList<>();
    long end = System.currentTimeMillis() + 10000;
    while (Arrays.asList(found).contains(null)) {
      if (System.currentTimeMillis() > end) throw new AssertionError(Arrays.toString(classes) + " not all started; started " + seen);
      screens.idle();
      // Each call takes one intent off the queue, so intents that match nothing are kept only in
      // seen, for the failure message. For example, if Splash starts LoginActivity and then
      // AuthorizationManagementActivity, found becomes [login, management] after two passes. A
      // repeated class overwrites its slot with the later intent.
      Intent i = shadowOf(from).getNextStartedActivity();
      if (i == null) i = shadowOf(from.getApplication()).getNextStartedActivity();
      if (i == null) {
        Thread.sleep(50);
        continue;
      }
      seen.add(String.valueOf(i));
      for (int k = 0; k < classes.length; k++) {
        // Implicit intents have no component and never match.
        if (i.getComponent() != null && i.getComponent().getClassName().equals(classes[k].getName())) found[k] = i;
      }
    }
    return found;
  }

  /** What the browser does on the SSO page: submits the form with the credentials; returns where it redirects. */
  private static String signInOnTheWeb(Uri authorize, String username, String password) throws Exception {
    StringBuilder form = new StringBuilder();
    // Every query parameter of the authorize URI is echoed into the form, each followed by '&', so
    // the credentials follow directly: "a=1&username=…&password=…".
    for (String name : authorize.getQueryParameterNames()) {
      form.append(name).append('=').append(URLEncoder.encode(authorize.getQueryParameter(name), StandardCharsets.UTF_8)).append('&');
    }
    form.append("username=").append(URLEncoder.encode(username, StandardCharsets.UTF_8))
        .append("&password=").append(URLEncoder.encode(password, StandardCharsets.UTF_8));
    // The form is posted to the authorize URI with its query removed.
    String action = authorize.buildUpon().clearQuery().build().toString();
    HttpURLConnection c = (HttpURLConnection) new URL(action).openConnection();
    // Redirects are not followed, so the 302's Location header, the app-scheme callback, can be
    // read.
    c.setInstanceFollowRedirects(false);
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    try (OutputStream out = c.getOutputStream()) {
      out.write(form.toString().getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(302, c.getResponseCode());
    return c.getHeaderField("Location");
  }
}
