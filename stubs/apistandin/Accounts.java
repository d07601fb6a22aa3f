// Stand-in for the app's REST API: accounts, sign-up with OTP, tokens, profile, and money (plans, coupons, subscriptions, transactions).
package apistandin;

import static apistandin.ApiServer.OPEN;
import static apistandin.ApiServer.OPTIONAL;
import static apistandin.ApiServer.USER;
import static apistandin.ApiServer.err;
import static apistandin.ApiServer.m;
import static apistandin.ApiServer.ok;
import static apistandin.ApiServer.okMsg;
import static apistandin.ApiServer.page;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/** Accounts and their money side, all in memory. */
class Accounts {
    static final long DAY = 24L * 3600 * 1000;

    static class Account {
        int id;
        String name, email, phone, password, countryCode = "", countryId = "", state = "", city = "", age = "", photo = "";
        String loginType = "normal", socialId, deviceToken, deviceType, otp;
        Map<String, String> pending;
        int language = 1, philosophy, preacher, audioPlayed;
        boolean verified, terms;
        Catalogue.Plan plan;
        long subStart, subEnd;
        boolean recurring;
        final List<Map<String, Object>> transactions = new CopyOnWriteArrayList<>();
    }

    final ApiServer s;
    final List<Account> accounts = new CopyOnWriteArrayList<>();
    final Map<String, Account> tokens = new ConcurrentHashMap<>();
    final List<Map<String, Object>> contacts = new CopyOnWriteArrayList<>();
    final List<String> outbox = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger nextId = new AtomicInteger();

    Accounts(ApiServer s) {
        this.s = s;
    }

    Account byToken(String token) {
        return tokens.get(token);
    }

    Account byLogin(String login) {
        if (login == null || login.isBlank()) {
            return null;
        }
        String l = login.trim();
        return Catalogue.find(accounts, a -> l.equalsIgnoreCase(a.email) || l.equals(a.phone));
    }

    boolean subscribed(Account u) {
        return u != null && u.plan != null && u.subEnd > System.currentTimeMillis();
    }

    /** A bought single video; the stand-in sells none (payments are a billing service), so always null. */
    Map<String, Object> purchase(Account u, int videoId) {
        return null;
    }

    static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    private String otp() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    Map<String, Object> plan(Catalogue.Plan p, Account u) {
        return m("id", p.id, "name", p.name, "description", p.description, "type", String.valueOf(p.type), "is_free", p.is_free,
                "duration", p.duration, "amount", p.amount, "slug", p.slug, "interval", 1, "extend_plan", "0",
                "is_subscribe", u != null && subscribed(u) && u.plan.id == p.id ? 1 : 0, "razorpay_plan_id", razorpayPlanId(p), "paypal_plan_id", "");
    }

    /** The plan's id at Razorpay, which the app sends back as plan_id when it pays there. */
    static String razorpayPlanId(Catalogue.Plan p) {
        return "plan_" + p.slug;
    }

    Map<String, Object> subscribedPlan(Account u) {
        return subscribed(u) ? plan(u.plan, u) : null;
    }

    Map<String, Object> statistics(Account u) {
        long left = subscribed(u) ? (u.subEnd - System.currentTimeMillis()) / DAY : 0;
        return m("plan_duration_left", String.valueOf(left), "notification_count", u == null ? 0 : s.ud.unread(u),
                "favourites_count", u == null ? 0 : s.ud.ids(u, "video").size(), "subscribed_plan", subscribedPlan(u));
    }

    /** The User object the log-in, sign-up and profile screens read. */
    Map<String, Object> user(Account a, String token) {
        return m("id", a.id, "name", a.name, "email", a.email, "phone", a.phone, "profile_picture", a.photo,
                "access_token", token, "is_subscribed", subscribed(a) ? 1 : 0, "subscribed_plan", subscribedPlan(a),
                "preferred_language", String.valueOf(a.language), "profile_status", profileComplete(a) ? 1 : 0,
                "terms_condition", m("terms_verified", a.terms ? 1 : 0), "otp", a.verified ? null : a.otp);
    }

    /** The profile screen's Profile; a user with no country (a social log-in) has none, not "". */
    Map<String, Object> profile(Account a) {
        return m("id", a.id, "name", a.name, "profile_name", a.name, "email", a.email, "phone", a.phone, "phone_number", a.phone,
                "age", a.age, "dob", a.age, "date_of_birth", a.age, "country_code", a.countryCode, "country_id", notBlank(a.countryId) ? a.countryId : null,
                "state", a.state, "city", a.city, "preferred_language", a.language, "preffered_language_id", a.language,
                "philosophy", a.philosophy, "philosophy_id", a.philosophy, "preacher_id", a.preacher, "preacher", a.preacher,
                "profile_picture", a.photo, "is_phone_verified", a.verified ? 1 : 0, "is_terms_verified", a.terms ? "1" : "0",
                "audio_played_time", a.audioPlayed);
    }

    static boolean profileComplete(Account a) {
        return notBlank(a.name) && notBlank(a.email) && notBlank(a.phone) && notBlank(a.countryId);
    }

    static boolean notBlank(String s) {
        return s != null && !s.isBlank();
    }

    private String login(Account a, ApiServer.Req r) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a);
        a.deviceToken = r.p("device_token", a.deviceToken);
        a.deviceType = r.p("device_type", a.deviceType);
        return token;
    }

    private void fill(Account a, ApiServer.Req r) {
        a.name = r.p("name", a.name);
        a.email = r.p("email", a.email);
        a.countryCode = r.p("country_code", a.countryCode);
        a.countryId = r.p("country_id", a.countryId);
        a.state = r.p("state", a.state);
        a.city = r.p("city", a.city);
        a.age = r.p("age", a.age);
        a.language = r.i("preferred_language", a.language);
        a.philosophy = r.i("philosophy", a.philosophy);
        a.preacher = r.i("preacher", a.preacher);
        if (r.files.containsKey("profile_picture")) {
            a.photo = s.upload("profile-" + a.id + "-" + System.nanoTime(), r.files.get("profile_picture"));
        } else if (notBlank(r.p("profile_picture")) && !r.p("profile_picture").startsWith("http")) {
            a.photo = s.cat.media("profile-" + a.id + "-" + System.nanoTime() + ".png");
        } else if (notBlank(r.p("profile_picture"))) {
            a.photo = r.p("profile_picture");
        }
    }

    private Object transaction(Account u, String type, Catalogue.Plan p, String status, String message) {
        Map<String, Object> t = m("id", u.transactions.size() + 1, "payment_type", type, "name", u.name, "plan_name", p == null ? "" : p.name,
                "email", u.email, "phone", u.phone, "payment_method_id", 0, "customer_id", u.id,
                "transaction_id", "TXN" + u.id + "-" + (u.transactions.size() + 1), "status", status,
                "subscription_plan_id", p == null ? null : p.id,
                // the app reads a rupee amount, or "0" and the dollar price in global_price
                "amount", p == null || !"91".equals(u.countryCode) ? "0" : String.valueOf(p.amount),
                "global_price", p == null ? "0" : String.valueOf(p.amount),
                "subscriber_id", u.id, "card_id", 0, "created_at", date(System.currentTimeMillis()),
                "updated_at", date(System.currentTimeMillis()), "end_date", subscribed(u) ? date(u.subEnd) : null,
                "transaction_message", message);
        u.transactions.add(t);
        return t;
    }

    private Object subscribe(Account u, Catalogue.Plan p, String via) {
        long now = System.currentTimeMillis();
        u.plan = p;
        u.subStart = now;
        u.subEnd = Math.max(now, u.subEnd) + Long.parseLong(p.duration) * DAY;
        transaction(u, via, p, "success", "Subscribed to " + p.name);
        return okMsg("Subscribed to " + p.name + " till " + date(u.subEnd), m("subscribed_plan", plan(p, u), "is_subscribed", 1,
                "transaction", u.transactions.get(u.transactions.size() - 1)));
    }

    /** Paid plans, single videos and cards go through the billing service: nothing is charged here. */
    private Object unpaid(ApiServer.Req r, String type) {
        Catalogue.Plan p = Catalogue.find(s.cat.d.plans, x -> String.valueOf(x.id).equals(r.p("plan_id", r.p("subscription_plan_id", "")))
                || razorpayPlanId(x).equals(r.p("plan_id")) || x.slug.equals(r.p("plan_slug")) || x.slug.equals(r.p("slug")));
        transaction(r.user, type, p, "unpaid", "Payment not made: payments go through the billing service");
        return err(422, "Payment not made: payments go through the billing service.");
    }

    void routes() {
        String a = "users/api/v2/auth/";
        s.on("GET", a + "get_signup_info", OPEN, r -> {
            Catalogue.Data d = s.cat.d;
            return ok(m("countries", d.countries.stream().map(c -> m("id", c.id, "country_name", c.name, "name", c.name,
                            "country_code", c.code, "phone_code", c.code)).collect(Collectors.toList()),
                    "languages", d.languages.stream().map(l -> m("id", l.id, "name", l.name, "code", l.code)).collect(Collectors.toList()),
                    "preachers", named(d.preachers), "referrals", named(d.philosophies)));
        });
        s.on("GET", "users/api/v2/geo-regions/{country_id}", OPEN, r -> {
            Catalogue.Named c = Catalogue.find(s.cat.d.countries, x -> String.valueOf(x.id).equals(r.p("country_id")) || x.code.equals(r.p("country_id")));
            if (c == null) {
                return err(404, "No such country.");
            }
            Map<String, Object> res = ok(null);
            res.put("info", m("regions", c.states.stream().map(st -> m("id", String.valueOf(st.id), "region_name", st.name)).collect(Collectors.toList())));
            return res;
        });
        s.on("POST", a + "otp/register", OPEN, r -> {
            String email = r.p("email"), phone = r.p("phone"), password = r.p("password");
            if (!notBlank(email) || !notBlank(password) || !notBlank(phone)) {
                return err(422, "The email, password and phone fields are required.");
            }
            Account old = byLogin(email) != null ? byLogin(email) : byLogin(phone);
            if (old != null && old.verified) {
                return err(422, "The email or phone has already been taken.");
            }
            Account u = old != null ? old : new Account();
            if (old == null) {
                u.id = nextId.incrementAndGet();
                accounts.add(u);
            }
            u.phone = phone;
            u.password = password;
            fill(u, r);
            u.terms = true;
            u.otp = otp();
            u.verified = !"91".equals(u.countryCode);
            outbox.add("sms to " + phone + ": " + u.otp);
            return okMsg(u.verified ? "Registered successfully, please log in." : "An OTP was sent to " + phone + ".", user(u, null));
        });
        s.on("POST", a + "register", OPEN, r -> {
            Account u = byLogin(r.p("phone")) != null ? byLogin(r.p("phone")) : byLogin(r.p("email"));
            if (u == null) {
                return err(422, "No sign-up for this number.");
            }
            if (u.otp == null || !u.otp.equals(r.p("otp", "").trim())) {
                return err(422, "The OTP is not valid.");
            }
            u.verified = true;
            u.otp = null;
            if (notBlank(r.p("password"))) {
                u.password = r.p("password");
            }
            fill(u, r);
            return okMsg("Your number is verified, please log in.", user(u, null));
        });
        s.on("POST", a + "resend_otp", OPEN, r -> {
            Account u = Catalogue.find(accounts, x -> r.p("phone", "").equals(x.phone)
                    || x.pending != null && r.p("phone", "").equals(x.pending.get("phone")));
            if (u == null) {
                return err(422, "No sign-up for this number.");
            }
            u.otp = otp();
            outbox.add("sms to " + r.p("phone") + ": " + u.otp);
            return okMsg("An OTP was sent to " + r.p("phone") + ".", m("otp", u.otp, "phone", r.p("phone")));
        });
        s.on("POST", a + "login", OPEN, r -> {
            String type = r.p("login_type", "normal");
            if (!"normal".equals(type)) {
                String sid = r.p("social_user_id");
                if (!notBlank(sid)) {
                    return err(422, "The social user id is required.");
                }
                Account u = Catalogue.find(accounts, x -> sid.equals(x.socialId) && type.equals(x.loginType));
                if (u == null) {
                    u = byLogin(r.p("email"));
                }
                if (u == null) {
                    u = new Account();
                    u.id = nextId.incrementAndGet();
                    u.verified = true;
                    accounts.add(u);
                }
                u.socialId = sid;
                u.loginType = type;
                u.name = r.p("name", u.name);
                u.email = r.p("email", u.email);
                u.photo = r.p("profile_picture", u.photo);
                return okMsg("Logged in.", user(u, login(u, r)));
            }
            Account u = byLogin(r.p("email"));
            if (u == null || u.password == null) {
                return err(422, "These credentials do not match our records.");
            }
            if (!u.password.equals(r.p("password"))) {
                return err(422, "The password is incorrect.");
            }
            if (!u.verified) {
                return err(422, "Please verify your mobile number first.");
            }
            return okMsg("Logged in.", user(u, login(u, r)));
        });
        s.on("POST", a + "device_token", USER, r -> {
            r.user.deviceToken = r.p("device_token", r.p("token", r.user.deviceToken));
            r.user.deviceType = r.p("device_type", r.user.deviceType);
            return okMsg("Device token saved.", m("device_token", r.user.deviceToken));
        });
        s.on("POST", a + "forgotpassword", OPEN, r -> {
            Account u = byLogin(r.p("email"));
            if (u == null) {
                return err(422, "We can't find a user with that email address.");
            }
            u.password = UUID.randomUUID().toString().substring(0, 8);
            outbox.add("mail to " + u.email + ": new password " + u.password);
            return okMsg("A new password was sent to " + u.email + ".", null);
        });
        s.on("PUT", a + "change", USER, r -> {
            Account u = r.user;
            if (u.password != null && !u.password.equals(r.p("old_password"))) {
                return err(422, "The current password is incorrect.");
            }
            String p = r.p("password", "");
            if (p.length() < 6 || !p.equals(r.p("password_confirmation", p))) {
                return err(422, "The new password must have 6 characters and match its confirmation.");
            }
            u.password = p;
            return okMsg("Password changed.", null);
        });
        s.on("GET", a + "profile_status", USER, r -> ok(m("profile_status", profileComplete(r.user) ? 1 : 0, "id", r.user.id,
                "is_subscribed", subscribed(r.user) ? 1 : 0, "subcontinent", "91".equals(r.user.countryCode))));
        s.on("GET", a + "get_terms_and_condition", USER, r -> ok(m("terms_condition", m("terms_verified", r.user.terms ? 1 : 0))));
        s.on("POST", a + "save_terms_and_condition", USER, r -> {
            r.user.terms = true;
            return okMsg("Terms accepted.", m("terms_condition", m("terms_verified", 1)));
        });
        s.on("GET", "users/api/v2/profile", USER, r -> ok(m("profile", profile(r.user), "profile_status", profileComplete(r.user) ? 1 : 0)));
        s.on("POST", "users/api/v2/customerProfile", USER, r -> {
            Account u = r.user;
            if (r.p("otp") != null) {
                if (u.pending == null || u.otp == null || !u.otp.equals(r.p("otp").trim())) {
                    return err(422, "The OTP is not valid.");
                }
                u.phone = u.pending.get("phone");
                u.countryCode = u.pending.getOrDefault("country_code", u.countryCode);
                u.pending = null;
                u.otp = null;
                u.verified = true;
            } else if (notBlank(r.p("phone")) && !r.p("phone").equals(u.phone) && byLogin(r.p("phone")) != null) {
                return err(422, "The phone has already been taken.");
            } else if (notBlank(r.p("phone"))) {
                u.phone = r.p("phone");
            }
            fill(u, r);
            return okMsg("Profile updated.", m("profile", profile(u), "profile_status", profileComplete(u) ? 1 : 0,
                    "name", u.name, "email", u.email, "phone", u.phone, "profile_picture", u.photo, "id", u.id, "access_token", r.token()));
        });
        s.on("POST", "users/api/v2/otp/customerProfile", USER, r -> {
            Account u = r.user;
            String phone = r.p("phone", "");
            boolean changed = notBlank(phone) && !phone.equals(u.phone);
            if (changed && byLogin(phone) != null) {
                return err(422, "The phone has already been taken.");
            }
            if (changed && "91".equals(r.p("country_code", u.countryCode))) {
                u.pending = Map.of("phone", phone, "country_code", r.p("country_code", u.countryCode));
                u.otp = otp();
                outbox.add("sms to " + phone + ": " + u.otp);
                String keep = u.phone;
                fill(u, r);
                u.phone = keep;
                return okMsg("An OTP was sent to " + phone + ".", m("otp", u.otp, "phone", phone, "profile", profile(u), "profile_status", 0));
            }
            if (changed) {
                u.phone = phone;
            }
            fill(u, r);
            return okMsg("Profile updated.", m("profile", profile(u), "profile_status", profileComplete(u) ? 1 : 0));
        });
        s.on("GET", "users/api/v2/profile-language", USER, r -> ok(m("preferred_language", r.user.language)));
        s.on("POST", "users/api/v2/profile-language", USER, r -> {
            r.user.language = r.i("preferred_language", r.user.language);
            return okMsg("Language saved.", m("preferred_language", r.user.language));
        });
        s.on("POST", "users/api/v2/store_customer_audio_played_time", USER, r -> {
            r.user.audioPlayed = r.i("audio_played_time", r.user.audioPlayed);
            return ok(m("audio_played_time", r.user.audioPlayed));
        });
        // money
        String pay = "payments/api/v2/";
        s.on("GET", pay + "subscriptions", OPTIONAL, r -> ok(m("subscription", s.cat.d.plans.stream()
                        .filter(p -> r.i("plan_type", 0) == 0 || p.type == r.i("plan_type", p.type)).map(p -> plan(p, r.user)).collect(Collectors.toList()),
                "subcontinent", r.user != null && "91".equals(r.user.countryCode), "ip_profile_country_match", true,
                "subscribed_plan", subscribedPlan(r.user), "is_subscribed", subscribed(r.user) ? 1 : 0, "sub_dialog_type", 0)));
        s.on("POST", pay + "subscriptions/free-plan-subscription", USER, r -> {
            Catalogue.Plan p = Catalogue.find(s.cat.d.plans, x -> String.valueOf(x.id).equals(r.p("plan_id", r.p("id", ""))) || x.slug.equals(r.p("plan_slug", r.p("slug", ""))));
            if (p == null || !"1".equals(p.is_free)) {
                return err(422, "This plan is not free.");
            }
            return subscribe(r.user, p, "free");
        });
        s.on("POST", pay + "subscription/prepaid", USER, r -> {
            Catalogue.Named c = Catalogue.find(s.cat.d.coupons, x -> x.code.equalsIgnoreCase(r.p("code", "").trim()));
            if (c == null) {
                return err(422, "The coupon is not valid.");
            }
            return subscribe(r.user, Catalogue.find(s.cat.d.plans, p -> p.id == c.plan), "coupon");
        });
        s.on("POST", pay + "subscriptions/paypal/transaction", USER, r -> unpaid(r, "paypal"));
        s.on("POST", pay + "subscriptions/razorpay/order_id", USER, r -> unpaid(r, "razorpay"));
        s.on("POST", pay + "custom/razorpay/initiate-recurring", USER, r -> unpaid(r, "razorpay"));
        s.on("POST", pay + "custom/razorpay/store/response", USER, r -> unpaid(r, "razorpay"));
        s.on("POST", pay + "purchase_video/payment", USER, r -> unpaid(r, "video"));
        s.on("GET", pay + "cards", USER, r -> ok(m("cards", new ArrayList<>())));
        s.on("POST", pay + "cards", USER, r -> unpaid(r, "card"));
        s.on("DELETE", pay + "cards", USER, r -> err(404, "No saved card " + r.p("id") + "."));
        s.on("POST", pay + "paypal/subscription/cancel", USER, r -> {
            if (!subscribed(r.user)) {
                return err(422, "There is no subscription to cancel.");
            }
            transaction(r.user, "cancel", r.user.plan, "cancelled", "Subscription cancelled");
            r.user.subEnd = System.currentTimeMillis();
            return okMsg("Subscription cancelled.", m("is_subscribed", 0));
        });
        s.on("GET", pay + "get_subscription_end_date", USER, r -> ok(m("end_date", subscribed(r.user) ? date(r.user.subEnd) : null,
                "plan_name", subscribed(r.user) ? r.user.plan.name : null, "is_subscribed", subscribed(r.user) ? 1 : 0)));
        s.on("POST", pay + "transactions/records", USER, r -> {
            Map<String, Object> res = ok(null);
            res.put("data", page(Catalogue.reversed(r.user.transactions), r.page(), Catalogue.PER_PAGE));
            return res;
        });
        s.on("POST", pay + "purchase_videos/records", USER, r -> {
            Map<String, Object> res = ok(null);
            res.put("data", page(r.user.transactions.stream().filter(t -> "video".equals(t.get("payment_type"))).collect(Collectors.toList()),
                    r.page(), Catalogue.PER_PAGE));
            return res;
        });
        s.on("POST", pay + "tvod_view_count", USER, r -> err(404, "No purchase with transaction " + r.p("transaction_id") + "."));
        s.on("GET", "users/api/v2/customer/subscription", USER, r -> {
            Account u = r.user;
            List<Map<String, Object>> tx = u.transactions;
            return ok(m("is_subscribed", subscribed(u) ? 1 : 0, "subscribed_plan", subscribedPlan(u), "statistics", statistics(u),
                    "transaction", tx.isEmpty() ? null : tx.get(tx.size() - 1), "play_restriction", 0, "play_restriction_msg", "",
                    "is_sharing_secured", 0, "is_adviser", 0, "is_keertan_viewer", 0, "free_minutes_audio_limit", s.cat.d.free_minutes_audio_limit,
                    "audio_played_time", u.audioPlayed, "coupon_dialog", 0, "notification_dialog", 0, "event_notification", 0,
                    "notification_message", "", "is_recurring_subscription", u.recurring ? 1 : 0, "profile_status", profileComplete(u) ? 1 : 0));
        });
        // misc
        s.on("GET", "common/api/v2/getversioncode", OPEN, r -> ok(s.cat.d.version_code));
        s.on("GET", "title", OPEN, r -> {
            long now = System.currentTimeMillis();
            return ok(m("title", m("time", now, "title", date(now)), "server_time", date(now)));
        });
        s.on("POST", "common/api/v2/staticContent/contactus", OPTIONAL, r -> {
            if (!notBlank(r.p("email")) && r.user == null || !notBlank(r.p("message", r.p("comment")))) {
                return err(422, "The email and message fields are required.");
            }
            Map<String, Object> c = m("id", contacts.size() + 1, "customer_id", r.user == null ? 0 : r.user.id, "created_at", date(System.currentTimeMillis()));
            r.params.forEach((k, v) -> c.put(k, v.get(0)));
            contacts.add(c);
            return okMsg("Thank you, we will get back to you.", m("id", c.get("id")));
        });
    }

    private static List<Map<String, Object>> named(List<Catalogue.Named> list) {
        return list.stream().map(n -> m("id", n.id, "name", n.name)).collect(Collectors.toList());
    }
}
