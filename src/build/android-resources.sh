#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml). Inputs come from the pom:
#   $1 project basedir   $2 build dir (target)   $3 framework-res.apk   $4 java executable
# and target/android/aars.txt, aars-test.txt (written by dependency:build-classpath, Maven order).
# It
#   1. unpacks every runtime AAR: classes.jar + libs/*.jar -> target/classes, res -> target/android/aar/NNN-name/res
#      and every test-only AAR (androidx.test:monitor, ...): classes -> target/test-classes
#   2. normalises AAR res that aapt v1 cannot read (<id name=> tag, format= on android: attrs,
#      forward @id/ references)
#   3. links app res + AAR res with aapt v1 against framework-res.apk -> target/android/resources.ap_
#      and R.java for every library package (--extra-packages) -> target/android/gen (a source root)
#   4. swaps resource types 0x01/0x04 (ApTypeSwap.java) so the ids equal the given R.java
set -euo pipefail
BASE=$1 TARGET=$2 FW=$3 JAVA=$4
OUT=$TARGET/android
CLASSES=$TARGET/classes TEST_CLASSES=$TARGET/test-classes

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install -y android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install -y unzip" >&2; exit 1; }

rm -rf "$OUT/aar" "$OUT/gen" "$OUT/ids" "$OUT/public" "$OUT/resources.ap_" "$OUT/R.txt"
mkdir -p "$OUT/aar" "$OUT/gen" "$OUT/ids/res/values" "$CLASSES" "$TEST_CLASSES"

manifest_package() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n1; }
APP_PKG=$(manifest_package "$BASE/src/main/AndroidManifest.xml")

# ---- 1. unpack AARs (Maven's order = resource precedence for aapt's -S: first wins) ----
res_args=() pkgs=() i=0
IFS=: read -r -a main_aars < "$OUT/aars.txt" || true
for aar in "${main_aars[@]}"; do
  [ -n "$aar" ] || continue
  i=$((i + 1))
  d=$OUT/aar/$(printf %03d $i)-$(basename "$aar" .aar)
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d" 'res/*' AndroidManifest.xml R.txt classes.jar 'libs/*.jar' 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$CLASSES"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # ---- 2. normalise for aapt v1 ----
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    res_args+=(-S "$d/res")
  fi
  # a library's classes read its own R class (non-final fields): aapt must generate <package>.R
  # for every AAR whose classes.jar references <package>/R$... (22 of the 52 AARs here)
  p=$(manifest_package "$d/AndroidManifest.xml")
  if [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && [ -f "$d/classes.jar" ] \
      && [ "$(unzip -p "$d/classes.jar" | grep -ac "${p//.//}/R\\$")" -gt 0 ]; then   # no grep -q: SIGPIPE + pipefail
    pkgs+=("$p")
  fi
done

rm -f "$CLASSES/META-INF/MANIFEST.MF"

# test-only AARs (in aars-test.txt but not aars.txt): classes only, onto the test class path
IFS=: read -r -a test_aars < "$OUT/aars-test.txt" || true
for aar in "${test_aars[@]}"; do
  [ -n "$aar" ] || continue
  case ":$(cat "$OUT/aars.txt"):" in *":$aar:"*) continue ;; esac
  t=$(mktemp -d)
  unzip -qo "$aar" -d "$t" classes.jar 'libs/*.jar' 2>/dev/null || true
  for j in "$t"/classes.jar "$t"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$TEST_CLASSES"; done
  rm -rf "$t"
done

# aapt v1 needs an id declared before a forward "@id/x" (aapt2 does not): pre-declare every @+id
{
  echo '<resources>'
  find "$BASE/src/main/res" "$OUT/aar" -name '*.xml' -path '*/res/*' -exec grep -hoE '@\+id/[A-Za-z0-9_.]+' {} + 2>/dev/null \
    | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$OUT/ids/res/values/aapt_forward_ids.xml"

# ---- 3. link ----
# public.xml: the given R.java's ids for every resource that the app's or a library's res defines
aar_res=()
for a in "${res_args[@]}"; do [ "$a" = -S ] || aar_res+=("$a"); done
python3 "$BASE/src/build/gen_public_xml.py" "$BASE/src/main/java/${APP_PKG//.//}/R.java" "$OUT/public/res" \
  "$BASE/src/main/res" "${aar_res[@]}"

# Optional (only if src/build/fw-ext exists): API 29's
# framework-res lacks newer public attrs such as android:lStar (androidx.core >= 1.7). A second
# include package "android" (0x01) defines just those attrs with their real ids.
fw_ext=()
if [ -d "$BASE/src/build/fw-ext" ]; then
  aapt package -f -x -M "$BASE/src/build/fw-ext/AndroidManifest.xml" -S "$BASE/src/build/fw-ext/res" -F "$OUT/fw-ext.apk"
  fw_ext=(-I "$OUT/fw-ext.apk")
fi
app_res=(-S "$BASE/src/main/res")
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

set -x
aapt package -f --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" "${fw_ext[@]}" \
  "${app_res[@]}" "${res_args[@]}" -S "$OUT/ids/res" -S "$OUT/public/res" "${assets[@]}" \
  -F "$OUT/resources.ap_" -J "$OUT/gen" -m --output-text-symbols "$OUT" \
  --extra-packages "$extra" 2>&1 | { grep -v 'ResourceType W' || true; }   # W: noise from the 2nd "android" include
{ set +x; } 2>/dev/null

# aapt always writes R for the manifest package too; the app's R.java is given in src/main/java,
# so keep aapt's copy only for reference (not on the source path).
app_r=$OUT/gen/${APP_PKG//.//}/R.java
mv "$app_r" "$OUT/aapt-app-R.java.txt"

# ---- 4. types 0x01 (attr, aapt v1) <-> 0x04 (anim), to match the given R.java ----
"$JAVA" "$BASE/src/build/ApTypeSwap.java" 0x01 0x04 "$OUT/resources.ap_" "$OUT/gen" "$OUT/R.txt" "$OUT/aapt-app-R.java.txt"
echo "android-resources: $(printf '%s\n' "${res_args[@]}" | grep -vc '^-S$') AAR res dirs, $(echo "$extra" | tr : '\n' | wc -l) library R classes"

# ---- 5. the .kt files of src/main/java that the pom's exclusion list doesn't name, for kotlin-maven-plugin ----
rm -rf "$OUT/kotlin-src"; mkdir -p "$OUT/kotlin-src"
(cd "$BASE/src/main/java" && find . -name '*.kt' | sed 's#^\./##') | while read -r kt; do
  grep -q "<exclude>$kt</exclude>" "$BASE/pom.xml" && continue
  mkdir -p "$(dirname "$OUT/kotlin-src/$kt")"
  ln -s "$BASE/src/main/java/$kt" "$OUT/kotlin-src/$kt"
done
