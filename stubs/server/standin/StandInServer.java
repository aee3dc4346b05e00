// Stands in for the HQ server and the organization's REST server: HTTPS, state seeded from stubs/server/data.json and kept in memory.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
    static final char[] PASS = "changeit".toCharArray();
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final SecureRandom RANDOM = new SecureRandom();
    static final Set<String> AUTHED = Set.of("GET /mobile/v1.0/users/GetMyDetail", "GET /users/GetDetail",
            "GET /mobile/v1.0/mobile/GetModules", "POST /users/UpdateToken");

    record Session(JsonObject org, JsonObject user, Instant expires) {}
    record Reply(int status, Object body, String type) {
        Reply(int status, Object body) { this(status, body, "image/png"); }
    }
    /** What a module gets: the signed-in session, the path as "METHOD /path", the query, the body as sent and as JSON (null if it isn't). */
    record Request(HttpExchange ex, Session session, String key, Map<String, String> q, byte[] raw, JsonElement json) {}
    /** A module's paths: the reply, or null when the path isn't its own. Each lives in its own file of this package. */
    public interface Module { Reply route(StandInServer server, Request r) throws Exception; }
    static final String[] MODULES = {"FileStore", "Account", "Dashboard", "TimeTracking", "TimeOff", "BusinessTrips", "TaskBoards", "Assets", "DecisionCenter", "Evaluations"};
    public static StandInServer instance;
    final java.util.List<Module> modules = new java.util.ArrayList<>();

    final HttpsServer server;
    public final JsonObject data;
    final Map<String, Session> access = new ConcurrentHashMap<>(), refresh = new ConcurrentHashMap<>();
    final Map<String, String> googleTokens = new ConcurrentHashMap<>();
    byte[] logo;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        start(port, args.length > 1 ? args[1] : "target/standin/server.p12");
        System.out.println("Stand-in server listening on https port " + port);
    }

    public static StandInServer start(int port, String keystorePath) throws Exception {
        return new StandInServer(port, keystorePath, System.getProperty("standin.data", "stubs/server/data.json"));
    }

    StandInServer(int port, String keystorePath, String dataPath) throws Exception {
        data = JsonParser.parseString(Files.readString(Path.of(dataPath))).getAsJsonObject();
        // Each module's seed state is a file of its own beside data.json, in data/.
        try (var files = Files.list(Path.of(dataPath).resolveSibling("data"))) {
            for (Path f : (Iterable<Path>) files.sorted()::iterator)
                JsonParser.parseString(Files.readString(f)).getAsJsonObject().entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
        } catch (java.nio.file.NoSuchFileException e) {
            // No module data yet.
        }
        for (String m : MODULES) {
            try {
                modules.add((Module) Class.forName("standin." + m).getDeclaredConstructor().newInstance());
            } catch (ClassNotFoundException e) {
                // That module's paths aren't served yet.
            }
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(keystorePath))) { ks.load(in, PASS); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
        instance = this;
        System.getProperties().put("standin.server", this);
    }

    public void stop() {
        server.stop(0);
        ((ExecutorService) server.getExecutor()).shutdownNow();
        System.getProperties().remove("standin.server", this);
    }

    public void expireTokens(boolean alsoRefreshTokens) {
        access.clear();
        if (alsoRefreshTokens) refresh.clear();
    }

    void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            r = route(ex);
        } catch (Exception e) {
            r = error(e instanceof IllegalStateException || e instanceof com.google.gson.JsonParseException ? 400 : 500, String.valueOf(e));
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + r.status);
        byte[] bytes = r.body instanceof byte[] b ? b : GSON.toJson((JsonElement) r.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", r.body instanceof byte[] ? r.type : "application/json; charset=utf-8");
        ex.sendResponseHeaders(r.status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    Reply route(HttpExchange ex) throws Exception {
        String key = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        byte[] bytes = ex.getRequestBody().readAllBytes();
        String raw = new String(bytes, StandardCharsets.UTF_8);
        JsonElement json = null;
        try {
            json = raw.isBlank() ? null : JsonParser.parseString(raw);
        } catch (com.google.gson.JsonParseException e) {
            // Not JSON, e.g. a multipart upload.
        }
        JsonObject body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        switch (key) {
            case "GET /OrganizationToken/GetOrganizationToken": {
                JsonObject org = find(data.getAsJsonArray("organizations"), "code", q.get("Pin"));
                return org == null ? error(404, "No organization has this code.") : ok(org.get("host"));
            }
            case "GET /mobile/v1.0/Organization/GetSetting": {
                JsonObject org = find(data.getAsJsonArray("organizations"), "host", q.getOrDefault("baseUrl", "").replaceAll("/+$", ""));
                return org == null ? error(404, "Unknown organization.") : ok(org.get("settings"));
            }
            case "GET /files/logo.png":
                return new Reply(200, logo());
            case "POST /v4/token":
                return googleToken(hostOrg(ex), str(body, "code"));
            case "POST /Account/SignIn":
                return signIn(hostOrg(ex), body);
            case "POST /Account/RefreshToken": {
                Session s = refresh.get(String.valueOf(str(body, "token")));
                if (s == null || s.expires.isBefore(Instant.now()) || s.org != hostOrg(ex))
                    return error(401, "The refresh token is invalid or has expired.");
                return ok(issue(s.org, s.user));
            }
        }
        Session s = session(ex);
        // Stored files (GET /files/...) are fetched by their URL alone.
        if (s == null && !key.startsWith("GET /files/")) return error(401, "Authorization has been denied for this request.");
        if (!AUTHED.contains(key)) {
            Request req = new Request(ex, s, key, q, bytes, json);
            for (Module m : modules) {
                Reply r = m.route(this, req);
                if (r != null) return r;
            }
            return error(404, "No such path: " + key);
        }
        JsonObject detail = s.user.getAsJsonObject("detail");
        switch (key) {
            case "GET /mobile/v1.0/mobile/GetModules":
                return ok(modules(s, q));
            case "POST /users/UpdateToken": {
                JsonObject device = device(s.user);
                synchronized (s.user) {
                    if (body.has("fcmToken")) device.add("fcmToken", body.get("fcmToken"));
                    device.addProperty("isActive", !body.has("IsTokenUpdate") || body.get("IsTokenUpdate").getAsBoolean());
                    device.addProperty("lastChangeOn", utc(Instant.now()));
                    JsonObject out = device.deepCopy();
                    out.add("IsTokenUpdate", body.get("IsTokenUpdate"));
                    out.add("userId", detail.get("id"));
                    out.add("employeeId", detail.get("employeeId"));
                    out.add("lastChangeBy", detail.get("id"));
                    out.addProperty("entityType", 0);
                    return ok(out);
                }
            }
            default:
                return ok(detail);
        }
    }

    /**
     * Unlike Google's OAuth token endpoint, which takes a form-encoded request and checks the
     * client id, client secret, redirect URI and grant type, this stub reads only a "code" member
     * of a JSON body. It accepts the code when it equals a user's "google" field in the
     * organization behind the request's api- host. Its reply holds only access_token and
     * refresh_token, with no expires_in, token_type or id_token. A refused code comes back in this
     * server's StatusCode/Message shape rather than Google's error object.
     */
    Reply googleToken(JsonObject org, String code) {
        if (org == null || find(org.getAsJsonArray("users"), "google", code) == null)
            return error(400, "invalid_grant");
        JsonObject o = new JsonObject();
        String token = "g-" + newToken();
        googleTokens.put(token, code);
        o.addProperty("access_token", token);
        o.addProperty("refresh_token", "g-" + newToken());
        return ok(o);
    }

    Reply signIn(JsonObject org, JsonObject b) {
        if (org == null) return error(404, "Unknown organization.");
        int provider = b.has("ProviderType") ? b.get("ProviderType").getAsInt() : b.has("SocialProvider") ? b.get("SocialProvider").getAsInt() : 6;
        String name = b.has("username") ? str(b, "username") : str(b, "userName");
        String token = b.has("Token") ? str(b, "Token") : str(b, "token");
        boolean offered = false;
        for (JsonElement p : org.getAsJsonObject("settings").getAsJsonArray("loginProviders")) offered |= p.getAsInt() == provider;
        if (!offered) return error(400, "This sign-in method is not enabled for the organization.");
        JsonArray users = org.getAsJsonArray("users");
        JsonObject user = provider == 1 ? find(users, "google", token == null ? null : googleTokens.getOrDefault(token, token))
                : provider == 2 ? find(users, "microsoft", token) : find(users, "userName", name);
        if (provider == 6 && user != null && !user.get("password").getAsString().equals(str(b, "password"))) user = null;
        if (user == null)
            return error(400, provider == 6 ? "The user name or password is incorrect." : "No user is linked to this account.");
        synchronized (user) {
            JsonObject device = device(user);
            for (String f : new String[]{"DeviceToken", "DeviceName", "DeviceTypeId", "FcmToken", "Os", "IpAddress", "Location"})
                if (b.has(f)) device.add(Character.toLowerCase(f.charAt(0)) + f.substring(1), b.get(f));
            device.addProperty("isActive", true);
        }
        return ok(issue(org, user));
    }

    JsonObject modules(Session s, Map<String, String> q) {
        JsonObject settings = s.org.getAsJsonObject("settings"), modSettings = s.org.getAsJsonObject("moduleSettings");
        JsonObject out = new JsonObject(), organization = new JsonObject(), user = new JsonObject();
        organization.add("logoUrl", settings.get("logoUrl"));
        organization.add("geolocationStatus", settings.get("geolocationStatus"));
        user.add("dateTimeSettings", s.user.getAsJsonObject("detail").get("dateTimeSettings"));
        out.add("organization", organization);
        out.add("user", user);
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("modules").entrySet()) {
            JsonObject def = e.getValue().getAsJsonObject(), info = new JsonObject(), acc = new JsonObject(), mod = new JsonObject();
            info.addProperty("id", Integer.parseInt(e.getKey()));
            info.add("name", def.get("name"));
            info.add("icon", def.get("icon"));
            acc.addProperty("isAvailable", s.user.getAsJsonArray("modules").contains(new JsonPrimitive(Integer.parseInt(e.getKey()))));
            mod.add("info", info);
            mod.add("access", acc);
            mod.add("settings", modSettings.has(e.getKey()) ? modSettings.get(e.getKey()) : JsonNull.INSTANCE);
            out.add(def.get("field").getAsString(), mod);
        }
        synchronized (s.user) {
            JsonObject device = device(s.user);
            for (String f : new String[]{"deviceToken", "fcmToken", "ipAddress", "latitude", "longitude", "providerTypeId"})
                if (q.containsKey(f)) device.addProperty(f, q.get(f));
        }
        return out;
    }

    JsonObject issue(JsonObject org, JsonObject user) {
        Instant now = Instant.now();
        Instant accessExpires = now.plus(data.get("accessTokenMinutes").getAsLong(), ChronoUnit.MINUTES);
        Instant refreshExpires = now.plus(data.get("refreshTokenDays").getAsLong(), ChronoUnit.DAYS);
        String a = newToken(), r = newToken();
        access.put(a, new Session(org, user, accessExpires));
        refresh.put(r, new Session(org, user, refreshExpires));
        JsonObject o = new JsonObject();
        o.addProperty("accessToken", a);
        o.addProperty("refreshToken", r);
        o.addProperty("refreshTokenExpires", utc(refreshExpires));
        o.addProperty("expires", utc(accessExpires));
        return o;
    }

    Session session(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h == null || !h.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        Session s = access.get(h.substring(7).trim());
        return s == null || s.expires.isBefore(Instant.now()) || s.org != hostOrg(ex) ? null : s;
    }

    JsonObject hostOrg(HttpExchange ex) {
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
        return host.startsWith("api-") ? find(data.getAsJsonArray("organizations"), "host", host.substring(4)) : null;
    }

    static JsonObject device(JsonObject user) {
        if (!user.has("device")) user.add("device", new JsonObject());
        return user.getAsJsonObject("device");
    }

    static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && o.has(field) && o.get(field).getAsString().equalsIgnoreCase(value)) return o;
        }
        return null;
    }

    public synchronized byte[] logo() throws IOException {
        if (logo == null) {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, 0x1E5AA8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            logo = out.toByteArray();
        }
        return logo;
    }

    static String str(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString() : null;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null) for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(p.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    static String utc(Instant t) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC).format(t);
    }

    static String newToken() {
        byte[] b = new byte[32];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    public static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    public static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", status);
        o.addProperty("Message", message);
        o.add("Errors", JsonNull.INSTANCE);
        return new Reply(status, o);
    }
}
