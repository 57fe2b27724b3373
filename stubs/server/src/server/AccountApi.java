/*
 * Stand-in for the app backend's account area (stub server): login, registration, SMS codes,
 * password, phone, names, head photo and feedback.
 */
package server;

import java.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Answers the server's account requests: handle compares call.path with each known path, runs the
 * matching private handler and returns true, or returns false for any other path. Handlers read
 * body fields through call.str and URL parameters through call.query, answer with call.ok,
 * call.fail or call.bytes, and keep their state in call.store's members, smsCodes, photos and
 * opinions. Those that need a logged-in member start with call.member() and return without a reply
 * of their own when it gives null. Password fields pass through Aes.decrypt before they are
 * compared or stored, and a successful login sets call.replyToken from store.newToken.
 */
final class AccountApi {

    private AccountApi() {
    }

    static boolean handle(Call call) {
        if ("Login/MemberLogin".equals(call.path)) {
            login(call);
        } else if ("Register/RegisterByMobilePhone".equals(call.path)) {
            register(call);
        } else if ("Common/SendMobile".equals(call.path)) {
            sendMobile(call);
        } else if ("Common/CheckVerificationCode".equals(call.path)) {
            checkVerificationCode(call);
        } else if ("Member/UpdatePasswordMobile".equals(call.path)) {
            updatePasswordMobile(call);
        } else if ("Member/ChangePassWord".equals(call.path)) {
            changePassword(call);
        } else if ("Member/ChangePhoneNumber".equals(call.path)) {
            changePhoneNumber(call);
        } else if ("Member/ModifyNickname".equals(call.path)) {
            modifyNickname(call);
        } else if ("Member/UpdateLoginName".equals(call.path)) {
            updateLoginName(call);
        } else if ("Member/ModifyMemPhoto".equals(call.path)) {
            modifyMemPhoto(call);
        } else if ("Member/DownLoadMemPhoto".equals(call.path)) {
            downLoadMemPhoto(call);
        } else if ("Opinion/AddOpinion".equals(call.path)) {
            addOpinion(call);
        } else {
            return false;
        }
        return true;
    }

    /** Account is a mobile phone or a login name; data is the member's JSON, AES-encrypted. */
    private static void login(Call call) {
        String account = call.str("Account");
        JsonObject member = Store.findText(call.store.members, "MobilePhone", account);
        if (member == null) {
            member = Store.findText(call.store.members, "LoginName", account);
        }
        String password = Aes.decrypt(call.str("Pwd"));
        if (member == null || password == null || !password.equals(Store.text(member, "Password"))) {
            call.fail("账号或密码错误");
            return;
        }
        member.addProperty("LoginCount", Store.num(member, "LoginCount") + 1);
        member.addProperty("LastLoginDate", Store.now());
        call.replyToken = call.store.newToken(Store.num(member, "ID"));
        JsonObject view = Store.pick(member, "ID", "Code", "IsBusiness", "Name", "LoginName", "NickName",
                "MobilePhone", "Email", "State", "LevelID", "LoginCount", "LastLoginDate", "CreateTime", "HeaderUrl",
                "InviteCode", "BusinessID");
        call.ok("登录成功", new JsonPrimitive(Aes.encrypt(Store.GSON.toJson(view))));
    }

    private static void register(Call call) {
        String mobile = call.str("Mobile");
        String password = Aes.decrypt(call.str("Pwd"));
        if (mobile == null || mobile.isEmpty() || password == null || password.isEmpty()) {
            call.fail("手机号和密码不能为空");
            return;
        }
        if (Store.findText(call.store.members, "MobilePhone", mobile) != null
                || Store.findText(call.store.members, "LoginName", mobile) != null) {
            call.fail("该手机号已注册");
            return;
        }
        long id = Store.nextId(call.store.members);
        JsonObject member = new JsonObject();
        member.addProperty("ID", id);
        member.addProperty("Code", String.format("M%08d", 10000000 + id));
        member.addProperty("Password", password);
        member.addProperty("IsBusiness", false);
        member.addProperty("Name", "");
        member.addProperty("LoginName", mobile);
        member.addProperty("NickName", mobile);
        member.addProperty("MobilePhone", mobile);
        member.addProperty("Email", "");
        member.addProperty("State", "1");
        member.addProperty("LevelID", 1);
        member.addProperty("LoginCount", 0);
        member.addProperty("LastLoginDate", (String) null);
        member.addProperty("CreateTime", Store.now());
        member.addProperty("HeaderUrl", (String) null);
        member.addProperty("InviteCode", String.format("INV%05d", 10000 + id));
        member.addProperty("BusinessID", 0);
        // 邀请码(PromotionType 2)记下邀请人
        JsonObject inviter = Store.findText(call.store.members, "InviteCode", call.str("PromotionValue"));
        member.addProperty("InvitedBy", inviter == null ? null : Store.num(inviter, "ID"));
        call.store.members.add(member);
        call.ok("注册成功", null);
    }

    /** Makes a new code for the phone; the code goes only to the phone, printed here as its SMS. */
    private static void sendMobile(Call call) {
        String mobile = call.query("mobile");
        if (mobile == null || mobile.isEmpty()) {
            call.fail("手机号不能为空");
            return;
        }
        String code = String.format("%06d", call.store.random.nextInt(1000000));
        call.store.smsCodes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        call.ok("验证码已发送", null);
    }

    /** Checks, but does not use up, the phone's last code. */
    private static void checkVerificationCode(Call call) {
        if (!codeMatches(call, call.query("mobile"), call.query("code"))) {
            call.fail("验证码错误");
            return;
        }
        call.ok("验证成功", null);
    }

    private static boolean codeMatches(Call call, String mobile, String code) {
        String sent = mobile == null ? null : call.store.smsCodes.get(mobile);
        return sent != null && sent.equals(code);
    }

    private static void updatePasswordMobile(Call call) {
        String mobile = call.str("Mobile");
        if (!codeMatches(call, mobile, call.str("Code"))) {
            call.fail("验证码错误");
            return;
        }
        JsonObject member = Store.findText(call.store.members, "MobilePhone", mobile);
        String password = Aes.decrypt(call.str("NewPassword"));
        if (member == null) {
            call.fail("该手机号未注册");
            return;
        }
        if (password == null || password.isEmpty()) {
            call.fail("密码不能为空");
            return;
        }
        member.addProperty("Password", password);
        call.ok("密码修改成功", null);
    }

    private static void changePassword(Call call) {
        JsonObject member = call.member();
        if (member == null) {
            return;
        }
        String oldPassword = Aes.decrypt(call.str("oldPassword"));
        String newPassword = Aes.decrypt(call.str("newPassword"));
        if (oldPassword == null || !oldPassword.equals(Store.text(member, "Password"))) {
            call.fail("原密码错误");
            return;
        }
        if (newPassword == null || newPassword.isEmpty()) {
            call.fail("新密码不能为空");
            return;
        }
        member.addProperty("Password", newPassword);
        call.ok("密码修改成功", null);
    }

    private static void changePhoneNumber(Call call) {
        JsonObject member = call.member();
        if (member == null) {
            return;
        }
        String mobile = call.str("mobileNumber");
        if (mobile == null || mobile.isEmpty()) {
            call.fail("手机号不能为空");
            return;
        }
        JsonObject other = Store.findText(call.store.members, "MobilePhone", mobile);
        if (other != null && other != member) {
            call.fail("该手机号已被绑定");
            return;
        }
        member.addProperty("MobilePhone", mobile);
        call.ok("手机号修改成功", null);
    }

    private static void modifyNickname(Call call) {
        JsonObject member = call.member();
        if (member == null) {
            return;
        }
        String name = call.str("newNickName");
        if (name == null || name.isEmpty()) {
            call.fail("昵称不能为空");
            return;
        }
        member.addProperty("NickName", name);
        call.ok("昵称修改成功", null);
    }

    private static void updateLoginName(Call call) {
        JsonObject member = call.member();
        if (member == null) {
            return;
        }
        String name = call.str("newLoginName");
        if (name == null || name.isEmpty()) {
            call.fail("会员名不能为空");
            return;
        }
        JsonObject other = Store.findText(call.store.members, "LoginName", name);
        if (other != null && other != member) {
            call.fail("该会员名已被使用");
            return;
        }
        member.addProperty("LoginName", name);
        call.ok("会员名修改成功", null);
    }

    /** Photo is Base64 image bytes; kept for DownLoadMemPhoto. */
    private static void modifyMemPhoto(Call call) {
        JsonObject member = call.member();
        if (member == null) {
            return;
        }
        byte[] photo;
        try {
            photo = Base64.getMimeDecoder().decode(call.str("Photo") == null ? "" : call.str("Photo"));
        } catch (IllegalArgumentException e) {
            photo = new byte[0];
        }
        if (photo.length == 0) {
            call.fail("头像数据无效");
            return;
        }
        long id = Store.num(member, "ID");
        call.store.photos.put(id, photo);
        member.addProperty("HeaderUrl", "Member/DownLoadMemPhoto?memID=" + id);
        call.ok("头像上传成功", null);
    }

    /** The uploaded photo's bytes; 404 while the member has none. */
    private static void downLoadMemPhoto(Call call) {
        byte[] photo = null;
        try {
            photo = call.store.photos.get(Long.parseLong(call.query("memID")));
        } catch (NumberFormatException e) {
            photo = null;
        }
        if (photo == null) {
            call.bytes(404, "text/plain; charset=utf-8", "no photo".getBytes(Store.UTF8));
            return;
        }
        boolean png = photo.length > 3 && photo[1] == 'P' && photo[2] == 'N' && photo[3] == 'G';
        call.bytes(200, png ? "image/png" : "image/jpeg", photo);
    }

    private static void addOpinion(Call call) {
        JsonObject member = call.member();
        if (member == null) {
            return;
        }
        String content = call.str("Content");
        if (content == null || content.trim().isEmpty()) {
            call.fail("反馈内容不能为空");
            return;
        }
        JsonObject opinion = new JsonObject();
        opinion.addProperty("ID", Store.nextId(call.store.opinions));
        opinion.addProperty("MemID", Store.num(member, "ID"));
        opinion.addProperty("Content", content);
        opinion.addProperty("CreateTime", Store.now());
        call.store.opinions.add(opinion);
        call.ok("提交成功，感谢您的反馈", null);
    }
}
