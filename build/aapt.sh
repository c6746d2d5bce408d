#!/usr/bin/env bash
# Makes R.java for the app and every library (into the built sources) and the resource APK that
# Robolectric reads, with Debian's aapt. Usage: build/aapt.sh TARGET_DIR
set -euo pipefail
target=$1
out=$target/aapt
rm -rf "$out"
mkdir -p "$out/r" "$target/generated-test-resources/com/android/tools"
args=()
packages=()
n=0
while read -r dir; do
  [ -d "$dir/res" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  packages+=("$pkg")
  [ -n "$(ls -A "$dir/res")" ] || continue
  n=$((n + 1))
  # aapt 1 knows neither <id name=".."/> in values nor android:lStar (framework-res is API 29).
  cp -r "$dir/res" "$out/res-$n"
  find "$out/res-$n" -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e '/android:lStar/d' {} +
  args+=(-S "$out/res-$n")
done < "$target/aar-dirs.txt"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$out/r" -F "$target/resources.ap_"

# Library code reads ColorStateListItem_android_lStar: point it at the library's own lStar.
find "$out/r" -name R.java -exec sed -i -E \
  's#^(\s*)public static final int ColorStateListItem_lStar=([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar=\2;#' {} +
cp -r "$out/r/." "$target/src-built/"

cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.norririx.selbevex
EOF
