#!/usr/bin/env bash
# Build step run by pom.xml at generate-sources: puts the classes of the unpacked AARs on the
# class path, links the app's and the AARs' resources and assets with aapt (R classes, app.ap_),
# and writes BuildConfig and Robolectric's test_config.properties.
set -euo pipefail
pkg=$1 url=$2 framework=$3 version=$4 flavor=$5
t=$PWD/target
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/generated-res/values" "$t/test-classes/com/android/tools"

res=(-S src/main/res -S "$t/generated-res") assets=() extra=login
for file in "$t"/aar/*.aar; do
  aar=${file%.aar}
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$t/classes" -x 'META-INF/*'
  for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes" -x 'META-INF/*'; done
  if [ -d "$aar/res" ]; then
    res+=(-S "$aar/res")
    extra+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  fi
  [ -d "$aar/assets" ] && assets+=(-A "$aar/assets")
done

# The server address is one build property (server.url): every URL string the app reads takes it.
cat > "$t/generated-res/values/server.xml" <<XML
<?xml version="1.0" encoding="utf-8"?>
<resources>
    <string name="default_url_it" translatable="false">$url</string>
    <string name="url_italy" translatable="false">$url</string>
    <string name="default_url_sm" translatable="false">$url</string>
    <string name="default_url_ar" translatable="false">$url</string>
</resources>
XML

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" -I "$framework" \
  -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/app.ap_"

dir="$t/generated-sources/r/${pkg//.//}"
cat > "$dir/BuildConfig.java" <<JAVA
package $pkg;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "$pkg";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "$flavor";
    public static final int VERSION_CODE = 584;
    public static final String VERSION_NAME = "$version";
}
JAVA

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$pkg
PROPS
