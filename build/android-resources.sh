#!/bin/bash
# Run by Maven (generate-sources) from the project root, with framework-res.apk as $1.
# Unpacks the AARs that Maven copied to target/aars: their classes go to target/classes (test-only
# AARs to target/test-classes), and their resources are linked with the app's by Debian's aapt,
# which writes R.java for the app and every library package, and the resource apk Robolectric reads.
set -e
t=target
rm -rf $t/aar
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=()
packages=()
for aar in $t/aars/test/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    unzip -qo "$aar" -d "$dir"
    classes=$t/test-classes
    if [ -f $t/aars/main/$name.aar ]; then
        classes=$t/classes
        [ -d "$dir/res" ] && res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$classes"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$1" \
    -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J $t/generated-sources/r -F $t/resources.apk
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.apk
android_custom_package=com.q_a.fangcoder
END
