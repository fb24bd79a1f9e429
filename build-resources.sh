#!/usr/bin/env bash
# Run by Maven (pom.xml) after it copies the AARs into target/aars/<scope>/: unpacks each AAR,
# puts the classes of compile-scope AARs into target/classes and of test-scope ones into
# target/test-classes, runs Debian's aapt for R.java and the resource apk, and writes the file
# through which Robolectric finds the manifest and that apk.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"
t=target
for aar in $t/aars/*/*.aar; do
    rm -rf "${aar%.aar}"
    unzip -qo "$aar" -d "${aar%.aar}"
done
for scope in compile test; do
    out=$t/classes
    [ $scope = test ] && out=$t/test-classes
    mkdir -p $out
    for jar in $t/aars/$scope/*/classes.jar $t/aars/$scope/*/libs/*.jar; do
        unzip -qo "$jar" -d $out -x 'META-INF/*'
    done
done

res=() packages=()
for dir in $t/aars/compile/*/; do
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
done
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    -A src/main/assets -J $t/generated-sources/r -F $t/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"

mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.example.nasirjavaid.sweetapp
EOF
