#!/usr/bin/env python3
"""Developer tool: puts every first-commit file that fails to compile on build/left-out.txt.

Compiles from clean (stale classes would hide failures), adds each failing file with its first
error, and repeats until the build passes. It never takes files off the list: delete the lines of
the files you expect to compile first. Run from the project root: python3 build/settle-left-out.py
"""
import re, subprocess, sys

LIST = "build/left-out.txt"


def load():
    head, entries = [], {}
    for line in open(LIST):
        if line.startswith("#"):
            head.append(line)
        elif line.strip():
            path, _, why = line.partition("#")
            entries[path.strip()] = why.strip()
    return head, entries


while True:
    out = subprocess.run(["mvn", "-q", "-o", "clean", "compile"], capture_output=True, text=True).stdout
    out = re.sub(r"\x1b\[[0-9;]*m", "", out)
    failing = {}
    for m in re.finditer(r"\[ERROR\] (?:file://)?\S*/target/app-src/(\S+?\.(?:kt|java)):\[?\d+[:,]\d+\]?:? (.*)", out):
        failing.setdefault(m.group(1), m.group(2).strip()[:150].replace("#", ""))
    if not failing:
        if "[ERROR]" in out:
            sys.exit(out[-3000:])
        break
    head, entries = load()
    for path, why in failing.items():
        entries[path] = "does not compile yet: " + why
    print(f"{len(failing)} more files left out", flush=True)
    with open(LIST, "w") as f:
        f.writelines(head)
        f.writelines(f"{p}  # {entries[p]}\n" for p in sorted(entries))
