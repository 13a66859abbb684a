#!/usr/bin/env bash
# Run by Maven in generate-sources: assembles the source tree to compile (src/main/java less the
# files named in build-exclude.txt) and runs aapt on src/main/res and the unpacked AARs' res/ to
# make R (for the app and every library package) and the resource package Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target

rm -rf "$T/src" && mkdir -p "$T/src" && cp -r src/main/java/. "$T/src/"
sed 's/#.*//' build-exclude.txt | while read -r f; do
  [ -n "$f" ] && rm -f "$T/src/$f"
done

mkdir -p "$T/classes" "$T/test-classes"
for aar in "$T"/aar/*.aar "$T"/test-aar/*.aar; do
  dir="${aar%.aar}"
  [ -d "$dir" ] && continue
  mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  case "$aar" in */test-aar/*) out="$T/test-classes" ;; *) out="$T/classes" ;; esac
  unzip -q -o "$dir/classes.jar" -d "$out"
done

res_args=() pkgs=net.torbevan.app2.exoplayer
for dir in "$T"/aar/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "$pkgs" -F "$T/resources.ap_"

mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
PROPS
