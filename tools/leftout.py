#!/usr/bin/env python3
"""tools/leftout.py [ROOT]: finds the largest set of sources that compiles together (javac fixpoint,
no sourcepath), rewrites pom.xml's LEFT-OUT list with the first-commit files that do not compile yet and
the butterknife-apt <includes>. Run after `mvn -B -q process-sources`; errors per iteration go to
target/leftout-errors.txt."""
import glob, os, re, subprocess, sys, tempfile
ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
T = os.path.join(ROOT, 'target')
cpfile = os.path.join(T, 'cp.txt')
if not os.path.exists(cpfile) or os.path.getmtime(cpfile) < os.path.getmtime(os.path.join(ROOT, 'pom.xml')):
    subprocess.run(['mvn', '-q', '-o', 'dependency:build-classpath', '-Dmdep.outputFile=' + cpfile], cwd=ROOT, check=True)
SRC = os.path.join(ROOT, 'src/main/java')
roots = [SRC, os.path.join(ROOT, 'stubs/java'), os.path.join(T, 'generated-sources/r')]  # generated bindings: checked by mvn
files = []
for r in roots:
    for d, _, fs in os.walk(r):
        files += [os.path.join(d, f) for f in fs if f.endswith('.java')]
# library classes only: target/classes also holds app classes from earlier builds, which must not
# stand in for sources that are left out
own = set()
for f in files:
    for r in roots:
        if f.startswith(r + '/'):
            own.add(os.path.relpath(f, r)[:-5])
LIB = os.path.join(T, 'libclasses')
subprocess.run(['rm', '-rf', LIB])
CLS = os.path.join(T, 'classes')
for d, _, fs in os.walk(CLS):
    for fn in fs:
        rel = os.path.relpath(os.path.join(d, fn), CLS)
        if fn.endswith('.class') and rel[:-6].split('$')[0] in own:
            continue
        dst = os.path.join(LIB, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.link(os.path.join(d, fn), dst)
cp = open(cpfile).read().strip() + ':' + LIB
cur = set(files)
out = tempfile.mkdtemp()
it = 0
while True:
    it += 1
    with open(os.path.join(out, 'args'), 'w') as f:
        f.write('\n'.join(sorted(cur)))
    p = subprocess.run(['javac', '-nowarn', '-Xlint:-options', '-source', '8', '-target', '8', '-encoding', 'UTF-8', '-proc:none',
                        '-implicit:none', '-Xmaxerrs', '100000', '-XDshould-stop.ifError=FLOW', '-sourcepath', '',
                        '-cp', cp, '-d', out, '@' + os.path.join(out, 'args')], capture_output=True, text=True)
    bad = set()
    for line in p.stderr.splitlines():
        m = re.match(r'^(/\S+\.java):\d+: error', line)
        if m:
            bad.add(m.group(1))
    bad &= cur
    print('iteration %d: %d files, %d with errors' % (it, len(cur), len(bad)), file=sys.stderr)
    if not bad:
        if p.returncode != 0:
            print(p.stderr[-3000:], file=sys.stderr)
        break
    cur -= bad
    with open(os.path.join(T, 'leftout-errors.txt'), 'a' if it > 1 else 'w') as f:
        f.write(p.stderr)
left = sorted(os.path.relpath(f, SRC) for f in files if f not in cur and f.startswith(SRC + '/'))
other = sorted(f for f in files if f not in cur and not f.startswith(SRC + '/'))
if other:
    print('NOT COMPILING outside src/main/java:\n  ' + '\n  '.join(other), file=sys.stderr)
pom = open(os.path.join(ROOT, 'pom.xml')).read()
body = ''.join('            <exclude>%s</exclude>\n' % f for f in left)
pom = re.sub(r'(<!-- LEFT-OUT-BEGIN -->\n).*?(\s*<!-- LEFT-OUT-END -->)', lambda m: m.group(1) + body + '            <!-- LEFT-OUT-END -->', pom, flags=re.S)
open(os.path.join(ROOT, 'pom.xml'), 'w').write(pom)
print('%d first-commit files left out, %d in' % (len(left), len([f for f in cur if f.startswith(SRC + '/')])))

# ButterKnife: annotated classes in the build without a hand-written binding go to the apt <includes>;
# a subclass of a class whose binding is hand-written needs a hand-written one too (PLAN.md 3).
inbuild = set(os.path.relpath(f, SRC) for f in cur if f.startswith(SRC + '/'))
apt, need = [], []
for rel in sorted(inbuild):
    if rel.endswith('_ViewBinding.java') or os.path.exists(os.path.join(SRC, rel[:-5] + '_ViewBinding.java')) \
            or glob.glob(glob.escape(os.path.join(SRC, rel[:-5])) + '$*_ViewBinding.java'):
        continue
    text = open(os.path.join(SRC, rel), encoding='utf-8', errors='replace').read()
    if not re.search(r'@(BindView|BindViews|OnClick|OnLongClick|OnItemClick|OnCheckedChanged|OnTextChanged)\b', text):
        continue
    m = re.search(r'\bclass\s+\w+(?:<[^{]*?>)?\s+extends\s+([\w.]+)', text)
    parent = None
    if m:
        sup = m.group(1).split('.')[-1] if '.' not in m.group(1) else m.group(1)
        imp = re.search(r'^import\s+([\w.]+\.%s);' % re.escape(sup.split('.')[-1]), text, re.M)
        cand = imp.group(1).replace('.', '/') if imp else os.path.join(os.path.dirname(rel), sup)
        if os.path.exists(os.path.join(SRC, cand + '_ViewBinding.java')):
            parent = cand
    (need if parent else apt).append((rel, parent))
body = ''.join('                <include>%s</include>\n' % r for r, _ in apt) or '                <include>none</include>\n'  # empty = all files
pom = open(os.path.join(ROOT, 'pom.xml')).read()
pom = re.sub(r'(<!-- APT-BEGIN -->\n).*?(\s*<!-- APT-END -->)', lambda m: m.group(1) + body + '                <!-- APT-END -->', pom, flags=re.S)
open(os.path.join(ROOT, 'pom.xml'), 'w').write(pom)
print('butterknife-apt includes: %d' % len(apt))
for r, p in need:
    print('NEEDS A HAND-WRITTEN BINDING (parent %s has one): %s' % (p, r))
