#!/bin/bash
# Resource + AAR step of the Maven build (run by exec-maven-plugin in generate-sources).
#  - unpacks every AAR that Maven resolved (lists written by maven-dependency-plugin:build-classpath)
#  - puts each AAR's classes.jar (+ libs/*.jar) onto the class path by unzipping it into
#    target/classes (compile/runtime AARs) or target/test-classes (test-only AARs)
#  - rewrites aapt2-only syntax in the unpacked AAR res/ so that aapt v1 accepts it (fix_res)
#  - runs Debian's aapt (v1) over the app's res/ plus every AAR's res/ (overlays), writing the
#    resources APK (.ap_) and R.txt; R.java for the app package and for every AAR package is then
#    generated from R.txt by build/gen-r.awk
#  - writes com/android/tools/test_config.properties so Robolectric finds manifest + resources APK
# Usage: aapt.sh <basedir> <build-dir> [android-all.jar]
set -euo pipefail
BASE=$(cd "$1" && pwd)
OUT=$2
ANDROID_ALL=${3:-}
mkdir -p "$OUT"
OUT=$(cd "$OUT" && pwd)

AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
AAR_DIR=$OUT/aar
GEN=$OUT/generated-sources/r
AP_DIR=$OUT/aapt
CLASSES=$OUT/classes
TEST_CLASSES=$OUT/test-classes

# API level of framework-res.apk (29 for Debian 12's android-framework-res 10.0.0)
FRAMEWORK_API=${FRAMEWORK_API:-$("$AAPT" dump badging "$FRAMEWORK_RES" 2>/dev/null | sed -n "s/^sdkVersion:'\([0-9]*\)'.*/\1/p")}
FRAMEWORK_API=${FRAMEWORK_API:-29}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

# Read the AAR lists (one path a line; build-classpath writes nothing when the list is empty)
read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
mapfile -t MAIN_AARS < <(read_list "$OUT/aar-main.txt")
mapfile -t TEST_AARS < <(read_list "$OUT/aar-test.txt")

rm -rf "$AAR_DIR" "$GEN" "$AP_DIR"
mkdir -p "$AAR_DIR" "$GEN" "$AP_DIR" "$CLASSES" "$TEST_CLASSES"

# aapt v1 predates some syntax that aapt2-built AARs contain: rewrite it in the unpacked copy
fix_res() {
  local res=$1 d
  [ -d "$res" ] || return 0
  # resource dirs for API levels above framework-res.apk's (29) reference framework resources that
  # aapt can't see (e.g. @android:color/system_neutral1_1000 in values-v31): drop them
  for d in "$res"/*-v[0-9]*; do
    [ -d "$d" ] || continue
    [ "${d##*-v}" -gt "$FRAMEWORK_API" ] 2>/dev/null && rm -rf "$d"
  done
  # values: <id name="x"/> (aapt2) -> <item type="id" name="x"/> (aapt v1: "Found tag id where item is expected");
  #         <attr format=".." name="android:x"/> inside declare-styleable -> <attr name="android:x"/>
  #         (aapt v1: 'Attribute "android:x" has already been defined');
  #         <dimen name="x">30%</dimen> -> <item type="dimen" format="fraction"> (aapt v1: "Fraction types not allowed")
  find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
    s{<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;'
  # other XML (layouts, ...): "@id/x" used before "@+id/x" in the same file is an error in aapt v1,
  # "@+id/x" is accepted anywhere
  find "$res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
  # <macro>/@macro/ (aapt2, material >= 1.7): inline the values
  perl "$BASE/build/expand-macros.pl" "$res"
}

# unpack <aar> -> prints the unpack dir
unpack() {
  local aar=$1 d
  d=$AAR_DIR/$(basename "$aar" .aar)-$(echo "$aar" | md5sum | cut -c1-6)
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  fix_res "$d/res"
  echo "$d"
}

# put classes.jar and libs/*.jar of an unpacked AAR into a class directory
add_classes() {
  local d=$1 dest=$2 j
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    # keep META-INF/*.kotlin_module: kotlinc needs it to find top-level functions (e.g. lifecycleScope)
    unzip -q -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' \
      'META-INF/versions/*' 'module-info.class' 2>/dev/null || [ $? -eq 11 ]
  done
}

pkg_of() { # package attribute of an AndroidManifest.xml
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1
}

RES_ARGS=()
RES_DIRS=()
ASSET_ARGS=()
LIB_PKGS=()
declare -A LIB_RTXT=()
APP_PKG=$(pkg_of "$MANIFEST")
[ -d "$APP_RES" ] && RES_ARGS+=(-S "$APP_RES")
[ -d "$APP_ASSETS" ] && ASSET_ARGS+=(-A "$APP_ASSETS")

for aar in "${MAIN_AARS[@]}"; do
  d=$(unpack "$aar")
  add_classes "$d" "$CLASSES"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res"); RES_DIRS+=("$d/res")
  fi
  [ -d "$d/assets" ] && ASSET_ARGS+=(-A "$d/assets")
  p=$(pkg_of "$d/AndroidManifest.xml")
  # every AAR package gets an R class (AAR classes.jar ships without R); R.txt names its symbols
  # (an AAR without R.txt but with res/ gets every symbol)
  if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then
    if [ -f "$d/R.txt" ]; then rtxt=$d/R.txt
    elif [ -d "$d/res" ]; then rtxt=$AP_DIR/R.txt
    else continue; fi
    [ -n "${LIB_RTXT[$p]:-}" ] || LIB_PKGS+=("$p")
    LIB_RTXT[$p]="${LIB_RTXT[$p]:-} $rtxt"       # two AARs with one package share one R
  fi
done
for aar in "${TEST_AARS[@]}"; do
  d=$(unpack "$aar")
  add_classes "$d" "$TEST_CLASSES"
done

cp "$MANIFEST" "$AP_DIR/AndroidManifest.xml"
mkdir -p "$AP_DIR/assets" "$AP_DIR/r-tmp"

# android: attributes that the resources use but framework-res.apk (API 29) lacks (e.g. android:lStar,
# API 31, declared by androidx.core >= 1.7): build a small extra "android" package holding them with
# their real ids, read from android-all's android.R$attr, and give it to aapt as a second -I.
INCLUDES=(-I "$FRAMEWORK_RES")
used=$AP_DIR/android-attrs-used.txt
{ for r in "$APP_RES" "${RES_DIRS[@]}"; do
    [ -d "$r" ] || continue
    grep -rhoE '(<attr|<item) name="android:[A-Za-z_0-9]+"' "$r" | sed -E 's/.*android:([A-Za-z_0-9]+)"/\1/' || true
    grep -rhoE '[[:space:]]android:[A-Za-z_0-9]+=' "$r" --include='*.xml' | sed -E 's/.*android:([A-Za-z_0-9]+)=/\1/' || true
    grep -rhoE '\?android:(attr/)?[A-Za-z_0-9]+' "$r" | sed -E 's/^\?android:(attr\/)?//' || true
  done; } | sort -u > "$used"
"$AAPT" dump resources "$FRAMEWORK_RES" 2>/dev/null | sed -nE 's/^ +spec resource 0x[0-9a-f]+ android:attr\/([A-Za-z_0-9]+):.*/\1/p' | sort -u > "$AP_DIR/android-attrs-known.txt"
mapfile -t MISSING < <(comm -23 "$used" "$AP_DIR/android-attrs-known.txt")
if [ ${#MISSING[@]} -gt 0 ]; then
  [ -f "$ANDROID_ALL" ] || { echo "aapt.sh: android attrs ${MISSING[*]} are not in $FRAMEWORK_RES and no android-all jar was given" >&2; exit 1; }
  X=$AP_DIR/framework-extra
  rm -rf "$X"; mkdir -p "$X/res/values"
  (cd "$X" && unzip -q -o "$ANDROID_ALL" 'android/R$attr.class')
  javap -constants -cp "$X" 'android.R$attr' | sed -nE 's/.* static final int ([A-Za-z_0-9]+) = (-?[0-9]+);/\1 \2/p' > "$X/ids.txt"
  FOUND=()
  for a in "${MISSING[@]}"; do
    id=$(awk -v a="$a" '$1 == a { print $2 }' "$X/ids.txt")
    if [ -n "$id" ]; then FOUND+=("$a:$id"); else echo "aapt.sh: note: android:$a (seen in some res/) is in no framework; left alone" >&2; fi
  done
  if [ ${#FOUND[@]} -gt 0 ]; then
    { echo '<resources>'
      for f in "${FOUND[@]}"; do
        printf '  <attr name="%s" format="reference|color|dimension|float|integer|boolean|string|fraction"/>\n' "${f%%:*}"
        printf '  <public type="attr" name="%s" id="0x%08x"/>\n' "${f%%:*}" "${f#*:}"
      done
      echo '</resources>'; } > "$X/res/values/attrs.xml"
    printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n' > "$X/AndroidManifest.xml"
    "$AAPT" package -f -x -M "$X/AndroidManifest.xml" -S "$X/res" -F "$X/framework-extra.apk"
    INCLUDES+=(-I "$X/framework-extra.apk")
    echo "aapt.sh: android attrs added from android-all: ${FOUND[*]}"
  fi
fi

set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" \
  "${INCLUDES[@]}" \
  "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  -J "$AP_DIR/r-tmp" --output-text-symbols "$AP_DIR" \
  -F "$AP_DIR/resources.ap_" 2> >(grep -v '^ResourceType W' >&2)
set +x

# R classes: app package with every symbol; each AAR package with the symbols of its own R.txt,
# all with the final ids (aapt's --extra-packages would copy the full R, with javadoc, into each)
gen_r() { # <package> <symbols file>...
  local pkg=$1 dir=$GEN/${1//.//}; shift
  mkdir -p "$dir"
  awk -v PKG="$pkg" -f "$BASE/build/gen-r.awk" "$AP_DIR/R.txt" "$@" > "$dir/R.java"
}
gen_r "$APP_PKG" "$AP_DIR/R.txt"
for p in "${LIB_PKGS[@]}"; do
  # a package whose R class the tree already holds keeps that one
  [ -f "$BASE/src/main/java/${p//.//}/R.java" ] && continue
  # shellcheck disable=SC2086
  gen_r "$p" ${LIB_RTXT[$p]}
done

# Robolectric: binary resources come from this APK (see DefaultManifestFactory)
mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$AP_DIR/AndroidManifest.xml
android_merged_assets=$AP_DIR/assets
android_resource_apk=$AP_DIR/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "aapt.sh: ${#MAIN_AARS[@]} main AARs, ${#TEST_AARS[@]} test AARs, R classes: $APP_PKG + ${#LIB_PKGS[@]} AAR packages"
