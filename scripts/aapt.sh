#!/usr/bin/env bash
# Called by Maven (antrun, generate-sources) after maven-dependency-plugin copied all AARs to target/aar-files/.
# 0. unzip each AAR into target/aars/<group.artifact>/ and its classes.jar (+ libs/*.jar) into target/classes
# 1. aapt (v1, Debian, linked against API-29 framework-res.apk): app R.java + resource apk
#    (resources.arsc + compiled XML + assets) for Robolectric's binary resources mode, and a small R
#    for every AAR package that had an R class (non-empty R.txt).
# 2. test_config.properties for Robolectric on the test class path.
set -euo pipefail
BASE=${1:?basedir} OUT=${2:?build dir}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "aapt, unzip or $FRAMEWORK missing: run scripts/install-android-tools.sh" >&2; exit 1; }
rm -rf "$OUT/aars"; mkdir -p "$OUT/aars" "$OUT/classes"
for aar in "$OUT"/aar-files/*.aar; do
  d="$OUT/aars/$(basename "$aar" .aar)"
  unzip -qo "$aar" classes.jar 'libs/*' 'res/*' R.txt AndroidManifest.xml -d "$d" 2>/dev/null || [ $? -eq 11 ]
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$OUT/classes"; fi
  done
done
MANIFEST="$BASE/src/main/AndroidManifest.xml"
GEN="$OUT/generated-sources/aapt" APK="$OUT/aapt/resources.ap_"
rm -rf "$GEN" "$OUT/aapt"; mkdir -p "$GEN" "$OUT/aapt"

# aapt v1 vs. aapt2-era AAR resources: <id name=".."/> -> <item type="id" ../>, and no format= on
# android: attrs re-declared inside <declare-styleable> (constraintlayout 2.1.x does that).
find "$OUT/aars" -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'

# aapt v1 has no "navigation" resource type: stage the app's res/ with res/navigation*/ moved to
# res/xml*/ and @navigation/ references rewritten to @xml/ (code must use R.xml.<graph>).
STAGED="$OUT/aapt/res"
cp -r "$BASE/src/main/res" "$STAGED"
for n in "$STAGED"/navigation*; do
  [ -d "$n" ] || continue
  x="$STAGED/xml${n##*/navigation}"; mkdir -p "$x"; mv "$n"/* "$x"/; rmdir "$n"
done
grep -rlZ '@navigation/' "$STAGED" | xargs -0 -r sed -i 's#@navigation/#@xml/#g'
# aapt v1 rejects forward references "@id/x" (before "@+id/x" appears): use "@+id/" in all XML files
# outside values*/ (app and AARs).
find "$STAGED" "$OUT"/aars/*/res -type f -name '*.xml' -not -path '*/values*/*' -print0 \
  | xargs -0 -r sed -i 's#"@id/#"@+id/#g'

args=(-S "$STAGED")                           # app first: first -S wins on duplicates
pkgs=()
for d in "$OUT"/aars/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
[ -d "$BASE/src/main/assets" ] && args+=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${args[@]}" -J "$GEN" -F "$APK"

# R classes for the libraries: aapt's --extra-packages would write a full copy of the (huge) R.java per
# package. Instead make the app's R.<type> classes non-final and give each library package an R whose
# nested classes merely extend them: the JVM resolves a library's getstatic R$id.foo through the superclass.
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)
APP_R="$GEN/${app_pkg//.//}/R.java"
types=$(sed -n 's/^ *public static final class \([A-Za-z_]*\) {.*/\1/p' "$APP_R")
sed -i 's/^\( *\)public static final class \([A-Za-z_]*\) {/\1public static class \2 {/' "$APP_R"
for pkg in "${pkgs[@]}"; do
  [ "$pkg" = "$app_pkg" ] && continue
  mkdir -p "$GEN/${pkg//.//}"
  { echo "package $pkg;"; echo "public final class R {"
    for t in $types; do echo "  public static class $t extends $app_pkg.R.$t {}"; done
    echo "}"; } > "$GEN/${pkg//.//}/R.java"
done

mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$app_pkg
PROPS
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files, apk $(stat -c %s "$APK") bytes"
