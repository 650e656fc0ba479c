#!/bin/bash
# Usage: bash build/fixpoint.sh  (run at the root of a checkout)
# Compiles; while there are errors, appends every file with an error to build/left-out.txt and compiles again,
# until the build compiles. Each round's full log: /tmp/fix-<worktree>-<round>.log (read the errors there!).
# Stub files (stubs/...) with errors are never left out: the script stops and shows them, fix them first.
wt=$(basename "$PWD")
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx3g}"
for i in $(seq 1 40); do
  log=/tmp/fix-$wt-$i.log
  rm -rf target/classes   # no stale classes of files that are left out now
  mvn -B -o compile > $log 2>&1
  if grep -q "BUILD SUCCESS" $log; then echo "compiles after round $i"; exit 0; fi
  { grep -oE "^\[ERROR\] /[^:]+\.(kt|java)" $log | sed -E 's#^\[ERROR\] ##; s#.*/target/gen/src/##'
    # Kotlin's "class a.b.C, unresolved supertypes: X" names a Java file by its class
    grep -oE "class [a-zA-Z0-9_.]+, unresolved supertypes" $log | sed -E 's#class ##; s#, unresolved.*##; s#\.#/#g' | while read c; do
      for ext in java kt; do [ -f "src/main/java/$c.$ext" ] && echo "$c.$ext"; done; done
  } | sort -u > /tmp/fix-$wt-bad.txt
  python3 - "$wt" <<'PY' || exit 1
import os, sys
bad=[l.strip() for l in open(f'/tmp/fix-{sys.argv[1]}-bad.txt') if l.strip()]
src='src/main/java'
stubs=[b for b in bad if not os.path.exists(os.path.join(src,b))]
if not bad:
    print('errors outside source files: see the log'); sys.exit(1)
if stubs:
    print('errors in stand-ins/generated files (fix these, they are not left out):'); print('\n'.join(stubs)); sys.exit(1)
with open('build/left-out.txt','a') as f:
    for b in bad: f.write(f"{b}    # does not compile yet (see the issues of its part)\n")
print(f'round: left out {len(bad)} more files')
PY
done
