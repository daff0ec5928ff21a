#!/usr/bin/env bash
# Android steps that Maven has no plugin for (called by exec-maven-plugin in generate-sources):
#  1. unzip the AARs copied by maven-dependency-plugin; put each classes.jar (and libs/*.jar)
#     into target/classes (main AARs) or target/test-classes (test-only AARs, e.g. androidx.test:monitor)
#  2. aapt: R.java for the app + every AAR package that has resources, and the resource apk (with assets)
#  3. write com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail

BASEDIR=${1:?basedir}
OUT=${2:?build directory}
APP_PACKAGE=${3:?app package}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

MAIN_AARS=$OUT/aars/main            # compile-scope AARs (maven-dependency-plugin)
ALL_AARS=$OUT/aars/all              # every AAR incl. test scope
UNPACK=$OUT/aars/unpacked
GEN=$OUT/generated-sources/aapt
GEN_TEST_RES=$OUT/generated-test-resources/robolectric
APK=$OUT/android/resources.ap_
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
ASSETS=$BASEDIR/src/main/assets

command -v "$AAPT" >/dev/null || { echo "aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES (apt-get install android-framework-res)" >&2; exit 1; }

rm -rf "$UNPACK" "$GEN" "$GEN_TEST_RES" "$(dirname "$APK")"
mkdir -p "$UNPACK" "$GEN" "$GEN_TEST_RES/com/android/tools" "$(dirname "$APK")" "$OUT/classes" "$OUT/test-classes"

# unpack_classes <unzipped aar dir> <class output dir>
unpack_classes() {
  local d=$1 dest=$2 j
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest" -x 'META-INF/*'
  done
  return 0
}

res_args=()
# the EaseUI stand-in (stubs/) looks its views up through its own R
packages=(com.hyphenate.easeui)
shopt -s nullglob
for aar in "$MAIN_AARS"/*.aar; do
  name=$(basename "$aar" .aar)
  d=$UNPACK/$name
  unzip -q -o "$aar" -d "$d"
  unpack_classes "$d" "$OUT/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

# test-only AARs (androidx.test:monitor, espresso-idling-resource): classes only, test class path only
for aar in "$ALL_AARS"/*.aar; do
  name=$(basename "$aar" .aar)
  [ -f "$MAIN_AARS/$name.aar" ] && continue
  d=$UNPACK/test-$name
  unzip -q -o "$aar" -d "$d"
  unpack_classes "$d" "$OUT/test-classes"
done

aapt_args=(package -f -m --auto-add-overlay
  -M "$MANIFEST" -S "$BASEDIR/src/main/res" -S "$BASEDIR/stubs/res" "${res_args[@]}"
  -I "$FRAMEWORK_RES" -J "$GEN" -F "$APK")
aapt_args+=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
[ -d "$ASSETS" ] && aapt_args+=(-A "$ASSETS")
"$AAPT" "${aapt_args[@]}"

# Keys read by Robolectric 4.18.1 org.robolectric.internal.DefaultManifestFactory
cat > "$GEN_TEST_RES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
PROPS

echo "android-prepare: $(ls "$MAIN_AARS" | wc -l) main AARs, R for ${APP_PACKAGE} + ${#packages[@]} library packages, $APK"
