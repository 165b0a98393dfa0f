#!/usr/bin/env python3
"""Rewrites an unpacked AAR's res/ so that Debian's aapt (aapt1, API 29) reads it:
<id name="x"/> becomes <item type="id" name="x"/>, a layout's @id/ becomes @+id/ (aapt1 reads no forward
reference), android: attributes in a styleable lose their format, a dimen in % is written as a fraction, android:lStar (API 31) goes, and
material's <macro>s are put in where @macro/ names them; folders for API 30 and later go."""
import os
import re
import shutil
import sys

root = sys.argv[1]
# Debian's framework-res is API 29: resources for API 30 and later name what it lacks, so they go.
for d in os.listdir(root):
    m = re.search(r"-v(\d+)(-|$)", d)
    if m and int(m.group(1)) >= 30:
        shutil.rmtree(os.path.join(root, d))
macros = {}
files = []
for d, _, names in os.walk(root):
    for n in names:
        if n.endswith(".xml"):
            p = os.path.join(d, n)
            files.append(p)
            text = open(p, encoding="utf-8").read()
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[m.group(1)] = m.group(2).strip()
for p in files:
    text = open(p, encoding="utf-8").read()
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
    new = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", new)
    new = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", new)
    new = re.sub(r'\s+android:lStar="[^"]*"', "", new)
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", new)
    new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    if os.path.basename(os.path.dirname(p)).startswith("layout"):
        new = re.sub(r'"@id/', '"@+id/', new)
    for _ in range(3):
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
    if new != text:
        open(p, "w", encoding="utf-8").write(new)
