#!/bin/sh
# Unpacks each AAR in $1/aars into $1/aar/<name>/ and its classes.jar into $1/classes.
set -e
target="$1"
mkdir -p "$target/aar" "$target/classes"
for f in "$target"/aars/*.aar; do
  name=$(basename "$f" .aar)
  dir="$target/aar/$name"
  if [ ! -f "$dir/.stamp" ] || [ "$f" -nt "$dir/.stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && unzip -qo "$f")
    if [ -f "$dir/classes.jar" ]; then
      (cd "$target/classes" && unzip -qo "$dir/classes.jar" -x 'META-INF/MANIFEST.MF')
    fi
    touch "$dir/.stamp"
  fi
done
