#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources:  android-res.sh <basedir> <build dir>
set -euo pipefail
BASE=$1
T=$2
APP_PKG=${APP_PKG:-com.priteria.meneotime}
APP_EXTRA_PKGS=${APP_EXTRA_PKGS:-com.priteria.im com.priteria.redbook com.priteria.baseim com.telnelix.videomergedemo}      # app-side packages that also need an R
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
JAVAC=${JAVAC:-javac}

AARS=$T/aars
GEN=$T/generated-sources/r
mkdir -p "$AARS" "$T/classes" "$T/test-aar-classes" "$GEN" "$T/test-classes/com/android/tools"

split() { tr ':' '\n' < "$1" | sed '/^$/d'; }

unpack() {   # unzip an .aar into target/aars/<file name> once (again only if the .aar is newer)
  local aar=$1 dir
  dir=$AARS/$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")-$(basename "$aar" .aar)   # group part: two AARs may share a file name
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    touch "$dir/.unpacked"
  fi
  echo "$dir"
}

add_classes() {   # classes.jar (+ libs/*.jar) of an unpacked aar into a class directory (no META-INF)
  local dir=$1 dest=$2 j entries
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] || continue
    entries=$(unzip -Z1 "$j")
    grep -qv '^META-INF/' <<< "$entries" || continue      # e.g. support-v4: empty classes.jar
    if grep -q '^META-INF/' <<< "$entries"; then
      unzip -qo -u "$j" -d "$dest" -x 'META-INF/*'
    else
      unzip -qo -u "$j" -d "$dest"
    fi
  done
}

RES_ARGS=()
PKGS=()
mapfile -t MAIN < <(split "$T/aar-main.txt")
for aar in "${MAIN[@]}"; do
  dir=$(unpack "$aar")
  add_classes "$dir" "$T/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
  fi
  # classes.jar holds no R class; a library with a non-empty R.txt refers to <its package>.R
  if [ -s "$dir/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

mapfile -t ALL < <(split "$T/aar-test.txt")       # test-scope AARs: classes only
for aar in "${ALL[@]}"; do
  case " ${MAIN[*]} " in *" $aar "*) continue ;; esac
  dir=$(unpack "$aar")
  add_classes "$dir" "$T/test-aar-classes"
done

EXTRA=$(printf '%s\n' $APP_EXTRA_PKGS "${PKGS[@]}" | sed '/^$/d' | awk '!seen[$0]++' | paste -sd:)
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

mkdir -p "$T/merged-assets"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$T/merged-assets
android_custom_package=$APP_PKG
PROPS

STAMP=$T/resources.ap_          # skip aapt when nothing changed (keeps R.java's timestamp)
if [ -f "$STAMP" ] && [ -f "$GEN/${APP_PKG//.//}/R.java" ] \
   && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$T/aar-main.txt" "$0" \
              $( [ -d "$BASE/src/main/assets" ] && echo "$BASE/src/main/assets") -newer "$STAMP" -print -quit)" ]; then
  echo "android-res: resources up to date"
  exit 0
fi

RALL=$T/r-all
rm -rf "$RALL"; mkdir -p "$RALL"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  "${ASSETS[@]}" \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$EXTRA" \
  -J "$RALL" \
  --output-text-symbols "$T" \
  -F "$T/resources.ap_"

# app R classes stay sources (javac sees them change and recompiles code that inlined them);
# AAR packages' R classes are only read by compiled library code (getstatic): compile them here.
rm -rf "$GEN"; mkdir -p "$GEN"
for p in $APP_PKG $APP_EXTRA_PKGS; do
  mkdir -p "$GEN/${p//.//}"
  mv "$RALL/${p//.//}/R.java" "$GEN/${p//.//}/R.java"
done
find "$RALL" -name R.java > "$T/r-libs.txt"
if [ -s "$T/r-libs.txt" ]; then
  "$JAVAC" -nowarn -Xlint:-options -source 8 -target 8 -encoding UTF-8 -d "$T/classes" @"$T/r-libs.txt"
fi
echo "android-res: $(( ${#RES_ARGS[@]} / 2 )) AAR res dirs; R classes: $APP_PKG:$EXTRA"
