#!/usr/bin/env bash
# Turns the AARs that Maven copied to target/aar into what javac and Robolectric read: their classes
# in target/classes, R classes in target/generated-sources/r, the resource apk linked by Debian's
# aapt2 and the test_config.properties that points Robolectric at it.
# Usage (from the pom): bash build/prepare.sh JETIFIER_CLASSPATH
set -euo pipefail
jetifier_cp=$1
top=$(pwd)
t=$top/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar-x" "$t/flat" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/flat" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"

# material-dialogs and its progress bar are built on com.android.support: move them to androidx.
for aar in "$t"/aar/com.afollestad.*.aar "$t"/aar/me.zhanghai.*.aar; do
    java -cp "$jetifier_cp" build/Jetify.java "$aar" "$aar.jetified"
    mv "$aar.jetified" "$aar"
done

overlays=()
packages=()
for aar in "$t"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar-x/$name
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$t/classes"
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$t/flat/$name.zip"
        overlays+=(-R "$t/flat/$name.zip")
    fi
done

aapt2 compile --dir src/main/res -o "$t/flat/app.zip"
# The app's own resources come last so that they win over the libraries'.
aapt2 link -o "$t/resources.apk" -I "$framework" --manifest src/main/AndroidManifest.xml \
    -A src/main/assets --auto-add-overlay "${overlays[@]}" -R "$t/flat/app.zip" \
    --java "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
android_merged_assets=$top/src/main/assets
android_custom_package=com.tools.font.resizer
PROPS
