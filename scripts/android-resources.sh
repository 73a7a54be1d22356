#!/bin/bash
# Run by Maven in generate-sources, after copy-dependencies has put every AAR in target/aar.
# Unpacks each AAR, puts its classes into target/classes, and makes R (for the app and for each AAR
# with resources, with the same ids) and the resource apk that Robolectric reads, with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/../target"
mkdir -p classes generated-sources/r
res=() packages=()
for aar in aar/*.aar; do
    dir="${aar%.aar}"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d classes
    done
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S ../src/main/res "${res[@]}" --extra-packages "$extra" \
    -J generated-sources/r -F resources.ap_
