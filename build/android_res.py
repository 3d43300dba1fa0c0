#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks each AAR that maven-dependency-plugin copied to <target>/aars, and its classes.jar and
   libs/*.jar into <target>/classes, where kotlinc, javac and surefire find them.
2. Rewrites the AARs' res/ folders into what Debian's aapt 1 (API 29 framework) accepts.
3. Runs aapt: R.java for com.beautydesktop.pro and each library package, and <target>/resources.ap_.
4. Writes the test_config.properties that Robolectric reads.
"""
import glob
import json
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.beautydesktop.pro"
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))


def unpack(target):
    aars = sorted(glob.glob(os.path.join(target, "aars", "*.aar")))
    out = os.path.join(target, "aar")
    stamp = os.path.join(out, ".stamp")
    names = "\n".join(os.path.basename(a) for a in aars)
    if os.path.exists(stamp) and open(stamp).read() == names and os.path.exists(os.path.join(out, ".dropped")):
        return
    shutil.rmtree(out, ignore_errors=True)
    classes = os.path.join(target, "classes")
    os.makedirs(classes, exist_ok=True)
    for aar in aars:
        dest = os.path.join(out, os.path.basename(aar)[:-4])
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if n.endswith("/") or n == "META-INF/MANIFEST.MF" or n.endswith("module-info.class") \
                                or n.startswith("META-INF/versions/"):
                            continue
                        z.extract(n, classes)
        fix_res(os.path.join(dest, "res"))
    open(os.path.join(out, ".dropped"), "w").write(json.dumps(DROPPED))
    open(stamp, "w").write(names)


def framework_names():
    names = set()
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], stdout=subprocess.PIPE, text=True).stdout
    for m in re.finditer(r"spec resource 0x[0-9a-f]+ android:(\w+)/(\S+):", dump):
        names.add(m.group(1) + "/" + m.group(2))
    return names


FRAMEWORK_NAMES = None
# Styleable attrs of the framework that API 29's table lacks, with their ids on Android 15 (android.R.attr),
# put back into the generated R after aapt: androidx.core reads ColorStateListItem_android_lStar.
LATER_ATTRS = {"lStar": 0x01010647}
DROPPED = {}


def known(type_, name):
    return type_ + "/" + name in FRAMEWORK_NAMES


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<item type="dimen" format="fraction" name="([^"]+)">([^<]*%)</item>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        seen = set()
        styleable_name = re.search(r'name="([^"]+)"', m.group(1)).group(1)
        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name in seen:
                return ""
            seen.add(name)
            if name.startswith("android:"):
                if not known("attr", name[8:]):
                    if name[8:] in LATER_ATTRS:
                        DROPPED.setdefault(styleable_name, []).append(name[8:])
                    return ""
                return '<attr name="%s"/>' % name
            return a.group(0)
        body = re.sub(r'<attr\b[^>]*/>', attr, m.group(2))
        return m.group(1) + body + m.group(3)
    text = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)

    def item(m):
        name = m.group(1)
        if name.startswith("android:") and not known("attr", name[8:]):
            return ""
        return m.group(0)
    text = re.sub(r'\s*<item name="([^"]+)"[^>]*>[^<]*</item>', item, text)
    text = re.sub(r'\s*<item name="([^"]+)"[^>]*/>', item, text)
    return fix_refs(text)


def fix_refs(text):
    def ref(m):
        type_, name = m.group(2), m.group(3)
        if known(type_, name):
            return m.group(0)
        return {"color": "#ff808080", "dimen": "0dp", "attr": "@null", "drawable": "@null",
                "string": "", "bool": "false", "integer": "0", "style": "@null"}.get(type_, "@null")
    return re.sub(r'([?@])android:(\w+)/([\w.]+)', ref, text)


def fix_macros(text, macros):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    return re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)


def fix_xml(text):
    text = text.replace('"@id/', '"@+id/').replace(">@id/", ">@+id/")

    def attr(m):
        return "" if not known("attr", m.group(1)) else m.group(0)
    text = re.sub(r'\s+android:(\w+)="[^"]*"', attr, text)
    return fix_refs(text)


def fix_res(res):
    if not os.path.isdir(res):
        return
    paths = glob.glob(os.path.join(res, "*", "*.xml"))
    macros = {}
    for path in paths:
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()))
    for path in paths:
        folder = os.path.basename(os.path.dirname(path))
        text = open(path, encoding="utf-8").read()
        new = fix_macros(text, macros)
        new = fix_values(new) if folder.startswith("values") else fix_xml(new)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def lib_package(dest):
    r_txt = os.path.join(dest, "R.txt")
    if not os.path.exists(r_txt) or os.path.getsize(r_txt) == 0:
        return None
    manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
    return re.search(r'package="([^"]+)"', manifest).group(1)


def run_aapt(target):
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    dirs = sorted(glob.glob(os.path.join(target, "aar", "*")))
    res = [d + "/res" for d in dirs if os.path.isdir(d + "/res") and os.listdir(d + "/res")]
    packages = sorted({p for p in map(lib_package, dirs) if p and p != APP_PACKAGE})
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(ROOT, "src/main/res")]
    for r in res:
        cmd += ["-S", r]
    cmd += ["-J", gen, "-F", os.path.join(target, "resources.ap_"), "--custom-package", APP_PACKAGE,
            "--extra-packages", ":".join(packages), "--min-sdk-version", "26", "--target-sdk-version", "34",
            "--version-code", "1", "--version-name", "1.0"]
    if subprocess.run(cmd).returncode != 0:
        sys.exit("aapt failed")
    dropped = json.load(open(os.path.join(target, "aar", ".dropped")))
    for r_java in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        text = open(r_java, encoding="utf-8").read()
        for styleable, attrs in dropped.items():
            text = restore_attrs(text, styleable, attrs)
        open(r_java, "w", encoding="utf-8").write(text)


def restore_attrs(text, styleable, attrs):
    """Puts framework attrs dropped for aapt back into a styleable: its sorted array and index constants."""
    m = re.search(r"(public static final int\[\] %s = \{)([^}]*)(\};)" % styleable, text)
    if not m:
        return text
    ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
    consts = {int(v): n for n, v in re.findall(r"public static final int (%s_\w+) = (\d+);" % styleable, text)}
    new = sorted(ids + [LATER_ATTRS[a] for a in attrs])
    text = text[:m.start(2)] + " " + ", ".join("0x%08x" % i for i in new) + " " + text[m.end(2):]
    for index, name in consts.items():
        text = text.replace("int %s = %d;" % (name, index), "int %s = %d;" % (name, new.index(ids[index])))
    for a in attrs:
        text = text.replace("public static final int[] %s = {" % styleable, "public static final int %s_android_%s = %d;\n"
                            "        public static final int[] %s = {" % (styleable, a, new.index(LATER_ATTRS[a]), styleable))
    return text


def test_config(target):
    folder = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    target = os.path.abspath(sys.argv[1])
    FRAMEWORK_NAMES = framework_names()
    unpack(target)
    run_aapt(target)
    test_config(target)
