#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of the AAR dependencies on the
# class path, compiles the Android resources with aapt into R classes and target/app.ap_, and
# writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
PKG=abs.workout.coach.exercise.losebellyfat
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar

unpack() { # aar file, classes dir
  local d=$T/aar/$(basename "$1" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$1" -d "$d"
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qo "$j" -d "$2" || [ $? -eq 11 ]; }
  done
  return 0
}

for a in $T/aars/main/*.aar; do unpack "$a" $T/classes; done
for a in $T/aars/test/*.aar; do
  [ -f "$T/aars/main/$(basename "$a")" ] || unpack "$a" $T/test-classes
done

# resource dirs: the app's, then the libraries, most dependent first
res=(-S src/main/res)
first="com.android.support.design- com.android.support.recyclerview-v7- com.android.support.appcompat-v7-"
extra=""
for n in $first $(ls $T/aar | grep -v -e support.design- -e recyclerview-v7- -e appcompat-v7-); do
  for d in $T/aar/$n*; do
    [ -d "$d" ] || continue
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
    if [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      case ":$extra:" in *":$p:"*) ;; *) extra="${extra:+$extra:}$p" ;; esac
    fi
  done
done
mkdir -p src/main/res
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" "${assets[@]}" \
  --custom-package $PKG --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/app.ap_ 2> >(grep -v 'Invalid ID 0x00000000' >&2)

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$PKG
PROPS
