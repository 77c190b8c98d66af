#!/usr/bin/env bash
# Packages the manifest and resources into target/app.apk, the file Robolectric loads, with R.java's ids.
# Called by Maven with the path of androidx.test:monitor's aar, whose classes the tests need.
set -e
R=src/main/java/com/wellatra/proxyfreefire/R.java
gen=target/res
rm -rf "$gen" && mkdir -p "$gen/values" "$gen/drawable" "$gen/raw" target/npm target/monitor
(cd target/monitor && jar xf "$1" classes.jar)

# The bundled files that R names, from the npm packages written in their names.
for pkg in @expo-google-fonts/inter@0.4.2 @expo/vector-icons@15.1.1 expo-router@6.0.23 @react-navigation/elements@2.9.14; do
  dir=target/npm/${pkg%@*}
  if [ ! -d "$dir" ]; then
    tgz=$(cd target/npm && npm pack -q "$pkg")
    mkdir -p "$dir" && tar xzf "target/npm/$tgz" -C "$dir" --strip-components=1
  fi
done
# A file's name: its path below node_modules, extension dropped, lower-cased, / made _, all but a-z 0-9 _ dropped.
(cd target/npm && find . -name '*.png' -o -name '*.ttf') | while read -r f; do
  key=$(echo "${f#./}" | sed 's/\.[^.]*$//' | tr 'A-Z/' 'a-z_' | tr -cd 'a-z0-9_')
  field=$(grep -o "__node_modules_[a-z0-9_]*_node_modules_$key " "$R") || continue
  case $f in *.png) type=drawable ;; *) type=raw ;; esac
  cp "target/npm/$f" "$gen/$type/${field% }.${f##*.}"
done

# R's ids, pinned: a <public> line for each field (a style's underscores stand for dots).
awk 'BEGIN { print "<resources>" }
  /static final class/ { type = $5 }
  /public static int/ { name = $4; if (type == "style") gsub("_", ".", name); sub(";", "", $6)
    printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, name, $6 }
  END { print "</resources>" }' "$R" > "$gen/values/public.xml"

aapt package -f -M src/main/AndroidManifest.xml -S "$gen" -S src/main/res --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -F target/app.apk
