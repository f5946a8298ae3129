#!/usr/bin/env bash
# Unpacks the copied AARs (classes into one jar, resources per library) and runs Debian's aapt v1:
# the R classes of the app and of each library package, and the resource apk that Robolectric reads
# through com/android/tools/test_config.properties.
set -euo pipefail
T=$1
ROOT=$(cd "$2" && pwd)
APP_PACKAGE=com.valdevio.antitheftalarm.alarm.phonesecurity
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

aars=$(ls "$T/aars")
if [ ! -f "$T/android-libs.jar" ] || [ "$aars" != "$(cat "$T/aars.list" 2>/dev/null)" ]; then
  rm -rf "$T/unpacked" "$T/merged"
  mkdir -p "$T/unpacked" "$T/merged"
  for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    unzip -q -o "$aar" 'classes.jar' 'AndroidManifest.xml' 'res/*' 'libs/*.jar' -d "$T/unpacked/$name" 2>/dev/null || true
    for j in "$T/unpacked/$name/classes.jar" "$T/unpacked/$name"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$T/merged"
    done
  done
  # aapt v1 knows <item type="id"> but not the newer <id> tag.
  find "$T/unpacked" -path '*/res/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  rm -f "$T/android-libs.jar"
  jar cf "$T/android-libs.jar" -C "$T/merged" .
  echo "$aars" > "$T/aars.list"
fi

res_args=()
packages=()
for dir in "$T"/unpacked/*; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")

rm -rf "$T/gen"
mkdir -p "$T/gen"
aapt package -f -m --auto-add-overlay \
  -J "$T/gen" \
  -M "$ROOT/src/main/AndroidManifest.xml" \
  -S "$ROOT/src/main/res" "${res_args[@]}" \
  -A "$ROOT/src/main/assets" \
  -I "$FRAMEWORK" \
  -F "$T/resources.ap_" \
  --extra-packages "$extra"

config="$T/test-config/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$ROOT/src/main/assets
android_custom_package=$APP_PACKAGE
PROPS
