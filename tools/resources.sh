#!/usr/bin/env bash
# Called by the build (generate-sources): unpacks the AARs (their classes onto the class paths),
# patches the few library resources this aapt rejects, makes R for the app and the libraries, the
# resource APK and Robolectric's test_config.properties.
# Arguments: build dir, classes dir, test classes dir, main AARs, test AARs.
set -e
T=$1; A=$T/aars; C=$2; TC=$T/test-aar-classes; TEST=$3
mkdir -p $A $C $TC $T/generated-sources/r $TEST/com/android/tools
unpack() {
  for f in $2; do
    n=$(basename $f .aar)
    [ -d $A/$n ] || unzip -qo $f -d $A/$n
    for j in $A/$n/classes.jar $A/$n/libs/*.jar; do
      if [ -f $j ]; then unzip -qqo $j -x META-INF/MANIFEST.MF -d $1 || true; fi
    done
  done
}
unpack $C "$4"
unpack $TC "$5"
# This aapt (Android 10) rejects a format on android: attributes and @id/ forward references.
for f in $A/constraintlayout-*/res/values/values.xml; do
  sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g' $f
done
for f in $A/material-*/res/layout*/*.xml; do sed -i 's/@id\//@+id\//g' $f; done
RES=''; PKG=''
for n in $(ls $A); do
  [ -d $A/$n/res ] || continue
  p=$(grep -o 'package="[^"]*"' $A/$n/AndroidManifest.xml | cut -d'"' -f2)
  RES="$RES -S $A/$n/res"; PKG="$PKG:$p"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $RES -A src/main/assets \
  --extra-packages ${PKG#:} -J $T/generated-sources/r -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.gnote.jwdzh\n' \
  $PWD/src/main/AndroidManifest.xml $T/resources.ap_ > $TEST/com/android/tools/test_config.properties
