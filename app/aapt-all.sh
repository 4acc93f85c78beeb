#!/bin/sh
# Links the app's resources with every AAR's resources through
# Debian's aapt, writing R.java for the app and for each library package, and the resource apk.
# usage: aapt-all.sh <manifest> <app res dir> <dir of .aar files> <gen dir> <out .ap_>
set -e
manifest=$1; appres=$2; aars=$(cd "$3" && pwd); gen=$4; apk=$5
work=$(dirname "$apk")/aar-res
rm -rf "$work"; mkdir -p "$work" "$gen"
pkgs=""; dirs=""
for a in "$aars"/*.aar; do
  n=$(basename "$a" .aar)
  mkdir -p "$work/$n"
  (cd "$work/$n" && jar xf "$a" AndroidManifest.xml res 2>/dev/null || true)
  p=$(grep -o 'package="[^"]*"' "$work/$n/AndroidManifest.xml" | head -1 | sed 's/package="//; s/"//')
  [ -n "$p" ] && pkgs="$pkgs:$p"
  [ -d "$work/$n/res" ] && dirs="$dirs -S $work/$n/res"
done
# framework-res here is API 29: drop android:lStar (API 31) and write <id> the way aapt 1 reads it
grep -rl 'android:lStar' "$work" | xargs -r sed -i '/<attr name="android:lStar"\/>/d; s/ android:lStar="[^"]*"//g'
grep -rl '<id name=' "$work" | xargs -r sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g'
# aapt 1 refuses a format on a framework attribute inside a styleable (constraintlayout's translationX …)
grep -rl '<attr format="[^"]*" name="android:' "$work" | xargs -r sed -i 's|<attr format="[^"]*" name="android:|<attr name="android:|g'
pkgs=$(echo "$pkgs" | tr ':' '\n' | sort -u | grep . | tr '\n' ':' | sed 's/:$//')
aapt package -f -m --auto-add-overlay --extra-packages "$pkgs:app.ads" -M "$manifest" -S "$appres" $dirs \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$apk"
