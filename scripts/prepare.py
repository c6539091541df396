#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. Copies src/main/java into <target>/src-main, minus the files that left-out.txt names.
2. Puts the classes of every AAR dependency (<target>/aars, copied there by
   maven-dependency-plugin) into <target>/classes.
3. Copies each AAR's res/ under <target>/aar-res, rewritten where Debian's aapt (API 29)
   refuses what the libraries ship, and runs aapt: R.java of the app and of every library
   with resources into <target>/generated-sources/r, the resources apk for Robolectric
   into <target>/resources.ap_.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, 'target')
FRAMEWORK = sys.argv[2] if len(sys.argv) > 2 else '/usr/share/android-framework-res/framework-res.apk'


def left_out():
    names = set()
    with open(os.path.join(ROOT, 'left-out.txt')) as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                names.add(line)
    return names


def copy_sources():
    src = os.path.join(ROOT, 'src', 'main', 'java')
    out = os.path.join(TARGET, 'src-main')
    shutil.rmtree(out, ignore_errors=True)
    skip = left_out()
    for d, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(d, name), src)
            if rel in skip:
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(os.path.join(d, name), dest)


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>')


def rewrite_values(text, macros):
    text = re.sub(r'<id\s+name=', '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r'\1/>', text)
    # format= on android: attrs inside a styleable
    text = re.sub(r'<attr\s[^>]*name="android:[^"]+"[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
    text = re.sub(r'<attr\s+name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s+format="float"\s*>([^<]*)</dimen>',
                  r'<item type="dimen" name="\1" format="float">\2</item>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    text = MACRO.sub('', text)
    return inline_macros(text, macros)


def inline_macros(text, macros):
    return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)


def too_new(dirname):
    m = re.search(r'-v(\d+)', dirname)
    return m is not None and int(m.group(1)) >= 30


def unpack_aars():
    aars = os.path.join(TARGET, 'aars')
    classes = os.path.join(TARGET, 'classes')
    res_root = os.path.join(TARGET, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    # No stale classes of files that are now left out: the compilers fill it anew.
    shutil.rmtree(classes, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    packages, res_dirs = [], []
    for aar in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not aar.endswith('.aar'):
            continue
        name = aar[:-4]
        with zipfile.ZipFile(os.path.join(aars, aar)) as z:
            names = z.namelist()
            for entry in names:
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with z.open(entry) as jar, zipfile.ZipFile(jar) as jz:
                        for member in jz.namelist():
                            # META-INF/*.kotlin_module lets Kotlin find the libraries' top-level functions
                            if not member.endswith('/') and (not member.startswith('META-INF/') or member.endswith('.kotlin_module')):
                                jz.extract(member, classes)
            res_entries = [e for e in names if e.startswith('res/') and not e.endswith('/')]
            if not res_entries:
                continue
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            pkg = re.search(r'package="([^"]+)"', manifest).group(1)
            out = os.path.join(res_root, name)
            macros = {}
            for e in res_entries:
                if e.startswith('res/values') and e.endswith('.xml'):
                    for m in MACRO.finditer(z.read(e).decode('utf-8')):
                        macros[m.group(1)] = m.group(2).strip()
            for e in res_entries:
                parts = e.split('/')
                if too_new(parts[1]):
                    continue
                data = z.read(e)
                if e.endswith('.xml'):
                    text = data.decode('utf-8')
                    if parts[1].startswith('values'):
                        text = rewrite_values(text, macros)
                    else:
                        text = text.replace('"@id/', '"@+id/')
                        text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
                        text = inline_macros(text, macros)
                    data = text.encode('utf-8')
                dest = os.path.join(out, *parts)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                with open(dest, 'wb') as f:
                    f.write(data)
            packages.append(pkg)
            res_dirs.append(os.path.join(out, 'res'))
    return packages, res_dirs


def run_aapt(packages, res_dirs):
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '--extra-packages', ':'.join(sorted(set(packages))),
            '-J', gen, '-F', os.path.join(TARGET, 'resources.ap_')]
    subprocess.run(cmd, check=True)


if __name__ == '__main__':
    copy_sources()
    pkgs, dirs = unpack_aars()
    run_aapt(pkgs, dirs)
