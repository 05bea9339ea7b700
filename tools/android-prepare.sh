#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the AARs' classes where javac and the tests find
# them, makes R.java with Debian's aapt, and writes Robolectric's test_config.properties.
# Argument: the target directory. Needs aapt and android-framework-res (apt).
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aar
gen=$target/generated-sources/r
rm -rf "$aars" "$gen"
mkdir -p "$aars" "$gen" "$target/classes" "$target/test-classes"

res_args=()
packages=()
# unpack LIST_FILE CLASSES_DIR: each AAR of the list into its folder, its jars into CLASSES_DIR
unpack() {
    local entries
    # the list file has no final newline, so it is split here rather than read line by line
    IFS=: read -r -a entries < <(cat "$1"; echo)
    for aar in "${entries[@]}"; do
        [ -n "$aar" ] || continue
        local dir=$aars/$(basename "$aar" .aar)
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$2" -x 'META-INF/*'; fi
        done
        if [ "$2" = "$target/classes" ]; then
            if [ -d "$dir/res" ]; then
                # Debian's aapt rejects <id name="x"/> in values files
                { grep -rlZ '<id name=' "$dir/res" || true; } | xargs -0 -r sed -i 's/<id name=/<item type="id" name=/g'
                res_args+=(-S "$dir/res")
            fi
            if [ -d "$dir/res" ] || [ -f "$dir/R.txt" ]; then
                packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
            fi
        fi
    done
}
unpack "$target/aar-main.txt" "$target/classes"
unpack "$target/aar-test.txt" "$target/test-classes"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    --auto-add-overlay --extra-packages "$extra" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$target/resources.ap_"

config=$target/generated-test-resources/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.torlevio.admin.felvi
EOF
