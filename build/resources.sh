#!/bin/bash
# Android resource step of the Maven build (generate-sources): puts the AARs' classes on the class path,
# compiles and links all resources with Debian's aapt2 against framework-res.apk, and writes the R classes
# (the app's, each library's, and com.gamerole.orcameralib's) into target/generated-sources/r.
set -euo pipefail
B=$(cd "$(dirname "$0")/.." && pwd)
T=${1:-$B/target}
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r
rm -rf "$T/flat" "$GEN"
mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$T/flat" "$GEN"

# uCrop 2.2.0 is built on the support library: rewrite it to androidx once.
aar_path() {
    case "$1" in
        */ucrop-2.2.0.aar)
            local out=$T/aars/ucrop-2.2.0-jetified.aar
            [ -f "$out" ] || java -cp "$T/jetifier/*" "$B/build/Jetify.java" "$1" "$out" >&2
            echo "$out" ;;
        *) echo "$1" ;;
    esac
}

# Unpacks each AAR once; its classes go to the given class folder.
unpack() {
    local list=$1 dest=$2 a n d
    for a in $(tr ':' ' ' < "$list"); do
        a=$(aar_path "$a")
        n=$(basename "$a" .aar)
        d=$T/aars/$n
        [ -d "$d" ] || unzip -q -o "$a" -d "$d"
        [ -f "$d/classes.jar" ] && unzip -qq -o "$d/classes.jar" -d "$dest"
        for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d "$dest"; done
        echo "$d"
    done
}
LIBS=$(unpack "$T/aars.txt" "$T/classes")
for d in $(unpack "$T/test-aars.txt" "$T/test-classes"); do
    grep -qx "$d" <<< "$LIBS" || rm -rf "$d/res"   # test-only AARs bring no resources
done

# Compile: each library's res, the orcameralib res, then the app's res (last, so it wins).
OVERLAYS=()
for d in $LIBS; do
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        aapt2 compile --dir "$d/res" -o "$T/flat/$(basename "$d").zip"
        OVERLAYS+=(-R "$T/flat/$(basename "$d").zip")
    fi
done
ORCA=$B/src/main/orcameralib
if [ -d "$ORCA/res" ]; then
    aapt2 compile --dir "$ORCA/res" -o "$T/flat/orcameralib.zip"
    OVERLAYS+=(-R "$T/flat/orcameralib.zip")
fi
aapt2 compile --dir "$B/src/main/res" -o "$T/flat/app.zip"
OVERLAYS+=(-R "$T/flat/app.zip")
ASSETS=()
[ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
aapt2 link -I "$FW" --manifest "$B/src/main/AndroidManifest.xml" --auto-add-overlay "${OVERLAYS[@]}" "${ASSETS[@]}" \
    --java "$GEN" --output-text-symbols "$T/R.txt" -o "$T/resources.ap_"

# A library's R holds the app's final values of the symbols the library declares in its R.txt.
lib_r() {
    local pkg=$1 symbols=$2 dir=$GEN/${1//.//}
    mkdir -p "$dir"
    awk -v pkg="$pkg" '
        NR == FNR { key = $2 " " $3; line[key] = $0; if (!(key in seen)) { seen[key] = 1; order[++n] = key } ; next }
        { want[$2 " " $3] = 1 }
        END {
            print "package " pkg ";\npublic final class R {"
            for (i = 1; i <= n; i++) { split(order[i], k, " "); types[k[1]] = 1 }
            for (t in types) {
                print "  public static final class " t " {"
                for (i = 1; i <= n; i++) {
                    split(order[i], k, " ")
                    if (k[1] != t || !(order[i] in want)) continue
                    split(line[order[i]], f, " ")
                    v = substr(line[order[i]], index(line[order[i]], f[4]))
                    if (f[1] == "int[]") { gsub(/[{}]/, "", v); print "    public static int[] " f[3] " = new int[] {" v "};" }
                    else print "    public static int " f[3] " = " v ";"
                }
                print "  }"
            }
            print "}"
        }' "$T/R.txt" "$symbols" > "$dir/R.java"
}
for d in $LIBS; do
    if [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        [ "$pkg" = com.android.daowaymerchant ] || lib_r "$pkg" "$d/R.txt"
    fi
done
if [ -d "$ORCA/res" ]; then
    ls "$ORCA/res/drawable" | sed 's/\..*//; s/^/int drawable /; s/$/ 0/' > "$T/orcameralib-R.txt"
    lib_r com.gamerole.orcameralib "$T/orcameralib-R.txt"
fi

