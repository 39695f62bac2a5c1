#!/bin/sh
# Gathers the sources that are in the build into target/sources (src/main/java and stubs/, less the files that
# README.md lists under "Left out of the build"), then makes R and the resource table with aapt.
set -e
T=target
rm -rf $T/sources && mkdir -p $T/sources $T/generated-sources/r $T/res
cp -r src/main/java/. $T/sources/
[ ! -d stubs ] || cp -r stubs/. $T/sources/
sed -n 's/^- `src\/main\/java\/\([^`]*\)`.*/\1/p' README.md | while read -r f; do rm -f "$T/sources/$f"; done
rm -rf $T/aar-res && mkdir -p $T/aar-res
S="" P=""
for f in $T/aar/*.aar; do
  n=$(basename "$f" .aar)
  unzip -p "$f" classes.jar > "$T/aar/$n.jar"
  unzip -q -o "$T/aar/$n.jar" -d $T/classes -x "META-INF/*" 2>/dev/null || true
  if unzip -l "$f" 'res/*' >/dev/null 2>&1; then
    unzip -q -o "$f" 'res/*' AndroidManifest.xml -d "$T/aar-res/$n"
    # aapt (v1) knows neither <id name=".."/> nor android:lStar (API 31), nor a format on a framework attr
    sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g; /android:lStar/d' "$T/aar-res/$n"/res/values*/*.xml
    S="$S -S $T/aar-res/$n/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$T/aar-res/$n/AndroidManifest.xml")"
  fi
done
for f in $T/aar-test/*.aar; do [ -e "$f" ] && unzip -p "$f" classes.jar > "${f%.aar}.jar"; done
P="$P:$(cat build/r-packages.txt | tr '\n' ':')"
P=$(echo "$P" | sed 's/^:*//; s/:*$//')
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $S \
  --extra-packages "$P" -I /usr/share/android-framework-res/framework-res.apk -F $T/res/resources.ap_
