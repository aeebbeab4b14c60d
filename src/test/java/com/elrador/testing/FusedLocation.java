// Stand-in for the device's Play services fused location (the host, Robolectric, has none): registered
// for every run in robolectric.properties; the device's LocationManager answers. The device's place is
// this stand-in's setting: the system property "location" (lat,lng), by default near the stand-in
// server's stops in Joliet, IL.
package com.elrador.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import java.util.function.Function;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * isInAndroidSdk is false because LocationServices comes from Play services, not the Android SDK.
 */
@Implements(value = LocationServices.class, isInAndroidSdk = false)
public class FusedLocation {
  @Implementation
  protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
    LocationManager lm = activity.getSystemService(LocationManager.class);
    // Every method of this client answers with a completed Task: getLastLocation with the GPS
    // last-known location, and every other method with a null result.
    return answering(FusedLocationProviderClient.class, name -> name.equals("getLastLocation")
        ? Tasks.forResult(lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)) : Tasks.forResult(null));
  }

  @Implementation
  protected static SettingsClient getSettingsClient(Activity activity) {
    LocationManager lm = activity.getSystemService(LocationManager.class);
    // Settings checks succeed only while GPS is on. When it is off, they fail with the status for
    // settings that cannot be changed.
    return answering(SettingsClient.class, name -> lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ? Tasks.forResult(null)
        : Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE))));
  }

  private static <T> T answering(Class<T> type, Function<String, Object> answer) {
    // The proxy answers by method name alone and ignores the arguments.
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) -> answer.apply(m.getName())));
  }

  /** Puts the device at the place the "location" property names, its location allowed and on. */
  public static void placeDevice(Application app) {
    // Used when the property is unset. The value is "lat,lng" in degrees, separated by a comma.
    String[] at = System.getProperty("location", "41.525,-88.0817").split(",");
    placeDevice(app, Double.parseDouble(at[0].trim()), Double.parseDouble(at[1].trim()), true);
  }

  /** Grants the location permission and puts the device at a place, its location switched on or off. */
  public static void placeDevice(Application app, double lat, double lng, boolean on) {
    // Granted first so the app's permission check passes before it asks for a location.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    LocationManager lm = app.getSystemService(LocationManager.class);
    // Both providers follow the same flag, so the settings check and the last-known location
    // agree.
    shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(lat);
    here.setLongitude(lng);
    here.setTime(System.currentTimeMillis());
    shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
  }
}
