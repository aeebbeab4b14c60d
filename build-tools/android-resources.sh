#!/bin/sh
# Unpacks the AARs, puts their classes on the class path, compiles the app's and the AARs' resources with
# Debian's aapt (v1), writes R for the app and every library package, BuildConfig, and tells Robolectric
# where the compiled resources are.
# usage: android-resources.sh <project.basedir> <build directory> <aapt -I platform jar>
set -eu
B=$1; T=$2; PLATFORM=$3
AARS=$T/aars; GEN=$T/generated-sources/r; OUT=$T/aapt
rm -rf "$AARS" "$GEN" "$OUT"; mkdir -p "$AARS" "$GEN" "$OUT/assets" "$T/classes" "$T/test-classes/com/android/tools"
for scope in main test; do
  cls=$T/classes; [ "$scope" = test ] && cls=$T/test-classes
  for f in "$T/aar-files/$scope"/*.aar; do
    [ -e "$f" ] || continue
    d=$AARS/$scope/$(basename "$f" .aar)
    mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$cls"
    done
  done
done
java "$B/build-tools/AarResSanitizer.java" "$AARS/main"
RES=""
for d in "$AARS"/main/*/; do
  [ -d "$d/res" ] && RES="$RES -S ${d}res"
done
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" $RES \
  -I "$PLATFORM" -J "$GEN" -F "$OUT/resources.ap_"
java "$B/build-tools/LibraryR.java" "$GEN/com/pelvenex/clientApp/R.java" "$GEN" "$AARS"/main/*/
mkdir -p "$GEN/com/pelvenex/clientApp"
cat > "$GEN/com/pelvenex/clientApp/BuildConfig.java" <<JAVA
package com.pelvenex.clientApp;

/** Written by the build, as Android builds write it. */
public final class BuildConfig {
  public static final String FLAVOR = "prod";
}
JAVA
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$OUT/assets
android_custom_package=com.pelvenex.clientApp
PROPS
