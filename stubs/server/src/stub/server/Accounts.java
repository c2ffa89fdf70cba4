// Stand-in for the app's backend server, written from the app's callers (not from any server code).
// UserAccountOutService: SMS codes, registration, login, profile, passwords, switches, version, time.
package stub.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stub.server.StubServer.Fail;
import stub.server.StubServer.Req;
import stub.server.Store.User;

final class Accounts {
    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000;
    private final StubServer server;
    private final Store st;
    private final SecureRandom random = new SecureRandom();

    Accounts(StubServer server, Store st) {
        this.server = server;
        this.st = st;
    }

    void register() {
        server.on("UserAccountOutService.sendSMS", this::sendSms);
        server.on("UserAccountOutService.validSMS", this::validSms);
        server.on("UserAccountOutService.regUser", this::regUser);
        server.on("UserAccountOutService.login", this::login);
        server.on("UserAccountOutService.updateUserInfo", this::updateUserInfo);
        server.on("UserAccountOutService.updatePassword", this::updatePassword);
        server.on("UserAccountOutService.resetUserPwd", this::resetUserPwd);
        server.on("UserAccountOutService.updateStatus", this::updateStatus);
        server.on("UserAccountOutService.findUserInfo", this::findUserInfo);
        server.on("UserAccountOutService.getTime", r -> Json.obj("time", System.currentTimeMillis() / 1000));
        server.on("UserAccountOutService.appBenInfo", this::appBenInfo);
    }

    /** UserBean as the app's UserBean.init reads it. */
    static Map<String, Object> userJson(User u) {
        return Json.obj("userId", u.id, "userMobile", u.mobile, "tokenId", u.token, "nickname", u.nickname,
                "realname", u.realname, "userAlias", u.alias, "userPic", u.pic, "coverImg", u.coverImg,
                "nSignature", u.sign, "sex", Misc.toInt(u.sex, 2), "birthday", u.birthday, "email", u.email,
                "strAddress", u.strAddress, "statusCode", 1, "relType", u.relType, "lastLoginIp", u.lastLoginIp,
                "lastLoginDtm", u.lastLoginDtm, "province", u.province, "city", u.city, "area", u.area,
                "address", u.address);
    }

    private static String mobile(Req r) {
        String m = r.need("userMobile").trim();
        if (!m.matches("\\d{11}")) throw new Fail(StubServer.REFUSED, "手机号格式不正确");
        return m;
    }

    private void checkCode(String mobile, String code) {
        String[] c = st.smsCodes.get(mobile);
        if (c == null || Long.parseLong(c[1]) < System.currentTimeMillis()) {
            throw new Fail(StubServer.REFUSED, "验证码已失效，请重新获取");
        }
        if (!c[0].equals(code.trim())) throw new Fail(StubServer.REFUSED, "验证码不正确");
    }

    private Object sendSms(Req r) {
        String mobile = mobile(r);
        String code = String.format("%06d", random.nextInt(1_000_000));
        st.smsCodes.put(mobile, new String[] {code, String.valueOf(System.currentTimeMillis() + CODE_LIFETIME_MS)});
        StubServer.log("SMS code for " + mobile + ": " + code);
        r.info = "验证码已发送";
        return Json.obj();
    }

    private Object validSms(Req r) {
        // The code stays valid: the app sends it again with regUser / resetUserPwd.
        checkCode(mobile(r), r.need("mobileCode"));
        r.info = "验证成功";
        return Json.obj();
    }

    private Object regUser(Req r) {
        String mobile = mobile(r);
        String password = r.need("password");
        checkCode(mobile, r.need("mobileCode"));
        if (st.byMobile(mobile) != null) throw new Fail(StubServer.REFUSED, "该手机号已注册");
        st.smsCodes.remove(mobile);
        User u = create(mobile, password, "", 1);
        r.info = "注册成功";
        return userJson(u);
    }

    void seedUser(String mobile, String password, String nickname, int relType) {
        synchronized (st) {
            if (st.byMobile(mobile) == null) create(mobile, password, nickname, relType);
        }
    }

    private User create(String mobile, String password, String nickname, int relType) {
        User u = new User();
        u.id = st.nextUserId();
        u.mobile = mobile;
        u.password = password;
        u.nickname = nickname;
        u.relType = relType;
        st.users.put(u.id, u);
        st.addPoints(u.id, "注册奖励", 10);
        server.chatAccount(u.id, password);
        st.message(u.id, "1", "1", "欢迎", "欢迎加入，完善资料后就可以摇饭、领券了。", "", "");
        return u;
    }

    private Object login(Req r) {
        String name = r.need("username").trim();
        User u = st.byMobile(name);
        if (u == null) u = st.user(name);
        if (u == null) throw new Fail(StubServer.REFUSED, "账号不存在");
        if (!u.password.equals(r.need("password"))) throw new Fail(StubServer.REFUSED, "密码错误");
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.lastLoginDtm = Store.now();
        u.lastLoginIp = "127.0.0.1";
        r.info = "登录成功";
        return userJson(u);
    }

    private Object updateUserInfo(Req r) {
        String id = r.opt("updateUserId").isEmpty() ? r.need("userId") : r.opt("updateUserId");
        User u = st.needUser(id);
        Map<String, String> p = r.p;
        if (p.containsKey("nickname")) u.nickname = p.get("nickname");
        if (p.containsKey("realname")) u.realname = p.get("realname");
        if (p.containsKey("userPic")) u.pic = p.get("userPic");
        if (p.containsKey("sex")) u.sex = p.get("sex");
        if (p.containsKey("birthday")) u.birthday = p.get("birthday");
        if (p.containsKey("province")) u.province = p.get("province");
        if (p.containsKey("city")) u.city = p.get("city");
        if (p.containsKey("area")) u.area = p.get("area");
        if (p.containsKey("address")) u.address = p.get("address");
        if (p.containsKey("strAddress")) u.strAddress = p.get("strAddress");
        if (p.containsKey("nSignature")) u.sign = p.get("nSignature");
        if (p.containsKey("userAlias")) u.alias = p.get("userAlias");
        if (p.containsKey("email")) u.email = p.get("email");
        r.info = "修改成功";
        return userJson(u);
    }

    private Object updatePassword(Req r) {
        User u = st.needUser(r.need("userId"));
        String oldPassword = r.need("o_password");
        String newPassword = r.need("n_password");
        if (!u.password.equals(oldPassword)) throw new Fail(StubServer.REFUSED, "原密码不正确");
        u.password = newPassword;
        u.token = UUID.randomUUID().toString().replace("-", "");
        server.chatAccount(u.id, newPassword);
        r.info = "密码修改成功";
        return Json.obj("tokenId", u.token);
    }

    private Object resetUserPwd(Req r) {
        String mobile = mobile(r);
        String password = r.need("password");
        checkCode(mobile, r.need("mobileCode"));
        User u = st.byMobile(mobile);
        if (u == null) throw new Fail(StubServer.NOT_FOUND, "该手机号未注册");
        st.smsCodes.remove(mobile);
        u.password = password;
        server.chatAccount(u.id, password);
        r.info = "密码已重置";
        return Json.obj();
    }

    /** type 1 / 2 set push / sound ("2" on, "1" off); type 3 / 4 read push / sound; data is the plain value. */
    private Object updateStatus(Req r) {
        User u = st.needUser(r.need("userId"));
        switch (r.need("type").trim()) {
            case "1": u.push = on(r.need("status")); return u.push;
            case "2": u.sound = on(r.need("status")); return u.sound;
            case "3": return u.push;
            case "4": return u.sound;
            default: throw new Fail(StubServer.REFUSED, "未知的设置类型");
        }
    }

    private static String on(String status) {
        if (!status.equals("1") && !status.equals("2")) throw new Fail(StubServer.REFUSED, "状态只能是1或2");
        return status;
    }

    /** UserProfileBean; imageUrl lists the user's photo-post images, newest first. */
    private Object findUserInfo(Req r) {
        User u = st.needUser(r.need("c_user_id"));
        List<String> photos = new ArrayList<>();
        List<Store.Show> mine = new ArrayList<>(st.shows.values());
        java.util.Collections.reverse(mine);
        for (Store.Show s : mine) {
            if (!s.userId.equals(u.id) || !(s.type.equals("2") || s.type.equals("7") || s.type.equals("8"))) continue;
            for (String p : s.url.split(",")) if (!p.isEmpty() && photos.size() < 9) photos.add(p);
        }
        return Json.obj("c_nick_name", u.displayName(), "c_user_pic", u.pic, "n_signature", u.sign,
                "c_province", u.province, "c_city", u.city, "c_area", u.area, "c_sex", Misc.toInt(u.sex, 2),
                "imageUrl", String.join(",", photos));
    }

    /** VersionBean; the offered version is the appVersion setting (StubServer.setAppVersion at run time). */
    private Object appBenInfo(Req r) {
        String v = server.appVersion;
        return Json.obj("c_versions_typeid", "1", "c_is_sure", Misc.toInt(server.setting("appForced", "0"), 0),
                "c_system_name", "android", "c_version", v, "n_version_num", v.replaceAll("\\D", ""),
                "c_size", String.valueOf(new java.io.File(server.setting("apkFile", "")).length()),
                "c_server_url", server.pageBase(), "c_url", "/download/app-" + v + ".apk",
                "c_note", "版本 " + v + "：问题修复与体验优化。");
    }
}
