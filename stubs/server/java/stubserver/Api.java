// Stand-in for the app's backend, which cannot be had here: the state and every api/... endpoint.
// Shops, wallpapers and prices come from /stubserver/seed.json; users, tokens, SMS codes, follows,
// collects, searches, orders, subscriptions and the auto-change library live in memory.
// Callers hold the Api's lock (StubServer synchronizes on it), so nothing here locks again.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;

final class Api {
    /** A success with its own message; a handler that returns anything else gets "操作成功". */
    record Ok(String msg, Object data) {}

    static final class Price { String type, name, price; int days; }
    static final class Shop {
        int id, type, cid, score, star, fans_num, visited_num, sold;
        String name, intro, type_desc, cid_desc;
        List<Price> prices = new ArrayList<>();
    }
    static final class Goods { int id, shop_id, sales, collect_num, share_num; String name, create_time; long created; }
    static final class Seed { List<Shop> shops; List<Goods> goods; LinkedHashMap<String, Integer> hot_words; }
    static final class Sub { int orderId, shopId; long start, end; }
    static final class TimeSet { int id; String time; }
    static final class Order {
        int id, userId, shopId, payWay; Integer goodsId; String sn; Price price; BigDecimal amount; long created; boolean paid;
    }
    static final class User {
        int id; String mobile, password, wx, disCode, nickname, avatar = "", sex = "0", info = "", lang = "zh_CN", pushId, platform;
        BigDecimal money = BigDecimal.ZERO;
        final LinkedHashSet<Integer> follows = new LinkedHashSet<>(), collects = new LinkedHashSet<>(), library = new LinkedHashSet<>();
        final Map<Integer, Sub> subs = new LinkedHashMap<>();
        final LinkedList<String> history = new LinkedList<>();
        final List<TimeSet> sets = new ArrayList<>();
        final List<Integer> shown = new ArrayList<>();
    }

    static final Set<String> SMS_KEYS = Set.of("YZMDL", "ZHMM", "BGSJHM");
    /** The user bean shows the gender as the app labels it; setInfo takes the code 0/1/2. */
    static final Map<String, String> SEX_LABELS = Map.of("1", "男", "2", "女");
    private static final long DAY = 86_400_000L;

    private final String base;
    private final SecureRandom rnd = new SecureRandom();
    private final Map<Integer, Shop> shops = new LinkedHashMap<>();
    private final Map<Integer, Goods> goods = new LinkedHashMap<>();
    private final LinkedHashMap<String, Integer> hot;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>();
    private final Map<Integer, Order> orders = new HashMap<>();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private int userSeq, orderSeq, setSeq;

    Api(String base) {
        this.base = base;
        Seed seed;
        try (var in = new InputStreamReader(Objects.requireNonNull(Api.class.getResourceAsStream("/stubserver/seed.json"),
                "seed /stubserver/seed.json not on the classpath"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(in, Seed.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        seed.shops.forEach(s -> shops.put(s.id, s));
        for (Goods g : seed.goods) {
            g.created = LocalDateTime.parse(g.create_time, f).toInstant(ZoneOffset.ofHours(8)).toEpochMilli();
            goods.put(g.id, g);
        }
        hot = seed.hot_words;
        routes();
    }

    Function<Req, Object> route(String path) {
        return path.startsWith("api/") ? routes.get(path.substring(4)) : null;
    }

    private void routes() {
        // account, sms, password
        routes.put("account/register", this::register);
        routes.put("account/login", this::login);
        routes.put("account/smsLogin", this::smsLogin);
        routes.put("account/oaLogin", this::oaLogin);
        routes.put("account/logout", r -> { user(r); tokens.remove(r.token()); return new Ok("退出成功", null); });
        routes.put("account/push", this::push);
        routes.put("sms/send", this::sendSms);
        routes.put("login_password/forget", this::forget);
        // user
        routes.put("user/center", r -> userBean(user(r), r.token()));
        routes.put("user/setInfo", this::setInfo);
        routes.put("user/changeMobile", this::changeMobile);
        routes.put("user/del", this::deleteUser);
        // feeds, toggles, lists, search
        routes.put("goods/getGoodsList", this::goodsList);
        routes.put("goods/getFollowGoodsList", this::followGoodsList);
        routes.put("goods/getPayGoodsList", this::payGoodsList);
        routes.put("goods_collect/changeStatus", this::toggleCollect);
        routes.put("goods_collect/lists", r -> { User u = user(r); return page(newestFirst(u.collects), r, id -> wallpaper(goods.get(id), u)); });
        routes.put("shop_follow/changeStatus", this::toggleFollow);
        routes.put("shop_follow/lists", r -> page(newestFirst(user(r).follows), r, id -> followBean(shops.get(id))));
        routes.put("shop/getShopInfo", this::shopInfo);
        routes.put("search_record/lists", r -> m("history_lists", new ArrayList<>(user(r).history), "hot_lists", hotWords()));
        routes.put("search_record/clear", r -> { user(r).history.clear(); return new Ok("清除成功", null); });
        // buying and paying
        routes.put("order/settlement", this::settlement);
        routes.put("order/submit_order", this::submitOrder);
        routes.put("order/getPayWay", this::payWay);
        routes.put("pay/unifiedpay", this::unifiedPay);
        routes.put("subscribe/getSubList", this::subList);
        // auto-change library and times
        routes.put("subscribe/getImgLists", r -> { User u = user(r); return page(new ArrayList<>(u.library), r, id -> wallpaper(goods.get(id), u)); });
        routes.put("subscribe_img/add", this::addImage);
        routes.put("subscribe_img/del", r -> { user(r).library.removeAll(r.ids("ids")); return new Ok("删除成功", null); });
        routes.put("subscribe_img/show", r -> { user(r).shown.add(goods(r.integer("goods_id")).id); return null; });
        routes.put("subscribe_set/add", this::addTime);
        routes.put("subscribe_set/list", r -> m("lists", user(r).sets.stream().sorted(Comparator.comparing((TimeSet t) -> t.time))
                .map(t -> m("id", t.id, "time", t.time)).toList()));
        routes.put("subscribe_set/del", r -> { List<Integer> ids = r.ids("ids"); user(r).sets.removeIf(t -> ids.contains(t.id)); return new Ok("删除成功", null); });
        routes.put("share/sharegoods", this::shareGoods);
    }

    // ---------------------------------------------------------------- users, tokens, SMS

    private User user(Req r) {
        String t = r.token();
        if (t == null) throw new ApiError(-1, "请先登录");
        User u = userOf(t);
        if (u == null) throw new ApiError(-1, "登录已失效，请重新登录");
        return u;
    }

    /** The logged-in user, or null: public endpoints use it to fill the per-user flags. */
    private User optUser(Req r) {
        return r.token() == null ? null : userOf(r.token());
    }

    User userOf(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User byMobile(String mobile) {
        return mobile == null ? null : users.values().stream().filter(u -> mobile.equals(u.mobile)).findFirst().orElse(null);
    }

    private User newUser(String mobile, String nickname) {
        User u = new User();
        u.id = ++userSeq;
        u.mobile = mobile;
        u.nickname = nickname;
        users.put(u.id, u);
        return u;
    }

    private Ok loggedIn(User u, String msg) {
        byte[] b = new byte[16];
        rnd.nextBytes(b);
        String token = HexFormat.of().formatHex(b);
        tokens.put(token, u.id);
        return new Ok(msg, userBean(u, token));
    }

    private static String mobile(Req r, String k) {
        String v = r.need(k, "请输入手机号").trim();
        if (!v.matches("1\\d{10}")) throw new ApiError(0, "请输入正确的手机号");
        return v;
    }

    private void checkCode(String mobile, String key, String code) {
        if (code == null) throw new ApiError(0, "请输入验证码");
        if (!code.equals(codes.get(mobile + "|" + key))) throw new ApiError(0, "验证码错误");
        codes.remove(mobile + "|" + key); // one use only
    }

    String lastCode(String mobile, String key) {
        return lastCodes.get(mobile + "|" + key);
    }

    private Object sendSms(Req r) {
        String mobile = mobile(r, "mobile"), key = Optional.ofNullable(r.str("key")).orElse("YZMDL");
        if (!SMS_KEYS.contains(key)) throw new ApiError(0, "短信类型错误");
        if (key.equals("ZHMM") && byMobile(mobile) == null) throw new ApiError(0, "账号不存在");
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        codes.put(mobile + "|" + key, code);
        lastCodes.put(mobile + "|" + key, code);
        return new Ok("发送成功", null);
    }

    private Object register(Req r) {
        String mobile = mobile(r, "mobile"), password = r.need("password", "请输入密码");
        if (byMobile(mobile) != null) throw new ApiError(0, "手机号已注册");
        User u = newUser(mobile, "用户" + mobile.substring(7));
        u.password = password;
        u.disCode = Optional.ofNullable(r.str("distribution_code")).orElse(r.str("dis_code"));
        return loggedIn(u, "注册成功");
    }

    private Object login(Req r) {
        String mobile = mobile(r, "mobile"), password = r.need("password", "请输入密码");
        User u = byMobile(mobile);
        if (u == null) throw new ApiError(0, "账号不存在");
        if (!password.equals(u.password)) throw new ApiError(0, "密码错误");
        return loggedIn(u, "登录成功");
    }

    /** Code login; a new mobile gets an account (without a password) on the spot. */
    private Object smsLogin(Req r) {
        String mobile = mobile(r, "mobile");
        checkCode(mobile, "YZMDL", r.str("code"));
        User u = byMobile(mobile);
        if (u == null) (u = newUser(mobile, "用户" + mobile.substring(7))).disCode = r.str("dis_code");
        return loggedIn(u, "登录成功");
    }

    /** WeChat login: the code from the WeChat SDK stand-in names the WeChat account; one user per code. */
    private Object oaLogin(Req r) {
        String code = r.need("code", "微信授权失败");
        // WeChat's OAuth codes are single-use and differ on every authorisation, so a real server
        // trades the code for the account's openid. Here the code itself is kept as the account
        // key.
        User u = users.values().stream().filter(x -> code.equals(x.wx)).findFirst().orElse(null);
        if (u == null) {
            u = newUser(null, "微信用户" + Integer.toHexString(code.hashCode() & 0xffff));
            u.wx = code;
            u.disCode = r.str("dis_code");
        }
        return loggedIn(u, "登录成功");
    }

    /** Password reset by SMS code (key ZHMM); answers the user without issuing a token. */
    private Object forget(Req r) {
        String mobile = mobile(r, "mobile");
        User u = byMobile(mobile);
        if (u == null) throw new ApiError(0, "账号不存在");
        String password = r.need("password", "请输入密码");
        if (!password.equals(r.str("repassword"))) throw new ApiError(0, "两次输入的密码不一致");
        checkCode(mobile, "ZHMM", r.str("code"));
        u.password = password;
        return new Ok("密码重置成功", userBean(u, null));
    }

    private Object push(Req r) {
        User u = user(r);
        u.pushId = r.need("registration_id", "推送ID不能为空");
        u.platform = r.str("platform");
        return null;
    }

    private Object setInfo(Req r) {
        User u = user(r);
        String field = Optional.ofNullable(r.str("field")).orElse(""), value = r.str("value");
        switch (field) {
            case "sex" -> {
                if (value == null || !value.matches("[012]")) throw new ApiError(0, "性别参数错误");
                u.sex = value;
            }
            case "avatar" -> u.avatar = Optional.ofNullable(value).orElseThrow(() -> new ApiError(0, "请上传头像"));
            case "nickname" -> u.nickname = Optional.ofNullable(value).map(String::trim).filter(s -> !s.isEmpty())
                    .orElseThrow(() -> new ApiError(0, "请输入昵称"));
            case "info" -> u.info = value == null ? "" : value;
            case "lang" -> {
                if (!"es".equals(value) && !"zh_CN".equals(value)) throw new ApiError(0, "语言参数错误");
                u.lang = value;
            }
            default -> throw new ApiError(0, "不支持修改该字段");
        }
        return new Ok("设置成功", null);
    }

    /** New mobile checked against the code sent to it with key BGSJHM. */
    private Object changeMobile(Req r) {
        User u = user(r);
        String now = mobile(r, "new_mobile"), old = r.str("mobile");
        if (u.mobile != null && old != null && !old.equals(u.mobile)) throw new ApiError(0, "原手机号不正确");
        if (now.equals(u.mobile)) throw new ApiError(0, "新手机号不能与原手机号相同");
        if (byMobile(now) != null) throw new ApiError(0, "手机号已注册");
        checkCode(now, "BGSJHM", r.str("code"));
        u.mobile = now;
        return new Ok("更换成功", null);
    }

    private Object deleteUser(Req r) {
        User u = user(r);
        u.follows.forEach(id -> shops.get(id).fans_num--);
        u.collects.forEach(id -> goods.get(id).collect_num--);
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
        return new Ok("注销成功", null);
    }

    private Map<String, Object> userBean(User u, String token) {
        return m("token", token, "avatar", u.avatar, "nickname", u.nickname, "sn", sn(u),
                "user_money", money(u.money), "follow_num", u.follows.size(), "buy_num", boughtShops(u).size(),
                "collect_num", u.collects.size(), "mobile", u.mobile == null ? "" : u.mobile, "sex", SEX_LABELS.getOrDefault(u.sex, ""),
                "info", u.info, "lang", u.lang);
    }

    // ---------------------------------------------------------------- shops, wallpapers, feeds

    private Shop shop(Integer id) {
        Shop s = id == null ? null : shops.get(id);
        if (s == null) throw new ApiError(0, "店铺不存在");
        return s;
    }

    private Goods goods(Integer id) {
        Goods g = id == null ? null : goods.get(id);
        if (g == null) throw new ApiError(0, "壁纸不存在");
        return g;
    }

    /** Test hook: a wallpaper of shop shopId with no sales and an old create time (feeds list it last). */
    int addGoods(int shopId, String name) {
        Goods g = new Goods();
        g.id = goods.keySet().stream().max(Integer::compare).orElse(0) + 1;
        g.shop_id = shop(shopId).id;
        g.name = name;
        g.create_time = "1970-01-01 08:00:00"; // created stays 0, the same instant
        goods.put(g.id, g);
        return g.id;
    }

    void removeGoods(int id) {
        goods.remove(id);
    }

    private boolean bought(User u, int shopId) {
        Sub s = u == null ? null : u.subs.get(shopId);
        return s != null && s.end > System.currentTimeMillis();
    }

    private List<Sub> boughtShops(User u) {
        return u.subs.values().stream().filter(s -> bought(u, s.shopId)).sorted(Comparator.comparingLong((Sub s) -> s.start).reversed()).toList();
    }

    /** Sales shown on a wallpaper: its seed sales plus the subscriptions sold for its shop since start. */
    private int buyNum(Goods g) {
        return g.sales + shops.get(g.shop_id).sold;
    }

    String image(Goods g) { return base + "img/wallpaper/" + g.id + ".png"; }
    String logo(Shop s) { return base + "img/logo/" + s.id + ".png"; }

    private Map<String, Object> wallpaper(Goods g, User u) {
        Shop s = shops.get(g.shop_id);
        return m("id", g.id, "image", image(g), "name", g.name, "shop_id", s.id, "shop", m("logo", logo(s), "name", s.name),
                "shop_follow_status", flag(u != null && u.follows.contains(s.id)), "shop_buy_status", flag(bought(u, s.id)),
                "is_add", flag(u != null && u.library.contains(g.id)), "is_collect", flag(u != null && u.collects.contains(g.id)),
                "collect_num", g.collect_num, "share_num", g.share_num, "buy_num", buyNum(g),
                "share_url", base + "share/goods?id=" + g.id, "share_img", image(g),
                "share_quan", "「" + g.name + "」| " + s.name + " 的精选壁纸",
                "share_friend", "我在「" + s.name + "」发现了一张好看的壁纸：" + g.name,
                "share_haibao", s.name + " · " + g.name + "，长按识别二维码查看",
                "create_time", g.create_time);
    }

    /** Sort from sort_by_sales / sort_by_create / sort_by_follow ("desc" default, "asc" reverses); default newest first. */
    private static Comparator<Goods> order(Req r, Function<Goods, Integer> sales) {
        String dir = r.str("sort_by_sales");
        Comparator<Goods> c = dir != null ? Comparator.comparing(sales) : Comparator.comparingLong((Goods g) -> g.created);
        if (dir == null) dir = Optional.ofNullable(r.str("sort_by_create")).orElse(r.str("sort_by_follow"));
        c = c.thenComparingInt(g -> g.id);
        return "asc".equalsIgnoreCase(dir) ? c : c.reversed();
    }

    /** Feed, shop grid and keyword search. A search on page 1 counts once toward hot words and the user's history. */
    private Object goodsList(Req r) {
        User u = optUser(r);
        Integer shopId = r.integer("shop_id");
        String kw = Optional.ofNullable(r.str("keyword")).map(String::trim).filter(s -> !s.isEmpty()).orElse(null);
        if (kw != null && r.num("page_no", 1) <= 1) {
            hot.merge(kw, 1, Integer::sum);
            if (u != null) {
                u.history.remove(kw);
                u.history.addFirst(kw);
                while (u.history.size() > 20) u.history.removeLast();
            }
        }
        List<Goods> list = goods.values().stream()
                .filter(g -> shopId == null || shopId <= 0 || g.shop_id == shopId)
                .filter(g -> kw == null || g.name.contains(kw) || shops.get(g.shop_id).name.contains(kw))
                .sorted(order(r, this::buyNum)).toList();
        return page(list, r, g -> wallpaper(g, u));
    }

    /** Wallpapers of the shops the user follows (login needed). */
    private Object followGoodsList(Req r) {
        User u = user(r);
        return page(goods.values().stream().filter(g -> u.follows.contains(g.shop_id)).sorted(order(r, this::buyNum)).toList(), r, g -> wallpaper(g, u));
    }

    /**
     * Recommended paid wallpapers (pay-success screen): the wallpapers of the shops the caller has
     * bought, most bought first; with no login or no purchase, all wallpapers most bought first, so
     * the screen is never empty.
     */
    private Object payGoodsList(Req r) {
        User u = optUser(r);
        Comparator<Goods> bySales = Comparator.comparing(this::buyNum).thenComparingInt((Goods g) -> g.id).reversed();
        List<Goods> list = goods.values().stream().filter(g -> bought(u, g.shop_id)).sorted(bySales).toList();
        if (list.isEmpty()) list = goods.values().stream().sorted(bySales).toList();
        return page(list, r, g -> wallpaper(g, u));
    }

    private Object toggleCollect(Req r) {
        User u = user(r);
        Goods g = goods(r.integer("goods_id"));
        boolean on = !u.collects.remove(g.id);
        if (on) u.collects.add(g.id);
        g.collect_num += on ? 1 : -1;
        return new Ok(on ? "收藏成功" : "已取消收藏", m("is_collect", flag(on), "collect_num", g.collect_num));
    }

    private Object toggleFollow(Req r) {
        User u = user(r);
        Shop s = shop(r.integer("shop_id"));
        boolean on = !u.follows.remove(s.id);
        if (on) u.follows.add(s.id);
        s.fans_num += on ? 1 : -1;
        return new Ok(on ? "关注成功" : "已取消关注", m("shop_follow_status", flag(on), "fans_num", s.fans_num));
    }

    private Map<String, Object> followBean(Shop s) {
        return m("cid", s.cid, "cid_desc", s.cid_desc, "id", s.id, "logo", logo(s), "name", s.name, "score", s.score,
                "type", s.type, "type_desc", s.type_desc);
    }

    /** Shop page; every call counts as a visit. */
    private Object shopInfo(Req r) {
        Shop s = shop(r.integer("shop_id"));
        User u = optUser(r);
        s.visited_num++;
        List<Goods> own = goods.values().stream().filter(g -> g.shop_id == s.id).toList();
        String cover = own.isEmpty() ? logo(s) : image(own.get(0));
        return m("background", cover, "banner", cover, "cover", cover, "customer_image", logo(s), "fans_num", s.fans_num,
                "img_num", own.size(), "id", s.id, "intro", s.intro, "logo", logo(s), "name", s.name, "on_sale_count", own.size(),
                "score", s.score, "shop_buy_status", flag(bought(u, s.id)), "shop_follow_status", flag(u != null && u.follows.contains(s.id)),
                "star", s.star, "subscribe_price", s.prices.get(0).price, "type", s.type, "type_desc", s.type_desc, "visited_num", s.visited_num);
    }

    private List<String> hotWords() {
        return hot.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).limit(10).map(Map.Entry::getKey).toList();
    }

    // ---------------------------------------------------------------- buying and paying

    /** The shop of a purchase: shop_id, or the shop of goods_id when shop_id is missing/0; both must agree. */
    private Shop buyShop(Integer shopId, Integer goodsId) {
        Goods g = goodsId == null || goodsId <= 0 ? null : goods(goodsId);
        if (shopId == null || shopId <= 0) {
            if (g == null) throw new ApiError(0, "请选择店铺");
            shopId = g.shop_id;
        }
        if (g != null && g.shop_id != shopId) throw new ApiError(0, "壁纸不属于该店铺");
        return shop(shopId);
    }

    private Object settlement(Req r) {
        user(r);
        Integer goodsId = r.integer("goods_id");
        Shop s = buyShop(r.integer("shop_id"), goodsId);
        return m("goods_id", goodsId == null || goodsId <= 0 ? "" : String.valueOf(goodsId),
                "shop", m("intro", s.intro, "name", s.name, "shop_id", s.id, "subscribe_price", s.prices.get(0).price),
                "subscribe_list", s.prices.stream().map(p -> m("name", p.name, "subscribe_price", p.price, "subscribe_type", p.type)).toList());
    }

    /** goods = JSON text [{"num":1,"goods_id":g,"shop_id":s}] (nulls may be left out); one unpaid order per call. */
    private Object submitOrder(Req r) {
        User u = user(r);
        Integer shopId = r.integer("shop_id"), goodsId = r.integer("goods_id");
        String text = r.str("goods");
        if (text != null) {
            try {
                JsonObject item = JsonParser.parseString(text).getAsJsonArray().get(0).getAsJsonObject();
                shopId = intOf(item.get("shop_id"));
                goodsId = intOf(item.get("goods_id"));
            } catch (RuntimeException e) {
                throw new ApiError(0, "商品参数错误");
            }
        }
        Shop s = buyShop(shopId, goodsId);
        String type = r.str("subscribe_type");
        Price p = s.prices.stream().filter(x -> x.type.equals(type)).findFirst().orElseThrow(() -> new ApiError(0, "请选择订阅类型"));
        if (bought(u, s.id)) throw new ApiError(0, "您已订阅该店铺，无需重复购买");
        Order o = new Order();
        o.id = ++orderSeq;
        o.sn = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(LocalDateTime.now()) + String.format("%04d", o.id);
        o.userId = u.id;
        o.shopId = s.id;
        o.goodsId = goodsId == null || goodsId <= 0 ? null : goodsId;
        o.price = p;
        o.amount = new BigDecimal(p.price);
        o.created = System.currentTimeMillis();
        orders.put(o.id, o);
        return new Ok("下单成功", m("order_id", String.valueOf(o.id), "type", "trade"));
    }

    private static Integer intOf(JsonElement e) {
        return e == null || e.isJsonNull() || e.getAsString().equals("null") ? null : e.getAsInt();
    }

    /** The caller's unpaid order from order_id (the `from` value is accepted as given: "trade"). */
    private Order unpaid(Req r, User u) {
        Integer id = r.integer("order_id");
        Order o = id == null ? null : orders.get(id);
        if (o == null || o.userId != u.id) throw new ApiError(0, "订单不存在");
        if (o.paid) throw new ApiError(0, "订单已支付");
        return o;
    }

    private Object payWay(Req r) {
        User u = user(r);
        Order o = unpaid(r, u);
        return m("cancel_time", (int) (o.created / 1000 + 1800), "order_amount", money(o.amount), "pay_way", List.of(
                payWayBean(1, "微信支付", "微信", ""), payWayBean(2, "支付宝支付", "支付宝", ""), payWayBean(3, "余额支付", "余额", money(u.money))));
    }

    private static Map<String, Object> payWayBean(int way, String name, String shortName, String extra) {
        return m("code", new String[]{"wechat", "alipay", "balance"}[way - 1], "extra", extra, "id", way, "image", "", "name", name,
                "pay_way", way, "short_name", shortName, "sort", way, "status", 1);
    }

    /** pay_way 1 = WeChat pay parameters, 2 = Alipay order string (both left unpaid), 3 = balance payment. */
    private Object unifiedPay(Req r) {
        User u = user(r);
        Order o = unpaid(r, u);
        Shop s = shops.get(o.shopId);
        int way = r.num("pay_way", 0);
        if (way == 1) {
            o.payWay = 1;
            String ts = String.valueOf(System.currentTimeMillis() / 1000), nonce = hex(8);
            Map<String, Object> p = m("appid", "wxstub0000000001", "noncestr", nonce, "package", "Sign=WXPay", "partnerid", "1900000109",
                    "prepayid", "wx" + ts + String.format("%08d", o.id), "timestamp", ts);
            // WeChat's app-pay sign is the MD5, in upper-case hex, of the parameters sorted by key
            // and joined as key=value with &, followed by &key= and the merchant key. This does
            // the same with a fixed key. The prepayid above, however, is built from the time and
            // the order id rather than obtained from WeChat's unified order API.
            String signed = new TreeMap<>(p).entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
            p.put("sign", digest("MD5", signed + "&key=stub-wechat-key").toUpperCase());
            p.put("timestamp", Long.parseLong(ts));
            return p;
        }
        if (way == 2) {
            o.payWay = 2;
            String biz = "{\"out_trade_no\":\"" + o.sn + "\",\"total_amount\":\"" + money(o.amount) + "\",\"subject\":\""
                    + s.name + " " + o.price.name + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            String q = "app_id=2021000000000001&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&notify_url=" + enc(base + "pay/notify/alipay") + "&sign_type=RSA2&timestamp="
                    + enc(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(LocalDateTime.now())) + "&version=1.0";
            // Alipay's app order string carries an RSA2 signature: SHA256withRSA over the
            // parameters with the merchant's private key, Base64-encoded. Here the sign is the
            // Base64 of the hex SHA-256 digest of the query, made with no key, even though
            // sign_type says RSA2.
            return new Ok("操作成功", q + "&sign=" + enc(Base64.getEncoder().encodeToString(digest("SHA-256", q).getBytes(StandardCharsets.UTF_8))));
        }
        if (way != 3) throw new ApiError(0, "请选择支付方式");
        if (bought(u, s.id)) throw new ApiError(0, "您已订阅该店铺，无需重复购买");
        if (u.money.compareTo(o.amount) < 0) throw new ApiError(0, "余额不足");
        u.money = u.money.subtract(o.amount);
        o.paid = true;
        o.payWay = 3;
        s.sold++;
        Sub sub = new Sub();
        sub.orderId = o.id;
        sub.shopId = s.id;
        sub.start = System.currentTimeMillis();
        sub.end = sub.start + o.price.days * DAY;
        u.subs.put(s.id, sub);
        return new Ok("支付成功", m("order_id", String.valueOf(o.id), "pay_status", 1));
    }

    /** Shops bought (active subscriptions), newest first; times in Unix seconds. */
    private Object subList(Req r) {
        return page(boughtShops(user(r)), r, sub -> {
            Shop s = shops.get(sub.shopId);
            return m("end_time", (int) (sub.end / 1000), "intro", s.intro, "logo", logo(s), "name", s.name,
                    "order_id", sub.orderId, "shop_id", s.id, "start_time", (int) (sub.start / 1000));
        });
    }

    private Object addImage(Req r) {
        User u = user(r);
        Goods g = goods(r.integer("goods_id"));
        if (!bought(u, g.shop_id)) throw new ApiError(0, "请先购买该店铺的订阅");
        if (!u.library.add(g.id)) throw new ApiError(0, "已添加，请勿重复添加");
        return new Ok("添加成功", null);
    }

    /** Time "H:m[:s]" normalised to "HH:mm:ss" (the app sends "7:5:00"). */
    private Object addTime(Req r) {
        User u = user(r);
        String[] p = r.need("time", "请输入时间").trim().split(":");
        int[] v = new int[3];
        try {
            if (p.length < 2 || p.length > 3) throw new NumberFormatException();
            for (int i = 0; i < p.length; i++) v[i] = Integer.parseInt(p[i].trim());
        } catch (NumberFormatException e) {
            throw new ApiError(0, "时间格式错误");
        }
        if (v[0] < 0 || v[0] > 23 || v[1] < 0 || v[1] > 59 || v[2] < 0 || v[2] > 59) throw new ApiError(0, "时间格式错误");
        String time = String.format("%02d:%02d:%02d", v[0], v[1], v[2]);
        if (u.sets.stream().anyMatch(t -> t.time.equals(time))) throw new ApiError(0, "该时间已存在");
        TimeSet t = new TimeSet();
        t.id = ++setSeq;
        t.time = time;
        u.sets.add(t);
        return new Ok("添加成功", m("id", t.id, "time", time));
    }

    /** Base64 (no data: prefix) of a poster PNG for the wallpaper; counts as a share. */
    private Object shareGoods(Req r) {
        Goods g = goods(r.integer("id"));
        g.share_num++;
        String url = Optional.ofNullable(r.str("url")).orElse(base + "share/goods?id=" + g.id);
        return Base64.getEncoder().encodeToString(Images.poster(Images.color("wallpaper", g.id), Images.color("logo", g.shop_id), url));
    }

    // ---------------------------------------------------------------- H5 pages and test hooks

    /** Paid orders of a user, newest first, as "shop price-name amount" lines (wallet pages). */
    List<String> paidOrders(User u) {
        return orders.values().stream().filter(o -> o.paid && o.userId == u.id).sorted(Comparator.comparingInt((Order o) -> o.id).reversed())
                .map(o -> shops.get(o.shopId).name + " " + o.price.name + " -¥" + money(o.amount)).toList();
    }

    Goods goodsById(int id) { return goods.get(id); }
    Shop shopById(int id) { return shops.get(id); }

    User mustUser(String mobile) {
        User u = byMobile(mobile);
        if (u == null) throw new IllegalArgumentException("no user with mobile " + mobile);
        return u;
    }

    // ---------------------------------------------------------------- helpers

    /** One page of a list: {lists, page_no, page_size, count, more}; page_no defaults to 1, page_size to 10 (max 200). */
    static <T> Map<String, Object> page(List<T> all, Req r, Function<T, Object> f) {
        int no = Math.max(1, r.num("page_no", 1)), size = Math.max(1, Math.min(200, r.num("page_size", 10)));
        int from = (int) Math.min(all.size(), (long) (no - 1) * size), to = Math.min(all.size(), from + size);
        return m("lists", all.subList(from, to).stream().map(f).toList(), "page_no", no, "page_size", size,
                "count", all.size(), "more", to < all.size() ? 1 : 0);
    }

    private static <T> List<T> newestFirst(Collection<T> c) {
        List<T> l = new ArrayList<>(c);
        Collections.reverse(l);
        return l;
    }

    /** A LinkedHashMap from key, value pairs (values may be null). */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static String sn(User u) { return String.valueOf(10_000_000 + u.id); }
    static String money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }
    private static int flag(boolean b) { return b ? 1 : 0; }
    private static String enc(String s) { return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8); }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static String digest(String alg, String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
