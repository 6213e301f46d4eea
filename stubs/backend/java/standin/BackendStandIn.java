// Stands in for the app's own backend (BuildConfig.BASE_URL / SEC_URL, Constants.NEWS_SERVER_URL:
// coins, fiats, price history, news, my-feed sources, adverts, device info and subscription) and
// for the coinzilla native-ad endpoint (Constants.AD_ENDPOINT), all on one local port. It serves
// stubs/backend/data.json and keeps likes, bookmarks, views, added sources and ad stats in memory.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Start with {@link #start(int)}; a test that needs another subscription answer subclasses it
 * ({@code new BackendStandIn(port) { protected JsonObject subscription(String uid) {...} }});
 * one that needs a longer coin list adds to {@link #coins} in its initializer.
 */
public class BackendStandIn {

    private static final long DAY = 86400;
    private static final Map<String, Long> PERIODS = new HashMap<>();
    private static final int MAX_POINTS = 60;
    private static final int DEFAULT_LIMIT = 20;

    static {
        PERIODS.put("24h", DAY);
        PERIODS.put("1w", 7 * DAY);
        PERIODS.put("1m", 30 * DAY);
        PERIODS.put("3m", 90 * DAY);
        PERIODS.put("6m", 180 * DAY);
        PERIODS.put("1y", 365 * DAY);
        PERIODS.put("all", Long.MAX_VALUE);
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    protected final JsonObject data;
    protected final Map<String, JsonObject> coins = new LinkedHashMap<>();
    private final List<JsonObject> news = new ArrayList<>();
    private final List<String> sources = new ArrayList<>();
    private final Map<String, Integer> likedCount = new HashMap<>();
    private final Map<String, Integer> watchedCount = new HashMap<>();
    private final Map<String, Set<String>> likesByUid = new HashMap<>();
    private final Map<String, Set<String>> bookmarksByUid = new HashMap<>();
    private final Map<String, Set<String>> sourcesByUid = new HashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final Map<String, JsonObject> postedSubscriptions = new HashMap<>();
    private final Map<String, Map<String, Integer>> adStats = new HashMap<>();
    private int coinzillaServed;

    /**
     * While set, a request whose path contains this text is answered with {@link #failStatus} and no
     * body, or, when that is 0, with the connection closed before any answer (a network failure).
     */
    public volatile String failPath;
    public volatile int failStatus;

    public static BackendStandIn start(int port) throws IOException {
        return new BackendStandIn(port);
    }

    public BackendStandIn(int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("coins")) {
            JsonObject coin = e.getAsJsonObject();
            coins.put(coin.get("coinId").getAsString(), coin);
        }
        for (JsonElement e : data.getAsJsonArray("news")) {
            JsonObject item = e.getAsJsonObject();
            news.add(item);
            likedCount.put(item.get("_id").getAsString(), item.get("liked").getAsInt());
            watchedCount.put(item.get("_id").getAsString(), item.get("watched").getAsInt());
        }
        for (JsonElement e : data.getAsJsonArray("sources")) sources.add(e.getAsString());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Counts of updateStats keys ("imp", "click", ...) posted for a zone id, and "coinzilla" impressions. */
    public synchronized Map<String, Integer> adStats(String zoneId) {
        return new HashMap<>(adStats.getOrDefault(zoneId, new HashMap<>()));
    }

    /** Moves a coin's market prices, as the real server's do between two requests. */
    public synchronized void setPrice(String coinId, double usd, double btc) {
        coins.get(coinId).addProperty("marketPriceUSD", usd);
        coins.get(coinId).addProperty("marketPriceBTC", btc);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("standin.port", "18089"));
        start(port);
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "/");
    }

    /** The subscription record GlobalRepo.getSubscription reads: unpaid, whatever was posted. */
    protected JsonObject subscription(String uid) {
        JsonObject o = new JsonObject();
        o.addProperty("maxCoinsCount", data.get("maxCoinsCount").getAsInt());
        o.addProperty("maxFiatsCount", data.get("maxFiatsCount").getAsInt());
        o.addProperty("subscriptionState", 0);
        o.addProperty("subscriptionType", 0);
        o.addProperty("renewSubscriptionType", 0);
        o.addProperty("purchaseToken", "");
        o.addProperty("isPromo", false);
        return o;
    }

    // ---- HTTP plumbing ----

    private static final class Reply {
        final int code;
        final byte[] body;
        final String type;

        Reply(int code, byte[] body, String type) {
            this.code = code;
            this.body = body;
            this.type = type;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        // A target starting with "//" parses as an authority; put it back into the path.
        String path = uri.getScheme() == null && uri.getRawAuthority() != null
                ? "/" + uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath();
        Reply reply;
        String fail = failPath;
        if (fail != null && path.contains(fail)) {
            ex.getRequestBody().readAllBytes();
            if (failStatus != 0) ex.sendResponseHeaders(failStatus, -1);
            ex.close();
            return;
        }
        try {
            byte[] in = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                reply = route(ex.getRequestMethod(), path, query(uri.getRawQuery()),
                        new String(in, StandardCharsets.UTF_8), ex.getRequestHeaders().getFirst("Host"));
            }
        } catch (RuntimeException e) {
            reply = error(400, "Bad request: " + e.getMessage());
        }
        if (System.getProperty("standin.verbose") != null)
            System.err.println("standin " + ex.getRequestMethod() + " " + path
                    + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()) + " -> " + reply.code);
        if (reply.body == null) {
            ex.sendResponseHeaders(reply.code, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.code, reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            q.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private Reply ok(JsonElement payload) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.add("data", payload);
        return json(200, o);
    }

    private Reply json(int code, JsonObject o) {
        return new Reply(code, gson.toJson(o).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private Reply error(int code, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("status", code);
        o.addProperty("description", description);
        return json(code, o);
    }

    private Reply route(String method, String path, Map<String, String> q, String body, String host) {
        if (path.startsWith("/images/")) return "GET".equals(method) ? image(path) : error(405, "Method not allowed");
        if (path.equals("/coinzilla")) return coinzillaAd(q.getOrDefault("z", ""), host);
        if (path.equals("/coinzilla/impression")) {
            count(q.getOrDefault("z", ""), "coinzilla");
            return new Reply(204, null, null);
        }
        // Split keeps empty segments, so /api/news//list has an empty uid.
        String[] all = path.split("/", -1);
        List<String> s = new ArrayList<>();
        for (int i = 1; i < all.length; i++) s.add(decode(all[i].replace("+", "%2B")));
        if (s.size() < 2 || !s.get(0).equals("api")) return error(404, "Not found");
        String area = s.get(1);
        String last = s.get(s.size() - 1);
        int n = s.size();
        String route = method + " " + area + " " + n + " " + last;
        switch (area) {
            case "coin":
                if (route.equals("GET coin 3 list")) return coinList(q);
                if (route.equals("POST coin 3 manyCoin")) return manyCoin(body);
                if (method.equals("GET") && n == 5 && s.get(2).equals("getHistory")) return history(s.get(3), s.get(4));
                break;
            case "fiats":
                if (route.equals("GET fiats 2 fiats")) return ok(data.getAsJsonArray("fiats"));
                break;
            case "adverts":
                if (route.equals("GET adverts 3 list")) return advertsList();
                if (route.equals("GET adverts 5 getParams")) return nativeAd(s.get(2), s.get(3));
                if (route.equals("PUT adverts 5 updateStats")) return updateStats(s.get(2), s.get(3), body);
                break;
            case "user":
                if (route.equals("POST user 4 info")) {
                    devices.put(s.get(2), JsonParser.parseString(body).getAsJsonObject());
                    JsonObject o = new JsonObject();
                    o.addProperty("uid", s.get(2));
                    return ok(o);
                }
                break;
            case "subscription":
                if (route.equals("GET subscription 4 get")) return ok(subscription(s.get(2)));
                if (method.equals("POST") && n == 5 && s.get(3).equals("save")) {
                    postedSubscriptions.put(s.get(2), JsonParser.parseString(body).getAsJsonObject());
                    return ok(subscription(s.get(2)));
                }
                break;
            case "news":
                return newsRoute(method, s, q);
            default:
                break;
        }
        return error(404, "Not found");
    }

    // ---- coins, fiats, history ----

    private static int number(Map<String, String> q, String key, int fallback) {
        String v = q.get(key);
        return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
    }

    private static JsonObject withoutHistory(JsonObject coin) {
        JsonObject c = coin.deepCopy();
        c.remove("history");
        return c;
    }

    private Reply coinList(Map<String, String> q) {
        int skip = number(q, "skip", 0);
        int limit = number(q, "limit", DEFAULT_LIMIT);
        String search = q.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : coins.values()) {
            if (search.isEmpty() || c.get("name").getAsString().toLowerCase(Locale.ROOT).contains(search)
                    || c.get("symbol").getAsString().toLowerCase(Locale.ROOT).contains(search)
                    || c.get("coinId").getAsString().contains(search))
                found.add(c);
        }
        found.sort(Comparator.comparingInt(c -> c.get("rank").getAsInt()));
        JsonArray results = new JsonArray();
        for (int i = Math.max(skip, 0); i < found.size() && i < (long) skip + limit; i++)
            results.add(withoutHistory(found.get(i)));
        JsonObject o = new JsonObject();
        o.addProperty("count", found.size());
        o.add("results", results);
        return ok(o);
    }

    private Reply manyCoin(String body) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        if (!request.has("coinIds") || !request.get("coinIds").isJsonArray()) return error(400, "coinIds expected");
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement e : request.getAsJsonArray("coinIds")) if (!e.isJsonNull()) ids.add(e.getAsString());
        JsonArray result = new JsonArray();
        for (String id : ids) if (coins.containsKey(id)) result.add(withoutHistory(coins.get(id)));
        return ok(result);
    }

    /** The coin's stored points inside the period, counted back from its newest point, thinned to MAX_POINTS. */
    private Reply history(String coinId, String period) {
        JsonObject coin = coins.get(coinId);
        if (coin == null) return error(404, "Unknown coin " + coinId);
        Long span = PERIODS.get(period);
        if (span == null) return error(400, "Unknown period " + period);
        JsonArray points = coin.getAsJsonArray("history");
        long end = points.get(points.size() - 1).getAsJsonArray().get(0).getAsLong();
        List<JsonArray> inside = new ArrayList<>();
        for (JsonElement e : points) {
            JsonArray p = e.getAsJsonArray();
            if (span == Long.MAX_VALUE || p.get(0).getAsLong() >= end - span) inside.add(p);
        }
        JsonArray out = new JsonArray();
        int size = inside.size();
        int count = Math.min(size, MAX_POINTS);
        for (int i = 0; i < count; i++) {
            // Evenly spaced picks that always keep the first and the newest point.
            JsonArray p = inside.get(count == 1 ? size - 1 : (int) Math.round(i * (size - 1) / (double) (count - 1)));
            JsonObject point = new JsonObject();
            point.addProperty("date", p.get(0).getAsLong());
            point.addProperty("usd", p.get(1).getAsDouble());
            out.add(point);
        }
        return ok(out);
    }

    // ---- adverts ----

    private JsonObject zone(String providerId, String zoneId) {
        for (JsonElement p : data.getAsJsonArray("adverts")) {
            JsonObject provider = p.getAsJsonObject();
            if (!provider.get("_id").getAsString().equals(providerId)) continue;
            for (JsonElement z : provider.getAsJsonArray("zones"))
                if (z.getAsJsonObject().get("_id").getAsString().equals(zoneId)) return z.getAsJsonObject();
        }
        return null;
    }

    private Reply advertsList() {
        JsonArray providers = new JsonArray();
        for (JsonElement p : data.getAsJsonArray("adverts")) {
            JsonObject provider = p.getAsJsonObject().deepCopy();
            for (JsonElement z : provider.getAsJsonArray("zones")) z.getAsJsonObject().remove("ad");
            providers.add(provider);
        }
        return ok(providers);
    }

    private Reply nativeAd(String providerId, String zoneId) {
        JsonObject zone = zone(providerId, zoneId);
        return zone == null || !zone.has("ad") ? error(404, "No advert for " + providerId + "/" + zoneId) : ok(zone.get("ad"));
    }

    private Reply updateStats(String providerId, String zoneId, String body) {
        if (zone(providerId, zoneId) == null) return error(404, "No advert for " + providerId + "/" + zoneId);
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet())
            if (!e.getKey().equals("deviceType")) count(zoneId, e.getKey());
        JsonObject o = new JsonObject();
        adStats.getOrDefault(zoneId, new HashMap<>()).forEach(o::addProperty);
        return ok(o);
    }

    private void count(String zoneId, String key) {
        adStats.computeIfAbsent(zoneId, k -> new HashMap<>()).merge(key, 1, Integer::sum);
    }

    /** The shape AdvertisementRepo.getAD parses: {"ad": {...}}, ads taken in turn. */
    private Reply coinzillaAd(String zoneId, String host) {
        JsonArray ads = data.getAsJsonArray("coinzilla");
        JsonObject ad = ads.get(coinzillaServed++ % ads.size()).getAsJsonObject().deepCopy();
        String base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
        ad.addProperty("img", base + "images/ads/" + ad.get("img").getAsString());
        ad.addProperty("thumbnail", base + "images/ads/" + ad.get("thumbnail").getAsString());
        ad.addProperty("impressionUrl", base + "coinzilla/impression?z=" + URLEncoder.encode(zoneId, StandardCharsets.UTF_8));
        JsonObject o = new JsonObject();
        o.add("ad", ad);
        return json(200, o);
    }

    // ---- news and my feed ----

    private Set<String> of(Map<String, Set<String>> byUid, String uid) {
        return byUid.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    private JsonObject findNews(String id) {
        for (JsonObject item : news)
            if (item.get("_id").getAsString().equals(id) || item.get("newsId").getAsString().equals(id)) return item;
        return null;
    }

    /** A news item with current counts and, for a uid, its own like (userAction 1) and bookmark. */
    private JsonObject view(JsonObject item, String uid) {
        String id = item.get("_id").getAsString();
        JsonObject v = item.deepCopy();
        v.addProperty("liked", likedCount.get(id));
        v.addProperty("watched", watchedCount.get(id));
        if (uid == null) return v;
        v.addProperty("userAction", of(likesByUid, uid).contains(id) ? 1 : 0);
        v.addProperty("isBookmarked", of(bookmarksByUid, uid).contains(id));
        return v;
    }

    private Reply newsRoute(String method, List<String> s, Map<String, String> q) {
        int n = s.size();
        String last = s.get(n - 1);
        if (n == 3 && method.equals("GET")) {
            JsonObject item = findNews(last);
            return item == null ? error(404, "Unknown news " + last) : ok(view(item, null));
        }
        if (n == 4) {
            String uid = s.get(2);
            switch (method + " " + last) {
                case "GET list":
                    return newsList(uid, q);
                case "GET sources":
                    return sources(uid);
                case "PUT addSource":
                case "PUT removeSource":
                    String source = q.get("source");
                    if (source == null || !sources.contains(source)) return error(404, "Unknown source " + source);
                    if (last.equals("addSource")) of(sourcesByUid, uid).add(source);
                    else of(sourcesByUid, uid).remove(source);
                    return sources(uid);
                case "PATCH watched":
                    JsonObject item = findNews(uid);
                    if (item == null) return error(404, "Unknown news " + uid);
                    String id = item.get("_id").getAsString();
                    watchedCount.merge(id, 1, Integer::sum);
                    return ok(view(item, null));
                default:
                    break;
            }
        }
        if (n == 5 && method.equals("PUT")) {
            JsonObject item = findNews(s.get(2));
            if (item == null) return error(404, "Unknown news " + s.get(2));
            String id = item.get("_id").getAsString();
            String uid = s.get(3);
            switch (last) {
                case "like":
                    if (of(likesByUid, uid).add(id)) likedCount.merge(id, 1, Integer::sum);
                    break;
                case "unlike":
                    if (of(likesByUid, uid).remove(id)) likedCount.merge(id, -1, Integer::sum);
                    break;
                case "bookmark":
                    of(bookmarksByUid, uid).add(id);
                    break;
                case "unbookmark":
                    of(bookmarksByUid, uid).remove(id);
                    break;
                default:
                    return error(404, "Not found");
            }
            return ok(view(item, uid));
        }
        return error(404, "Not found");
    }

    /** tab 0 = news of the uid's added sources, 1 = top (most liked, then watched), 2 = all (default), 3 = uid's bookmarks. */
    private Reply newsList(String uid, Map<String, String> q) {
        int tab = number(q, "tab", 2);
        int skip = number(q, "skip", 0);
        int limit = number(q, "limit", DEFAULT_LIMIT);
        String search = q.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : news) {
            String id = item.get("_id").getAsString();
            boolean inTab = tab == 0 ? of(sourcesByUid, uid).contains(item.get("source").getAsString())
                    : tab == 3 ? of(bookmarksByUid, uid).contains(id) : tab == 1 || tab == 2;
            if (inTab && (search.isEmpty() || matches(item, search))) found.add(view(item, uid));
        }
        Comparator<JsonObject> newest = Comparator.comparingLong(v -> -v.get("pubDate").getAsLong());
        found.sort(tab == 1 ? Comparator.<JsonObject>comparingInt(v -> -v.get("liked").getAsInt())
                .thenComparingInt(v -> -v.get("watched").getAsInt()).thenComparing(newest) : newest);
        JsonArray results = new JsonArray();
        for (int i = Math.max(skip, 0); i < found.size() && i < (long) skip + limit; i++) results.add(found.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("count", found.size());
        o.add("results", results);
        return ok(o);
    }

    private static boolean matches(JsonObject item, String search) {
        for (String key : Arrays.asList("title", "content", "source", "creator"))
            if (item.get(key).getAsString().toLowerCase(Locale.ROOT).contains(search)) return true;
        for (JsonElement c : item.getAsJsonArray("categories"))
            if (c.getAsString().toLowerCase(Locale.ROOT).contains(search)) return true;
        return false;
    }

    /** "added" = the uid's sources, "all" = the sources it has not added (the grid to pick from). */
    private Reply sources(String uid) {
        JsonArray added = new JsonArray();
        JsonArray rest = new JsonArray();
        Set<String> mine = of(sourcesByUid, uid);
        for (String source : sources) (mine.contains(source) ? added : rest).add(source);
        JsonObject o = new JsonObject();
        o.add("added", added);
        o.add("all", rest);
        return ok(o);
    }

    // ---- images ----

    /** A 64x64 PNG of one colour taken from the path, so different images differ. */
    private Reply image(String path) {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        float hue = (path.hashCode() & 0xffff) / 65536f;
        int rgb = Color.HSBtoRGB(hue, 0.55f, 0.85f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Reply(200, out.toByteArray(), "image/png");
    }
}
