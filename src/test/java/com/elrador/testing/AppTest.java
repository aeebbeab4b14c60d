package com.elrador.testing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import com.elrador.com.ElraDorApplication;
import com.elrador.com.data.preferences.ElraDorPreferences;
import com.elrador.com.model.AccountsInfoDTO;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.activity.LoginActivity;
import com.pelvenex.clientApp.R;
import androidx.test.core.app.ApplicationProvider;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandInServer;

/** Starts the stand-in server, points the app at it, and launches the app the way its launcher does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
  /**
   * One server per test class, started before its tests and stopped after them.
   */
  protected static StandInServer server;

  /** Each test class gets the stand-in as its data file seeds it. */
  @BeforeClass
  public static void startServer() throws Exception {
    // Port 0 takes any free port. The URL reaches the app through the tcs.server property, which
    // must be set before the app reads it.
    server = StandInServer.start(0);
    System.setProperty("tcs.server", server.baseUrl());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  /** Every run starts on the same device: Play services stood in for, the device at its set place. */
  @Before
  public void placeDevice() {
    FusedLocation.placeDevice(ApplicationProvider.getApplicationContext());
  }

  /** Each test starts as a fresh install: the preferences singleton outlives Robolectric's reset. */
  @After
  public void uninstall() throws Exception {
    // Clearing the static singleton makes the next getInstance build new preferences. Without
    // this, values from one test carry into the next.
    java.lang.reflect.Field f = ElraDorPreferences.class.getDeclaredField("appPreferences");
    f.setAccessible(true);
    f.set(null, null);
    // so is the view-model factory's application
    java.lang.reflect.Field app = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
    app.setAccessible(true);
    app.set(null, null);
    // and the signed-in account that the application keeps
    ElraDorApplication.Companion.setAccountsInfoDTO(new AccountsInfoDTO());
  }

  /**
   * Printing each screen is turned on with -Dapp.print=true.
   */
  protected final Screens screens = new Screens(Boolean.getBoolean("app.print"));

  protected Context context() {
    return ApplicationProvider.getApplicationContext();
  }

  /** Launches the launcher activity (SplashActivity) as the system would. */
  protected Activity launch() throws Exception {
    Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
    return screens.start(launcher);
  }

  protected ElraDorPreferences preferences() {
    return ElraDorPreferences.getInstance(context());
  }

  /** Signs in on the sign-in screen as a person would: types the user and password and taps Sign in. */
  protected Activity signInAs(String username, String password) throws Exception {
    preferences().addOrUpdateBoolean("IsWarningDisplayed", false);
    Activity login = screens.start(new Intent(context(), LoginActivity.class));
    ((EditText) login.findViewById(R.id.et_username)).setText(username);
    ((EditText) login.findViewById(R.id.et_password)).setText(password);
    screens.click(R.id.btn_login);
    return screens.next(10000);
  }

  /** Signs in as the single-profile user who declined a PIN, and waits for the home screen and its account. */
  protected HomeActivity home() throws Exception {
    // Set first so ALEX's sign-in skips the PIN offer and lands on home.
    preferences().addOrUpdateBoolean("PREFERENCE_KEY_PIN_WANTED", false);
    Activity a = signInAs(ALEX, ALEX_PASSWORD);
    if (!(a instanceof HomeActivity)) throw new AssertionError("signed in to " + Screens.describe(a));
    // Home loads the account in the background. This waits up to 10 s for its id, running the
    // looper so callbacks arrive, and returns even if the id never arrives.
    long end = System.currentTimeMillis() + 10000;
    while (ElraDorApplication.Companion.getAccountsInfoDTO().getId() == null && System.currentTimeMillis() < end) {
      screens.idle();
      Thread.sleep(50);
    }
    screens.idle();
    return (HomeActivity) a;
  }

  /** Users of stubs/standin/data.json. */
  protected static final String ALEX = "alex.morgan@northwindfreight.example";
  protected static final String ALEX_PASSWORD = "Northwind2024";
  protected static final String JAMIE = "jamie.lee@prairieline.example";
  protected static final String JAMIE_PASSWORD = "Prairie2024";
  protected static final String SAM = "sam.ortiz@prairieline.example";
  protected static final String SAM_PASSWORD = "Ortiz2024";
}
