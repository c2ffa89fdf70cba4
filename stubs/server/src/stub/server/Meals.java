// Stand-in for the app's backend server, written from the app's callers (not from any server code).
// ShakeRiceOutService: shared meals and their members, dishes, businesses near beacons, the greens
// shake, the building address, and orders.
package stub.server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stub.server.StubServer.Fail;
import stub.server.StubServer.Req;
import stub.server.Store.Beacon;
import stub.server.Store.Business;
import stub.server.Store.Dish;
import stub.server.Store.Meal;
import stub.server.Store.User;

final class Meals {
    private final StubServer server;
    private final Store st;

    Meals(StubServer server, Store st) {
        this.server = server;
        this.st = st;
    }

    void register() {
        server.on("ShakeRiceOutService.getShakeRiceList", this::list);
        server.on("ShakeRiceOutService.getShakeRiceDetail", this::detail);
        server.on("ShakeRiceOutService.addShakeRice", this::create);
        server.on("ShakeRiceOutService.addFightMeal", this::join);
        server.on("ShakeRiceOutService.cancelOrKickedOutFightMeal", this::cancelOrKick);
        server.on("ShakeRiceOutService.getDesignationUserShake", this::userMeals);
        server.on("ShakeRiceOutService.wordShakeRice", this::myMeals);
        server.on("ShakeRiceOutService.businessVegeList", this::dishes);
        server.on("ShakeRiceOutService.getVegeDatail", this::dish);
        server.on("ShakeRiceOutService.likeBusinessList", this::businesses);
        server.on("ShakeRiceOutService.getShakeOneShake", this::shakeGreens);
        server.on("ShakeRiceOutService.getShakeOrderList", this::orders);
        server.on("ShakeRiceOutService.getBuildAddress", this::buildAddress);
    }

    // ---- meal state as one viewer sees it ----

    /** A meal has ended three hours after its time (t_date "yyyy-MM-dd HH:mm"); an unreadable date never ends. */
    static boolean ended(Meal m) {
        LocalDateTime t = null;
        for (String p : new String[] {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                t = LocalDateTime.parse(m.date.trim(), DateTimeFormatter.ofPattern(p));
                break;
            } catch (RuntimeException ignored) {
                // try the next pattern
            }
        }
        if (t == null) {
            try {
                t = LocalDate.parse(m.date.trim()).atTime(23, 59);
            } catch (RuntimeException e) {
                return false;
            }
        }
        return t.plusHours(3).isBefore(LocalDateTime.now());
    }

    private static boolean full(Meal m) {
        return m.participants.size() >= m.dineCount;
    }

    /** 1 can join, 2/5 joined (5 full), 3 full, 4/6 own (6 full), 7 cancelled, 8 ended, 9 quit, 10 kicked. */
    static int status(Meal m, String viewer) {
        if (m.cancelled) return 7;
        if (m.kicked.contains(viewer)) return 10;
        if (m.quit.contains(viewer) && !m.participants.contains(viewer)) return 9;
        if (ended(m)) return 8;
        if (m.sponsorId.equals(viewer)) return full(m) ? 6 : 4;
        if (m.participants.contains(viewer)) return full(m) ? 5 : 2;
        return full(m) ? 3 : 1;
    }

    private static boolean open(Meal m) {
        return !m.cancelled && !ended(m);
    }

    Map<String, Object> mealJson(Meal m, int status) {
        User sp = st.user(m.sponsorId);
        Dish d = st.dishes.get(m.dishId);
        List<Object> members = new ArrayList<>();
        for (String id : m.participants) {
            User u = st.user(id);
            if (u != null) members.add(memberJson(u));
        }
        return Json.obj("cId", m.id, "theme", m.theme, "date", m.date, "location", m.location,
                "businessName", m.businessName, "businessId", m.businessId, "c_beacon_id", m.beaconId, "sex", m.sex,
                "n_status", status, "imageList", m.images, "realName", sp.realname, "realHeadImage", sp.pic,
                "nickName", sp.displayName(), "userId", sp.id, "userType", sp.relType,
                "sponsorSex", Misc.toInt(sp.sex, 2), "participateCount", String.valueOf(m.dineCount),
                "joinCount", String.valueOf(m.participants.size()), "remark", m.remark, "phone", m.phone,
                "paymentMethod", m.payment, "c_name", d == null ? "" : d.name, "c_price", d == null ? "" : d.price,
                "c_offers", d == null ? "" : d.offers, "participateList", members, "t_create_date", m.created);
    }

    /** MealUser as MealUser.init reads it. */
    private static Map<String, Object> memberJson(User u) {
        return Json.obj("userId", u.id, "nickname", u.displayName(), "realName", u.realname, "imageUrl", u.pic,
                "sex", Misc.toInt(u.sex, 2), "relType", u.relType, "signature", u.sign, "birthday", u.birthday,
                "email", u.email, "userMobile", u.mobile, "strAddress", u.strAddress, "userAlias", u.alias,
                "statusCode", 1, "lastLoginIp", "", "lastLoginDtm", "", "tokenId", "");
    }

    private List<Meal> newestFirst() {
        List<Meal> all = new ArrayList<>(st.meals.values());
        Collections.reverse(all);
        return all;
    }

    private Meal meal(String id) {
        Meal m = st.meals.get(id);
        if (m == null) throw new Fail(StubServer.NOT_FOUND, "饭局不存在");
        return m;
    }

    private List<Object> page(Req r, List<Meal> meals, String viewer, Integer fixedStatus) {
        List<Object> out = new ArrayList<>();
        for (Meal m : r.page(meals, "page")) out.add(mealJson(m, fixedStatus != null ? fixedStatus : status(m, viewer)));
        return out;
    }

    // ---- meals ----

    /**
     * type "1" (after a shake): the open meals at the businesses whose beacons are in beaconlist (or c_major /
     * c_minor); the first matched beacon id comes back as beaconId, which the app sends back for later pages.
     * Otherwise the open meals under beaconId when given, else in regionCode / regionName.
     */
    private Object list(Req r) {
        String viewer = r.opt("userId");
        String beaconId = r.opt("beaconId").trim();
        List<Meal> hits = new ArrayList<>();
        if (r.opt("type").trim().equals("1")) {
            List<Beacon> found = st.matchBeacons(r.opt("beaconlist"), "", r.opt("c_major"), r.opt("c_minor"));
            Set<String> places = new LinkedHashSet<>();
            for (Beacon b : found) {
                places.add(b.businessId);
                places.add(b.id);
            }
            for (Meal m : newestFirst()) if (open(m) && (places.contains(m.businessId) || places.contains(m.beaconId))) hits.add(m);
            beaconId = found.isEmpty() ? "" : found.get(0).id;
            if (found.isEmpty()) r.info = "附近没有发现商家";
        } else if (!beaconId.isEmpty()) {
            Beacon b = st.beacon(beaconId);
            for (Meal m : newestFirst()) {
                if (open(m) && (m.beaconId.equals(beaconId) || (b != null && m.businessId.equals(b.businessId)))) hits.add(m);
            }
        } else {
            for (Meal m : newestFirst()) {
                Business b = st.businesses.get(m.businessId);
                if (open(m) && (b == null || st.inRegion(b.areaId, r.opt("regionCode").trim(), r.opt("regionName").trim()))) hits.add(m);
            }
        }
        return Json.obj("homeImage", st.homeImages.getOrDefault("meal", ""), "beaconId", beaconId,
                "datalist", page(r, hits, viewer, null));
    }

    private Object detail(Req r) {
        Meal m = meal(r.need("cid"));
        return mealJson(m, status(m, r.opt("userId")));
    }

    private Object create(Req r) {
        User u = st.needUser(r.need("c_user_id"));
        Meal m = new Meal();
        m.id = st.nextId();
        m.sponsorId = u.id;
        m.theme = r.need("c_theme");
        m.date = r.need("t_date");
        m.businessId = r.opt("c_business_id");
        Business b = st.businesses.get(m.businessId);
        m.businessName = !r.opt("c_business_name").isEmpty() || b == null ? r.opt("c_business_name") : b.name;
        m.location = !r.opt("c_location").isEmpty() || b == null ? r.opt("c_location") : b.address;
        m.beaconId = !r.opt("c_beacon_id").isEmpty() || b == null ? r.opt("c_beacon_id") : st.firstBeaconId(b.id);
        m.dineCount = Math.max(2, r.num("n_dine_count", 2));
        m.sex = r.opt("n_sex").isEmpty() ? "3" : r.opt("n_sex");
        m.payment = r.opt("n_payment_method").isEmpty() ? "1" : r.opt("n_payment_method");
        m.phone = r.opt("c_phone").isEmpty() ? u.mobile : r.opt("c_phone");
        m.remark = r.opt("c_remark");
        m.dishId = r.opt("c_vegetable_id");
        Dish d = st.dishes.get(m.dishId);
        m.images = !r.opt("c_url").isEmpty() || d == null ? r.opt("c_url") : d.image;
        m.created = Store.now();
        m.participants.add(u.id);
        st.meals.put(m.id, m);
        r.info = "发起成功";
        return Json.obj("c_id", m.id);
    }

    /** A seed meal, made as the app's addShakeRice would: sponsor mobile, business, dish, theme, people, days ahead. */
    void seed(String[] f) {
        Map<String, String> p = new HashMap<>();
        p.put("c_user_id", st.byMobile(f[0]).id);
        p.put("c_business_id", f[1]);
        p.put("c_vegetable_id", f[2]);
        p.put("c_theme", f[3]);
        p.put("n_dine_count", f[4]);
        p.put("t_date", LocalDate.now().plusDays(Integer.parseInt(f[5])) + " 19:00");
        create(new Req(p));
    }

    /** Joining again is a no-op success (the app re-joins from "my meals" to open the group chat). */
    private Object join(Req r) {
        User u = st.needUser(r.need("c_user_id"));
        Meal m = meal(r.need("c_shake_rice_id"));
        if (m.cancelled) throw new Fail(StubServer.REFUSED, "饭局已取消");
        if (m.kicked.contains(u.id)) throw new Fail(StubServer.REFUSED, "你已被移出该饭局");
        if (!m.participants.contains(u.id)) {
            if (ended(m)) throw new Fail(StubServer.REFUSED, "饭局已结束");
            if (full(m)) throw new Fail(StubServer.REFUSED, "人数已满");
            m.participants.add(u.id);
            m.quit.remove(u.id);
            st.message(m.sponsorId, "2", "2", m.theme, u.displayName() + " 加入了你的饭局", m.id, firstImage(m));
            server.notices.room(m.id, "20", Json.obj("user_id", u.id, "nickname", u.displayName(), "user_pic", u.pic,
                    "sex", Misc.toInt(u.sex, 2)));
        }
        List<Object> users = new ArrayList<>();
        for (String id : m.participants) {
            User p = st.user(id);
            users.add(Json.obj("c_user_id", p.id, "c_user_pic", p.pic, "c_sex", p.sex, "c_real_name", p.realname,
                    "c_nick_name", p.displayName(), "signature", p.sign));
        }
        r.info = "加入成功";
        return Json.obj("n_status", status(m, u.id), "datalist", users);
    }

    private static String firstImage(Meal m) {
        return m.images.split(",")[0];
    }

    /** status "1": userId quits; "2": the comma-separated userId(s) are kicked; "3": the sponsor userId cancels. */
    private Object cancelOrKick(Req r) {
        Meal m = meal(r.need("cid"));
        String who = r.need("userId").trim();
        switch (r.need("status").trim()) {
            case "1":
                if (m.sponsorId.equals(who)) throw new Fail(StubServer.REFUSED, "发起人不能退出，请取消饭局");
                if (!m.participants.remove(who)) throw new Fail(StubServer.REFUSED, "你不在该饭局中");
                m.quit.add(who);
                st.message(m.sponsorId, "2", "2", m.theme, st.name(who) + " 退出了你的饭局", m.id, firstImage(m));
                server.notices.room(m.id, "11", Json.obj("type", "11_02", "user_id", who, "nickname", st.name(who)));
                r.info = "已退出";
                break;
            case "2": {
                int n = 0;
                for (String id : who.split(",")) {
                    id = id.trim();
                    if (id.equals(m.sponsorId) || !m.participants.remove(id)) continue;
                    m.kicked.add(id);
                    st.message(id, "2", "2", m.theme, "你已被移出饭局「" + m.theme + "」", m.id, firstImage(m));
                    server.notices.room(m.id, "11", Json.obj("type", "11_01", "user_id", id, "nickname", st.name(id)));
                    n++;
                }
                if (n == 0) throw new Fail(StubServer.REFUSED, "没有可移出的成员");
                r.info = "已移出";
                break;
            }
            case "3":
                if (!m.sponsorId.equals(who)) throw new Fail(StubServer.REFUSED, "只有发起人可以取消饭局");
                m.cancelled = true;
                for (String id : m.participants) {
                    if (id.equals(who)) continue;
                    st.message(id, "2", "2", m.theme, "饭局「" + m.theme + "」已取消", m.id, firstImage(m));
                    server.notices.user(id, "13", m.id);
                }
                r.info = "饭局已取消";
                break;
            default:
                throw new Fail(StubServer.REFUSED, "未知的操作");
        }
        return Json.obj();
    }

    /** status "1": the meals userId started; "2": the meals userId joined; states as viewUserId sees them. */
    private Object userMeals(Req r) {
        String owner = r.need("userId");
        boolean started = !r.opt("status").trim().equals("2");
        List<Meal> hits = new ArrayList<>();
        for (Meal m : newestFirst()) {
            if (m.cancelled) continue;
            if (started ? m.sponsorId.equals(owner) : !m.sponsorId.equals(owner) && m.participants.contains(owner)) hits.add(m);
        }
        return Json.obj("datalist", page(r, hits, r.opt("viewUserId"), null));
    }

    /**
     * My meals. status "1" (pending): the open meals I started or am in, n_status 1 (the row re-joins / opens
     * the chat). status "2" (done): the rest I took part in: ended ones n_status 3, cancelled / left / kicked 2.
     */
    private Object myMeals(Req r) {
        String me = st.needUser(r.need("userId")).id;
        boolean pending = !r.opt("status").trim().equals("2");
        List<Meal> hits = new ArrayList<>();
        for (Meal m : newestFirst()) {
            boolean in = m.participants.contains(me);
            boolean involved = in || m.quit.contains(me) || m.kicked.contains(me);
            if (involved && pending == (in && open(m))) hits.add(m);
        }
        List<Object> out = new ArrayList<>();
        for (Meal m : r.page(hits, "page")) out.add(mealJson(m, pending ? 1 : (!m.cancelled && ended(m) && m.participants.contains(me)) ? 3 : 2));
        return Json.obj("datalist", out);
    }

    // ---- dishes and businesses ----

    private Map<String, Object> dishJson(Dish d) {
        Business b = st.businesses.get(d.businessId);
        return Json.obj("c_id", d.id, "c_name", d.name, "c_desc", d.desc, "businessName", b == null ? "" : b.name,
                "c_business_address", b == null ? "" : b.address, "c_business_id", d.businessId, "c_price", d.price,
                "c_offers", d.offers, "c_url", d.image, "c_beacon_id", st.firstBeaconId(d.businessId),
                "c_many", d.many, "n_hot", d.hot);
    }

    Map<String, Object> businessJson(Business b) {
        return Json.obj("businessName", b.name, "cid", b.id, "c_business_address", b.address,
                "c_beacon_id", st.firstBeaconId(b.id));
    }

    /**
     * The dishes of one business: the one of beacon c_beacon_id, else of the strongest known beacon in
     * beaconlist, else the business whose id is keyword; any other keyword searches dish and business names.
     */
    private Object dishes(Req r) {
        String beaconId = r.opt("c_beacon_id").trim();
        String keyword = r.opt("keyword").trim();
        String businessId = null;
        Beacon b = st.beacon(beaconId);
        if (b != null) businessId = b.businessId;
        if (businessId == null) {
            List<Beacon> found = st.matchBeacons(r.opt("beaconlist"), "", "", "");
            if (!found.isEmpty()) {
                businessId = found.get(0).businessId;
                beaconId = found.get(0).id;
            }
        }
        if (businessId == null && st.businesses.containsKey(keyword)) {
            businessId = keyword;
            beaconId = st.firstBeaconId(keyword);
            keyword = "";
        }
        List<Dish> hits = new ArrayList<>();
        for (Dish d : st.dishes.values()) {
            Business owner = st.businesses.get(d.businessId);
            boolean text = keyword.isEmpty() || d.name.contains(keyword) || d.desc.contains(keyword)
                    || (owner != null && owner.name.contains(keyword));
            if ((businessId == null || d.businessId.equals(businessId)) && text) hits.add(d);
        }
        hits.sort((x, y) -> y.hot - x.hot);
        List<Object> out = new ArrayList<>();
        for (Dish d : r.page(hits, "page")) out.add(dishJson(d));
        return Json.obj("c_beacon_id", beaconId, "c_number", String.valueOf(hits.size()), "datalist", out);
    }

    private Object dish(Req r) {
        Dish d = st.dishes.get(r.need("c_id"));
        if (d == null) throw new Fail(StubServer.NOT_FOUND, "菜品不存在");
        return dishJson(d);
    }

    /** Businesses whose name or address holds keyword; those with a beacon in range come first. */
    private Object businesses(Req r) {
        String keyword = r.opt("keyword").trim();
        List<Business> hits = new ArrayList<>();
        for (Beacon b : st.matchBeacons(r.opt("beaconlist"), "", r.opt("c_major"), r.opt("c_minor"))) {
            Business biz = st.businesses.get(b.businessId);
            if (biz != null && !hits.contains(biz)) hits.add(biz);
        }
        for (Business biz : st.businesses.values()) if (!hits.contains(biz)) hits.add(biz);
        hits.removeIf(biz -> !keyword.isEmpty() && !biz.name.contains(keyword) && !biz.address.contains(keyword));
        List<Object> out = new ArrayList<>();
        for (Business biz : r.page(hits, "page")) out.add(businessJson(biz));
        return Json.obj("datalist", out);
    }

    /** The greens shake: the page of the business whose beacon is strongest ({msg, url}). */
    private Object shakeGreens(Req r) {
        List<Beacon> found = st.matchBeacons(r.opt("beacon_list"), r.opt("uuid"), r.opt("major"), r.opt("minor"));
        if (found.isEmpty()) throw new Fail(StubServer.REFUSED, "附近没有可以摇菜的商家");
        Business b = st.businesses.get(found.get(0).businessId);
        r.info = "摇到了 " + b.name;
        return Json.obj("msg", r.info, "url", server.pageBase() + "/greens/" + b.id + "?userId=" + r.opt("userId"));
    }

    private Object buildAddress(Req r) {
        List<Beacon> found = st.matchBeacons(r.opt("beaconlist"), "", "", "");
        Business b = found.isEmpty() ? null : st.businesses.get(found.get(0).businessId);
        return Json.obj("c_address", b == null ? "" : b.address + " " + b.name);
    }

    /** The orders of the user's mobile (seeded in the data file), paged by pageIndex. */
    private Object orders(Req r) {
        User u = st.needUser(r.need("userId"));
        List<Store.Order> mine = new ArrayList<>();
        for (Store.Order o : st.orders) if (o.mobile.equals(u.mobile)) mine.add(o);
        List<Object> out = new ArrayList<>();
        for (Store.Order o : r.page(mine, "pageIndex")) {
            out.add(Json.obj("id", o.id, "order_no", o.orderNo, "status", o.status, "paymentName", o.paymentName,
                    "payment_time", o.created, "order_amount", o.amount, "payable_amount", o.payable, "SName", o.shop,
                    "address", o.address, "expressName", "", "accept_name", u.displayName(), "add_time", o.created,
                    "fendianName", o.shop, "mobile", u.mobile, "List", List.of(Json.obj("id", o.id + "-1",
                            "goods_price", o.goodsPrice, "goods_title", o.goodsTitle, "quantity", o.quantity))));
        }
        return Json.obj("datalist", out);
    }
}
