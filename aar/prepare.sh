#!/usr/bin/env bash
# Unpacks each AAR that pom.xml copied, then makes R (the app's and each library's) and the compiled
# resources with Debian's aapt, and tells Robolectric where they are (test_config.properties).
# Then links the sources that are in the build into target/src: all of src/main/java but the
# folders and files that ../not-built.txt names (see README), and the stand-in libraries of ../stubs/android.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aars r res-fixed && mkdir -p aars r test-config/com/android/tools
res=() pkgs=()
for f in aar-files/*.aar; do
  d=aars/$(basename "$f" .aar); unzip -qo "$f" -d "$d"
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  # places' fonts are a form that this aapt cannot read, and the old support library's (ACRA's) resources aren't
  # needed: the app uses none of them. An <id> element is written in the older form that it reads.
  case $d in aars/places-*|aars/support-*) continue;; esac
  [ -f "$d/res/values/values.xml" ] && sed -i -E 's|<id name="([^"]*)"/>|<item type="id" name="\1"/>|g' "$d/res/values/values.xml"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
done
# aapt rejects redefining a framework attribute with a format, as constraintlayout's values.xml does.
sed -i -E 's/(<attr[^>]*name="android:[^"]*")[^>]*format="[^"]*"/\1/g; s/(<attr[^>]*)format="[^"]*"([^>]*name="android:)/\1\2/g' aars/constraintlayout-*/res/values/values.xml
main=../../src/main
aapt package -f -m --auto-add-overlay --no-version-vectors -M $main/AndroidManifest.xml -S $main/res "${res[@]}" \
  -A $main/assets -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.ap_ \
  --extra-packages "com.alnoria.android:$(IFS=:; echo "${pkgs[*]}")"
cat > test-config/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/../../src/main/AndroidManifest.xml
android_merged_assets=$PWD/../../src/main/assets
android_resource_apk=$PWD/resources.ap_
android_custom_package=com.alnoria.android
P
cd ../.. && sh stubs/server/keys.sh >/dev/null
rm -rf aar/target/src && mkdir -p aar/target/src
find src/main/java -name '*.kt' -o -name '*.java' | grep -v -F -f <(grep -v '^#' not-built.txt | sed '/^$/d;s|^|src/main/java/|') \
  | while read -r f; do t=aar/target/src/${f#src/main/java/}; mkdir -p "$(dirname "$t")"; ln -s "$PWD/$f" "$t"; done
cp -rs "$PWD/stubs/android/." aar/target/src/
