// Stand-in for the app's backend server, written from the app's callers (not from any server code).
// CouponOutService: coupons, receiving / shaking / redeeming them, a user's coupons, and businesses.
package stub.server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.StubServer.Fail;
import stub.server.StubServer.Req;
import stub.server.Store.Beacon;
import stub.server.Store.Business;
import stub.server.Store.Coupon;
import stub.server.Store.Receipt;
import stub.server.Store.User;

final class Coupons {
    private static final int SOON_DAYS = 3; // "about to expire"
    private final StubServer server;
    private final Store st;

    Coupons(StubServer server, Store st) {
        this.server = server;
        this.st = st;
    }

    void register() {
        server.on("CouponOutService.getCouponList", this::list);
        server.on("CouponOutService.shakeCoupon", this::shake);
        server.on("CouponOutService.receive", this::receive);
        server.on("CouponOutService.getCouponDetail", r -> couponJson(st, coupon(r.need("cid")), r.opt("userId")));
        server.on("CouponOutService.wordCouponDetail", this::myDetail);
        server.on("CouponOutService.CouponExchange", this::exchange);
        server.on("CouponOutService.wordCoupon", this::mine);
        server.on("CouponOutService.getBusinessList", this::businesses);
        server.on("CouponOutService.saveBusiness", this::saveBusiness);
        server.on("CouponOutService.saveCoupon", this::saveCoupon);
    }

    // ---- coupon state ----

    static String dayStart(String d) {
        return d.length() == 10 ? d + " 00:00:00" : d;
    }

    static String dayEnd(String d) {
        return d.length() == 10 ? d + " 23:59:59" : d;
    }

    private static LocalDateTime end(Coupon c) {
        try {
            return LocalDateTime.parse(dayEnd(c.end), Store.TIME);
        } catch (RuntimeException e) {
            return LocalDateTime.MAX;
        }
    }

    static boolean expired(Coupon c) {
        return end(c).isBefore(LocalDateTime.now());
    }

    private static long daysLeft(Coupon c) {
        LocalDateTime e = end(c);
        return e.equals(LocalDateTime.MAX) ? 999 : Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), e.toLocalDate()));
    }

    static String businessName(Store st, Coupon c) {
        Business b = st.businesses.get(c.businessId);
        return b == null ? "" : b.name;
    }

    /** How many more of this coupon the user may receive now (0 when expired, sold out or at the limit). */
    static int remainingFor(Store st, Coupon c, String userId) {
        if (expired(c)) return 0;
        int had = 0;
        for (Receipt r : st.receipts) if (r.couponId.equals(c.id) && r.userId.equals(userId)) had++;
        return Math.max(0, Math.min(c.count - c.taken, c.limit - had));
    }

    private Coupon coupon(String id) {
        Coupon c = st.coupons.get(id);
        if (c == null) throw new Fail(StubServer.NOT_FOUND, "优惠券不存在");
        return c;
    }

    /** CouponBean as CouponBean.init reads it; receiveStatus 2 = can receive, 1 = taken / none left. */
    static Map<String, Object> couponJson(Store st, Coupon c, String userId) {
        Business b = st.businesses.get(c.businessId);
        int remaining = remainingFor(st, c, userId);
        String amount = c.type == 2 ? c.discount : c.type == 3 ? c.reduce : c.cash;
        String condition = c.type == 3 ? c.reduceProduct : c.full;
        int left = c.count - c.taken;
        return Json.obj("cId", c.id, "cid", c.id, "title", c.title, "businessName", b == null ? "" : b.name,
                "businessAddress", b == null ? "" : b.address, "instructionsForuse", c.instructions, "imageUrl", c.image,
                "cScope", c.scope, "cashDiscount", amount, "conditionsOfUse", condition, "couponType", c.type,
                "periodofuseDate", c.start + " 至 " + c.end, "receiveStatus", remaining > 0 ? 2 : 1,
                "expiredOrsurplus", expired(c) ? "已过期" : "剩余" + left + "张", "eid", "", "time_to", dayEnd(c.end),
                "surplus_time", String.valueOf(daysLeft(c)), "c_count", String.valueOf(left), "couponCount", remaining);
    }

    /** A received coupon; receiveStatus 3 = unused, 2 = used, 1 = expired; eid = the receipt id. */
    private Map<String, Object> receiptJson(Receipt rc) {
        Coupon c = st.coupons.get(rc.couponId);
        Map<String, Object> j = couponJson(st, c, rc.userId);
        int state = state(rc);
        j.put("eid", rc.id);
        j.put("receiveStatus", state);
        j.put("expiredOrsurplus", state == 2 ? "已使用" : state == 1 ? "已过期" : daysLeft(c) + "天后过期");
        return j;
    }

    private int state(Receipt rc) {
        return rc.state == 3 && expired(st.coupons.get(rc.couponId)) ? 1 : rc.state;
    }

    // ---- coupons ----

    /** The coupons still valid in regionCode / regionName, newest first, with homeImage. */
    private Object list(Req r) {
        List<Coupon> hits = new ArrayList<>();
        for (Coupon c : st.coupons.values()) {
            Business b = st.businesses.get(c.businessId);
            if (!expired(c) && (b == null || st.inRegion(b.areaId, r.opt("regionCode").trim(), r.opt("regionName").trim()))) hits.add(c);
        }
        Collections.reverse(hits);
        List<Object> out = new ArrayList<>();
        for (Coupon c : r.page(hits, "page")) out.add(couponJson(st, c, r.opt("userId")));
        return Json.obj("homeImage", st.homeImages.getOrDefault("coupon", ""), "datalist", out);
    }

    /** The first coupon the user can still receive at a business whose beacon is in range. */
    private Object shake(Req r) {
        String uid = r.opt("userId");
        for (Beacon b : st.matchBeacons(r.opt("beaconlist"), "", r.opt("c_major"), r.opt("c_minor"))) {
            for (Coupon c : st.coupons.values()) {
                if (c.businessId.equals(b.businessId) && remainingFor(st, c, uid) > 0) {
                    r.info = "摇到一张优惠券";
                    return couponJson(st, c, uid);
                }
            }
        }
        throw new Fail(StubServer.REFUSED, "这次没有摇到优惠券");
    }

    private Object receive(Req r) {
        User u = st.needUser(r.need("userId"));
        Coupon c = coupon(r.need("cid"));
        if (expired(c)) throw new Fail(StubServer.REFUSED, "优惠券已过期");
        if (c.count - c.taken <= 0) throw new Fail(StubServer.REFUSED, "优惠券已领完");
        if (remainingFor(st, c, u.id) <= 0) throw new Fail(StubServer.REFUSED, "已经领取过了");
        Receipt rc = new Receipt();
        rc.id = st.nextId();
        rc.couponId = c.id;
        rc.userId = u.id;
        st.receipts.add(rc);
        c.taken++;
        st.message(u.id, "4", "4", c.title, "你领取了「" + c.title + "」", c.id, c.image);
        r.info = "领取成功";
        return couponJson(st, c, u.id);
    }

    /** cid is a receipt id (eid) or a coupon id (then the user's latest receipt of it). */
    private Receipt receipt(String cid, String userId) {
        Receipt found = null;
        for (Receipt rc : st.receipts) {
            if (!rc.userId.equals(userId)) continue;
            if (rc.id.equals(cid)) return rc;
            if (rc.couponId.equals(cid)) found = rc;
        }
        return found;
    }

    private Object myDetail(Req r) {
        String cid = r.need("cid");
        Receipt rc = receipt(cid, r.opt("userId"));
        return rc != null ? receiptJson(rc) : couponJson(st, coupon(cid), r.opt("userId"));
    }

    /** Redeems (uses up) the user's unused coupon. */
    private Object exchange(Req r) {
        Receipt rc = receipt(r.need("cid"), st.needUser(r.need("userId")).id);
        if (rc == null) throw new Fail(StubServer.NOT_FOUND, "你没有这张优惠券");
        if (state(rc) != 3) throw new Fail(StubServer.REFUSED, state(rc) == 2 ? "优惠券已使用" : "优惠券已过期");
        rc.state = 2;
        r.info = "兑换成功";
        return Json.obj();
    }

    /**
     * My coupons. type "2" / "3" / "4" keeps coupon type 1 / 2 / 3, other values keep all; status "3" keeps
     * the unused ones ending within 3 days, other values keep all. "coupons" holds the unused ones of the
     * page, "HasExpired" the used / expired ones; wordCouponCount counts those about to expire.
     */
    private Object mine(Req r) {
        User u = st.needUser(r.need("userId"));
        String type = r.opt("type").trim();
        boolean soonOnly = r.opt("status").trim().equals("3");
        List<Receipt> current = new ArrayList<>();
        List<Receipt> history = new ArrayList<>();
        int soon = 0;
        for (int i = st.receipts.size() - 1; i >= 0; i--) {
            Receipt rc = st.receipts.get(i);
            if (!rc.userId.equals(u.id)) continue;
            Coupon c = st.coupons.get(rc.couponId);
            boolean isSoon = state(rc) == 3 && daysLeft(c) <= SOON_DAYS;
            if (isSoon) soon++;
            if (type.matches("[234]") && c.type != Integer.parseInt(type) - 1) continue;
            if (soonOnly && !isSoon) continue;
            (state(rc) == 3 ? current : history).add(rc);
        }
        List<Receipt> all = new ArrayList<>(current);
        all.addAll(history);
        List<Object> coupons = new ArrayList<>();
        List<Object> expired = new ArrayList<>();
        for (Receipt rc : r.page(all, "page")) (state(rc) == 3 ? coupons : expired).add(receiptJson(rc));
        return Json.obj("wordCouponCount", String.valueOf(soon), "coupons", coupons, "HasExpired", expired);
    }

    // ---- businesses ----

    /** The user's own businesses (all, when they have none): single shops and chains with their shops. */
    private Object businesses(Req r) {
        String uid = r.opt("userId");
        List<Business> pick = new ArrayList<>();
        for (Business b : st.businesses.values()) if (b.owner.equals(uid)) pick.add(b);
        if (pick.isEmpty()) pick.addAll(st.businesses.values());
        List<Object> single = new ArrayList<>();
        Map<String, List<Object>> chains = new LinkedHashMap<>();
        for (Business b : pick) {
            if (b.chain.isEmpty() || b.chain.equals("-")) single.add(Json.obj("businessName", b.name, "cid", b.id));
            else chains.computeIfAbsent(b.chain, k -> new ArrayList<>()).add(Json.obj("isChainBusinessId", b.id, "isChainBusinessName", b.name));
        }
        List<Object> chainList = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : chains.entrySet()) {
            chainList.add(Json.obj("isChainName", e.getKey(), "isChainId", "chain-" + e.getKey(), "isChainChlid", e.getValue()));
        }
        return Json.obj("datalist", Json.obj("NotChain", single, "isChains", chainList));
    }

    /** A new business of the user with the beacons in beaconlist; the user becomes a merchant (relType 2). */
    private Object saveBusiness(Req r) {
        User u = st.needUser(r.need("userId"));
        Business b = new Business();
        b.id = st.nextId();
        b.name = r.need("cBusinessName");
        b.address = r.need("cBusinessAddress");
        b.areaId = r.opt("cRegionId").isEmpty() ? r.opt("cBusinessArea") : r.opt("cRegionId");
        b.phone = r.opt("cPhone");
        b.image = r.opt("c_url").split(",")[0];
        b.owner = u.id;
        st.businesses.put(b.id, b);
        for (String[] e : Store.readBeaconList(r.opt("beaconlist"))) {
            if (e[1].isEmpty() || e[2].isEmpty() || !st.matchBeacons(null, e[0], e[1], e[2]).isEmpty()) continue;
            Beacon bc = new Beacon();
            bc.id = st.nextId();
            bc.businessId = b.id;
            bc.uuid = e[0].isEmpty() ? r.opt("c_uuid") : e[0];
            bc.major = e[1];
            bc.minor = e[2];
            st.beacons.add(bc);
        }
        u.relType = 2;
        st.message(u.id, "1", "10", "商家入驻", "商家「" + b.name + "」的入驻申请已提交，请等待审核。", b.id, b.image);
        r.info = "提交成功";
        return Json.obj("cid", b.id);
    }

    private Object saveCoupon(Req r) {
        Business b = st.businesses.get(r.need("cBusinessId"));
        if (b == null) throw new Fail(StubServer.NOT_FOUND, "商家不存在");
        Coupon c = new Coupon();
        c.id = st.nextId();
        c.businessId = b.id;
        c.title = r.need("cCouponTheme");
        c.start = r.need("tStartDate").trim();
        c.end = r.need("tEndDate").trim();
        c.type = r.num("nCouponType", 1);
        if (c.type < 1 || c.type > 3) throw new Fail(StubServer.REFUSED, "优惠券类型只能是1、2或3");
        c.cash = r.opt("nCash");
        c.discount = r.opt("nDiscount");
        c.full = r.opt("nFull");
        c.reduce = r.opt("cReduce");
        c.reduceProduct = r.opt("cReduceProduct");
        c.count = Math.max(1, r.num("nCount", 100));
        c.limit = Math.max(1, r.num("nLimitCollarCount", 1));
        c.instructions = r.opt("cInstructionsForuse");
        c.image = r.opt("c_url").split(",")[0];
        c.scope = b.name;
        c.owner = r.opt("cUserId");
        st.coupons.put(c.id, c);
        if (st.user(c.owner) != null) st.message(c.owner, "1", "1", "优惠券已发布", "优惠券「" + c.title + "」已发布。", c.id, c.image);
        r.info = "发布成功";
        return Json.obj("cid", c.id);
    }
}
