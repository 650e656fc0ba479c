// Stand-in for the app's backend servers, which can't be had: the legacy "velmerenAPI" REST service,
// the GraphQL service, the registration validation service, the PhraseApp translation API, the
// attachment service, the horoscope service and the chat WebSocket server. It serves them over TLS
// on the loopback interface only, with its own certificate (stubs/server/standin.p12, password
// "standin"; the same certificate ships as src/main/res/raw/root_cert.pem, srv_adviqoapi_com.pem and
// digicert_global_root_g2.pem, which the app's TLS clients trust).
//
// Routes (HTTPS, default port 8443; a path may carry any prefix before these parts):
//   GET  .../velmerenAPI?output=JSON&req=...          legacy REST (LegacyApi)
//   POST .../graphql                                   GraphQL {operationName, query, variables} (GraphQlApi)
//   POST .../validation/{mandatorNo}/{resource}       registration field checks, 409 + errorCode on a bad value (OtherApis)
//   GET  .../api/v2/projects/{id}/locales/{locale}[/download]   PhraseApp locale details / translations (OtherApis)
//   GET  .../attachments/{fileId}, POST .../attachments/chat    qmail attachments, chat creation (OtherApis)
//   GET  .../horoscope/sign/{1..12|name}, .../horoscope/birthday/{epochMillis}, .../horoscope/quote  (?dateShift=n)
//   GET  .../images/{name}.png                         generated pictures for the URLs this server hands out
//   POST .../functions/mailSupport                     the support-mail Cloud Function (callable form) (OtherApis)
//   POST .../3ds/issuer                                the card issuer's 3-D Secure page (OtherApis)
// WSS (default port 443, as the app's chat client hard-codes :443): /chat/v1/websocket (ChatSocket).
//
// Start: StandInServer [httpsPort] [chatPort]; tests: new StandInServer().start(0, 0), getPort(),
// getChatPort(), setBillingPaid(true) (test code only), stop().
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    static { System.setProperty("java.awt.headless", "true"); }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    final State state = new State();
    private final LegacyApi legacy = new LegacyApi(state);
    private final GraphQlApi graphQl = new GraphQlApi(state);
    private final OtherApis other = new OtherApis(state);
    private HttpsServer https;
    private ChatSocket chat;
    private ExecutorService executor;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        int chatPort = args.length > 1 ? Integer.parseInt(args[1]) : 443;
        StandInServer server = new StandInServer().start(port, chatPort);
        System.out.println("Stand-in backend: https://localhost:" + server.getPort() + "/ , chat wss://localhost:"
                + server.getChatPort() + "/chat/v1/websocket (demo login demo@example.com / demo1234)");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    /** Starts both listeners on the loopback interface; 0 picks a free port, a negative chat port starts no chat socket. */
    public synchronized StandInServer start(int httpsPort, int chatPort) throws Exception {
        SSLContext ssl = sslContext();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        https = HttpsServer.create(new InetSocketAddress(loopback, httpsPort), 64);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        executor = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stand-in-http"); t.setDaemon(true); return t; });
        https.setExecutor(executor);
        https.createContext("/", this::handle);
        https.start();
        if (chatPort >= 0) {
            chat = new ChatSocket(state, new InetSocketAddress(loopback, chatPort), ssl);
            chat.startAndWait();
        }
        return this;
    }

    public synchronized void stop() {
        if (https != null) https.stop(0);
        if (executor != null) executor.shutdownNow();
        if (chat != null) chat.shutdown();
        https = null; chat = null; executor = null;
    }

    public int getPort() { return https.getAddress().getPort(); }

    public int getChatPort() { return chat == null ? -1 : chat.getPort(); }

    /** Test-only switch: card and bank authorisation answer paid (authorised) instead of declined. */
    public void setBillingPaid(boolean paid) { synchronized (state) { state.billingPaid = paid; } }

    /** Test helper: the translators put text under key into the locale's translations (PhraseApp routes). */
    public void translate(String locale, String key, String text) {
        synchronized (state) {
            state.translations.computeIfAbsent(locale, l -> new HashMap<>()).put(key, text);
            state.translationsUpdated.put(locale, System.currentTimeMillis());
        }
    }

    /** Test helper: the expert of the most recently opened, still running chat says this text. */
    public boolean expertSays(String text) {
        String id = null;
        synchronized (state) {
            long newest = -1;
            for (State.Chat c : state.chats.values()) if (!c.ended && c.created > newest) { newest = c.created; id = c.id; }
        }
        return id != null && chat != null && chat.expertSays(id, text);
    }

    // ---- TLS -----------------------------------------------------------------------------------

    private static SSLContext sslContext() throws Exception {
        char[] password = "standin".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystoreFile())) { ks.load(in, password); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** stubs/server/standin.p12, looked up from the working directory or above this class's location. */
    private static File keystoreFile() throws Exception {
        String prop = System.getProperty("standin.keystore");
        if (prop != null) return new File(prop);
        File f = new File("stubs/server/standin.p12");
        if (f.isFile()) return f;
        File dir = new File(StandInServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        for (; dir != null; dir = dir.getParentFile()) {
            File c = new File(dir, "stubs/server/standin.p12");
            if (c.isFile()) return c;
            c = new File(dir, "standin.p12");
            if (c.isFile()) return c;
        }
        throw new IOException("stubs/server/standin.p12 not found");
    }

    // ---- HTTP ------------------------------------------------------------------------------------

    /** One request as the handlers see it. */
    static final class Req {
        String method, path, body, base; final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();
        String q(String name) { List<String> v = query.get(name); return v == null || v.isEmpty() ? null : v.get(0); }
        List<String> qs(String name) { return query.getOrDefault(name, List.of()); }
        String header(String name) { return headers.get(name.toLowerCase(Locale.ROOT)); }
        String cookie(String name) {
            for (String c : String.valueOf(header("cookie")).split(";\\s*")) if (c.startsWith(name + "=")) return c.substring(name.length() + 1);
            return null;
        }
    }

    /** An answer: status, content type, bytes. */
    static final class Res {
        final int status; final String type; final byte[] body; final Map<String, String> headers = new HashMap<>();
        Res(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
        static Res json(int status, Object value) { return new Res(status, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8)); }
    }

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req req = read(ex);
            res = route(req);
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.json(500, Map.of("error", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        res.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(res.body); }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i)), v = i < 0 ? "" : decode(pair.substring(i + 1));
            r.query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
        try (InputStream in = ex.getRequestBody()) { r.body = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        String host = r.header("host");
        r.base = "https://" + (host == null ? "localhost:" + ex.getLocalAddress().getPort() : host);
        return r;
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    private Res route(Req r) {
        String p = r.path;
        if (p.endsWith("/velmerenAPI")) return legacy.handle(r);
        if (p.endsWith("/graphql") && r.method.equals("POST")) return graphQl.handle(r);
        Res res = other.handle(r);
        return res != null ? res : Res.json(404, Map.of("error", "no route for " + r.method + " " + p));
    }
}
