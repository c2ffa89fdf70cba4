// Stand-in for the app's backend server, written from the app's callers (not from any server code).
// Sends the backend's notices through the chat server as the app's IMService reads them, from the
// backend's own chat account (made with the prosodyctl setting): a small XMPP client over a socket with
// legacy auth (XEP-0078), one login per notice, on one background thread. Settings: xmppDomain (unset =
// nothing is sent), xmppHost (the domain) and xmppPort (5222), the chat server's address.
package stub.server;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Notices {
    static final String ACCOUNT = "backend";
    private final StubServer server;
    private final String password = UUID.randomUUID().toString();
    private final ExecutorService out = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "stub-server-notices");
        t.setDaemon(true);
        return t;
    });
    private boolean account;

    Notices(StubServer server) {
        this.server = server;
    }

    /** A stored message to its user: subject "0", body {"content": JSON text} as MessageBroadcastTask reads it. */
    void message(Store.Message m) {
        user(m.userId, "0", content(Json.obj("type", m.type, "title", m.title, "content", m.content,
                "createDate", millis(m.created), "id", m.id, "userPic", m.imageUrl)));
    }

    /**
     * A comment (type 5) or praise (type 6) of a post to the post's author and the parent comment's user,
     * not to the one who made it; fields are the comment's or the praise's keys MessageBroadcastTask reads.
     */
    void show(Store.Show s, Store.User actor, Map<String, Object> fields, String... to) {
        fields.putAll(Json.obj("title", actor.displayName(), "content", s.content, "createDate",
                String.valueOf(System.currentTimeMillis()), "id", s.id, "userPic", actor.pic, "showId", s.id, "showType", "1"));
        String body = content(fields);
        for (String id : new LinkedHashSet<>(List.of(to))) {
            if (server.store.user(id) != null && !id.equals(actor.id)) user(id, "0", body);
        }
    }

    /** A notice to one user's bare address. */
    void user(String userId, String subject, String body) {
        send(null, userId, subject, body);
    }

    /** A notice into the meal's room (the backend joins it first), not kept in the room's history. */
    void room(String mealId, String subject, Map<String, Object> body) {
        send(mealId, null, subject, Json.write(body));
    }

    private static String content(Map<String, Object> c) {
        return Json.write(Json.obj("content", Json.write(c)));
    }

    private static String millis(String created) {
        return String.valueOf(LocalDateTime.parse(created, Store.TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    private void send(String mealId, String userId, String subject, String body) {
        String domain = server.setting("xmppDomain", "");
        if (domain.isEmpty()) return;
        String to = mealId != null ? mealId + "@groupservice." + domain : userId + "@" + domain;
        out.execute(() -> {
            try {
                if (!account) server.chatAccount(ACCOUNT, password);
                account = true;
                deliver(domain, mealId != null, to, subject, body);
                StubServer.log("notice " + subject + " to " + to);
            } catch (IOException | RuntimeException e) {
                StubServer.log("notice " + subject + " to " + to + " not sent: " + e);
            }
        });
    }

    private void deliver(String domain, boolean room, String to, String subject, String body) throws IOException {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(server.setting("xmppHost", domain), Integer.parseInt(server.setting("xmppPort", "5222"))), 5000);
            s.setSoTimeout(10000);
            Writer w = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
            Reader r = new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8);
            StringBuilder in = new StringBuilder();
            w.write("<?xml version='1.0'?><stream:stream to='" + domain + "' xmlns='jabber:client'"
                    + " xmlns:stream='http://etherx.jabber.org/streams' version='1.0'><iq type='set' id='auth'>"
                    + "<query xmlns='jabber:iq:auth'><username>" + ACCOUNT + "</username><password>" + password
                    + "</password><resource>notices</resource></query></iq>");
            w.flush();
            if (!await(r, in, "<iq[^>]*'auth'[^>]*>").contains("result")) throw new IOException("login refused");
            if (room) {
                w.write("<presence to='" + to + "/" + ACCOUNT + "'><x xmlns='http://jabber.org/protocol/muc'>"
                        + "<history maxchars='0'/></x></presence>");
                w.flush();
                if (await(r, in, "code=['\"]110|type=['\"]error").contains("error")) throw new IOException("room refused");
            }
            w.write("<message to='" + to + "'" + (room ? " type='groupchat'" : "") + "><subject>" + subject
                    + "</subject><body>" + xml(body) + "</body>" + (room ? "<no-store xmlns='urn:xmpp:hints'/>" : "")
                    + "</message></stream:stream>");
            w.flush();
            await(r, in, "</stream:stream>");
        }
    }

    /** Reads until what came holds a match of regex; gives the match and drops what came up to it. */
    private static String await(Reader r, StringBuilder in, String regex) throws IOException {
        Matcher m = Pattern.compile(regex).matcher(in);
        char[] buf = new char[4096];
        while (!m.reset(in).find()) {
            int n = r.read(buf);
            if (n < 0) throw new IOException("the chat server closed the stream: " + in);
            in.append(buf, 0, n);
        }
        String hit = m.group();
        in.delete(0, m.end());
        return hit;
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
