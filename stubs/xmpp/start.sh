#!/usr/bin/env bash
# Starts and stops the chat server the app talks to: Debian's prosody (apt-get install prosody), configured
# from prosody.cfg.lua in this folder, listening on 127.0.0.1 only.
#
#   start.sh <dir> [port] [domain]   start in the background; <dir> holds the config copy, data, pid and
#                                    logs (made if missing). port defaults to 15222, domain to 127.0.0.1.
#                                    Prints "<host> <port> <domain>" once the port answers and writes it to
#                                    <dir>/address.
#   start.sh stop <dir>              stop the server started in <dir>.
#
# Chat accounts: prosodyctl.sh <dir> register <user> <domain> <password> (the stand-in backend's setting
# prosodyctl = "<this folder>/prosodyctl.sh <dir>", xmppDomain = the domain).
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"

if [ "${1:-}" = stop ]; then
  dir="${2:?usage: start.sh stop <dir>}"
  pid="$(cat "$dir/prosody.pid" 2>/dev/null || true)"
  if [ -n "$pid" ] && kill -0 "$pid" 2>/dev/null; then
    kill "$pid"
    for _ in $(seq 100); do kill -0 "$pid" 2>/dev/null || break; sleep 0.1; done
  fi
  rm -f "$dir/prosody.pid"
  exit 0
fi

dir="${1:?usage: start.sh <dir> [port] [domain] | start.sh stop <dir>}"
port="${2:-15222}"
domain="${3:-127.0.0.1}"
command -v prosody >/dev/null || { echo "prosody is not installed (apt-get install prosody)" >&2; exit 1; }
mkdir -p "$dir/data" "$dir/certs"
dir="$(cd "$dir" && pwd)"
sed -e "s|@DIR@|$dir|g" -e "s|@PORT@|$port|g" -e "s|@DOMAIN@|$domain|g" -e "s|@PLUGINS@|$here|g" \
  "$here/prosody.cfg.lua" > "$dir/prosody.cfg.lua"

prosody --config "$dir/prosody.cfg.lua" -F </dev/null >>"$dir/prosody.out" 2>&1 &
pid=$!
echo "$pid" > "$dir/prosody.pid"
for _ in $(seq 100); do
  if ! kill -0 "$pid" 2>/dev/null; then
    echo "prosody exited; see $dir/prosody.out and $dir/prosody.err" >&2; cat "$dir/prosody.out" >&2; exit 1
  fi
  if (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; then
    echo "127.0.0.1 $port $domain" | tee "$dir/address"
    exit 0
  fi
  sleep 0.1
done
echo "prosody did not listen on 127.0.0.1:$port within 10 s" >&2
kill "$pid" 2>/dev/null || true
exit 1
