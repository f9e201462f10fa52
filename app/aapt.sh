#!/bin/sh
# Makes R (app and library packages), the resources APK and Robolectric's test_config.properties.
# $1 the project root, $2 libs/target/aar, $3 app/target
set -e
root="$1"; aars="$2"; target="$3"
manifest="$root/src/main/AndroidManifest.xml"
res_args="-S $root/src/main/res"
[ -d "$root/src/main/assets" ] && res_args="$res_args -A $root/src/main/assets"
packages="huya.com.libcommon:com.dallevex.pokogame:com.dallevex.base"
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res_args="$res_args -S $d/res"
  [ -n "$(ls -A "$d/assets" 2>/dev/null)" ] && res_args="$res_args -A $d/assets"
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && packages="$packages:$p"
  fi
done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" $res_args \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$packages"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(cd "$target" && pwd)/resources.ap_
android_merged_manifest=$(cd "$(dirname "$manifest")" && pwd)/AndroidManifest.xml
android_custom_package=com.dallevex.omhcg
PROPS
