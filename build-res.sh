# Unpacks the AARs' classes onto the class paths and makes R with aapt (see pom.xml).
set -e
mkdir -p target/aar target/classes target/test-classes/com/android/tools target/gen
res=
for aar in target/dependency/*/*.aar; do
  dir=target/aar/$(basename "$aar" .aar)
  rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
  case $aar in */test/*) out=target/test-classes ;; *) out=target/classes ;; esac
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out
  [ -d "$dir/res" ] && res="$res -S $dir/res"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages android.support.v7.recyclerview \
  -J target/gen -F target/resources.ap_
javac -d target/classes $(find target/gen -name R.java)
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/target/resources.ap_" \
  "$PWD/src/main/AndroidManifest.xml" > target/test-classes/com/android/tools/test_config.properties
