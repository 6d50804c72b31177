#!/bin/bash
# Compiles the app's resources with those of the unpacked AARs (Debian's aapt, API-29 framework-res):
# R for the app and for each library package that has resources, the resource package that
# Robolectric loads, and the test_config.properties that points Robolectric at it.
set -euo pipefail
base="$1"; target="$2"; framework="$3"
rdir="$target/generated-sources/r"
mkdir -p "$rdir" "$target/generated-test-resources/com/android/tools" "$target/classes"
# Unpack each AAR; its classes.jar and libs/*.jar go into target/classes, which is on every class path.
for f in "$target"/aar-files/*.aar; do
  name=$(basename "$f" .aar); d="$target/aar/$name"
  [ -d "$d" ] || { mkdir -p "$d" && (cd "$d" && jar xf "$f"); }
  if [ ! -f "$target/classes/.aar-$name" ]; then
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$target/classes" && jar xf "$j" && rm -rf META-INF)
    done
    touch "$target/classes/.aar-$name"
  fi
done
args=(-S "$base/src/main/res")
pkgs=()
for aar in "$target"/aar/*/; do
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    args+=(-S "$aar/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${args[@]}" "${assets[@]}" \
  -J "$rdir" --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.dalrivio.bbbang
PROPS
