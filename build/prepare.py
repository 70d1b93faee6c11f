#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. Links the first commit's sources, less those on build/left-out.txt, into target/app-src.
2. Unpacks every AAR that copy-dependencies put in target/aars: its classes.jar and libs/*.jar into
   target/classes (so they are on every class path), its res/ into target/aar-res, patched for
   Debian's aapt v1 (it reads API 29 resources and knows only aapt v1's forms).
3. Links src/main/res with the AARs' res through aapt into target/resources.ap_ and generates
   the R classes into target/generated-sources/r.
"""
import os, re, shutil, subprocess, sys, zipfile

R_PACKAGE = sys.argv[1]
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def link_sources():
    left_out = set()
    with open(os.path.join(ROOT, "build/left-out.txt")) as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                left_out.add(line.split()[0])
    src = os.path.join(ROOT, "src/main/java")
    dst = os.path.join(T, "app-src")
    shutil.rmtree(dst, ignore_errors=True)
    for d, _, names in os.walk(src):
        for n in names:
            rel = os.path.relpath(os.path.join(d, n), src)
            if rel in left_out or any(rel.startswith(p) for p in left_out if p.endswith("/")):
                continue
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            os.symlink(os.path.join(d, n), os.path.join(dst, rel))


def patch_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


def unpack_aars():
    aars = os.path.join(T, "aars")
    classes = os.path.join(T, "classes")
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    macros = {}
    for name in sorted(os.listdir(aars)):
        if not name.endswith(".aar"):
            continue
        base = name[:-4]
        out = os.path.join(T, "aar-res", base)
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(aars, name)) as z:
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with zipfile.ZipFile(z.open(entry)) as jar:
                        for c in jar.namelist():
                            # Kotlin finds top-level functions through META-INF/*.kotlin_module
                            if (not c.startswith("META-INF/") or c.endswith(".kotlin_module")) and not c.endswith("/"):
                                jar.extract(c, classes)
                elif entry.startswith("res/") and not entry.endswith("/"):
                    folder = entry.split("/")[1]
                    if re.search(r"-v(3[0-9])\b", folder):
                        continue  # API 30+ resources: aapt with API 29 can't link them
                    z.extract(entry, out)
                elif entry in ("AndroidManifest.xml", "R.txt"):
                    z.extract(entry, out)
        res = os.path.join(out, "res")
        if not os.path.isdir(res):
            continue
        manifest = open(os.path.join(out, "AndroidManifest.xml")).read()
        pkg = re.search(r'package="([^"]+)"', manifest).group(1)
        rtxt = os.path.join(out, "R.txt")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            packages.append(pkg)
        res_dirs.append(res)
        for d, _, names in os.walk(res):
            for n in names:
                p = os.path.join(d, n)
                if os.path.basename(d).startswith("values"):
                    text = open(p, encoding="utf-8").read()
                    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                        macros[m.group(1)] = m.group(2).strip()
    # second pass: rewrites that need every macro known
    for res in res_dirs:
        for d, _, names in os.walk(res):
            for n in names:
                if not n.endswith(".xml"):
                    continue
                p = os.path.join(d, n)
                text = open(p, encoding="utf-8").read()
                new = re.sub(r"@macro/([A-Za-z0-9_]+)", lambda m: macros[m.group(1)], text)
                new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", new)
                if os.path.basename(d).startswith("values"):
                    new = patch_values(new)
                    # core's ColorStateListItem: android:lStar is API 31; put back into R below
                    new = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", new)
                if os.path.basename(d).startswith("layout"):
                    new = new.replace('"@id/', '"@+id/')
                if new != text:
                    open(p, "w", encoding="utf-8").write(new)
    return res_dirs, packages


def run_aapt(res_dirs, packages):
    gen = os.path.join(T, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(ROOT, "src/main/res")]
    for r in res_dirs:
        cmd += ["-S", r]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):  # packed into the APK, where the app's AssetManager reads them
        cmd += ["-A", assets]
    packages = sorted(set(p for p in packages if p != R_PACKAGE))
    cmd += ["--custom-package", R_PACKAGE, "--extra-packages", ":".join(packages),
            "-J", gen, "-F", os.path.join(T, "resources.ap_")]
    done = subprocess.run(cmd, capture_output=True, text=True)
    if done.returncode != 0:  # aapt's many warnings are shown only when it fails
        sys.exit(done.stdout + done.stderr)
    # put android:lStar back into the ColorStateListItem styleable (see unpack_aars), in id order
    for d, _, names in os.walk(gen):
        for n in names:
            p = os.path.join(d, n)
            text = open(p).read()
            m = re.search(r"public static final int\[\] ColorStateListItem = \{([^}]*)\};", text)
            if not m or "0x01010647" in m.group(1):
                continue
            ids = [v.strip() for v in m.group(1).split(",") if v.strip()]
            pos = next((i for i, v in enumerate(ids) if int(v, 16) > 0x01010647), len(ids))
            ids.insert(pos, "0x01010647")
            text = text.replace(m.group(0), "public static final int[] ColorStateListItem = {" + ", ".join(ids) + "};")
            text = re.sub(r"(public static final int ColorStateListItem_\w+ = )(\d+);",
                          lambda f: f.group(1) + str(int(f.group(2)) + (int(f.group(2)) >= pos)) + ";", text)
            text = text.replace("public static final int[] ColorStateListItem = {",
                                "public static final int ColorStateListItem_android_lStar = %d;\n"
                                "        public static final int[] ColorStateListItem = {" % pos, 1)
            open(p, "w").write(text)


link_sources()
run_aapt(*unpack_aars())
