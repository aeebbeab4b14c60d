// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigValue (Firebase Remote Config):
// one value from FirebaseRemoteConfig.getValue. A key without a value reads as "" and 0.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigValue {

  private final String value;

  FirebaseRemoteConfigValue(String value) {
    this.value = value;
  }

  public String asString() {
    return value == null ? "" : value;
  }

  /** @throws IllegalArgumentException when the value is not a whole number */
  public long asLong() {
    if (value == null) {
      return 0L;
    }
    try {
      return Long.parseLong(value.trim());
    } catch (NumberFormatException e) {
      throw new IllegalArgumentException("Value [" + value + "] cannot be converted to a long.", e);
    }
  }

  @Override
  public String toString() {
    return asString();
  }
}
