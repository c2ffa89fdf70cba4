// Stand-in for the app's backend server, written from the app's callers (not from any server code).
// The in-memory state every method answers from, and the loader of the seed data file.
package stub.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class User {
        String id, mobile, password, token = "", nickname = "", realname = "", pic = "", sex = "2", birthday = "",
                email = "", alias = "", sign = "", province = "", city = "", area = "", address = "", strAddress = "",
                coverImg = "", lastLoginDtm = "", lastLoginIp = "", push = "2", sound = "2";
        int relType = 1;

        String displayName() {
            if (!nickname.isEmpty()) return nickname;
            if (!realname.isEmpty()) return realname;
            return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
        }
    }

    /** level 1 province, 2 city, 3 area; parentId is the province of a city and the city of an area. */
    static final class Region {
        String id, name, parentId = "";
        int level;
        boolean hot;
    }

    static final class Business {
        String id, name, areaId = "", address = "", chain = "", phone = "", image = "", owner = "";
    }

    static final class Beacon {
        String id, businessId, uuid, major, minor;
    }

    static final class Dish {
        String id, businessId, name, desc = "", price = "0", offers = "", image = "";
        int hot, many;
    }

    static final class Meal {
        String id, sponsorId, theme, date, location = "", businessName = "", businessId = "", beaconId = "", sex = "3",
                payment = "1", phone = "", remark = "", images = "", dishId = "", created;
        int dineCount = 2;
        boolean cancelled;
        final List<String> participants = new ArrayList<>(); // sponsor first
        final Set<String> quit = new LinkedHashSet<>();
        final Set<String> kicked = new LinkedHashSet<>();
    }

    static final class Show {
        String id, userId, content = "", type = "1", url = "", size = "", format = "", duration = "", coverUrl = "",
                beaconId = "", location = "", created;
        int visits;
    }

    static final class Comment {
        String id, showId, userId, content, parentUserId = "", parentId = "", created;
    }

    static final class Praise {
        String id, showId, userId, created;
    }

    static final class Coupon {
        String id, businessId, title, cash = "", discount = "", full = "", reduce = "", reduceProduct = "", scope = "",
                instructions = "", image = "", start, end, owner = "";
        int type = 1, count = 100, limit = 1, taken;
    }

    /** A coupon a user has received; state 3 unused, 2 used (an expired one is reported as 1). */
    static final class Receipt {
        String id, couponId, userId;
        int state = 3;
    }

    static final class Collect {
        String id, userId, relationId, type, created;
    }

    static final class Point {
        String userId, rule, created;
        int num;
    }

    /** category: "1" system, "2" meal, "4" coupon (the app's list filter); type: what the row shows. */
    static final class Message {
        String id, userId, category, type, title, content, relationId = "", imageUrl = "", created;
        boolean read;
    }

    static final class Order {
        String id, mobile, orderNo, status, paymentName, amount, payable, shop, address, goodsTitle, goodsPrice, quantity,
                created;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Region> regions = new LinkedHashMap<>();
    final Map<String, Business> businesses = new LinkedHashMap<>();
    final List<Beacon> beacons = new ArrayList<>();
    final Map<String, Dish> dishes = new LinkedHashMap<>();
    final Map<String, Meal> meals = new LinkedHashMap<>();
    final Map<String, Show> shows = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Praise> praises = new ArrayList<>();
    final Map<String, Coupon> coupons = new LinkedHashMap<>();
    final List<Receipt> receipts = new ArrayList<>();
    final List<Collect> collects = new ArrayList<>();
    final List<Point> points = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<String[]> covers = new ArrayList<>(); // {id, path}
    final Map<String, String> homeImages = new LinkedHashMap<>(); // "meal" / "coupon" -> path
    final Map<String, String[]> smsCodes = new LinkedHashMap<>(); // mobile -> {code, expiry millis}
    final List<String[]> seedUsers = new ArrayList<>(); // {mobile, password, nickname, relType}
    final List<String[]> seedMeals = new ArrayList<>(); // the meal record's fields after the kind
    String regionStamp = "1";
    Notices notices; // sends each stored message to its user through the chat server
    private int seq = 1000;
    private int userSeq = 10000;

    String nextId() {
        return String.valueOf(++seq);
    }

    String nextUserId() {
        return String.valueOf(++userSeq);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    User user(String id) {
        return id == null ? null : users.get(id);
    }

    User needUser(String id) {
        User u = user(id);
        if (u == null) throw new StubServer.Fail(StubServer.NOT_FOUND, "用户不存在");
        return u;
    }

    User byMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    String name(String userId) {
        User u = user(userId);
        return u == null ? "" : u.displayName();
    }

    String pic(String userId) {
        User u = user(userId);
        return u == null ? "" : u.pic;
    }

    void message(String userId, String category, String type, String title, String content, String relationId, String image) {
        Message m = new Message();
        m.id = nextId();
        m.userId = userId;
        m.category = category;
        m.type = type;
        m.title = title;
        m.content = content;
        m.relationId = relationId == null ? "" : relationId;
        m.imageUrl = image == null ? "" : image;
        m.created = now();
        messages.add(m);
        notices.message(m);
    }

    void addPoints(String userId, String rule, int num) {
        Point p = new Point();
        p.userId = userId;
        p.rule = rule;
        p.num = num;
        p.created = now();
        points.add(p);
    }

    // ---- beacons and regions ----

    /**
     * The beacons the app reports: its beacon list JSON ([{"c_major","c_minor","uuid"}], decimal major/minor)
     * and/or one beacon given as separate values. A beacon matches on major and minor, and on uuid when both
     * sides have one (case-insensitive).
     */
    List<Beacon> matchBeacons(String beaconListJson, String uuid, String major, String minor) {
        List<String[]> seen = readBeaconList(beaconListJson);
        if (major != null && !major.isEmpty() && minor != null && !minor.isEmpty()) {
            seen.add(new String[] {uuid == null ? "" : uuid, major, minor});
        }
        List<Beacon> found = new ArrayList<>();
        for (String[] s : seen) {
            for (Beacon b : beacons) {
                boolean uuidOk = s[0].isEmpty() || b.uuid.equalsIgnoreCase(s[0]);
                if (uuidOk && b.major.equals(s[1]) && b.minor.equals(s[2]) && !found.contains(b)) found.add(b);
            }
        }
        return found;
    }

    /** The {uuid, major, minor} entries of a beacon list JSON text; none when it is empty or unreadable. */
    static List<String[]> readBeaconList(String json) {
        List<String[]> out = new ArrayList<>();
        if (json == null || !json.trim().startsWith("[")) return out;
        try {
            for (Object o : (List<?>) Json.parse(json.trim())) {
                if (!(o instanceof Map)) continue;
                Map<?, ?> m = (Map<?, ?>) o;
                out.add(new String[] {text(m.get("uuid")), text(m.get("c_major")), text(m.get("c_minor"))});
            }
        } catch (RuntimeException e) {
            StubServer.log("unreadable beacon list: " + json);
        }
        return out;
    }

    private static String text(Object o) {
        if (o == null) return "";
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return o.toString().trim();
    }

    Beacon beacon(String id) {
        for (Beacon b : beacons) if (b.id.equals(id)) return b;
        return null;
    }

    String firstBeaconId(String businessId) {
        for (Beacon b : beacons) if (b.businessId.equals(businessId)) return b.id;
        return "";
    }

    /** The area, its city and its province. */
    List<Region> regionChain(String areaId) {
        List<Region> chain = new ArrayList<>();
        Region r = regions.get(areaId);
        while (r != null && chain.size() < 3) {
            chain.add(r);
            r = regions.get(r.parentId);
        }
        return chain;
    }

    Region parentOfLevel(String regionId, int level) {
        for (Region r : regionChain(regionId)) if (r.level == level) return r;
        return null;
    }

    /**
     * Whether a business in areaId lies in the region the app names by code and/or name (an id or name of
     * the area, its city or its province). A code or name that names no known region does not filter.
     */
    boolean inRegion(String areaId, String code, String name) {
        for (String key : new String[] {code, name}) {
            if (key == null || key.isEmpty() || !knownRegion(key)) continue;
            boolean hit = false;
            for (Region r : regionChain(areaId)) hit |= r.id.equals(key) || r.name.equals(key);
            if (!hit) return false;
        }
        return true;
    }

    private boolean knownRegion(String key) {
        for (Region r : regions.values()) if (r.id.equals(key) || r.name.equals(key)) return true;
        return false;
    }

    // ---- seed data ----

    /** Reads the seed file: one record a line, fields separated by '|', '#' starts a comment line. */
    void load(Path file) throws IOException {
        int lineNo = 0;
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            lineNo++;
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            for (int i = 0; i < f.length; i++) f[i] = f[i].trim();
            try {
                loadRecord(f);
            } catch (RuntimeException e) {
                throw new IOException(file + ":" + lineNo + ": bad record (" + e + "): " + line, e);
            }
        }
    }

    private void loadRecord(String[] f) {
        switch (f[0]) {
            case "stamp":
                regionStamp = f[1];
                break;
            case "province":
            case "city":
            case "area": {
                Region r = new Region();
                r.id = f[1];
                r.name = f[2];
                r.level = f[0].equals("province") ? 1 : f[0].equals("city") ? 2 : 3;
                if (r.level > 1) r.parentId = f[3];
                r.hot = r.level == 2 && f.length > 4 && f[4].equals("1");
                regions.put(r.id, r);
                break;
            }
            case "business": {
                Business b = new Business();
                b.id = f[1]; b.name = f[2]; b.areaId = f[3]; b.address = f[4]; b.chain = f[5]; b.phone = f[6]; b.image = f[7];
                businesses.put(b.id, b);
                break;
            }
            case "beacon": {
                Beacon b = new Beacon();
                b.id = f[1]; b.businessId = f[2]; b.uuid = f[3]; b.major = f[4]; b.minor = f[5];
                beacons.add(b);
                break;
            }
            case "dish": {
                Dish d = new Dish();
                d.id = f[1]; d.businessId = f[2]; d.name = f[3]; d.desc = f[4]; d.price = f[5]; d.offers = f[6]; d.image = f[7];
                d.hot = Integer.parseInt(f[8]);
                d.many = Integer.parseInt(f[9]);
                dishes.put(d.id, d);
                break;
            }
            case "coupon": {
                Coupon c = new Coupon();
                c.id = f[1]; c.businessId = f[2]; c.title = f[3]; c.type = Integer.parseInt(f[4]);
                c.cash = f[5]; c.discount = f[6]; c.full = f[7]; c.reduce = f[8]; c.reduceProduct = f[9];
                c.count = Integer.parseInt(f[10]); c.limit = Integer.parseInt(f[11]);
                c.start = f[12]; c.end = f[13]; c.scope = f[14]; c.instructions = f[15]; c.image = f[16];
                coupons.put(c.id, c);
                break;
            }
            case "cover":
                covers.add(new String[] {f[1], f[2]});
                break;
            case "image":
                homeImages.put(f[1], f[2]);
                break;
            case "user":
                seedUsers.add(new String[] {f[1], f[2], f[3], f[4]});
                break;
            case "meal":
                seedMeals.add(Arrays.copyOfRange(f, 1, f.length));
                break;
            case "order": {
                Order o = new Order();
                o.id = nextId();
                o.mobile = f[1]; o.orderNo = f[2]; o.status = f[3]; o.paymentName = f[4]; o.amount = f[5]; o.payable = f[6];
                o.shop = f[7]; o.address = f[8]; o.goodsTitle = f[9]; o.goodsPrice = f[10]; o.quantity = f[11];
                o.created = now();
                orders.add(o);
                break;
            }
            default:
                throw new IllegalArgumentException("unknown record kind " + f[0]);
        }
    }
}
