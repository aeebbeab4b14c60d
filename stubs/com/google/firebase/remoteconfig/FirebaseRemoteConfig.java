// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config, not
// served by any registry here). It fetches from nowhere: it serves the defaults the app sets, and its
// activate/fetch calls complete at once (activate reports false: nothing new was fetched).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseRemoteConfig {

  private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

  private final Map<String, String> defaults = new ConcurrentHashMap<>();
  private volatile FirebaseRemoteConfigSettings settings;

  private FirebaseRemoteConfig() {
  }

  public static FirebaseRemoteConfig getInstance() {
    return INSTANCE;
  }

  public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    this.settings = settings;
    return Tasks.forResult(null);
  }

  public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
    this.defaults.clear();
    for (Map.Entry<String, Object> entry : defaults.entrySet()) {
      if (entry.getValue() != null) {
        this.defaults.put(entry.getKey(), entry.getValue().toString());
      }
    }
    return Tasks.forResult(null);
  }

  public Task<Boolean> activate() {
    return Tasks.forResult(false);
  }

  public Task<Void> fetch() {
    return Tasks.forResult(null);
  }

  public FirebaseRemoteConfigValue getValue(String key) {
    return new FirebaseRemoteConfigValue(defaults.get(key));
  }
}
