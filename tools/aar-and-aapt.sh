#!/bin/sh
# Run by Maven (generate-sources): puts the classes of every AAR onto the class path and
# runs Debian's aapt to make R (for the app and every AAR package) and the resources APK.
# Arguments: JAR BASEDIR TARGET FRAMEWORK_RES_APK
set -e
JAR="$1"; BASE="$2"; TARGET="$3"; FRAMEWORK="$4"
unpack() { # AAR_FILES_DIR UNPACK_ROOT CLASSES_DIR
    mkdir -p "$3"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        d="$2/$(basename "$aar" .aar)"
        rm -rf "$d"; mkdir -p "$d"
        (cd "$d" && "$JAR" xf "$aar")
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -e "$j" ]; then (cd "$3" && "$JAR" xf "$j"); fi
        done
    done
    rm -f "$3/META-INF/MANIFEST.MF"
}
unpack "$TARGET/aar-files" "$TARGET/aars" "$TARGET/classes"
unpack "$TARGET/test-aar-files" "$TARGET/test-aars" "$TARGET/test-classes"

ASSETS="$TARGET/merged-assets"
mkdir -p "$ASSETS"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$ASSETS/"
RES=""; PKGS=""
for d in "$TARGET"/aars/*; do
    [ -d "$d/assets" ] && cp -r "$d/assets/." "$ASSETS/"
    if [ -d "$d/res" ]; then RES="$RES -S $d/res"; fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    if [ -n "$p" ]; then PKGS="$PKGS:$p"; fi
done
R="$TARGET/generated-sources/r"
rm -rf "$R"; mkdir -p "$R"
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
    -S "$BASE/src/main/res" $RES --extra-packages "${PKGS#:}" -A "$ASSETS" \
    -J "$R" -F "$TARGET/resources.ap_"
# the app's own Manifest.java (its permission names) is checked in
rm -f "$R/br/com/dalvevo/posthaus/site/Manifest.java"
