// Stand-in for the device's Google Play services being installed (the host, Robolectric, has none):
// registered for every run in robolectric.properties, so the fuel finder runs its searches as on a phone.
package com.elrador.testing;

import android.content.Context;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = GoogleApiAvailability.class, isInAndroidSdk = false)
public class PlayServices {
  @Implementation
  protected int isGooglePlayServicesAvailable(Context context) {
    // Always reports success, so the app's Play services checks pass on the host.
    return ConnectionResult.SUCCESS;
  }
}
