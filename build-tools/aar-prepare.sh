#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (after dependency:copy-dependencies put
# every AAR into target/aar-files/).  $1 = ${project.build.directory}  $2 = src/main dir
# $3 = stubs/ dir: each stubs/<library>/res is added like an AAR's res
# Needs Debian packages: aapt android-framework-res unzip
set -euo pipefail
T="$1"; MAIN="$2"; STUBS="${3:-}"
AARS="$T/aars"; CLS="$T/classes"; GEN="$T/generated-sources/r"; IDS="$T/generated-res/values"
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$CLS" "$GEN" "$AARS" "$IDS"

# 0) explode each AAR
for aar in "$T"/aar-files/*.aar; do
  d="$AARS/$(basename "$aar" .aar)"
  [ -d "$d" ] && [ "$d" -nt "$aar" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  # aapt v1 fix-ups for resources written by newer AGP/aapt2:
  #  <id name="x"/>                          -> <item type="id" name="x"/>
  #  <attr format="..." name="android:foo"/> -> <attr name="android:foo"/>
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  fi
  touch "$d"
done

# 1) every AAR's classes.jar (+ libs/*.jar) -> target/classes (on every compile/test class path)
for d in "$AARS"/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$CLS"; fi
  done
done
rm -rf "$CLS/module-info.class" "$CLS/META-INF/versions" "$CLS/META-INF/MANIFEST.MF"

# 2) aapt: app res (highest priority) + every AAR's res, one id space,
#    R.java for the app package and for every AAR package (--extra-packages)
RES_DIRS=(); PKGS=()
for d in "$AARS"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] && PKGS+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_DIRS+=("${d%/}/res"); fi
done
for r in "$STUBS"/*/res; do [ -d "$r" ] && RES_DIRS+=("$r"); done
# aapt v1 rejects forward references (@id/x before any @+id/x), which aapt2-built AARs
# contain: declare every @+id used anywhere as a plain id resource.
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  cat $(grep -rlE '@\+id/' "$MAIN/res" "${RES_DIRS[@]}") | grep -oE '@\+id/[A-Za-z0-9_.]+' \
    | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/aapt1_ids.xml"
S_ARGS=(-S "$MAIN/res"); for r in "${RES_DIRS[@]}" "$T/generated-res"; do S_ARGS+=(-S "$r"); done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
echo "aapt: ${#RES_DIRS[@]} AAR res dirs, extra packages: $EXTRA"
A_ARGS=(); [ -d "$MAIN/assets" ] && A_ARGS=(-A "$MAIN/assets")
aapt package -f -m --auto-add-overlay \
  -M "$MAIN/AndroidManifest.xml" -I "$FW" "${A_ARGS[@]}" \
  "${S_ARGS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$GEN" -F "$T/resources.ap_"
