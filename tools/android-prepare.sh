#!/usr/bin/env bash
# Makes AAR dependencies usable in a plain Maven build. Run by exec-maven-plugin in generate-sources:
#   bash tools/android-prepare.sh <basedir> <java> <jetifier classpath>
#  1. unpacks target/aar-files/{main,test}/*.aar (copied there by maven-dependency-plugin) to target/aars/{main,test}/<name>/
#  2. jetifies AARs still compiled against android.support.* (as AGP's android.enableJetifier=true does)
#  3. extracts every AAR's classes.jar and libs/*.jar into target/classes (test AARs: target/test-classes),
#     which puts them on the compile and test class paths
#  4. runs Debian's aapt (apt-get install -y aapt android-framework-res) on src/main/res + every main AAR's res/,
#     linked against /usr/share/android-framework-res/framework-res.apk (API 29):
#       target/android/resources.ap_         binary resources Robolectric loads (test_config.properties: android_resource_apk)
#       target/generated-sources/r/**/R.java the app's R (final ints) and an R for every AAR package
#  ANDROID_AAPT=aapt (default, aapt 1) or ANDROID_AAPT=aapt2 (also in Debian's aapt package) picks the tool.
set -euo pipefail
BASEDIR=${1:?usage: android-prepare.sh <project basedir> [java] [jetifier classpath]}
JAVA=${2:-java}
JETIFIER_CP=${3:-}
TOOL=${ANDROID_AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
T=$BASEDIR/target
OUT=$T/android
GEN=$T/generated-sources/r

command -v "$TOOL" >/dev/null || { echo "$TOOL not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install -y unzip" >&2; exit 1; }

rm -rf "$T/aars" "$T/aar-files/jetified" "$OUT" "$GEN"
mkdir -p "$OUT" "$GEN" "$T/classes" "$T/test-classes"

# 1. unpack
for scope in main test; do
  for aar in "$T/aar-files/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$T/aars/$scope/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
  done
done

# 2. Jetifier, for non-androidx AARs that still refer to android.support.* (io.github.scwang90 SmartRefreshLayout 2.x
#    implements android.support.v4.view.NestedScrollingParent: javac "cannot access android.support.v4.view...")
needs_jetify() {
  case $(basename "$1") in androidx.*|com.google.android.material.*) return 1 ;; esac
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] || continue
    if unzip -p "$j" '*.class' 2>/dev/null | grep -a -c 'android/support/' >/dev/null; then return 0; fi
  done
  grep -rqs 'android\.support\.' "$1/AndroidManifest.xml" "$1/res" && return 0
  return 1
}
jet_args=()
for dir in "$T"/aars/main/*/; do
  dir=${dir%/}
  [ -d "$dir" ] && needs_jetify "$dir" || continue
  jet_args+=("$T/aar-files/main/$(basename "$dir").aar" "$T/aar-files/jetified/$(basename "$dir").aar")
done
if [ ${#jet_args[@]} -gt 0 ]; then
  [ -n "$JETIFIER_CP" ] || { echo "AARs need Jetifier but no jetifier classpath was given" >&2; exit 1; }
  mkdir -p "$T/aar-files/jetified"
  "$JAVA" -cp "$JETIFIER_CP" "$BASEDIR/tools/Jetify.java" "${jet_args[@]}"
  for ((i = 1; i < ${#jet_args[@]}; i += 2)); do
    dir=$T/aars/main/$(basename "${jet_args[$i]}" .aar)
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "${jet_args[$i]}" -d "$dir"
    echo "android-prepare: jetified $(basename "$dir")"
  done
fi

# 3. classes onto the class paths
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for dir in "$T"/aars/$scope/*/; do
    for jar in "${dir%/}/classes.jar" "${dir%/}"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
  done
  rm -f "$dest/META-INF/MANIFEST.MF" "$dest"/META-INF/*.SF "$dest"/META-INF/*.RSA "$dest"/META-INF/*.DSA "$dest/module-info.class"
done

# 4. resources
# framework-res.apk is API 29: AAR res dirs qualified -v30 and up may use @android: symbols of newer APIs
# (material 1.6.0 values-v31: @android:color/system_neutral1_1000) and are dropped; their defaults remain.
for d in "$T"/aars/main/*/res/*-v[0-9]*; do
  [ -d "$d" ] || continue
  v=${d##*-v}
  if [[ "$v" =~ ^[0-9]+$ ]] && [ "$v" -ge 30 ]; then
    rm -rf "$d"; echo "android-prepare: dropped ${d#"$T"/aars/main/} (needs a framework newer than API 29)"
  fi
done

lib_res=()   # AAR res dirs, sorted by name
pkgs=()      # AAR packages
for dir in "$T"/aars/main/*/; do
  dir=${dir%/}
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" 2>/dev/null | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then lib_res+=("$dir/res"); fi
done
assets=()
[ -d "$BASEDIR/src/main/assets" ] && assets=(-A "$BASEDIR/src/main/assets")

if [ "$TOOL" = aapt2 ]; then
  # compile each res dir, link with the AARs as overlays and the app's own res last (the last overlay wins)
  mkdir -p "$OUT/flat"
  overlays=()
  for r in "${lib_res[@]}"; do
    z=$OUT/flat/$(basename "$(dirname "$r")").zip
    aapt2 compile --dir "$r" -o "$z"
    overlays+=(-R "$z")
  done
  aapt2 compile --dir "$BASEDIR/src/main/res" -o "$OUT/flat/app.zip"
  overlays+=(-R "$OUT/flat/app.zip")
  aapt2 link --manifest "$MANIFEST" -I "$FRAMEWORK" --auto-add-overlay "${overlays[@]}" "${assets[@]}" \
    --java "$GEN" -o "$OUT/resources.ap_"
else
  # aapt 1 (Android 10) rejects three things that newer AGP versions write into AAR res/values*/*.xml:
  #   <id name="x"/>                               "Found tag id where item is expected"   -> <item type="id" name="x"/>
  #   <attr format="dimension" name="android:x"/>  "Attribute "android:x" has already been defined" (constraintlayout 2.1.4)
  #                                                                                        -> <attr name="android:x"/>
  #   <dimen name="x">30%</dimen>                  "Fraction types not allowed" (material 1.6.0)
  #                                                -> <item name="x" type="dimen" format="fraction">30%</item>
  if [ ${#lib_res[@]} -gt 0 ]; then
    find "${lib_res[@]}" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  fi
  # aapt 1 also rejects a layout that uses @id/x before an @+id/x ("No resource found that matches the given
  # name", material 1.4.0 layouts): declare every id used anywhere in one extra, lowest-priority res dir.
  mkdir -p "$OUT/ids-res/values"
  {
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    grep -rhoE '@\+?id/[A-Za-z0-9_]+' --include='*.xml' "$BASEDIR/src/main/res" "${lib_res[@]}" \
      | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#    <item type="id" name="&"/>#'
    echo '</resources>'
  } > "$OUT/ids-res/values/ids.xml"
  # the first -S wins: the app's own res, then the AARs, then the ids
  res_args=(-S "$BASEDIR/src/main/res")
  for r in "${lib_res[@]}"; do res_args+=(-S "$r"); done
  res_args+=(-S "$OUT/ids-res")
  aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" "${res_args[@]}" "${assets[@]}" \
    -I "$FRAMEWORK" -J "$GEN" -F "$OUT/resources.ap_"
fi

# R of every AAR package. aapt --extra-packages would write a full copy of the ~2 MB app R per package (45 packages:
# 100 MB of source, +15 s of javac). Instead each library R$xxx extends the app's R$xxx: the JVM resolves a
# getstatic on androidx/appcompat/R$styleable.X to the inherited field. The app's R keeps its
# "public static final int" fields (switch-able); only its nested classes lose "final" so they can be extended.
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
APP_R=$GEN/${APP_PKG//.//}/R.java
sed -i -E 's/^([[:space:]]*)public static final class /\1public static class /' "$APP_R"
inner=$(sed -n -E 's/^[[:space:]]*public static class ([A-Za-z_0-9]+) \{.*/\1/p' "$APP_R")
n=0
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = "$APP_PKG" ] && continue
  f=$GEN/${p//.//}/R.java
  mkdir -p "$(dirname "$f")"
  {
    echo "package $p;"
    echo "public final class R {"
    echo "    private R() {}"
    for c in $inner; do echo "    public static final class $c extends $APP_PKG.R.$c {}"; done
    echo "}"
  } > "$f"
  n=$((n + 1))
done
echo "android-prepare: $TOOL linked src/main/res + ${#lib_res[@]} AAR res dirs -> target/android/resources.ap_; R for $APP_PKG + $n AAR packages"
