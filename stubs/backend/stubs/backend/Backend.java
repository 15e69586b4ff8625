/**
 * Stand-in for the app's backend API, for the tests and the start command: the real backend can't
 * be had. An in-memory HTTP server on 127.0.0.1 (free port) answering the app's three API files
 * (AuthApiService at the root, FansApiService under api/, FansPublicApiService under api/public/).
 * It keeps what the app posts and returns what it keeps, issues OAuth tokens and checks the bearer
 * token on authorised paths (401 otherwise). Bad input gets status 400 and the body the app reads
 * as ValidationError: {"message": "...", "errors": {"field": [{"message": "...", "code": "..."}]}}.
 * Seed data: a small handbook, countries/regions/cities, categories, series, filters, the test
 * account (TEST_EMAIL / TEST_PASSWORD), three other authors, one with a channel, with posts, and the
 * default picture every author shows while it has none of its own.
 * Usage: {@code Backend b = Backend.start(); b.baseUrl(); b.stop();}
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class Backend {

    public static final String TEST_EMAIL = "test@example.com";
    public static final String TEST_PASSWORD = "password123";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Object NONE = new Object();

    // ---- the stored resources ----
    static final class User {
        int id; String email, password, social; Author author; JsonObject settings = new JsonObject();
        Set<Author> subs = new LinkedHashSet<>(), blocked = new LinkedHashSet<>(), muted = new LinkedHashSet<>();
        List<JsonObject> devices = new ArrayList<>(); String ctaModel; int seenEvents, points; boolean needReName;
    }
    static final class Author {
        int id; String type, name, slug, description = "", created = now(), updated = created; User owner;
        Set<User> staff = new LinkedHashSet<>(), followers = new LinkedHashSet<>();
        Integer picture, cover; boolean verified; List<String> categories = new ArrayList<>();
        List<Integer> series = new ArrayList<>(); JsonObject info = new JsonObject();
    }
    static final class Post {
        int id, views; String slug, title, announce, type, created = now(); Author author, sub; Post original;
        boolean draft; List<String> tags = new ArrayList<>(); JsonArray blocks = new JsonArray(); Integer link;
        Set<User> likes = new LinkedHashSet<>(), dislikes = new LinkedHashSet<>(), readers = new LinkedHashSet<>();
    }
    static final class Comment {
        int id; Post post; Author author; String body, created = now(); Comment replyTo;
        Set<User> likes = new LinkedHashSet<>(), dislikes = new LinkedHashSet<>();
    }
    static final class Media { int id; String mime, type, name, link; byte[] bytes; float w, h; }
    static final class Event { int id; User to; Author actor; String type, message, created = now(); Post post; }

    /** An issued pair of OAuth tokens. */
    public static final class Session {
        public final String accessToken, refreshToken;
        Session(String a, String r) { accessToken = a; refreshToken = r; }
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Author> authors = new LinkedHashMap<>();
    final Map<String, Post> posts = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final Map<Integer, Media> media = new HashMap<>();
    final Map<Integer, JsonObject> links = new HashMap<>();
    final List<Event> events = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>(), feedback = new ArrayList<>(), verifications = new ArrayList<>();
    final Map<String, User> access = new HashMap<>(), refresh = new HashMap<>();
    final List<JsonObject> countries = new ArrayList<>(), regions = new ArrayList<>(), cities = new ArrayList<>();
    final List<JsonObject> makes = new ArrayList<>(), models = new ArrayList<>(), categories = new ArrayList<>();
    final List<JsonObject> series = new ArrayList<>();
    /** The rewards banner in the settings answer while now is between its start_date and end_date. */
    JsonObject rewardsNotification;
    static final int INVITE_POINTS = 100;
    int nextId = 1;
    /** The stored image every author shows until it uploads a picture of its own, and again once that is removed. */
    int defaultPicture;

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();

    private Backend(int port) throws IOException {
        seed();
        routes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
        server.start();
    }

    public static Backend start() {
        try { return new Backend(0); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    /** "http://127.0.0.1:PORT/": the app's root; its services add api/ and api/public/. */
    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() { server.stop(0); }

    /** While set, every request is answered 503, as a server down for maintenance answers. */
    public volatile boolean maintenance;

    /** Registers an account (with its user author) as the registration endpoint does. */
    public synchronized void addUser(String email, String password, String username) {
        JsonObject r = o("email", email, "password", password, "username", username, "firstName", username, "lastName", "");
        register(r);
    }

    /** Signs the account in, as the password grant does. */
    public synchronized Session session(String email) {
        User u = users.get(email.toLowerCase(Locale.US));
        if (u == null) throw new IllegalArgumentException("no user " + email);
        JsonObject t = issue(u);
        return new Session(t.get("access_token").getAsString(), t.get("refresh_token").getAsString());
    }

    /** Subscribes the account to the author, as the subscription endpoint does. */
    public synchronized void follow(String email, String slug) {
        User u = users.get(email.toLowerCase(Locale.US)); Author a = authors.get(slug);
        u.subs.add(a); a.followers.add(u);
    }

    /** Publishes a text post as the account's own author (registering the account first if it is new); gives its slug. */
    public synchronized String addPost(String email, String title, String text) {
        if (!users.containsKey(email.toLowerCase(Locale.US))) addUser(email, TEST_PASSWORD, email.substring(0, email.indexOf('@')));
        return savePost(null, o("title", title, "blocks", List.of(o("type", "text", "text", text, "order", 0))), users.get(email.toLowerCase(Locale.US))).slug;
    }

    /** Creates a channel or logbook (type) the account owns, as POST channel / author/profile do; gives its slug. */
    public synchronized String addAuthor(String email, String type, String name) {
        return saveAuthor(null, o(type, o("name", name)), users.get(email.toLowerCase(Locale.US))).slug;
    }

    /** The post as the account sees it (has_like, readed, author.subscription, statistics ...), as JSON; "null" when gone. */
    public synchronized String postSeenBy(String slug, String email) {
        return GSON.toJson(postJson(posts.get(slug), users.get(email.toLowerCase(Locale.US))));
    }

    /** Comments on the post as the account's user author, replying to the comment id when given; gives its id: for the tests. */
    public synchronized int addComment(String email, String slug, String body, Integer replyTo) {
        Comment c = new Comment(); c.id = nextId++; c.post = posts.get(slug); c.body = body; c.author = users.get(email.toLowerCase(Locale.US)).author;
        c.replyTo = replyTo == null ? null : comments.get(replyTo);
        comments.put(c.id, c);
        return c.id;
    }

    /** The post's comments, replies included, as the account sees them (body, has_like, reply_to ...), as JSON: for the tests. */
    public synchronized String commentsSeenBy(String slug, String email) {
        User v = users.get(email.toLowerCase(Locale.US));
        return GSON.toJson(map(comments.values().stream().filter(c -> c.post.slug.equals(slug)).collect(Collectors.toList()), c -> commentJson(c, v, true)));
    }

    /** Publishes a post of the account's user author with one stored image and the tags (for the tests); returns its slug. */
    public synchronized String addPost(String email, String title, String... tags) {
        Media m = new Media(); m.id = nextId++; m.type = "image"; m.mime = "image/png"; m.name = "seed.png"; m.bytes = new byte[]{0}; m.w = m.h = 100;
        media.put(m.id, m);
        JsonArray t = new JsonArray(), g = new JsonArray(), blocks = new JsonArray();
        for (String x : tags) t.add(x);
        g.add(m.id);
        blocks.add(o("type", "gallery", "order", 0, "gallery", g));
        return savePost(null, o("title", title, "tags", t, "blocks", blocks), users.get(email)).slug;
    }

    /** Creates a channel owned by the account (for the tests); returns its slug. */
    public synchronized String addChannel(String email, String name) { return saveAuthor(null, o("channel", o("name", name)), users.get(email)).slug; }

    /** The slugs of the authors the account follows ("subs"), mutes ("muted") or blocks ("blocked"); for the tests. */
    public synchronized List<String> relations(String email, String kind) {
        User u = users.get(email.toLowerCase(Locale.US));
        if (u == null) return List.of();
        Set<Author> s = kind.equals("subs") ? u.subs : kind.equals("muted") ? u.muted : u.blocked;
        return s.stream().map(a -> a.slug).collect(Collectors.toList());
    }

    /** Adds the author to the account's followed ("subs"), muted ("muted") or blocked ("blocked") ones; for the tests. */
    public synchronized void relate(String email, String kind, String slug) {
        User u = users.get(email.toLowerCase(Locale.US)); Author a = author(slug);
        (kind.equals("subs") ? u.subs : kind.equals("muted") ? u.muted : u.blocked).add(a);
        if (kind.equals("subs")) a.followers.add(u);
    }

    /** The account's stored settings as the app posted them, or null once the account is gone; for the tests. */
    public synchronized JsonObject settings(String email) { User u = users.get(email.toLowerCase(Locale.US)); return u == null ? null : u.settings.deepCopy(); }

    /** The author's shown name, or null when there is none; for the tests. */
    public synchronized String authorName(String slug) { Author a = authors.get(slug); return a == null ? null : a.name; }

    /** Gives the account's own author a surname, as the name form would; for the tests. */
    public synchronized void setSurname(String email, String surname) { users.get(email).author.info.addProperty("surname", surname); }

    /** The author's picture and cover media ids, null where none; for the tests. */
    public synchronized List<Integer> authorImages(String slug) { Author a = authors.get(slug); return java.util.Arrays.asList(a.picture, a.cover); }

    /** How many images each verification request of the author carried, oldest first; for the tests. */
    public synchronized List<Integer> verificationsOf(String slug) { return verifications.stream().filter(v -> slug.equals(str(v, "author"))).map(v -> v.getAsJsonArray("images").size()).collect(Collectors.toList()); }

    /** The feedback messages received so far; for the tests. */
    public synchronized List<JsonObject> feedback() { return new ArrayList<>(feedback); }

    /** The type ("channel", "logbook", "user") of the author under this name, or null if none: for the tests. */
    public synchronized String authorType(String name) {
        return authors.values().stream().filter(a -> name.equals(a.name)).map(a -> a.type).findFirst().orElse(null);
    }

    /** A channel or logbook owned by the account, with staff, as the app's create calls make them: for the tests. */
    public synchronized String addPage(String email, String type, String name, String... staffEmails) {
        JsonObject page = type.equals("channel") ? o("name", name, "description", name) : o("name", name, "model", o("slug", "bmw-m3"), "year", 2001,
                "year_built", 2015, "color", "black", "type", "petrol", "transmission", "manual", "drive", "rwd", "horsepower", 343, "cylinder_volume", 3.2, "ownership", 1, "country", 1, "city", 1);
        Author a = saveAuthor(null, o(type, page, "author_general_information", o("description", name)), users.get(email));
        for (String e : staffEmails) a.staff.add(users.get(e));
        return a.slug;
    }

    /** The stored details of the logbook under this name, or null if none: for the tests. */
    public synchronized JsonObject logbookInfo(String name) { return authors.values().stream().filter(a -> name.equals(a.name)).map(a -> a.info.deepCopy()).findFirst().orElse(null); }

    /** The emails of the followers and of the staff of the author under this name: for the tests. */
    public synchronized List<String> followersOf(String name) { return authors.values().stream().filter(a -> name.equals(a.name)).flatMap(a -> a.followers.stream()).map(u -> u.email).collect(Collectors.toList()); }
    public synchronized List<String> staffOf(String name) { return authors.values().stream().filter(a -> name.equals(a.name)).flatMap(a -> a.staff.stream()).map(u -> u.email).collect(Collectors.toList()); }

    /** The tags and blocks of the stored post with this title or text (drafts prefixed "draft "), or null. */
    public synchronized String postBlocks(String text) {
        return posts.values().stream().filter(p -> text.equals(p.title) || p.blocks.toString().contains(text)).map(p -> (p.draft ? "draft " : "") + p.tags + p.blocks).findFirst().orElse(null);
    }

    /** "author name <- original slug" of the stored post with this title or text, or null: for the tests. */
    public synchronized String postAuthor(String text) {
        return posts.values().stream().filter(p -> text.equals(p.title) || p.blocks.toString().contains(text)).map(p -> p.author.name + (p.original == null ? "" : " <- " + p.original.slug)).findFirst().orElse(null);
    }

    /** The model slug this account saved as its current ride (POST notification/cta), or null: for the tests. */
    public synchronized String currentRide(String email) { return users.get(email.toLowerCase(Locale.US)).ctaModel; }

    public static void main(String[] args) throws Exception {
        Backend b = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(b.baseUrl());
        Thread.currentThread().join();
    }

    // ---- seed data ----
    private void seed() {
        Media dp = new Media(); dp.id = defaultPicture = nextId++; dp.type = "image"; dp.mime = "image/png"; dp.name = "default-picture.png"; dp.w = dp.h = 64;
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, 0x9E9E9E);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try { javax.imageio.ImageIO.write(img, "png", png); } catch (IOException e) { throw new IllegalStateException(e); }
        dp.bytes = png.toByteArray();
        media.put(dp.id, dp);
        String[][] c = {{"Germany", "DE"}, {"United States", "US"}, {"Japan", "JP"}, {"Italy", "IT"}};
        for (String[] x : c) countries.add(o("id", countries.size() + 1, "title", x[0], "code", x[1], "picture", null));
        String[][] r = {{"1", "Bavaria"}, {"1", "Baden-Wuerttemberg"}, {"2", "California"}, {"3", "Tokyo"}, {"4", "Emilia-Romagna"}};
        for (String[] x : r) regions.add(o("id", regions.size() + 1, "name", x[1], "country", Integer.parseInt(x[0])));
        String[][] ci = {{"1", "Munich"}, {"1", "Nuremberg"}, {"2", "Stuttgart"}, {"3", "Los Angeles"}, {"3", "San Francisco"}, {"4", "Tokyo"}, {"5", "Modena"}, {"5", "Maranello"}};
        for (String[] x : ci) cities.add(o("id", cities.size() + 1, "name", x[1], "region", Integer.parseInt(x[0])));
        String[][] mk = {{"BMW", "bmw"}, {"Porsche", "porsche"}, {"Honda", "honda"}, {"Ferrari", "ferrari"}};
        for (String[] x : mk) makes.add(o("name", x[0], "slug", x[1]));
        addModel("bmw", "M3", "car", "E46:2000", "F80:2014", "G80:2021");
        addModel("bmw", "R 1250 GS", "moto", "K50:2019");
        addModel("porsche", "911", "car", "996:1997", "997:2004", "991:2011", "992:2019");
        addModel("porsche", "Cayman", "car", "987:2005", "718:2016");
        addModel("honda", "Civic Type R", "car", "FK8:2017", "FL5:2022");
        addModel("honda", "CBR600RR", "moto", "PC40:2007");
        addModel("ferrari", "488", "car", "GTB:2015");
        String[][] cat = {{"driver", "Driver", "user", "0"}, {"fan", "Fan", "user", "0"}, {"mechanic", "Mechanic", "user", "0"},
                {"racing-team", "Racing team", "channel", "1"}, {"media", "Media", "channel", "0"}, {"club", "Club", "channel", "0"},
                {"track-car", "Track car", "logbook", "0"}, {"daily", "Daily driver", "logbook", "0"}, {"classic", "Classic", "logbook", "0"}};
        for (String[] x : cat) categories.add(o("slug", x[0], "name", x[1], "description", x[1] + " profiles", "target", x[2], "require_series", x[3].equals("1")));
        for (String s : new String[]{"Formula 1", "MotoGP", "WEC", "DTM", "WRC"}) series.add(o("id", series.size() + 1, "name", s));
        OffsetDateTime day = OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.DAYS);
        rewardsNotification = o("text", "Invite friends: <b>" + INVITE_POINTS + " points</b> for each one who joins.", "start_date", day.minusDays(1).toString(),
                "end_date", day.plusDays(30).toString(), "link", "rewards/invite", "type", "invite", "is_promotional", true);
        addUser(TEST_EMAIL, TEST_PASSWORD, "tester");
        Author a = users.get(TEST_EMAIL).author;
        a.info.addProperty("firstname", "Test");
        a.info.addProperty("surname", "Driver");
        a.name = "Test Driver";
        // A few authors and a channel with posts, for a new account's "Follow authors" step and its feed.
        String[][] au = {{"anna", "Anna", "Berg"}, {"marco", "Marco", "Rossi"}, {"kenji", "Kenji", "Sato"}};
        for (String[] x : au) register(o("email", x[0] + "@example.com", "password", TEST_PASSWORD, "username", x[0], "firstName", x[1], "lastName", x[2]));
        String club = addPage("marco@example.com", "channel", "Modena Track Club");
        for (String t : new String[]{"Track day at Modena", "Setting up for the wet"})
            savePost(null, o("title", t, "author", club, "blocks", List.of(o("type", "text", "text", t, "order", 0))), users.get("marco@example.com"));
        addPost("anna@example.com", "First laps at the Nuerburgring", "Eight minutes of concentration.");
    }

    private void addModel(String make, String name, String type, String... gens) {
        JsonArray g = new JsonArray();
        for (String x : gens) { String[] p = x.split(":"); g.add(o("id", nextId++, "name", p[0], "year", Integer.parseInt(p[1]))); }
        models.add(o("name", name, "slug", slugify(make + " " + name), "make", make, "type", type, "generations", g));
    }

    // ---- HTTP plumbing ----
    interface Handler { Object handle(Req r) throws Exception; }

    static final class Route {
        final String method; final Pattern pattern; final boolean auth; final Handler handler;
        Route(String method, Pattern pattern, boolean auth, Handler handler) { this.method = method; this.pattern = pattern; this.auth = auth; this.handler = handler; }
    }

    static final class Fail extends RuntimeException {
        final int status; final JsonObject body;
        Fail(int status, String message, JsonObject errors) { super(message); this.status = status; body = o("message", message, "errors", errors); }
    }

    final class Req {
        String method; List<String> params = new ArrayList<>(); Map<String, List<String>> query = new HashMap<>();
        byte[] raw; String contentType; User user; JsonObject json;

        String p(int i) { return params.get(i); }
        String q(String name) { List<String> v = query.get(name); return v == null || v.isEmpty() ? null : v.get(0); }
        List<String> qs(String name) { return query.getOrDefault(name, List.of()); }
        int qi(String name, int def) { try { return Integer.parseInt(q(name)); } catch (Exception e) { return def; } }
        JsonObject body() {
            if (json == null) {
                try { JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)); json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject(); }
                catch (Exception e) { json = new JsonObject(); }
            }
            return json;
        }
        String s(String name) { return str(body(), name); }
        User me() { if (user == null) throw new Fail(401, "Unauthorized", new JsonObject()); return user; }
    }

    private void on(String method, String path, boolean auth, Handler h) {
        String re = Pattern.quote(path).replaceAll("\\{[a-zA-Z]+}", "\\\\E([^/]+)\\\\Q");
        routes.add(new Route(method, Pattern.compile(re), auth, h));
    }
    private void api(String method, String path, Handler h) { on(method, "/api/" + path, true, h); }
    private void pub(String method, String path, Handler h) { on(method, "/api/public/" + path, false, h); }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200; byte[] out; String type = "application/json; charset=utf-8";
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.raw = ex.getRequestBody().readAllBytes();
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            URI uri = ex.getRequestURI();
            // a form's fields are read as the URL's query parameters are
            String form = r.contentType != null && r.contentType.startsWith("application/x-www-form-urlencoded") ? new String(r.raw, StandardCharsets.UTF_8) : null;
            for (String params : new String[]{uri.getRawQuery(), form}) if (params != null) for (String kv : params.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = dec(i < 0 ? kv : kv.substring(0, i)), v = i < 0 ? "" : dec(kv.substring(i + 1));
                r.query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            Object result;
            if (maintenance) throw new Fail(503, "Down for maintenance", new JsonObject());
            synchronized (this) {
                // Only a header starting with "Bearer " in exactly that case finds a user; any
                // other spelling of the scheme leaves the request signed out, so authorised paths
                // answer 401. HTTP treats the scheme name as case-insensitive.
                if (auth != null && auth.startsWith("Bearer ")) r.user = access.get(auth.substring(7).trim());
                Route found = null; boolean pathKnown = false;
                for (Route rt : routes) {
                    Matcher m = rt.pattern.matcher(uri.getRawPath());
                    if (!m.matches()) continue;
                    pathKnown = true;
                    if (!rt.method.equals(r.method)) continue;
                    for (int i = 1; i <= m.groupCount(); i++) r.params.add(dec(m.group(i)));
                    found = rt;
                    break;
                }
                if (found == null) throw new Fail(pathKnown ? 405 : 404, "Not found", new JsonObject());
                if (found.auth) r.me();
                result = found.handler.handle(r);
            }
            if (result instanceof Media) {
                Media m = (Media) result; out = m.bytes; type = m.mime;
            } else {
                out = (result == NONE ? "{}" : GSON.toJson(o("data", result))).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status; out = GSON.toJson(f.body).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500; out = GSON.toJson(o("message", String.valueOf(e), "errors", new JsonObject())).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    // ---- helpers ----
    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
    static String now() { return OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).toString(); }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) { JsonArray a = new JsonArray(); for (Object x : (Collection<?>) v) a.add(j(x)); return a; }
        return new JsonPrimitive(v.toString());
    }
    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) r.add((String) kv[i], j(kv[i + 1]));
        return r;
    }
    static String str(JsonObject b, String name) {
        JsonElement e = b == null ? null : b.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
    static JsonObject obj(JsonObject b, String name) {
        JsonElement e = b == null ? null : b.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }
    static Integer idOf(JsonObject b, String name) {
        JsonElement e = b == null ? null : b.get(name);
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) return idOf(e.getAsJsonObject(), "id");
        try { return e.getAsInt(); } catch (Exception x) { return null; }
    }
    static List<JsonElement> arr(JsonObject b, String name) {
        List<JsonElement> r = new ArrayList<>();
        JsonElement e = b == null ? null : b.get(name);
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(r::add);
        return r;
    }
    static boolean blank(String s) { return s == null || s.trim().isEmpty(); }
    static boolean has(String text, String q) { return blank(q) || (text != null && text.toLowerCase(Locale.ROOT).contains(q.trim().toLowerCase(Locale.ROOT))); }
    static String slugify(String s) {
        String r = s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
        return r.isEmpty() ? "item" : r;
    }
    static Fail notFound() { return new Fail(404, "Not found", new JsonObject()); }
    static Fail forbidden() { return new Fail(403, "Access denied", new JsonObject()); }

    /** Field errors gathered by one request; throw() makes the 400 the app parses. */
    static final class Errors {
        final JsonObject map = new JsonObject();
        Errors add(String field, String code, String message) {
            if (!map.has(field)) map.add(field, new JsonArray());
            map.getAsJsonArray(field).add(o("message", message, "code", code));
            return this;
        }
        void check() { if (map.size() > 0) throw new Fail(400, "Validation Failed", map); }
    }
    static void invalid(String field, String code, String message) { new Errors().add(field, code, message).check(); }

    static JsonObject page(Req r, List<JsonElement> all, int defPer) {
        int per = Math.max(1, r.qi("per-page", defPer)), pg = Math.max(1, r.qi("page", 1)), total = all.size();
        List<JsonElement> items = all.subList(Math.min(total, (pg - 1) * per), Math.min(total, pg * per));
        return o("items", new ArrayList<>(items), "current_page", pg, "last_page", Math.max(1, (total + per - 1) / per), "total", total, "count", per);
    }
    static <T> List<JsonElement> map(Collection<T> xs, java.util.function.Function<T, JsonElement> f) {
        return xs.stream().map(f).collect(Collectors.toList());
    }

    String uniqueSlug(String base, Map<String, ?> taken) {
        String s = slugify(base), r = s;
        for (int i = 2; taken.containsKey(r); i++) r = s + "-" + i;
        return r;
    }
    Author author(String slug) { Author a = authors.get(slug); if (a == null) throw notFound(); return a; }
    Post post(String slug, User viewer) {
        Post p = posts.get(slug);
        if (p == null || (p.draft && !canManage(viewer, p.author))) throw notFound();
        return p;
    }
    Comment comment(String id) { Comment c = comments.get(Integer.parseInt(id)); if (c == null) throw notFound(); return c; }
    static boolean canManage(User u, Author a) { return u != null && (a.owner == u || a.staff.contains(u)); }
    Author actingAs(User u, String slug) {
        if (blank(slug)) return u.author;
        Author a = author(slug);
        if (!canManage(u, a)) throw forbidden();
        return a;
    }
    void event(User to, Author actor, String type, String message, Post post) {
        if (to == null || to.author == actor) return;
        Event e = new Event(); e.id = nextId++; e.to = to; e.actor = actor; e.type = type; e.message = message; e.post = post;
        events.add(0, e);
    }

    // ---- JSON views of the stored resources ----
    JsonElement media(Integer id) {
        Media m = id == null ? null : media.get(id);
        if (m == null) return JsonNull.INSTANCE;
        String link = m.link != null ? m.link : baseUrl() + "media/" + m.id + "/" + m.name;
        boolean img = m.type.equals("image") || m.type.equals("gif");
        String thumb = img ? link : m.type.equals("youtube") ? "https://img.youtube.com/vi/" + m.name + "/hqdefault.jpg" : null;
        if (m.type.equals("audio")) return o("id", m.id, "mime_type", m.mime, "type", m.type, "link", link, "duration", 0);
        return o("id", m.id, "mime_type", m.mime, "type", m.type, "link", link, "width", m.w, "height", m.h,
                "link_thumbnail_big", thumb, "link_thumbnail_medium", thumb, "link_thumbnail_small", thumb,
                "size", m.bytes == null ? null : (long) m.bytes.length);
    }

    /** The author's picture: its own, or the default one while it has none. */
    JsonElement picture(Author a) { return media(a.picture != null ? a.picture : defaultPicture); }

    List<Post> postsOf(Author a) { return posts.values().stream().filter(p -> p.author == a && !p.draft).collect(Collectors.toList()); }

    JsonObject authorJson(Author a, User v) {
        List<Post> ps = postsOf(a);
        int likes = ps.stream().mapToInt(p -> p.likes.size()).sum(), dislikes = ps.stream().mapToInt(p -> p.dislikes.size()).sum();
        boolean own = a.type.equals("user") && a.owner == v;
        String role = v == null ? "none" : a.owner == v ? "is_owner" : a.staff.contains(v) ? "is_staff" : "none";
        String sub = v == null || own ? "not_available" : v.subs.contains(a) ? "subscribed" : "available";
        return o("id", a.id, "type", a.type, "name", a.name, "canonical_name", a.slug, "slug", a.slug,
                "counters", o("followers", a.followers.size(), "subscriptions", a.type.equals("user") ? a.owner.subs.size() : 0,
                        "posts", ps.size(), "comments", comments.values().stream().filter(c -> c.author == a).count(), "likes", likes, "dislikes", dislikes),
                "rating", likes - dislikes, "promoted", false, "verified", a.verified, "is_online", false, "subscription", sub, "role", role,
                "is_assigned", v != null && a.staff.contains(v), "is_muted", v != null && v.muted.contains(a), "is_blocklisted", v != null && v.blocked.contains(a),
                "description", a.description, "picture", picture(a), "url", baseUrl() + "author/" + a.slug, "cover", media(a.cover), "position", null);
    }

    JsonElement country(Integer id) { return countries.stream().filter(c -> id != null && c.get("id").getAsInt() == id).findFirst().map(x -> (JsonElement) x).orElse(JsonNull.INSTANCE); }
    JsonElement city(Integer id) {
        for (JsonObject c : cities) if (id != null && c.get("id").getAsInt() == id) {
            JsonObject reg = regions.get(c.get("region").getAsInt() - 1);
            return o("id", c.get("id"), "name", c.get("name"), "region", o("id", reg.get("id"), "name", reg.get("name")));
        }
        return JsonNull.INSTANCE;
    }

    JsonObject userJson(User u) {
        Author a = u.author; JsonObject i = a.info;
        return o("type", "user", "name", a.name, "slug", a.slug, "firstname", str(i, "firstname"), "surname", str(i, "surname"),
                "gender", str(i, "gender"), "country", country(idOf(i, "country")), "date_of_birth", str(i, "date_of_birth"),
                "picture", picture(a), "unviewed_interactions", (int) events.stream().filter(e -> e.to == u).count() - u.seenEvents,
                "need_re_name", u.needReName, "points", u.points);
    }

    JsonObject channelJson(Author a) {
        return o("type", "channel", "name", a.name, "slug", a.slug, "count_staff", a.staff.size(), "picture", picture(a),
                "series", map(a.series, id -> series.get(id - 1)));
    }

    JsonElement makeJson(String slug, boolean withModels) {
        for (JsonObject m : makes) if (m.get("slug").getAsString().equals(slug))
            return o("name", m.get("name"), "slug", slug, "models", withModels ? map(models.stream().filter(x -> str(x, "make").equals(slug)).collect(Collectors.toList()), x -> modelJson(x, false)) : null);
        return JsonNull.INSTANCE;
    }
    JsonElement modelJson(JsonObject m, boolean withMake) {
        if (m == null) return JsonNull.INSTANCE;
        return o("name", m.get("name"), "slug", m.get("slug"), "make", withMake ? makeJson(str(m, "make"), false) : null, "type", m.get("type"), "generations", m.get("generations"));
    }
    JsonObject model(String slug) { return models.stream().filter(m -> str(m, "slug").equals(slug)).findFirst().orElse(null); }

    JsonObject logbookJson(Author a) {
        JsonObject i = a.info, m = model(str(obj(i, "model"), "slug"));
        Integer gen = idOf(i, "generation");
        JsonElement g = JsonNull.INSTANCE;
        if (m != null && gen != null) for (JsonElement x : m.getAsJsonArray("generations")) if (x.getAsJsonObject().get("id").getAsInt() == gen) g = x;
        return o("slug", a.slug, "owner_slug", a.owner.author.slug, "name", a.name, "year", num(i, "year"), "color", str(i, "color"),
                "condition", i.get("condition"), "vin", str(i, "vin"), "body_style", str(i, "body_style"), "year_built", num(i, "year_built"),
                "type", str(i, "type"), "cylinder_volume", i.has("cylinder_volume") && !i.get("cylinder_volume").isJsonNull() ? i.get("cylinder_volume").getAsFloat() : 0f,
                "transmission", str(i, "transmission"), "horsepower", num(i, "horsepower"), "drive", str(i, "drive"), "license_plate", str(i, "license_plate"),
                "created_at", a.created, "updated_at", a.updated, "model", modelJson(m, true), "picture", picture(a), "ownership", i.get("ownership"),
                "generation", g, "country", country(idOf(i, "country")), "city", city(idOf(i, "city")));
    }
    static int num(JsonObject b, String name) { Integer v = idOf(b, name); return v == null ? 0 : v; }

    JsonObject generalInfo(Author a, User v) {
        return o("cover", media(a.cover), "pinned_posts", List.of(), "pinned_channels",
                map(authors.values().stream().filter(x -> x != a && a.type.equals("user") && x.owner == a.owner && x.type.equals("channel")).collect(Collectors.toList()), x -> authorJson(x, v)),
                "description", a.description, "categories", map(a.categories, this::category));
    }
    JsonElement category(String slug) { return categories.stream().filter(c -> str(c, "slug").equals(slug)).findFirst().map(x -> (JsonElement) x).orElse(JsonNull.INSTANCE); }

    JsonObject profile(Author a, User v, Req r) {
        return o("author", authorJson(a, v), "author_general_information", generalInfo(a, v),
                "user", a.type.equals("user") ? userJson(a.owner) : null, "channel", a.type.equals("channel") ? channelJson(a) : null,
                "logbook", a.type.equals("logbook") ? logbookJson(a) : null, "tags", page(r, tagsOf(postsOf(a)), 20), "media", page(r, imagesOf(a), 20));
    }

    List<JsonElement> tagsOf(Collection<Post> ps) {
        Map<String, Integer> count = new LinkedHashMap<>();
        for (Post p : ps) if (!p.draft) for (String t : p.tags) count.merge(t, 1, Integer::sum);
        return count.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .map(e -> (JsonElement) o("id", Math.abs(e.getKey().hashCode()), "name", e.getKey(), "count_posts", e.getValue())).collect(Collectors.toList());
    }
    List<Integer> mediaIds(Post p) {
        List<Integer> r = new ArrayList<>();
        for (JsonElement b : p.blocks) for (JsonElement id : arr(b.getAsJsonObject(), "gallery")) r.add(id.getAsInt());
        return r;
    }
    List<JsonElement> imagesOf(Author a) {
        List<JsonElement> r = new ArrayList<>();
        for (Post p : postsOf(a)) for (int id : mediaIds(p)) if (media.containsKey(id) && media.get(id).type.equals("image")) r.add(media(id));
        return r;
    }

    JsonElement postJson(Post p, User v) {
        if (p == null) return JsonNull.INSTANCE;
        JsonArray blocks = new JsonArray();
        String firstText = null;
        for (JsonElement e : p.blocks) {
            JsonObject b = e.getAsJsonObject();
            if ("gallery".equals(str(b, "type"))) {
                List<JsonElement> ms = new ArrayList<>(), au = new ArrayList<>();
                for (JsonElement id : arr(b, "gallery")) { Media m = media.get(id.getAsInt()); if (m != null) (m.type.equals("audio") ? au : ms).add(media(m.id)); }
                blocks.add(o("type", "gallery", "id", b.get("id"), "order", b.get("order"), "gallery", o("media", ms, "audios", au)));
            } else {
                if (firstText == null) firstText = str(b, "text");
                blocks.add(o("type", str(b, "type"), "id", b.get("id"), "order", b.get("order"), "text", str(b, "text")));
            }
        }
        long comm = comments.values().stream().filter(c -> c.post == p).count();
        boolean manage = canManage(v, p.author);
        return o("id", p.id, "title", p.title, "announce", p.announce,
                "announce_generated", firstText == null ? null : firstText.length() > 140 ? firstText.substring(0, 140) : firstText,
                "tags", map(p.tags, t -> o("id", Math.abs(t.hashCode()), "name", t, "count_posts", posts.values().stream().filter(x -> !x.draft && x.tags.contains(t)).count())),
                "statistics", o("views", p.views, "likes", p.likes.size(), "dislikes", p.dislikes.size(), "rating", p.likes.size() - p.dislikes.size(),
                        "reposts", posts.values().stream().filter(x -> x.original == p).count(), "tags", p.tags.size(), "comments", comm),
                "slug", p.slug, "url", baseUrl() + "posts/" + p.slug, "type", p.type, "promoted", false, "draft", p.draft,
                "can_remove", manage, "can_update", manage, "has_like", v != null && p.likes.contains(v), "has_dislike", v != null && p.dislikes.contains(v),
                "created_at", p.created, "has_additional_content", false, "channel", p.author.type.equals("channel") ? authorJson(p.author, v) : null,
                "author", authorJson(p.author, v), "sub_author", authorJson(p.sub, v), "original", postJson(p.original, v), "blocks", blocks,
                "original_deleted", p.original != null && !posts.containsKey(p.original.slug), "readed", v != null && p.readers.contains(v),
                "link", p.link == null ? null : links.get(p.link));
    }

    JsonElement commentJson(Comment c, User v, boolean withReply) {
        if (c == null) return JsonNull.INSTANCE;
        boolean mine = v != null && (c.author.owner == v || canManage(v, c.author));
        return o("id", c.id, "body", c.body, "created_at", c.created, "author", authorJson(c.author, v), "rating", c.likes.size() - c.dislikes.size(),
                "has_like", v != null && c.likes.contains(v), "has_dislike", v != null && c.dislikes.contains(v),
                "can_remove", mine || canManage(v, c.post.author), "can_update", mine,
                "count_replies", comments.values().stream().filter(x -> x.replyTo == c).count(), "reply_to", withReply ? commentJson(c.replyTo, v, false) : null);
    }

    JsonObject eventJson(Event e, User v) {
        Integer mid = e.post == null ? null : mediaIds(e.post).stream().findFirst().orElse(null);
        return o("id", e.id, "type", e.type, "message", e.message, "sub_message", e.post == null ? null : e.post.title, "author", authorJson(e.actor, v),
                "event_target", e.post == null ? o("slug", e.actor.slug, "target_link", baseUrl() + "author/" + e.actor.slug, "media", picture(e.actor))
                        : o("slug", e.post.slug, "target_link", baseUrl() + "posts/" + e.post.slug, "media", media(mid)), "created_at", e.created);
    }

    JsonObject settingsJson(User u) {
        JsonObject s = u.settings, push = new JsonObject();
        for (String k : new String[]{"push_management", "push_new_followers", "push_likes_posts", "push_likes_comments", "push_new_posts", "push_reposts", "push_reply_comments", "push_comments", "push_rewards"})
            push.addProperty(k, !s.has(k) || s.get(k).getAsBoolean());
        return o("preset_tags", s.has("preset_tags") ? s.get("preset_tags") : new JsonArray(), "push_states", push,
                "count_created_authors", authors.values().stream().filter(a -> a.owner == u && !a.type.equals("user")).count(),
                "count_assigned_authors", authors.values().stream().filter(a -> a.staff.contains(u)).count());
    }

    JsonObject ctaJson(User u) {
        JsonObject m = model(u.ctaModel);
        return o("is_notification_on", m != null, "make", m == null ? null : makeJson(str(m, "make"), false), "model", modelJson(m, true));
    }

    // ---- accounts and tokens ----
    JsonObject issue(User u) {
        String at = UUID.randomUUID().toString().replace("-", ""), rt = UUID.randomUUID().toString().replace("-", "");
        access.put(at, u); refresh.put(rt, u);
        // An access token issued here stays valid until its account is deleted, whatever
        // expires_in says, and a refresh leaves the old access token working too. An OAuth 2.0
        // server stops accepting a token once that many seconds have passed.
        return o("access_token", at, "expires_in", 3600, "token_type", "bearer", "scope", null, "refresh_token", rt);
    }

    User register(JsonObject b) {
        String email = str(b, "email"), password = str(b, "password"), username = str(b, "username");
        Errors err = new Errors();
        if (blank(email) || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) err.add("email", "invalid", "This value is not a valid email address.");
        else if (users.containsKey(email.toLowerCase(Locale.US))) err.add("email", "taken", "This email is already used.");
        if (password == null || password.length() < 6) err.add("password", "too_short", "The password must be at least 6 characters long.");
        if (blank(username)) err.add("username", "blank", "This value should not be blank.");
        else if (authors.containsKey(slugify(username))) err.add("username", "taken", "This username is already used.");
        err.check();
        User u = newUser(email.toLowerCase(Locale.US), password, null, username, str(b, "firstName"), str(b, "lastName"));
        invited(str(b, "inviteCode"));
        return u;
    }

    /** An account made with an invite code (the inviter's username, from the invite link) earns the inviter points. */
    void invited(String code) {
        Author a = code == null ? null : authors.get(code);
        if (a != null && a.type.equals("user")) a.owner.points += INVITE_POINTS;
    }

    JsonElement rewardsNotification() {
        OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC);
        if (now.isBefore(OffsetDateTime.parse(str(rewardsNotification, "start_date"))) || now.isAfter(OffsetDateTime.parse(str(rewardsNotification, "end_date")))) return JsonNull.INSTANCE;
        JsonObject n = rewardsNotification.deepCopy();
        n.addProperty("link", baseUrl() + str(rewardsNotification, "link"));
        return n;
    }

    User newUser(String email, String password, String social, String username, String first, String last) {
        User u = new User(); u.id = nextId++; u.email = email; u.password = password; u.social = social;
        Author a = new Author(); a.id = nextId++; a.type = "user"; a.owner = u; a.slug = uniqueSlug(username, authors);
        a.info.addProperty("firstname", first); a.info.addProperty("surname", last);
        a.name = blank(first) && blank(last) ? username : ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
        u.author = a; authors.put(a.slug, a); users.put(email, u);
        return u;
    }

    Object token(Req r) {
        String grant = r.q("grant_type");
        if (grant == null) throw new Fail(400, "grant_type is required", new Errors().add("grant_type", "blank", "This value should not be blank.").map);
        User u;
        if (grant.endsWith("password")) {
            String email = r.q("username") == null ? "" : r.q("username").toLowerCase(Locale.US);
            u = users.get(email);
            if (u == null || u.password == null || !u.password.equals(r.q("password")))
                throw new Fail(400, "Invalid username and password combination", new Errors().add("password", "invalid_grant", "Invalid username and password combination").map);
        } else if (grant.equals("refresh_token")) {
            u = refresh.remove(r.q("refresh_token") == null ? "" : r.q("refresh_token"));
            if (u == null) throw new Fail(400, "Invalid refresh token", new Errors().add("refresh_token", "invalid_grant", "Invalid refresh token").map);
        } else if (grant.endsWith("social")) {
            String net = r.q("social") != null ? r.q("social") : r.q("network"), tok = r.q("token");
            if (blank(net) || blank(tok)) throw new Fail(400, "Invalid social token", new Errors().add("token", "invalid_grant", "Invalid social token").map);
            String key = net + ":" + (r.q("uid") != null ? r.q("uid") : tok);
            u = users.values().stream().filter(x -> key.equals(x.social)).findFirst().orElse(null);
            if (u == null) { u = newUser(key + "@social.invalid", null, key, net + " user", net, "user"); u.needReName = true; invited(r.q("invite_code")); }
        } else throw new Fail(400, "Unsupported grant type", new Errors().add("grant_type", "unsupported_grant_type", "Unsupported grant type").map);
        return issue(u);
    }

    // ---- author create/update ----
    Author saveAuthor(Author a, JsonObject b, User u) {
        Errors err = new Errors();
        JsonObject ch = obj(b, "channel"), lb = obj(b, "logbook"), us = obj(b, "user"), gi = obj(b, "author_general_information"), au = obj(b, "author");
        String slug = str(au, "slug");
        if (a == null) a = new Author();
        if (slug != null && !slug.equals(a.slug)) {
            if (!slug.matches("[a-zA-Z0-9_.-]{3,}")) err.add("author.slug", "invalid", "Use at least 3 letters, digits, dots, dashes or underscores.");
            else if (authors.containsKey(slug)) err.add("author.slug", "taken", "This short name is already used.");
        }
        if (ch != null) {
            if (blank(str(ch, "name"))) err.add("channel.name", "blank", "This value should not be blank.");
            List<JsonElement> s = arr(ch, "series");
            boolean needSeries = gi != null && arr(gi, "categories").stream().anyMatch(c -> { JsonElement x = category(str(c.getAsJsonObject(), "slug")); return x.isJsonObject() && x.getAsJsonObject().get("require_series").getAsBoolean(); });
            if (needSeries && s.isEmpty()) err.add("channel.series", "blank", "Choose at least one series.");
        }
        if (lb != null && blank(str(lb, "name"))) err.add("logbook.name", "blank", "This value should not be blank.");
        if (us != null && us.has("firstname") && blank(str(us, "firstname"))) err.add("user.firstname", "blank", "This value should not be blank.");
        if (us != null && us.has("surname") && blank(str(us, "surname"))) err.add("user.surname", "blank", "This value should not be blank.");
        if (gi != null && str(gi, "description") != null && str(gi, "description").length() > 1000)
            err.add("authorGeneralInformation.description", "too_long", "The description must be at most 1000 characters long.");
        err.check();
        if (a.slug == null) {
            a.id = nextId++; a.owner = u;
            a.type = ch != null ? "channel" : lb != null ? "logbook" : "user";
            a.name = ch != null ? str(ch, "name") : lb != null ? str(lb, "name") : u.author.name;
        }
        if (slug != null || a.slug == null) {
            if (a.slug != null) authors.remove(a.slug);
            a.slug = slug != null ? slug : uniqueSlug(a.name, authors);
            authors.put(a.slug, a);
        }
        if (ch != null) {
            a.name = str(ch, "name");
            if (ch.has("picture")) a.picture = idOf(ch, "picture");
            if (ch.has("series")) a.series = arr(ch, "series").stream().map(x -> idOf(x.getAsJsonObject(), "id")).filter(x -> x != null && x >= 1 && x <= series.size()).collect(Collectors.toList());
            if (str(ch, "description") != null) a.description = str(ch, "description");
        }
        if (lb != null) { a.info = lb.deepCopy(); a.name = str(lb, "name"); if (lb.has("picture")) a.picture = idOf(lb, "picture"); }
        if (us != null) {
            if (a.owner != null && us.has("firstname") && us.has("surname")) a.owner.needReName = false;
            for (String k : new String[]{"firstname", "surname", "gender", "date_of_birth"}) if (us.has(k)) a.info.add(k, us.get(k));
            if (us.has("country")) a.info.add("country", j(idOf(us, "country")));
            if (us.has("picture")) a.picture = idOf(us, "picture");
            String n = ((str(a.info, "firstname") == null ? "" : str(a.info, "firstname")) + " " + (str(a.info, "surname") == null ? "" : str(a.info, "surname"))).trim();
            if (!n.isEmpty()) a.name = n;
        }
        if (gi != null) generalInfoUpdate(a, gi);
        a.updated = now();
        return a;
    }

    void generalInfoUpdate(Author a, JsonObject gi) {
        if (gi.has("cover")) a.cover = idOf(gi, "cover");
        if (str(gi, "description") != null) a.description = str(gi, "description");
        if (gi.has("categories")) a.categories = arr(gi, "categories").stream().map(c -> str(c.getAsJsonObject(), "slug")).filter(s -> category(s).isJsonObject()).collect(Collectors.toList());
    }

    // ---- posts ----
    Post savePost(Post p, JsonObject b, User u) {
        JsonArray blocks = new JsonArray();
        List<JsonElement> in = arr(b, "blocks");
        Errors err = new Errors();
        for (JsonElement e : in) {
            JsonObject x = e.getAsJsonObject().deepCopy();
            x.addProperty("id", nextId++);
            if ("gallery".equals(str(x, "type"))) for (JsonElement id : arr(x, "gallery")) if (!media.containsKey(id.getAsInt())) err.add("blocks", "invalid", "Unknown media " + id);
            blocks.add(x);
        }
        boolean draft = b.has("draft") && b.get("draft").getAsBoolean();
        if (!draft && in.isEmpty() && blank(str(b, "title")) && idOf(b, "link") == null) err.add("blocks", "blank", "The post is empty.");
        Integer link = idOf(b, "link");
        if (link != null && !links.containsKey(link)) err.add("link", "invalid", "Unknown link.");
        err.check();
        if (p == null) {
            p = new Post(); p.id = nextId++; p.sub = u.author; p.author = actingAs(u, str(b, "author"));
            p.slug = slugify(blank(str(b, "title")) ? "post" : str(b, "title")) + "-" + p.id;
            posts.put(p.slug, p);
            for (User f : p.author.followers) event(f, p.author, "post", p.author.name + " published a post", p);
        } else if (!blank(str(b, "author"))) p.author = actingAs(u, str(b, "author"));
        p.title = str(b, "title"); p.announce = str(b, "announce"); p.type = b.has("type") ? str(b, "type") : "small-post";
        p.draft = draft; p.blocks = blocks; p.link = link;
        p.tags = arr(b, "tags").stream().map(JsonElement::getAsString).map(String::trim).filter(s -> !s.isEmpty()).distinct().collect(Collectors.toList());
        return p;
    }

    List<Post> visible(User v, Predicate<Post> f) {
        return posts.values().stream().filter(p -> !p.draft && (v == null || (!v.blocked.contains(p.author) && !v.muted.contains(p.author))) && f.test(p))
                .sorted(Comparator.comparingInt((Post p) -> p.id).reversed()).collect(Collectors.toList());
    }
    JsonObject postPage(Req r, List<Post> ps, int per) { return page(r, map(ps, p -> postJson(p, r.user)), per); }
    JsonObject authorPage(Req r, Collection<Author> as, int per) { return page(r, map(as, a -> authorJson(a, r.user)), per); }
    static boolean hasVideo(Backend b, Post p) { return b.mediaIds(p).stream().anyMatch(id -> b.media.containsKey(id) && (b.media.get(id).type.equals("video") || b.media.get(id).type.equals("youtube"))); }

    Object react(Req r, boolean like, boolean add) {
        User u = r.me(); Post p = post(r.p(0), u);
        (like ? p.dislikes : p.likes).remove(u);
        if (add) { if ((like ? p.likes : p.dislikes).add(u) && like) event(p.author.owner, u.author, "post-author-like", u.author.name + " liked your post", p); }
        else (like ? p.likes : p.dislikes).remove(u);
        return NONE;
    }
    Object reactComment(Req r, boolean like, boolean add) {
        User u = r.me(); Comment c = comment(r.p(0));
        (like ? c.dislikes : c.likes).remove(u);
        if (add) { if ((like ? c.likes : c.dislikes).add(u) && like) event(c.author.owner, u.author, "post-comment-like", u.author.name + " liked your comment", c.post); }
        else (like ? c.likes : c.dislikes).remove(u);
        return add ? commentJson(c, u, true) : NONE;
    }

    // ---- media ----
    Object upload(Req r, String kind) {
        r.me();
        byte[] data = r.raw; String mime = r.contentType, name = kind;
        String ct = r.contentType == null ? "" : r.contentType;
        int bi = ct.indexOf("boundary=");
        if (bi >= 0) {
            String boundary = "--" + ct.substring(bi + 9).replace("\"", "").split(";")[0];
            String all = new String(r.raw, StandardCharsets.ISO_8859_1);
            int start = all.indexOf(boundary);
            int headEnd = start < 0 ? -1 : all.indexOf("\r\n\r\n", start);
            if (headEnd < 0) invalid("file", "blank", "No file was uploaded.");
            String head = all.substring(start, headEnd);
            int end = all.indexOf("\r\n" + boundary, headEnd + 4);
            data = all.substring(headEnd + 4, end < 0 ? all.length() : end).getBytes(StandardCharsets.ISO_8859_1);
            Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(head), tm = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
            if (fm.find() && !fm.group(1).isEmpty()) name = fm.group(1);
            mime = tm.find() ? tm.group(1).trim() : null;
        }
        if (data == null || data.length == 0) invalid("file", "blank", "No file was uploaded.");
        Media m = new Media(); m.id = nextId++; m.bytes = data; m.name = slugify(name.replaceAll("\\.[^.]*$", "")) + name.replaceAll("^[^.]*", "").toLowerCase(Locale.ROOT);
        m.mime = mime != null ? mime : kind.equals("image") ? "image/jpeg" : kind.equals("video") ? "video/mp4" : "audio/mpeg";
        m.type = kind.equals("image") && m.mime.equals("image/gif") ? "gif" : kind;
        if (kind.equals("image")) {
            try { java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new ByteArrayInputStream(data)); if (img != null) { m.w = img.getWidth(); m.h = img.getHeight(); } }
            catch (Exception ignored) { }
        }
        media.put(m.id, m);
        return media(m.id);
    }

    // ---- the routes ----
    private void routes() {
        // token and sign-up (AuthApiService: root base URL)
        on("POST", "/oauth/v2/token", false, this::token);
        pub("POST", "user/registration", r -> { register(r.body()); return NONE; });
        pub("POST", "user/recover-password", r -> {
            String email = r.s("email");
            if (blank(email) || !users.containsKey(email.toLowerCase(Locale.US))) invalid("email", "not_found", "No account uses this email.");
            return NONE;
        });
        // Apple's form_post lands on the backend's redirect page, which shows the id token in a <pre> for the app's web view
        on("POST", "/api/apple", false, r -> {
            Matcher m = Pattern.compile("(?:^|&)code=([^&]*)").matcher(new String(r.raw, StandardCharsets.UTF_8));
            String code = m.find() ? dec(m.group(1)) : r.q("code");
            if (blank(code)) invalid("code", "blank", "This value should not be blank.");
            Media page = new Media(); page.mime = "text/html; charset=utf-8";
            // The id token is only "apple-" followed by the code. It is not the signed JWT that
            // Sign in with Apple issues, so anything that checks its signature or claims would
            // reject it.
            page.bytes = ("<html><body><pre>" + GSON.toJson(o("id_token", "apple-" + code)) + "</pre></body></html>").getBytes(StandardCharsets.UTF_8);
            return page;
        });
        on("GET", "/media/{id}/{name}", false, r -> { Media m = media.get(Integer.parseInt(r.p(0))); if (m == null || m.bytes == null) throw notFound(); return m; });

        // start: current user and author, settings, series, call-to-action, push device
        api("GET", "me", r -> userJson(r.me()));
        api("GET", "me/author", r -> authorJson(r.me().author, r.user));
        pub("GET", "author/{slug}/profile", r -> profile(author(r.p(0)), r.user, r));
        pub("GET", "series", r -> new ArrayList<>(series));
        pub("GET", "settings", r -> o("rewards", o("link_how", o("text", "How it works", "url", baseUrl() + "rewards/how"),
                "link_redeem", o("text", "Redeem points", "url", baseUrl() + "rewards/redeem"),
                "invite", o("general_text", "Invite friends and earn points", "button_text", "Invite", "link_learn_more", baseUrl() + "rewards/invite",
                        "invite_code_info", "Your invite code", "invite_link", baseUrl() + "invite/" + (r.user == null ? "" : r.user.author.slug)),
                "notification", rewardsNotification())));
        api("GET", "notification/cta", r -> ctaJson(r.me()));
        api("POST", "notification/cta", r -> {
            String slug = str(obj(r.body(), "model"), "slug");
            if (slug == null || model(slug) == null) invalid("model", "invalid", "Choose a model from the list.");
            r.me().ctaModel = slug;
            return ctaJson(r.me());
        });
        Handler device = r -> {
            String t = r.s("token");
            if (blank(t)) invalid("token", "blank", "This value should not be blank.");
            r.me().devices.removeIf(d -> t.equals(str(d, "token")));
            r.me().devices.add(o("token", t, "type", r.s("type") == null ? "android" : r.s("type")));
            return NONE;
        };
        api("POST", "notification/device", device);
        api("PUT", "notification/device", device);
        api("GET", "me/settings", r -> settingsJson(r.me()));
        api("POST", "me/settings", r -> {
            for (Map.Entry<String, JsonElement> e : r.body().entrySet()) if (!e.getValue().isJsonNull()) r.me().settings.add(e.getKey(), e.getValue());
            return settingsJson(r.me());
        });

        // profile, account, countries
        api("POST", "me/update", r -> {
            User u = r.me(); JsonObject b = r.body(); Author a = u.author;
            String name = str(b, "name");
            if (name != null && !slugify(name).equals(a.slug) && authors.containsKey(slugify(name))) invalid("author.slug", "taken", "This username is already used.");
            if (name != null && !slugify(name).equals(a.slug)) { authors.remove(a.slug); a.slug = uniqueSlug(name, authors); authors.put(a.slug, a); }
            for (String k : new String[]{"firstname", "surname", "gender", "date_of_birth", "country"}) if (b.has(k)) a.info.add(k, b.get(k));
            if (b.has("picture")) a.picture = idOf(b, "picture");
            if (str(b, "description") != null) a.description = str(b, "description");
            String n = ((str(a.info, "firstname") == null ? "" : str(a.info, "firstname")) + " " + (str(a.info, "surname") == null ? "" : str(a.info, "surname"))).trim();
            if (!n.isEmpty()) a.name = n;
            return userJson(u);
        });
        api("DELETE", "me", r -> {
            User u = r.me();
            List<Author> own = authors.values().stream().filter(a -> a.owner == u).collect(Collectors.toList());
            posts.values().removeIf(p -> own.contains(p.author) || p.sub == u.author);
            comments.values().removeIf(c -> own.contains(c.author) || !posts.containsKey(c.post.slug));
            events.removeIf(e -> e.to == u || own.contains(e.actor));
            for (Author a : own) authors.remove(a.slug);
            for (Author a : authors.values()) { a.staff.remove(u); a.followers.remove(u); }
            for (User x : users.values()) { x.subs.removeAll(own); x.blocked.removeAll(own); x.muted.removeAll(own); }
            users.remove(u.email);
            access.values().removeIf(x -> x == u); refresh.values().removeIf(x -> x == u);
            return NONE;
        });
        api("GET", "country", r -> page(r, countries.stream().filter(c -> has(str(c, "title"), r.q("query"))).collect(Collectors.toList()), 50));
        api("GET", "cities/{id}", r -> page(r, map(cities.stream().filter(c -> regions.get(c.get("region").getAsInt() - 1).get("country").getAsInt() == Integer.parseInt(r.p(0)) && has(str(c, "name"), r.q("query"))).collect(Collectors.toList()), c -> city(c.get("id").getAsInt())), 50));
        api("GET", "region/{id}", r -> page(r, map(cities.stream().filter(c -> c.get("region").getAsInt() == Integer.parseInt(r.p(0)) && has(str(c, "name"), r.q("query"))).collect(Collectors.toList()), c -> city(c.get("id").getAsInt())), 50));

        // media and links
        api("POST", "media/upload/image", r -> upload(r, "image"));
        api("POST", "media/upload/video", r -> upload(r, "video"));
        api("POST", "media/upload/audio", r -> upload(r, "audio"));
        api("POST", "media/link/youtube", r -> {
            String link = r.s("link");
            Matcher m = Pattern.compile("(?:youtube\\.com/(?:watch\\?v=|embed/|shorts/)|youtu\\.be/)([A-Za-z0-9_-]{6,})").matcher(link == null ? "" : link);
            if (!m.find()) invalid("link", "invalid", "This is not a YouTube link.");
            Media x = new Media(); x.id = nextId++; x.type = "youtube"; x.mime = "video/youtube"; x.name = m.group(1); x.link = link;
            media.put(x.id, x);
            return media(x.id);
        });
        api("POST", "link", r -> {
            String link = r.s("link"); URI u = null;
            try { u = new URI(link == null ? "" : link.trim()); } catch (Exception ignored) { }
            if (u == null || u.getHost() == null || u.getScheme() == null || !u.getScheme().startsWith("http")) invalid("link", "invalid", "This value is not a valid URL.");
            int id = nextId++;
            links.put(id, o("id", id, "url", u.toString(), "image", null, "title", u.getHost(), "description", u.toString()));
            return links.get(id);
        });

        // posts
        api("POST", "posts", r -> postJson(savePost(null, r.body(), r.me()), r.user));
        api("POST", "posts/{slug}/update", r -> {
            Post p = post(r.p(0), r.me());
            if (!canManage(r.user, p.author)) throw forbidden();
            return postJson(savePost(p, r.body(), r.user), r.user);
        });
        api("DELETE", "posts/{slug}", r -> {
            Post p = post(r.p(0), r.me());
            if (!canManage(r.user, p.author)) throw forbidden();
            posts.remove(p.slug); comments.values().removeIf(c -> c.post == p); events.removeIf(e -> e.post == p);
            return NONE;
        });
        api("GET", "posts/feed", r -> {
            User u = r.me(); String t = r.q("type") == null ? "" : r.q("type");
            List<Post> ps = visible(u, p -> !t.equals("following") || u.subs.contains(p.author));
            if (t.equals("popular")) ps.sort(Comparator.comparingInt((Post p) -> p.likes.size() - p.dislikes.size()).reversed());
            return postPage(r, ps, 20);
        });
        api("GET", "posts/draft", r -> postPage(r, posts.values().stream().filter(p -> p.draft && canManage(r.user, p.author)).sorted(Comparator.comparingInt((Post p) -> p.id).reversed()).collect(Collectors.toList()), 20));
        api("GET", "me/posts", r -> postPage(r, visible(null, p -> p.sub == r.user.author), 20));
        api("POST", "posts/{slug}/like", r -> react(r, true, true));
        api("DELETE", "posts/{slug}/like", r -> react(r, true, false));
        api("POST", "posts/{slug}/dislike", r -> react(r, false, true));
        api("DELETE", "posts/{slug}/dislike", r -> react(r, false, false));
        api("POST", "posts/{slug}/repost", r -> {
            Post orig = post(r.p(0), r.me());
            Post p = new Post(); p.id = nextId++; p.sub = r.user.author; p.author = actingAs(r.user, r.s("author")); p.original = orig;
            p.type = "repost"; p.slug = "repost-" + p.id;
            if (!blank(r.s("body"))) { JsonObject b = o("type", "text", "text", r.s("body"), "order", 0, "id", nextId++); p.blocks.add(b); }
            posts.put(p.slug, p);
            event(orig.author.owner, p.author, "post-author-repost", p.author.name + " reposted your post", orig);
            return NONE;
        });
        api("POST", "posts/{slug}/report", r -> { post(r.p(0), r.me()); reports.add(o("post", r.p(0), "by", r.user.id, "report", r.body())); return NONE; });
        api("POST", "posts/{slug}/read", r -> { Post p = post(r.p(0), r.me()); p.readers.add(r.user); p.views++; return NONE; });
        api("GET", "user/posts", r -> postPage(r, visible(r.user, p -> canManage(r.user, p.author) && (has(p.title, r.q("query")) || has(p.announce, r.q("query")))), 20));
        api("GET", "user/{id}/posts", r -> {
            User u = users.values().stream().filter(x -> String.valueOf(x.id).equals(r.p(0)) || String.valueOf(x.author.id).equals(r.p(0)) || x.author.slug.equals(r.p(0))).findFirst().orElseThrow(Backend::notFound);
            return postPage(r, visible(r.user, p -> p.sub == u.author && (has(p.title, r.q("query")) || has(p.announce, r.q("query")))), 20);
        });
        pub("GET", "posts", r -> postPage(r, visible(r.user, p -> p.tags.containsAll(r.qs("tags[]"))
                && (has(p.title, r.q("query")) || has(p.announce, r.q("query")) || p.blocks.toString().toLowerCase(Locale.ROOT).contains(r.q("query").toLowerCase(Locale.ROOT)))), 20));
        pub("GET", "posts/explore/list", r -> postPage(r, visible(r.user, p -> blank(r.q("type")) || r.q("type").equals("all") || p.author.categories.contains(r.q("type"))), 20));
        pub("GET", "posts/suggestions", r -> {
            String vc = r.q("videoContent");
            List<Post> ps = visible(r.user, p -> vc == null || hasVideo(this, p) == Boolean.parseBoolean(vc));
            ps.sort(Comparator.comparingInt((Post p) -> p.likes.size() + p.views).reversed());
            return postPage(r, ps, 20);
        });
        pub("GET", "posts/{slug}", r -> { Post p = post(r.p(0), r.user); p.views++; return postJson(p, r.user); });

        // comments
        api("POST", "posts/{slug}/comments", r -> {
            Post p = post(r.p(0), r.me()); JsonObject b = r.body();
            String text = str(b, "text") != null ? str(b, "text") : str(b, "body");
            if (blank(text)) invalid("text", "blank", "This value should not be blank.");
            Integer parent = idOf(b, "parentId") != null ? idOf(b, "parentId") : idOf(b, "parent_id") != null ? idOf(b, "parent_id") : idOf(b, "reply_to");
            Comment c = new Comment(); c.id = nextId++; c.post = p; c.body = text.trim();
            c.author = actingAs(r.user, str(b, "authorName") != null ? str(b, "authorName") : str(b, "author"));
            if (parent != null) { c.replyTo = comments.get(parent); if (c.replyTo == null || c.replyTo.post != p) invalid("parentId", "invalid", "Unknown comment."); }
            comments.put(c.id, c);
            event(p.author.owner, c.author, "post-comment", c.author.name + " commented on your post", p);
            if (c.replyTo != null) event(c.replyTo.author.owner, c.author, "post-comment-reply", c.author.name + " replied to your comment", p);
            return commentJson(c, r.user, true);
        });
        pub("GET", "posts/{slug}/comments", r -> {
            Post p = post(r.p(0), r.user);
            return page(r, map(comments.values().stream().filter(c -> c.post == p && c.replyTo == null && (r.user == null || !r.user.blocked.contains(c.author))).collect(Collectors.toList()), c -> commentJson(c, r.user, true)), 20);
        });
        pub("GET", "comments/{id}/replies", r -> {
            Comment c = comment(r.p(0));
            return page(r, map(comments.values().stream().filter(x -> x.replyTo == c).collect(Collectors.toList()), x -> commentJson(x, r.user, true)), 20);
        });
        api("DELETE", "comment/{id}", r -> {
            Comment c = comment(r.p(0));
            if (c.author.owner != r.me() && !canManage(r.user, c.author) && !canManage(r.user, c.post.author)) throw forbidden();
            comments.values().removeIf(x -> x == c || x.replyTo == c);
            return NONE;
        });
        api("POST", "comment/{id}/like", r -> reactComment(r, true, true));
        api("DELETE", "comment/{id}/like", r -> reactComment(r, true, false));
        api("POST", "comment/{id}/dislike", r -> reactComment(r, false, true));
        api("DELETE", "comment/{id}/dislike", r -> reactComment(r, false, false));
        api("POST", "comment/{id}/update", r -> {
            Comment c = comment(r.p(0));
            if (c.author.owner != r.me() && !canManage(r.user, c.author)) throw forbidden();
            String text = r.s("text") != null ? r.s("text") : r.s("body");
            if (blank(text)) invalid("text", "blank", "This value should not be blank.");
            c.body = text.trim();
            return commentJson(c, r.user, true);
        });
        api("POST", "comment/{id}/report", r -> { comment(r.p(0)); reports.add(o("comment", Integer.parseInt(r.p(0)), "by", r.me().id, "report", r.body())); return NONE; });

        // interactions
        api("GET", "me/interactions", r -> {
            User u = r.me(); List<Event> es = events.stream().filter(e -> e.to == u).collect(Collectors.toList());
            JsonObject res = page(r, map(es, e -> eventJson(e, u)), 20);
            u.seenEvents = es.size();
            return res;
        });
        api("GET", "me/follow/interactions", r -> page(r, map(events.stream().filter(e -> r.me().subs.contains(e.actor) && e.to != r.user).collect(Collectors.toList()), e -> eventJson(e, r.user)), 20));

        // handbook
        api("GET", "handbook/categories", r -> o("items", categories.stream().filter(c -> (blank(r.q("target")) || str(c, "target").equals(r.q("target"))) && has(str(c, "name"), r.q("query")))
                .skip((long) (Math.max(1, r.qi("page", 1)) - 1) * Math.max(1, r.qi("per-page", 100))).limit(Math.max(1, r.qi("per-page", 100))).collect(Collectors.toList())));
        api("GET", "handbook/vehicle-properties", r -> {
            JsonObject res = new JsonObject();
            String[][] props = {{"color", "Black", "White", "Silver", "Red", "Blue", "Yellow", "Green"}, {"condition", "New", "Used", "Project"},
                    {"type", "Petrol", "Diesel", "Hybrid", "Electric"}, {"body_style", "Coupe", "Sedan", "Hatchback", "Convertible", "Motorcycle"},
                    {"drive", "RWD", "FWD", "AWD"}, {"transmission", "Manual", "Automatic", "DCT"}, {"ownership", "Owned", "Owned before", "Dream car"}};
            for (String[] p : props) {
                JsonArray a = new JsonArray();
                for (int i = 1; i < p.length; i++) a.add(o("label", p[i], "value", p[0].equals("condition") || p[0].equals("ownership") ? String.valueOf(i) : slugify(p[i])));
                res.add(p[0], a);
            }
            return res;
        });
        api("GET", "handbook/filters/feed", r -> o("types", List.of(o("label", "All", "value", "all", "default", true), o("label", "Following", "value", "following", "default", false),
                o("label", "Popular", "value", "popular", "default", false)), "categories", new ArrayList<>(categories)));
        api("GET", "handbook/makes", r -> {
            String t = r.q("type");
            return page(r, map(makes.stream().filter(m -> has(str(m, "name"), r.q("query")) && (blank(t) || models.stream().anyMatch(x -> str(x, "make").equals(str(m, "slug")) && str(x, "type").equals(t)))).collect(Collectors.toList()),
                    m -> makeJson(str(m, "slug"), false)), 50);
        });
        api("GET", "handbook/makes/{slug}/models", r -> {
            if (makeJson(r.p(0), false).isJsonNull()) throw notFound();
            String t = r.q("type");
            return page(r, map(models.stream().filter(m -> str(m, "make").equals(r.p(0)) && (blank(t) || str(m, "type").equals(t)) && has(str(m, "name"), r.q("query"))).collect(Collectors.toList()), m -> modelJson(m, true)), 50);
        });
        api("POST", "handbook/makes/{slug}/models", r -> {
            if (makeJson(r.p(0), false).isJsonNull()) throw notFound();
            String name = r.s("name"), type = r.s("type") == null ? "car" : r.s("type");
            if (blank(name)) invalid("name", "blank", "This value should not be blank.");
            if (model(slugify(r.p(0) + " " + name)) != null) invalid("name", "taken", "This model already exists.");
            addModel(r.p(0), name.trim(), type);
            return modelJson(model(slugify(r.p(0) + " " + name)), true);
        });

        // authors, profiles, subscriptions, mute, blocklist, report, verification
        api("POST", "author/profile", r -> profile(saveAuthor(null, r.body(), r.me()), r.user, r));
        api("PUT", "author/{slug}/profile", r -> {
            Author a = author(r.p(0));
            if (!canManage(r.me(), a)) throw forbidden();
            return profile(saveAuthor(a, r.body(), r.user), r.user, r);
        });
        api("PUT", "author/{slug}/general-info", r -> {
            Author a = author(r.p(0));
            if (!canManage(r.me(), a)) throw forbidden();
            String d = r.s("description");
            if (d != null && d.length() > 1000) invalid("authorGeneralInformation.description", "too_long", "The description must be at most 1000 characters long.");
            generalInfoUpdate(a, r.body());
            return generalInfo(a, r.user);
        });
        pub("GET", "author/{slug}/general-info", r -> generalInfo(author(r.p(0)), r.user));
        api("GET", "author/muted", r -> authorPage(r, r.me().muted, 100));
        api("POST", "author/{slug}/mute", r -> { Author a = author(r.p(0)); r.me().muted.add(a); return authorJson(a, r.user); });
        api("DELETE", "author/{slug}/mute", r -> { r.me().muted.remove(author(r.p(0))); return NONE; });
        api("POST", "author/{slug}/verify", r -> {
            Author a = author(r.p(0));
            if (!canManage(r.me(), a)) throw forbidden();
            if (arr(r.body(), "images").isEmpty()) invalid("images", "blank", "Add at least one image.");
            verifications.add(o("author", a.slug, "by", r.user.id, "images", r.body().get("images")));
            return NONE;
        });
        api("GET", "author/onboard", r -> authorPage(r, authors.values().stream().filter(a -> a.owner != r.me()).sorted(Comparator.comparingInt((Author a) -> a.followers.size()).reversed()).collect(Collectors.toList()), 20));
        api("POST", "author/{slug}/subscription", r -> {
            Author a = author(r.p(0));
            if (a.owner == r.me() && a.type.equals("user")) invalid("author", "invalid", "You can't follow yourself.");
            if (r.user.subs.add(a)) { a.followers.add(r.user); event(a.owner, r.user.author, "user-subscribed-author", r.user.author.name + " followed " + a.name, null); }
            return NONE;
        });
        api("DELETE", "author/{slug}/subscription", r -> { Author a = author(r.p(0)); r.me().subs.remove(a); a.followers.remove(r.user); return NONE; });
        api("POST", "author/{slug}/report", r -> { author(r.p(0)); reports.add(o("author", r.p(0), "by", r.me().id, "report", r.body())); return NONE; });
        api("GET", "me/blocklist", r -> authorPage(r, r.me().blocked, 20));
        api("POST", "me/blocklist/{slug}", r -> { Author a = author(r.p(0)); r.me().blocked.add(a); r.user.subs.remove(a); a.followers.remove(r.user); return NONE; });
        api("DELETE", "me/blocklist/{slug}", r -> { r.me().blocked.remove(author(r.p(0))); return NONE; });
        api("GET", "user/subscriptions", r -> authorPage(r, r.me().subs.stream().filter(a -> has(a.name, r.q("query"))).collect(Collectors.toList()), 20));
        api("GET", "me/permitted-authors", r -> {
            String role = r.q("role"); List<String> types = r.qs("type[]");
            return authorPage(r, authors.values().stream().filter(a -> !a.type.equals("user") && canManage(r.me(), a) && (types.isEmpty() || types.contains(a.type))
                    && (blank(role) || (role.equals("is_owner") ? a.owner == r.user : role.equals("is_staff") ? a.staff.contains(r.user) : a.owner == r.user || a.staff.contains(r.user))))
                    .sorted(Comparator.comparingInt((Author a) -> a.id).reversed()).collect(Collectors.toList()), 20);
        });
        api("GET", "me/created-channels", r -> authorPage(r, authors.values().stream().filter(a -> a.owner == r.me() && a.type.equals("channel")).collect(Collectors.toList()), 20));
        pub("GET", "author", r -> authorPage(r, authors.values().stream().filter(a -> has(a.name, r.q("query")) || has(a.slug, r.q("query"))).collect(Collectors.toList()), 20));
        pub("GET", "author/suggestions", r -> authorPage(r, authors.values().stream().filter(a -> (r.user == null || (a.owner != r.user && !r.user.subs.contains(a) && !r.user.blocked.contains(a)))
                && (blank(r.q("type")) || a.type.equals(r.q("type"))) && (has(a.name, r.q("query")) || has(a.slug, r.q("query"))))
                .sorted(Comparator.comparingInt((Author a) -> a.followers.size()).reversed()).collect(Collectors.toList()), 20));
        pub("GET", "author/explore/filters", r -> o("types", List.of(o("label", "All", "value", "all", "default", true), o("label", "Male", "value", "male", "default", false),
                o("label", "Female", "value", "female", "default", false)), "categories", new ArrayList<>(categories)));
        pub("GET", "author/explore/blocks", r -> {
            JsonArray top = new JsonArray(), middle = new JsonArray();
            for (JsonObject c : categories) {
                List<Author> as = explore(r.q("type"), str(c, "slug"));
                (str(c, "target").equals("user") ? top : middle).add(o("pagination_button_label", "Show all", "filter", o("label", c.get("name"), "value", c.get("slug"), "default", false),
                        "data", map(as.subList(0, Math.min(10, as.size())), a -> authorJson(a, r.user))));
            }
            return o("top_block", o("tabs", top), "middle_block", o("tabs", middle));
        });
        pub("GET", "author/explore/list", r -> authorPage(r, explore(r.q("type"), r.q("search-type")).stream().filter(a -> has(a.name, r.q("query"))).collect(Collectors.toList()), 25));
        pub("GET", "author/{slug}/media/image", r -> page(r, imagesOf(author(r.p(0))), 20));
        pub("GET", "author/{slug}/posts", r -> { Author a = author(r.p(0)); return postPage(r, visible(null, p -> p.author == a), 20); });
        pub("GET", "author/{slug}/tags", r -> page(r, tagsOf(postsOf(author(r.p(0)))), 20));
        pub("GET", "author/{slug}/subscribers", r -> authorPage(r, author(r.p(0)).followers.stream().map(u -> u.author).filter(a -> has(a.name, r.q("query"))).collect(Collectors.toList()), 20));
        pub("GET", "author/{slug}", r -> authorJson(author(r.p(0)), r.user));
        pub("GET", "user/{slug}", r -> { Author a = author(r.p(0)); if (!a.type.equals("user")) throw notFound(); return userJson(a.owner); });
        pub("GET", "user/{slug}/subscriptions", r -> authorPage(r, userAuthor(r.p(0)).owner.subs.stream().filter(a -> has(a.name, r.q("query"))).collect(Collectors.toList()), 20));
        pub("GET", "user/{slug}/authors", r -> { User u = userAuthor(r.p(0)).owner; return authorPage(r, authors.values().stream().filter(a -> !a.type.equals("user") && canManage(u, a) && has(a.name, r.q("query"))).collect(Collectors.toList()), 20); });
        pub("GET", "tag", r -> page(r, tagsOf(posts.values()).stream().filter(t -> has(str(t.getAsJsonObject(), "name"), r.q("query"))).collect(Collectors.toList()), 20));
        pub("GET", "tag/suggestions", r -> page(r, tagsOf(posts.values()).stream().filter(t -> has(str(t.getAsJsonObject(), "name"), r.q("query"))).collect(Collectors.toList()), 20));

        // channels, staff, logbooks
        api("POST", "channel", r -> { saveAuthor(null, channelBody(r.body()), r.me()); return NONE; });
        pub("GET", "channel/{slug}", r -> { Author a = author(r.p(0)); if (!a.type.equals("channel")) throw notFound(); return channelJson(a); });
        api("POST", "channel/{slug}/update", r -> {
            Author a = author(r.p(0));
            if (!a.type.equals("channel")) throw notFound();
            if (!canManage(r.me(), a)) throw forbidden();
            return channelJson(saveAuthor(a, channelBody(r.body()), r.user));
        });
        api("DELETE", "channel/{slug}", r -> { Author a = author(r.p(0)); if (a.owner != r.me()) throw forbidden(); removeAuthor(a); return NONE; });
        api("GET", "channel/{slug}/staff/invite", r -> { Author a = author(r.p(0)); return authorPage(r, users.values().stream().filter(u -> u != a.owner && !a.staff.contains(u) && has(u.author.name, r.q("query"))).map(u -> u.author).collect(Collectors.toList()), 20); });
        api("GET", "channel/{slug}/staff", r -> { Author a = author(r.p(0)); return map(a.staff.stream().map(u -> u.author).filter(x -> has(x.name, r.q("query"))).collect(Collectors.toList()), x -> {
            // Each entry carries its role on this channel, not the viewer's on the person.
            JsonObject j = authorJson(x, r.user); j.addProperty("role", "is_staff"); j.addProperty("is_assigned", true); return j; }); });
        api("POST", "channel/{slug}/staff", r -> {
            Author a = author(r.p(0));
            if (a.owner != r.me()) throw forbidden();
            for (Map.Entry<String, JsonElement> e : r.body().entrySet()) if (e.getValue().isJsonArray())
                for (JsonElement x : e.getValue().getAsJsonArray()) {
                    String k = x.isJsonObject() ? str(x.getAsJsonObject(), x.getAsJsonObject().has("slug") ? "slug" : "id") : x.getAsString();
                    User u = users.values().stream().filter(y -> y.author.slug.equals(k) || String.valueOf(y.id).equals(k) || String.valueOf(y.author.id).equals(k)).findFirst().orElse(null);
                    if (u == null) invalid("users", "invalid", "Unknown user " + k);
                    if (u != a.owner) a.staff.add(u);
                }
            return NONE;
        });
        api("DELETE", "channel/{slug}/staff/leave", r -> { author(r.p(0)).staff.remove(r.me()); return NONE; });
        api("DELETE", "channel/{slug}/staff/{userSlug}", r -> { Author a = author(r.p(0)); if (a.owner != r.me()) throw forbidden(); a.staff.remove(userAuthor(r.p(1)).owner); return NONE; });
        api("POST", "channel/{slug}/promote-to-owner/{userSlug}", r -> {
            Author a = author(r.p(0)); if (a.owner != r.me()) throw forbidden();
            User u = userAuthor(r.p(1)).owner;
            if (!a.staff.contains(u)) invalid("user", "invalid", "Only staff can become the owner.");
            a.staff.remove(u); a.staff.add(a.owner); a.owner = u;
            return NONE;
        });
        api("GET", "logbook/{slug}", r -> { Author a = author(r.p(0)); if (!a.type.equals("logbook")) throw notFound(); r.me(); return logbookJson(a); });
        api("DELETE", "logbook/{slug}", r -> { Author a = author(r.p(0)); if (!a.type.equals("logbook")) throw notFound(); if (a.owner != r.me()) throw forbidden(); removeAuthor(a); return NONE; });

        // feedback
        Handler fb = r -> {
            JsonObject b = r.body(); String text = str(b, "feedback") != null ? str(b, "feedback") : str(b, "message"), email = str(b, "email");
            Errors err = new Errors();
            if (blank(text)) err.add("message", "blank", "This value should not be blank.");
            if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) err.add("email", "invalid", "This value is not a valid email address.");
            if (email == null && r.user == null && Integer.valueOf(3).equals(idOf(b, "type"))) err.add("email", "blank", "This value should not be blank.");
            err.check();
            feedback.add(o("feedback", text, "type", idOf(b, "type"), "email", email, "by", r.user == null ? null : r.user.id));
            return NONE;
        };
        api("POST", "feedback", fb);
        pub("POST", "feedback", fb);
    }

    JsonObject channelBody(JsonObject b) {
        if (b.has("channel") || b.has("author")) return b;
        JsonObject ch = o("name", str(b, "name"), "description", str(b, "description"), "series", b.has("series") ? b.get("series") : new JsonArray());
        if (b.has("picture")) ch.add("picture", b.get("picture"));
        JsonObject res = o("channel", ch);
        if (str(b, "slug") != null) res.add("author", o("slug", str(b, "slug")));
        if (b.has("categories")) res.add("author_general_information", o("categories", b.get("categories")));
        return res;
    }

    Author userAuthor(String slug) {
        Author a = authors.get(slug);
        if (a == null) a = users.values().stream().filter(u -> String.valueOf(u.id).equals(slug)).map(u -> u.author).findFirst().orElse(null);
        if (a == null || !a.type.equals("user")) throw notFound();
        return a;
    }

    List<Author> explore(String gender, String category) {
        boolean anyGender = blank(gender) || gender.equals("all"), anyCat = blank(category) || category.equals("all");
        return authors.values().stream().filter(a -> (anyGender || (a.type.equals("user") && gender.equals(str(a.info, "gender"))))
                && (anyCat || a.categories.contains(category))).sorted(Comparator.comparingInt((Author a) -> a.followers.size()).reversed()).collect(Collectors.toList());
    }

    void removeAuthor(Author a) {
        authors.remove(a.slug);
        posts.values().removeIf(p -> p.author == a);
        comments.values().removeIf(c -> c.author == a || !posts.containsKey(c.post.slug));
        for (User u : users.values()) { u.subs.remove(a); u.muted.remove(a); u.blocked.remove(a); }
    }
}
