// Stand-in for the app's backend server, written from the app's callers (not from any server code).
// RegionOutService (provinces / cities / areas), CollectionOutService, PointRuleOutService, MessageOutService.
package stub.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.StubServer.Fail;
import stub.server.StubServer.Req;
import stub.server.Store.Collect;
import stub.server.Store.Coupon;
import stub.server.Store.Meal;
import stub.server.Store.Message;
import stub.server.Store.Point;
import stub.server.Store.Region;
import stub.server.Store.User;

final class Misc {
    private final StubServer server;
    private final Store st;

    Misc(StubServer server, Store st) {
        this.server = server;
        this.st = st;
    }

    static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    void register() {
        server.on("RegionOutService.getPcq", this::allRegions);
        server.on("RegionOutService.getRegionIsHot", this::hotCities);
        server.on("CollectionOutService.save", this::collect);
        server.on("CollectionOutService.getCollectionList", this::collections);
        server.on("CollectionOutService.deleteCollection", this::deleteCollection);
        server.on("PointRuleOutService.getPointRecord", this::pointRecord);
        server.on("PointRuleOutService.signPointNum", this::sign);
        server.on("MessageOutService.MessageInfo", this::messages);
        server.on("MessageOutService.updateReadStatus", this::markRead);
    }

    // ---- regions ----

    private Map<String, Object> regionJson(Region r) {
        Region city = r.level == 3 ? st.regions.get(r.parentId) : r.level == 2 ? r : null;
        Region province = st.parentOfLevel(r.id, 1);
        Map<String, Object> j = new LinkedHashMap<>();
        if (r.level == 3) j.putAll(Json.obj("areaId", r.id, "areaName", r.name));
        if (city != null) j.putAll(Json.obj("cityId", city.id, "cityName", city.name));
        if (province != null) j.putAll(Json.obj("provinceId", province.id, "provinceName", province.name));
        return j;
    }

    /**
     * Everything changed after timeUnix ("0" = all): {"datalist": "[{timeUnix, CityList, areaList, provinceList}]"}.
     * datalist goes as JSON text: the app casts it to String and parses it again (RegionService).
     */
    private Object allRegions(Req r) {
        boolean upToDate = toLong(r.opt("timeUnix")) >= toLong(st.regionStamp);
        List<Object> provinces = new ArrayList<>();
        List<Object> cities = new ArrayList<>();
        List<Object> areas = new ArrayList<>();
        for (Region x : st.regions.values()) {
            if (upToDate) break;
            (x.level == 1 ? provinces : x.level == 2 ? cities : areas).add(regionJson(x));
        }
        Object element = Json.obj("timeUnix", st.regionStamp, "CityList", cities, "areaList", areas, "provinceList", provinces);
        return Json.obj("datalist", Json.write(List.of(element)));
    }

    private static long toLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private Object hotCities(Req r) {
        List<Object> out = new ArrayList<>();
        for (Region x : st.regions.values()) if (x.hot) out.add(regionJson(x));
        return Json.obj("datalist", out);
    }

    // ---- collections ----

    /** type "1" a meal, "2" a coupon (relationId is its id). */
    private Object collect(Req r) {
        User u = st.needUser(r.need("userId"));
        String type = r.need("type").trim();
        String rel = r.need("relationId").trim();
        if (type.equals("1") ? !st.meals.containsKey(rel) : type.equals("2") ? !st.coupons.containsKey(rel) : true) {
            throw new Fail(StubServer.NOT_FOUND, "收藏的内容不存在");
        }
        for (Collect c : st.collects) {
            if (c.userId.equals(u.id) && c.type.equals(type) && c.relationId.equals(rel)) throw new Fail(StubServer.REFUSED, "已经收藏过了");
        }
        Collect c = new Collect();
        c.id = st.nextId();
        c.userId = u.id;
        c.type = type;
        c.relationId = rel;
        c.created = Store.now();
        st.collects.add(c);
        r.info = "收藏成功";
        return Json.obj("cid", c.id);
    }

    private Object collections(Req r) {
        User u = st.needUser(r.need("userId"));
        List<Collect> mine = new ArrayList<>();
        for (Collect c : st.collects) if (c.userId.equals(u.id)) mine.add(c);
        Collections.reverse(mine);
        List<Object> out = new ArrayList<>();
        for (Collect c : r.page(mine, "page")) {
            Map<String, Object> j = Json.obj("cid", c.id, "relationID", c.relationId, "type", c.type, "date", c.created);
            if (c.type.equals("1")) {
                Meal m = st.meals.get(c.relationId);
                j.putAll(Json.obj("imageUrl", m.images.split(",")[0], "title", m.theme, "headImage", st.pic(m.sponsorId),
                        "realName", st.name(m.sponsorId), "date", m.date));
            } else {
                Coupon k = st.coupons.get(c.relationId);
                Store.Business b = st.businesses.get(k.businessId);
                j.putAll(Json.obj("imageUrl", k.image, "title", k.title, "headImage", b == null ? "" : b.image,
                        "realName", b == null ? "" : b.name, "date", k.start + " 至 " + k.end));
            }
            out.add(j);
        }
        return Json.obj("datalist", out);
    }

    private Object deleteCollection(Req r) {
        String id = r.need("cid");
        if (!st.collects.removeIf(c -> c.id.equals(id))) throw new Fail(StubServer.NOT_FOUND, "收藏不存在");
        r.info = "已取消收藏";
        return Json.obj();
    }

    // ---- points ----

    private boolean signedToday(String userId) {
        String today = LocalDate.now().toString();
        for (Point p : st.points) if (p.userId.equals(userId) && p.rule.equals("每日签到") && p.created.startsWith(today)) return true;
        return false;
    }

    private int total(String userId) {
        int sum = 0;
        for (Point p : st.points) if (p.userId.equals(userId)) sum += p.num;
        return sum;
    }

    /** Point records grouped by month, newest first; a page is up to pageSize months. */
    private Object pointRecord(Req r) {
        User u = st.needUser(r.need("userId"));
        Map<String, List<Point>> byMonth = new LinkedHashMap<>();
        for (int i = st.points.size() - 1; i >= 0; i--) {
            Point p = st.points.get(i);
            if (p.userId.equals(u.id)) byMonth.computeIfAbsent(p.created.substring(0, 7), k -> new ArrayList<>()).add(p);
        }
        List<Object> months = new ArrayList<>();
        for (Map.Entry<String, List<Point>> e : byMonth.entrySet()) {
            int sum = 0;
            List<Object> records = new ArrayList<>();
            for (Point p : e.getValue()) {
                sum += p.num;
                records.add(Json.obj("createDate", p.created, "ruleName", p.rule, "pointNum", String.valueOf(p.num)));
            }
            months.add(Json.obj("month", e.getKey(), "monthPointNum", String.valueOf(sum), "monthList", records));
        }
        return Json.obj("currentIntegral", String.valueOf(total(u.id)), "signStatus", signedToday(u.id) ? "1" : "0",
                "datalist", r.page(months, "page"));
    }

    private Object sign(Req r) {
        User u = st.needUser(r.need("userId"));
        if (signedToday(u.id)) throw new Fail(StubServer.REFUSED, "今天已经签到过了");
        st.addPoints(u.id, "每日签到", 5);
        r.info = "签到成功，积分+5";
        return Json.obj("pointNum", "5", "currentIntegral", String.valueOf(total(u.id)));
    }

    // ---- messages ----

    /** type "1" system, "2" meal, "4" coupon; newest first. */
    private Object messages(Req r) {
        User u = st.needUser(r.need("userId"));
        String type = r.opt("type").trim();
        List<Message> mine = new ArrayList<>();
        for (Message m : st.messages) if (m.userId.equals(u.id) && (type.isEmpty() || m.category.equals(type))) mine.add(m);
        Collections.reverse(mine);
        List<Object> out = new ArrayList<>();
        for (Message m : r.page(mine, "page")) {
            Map<String, Object> j = Json.obj("cid", m.id, "isRead", m.read ? "1" : "0", "type", m.type, "imageUrl", m.imageUrl,
                    "content", m.content, "createDate", m.created, "theme", m.title, "title", m.title,
                    "relationId", m.relationId, "receiveStatus", "1", "couponType", "0");
            Coupon c = m.category.equals("4") ? st.coupons.get(m.relationId) : null;
            if (c != null) {
                Map<String, Object> cj = Coupons.couponJson(st, c, u.id);
                for (String k : new String[] {"businessName", "cScope", "cashDiscount", "conditionsOfUse", "periodofuseDate", "expiredOrsurplus"}) {
                    j.put(k, cj.get(k));
                }
                j.put("receiveStatus", String.valueOf(cj.get("receiveStatus")));
                j.put("couponType", String.valueOf(c.type));
            }
            out.add(j);
        }
        return Json.obj("datalist", out);
    }

    private Object markRead(Req r) {
        String uid = r.need("userId");
        String id = r.need("cid");
        for (Message m : st.messages) {
            if (m.id.equals(id) && m.userId.equals(uid)) {
                m.read = true;
                return Json.obj();
            }
        }
        throw new Fail(StubServer.NOT_FOUND, "消息不存在");
    }
}
