// Stand-in for the app's backend server, written from the app's callers (not from any server code).
// showOutService / ShowOutService: the feed posts ("shows"), comments, praises, @-messages, covers.
package stub.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stub.server.StubServer.Fail;
import stub.server.StubServer.Req;
import stub.server.Store.Comment;
import stub.server.Store.Coupon;
import stub.server.Store.Meal;
import stub.server.Store.Praise;
import stub.server.Store.Show;
import stub.server.Store.User;

final class Shows {
    private final StubServer server;
    private final Store st;

    Shows(StubServer server, Store st) {
        this.server = server;
        this.st = st;
    }

    void register() {
        server.on("showOutService.findShowList", this::list);
        server.on("showOutService.findShowDetail", this::detail);
        server.on("showOutService.myShowList", this::album);
        server.on("showOutService.aiTMyShowList", this::atMessages);
        server.on("showOutService.addShow", this::add);
        server.on("showOutService.delShow", this::delete);
        server.on("showOutService.addComment", this::addComment);
        server.on("showOutService.delComment", this::deleteComment);
        server.on("showOutService.addPraise", this::addPraise);
        server.on("showOutService.cancelPraise", this::cancelPraise);
        server.on("ShowOutService.findCoverImages", this::covers);
        server.on("ShowOutService.updateShowPhoto", this::updateCover);
    }

    private Show show(String id) {
        Show s = st.shows.get(id);
        if (s == null) throw new Fail(StubServer.NOT_FOUND, "动态不存在");
        return s;
    }

    /** ShowBean as ShowBean.init reads it, with the viewer's praise state and the coupon / meal of a share. */
    Map<String, Object> showJson(Show s, String viewer) {
        List<Object> comments = new ArrayList<>();
        for (Comment c : st.comments) if (c.showId.equals(s.id)) comments.add(commentJson(c));
        List<Object> praises = new ArrayList<>();
        String praiseId = "";
        for (Praise p : st.praises) {
            if (!p.showId.equals(s.id)) continue;
            praises.add(Json.obj("c_id", p.id, "n_user_id", p.userId, "c_user_id", p.userId, "n_userinfo_id", s.userId,
                    "c_nick_name", st.name(p.userId), "c_user_pic", st.pic(p.userId), "creationDate", p.created));
            if (p.userId.equals(viewer)) praiseId = p.id;
        }
        Map<String, Object> j = Json.obj("c_id", s.id, "c_user_id", s.userId, "c_nick_name", st.name(s.userId),
                "c_user_pic", st.pic(s.userId), "c_content", s.content, "t_create_date", s.created,
                "c_location", s.location, "n_visit", s.visits, "n_type", s.type, "c_url", s.url,
                "c_cover_url", s.coverUrl, "c_duration", s.duration, "c_format", s.format, "c_size", s.size,
                "c_praise_status", praiseId.isEmpty() ? "0" : "1", "praise_id", praiseId,
                "comments", comments, "praises", praises);
        if (s.type.equals("5")) {
            Coupon c = st.coupons.get(s.url);
            if (c != null) {
                j.putAll(Json.obj("n_coupon_type", c.type, "t_start_date", Coupons.dayStart(c.start),
                        "t_end_date", Coupons.dayEnd(c.end), "n_cash", c.cash, "n_discount", c.discount, "n_full", c.full,
                        "c_reduce", c.reduce, "c_reduce_product", c.reduceProduct, "c_scope", c.scope,
                        "c_business_name", Coupons.businessName(st, c)));
            }
            j.put("c_exchange_status", c != null && Coupons.remainingFor(st, c, viewer) > 0 ? "2" : "1");
        } else if (s.type.equals("6")) {
            Meal m = st.meals.get(s.url);
            j.putAll(Json.obj("c_theme", m == null ? "" : m.theme, "shake_rice_id", s.url,
                    "shake_rice_image", m == null ? "" : m.images.split(",")[0]));
        }
        return j;
    }

    private Map<String, Object> commentJson(Comment c) {
        return Json.obj("c_id", c.id, "c_user_id", c.userId, "c_nick_name", st.name(c.userId), "c_user_pic", st.pic(c.userId),
                "c_content", c.content, "c_parent_user_id", c.parentUserId, "c_parent_nick_name", st.name(c.parentUserId),
                "c_parent_id", c.parentId, "c_relation_id", c.showId, "t_create_time", c.created, "c_user_no", c.userId,
                "n_userinfo_id", c.userId);
    }

    private List<Show> newestFirst() {
        List<Show> all = new ArrayList<>(st.shows.values());
        Collections.reverse(all);
        return all;
    }

    /** The feed, newest first; only the posts at beacon c_beacon_id when it is given. */
    private Object list(Req r) {
        String viewer = r.opt("c_user_id");
        String beacon = r.opt("c_beacon_id").trim();
        List<Show> hits = new ArrayList<>();
        for (Show s : newestFirst()) if (beacon.isEmpty() || beacon.equals(s.beaconId)) hits.add(s);
        List<Object> out = new ArrayList<>();
        for (Show s : r.page(hits, "page")) out.add(showJson(s, viewer));
        return Json.obj("datalist", out);
    }

    private Object detail(Req r) {
        Show s = show(r.need("c_id"));
        s.visits++;
        return showJson(s, r.opt("c_user_id"));
    }

    /** One user's album: their posts and their cover image. */
    private Object album(Req r) {
        User u = st.needUser(r.need("c_user_id"));
        List<Show> hits = new ArrayList<>();
        for (Show s : newestFirst()) if (s.userId.equals(u.id)) hits.add(s);
        List<Object> out = new ArrayList<>();
        for (Show s : r.page(hits, "page")) out.add(showJson(s, u.id));
        return Json.obj("coverImg", u.coverImg, "datalist", out);
    }

    /**
     * What others did to me: comments on my posts or replying to me (type "5") and praises of my posts
     * (type "6"), newest first. Keys: the post's ShowBean keys, then the actor (c_user_id, c_nick_name,
     * c_user_pic), c_relation_id (post id), type, t_create_date, and for comments c_comment_content,
     * c_comment_user_id, c_comment_status ("1" = still there), c_parent_id / c_parent_user_id / c_parent_nick_name.
     */
    private Object atMessages(Req r) {
        String me = st.needUser(r.need("c_user_id")).id;
        List<Object[]> events = new ArrayList<>(); // {id, json}
        for (Comment c : st.comments) {
            Show s = st.shows.get(c.showId);
            if (s == null || c.userId.equals(me) || !(s.userId.equals(me) || c.parentUserId.equals(me))) continue;
            Map<String, Object> j = atJson(s, me, "5", c.id, c.userId, c.created);
            j.putAll(Json.obj("c_comment_content", c.content, "c_comment_user_id", c.userId, "c_comment_status", "1",
                    "c_parent_id", c.parentId, "c_parent_user_id", c.parentUserId, "c_parent_nick_name", st.name(c.parentUserId)));
            events.add(new Object[] {Long.parseLong(c.id), j});
        }
        for (Praise p : st.praises) {
            Show s = st.shows.get(p.showId);
            if (s == null || p.userId.equals(me) || !s.userId.equals(me)) continue;
            events.add(new Object[] {Long.parseLong(p.id), atJson(s, me, "6", p.id, p.userId, p.created)});
        }
        events.sort((a, b) -> Long.compare((Long) b[0], (Long) a[0]));
        List<Object> out = new ArrayList<>();
        for (Object[] e : r.page(events, "page")) out.add(e[1]);
        return Json.obj("datalist", out);
    }

    private Map<String, Object> atJson(Show s, String me, String type, String id, String actor, String created) {
        Map<String, Object> j = showJson(s, me);
        j.remove("comments");
        j.remove("praises");
        String postType = s.type;
        if (postType.equals("2")) postType = s.url.contains(",") ? "7" : "8";
        j.putAll(Json.obj("type", type, "c_id", id, "c_relation_id", s.id, "n_type", postType, "c_user_id", actor,
                "c_nick_name", st.name(actor), "c_user_pic", st.pic(actor), "t_create_date", created,
                "c_comment_content", "", "c_comment_user_id", "", "c_comment_status", "1", "c_parent_id", "",
                "c_parent_user_id", "", "c_parent_nick_name", ""));
        return j;
    }

    /** n_type 1 text, 2 photos, 3 video, 4 voice, 5 coupon share (c_url = coupon id), 6 meal share (c_url = meal id). */
    private Object add(Req r) {
        User u = st.needUser(r.need("c_user_id"));
        Show s = new Show();
        s.type = r.opt("n_type").trim().isEmpty() ? "1" : r.opt("n_type").trim();
        s.content = r.opt("c_content");
        s.url = r.opt("c_url");
        if (s.type.equals("1") && s.content.trim().isEmpty()) throw new Fail(StubServer.MISSING, "缺少参数 c_content");
        if (!s.type.equals("1") && s.url.trim().isEmpty()) throw new Fail(StubServer.MISSING, "缺少参数 c_url");
        if (s.type.equals("5") && !st.coupons.containsKey(s.url)) throw new Fail(StubServer.NOT_FOUND, "优惠券不存在");
        if (s.type.equals("6") && !st.meals.containsKey(s.url)) throw new Fail(StubServer.NOT_FOUND, "饭局不存在");
        s.id = st.nextId();
        s.userId = u.id;
        s.size = r.opt("c_size");
        s.format = r.opt("c_format");
        s.duration = r.opt("c_duration");
        s.coverUrl = r.opt("c_cover_url");
        s.beaconId = r.opt("c_beacon_id");
        s.location = r.opt("c_location");
        s.created = Store.now();
        st.shows.put(s.id, s);
        r.info = "发布成功";
        return Json.obj("c_id", s.id);
    }

    private Object delete(Req r) {
        Show s = show(r.need("c_id"));
        if (!s.userId.equals(r.need("c_user_id"))) throw new Fail(StubServer.REFUSED, "只能删除自己的动态");
        st.shows.remove(s.id);
        st.comments.removeIf(c -> c.showId.equals(s.id));
        st.praises.removeIf(p -> p.showId.equals(s.id));
        r.info = "删除成功";
        return Json.obj();
    }

    private Object addComment(Req r) {
        User u = st.needUser(r.need("c_user_id"));
        Show s = show(r.need("c_relation_id"));
        Comment c = new Comment();
        c.id = st.nextId();
        c.showId = s.id;
        c.userId = u.id;
        c.content = r.need("c_content");
        c.parentUserId = r.opt("c_parent_user_id");
        c.parentId = r.opt("c_parent_id");
        c.created = Store.now();
        st.comments.add(c);
        server.notices.show(s, u, Json.obj("type", "5", "commentId", c.id, "commentContent", c.content, "commentUserId", u.id,
                "commentUserNick", u.displayName(), "commentUserPic", u.pic, "commentParentId", c.parentId,
                "commentParentUserId", c.parentUserId, "commentParentUserNick", st.name(c.parentUserId),
                "commentParentUserPic", st.pic(c.parentUserId)), s.userId, c.parentUserId);
        r.info = "评论成功";
        return Json.obj("cId", c.id, "tCreateTime", c.created);
    }

    /** The comment's author or the post's author may delete it. */
    private Object deleteComment(Req r) {
        String uid = r.need("c_user_id");
        String id = r.need("c_id");
        Comment c = null;
        for (Comment x : st.comments) if (x.id.equals(id)) c = x;
        if (c == null) throw new Fail(StubServer.NOT_FOUND, "评论不存在");
        Show s = st.shows.get(c.showId);
        if (!c.userId.equals(uid) && (s == null || !s.userId.equals(uid))) throw new Fail(StubServer.REFUSED, "无权删除该评论");
        st.comments.remove(c);
        r.info = "删除成功";
        return Json.obj();
    }

    /** Praising twice answers the existing praise id. */
    private Object addPraise(Req r) {
        User u = st.needUser(r.need("c_user_id"));
        Show s = show(r.need("c_relation_id"));
        for (Praise p : st.praises) if (p.showId.equals(s.id) && p.userId.equals(u.id)) return Json.obj("cId", p.id);
        Praise p = new Praise();
        p.id = st.nextId();
        p.showId = s.id;
        p.userId = u.id;
        p.created = Store.now();
        st.praises.add(p);
        server.notices.show(s, u, Json.obj("type", "6", "praiseId", p.id, "praiseUserId", u.id, "praiseUserNick",
                u.displayName(), "praiseUserPic", u.pic), s.userId);
        r.info = "点赞成功";
        return Json.obj("cId", p.id);
    }

    private Object cancelPraise(Req r) {
        String uid = r.need("c_user_id");
        String id = r.need("c_id");
        Praise p = null;
        for (Praise x : st.praises) if (x.id.equals(id)) p = x;
        if (p == null) throw new Fail(StubServer.NOT_FOUND, "赞不存在");
        if (!p.userId.equals(uid)) throw new Fail(StubServer.REFUSED, "只能取消自己的赞");
        st.praises.remove(p);
        r.info = "已取消";
        return Json.obj();
    }

    private Object covers(Req r) {
        List<Object> out = new ArrayList<>();
        for (String[] c : st.covers) {
            out.add(Json.obj("c_id", c[0], "c_url", c[1], "t_create_date", "2015-01-01 00:00:00", "t_update_date", "2015-01-01 00:00:00"));
        }
        return Json.obj("datalist", out);
    }

    private Object updateCover(Req r) {
        User u = st.needUser(r.need("c_user_id"));
        u.coverImg = r.need("c_cover_img");
        r.info = "封面已更新";
        return Json.obj("coverImg", u.coverImg);
    }
}
