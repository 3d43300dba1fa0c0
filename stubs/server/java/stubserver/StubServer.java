// Stand-in for the app's backend, which cannot be had here. An in-process HTTP server on 127.0.0.1
// that answers the app's api/... requests (see Api), serves wallpaper and logo images, the H5 pages
// under mobile/..., share pages, and a small object store (oss/...) for avatar uploads.
// Started by tests (StubServer.start()) and by hand (main, prints the base URL).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern IMG = Pattern.compile("img/(wallpaper|logo)/(\\d+)\\.png");
    /** H5 pages: a word in the path → page title (first match wins). */
    private static final String[][] PAGES = {
            {"help", "帮助中心"}, {"message", "消息中心"}, {"notice", "消息中心"}, {"recharge", "充值记录"},
            {"balance", "钱包余额"}, {"commission", "佣金明细"}, {"bill", "月度账单"}, {"monthly", "月度账单"},
            {"fans", "我的粉丝"}, {"account", "账户明细"}, {"detail", "账户明细"}, {"wallet", "钱包余额"},
            {"order", "分销订单"}, {"distribution", "分销页面"}, {"share", "分销页面"}, {"invite", "分销页面"}};
    private static final String[][] AGREEMENTS = {
            {"服务协议", "欢迎使用本壁纸应用。您注册、登录或使用本应用，即表示您同意本协议。",
                    "店铺订阅为虚拟商品，支付成功后在订阅期内可使用该店铺的全部壁纸。", "请勿将壁纸用于商业用途或再次传播。"},
            {"隐私政策", "我们仅收集提供服务所必需的信息：手机号、昵称、头像及订阅记录。",
                    "推送标识仅用于向您发送通知；我们不会向第三方出售您的个人信息。", "您可以在设置中注销账号，注销后相关数据将被删除。"},
            {"账号注销协议", "注销账号后，您的个人资料、收藏、关注及订阅记录将被永久删除且无法恢复。",
                    "账户余额将随账号一并清空，请在注销前确认。", "注销完成后，该手机号可重新注册为新账号。"}};

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final Api api;
    private final Map<String, Object[]> objects = new ConcurrentHashMap<>(); // key -> {content type, bytes}

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        api = new Api(base);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on a free port with the seed data loaded. */
    public static StubServer start() {
        return start(0);
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start", e);
        }
    }

    /** "http://127.0.0.1:&lt;port&gt;/" */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
    }

    // ---------------------------------------------------------------- test hooks (never used by the app)

    /** The last SMS code sent to mobile for key (YZMDL, ZHMM, BGSJHM), or null. */
    public String smsCode(String mobile, String key) {
        synchronized (api) { return api.lastCode(mobile, key); }
    }

    /** Adds amount (e.g. "10.00") to the balance of the user with that mobile. */
    public void addBalance(String mobile, String amount) {
        synchronized (api) {
            Api.User u = api.mustUser(mobile);
            u.money = u.money.add(new java.math.BigDecimal(amount));
        }
    }

    /** The push registration id stored by api/account/push, or null. */
    public String pushId(String mobile) {
        synchronized (api) { return api.mustUser(mobile).pushId; }
    }

    /** Goods ids reported by api/subscribe_img/show, oldest first. */
    public List<Integer> shownGoods(String mobile) {
        synchronized (api) { return List.copyOf(api.mustUser(mobile).shown); }
    }

    public boolean userExists(String mobile) {
        synchronized (api) { return api.byMobile(mobile) != null; }
    }

    /** Adds a wallpaper (no sales, created 1970-01-01) to a shop and returns its id; removeGoods takes it away again. */
    public int addGoods(int shopId, String name) {
        synchronized (api) { return api.addGoods(shopId, name); }
    }

    public void removeGoods(int id) {
        synchronized (api) { api.removeGoods(id); }
    }

    /** Runs action while the API answers nothing: requests that arrive meanwhile are answered after it. */
    public void holdAnswers(Runnable action) {
        synchronized (api) { action.run(); }
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) {
        try {
            Req r = Req.parse(ex);
            String p = r.path;
            Matcher img = IMG.matcher(p);
            Function<Req, Object> route = api.route(p);
            if (route != null) answer(ex, route, r);
            else if (img.matches()) image(ex, r, img.group(1), Integer.parseInt(img.group(2)));
            else if (p.startsWith("oss/") && p.length() > 4) oss(ex, r);
            else if (p.startsWith("mobile/")) h5(ex, r);
            else if (p.equals("share/goods")) sharePage(ex, r);
            else envelope(ex, 404, 0, "not found", null);
        } catch (ApiError e) {
            quietly(ex, 200, e.code, e.getMessage());
        } catch (Exception e) {
            quietly(ex, 500, 0, "服务器错误：" + e);
        } finally {
            ex.close();
        }
    }

    private void answer(HttpExchange ex, Function<Req, Object> route, Req r) throws IOException {
        Object data;
        try {
            synchronized (api) { data = route.apply(r); }
        } catch (ApiError e) {
            envelope(ex, 200, e.code, e.getMessage(), null);
            return;
        }
        if (data instanceof Api.Ok ok) envelope(ex, 200, 1, ok.msg(), ok.data());
        else envelope(ex, 200, 1, "操作成功", data);
    }

    private static void envelope(HttpExchange ex, int status, int code, String msg, Object data) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(Api.m("code", code, "msg", msg, "data", data)));
    }

    private static void quietly(HttpExchange ex, int status, int code, String msg) {
        try {
            envelope(ex, status, code, msg, null);
        } catch (IOException | RuntimeException ignored) {
            // headers were already sent
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean none = body.length == 0 || ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, none ? -1 : body.length);
        if (!none) ex.getResponseBody().write(body);
    }

    // ---------------------------------------------------------------- images, object store

    /** img/wallpaper/&lt;goods id&gt;.png (360x640) and img/logo/&lt;shop id&gt;.png (128x128); x-oss-process resizes. */
    private void image(HttpExchange ex, Req r, String kind, int id) throws IOException {
        boolean logo = kind.equals("logo");
        if (logo ? api.shopById(id) == null : api.goodsById(id) == null) {
            envelope(ex, 404, 0, "not found", null);
            return;
        }
        int[] wh = Images.size(r.params.get("x-oss-process"), logo ? 128 : 360, logo ? 128 : 640);
        send(ex, 200, "image/png", Images.solid(wh[0], wh[1], Images.color(kind, id)));
    }

    /** PUT or POST raw bytes to oss/&lt;key&gt; stores them (answer: envelope with the object's URL); GET serves them. */
    private void oss(HttpExchange ex, Req r) throws IOException {
        String key = r.path.substring(4), url = base + r.rawPath;
        if (r.method.equals("PUT") || r.method.equals("POST")) {
            String type = r.contentType.isEmpty() || r.contentType.contains("form") ? URLConnection.guessContentTypeFromName(key) : r.contentType;
            objects.put(key, new Object[]{type == null ? "application/octet-stream" : type, r.body});
            envelope(ex, 200, 1, "上传成功", url);
            return;
        }
        Object[] o = objects.get(key);
        if (o == null) envelope(ex, 404, 0, "not found", null);
        else send(ex, 200, (String) o[0], (byte[]) o[1]);
    }

    // ---------------------------------------------------------------- H5 pages

    /**
     * mobile/bundle/pages/server_explan/server_explan?type=0|1|2 (agreements) and any other mobile/...
     * page (help, message, wallet, distribution ...). The user is found from the token header, any
     * query value or the last path segment; logged-in pages show whose they are.
     */
    private void h5(HttpExchange ex, Req r) throws IOException {
        if (r.path.contains("server_explan")) {
            String[] a = AGREEMENTS[Math.max(0, Math.min(2, r.num("type", 0)))];
            StringBuilder b = new StringBuilder();
            for (int i = 1; i < a.length; i++) b.append("<p>").append(i).append(". ").append(a[i]).append("</p>");
            send(ex, 200, "text/html; charset=utf-8", html(a[0], b.toString()));
            return;
        }
        String title = Stream.of(PAGES).filter(t -> r.path.toLowerCase().contains(t[0])).map(t -> t[1]).findFirst().orElse("页面");
        String last = r.path.substring(r.path.lastIndexOf('/') + 1);
        StringBuilder b = new StringBuilder();
        synchronized (api) {
            Api.User u = Stream.of(Stream.of(r.headerToken, last), r.params.keySet().stream(), r.params.values().stream()).flatMap(x -> x)
                    .map(api::userOf).filter(Objects::nonNull).findFirst().orElse(null);
            if (title.equals("帮助中心"))
                b.append("<p>如何订阅店铺？在壁纸页点击购买，选择月卡、季卡或年卡并完成支付。</p>")
                        .append("<p>如何自动更换壁纸？将已购店铺的壁纸加入更换列表，并设置更换时间。</p>");
            if (u == null) {
                if (!title.equals("帮助中心")) b.append("<p>请先登录后查看</p>");
            } else {
                b.append("<p class=\"user\">当前账号：").append(esc(u.nickname)).append("（ID: ").append(Api.sn(u))
                        .append("）</p><p>账户余额：¥").append(Api.money(u.money)).append("</p>");
                List<String> rows = title.equals("账户明细") || title.equals("钱包余额") ? api.paidOrders(u) : List.of();
                b.append(rows.isEmpty() ? "<p>暂无记录</p>" : "<ul><li>" + esc(String.join("\n", rows)).replace("\n", "</li><li>") + "</li></ul>");
            }
        }
        send(ex, 200, "text/html; charset=utf-8", html(title, b.toString()));
    }

    /** share/goods?id=&lt;goods id&gt;: the page behind a wallpaper's share_url. */
    private void sharePage(HttpExchange ex, Req r) throws IOException {
        Api.Goods g = api.goodsById(r.num("id", 0));
        if (g == null) {
            send(ex, 404, "text/html; charset=utf-8", html("壁纸不存在", "<p>该壁纸不存在或已下架</p>"));
            return;
        }
        Api.Shop s = api.shopById(g.shop_id);
        send(ex, 200, "text/html; charset=utf-8", html(g.name, "<img src=\"" + api.image(g) + "\" alt=\"" + esc(g.name)
                + "\" style=\"max-width:100%\"><p>来自店铺：" + esc(s.name) + "</p><p>下载壁纸应用，订阅店铺即可使用全部壁纸。</p>"));
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html lang=\"zh-CN\"><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
