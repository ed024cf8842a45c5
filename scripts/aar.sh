#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the classes of the AARs that maven-dependency-plugin
# copied on the class path, links the app's resources with theirs through Debian's aapt (R and
# target/resources.ap_), and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
unpack() { # aar, class dir
    local d=$t/aar/x/$(basename "$1" .aar)
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$1" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2"
    return 0
}
res=(-S src/main/res) pkgs=()
for a in "$t"/aar/main/*.aar; do
    unpack "$a" "$t/classes"
    d=$t/aar/x/$(basename "$a" .aar)
    [ -d "$d/res" ] || continue
    # aapt v1 knows no <id> tag, and the API 29 framework-res.apk no android:lStar (API 31)
    v=$d/res/values/values.xml
    [ ! -f "$v" ] || sed -i -e 's#<id name="\([^"]*\)"/>#<item name="\1" type="id"/>#' \
        -e '/<attr name="android:lStar"\/>/d' "$v"
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
for a in "$t"/aar/test/*.aar; do unpack "$a" "$t/test-classes"; done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml \
    "${res[@]}" --extra-packages "$extra" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.welrovan.parallax
CONF
