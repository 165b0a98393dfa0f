#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: every classes.jar (and libs/*.jar) is merged
# into target/classes, so that this module's jar carries them; each AAR's res/ and manifest are
# kept under target/aar/<name> for aapt, with the rewrites that Debian's aapt (API 29) needs.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
cd "$here/target"
rm -rf aar && mkdir -p aar classes
for f in aars/*.aar; do
  name=$(basename "$f" .aar)
  dir=aar/$name
  mkdir -p "$dir"
  unzip -q -o "$f" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d classes -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class' >/dev/null
  done
  if [ -d "$dir/res" ]; then
    python3 "$here/fix_res.py" "$dir/res"
  fi
done
