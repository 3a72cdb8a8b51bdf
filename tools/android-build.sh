#!/usr/bin/env bash
# Android step of the Maven build (exec-maven-plugin, generate-sources), run from the project root with
# the data binding compiler's class path as $1. Needs Debian's aapt, android-framework-res and unzip.
#  1. unpacks the AARs listed in target/aars.txt: classes into target/classes (androidx.test's into
#     target/test-classes), resources beside the app's;
#  2. runs the data binding layout pass (tools/DataBinding.java) and writes the class that starts
#     javac's data binding processor;
#  3. compiles resources and assets with aapt into target/resources.ap_ and R.java, and gives each
#     library package an R whose classes extend the app's;
#  4. tells Robolectric where the resources and the manifest are (target/test-config).
set -euo pipefail
pkg=com.galdator.encouragequotes
t=target
gen=$t/generated-sources/r
rm -rf $t/aar $t/databinding $gen $t/test-config
mkdir -p $t/aar $t/classes $t/test-classes $gen $t/test-config/com/android/tools

libres=()
libpkgs=()
for aar in $(tr ':' ' ' < $t/aars.txt); do
    dir=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    case "$aar" in
        */androidx/test/*) unzip -qo "$dir/classes.jar" -d $t/test-classes; continue ;;
    esac
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $t/classes
    if [ -d "$dir/res" ]; then
        # Three patterns of library XML that aapt v1 rejects.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
            -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
            -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
            -e 's|\(<attr name="android:[^"]*"\) format="[^"]*"|\1|g' {} +
        find "$dir/res" \( -path '*/layout*' -o -path '*/xml*' -o -path '*/menu*' \) -name '*.xml' \
            -exec sed -i 's|"@id/|"@+id/|g' {} +
        libres+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        libpkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

mkdir -p $t/databinding/java/${pkg//.//}
cp -r src/main/res $t/databinding/res
java -cp "$1" tools/DataBinding.java $pkg src/main/res $t/databinding
echo "package $pkg; @androidx.databinding.BindingBuildInfo class DataBindingInfo {}" \
    > $t/databinding/java/${pkg//.//}/DataBindingInfo.java

aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -S $t/databinding/res "${libres[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J $gen -F $t/resources.ap_

# Library code reads its own R (androidx.appcompat.R$attr ...): each gets one that extends the app's,
# whose nested classes are made non-final for it (their fields stay constants).
appr=$gen/${pkg//.//}/R.java
sed -i 's/public static final class/public static class/' $appr
kinds=$(sed -n 's/^ *public static class \([a-z]*\) {.*/\1/p' $appr)
for lib in $(printf '%s\n' "${libpkgs[@]}" | sort -u); do
    mkdir -p $gen/${lib//.//}
    {
        echo "package $lib;"
        echo "public final class R {"
        for kind in $kinds; do echo "    public static final class $kind extends $pkg.R.$kind {}"; done
        echo "}"
    } > $gen/${lib//.//}/R.java
done

cat > $t/test-config/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$pkg
PROPS
