-- Prosody module of the chat stand-in (loaded by prosody.cfg.lua in this folder). When a second login of
-- the same account and resource replaces the first, prosody closes the old stream with
-- <conflict/> followed by <text>; Smack 3 reads the last child of <stream:error> as the condition,
-- so the app would see "text" instead of "conflict". This drops the <text> of a conflict error.
module:hook("pre-session-close", function(event)
	local reason = event.reason;
	if type(reason) == "table" and reason.condition == "conflict" then
		event.reason = { condition = "conflict" };
	end
end);
