#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt: R.java for the app and for every package whose R
# the code or a library uses (one set of ids), and resources.ap_, which Robolectric loads.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
out=${1:-$here/target}
libs=$here/../android-libs/target/aar
packages=com.cyvira.common:com.cyvira.community:com.cyvira.chat:com.cyvira.userprofilev2:com.cyvira.play:com.cyvira.surface.art:com.cyvira.surface.art.selfie:com.selrofen.nostra_login:com.cyvira.network:com.cyvira.notification:com.cyvira.superset:com.cyvira.quick.play:com.cyvira.fileUpload:com.cyvira.unitysdk:com.cyvira.analytics:com.dralanix.uniwebview
resdirs=()
for dir in "$libs"/*/; do
  if [ -d "$dir/res" ]; then
    resdirs+=(-S "$dir/res")
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done
[ -d "$here/../src/main/assets" ] && resdirs+=(-A "$here/../src/main/assets")
rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$here/../src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$here/../src/main/res" "${resdirs[@]}" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  --extra-packages "$packages"
python3 "$here/lstar.py" "$out/generated-sources/r"
