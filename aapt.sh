#!/bin/sh
# Unpack the AARs that Maven copied to target/aar: classes -> target/classes, res -> one aapt run that makes
# R.java for the app and every library package plus a binary resource APK for Robolectric (test_config.properties).
set -e
cd "$(dirname "$0")"
T=$PWD/target A=$PWD/target/aar R=$PWD/target/generated-sources/r
rm -rf "$R" && mkdir -p "$R" "$T/classes" "$T/test-classes/com/android/tools"
S= P=
for f in "$A"/*.aar; do
  d=${f%.aar}; rm -rf "$d"; unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  [ -d "$d/res" ] && S="$S -S $d/res"
  P="$P:$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"
done
# aapt 1 + API 29 framework-res.apk: drop API 30+ qualifiers, rewrite aapt2-only syntax
rm -rf "$A"/*/res/*-v3[0-9]*
find "$A" -path '*/res/values*/*.xml' -exec sed -i -e 's#<id name=#<item type="id" name=#g' \
  -e 's#<attr format="[a-z|]*" name="android:#<attr name="android:#g' \
  -e 's#<dimen name=\("[^"]*"\)>\([0-9.]*%\)</dimen>#<item type="dimen" format="fraction" name=\1>\2</item>#g' {} +
find "$A" -path '*/res/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $S \
  -J "$R" --extra-packages "${P#:}" -F "$T/resources.ap_"
PKG=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n1)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$T/resources.ap_" "$PKG" > "$T/test-classes/com/android/tools/test_config.properties"
