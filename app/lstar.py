#!/usr/bin/env python3
"""Puts android:lStar (API 31, id 0x01010647) back into the ColorStateListItem styleable of every
generated R.java: Debian's API-29 aapt cannot read the attribute, so fix_res.py takes it out of the
AARs' res, but androidx.core reads R.styleable.ColorStateListItem_android_lStar at run time."""
import os
import re
import sys

LSTAR = 0x01010647
for d, _, names in os.walk(sys.argv[1]):
    for n in names:
        if n != "R.java":
            continue
        p = os.path.join(d, n)
        text = open(p, encoding="utf-8").read()
        m = re.search(r"(public static final int\[\] ColorStateListItem = \{)([^}]*)(\};)", text)
        if not m or "ColorStateListItem_android_lStar" in text:
            continue
        ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
        at = sum(1 for i in ids if i < LSTAR)
        ids.insert(at, LSTAR)
        text = text[:m.start(2)] + "\n            " + ", ".join("0x%08x" % i for i in ids) + "\n        " + text[m.end(2):]
        text = re.sub(r"(public static (?:final )?int ColorStateListItem_\w+ = )(\d+);",
                      lambda f: f.group(1) + str(int(f.group(2)) + (1 if int(f.group(2)) >= at else 0)) + ";", text)
        text = text.replace("public static final int[] ColorStateListItem = {",
                            "public static final int ColorStateListItem_android_lStar = %d;\n        public static final int[] ColorStateListItem = {" % at, 1)
        open(p, "w", encoding="utf-8").write(text)
