#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks every AAR dependency onto the class path and
# compiles the app's resources with those of the AARs into target/resources.ap_ and the R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/test-aar $T/assets $T/generated-sources/aapt
mkdir -p $T/aar $T/assets $T/classes $T/generated-sources/aapt
aars="$(tr : " " < $T/aars.txt) $(ls $T/extra-aars/*.aar)"
res_args=(-S src/main/res -S stubs/res)
packages=()
for aar in $aars; do
  [ -f "$aar" ] || continue
  d=$T/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done
  [ -d "$d/assets" ] && cp -r "$d/assets/." $T/assets/
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt1 knows neither aapt2's <id name=...>, nor format= on android: attrs, nor forward @id/ references.
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[^>]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[^>]*format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ "$pkg" != androidx.cardview ] && packages+=("$pkg")
  fi
done
for aar in $(tr : " " < $T/test-aars.txt); do  # test-only AARs: classes only
  case " $aars " in *" $aar "*) ;; *) mkdir -p $T/test-classes; unzip -q -o -d $T/test-aar "$aar" classes.jar
    unzip -q -o $T/test-aar/classes.jar -d $T/test-classes;; esac
done
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -A $T/assets -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J $T/generated-sources/aapt -F $T/resources.ap_
