#!/usr/bin/env bash
# Build step (run by the pom in generate-sources): unpacks the AARs that Maven copied out, puts
# their classes where javac and surefire see them, and has Debian's aapt make R for the app and
# for every library package, and the resource package that Robolectric loads.
set -euo pipefail
base=$1 target=$2 framework=$3

unpack() { # folder of .aar files, folder to unpack into, folder for their classes
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$2/$(basename "$aar" .aar)
    [ -d "$dir" ] || { mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; }
    mkdir -p "$3"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && { unzip -qo "$jar" -d "$3" -x 'META-INF/*' || [ $? = 11 ]; }
    done
  done
  return 0
}
unpack "$target/aar-files" "$target/aars" "$target/classes"
unpack "$target/aar-test-files" "$target/aars-test" "$target/test-classes"

libs=() packages=()
for dir in "$target"/aars/*/; do
  [ -d "$dir/res" ] && libs+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${libs[@]}" -I "$framework" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.telbefen.yaoxiansheng
PROPS
