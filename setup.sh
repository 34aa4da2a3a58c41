#!/usr/bin/env bash
# One-time machine setup (Debian, amd64 or arm64): aapt v1 and the framework-res.apk that aapt links against.
# Everything else comes from Maven Central through mvn.
set -euo pipefail
if ! command -v aapt >/dev/null 2>&1 || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -qq
  apt-get install -y -qq aapt android-framework-res >/dev/null
fi
aapt version
