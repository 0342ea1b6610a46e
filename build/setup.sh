#!/bin/bash
# Installs the Debian packages the build needs (idempotent): aapt (v1), the Android 10 (API 29)
# framework-res.apk it compiles against, and unzip. Java 17 and Maven are on the machine.
set -euo pipefail
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null \
    || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  SUDO=; [ "$(id -u)" -eq 0 ] || SUDO=sudo
  $SUDO apt-get update
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y --no-install-recommends aapt android-framework-res unzip
fi
