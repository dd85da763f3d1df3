#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, makes the R classes with aapt and puts the
# libraries' classes on the class path. Called by the pom (generate-sources).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
mkdir -p $T/classes $T/generated-sources/r
extra=()
res=()
for aar in $T/aar/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    if [ -d "$d/res" ]; then
      # aapt 1 reads neither <id name=".."/> nor the newer android:lStar attribute
      find "$d/res" -name '*.xml' -exec sed -i -E 's/<id name=/<item type="id" name=/g; /android:lStar/d' {} +
    fi
  fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && extra+=("$p")
done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
# aapt 1 refuses the assets' non-ASCII names: they are added to the package as they are
jar uMf $T/resources.ap_ -C src/main assets
