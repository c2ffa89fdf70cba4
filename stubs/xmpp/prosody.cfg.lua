-- Template of the configuration of the chat server the app talks to (Debian's prosody, real, run by start.sh
-- in this folder). start.sh writes a copy into its run folder with @DIR@ (that folder: data, pid, log),
-- @PORT@, @DOMAIN@ and @PLUGINS@ (this folder) filled in. Loopback only; the app logs in with legacy
-- non-SASL auth (XEP-0078) over plain TCP; meal rooms live on the MUC component groupservice.<domain>.

run_as_root = true -- CI runs as root; the server then keeps its files as the user who started it
pidfile = "@DIR@/prosody.pid"
data_path = "@DIR@/data"
log = { info = "@DIR@/prosody.log", error = "@DIR@/prosody.err" }
plugin_paths = { "@PLUGINS@" }

interfaces = { "127.0.0.1" }
c2s_interfaces = { "127.0.0.1" }
c2s_ports = { @PORT@ }
s2s_ports = { }
component_ports = { }
http_ports = { }
https_ports = { }
modules_disabled = { "s2s", "s2s_auth_certs" }

modules_enabled = {
    "legacyauth"; "roster"; "disco"; "ping";
    "conflict_plain"; -- this folder: a second login's conflict error without <text>, as the app expects
}
authentication = "internal_plain"
storage = "internal"
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
allow_registration = false

VirtualHost "@DOMAIN@"

Component "groupservice.@DOMAIN@" "muc"
    restrict_room_creation = false -- a meal's room is made when its first member joins
    muc_room_locking = false       -- and is open at once to the next
    muc_room_default_persistent = true
    muc_room_default_public = true
