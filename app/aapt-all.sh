#!/bin/sh
# Links the app's resources with every AAR's resources through
# Debian's aapt, writing R.java for the app and for each library package, and the resource apk.
# usage: aapt-all.sh <manifest> <app res dir> <dir of .aar files> <gen dir> <out .ap_>
set -e
manifest=$1; appres=$2; aars=$(cd "$3" && pwd); gen=$4; apk=$5
work=$(dirname "$apk")/aar-res
macros=$(dirname "$apk")/macros.sed
rm -rf "$work" "$macros"; mkdir -p "$work" "$gen"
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
# (the styleables keep an index of that name, android_lStar, which AndroidX code reads: never set here)
grep -rl 'android:lStar' "$work" | xargs -r sed -i 's/<attr name="android:lStar"\/>/<attr name="android_lStar"\/>/; s/ android:lStar="[^"]*"//g'
mkdir -p "$work/lstar/res/values" && echo '<resources><attr name="android_lStar" format="float"/></resources>' > "$work/lstar/res/values/lstar.xml"
dirs="$dirs -S $work/lstar/res"
grep -rl '<id name=' "$work" | xargs -r sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g'
# nor does it know aapt2's <macro> (Material's): put each macro's value where it is used; nor an android
# attribute given a format again inside a styleable (ConstraintLayout's)
for f in $(grep -rl '<macro ' "$work"); do
  sed -n 's|.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s\|@macro/\1\\(["<]\\)\|\2\\1\|g|p' "$f" >> "$macros"
  sed -i '/<macro /d' "$f"
done
[ -f "$macros" ] && grep -rl '@macro/' "$work" | xargs -r sed -i -f "$macros"
grep -rl '<attr format="[^"]*" name="android:' "$work" | xargs -r sed -i 's/<attr format="[^"]*" name="android:/<attr name="android:/g'
# Material's layouts name ids before defining them (aapt 1 wants @+id there), and its API 31+ resources
# name framework colours that API 29 lacks: those stay out (Robolectric takes the older ones)
grep -rl '"@id/' "$work"/*/res/layout* | xargs -r sed -i 's|"@id/|"@+id/|g'
rm -rf "$work"/material-*/res/*-v3[1-9]*
grep -rl '<dimen name="[^"]*">[0-9.]*%</dimen>' "$work" | xargs -r sed -i 's|<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|g'
pkgs=$(echo "$pkgs" | tr ':' '\n' | sort -u | grep . | tr '\n' ':' | sed 's/:$//')
aapt package -f -m --auto-add-overlay --extra-packages "$pkgs:app.ads" -M "$manifest" -S "$appres" $dirs \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$apk"
