#!/usr/bin/env bash
# prosodyctl for the chat server that start.sh (this folder) runs in <dir>: prosodyctl.sh <dir> <command...>,
# e.g. prosodyctl.sh /tmp/xmpp register 1001 127.0.0.1 secret (how the stand-in backend makes chat accounts).
set -euo pipefail
dir="${1:?usage: prosodyctl.sh <dir> <prosodyctl command...>}"
shift
exec prosodyctl --config "$dir/prosody.cfg.lua" "$@"
