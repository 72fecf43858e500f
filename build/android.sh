#!/usr/bin/env bash
# Does what Maven can't: unpacks the support library's AARs (classes onto the class path, res/ to
# aapt), makes R and the resource apk with aapt, and builds the native stand-in with gcc.
# Usage: android.sh <target dir> <JDK home>
set -euo pipefail
target="$1"
java_home="$2"
root="$(cd "$(dirname "$0")/.." && pwd)"

rm -rf "$target/aar"
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/native"
res=(-S "$root/src/main/res")
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    unzip -q -o "$aar" -d "$dir"
    # androidx.test comes with Robolectric and belongs on the test class path only
    case "$name" in
        androidx.test.*) out="$target/test-classes" ;;
        *) out="$target/classes" ;;
    esac
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$out" -x 'META-INF/*'; fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi
done

aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    "${res[@]}" \
    --extra-packages com.dratatec.ownconnectsdk:android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_"

jni=(-I "$java_home/include" -I "$java_home/include/linux")
gcc -shared -fPIC "${jni[@]}" -o "$target/native/libnative-lib.so" "$root/stubs/native/native-lib.c"
gcc -shared -fPIC -o "$target/native/libownlibxml.so" "$root/stubs/native/ownlibxml.c"
