#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project's root.

1. Lays out target/src-in: the sources of src/main/java less those in left-out.txt, and stubs/.
2. Puts each unpacked AAR's classes.jar and libs/*.jar into target/classes (the class path).
3. Links src/main/res with the AARs' res/ through Debian's aapt2: R classes for the app's
   package and for every package whose R the code uses, and target/resources.ap_ for Robolectric.
4. Generates the view binding classes that the code imports and the tree lacks, from their layouts.
5. Generates the BuildConfig class (DEBUG false: a release build) of each package whose BuildConfig
   the code reads, as Android's build does.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
SRC = "src/main/java"
RES = "src/main/res"
MANIFEST = "src/main/AndroidManifest.xml"
TARGET = "target"
SRC_IN = os.path.join(TARGET, "src-in")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.melnetec.seller"
ANDROID_NS = "{http://schemas.android.com/apk/res/android}"


def left_out():
    out = set()
    if os.path.exists("left-out.txt"):
        for line in open("left-out.txt", encoding="utf-8"):
            path = line.split("#")[0].strip()
            if path:
                out.add(path)
    return out


def source_files():
    for d, _, fs in os.walk(SRC):
        for f in fs:
            if f.endswith((".kt", ".java")):
                yield os.path.relpath(os.path.join(d, f), SRC)


def lay_out_sources():
    shutil.rmtree(SRC_IN, ignore_errors=True)
    skip = left_out()
    kept = []
    for rel in source_files():
        if rel in skip:
            continue
        kept.append(rel)
        dst = os.path.join(SRC_IN, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.symlink(os.path.join(ROOT, SRC, rel), dst)
    for lib in sorted(glob.glob("stubs/*/")):
        for d, _, fs in os.walk(lib):
            for f in fs:
                if f.endswith((".kt", ".java")):
                    rel = os.path.relpath(os.path.join(d, f), lib)
                    dst = os.path.join(SRC_IN, rel)
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    os.symlink(os.path.join(ROOT, d, f), dst)
    return kept


def unzip_aars():
    for f in sorted(glob.glob(os.path.join(TARGET, "aar-files", "*.aar"))):
        d = os.path.join(TARGET, "aars", os.path.basename(f)[:-4])
        if not os.path.isdir(d):
            with zipfile.ZipFile(f) as z:
                z.extractall(d)


def aar_dirs():
    return sorted(d for d in glob.glob(os.path.join(TARGET, "aars", "*")) if os.path.isdir(d))


def unpack_aar_classes():
    classes = os.path.join(TARGET, "classes")
    # A clean output each build: a class left by an earlier compile must not stand in for a
    # source that is left out now.
    shutil.rmtree(classes, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    for d in aar_dirs():
        for jar in [os.path.join(d, "classes.jar")] + sorted(glob.glob(os.path.join(d, "libs", "*.jar"))):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if n.endswith(".class") or (not n.endswith("/") and not n.startswith("META-INF/MANIFEST")):
                            z.extract(n, classes)


def aar_package(d):
    m = os.path.join(d, "AndroidManifest.xml")
    if os.path.exists(m):
        g = re.search(r'package="([\w.]+)"', open(m, encoding="utf-8", errors="replace").read())
        if g:
            return g.group(1)
    return None


STYLEABLE = re.compile(r"(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", re.S)
ATTR = re.compile(r'<attr\s+name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', re.S)


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+)", out))


FRAMEWORK_ATTRS = None


def drop_newer_attrs(text):
    """Styleable entries and style items naming android attrs newer than the framework's API."""
    global FRAMEWORK_ATTRS
    if FRAMEWORK_ATTRS is None:
        FRAMEWORK_ATTRS = framework_attrs()
    text = re.sub(r'\s*<attr name="android:(\w+)"\s*/>',
                  lambda m: m.group(0) if m.group(1) in FRAMEWORK_ATTRS else "", text)
    return re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in FRAMEWORK_ATTRS else "", text)


MACRO = re.compile(r'\s*<macro\s+name="([^"]+)">([^<]*)</macro>')


def fix_values(text):
    """What aapt 1 refuses in AndroidX sources: <id name=.../>, a format on an android: attr,
    a fraction written as a dimen, and an attr twice in a styleable."""
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'(<attr\s+)format="[^"]*"\s+(name="android:)', r"\1\2", text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def dedupe(m):
        seen, body = set(), m.group(2)

        def one(a):
            if a.group(1) in seen:
                return ""
            seen.add(a.group(1))
            return a.group(0)
        return m.group(1) + ATTR.sub(one, body) + m.group(3)
    return drop_newer_attrs(STYLEABLE.sub(dedupe, text))


def expand_macros(text, macros):
    """aapt 1 has no <macro>: each @macro/x is replaced by its value."""
    text = MACRO.sub("", text)
    for _ in range(4):
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def newer_than_framework(folder, names):
    """Debian's framework-res.apk is API 29: folders for API 30 and up name attrs it lacks."""
    if os.path.basename(folder) != "res":
        return []
    return [n for n in names if any(q.startswith("v") and q[1:].isdigit() and int(q[1:]) >= 30
                                    for q in n.split("-")[1:])]


def copy_aar_res():
    dirs = []
    for d in aar_dirs():
        res = os.path.join(d, "res")
        if os.path.isdir(res) and os.listdir(res):
            dirs.append((res, os.path.join(TARGET, "aar-res", os.path.basename(d))))
    if not all(os.path.isdir(dst) for _, dst in dirs):
        shutil.rmtree(os.path.join(TARGET, "aar-res"), ignore_errors=True)
        macros = {}
        for res, dst in dirs:
            shutil.copytree(res, dst, ignore=newer_than_framework)
            for f in glob.glob(os.path.join(dst, "values*", "*.xml")):
                macros.update(MACRO.findall(open(f, encoding="utf-8").read()))
        for _, dst in dirs:
            for f in glob.glob(os.path.join(dst, "*", "*.xml")):
                s = open(f, encoding="utf-8").read()
                fixed = expand_macros(s, macros)
                if os.path.basename(os.path.dirname(f)).startswith("values"):
                    fixed = fix_values(fixed)
                if fixed != s:
                    open(f, "w", encoding="utf-8").write(fixed)
            # aapt 1 wants an id declared before a layout refers to it; aapt 2 does not.
            ids = set()
            for f in glob.glob(os.path.join(dst, "layout*", "*.xml")):
                ids.update(re.findall(r'"@\+?id/([\w.]+)"', open(f, encoding="utf-8").read()))
            if ids:
                os.makedirs(os.path.join(dst, "values"), exist_ok=True)
                open(os.path.join(dst, "values", "layout_ids.xml"), "w").write(
                    "<resources>\n" + "".join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)) + "</resources>\n")
    return [dst for _, dst in dirs]


R_IMPORT = re.compile(r"^import\s+([\w.]+)\.R\s*;?\s*$", re.M)
R_USE = re.compile(r"(?<![\w.])R\.(?:anim|animator|array|attr|bool|color|dimen|drawable|font|id|integer|layout|menu|mipmap|plurals|raw|string|style|styleable|transition|xml)\.")
PACKAGE = re.compile(r"^\s*package\s+([\w.]+)", re.M)


def r_packages(kept):
    pkgs = set()
    for rel in kept:
        s = open(os.path.join(SRC, rel), encoding="utf-8", errors="replace").read()
        imported = R_IMPORT.findall(s)
        pkgs.update(imported)
        if not imported and R_USE.search(s):
            m = PACKAGE.search(s)
            if m:
                pkgs.add(m.group(1))
    return pkgs


def run_aapt(kept):
    res_dirs = copy_aar_res() + [RES]
    pkgs = r_packages(kept) | {p for p in map(aar_package, aar_dirs()) if p}
    pkgs.discard(APP_PACKAGE)
    flat = os.path.join(TARGET, "aapt2")
    shutil.rmtree(flat, ignore_errors=True)
    os.makedirs(flat)
    cmd = ["aapt2", "link", "--auto-add-overlay", "--manifest", MANIFEST, "-I", FRAMEWORK,
           "--java", SRC_IN, "-o", os.path.join(TARGET, "resources.ap_"),
           "--extra-packages", ":".join(sorted(pkgs))]
    # the libraries first and the app's own res last: a later overlay wins, as the app's resources do
    for i, r in enumerate(res_dirs):
        z = os.path.join(flat, "%02d.zip" % i)
        run = subprocess.run(["aapt2", "compile", "--dir", r, "-o", z], capture_output=True, text=True)
        if run.returncode != 0:
            sys.stderr.write(run.stdout + run.stderr)
            sys.exit("aapt2 compile failed: " + r)
        cmd += ["-R", z]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    run = subprocess.run(cmd, capture_output=True, text=True)
    if run.returncode != 0:
        sys.stderr.write(run.stdout + run.stderr)
        sys.exit("aapt2 link failed")


def newer_styleable_attrs():
    """Styleable -> the android attrs that drop_newer_attrs took out of it (newer than the framework)."""
    global FRAMEWORK_ATTRS
    if FRAMEWORK_ATTRS is None:
        FRAMEWORK_ATTRS = framework_attrs()
    dropped = {}
    for d in aar_dirs():
        for f in glob.glob(os.path.join(d, "res", "values*", "*.xml")):
            for m in STYLEABLE.finditer(open(f, encoding="utf-8").read()):
                name = re.search(r'name="([^"]+)"', m.group(1)).group(1).replace(".", "_")
                for a in re.findall(r'<attr\b[^>]*\bname="android:(\w+)"', m.group(2)):
                    if a not in FRAMEWORK_ATTRS:
                        dropped.setdefault(name, set()).add(a)
    return dropped


def android_attr_ids():
    """android.R.attr of the framework that runs the tests (Robolectric's android-all)."""
    jar = sorted(glob.glob(os.path.expanduser("~/.m2/repository/org/robolectric/android-all/*/android-all-*.jar")))[-1]
    out = subprocess.run(["javap", "-cp", jar, "-constants", "android.R$attr"], capture_output=True, text=True).stdout
    return {n: int(v) for n, v in re.findall(r"int (\w+) = (\d+);", out)}


def add_newer_framework_attrs():
    """The libraries' code reads the indexes of the styleables' newer android attrs (e.g.
    ColorStateListItem_android_lStar), which aapt can't link against the API 29 framework: each goes back into its styleable's
    array, in id order, with the id that the runtime's framework gives it, and the indexes follow."""
    dropped = newer_styleable_attrs()
    ids = android_attr_ids() if dropped else {}
    for r in glob.glob(os.path.join(SRC_IN, "**", "R.java"), recursive=True):
        s = open(r, encoding="utf-8").read()
        for name, attrs in dropped.items():
            m = re.search(r"(public static final int\[\] %s ?= ?\{)([^}]*)\};" % name, s)
            if not m:
                continue
            end = s.find("public static final int[]", m.end())
            end = len(s) if end < 0 else end
            old = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
            new = sorted(old + [ids[a] for a in attrs if a in ids])
            fields = re.sub(r"(public static final int %s_\w+ ?= ?)(\d+);" % name,
                            lambda f: f.group(1) + str(new.index(old[int(f.group(2))])) + ";", s[m.end():end])
            fields = "".join("\n        public static final int %s_android_%s = %d;" % (name, a, new.index(ids[a]))
                             for a in sorted(attrs) if a in ids) + fields
            s = s[:m.start(2)] + "\n            " + ", ".join("0x%08x" % v for v in new) + "\n        };" + fields + s[end:]
        open(r, "w", encoding="utf-8").write(s)


def write_test_config():
    d = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    lines = ["android_merged_manifest=" + os.path.join(ROOT, MANIFEST),
             "android_resource_apk=" + os.path.join(ROOT, TARGET, "resources.ap_"),
             "android_custom_package=" + APP_PACKAGE]
    if os.path.isdir("src/main/assets"):
        lines.append("android_merged_assets=" + os.path.join(ROOT, "src/main/assets"))
    open(os.path.join(d, "test_config.properties"), "w").write("\n".join(lines) + "\n")


# ---- view binding -------------------------------------------------------------------------

BINDING_IMPORT = re.compile(r"^import\s+([\w.]+\.databinding)\.(\w+Binding)\s*;?\s*$", re.M)
FRAMEWORK_VIEW_PACKAGES = {"View": "android.view", "ViewGroup": "android.view", "ViewStub": "android.view",
                           "SurfaceView": "android.view", "TextureView": "android.view",
                           "WebView": "android.webkit"}


def snake(name):
    return re.sub(r"(?<!^)(?=[A-Z])", "_", name).lower()


def camel(name):
    parts = name.split("_")
    return parts[0] + "".join(p[:1].upper() + p[1:] for p in parts[1:])


def binding_name(layout):
    return "".join(p[:1].upper() + p[1:] for p in layout.split("_")) + "Binding"


def layout_file(layout):
    for d in sorted(glob.glob(os.path.join(RES, "layout*"))):
        f = os.path.join(d, layout + ".xml")
        if os.path.exists(f):
            return f
    return None


def view_type(el, bindings_pkg):
    tag = el.tag
    if tag == "include":
        inc = (el.get("layout") or "").replace("@layout/", "")
        if inc and layout_file(inc):
            return bindings_pkg + "." + binding_name(inc), inc
        return "android.view.View", None
    if tag == "view":
        tag = el.get("class") or "View"
    if tag in ("merge", "fragment", "requestFocus", "tag"):
        return None, None
    if "." in tag:
        rel = tag.split("$")[0].replace(".", "/")
        if any(os.path.exists(os.path.join(SRC, rel + e)) and rel + e not in KEPT for e in (".kt", ".java")):
            return "android.view.View", None  # a project view that is left out: its callers fail instead
        return tag.replace("$", "."), None
    return FRAMEWORK_VIEW_PACKAGES.get(tag, "android.widget") + "." + tag, None


def generate_binding(pkg, cls, layout, path):
    import xml.etree.ElementTree as ET
    root = ET.parse(path).getroot()
    merge = root.tag == "merge"
    fields = []
    for el in root.iter():
        vid = el.get(ANDROID_NS + "id")
        if not vid or not vid.startswith("@+id/") and not vid.startswith("@id/"):
            continue
        typ, inc = view_type(el, pkg)
        if typ is None:
            continue
        name = vid.split("/", 1)[1]
        if any(f[0] == camel(name) for f in fields):
            continue
        fields.append((camel(name), typ, name, inc, el is root))
    root_type = "android.view.View" if merge else (view_type(root, pkg)[0] or "android.view.View")
    R = APP_PACKAGE + ".R"
    # As view binding does, the root field yields its name to a view whose id is rootView.
    rv = "rootView_" if any(f[0] == "rootView" for f in fields) else "rootView"
    out = ["// Generated by tools/prepare.py from " + path + "; do not edit.",
           "package " + pkg + ";", "",
           "public final class " + cls + " implements androidx.viewbinding.ViewBinding {",
           "  private final " + root_type + " " + rv + ";"]
    for n, t, _, _, _ in fields:
        out.append("  public final " + t + " " + n + ";")
    args = ", ".join([root_type + " " + rv] + [t + " " + n for n, t, _, _, _ in fields])
    out.append("  private " + cls + "(" + args + ") {")
    out.append("    this." + rv + " = " + rv + ";")
    for n, _, _, _, _ in fields:
        out.append("    this." + n + " = " + n + ";")
    out.append("  }")
    out.append("  @Override public " + root_type + " getRoot() { return " + rv + "; }")
    if merge:
        out.append("  public static " + cls + " inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {")
        out.append("    if (parent == null) throw new NullPointerException(\"parent\");")
        out.append("    inflater.inflate(" + R + ".layout." + layout + ", parent);")
        out.append("    return bind(parent);")
        out.append("  }")
    else:
        out.append("  public static " + cls + " inflate(android.view.LayoutInflater inflater) { return inflate(inflater, null, false); }")
        out.append("  public static " + cls + " inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {")
        out.append("    android.view.View root = inflater.inflate(" + R + ".layout." + layout + ", parent, false);")
        out.append("    if (attachToParent) parent.addView(root);")
        out.append("    return bind(root);")
        out.append("  }")
    out.append("  public static " + cls + " bind(android.view.View rootView) {")
    vals = []
    for n, t, vid, inc, is_root in fields:
        if is_root:
            vals.append("(" + t + ") rootView")
            continue
        out.append("    android.view.View " + n + "View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, " + R + ".id." + vid + ");")
        out.append("    if (" + n + "View == null) throw new NullPointerException(\"Missing required view with ID: \" + rootView.getResources().getResourceName(" + R + ".id." + vid + "));")
        vals.append((t + ".bind(" + n + "View)") if inc else ("(" + t + ") " + n + "View"))
    out.append("    return new " + cls + "(" + ", ".join(["(" + root_type + ") rootView"] + vals) + ");")
    out.append("  }")
    out.append("}")
    dst = os.path.join(SRC_IN, pkg.replace(".", "/"), cls + ".java")
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    open(dst, "w", encoding="utf-8").write("\n".join(out) + "\n")
    return [(pkg, binding_name(inc), inc) for _, _, _, inc, _ in fields if inc]


KEPT = set()


def generate_bindings(kept):
    KEPT.update(kept)
    wanted = set()
    for rel in kept:
        s = open(os.path.join(SRC, rel), encoding="utf-8", errors="replace").read()
        wanted.update(BINDING_IMPORT.findall(s))
    # an <include>d layout's binding is a field type of its parent's binding: made too
    todo, done = [(pkg, cls, snake(cls[:-len("Binding")])) for pkg, cls in sorted(wanted)], set()
    while todo:
        pkg, cls, layout = todo.pop()
        if (pkg, cls) in done:
            continue
        done.add((pkg, cls))
        base = os.path.join(SRC, pkg.replace(".", "/"), cls)
        if os.path.exists(base + ".java") or os.path.exists(base + ".kt"):
            continue
        path = layout_file(layout)
        if path:
            todo.extend(generate_binding(pkg, cls, layout, path))


BUILD_CONFIG_IMPORT = re.compile(r"^import\s+([\w.]+)\.BuildConfig\s*;?\s*$", re.M)
BUILD_CONFIG_USE = re.compile(r"(?<![\w.])BuildConfig\.")


def generate_build_configs(kept):
    pkgs = set()
    for rel in kept:
        s = open(os.path.join(SRC, rel), encoding="utf-8", errors="replace").read()
        imported = BUILD_CONFIG_IMPORT.findall(s)
        pkgs.update(imported)
        if not imported and BUILD_CONFIG_USE.search(s):
            m = PACKAGE.search(s)
            if m:
                pkgs.add(m.group(1))
    for pkg in sorted(pkgs):
        d = os.path.join(SRC_IN, pkg.replace(".", "/"))
        if os.path.exists(os.path.join(SRC, pkg.replace(".", "/"), "BuildConfig.java")):
            continue
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, "BuildConfig.java"), "w").write(
            "package " + pkg + ";\n\npublic final class BuildConfig {\n"
            "    public static final boolean DEBUG = false;\n}\n")


def main():
    kept = lay_out_sources()
    unzip_aars()
    unpack_aar_classes()
    run_aapt(kept)
    add_newer_framework_attrs()
    write_test_config()
    generate_bindings(kept)
    generate_build_configs(kept)
    print("prepare: %d sources in, R, bindings and BuildConfig generated" % len(kept))


if __name__ == "__main__":
    main()
