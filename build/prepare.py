#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, generate-sources).

1. Links every source under src/main/java that build/excluded.txt does not keep out into
   target/included-sources (the compilers' source root).
2. Unpacks each AAR's classes.jar (copied by maven-dependency-plugin into target/aar-files) into
   target/classes, and the test AARs' into target/test-libs; a class that a stand-in in stubs/lib
   replaces is left out.
3. Copies each AAR's res with the rewrites Debian's aapt needs, runs aapt against
   framework-res.apk to make R for uk.co.obrinor and every other R package, and the resource
   APK; writes the test_config.properties through which Robolectric finds them.
"""
import fnmatch
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
FRAMEWORK = sys.argv[1] if len(sys.argv) > 1 else '/usr/share/android-framework-res/framework-res.apk'
MAX_API = 29  # the API level of Debian's framework-res.apk


def read_exclusions():
    rules = []
    with open(os.path.join(ROOT, 'build', 'excluded.txt')) as f:
        for line in f:
            line = line.split(' # ')[0].strip()
            if not line or line.startswith('#'):
                continue
            negate = line.startswith('!')
            rules.append((negate, line.lstrip('!')))
    return rules


def excluded(path, rules):
    out = False
    for negate, pattern in rules:
        if fnmatch.fnmatch(path, pattern) or (pattern.endswith('/') and path.startswith(pattern)):
            out = not negate
    return out


def link_sources():
    rules = read_exclusions()
    dest = os.path.join(TARGET, 'included-sources')
    shutil.rmtree(dest, ignore_errors=True)
    count = 0
    # stubs/lib: stand-ins for outside libraries that the app's code calls, compiled with it.
    # Both trees share one root, so Kotlin finds the Java stand-ins by their package paths.
    for src in (os.path.join(ROOT, 'src', 'main', 'java'), os.path.join(ROOT, 'stubs', 'lib')):
        for d, _, files in os.walk(src):
            for name in files:
                if not name.endswith(('.java', '.kt')):
                    continue
                full = os.path.join(d, name)
                if excluded(os.path.relpath(full, ROOT), rules):
                    continue
                out = os.path.join(dest, os.path.relpath(full, src))
                os.makedirs(os.path.dirname(out), exist_ok=True)
                os.symlink(full, out)
                count += 1
    print(f'prepare: {count} sources in the build')


def replaced_by_stubs():
    """Class paths that a stand-in in stubs/lib replaces (a served library keeps its other classes)."""
    lib = os.path.join(ROOT, 'stubs', 'lib')
    return {os.path.relpath(os.path.join(d, n), lib).rsplit('.', 1)[0]
            for d, _, files in os.walk(lib) for n in files if n.endswith(('.java', '.kt'))}


def unpack_classes(aar_dir, into):
    replaced = replaced_by_stubs()
    jars = [os.path.join(aar_dir, 'classes.jar')]
    libs = os.path.join(aar_dir, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                # Kotlin finds top-level functions (activityViewModels...) through the .kotlin_module files.
                z.extractall(into, [n for n in z.namelist() if n.endswith(('.class', '.kotlin_module'))
                                    and n.split('$')[0].rsplit('.', 1)[0] not in replaced])


def aar_package(aar_dir):
    with open(os.path.join(aar_dir, 'AndroidManifest.xml'), encoding='utf-8') as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def api_of(dirname):
    m = re.search(r'-v(\d+)(?:-|$)', dirname)
    return int(m.group(1)) if m else 0


def rewrite_res(src, dest):
    """Copies a library's res so that Debian's aapt, with an API 29 framework, links it."""
    for d in sorted(os.listdir(src)):
        if api_of(d) > MAX_API:
            continue
        os.makedirs(os.path.join(dest, d), exist_ok=True)
        for name in os.listdir(os.path.join(src, d)):
            with open(os.path.join(src, d, name), 'rb') as f:
                data = f.read()
            if name.endswith('.xml'):
                text = data.decode('utf-8')
                if d.startswith('values'):
                    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
                    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
                    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                    # android:lStar came with API 31; core keeps a local lStar that stands in (see fix_r).
                    text = re.sub(r'<attr name="android:lStar"\s*/>', '', text)
                    text = re.sub(r'<item name="android:lStar">[^<]*</item>', '', text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
                data = text.encode('utf-8')
            with open(os.path.join(dest, d, name), 'wb') as f:
                f.write(data)


def fix_r(gen):
    """Library classes read R.styleable.ColorStateListItem_android_lStar: point it at core's lStar."""
    for d, _, files in os.walk(gen):
        for name in files:
            if name != 'R.java':
                continue
            path = os.path.join(d, name)
            with open(path, encoding='utf-8') as f:
                text = f.read()
            m = re.search(r'public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);', text)
            if m and 'ColorStateListItem_android_lStar' not in text:
                text = text.replace(m.group(0), m.group(0) + f'\n        public static {m.group(1) or ""}int ColorStateListItem_android_lStar = {m.group(2)};')
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(text)


def navigation_alias(gen):
    """Debian's aapt has no navigation resource type, so the graphs live in res/xml; the app's R gets
    R.navigation names for them, as the code reads them."""
    path = os.path.join(gen, 'uk', 'co', 'obrinor', 'R.java')
    with open(path, encoding='utf-8') as f:
        text = f.read()
    xml = re.search(r'public static final class xml \{(.*?)\n    \}', text, re.S)
    if not xml:
        return
    graphs = []
    for name, value in re.findall(r'public static final int (\w+)=(0x[0-9a-f]+);', xml.group(1)):
        own = os.path.join(ROOT, 'src', 'main', 'res', 'xml', name + '.xml')
        if not os.path.isfile(own):
            continue
        with open(own, encoding='utf-8') as f:
            if '<navigation' in f.read():
                graphs.append(f'        public static final int {name}={value};')
    alias = '    public static final class navigation {\n' + '\n'.join(graphs) + '\n    }\n'
    text = text.replace('    public static final class xml {', alias + '    public static final class xml {', 1)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def own_r_packages():
    path = os.path.join(ROOT, 'build', 'r-packages.txt')
    if not os.path.isfile(path):
        return []
    with open(path) as f:
        return [l.split('#')[0].strip() for l in f if l.split('#')[0].strip()]


def libraries():
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    with open(os.path.join(ROOT, 'pom.xml')) as f:
        listed = {a + '-' + v + '.aar' for a, v in re.findall(
            r'<artifactId>([^<]+)</artifactId><version>([^<]+)</version><type>aar</type>', f.read())}
    for kind, into in (('main', classes), ('test', os.path.join(TARGET, 'test-libs'))):
        base = os.path.join(TARGET, 'aar-files', kind)
        if not os.path.isdir(base):
            continue
        for name in sorted(os.listdir(base)):
            if name not in listed:  # left from an older pom: only the AARs the pom names count
                continue
            aar = os.path.join(TARGET, 'aar', kind, name[:-len('.aar')])
            stamp = os.path.join(aar, '.joined')
            if not os.path.exists(stamp):
                with zipfile.ZipFile(os.path.join(base, name)) as z:
                    z.extractall(aar)
                unpack_classes(aar, into)
                open(stamp, 'w').close()
            if kind != 'main':
                continue
            res = os.path.join(aar, 'res')
            if os.path.isdir(res) and any(os.scandir(res)):
                out = os.path.join(TARGET, 'aar-res', name[:-len('.aar')])
                shutil.rmtree(out, ignore_errors=True)
                rewrite_res(res, out)
                res_dirs.append(out)
                packages.append(aar_package(aar))
    return res_dirs, packages


def aapt(res_dirs, packages):
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(TARGET, 'resources.ap_')
    extra = [p for p in dict.fromkeys(packages + own_r_packages()) if p != 'uk.co.obrinor']
    cmd = ['aapt', 'package', '-f', '-m', '-J', gen, '-M', manifest, '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for r in res_dirs:
        cmd += ['-S', r]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['--auto-add-overlay', '--extra-packages', ':'.join(extra), '-I', FRAMEWORK, '-F', apk]
    subprocess.run(cmd, check=True)
    fix_r(gen)
    navigation_alias(gen)
    config = os.path.join(TARGET, 'test-libs', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n'
                'android_custom_package=uk.co.obrinor\n')


if __name__ == '__main__':
    link_sources()
    aapt(*libraries())
