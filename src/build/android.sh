#!/usr/bin/env bash
# Called by maven-antrun-plugin at generate-sources.
#   $1 = basedir   $2 = build dir (target)   $3 = antrun's plugin classpath (jetifier + arouter-compiler)
#   $4 = comma-separated list of every .aar of the project (all scopes, transitive)
# Does what AGP would: unpack aars, jetify ARouter, put aar classes on the classpath,
# aapt (v1) -> R.java for app + extra packages and resources.ap_, Robolectric test_config.properties.
set -euo pipefail
BASE=$1 OUT=$2 PCP=$3 AARS=$4
APP_MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_EXTRA_PACKAGES=com.example.lib_base:com.example.module_home:com.example.module_hp_ppt_bao_dian:com.example.module_hp_ppt_mu_ban:com.example.module_setting   # module packages sharing src/main/res
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$OUT/aar" "$OUT/generated-sources/r" "$OUT/jetified"
mkdir -p "$OUT/aar" "$OUT/generated-sources/r" "$OUT/jetified" "$OUT/classes" \
         "$OUT/test-classes/com/android/tools"

# 1. ARouter 1.5.2 is built against the old support library: jetify arouter-api (aar) and
#    arouter-compiler (annotation processor) like AGP's android.enableJetifier=true does.
COMPILER=$(tr ':' '\n' <<<"$PCP" | grep '/arouter-compiler-[^/]*\.jar$')
AROUTER_API=$(tr ',' '\n' <<<"$AARS" | grep '/arouter-api-[^/]*\.aar$')
java -cp "$PCP" "$BASE/src/build/Jetify.java" \
  "$COMPILER" "$OUT/jetified/arouter-compiler.jar" "$AROUTER_API" "$OUT/jetified/arouter-api.aar"
# javac's -processorpath: jetified compiler + its dependencies (read by the pom as ${apt.path})
{ echo -n "$OUT/jetified/arouter-compiler.jar"
  tr ':' '\n' <<<"$PCP" | grep -v '/arouter-compiler-' | sed 's/^/:/' | tr -d '\n'; } > "$OUT/apt.path"

# 2. unpack aars; classes go to target/classes (javac and surefire both see it)
RES_ARGS=() PACKAGES=$APP_EXTRA_PACKAGES
for aar in $(tr ',' '\n' <<<"$AARS" | sed "s#.*/arouter-api-.*\.aar#$OUT/jetified/arouter-api.aar#"); do
  d=$OUT/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$OUT/classes"; fi
  done
  if [ -d "$d/res" ]; then
    RES_ARGS+=(-S "$d/res")
    # aapt2-only syntax that aapt v1 rejects: bare <id name=".."/> ("Found tag id where item is
    # expected") and a format= on an android: attr inside <declare-styleable> ("Attribute
    # "android:alpha" has already been defined"). Both rewrites keep the meaning.
    find "$d/res" -path '*/values*/*.xml' -exec perl -pi -e '
      s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
      s/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)/$1$2/g;
      s/(<attr\b[^>]*name="android:[^"]*")\s+format="[^"]*"/$1/g' {} +
    # aapt v1 cannot resolve a forward @id/x reference to an id declared later with @+id/x
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  fi
  PACKAGES+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done

rm -f "$OUT/classes/META-INF/MANIFEST.MF"

# 3. aapt v1: R.java for the app package + every library/app package, and the resource APK.
#    Every -S after the first is an overlay (the first -S wins on a clash); --auto-add-overlay lets
#    overlays add resources the app does not define.
aapt package -f -m --auto-add-overlay \
  -M "$APP_MANIFEST" -S "$APP_RES" "${RES_ARGS[@]}" -I "$FRAMEWORK" \
  --extra-packages "$PACKAGES" -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_"

# 4. what Robolectric's binary resource mode reads (AGP writes the same file)
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$APP_MANIFEST
android_merged_resources=$APP_RES
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$APP_MANIFEST" | head -1)
EOF
