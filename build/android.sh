#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (target/aar/main, target/aar/test): their classes go to
# target/classes and target/test-classes, their res/ to target/aar-res. Then Debian's aapt compiles
# the app's resources with the libraries' into target/resources.apk and R.java with constant ids, and
# Robolectric's test_config.properties points at the manifest and that APK.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
res=(-S "$root/src/main/res")
packages=()
for scope in main test; do
    classes=$target/classes
    [ "$scope" = test ] && classes=$target/test-classes
    mkdir -p "$classes"
    for aar in "$target/aar/$scope"/*.aar; do
        [ -e "$aar" ] || continue
        dir=$target/aar-res/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$classes"
        done
        if [ -n "$(find "$dir/res" -type f 2>/dev/null)" ]; then
            res+=(-S "$dir/res")
            packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
        fi
    done
done
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.apk"
config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.apk
android_custom_package=com.renvoria.mesajati
PROPS
