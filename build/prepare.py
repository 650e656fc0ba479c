#!/usr/bin/env python3
"""Prepares the Android build for Maven (run by the pom in generate-sources; argument: the app's R package).

1. Copies src/main/java, less the files that build/left-out.txt names, and the stand-ins in stubs/*/
   (all but stubs/server) to target/gen/src.
2. Unpacks the AARs that the dependency plugin copied: their classes go to target/classes (the test ones to
   target/test-classes), their res/ to aapt after three rewrites that aapt 1 needs.
3. Pins the ids of the resources that src/main/res defines to the values of the hand-written R
   files (a generated public.xml), and runs Debian's aapt: R for the app package, the packages the code imports
   and every library package, and the resources apk that Robolectric loads (test_config.properties).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
GEN = os.path.join(T, 'gen', 'src')
RES = os.path.join(ROOT, 'src', 'main', 'res')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# packages whose R the project's files import besides the app's own
R_PACKAGES = ['com.thecircle', 'de.belrozo.app', 'com.velmeren.shared.app', 'com.common.android.utils',
              'com.landatix.glide.facedetection.transformation']
# the hand-written copy of R: the generated R takes its place; its values pin the ids
HAND_R = ['de/belrozo/app/R$dimen.java', 'de/belrozo/app/R$id.java', 'de/belrozo/app/R$string.java',
          'de/belrozo/app/R$style.java', 'com/common/android/utils/R$dimen.java',
          'com/landatix/glide/facedetection/transformation/R.java']


def left_out():
    paths = set()
    for line in open(os.path.join(ROOT, 'build', 'left-out.txt'), encoding='utf-8'):
        path = line.split('#', 1)[0].strip()
        if path:
            paths.add(path)
    return paths


def copy_sources():
    shutil.rmtree(GEN, ignore_errors=True)
    skip = left_out()
    src = os.path.join(ROOT, 'src', 'main', 'java')
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            if rel not in skip:
                dst = os.path.join(GEN, rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy(os.path.join(d, f), dst)
    for stub in sorted(glob.glob(os.path.join(ROOT, 'stubs', '*', ''))):
        if os.path.basename(os.path.dirname(stub)) == 'server':
            continue
        for d, _, files in os.walk(stub):
            for f in files:
                if f.endswith(('.java', '.kt')):
                    dst = os.path.join(GEN, os.path.relpath(os.path.join(d, f), stub))
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    shutil.copy(os.path.join(d, f), dst)


def rewrite_res(res):
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        text = open(f, encoding='utf-8').read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', new)
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)


def unpack_aars(folder, classes):
    """Unpacks each AAR of folder; returns [(package, res dir)]."""
    libs = []
    for aar in sorted(glob.glob(os.path.join(T, folder, '*.aar'))):
        out = os.path.join(T, 'unpacked', os.path.basename(aar)[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            rewrite_res(os.path.join(out, 'res'))
        for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/MANIFEST')])
        m = re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read())
        res = os.path.join(out, 'res')
        libs.append((m.group(1), res if os.path.isdir(res) and os.listdir(res) else None))
    return libs


def library_ids(res_dirs):
    """aapt 1 takes no forward @id reference, and public.xml pins only ids a values file defines: declare
    every @+id of the layouts (and menus) of the libraries and of src/main/res."""
    ids = set()
    for res in res_dirs:
        for f in glob.glob(os.path.join(res, 'layout*', '*.xml')) + glob.glob(os.path.join(res, 'menu*', '*.xml')):
            ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', open(f, encoding='utf-8').read()))
    d = os.path.join(T, 'aapt', 'ids', 'values')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'ids.xml'), 'w', encoding='utf-8') as out:
        out.write('<resources>\n' + ''.join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')
    return os.path.dirname(d)


def hand_ids():
    """(type, name) -> id, from the hand-written R files and the numeric literals they stand for."""
    ids = {}
    src = os.path.join(ROOT, 'src', 'main', 'java')
    for rel in HAND_R:
        text = open(os.path.join(src, rel), encoding='utf-8').read()
        single = re.search(r'R\$(\w+)\.java$', rel)
        kind = single.group(1) if single else None
        parts = [(kind, text)] if kind else re.findall(r'class (\w+) \{(.*?)\n    \}', text, re.S)
        for k, body in parts:
            for name, value in re.findall(r'public static final int (\w+) = (0x[0-9a-fA-F]+|-?\d+);', body):
                ids.setdefault((k, name), int(value, 0))
    return ids


def defined_resources():
    """(type, name) of every resource that src/main/res defines."""
    found = set()
    for d in glob.glob(os.path.join(RES, '*')):
        kind = os.path.basename(d).split('-')[0]
        for f in glob.glob(os.path.join(d, '*')):
            if kind == 'values':
                text = open(f, encoding='utf-8').read()
                for tag, name in re.findall(r'<(string|dimen|style|color|bool|integer|plurals|string-array|'
                                            r'integer-array|array|attr|item|declare-styleable)\b[^>]*?name="([^"]+)"',
                                            text):
                    if tag == 'item':
                        t = re.search(r'type="(\w+)"', text[text.find(f'name="{name}"') - 80:text.find(f'name="{name}"') + 80])
                        tag = t.group(1) if t else None
                    tag = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': None}.get(tag, tag)
                    if tag:
                        found.add((tag, name))
            else:
                found.add((kind, os.path.basename(f).split('.')[0]))
                if kind in ('layout', 'menu') or kind == 'xml':
                    found.update(('id', i) for i in re.findall(r'@\+id/(\w+)', open(f, encoding='utf-8').read()))
    return found


def public_xml():
    ids = hand_ids()
    d = os.path.join(T, 'aapt', 'public', 'values')
    os.makedirs(d, exist_ok=True)
    pinned = sorted((k, n, ids[(k, n.replace('.', '_'))]) for k, n in defined_resources()
                    if (k, n.replace('.', '_')) in ids)
    with open(os.path.join(d, 'public.xml'), 'w', encoding='utf-8') as out:
        out.write('<resources>\n' + ''.join(f'  <public type="{k}" name="{n}" id="0x{v:08x}"/>\n'
                                            for k, n, v in pinned) + '</resources>\n')
    return os.path.dirname(d)


def aapt(app_package, libs):
    res_dirs = [r for _, r in libs if r]
    packages = [p for p in R_PACKAGES + [p for p, _ in libs] if p != app_package]
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK,
           '-J', GEN, '-F', os.path.join(T, 'resources.ap_'),
           '--extra-packages', ':'.join(sorted(set(packages)))]
    for r in [public_xml(), RES] + res_dirs + [library_ids(res_dirs + [RES])]:
        if os.path.isdir(r):
            cmd += ['-S', r]
    assets = os.path.join(os.path.dirname(RES), 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)


def main():
    app_package = sys.argv[1]
    copy_sources()
    # no classes of files that are left out now: the AARs' classes are unpacked again below
    shutil.rmtree(os.path.join(T, 'classes'), ignore_errors=True)
    shutil.rmtree(os.path.join(T, 'kotlin-classes'), ignore_errors=True)
    libs = unpack_aars('aars', os.path.join(T, 'classes'))
    unpack_aars('aars-test', os.path.join(T, 'test-classes'))
    aapt(app_package, libs)
    conf = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, 'test_config.properties'), 'w') as out:
        out.write(f'android_resource_apk={os.path.join(T, "resources.ap_")}\n'
                  f'android_merged_manifest={MANIFEST}\n'
                  f'android_custom_package={app_package}\n')


if __name__ == '__main__':
    main()
