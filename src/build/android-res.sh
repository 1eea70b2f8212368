#!/bin/bash
# Turns the AARs that maven-dependency-plugin copied into target/aar-files/{main,test} into
#  - classes in target/classes (main AARs) and target/test-classes (test-only AARs, e.g. androidx.test:monitor)
#  - R.java for the app package + every library package whose bytecode references an R class
#  - a resource apk (resources.arsc + compiled XML + assets) for Robolectric's binary resource mode
#  - target/test-classes/com/android/tools/test_config.properties pointing at those outputs
# usage: android-res.sh <basedir> <app package>
set -euo pipefail
B=$(cd "$1" && pwd); PKG=$2; T=$B/target
AAPT=${AAPT:-aapt}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FW" ] || { echo "android-res.sh: $FW not found (apt-get install android-framework-res)" >&2; exit 1; }

A=$T/aars; OUT=$T/android; GEN=$T/generated-sources/r
rm -rf "$A" "$OUT" "$GEN"; mkdir -p "$A" "$OUT/ids/values" "$GEN" "$T/classes" "$T/test-classes"

# 1. unzip every AAR; its classes.jar (+ libs/*.jar) straight into the output dir
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for f in "$T/aar-files/$scope"/*.aar; do
    [ -e "$f" ] || continue
    d=$A/$scope/$(basename "$f" .aar); mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -d "$dest"
    done
  done
done

# 2. make AAR res/ (written for aapt2) digestible by aapt 1
RES_ARGS=()
for d in "$A"/main/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"[[:space:]]*/>#<attr name="\1"/>#g'
  RES_ARGS+=(-S "$d/res")
done
# aapt 1 rejects forward @id/ references (aapt2 accepts them): declare every id used anywhere
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$B/src/main/res" "$A"/main/*/res 2>/dev/null | sed -E 's#@\+?id/##' | sort -u \
    | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$OUT/ids/values/ids.xml"

# 3. library packages whose code uses an R class (found in the bytecode)
EXTRA=$(for j in "$A"/main/*/classes.jar; do unzip -p "$j" '*.class' 2>/dev/null | grep -aoE '[a-z][A-Za-z0-9_/]*/R\$[a-z]+' || true; done \
  | sed -E 's#/R\$[a-z]+$##' | sort -u | grep -v -x -e android -e "${PKG//./\/}" | tr / . | paste -sd: -)

"$AAPT" package -f -m --auto-add-overlay \
  --min-sdk-version 21 --target-sdk-version 35 \
  -M "$B/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$B/src/main/res" "${RES_ARGS[@]}" -S "$OUT/ids" \
  --extra-packages "$EXTRA" --custom-package "$PKG" \
  -J "$GEN" -F "$OUT/resources.ap_" --output-text-symbols "$OUT"
# aapt 1 refuses asset names outside ASCII (bizhi/<category>.json): jar adds them with UTF-8 names
[ -d "$B/src/main/assets" ] && (cd "$B/src/main" && jar uMf "$OUT/resources.ap_" assets)
cp "$B/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"

# 4. where Robolectric (binary resources) finds the app
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$OUT/AndroidManifest.xml
android_merged_resources=$B/src/main/res
android_merged_assets=$B/src/main/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-res.sh: R for $PKG + ${EXTRA//:/ }"
