// Stand-in for the app's smaller backend services (paths after any prefix):
//  - registration validation: POST .../validation/{mandatorNo}/{email|phonenumber|firstname|lastname|birthdate|
//    gender|password|country|zipcode|city|street}, JSON body (the app's ValidRequest; keys read case-insensitively:
//    email, password, gender, firstname, lastname, birthdate, phoneNumber, countryCode, defaultCountryCode, country,
//    zipcode, city, street, or "value"). 200 {"<field>": {"value", "errorCode": 0}}; a bad value answers 409 with the
//    same shape and the error code: 10001 missing value, 10011 e-mail syntax, 10013 e-mail already registered,
//    10020 phone number, 10030 first name, 10031 last name, 10040 birth date (format yyyy-MM-dd or dd.MM.yyyy,
//    epoch millis), 10050 under 18, 10061 password too short, 10062 password without a digit, 10070 gender,
//    10080 country, 10081 zip code, 10082 city, 10083 street. Address resources answer
//    {"address": {"value": {country[], zipcode[], city[], street[], houseNumber[]}, "errorCode"}} from the
//    server's address book (countries, zip codes with their cities and streets).
//  - PhraseApp: GET .../api/v2/projects/{projectId}/locales/{locale}?file_format=simple_json&access_token=...
//    (locale details: id, name, code, default, main, rtl, plural_forms, created_at, updated_at) and
//    .../locales/{locale}/download (the locale's translations as a flat JSON object); 401 without a token.
//  - Attachments (the app's missing VelmerenAttachmentRestServiceRX2, base ".../attachments/"):
//    GET .../attachments/{fileId} -> the file bytes (getLoadFile(fileId), @GET("{fileId}"));
//    POST .../attachments/chat with CreateChatRequest JSON -> CreateChatResponse {chatId, clientUrl, expertId, memberId}
//    (createChat(request), @POST("chat")); both need the session: the STANDIN_SESSION cookie that req=login sets
//    (the app's shared cookie jar carries it), "Authorization: Bearer <apiToken>" or ?sessionId=.
//  - Horoscope (the app's missing VelmerenHoroscopeRestService):
//    GET .../horoscope/sign/{1..12 or sign name}?dateShift=n and GET .../horoscope/birthday/{epochMillis}?dateShift=n ->
//    Horoscope {id, type, language, validfrom, validto, sign:{id, name, startday, startmonth, endday, endmonth},
//    topics:[{topicname, text, stars}]}; GET .../horoscope/quote?dateShift=n -> {imageUrl, author, quote, validFrom, validTo}.
//  - GET .../images/{name}.png: a generated picture for the image URLs this server hands out.
//  - Cloud Functions (callable): POST .../functions/mailSupport {"data": {email, subject, text}} keeps the message
//    (State.supportMails) and answers {"result": true}; a missing field answers 400 {"error": {status, message}}.
//  - The card issuer's 3-D Secure page: POST .../3ds/issuer (form PaReq, MD, TermUrl of an authorisation waiting
//    in State.pending3ds) -> a page whose form posts MD and PaRes back to TermUrl; that PaRes finishes the authorisation.
package stubserver;

import stubserver.State.Expert;
import stubserver.State.Member;
import stubserver.StandInServer.Req;
import stubserver.StandInServer.Res;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;

import static stubserver.LegacyApi.mapOf;

final class OtherApis {
    private static final String[][] ADDRESSES = { // country, zip code, city, streets
            {"DE", "10115", "Berlin", "Hauptstrasse|Invalidenstrasse|Chausseestrasse"},
            {"DE", "80331", "Muenchen", "Marienplatz|Sendlinger Strasse|Kaufingerstrasse"},
            {"DE", "20095", "Hamburg", "Moenckebergstrasse|Spitalerstrasse"},
            {"AT", "1010", "Wien", "Graben|Kaerntner Strasse"},
            {"CH", "8001", "Zuerich", "Bahnhofstrasse|Limmatquai"},
            {"GB", "SW1A 1AA", "London", "The Mall|Whitehall"}};
    private static final String[] SIGNS = {"aries", "taurus", "gemini", "cancer", "leo", "virgo", "libra", "scorpio", "sagittarius",
            "capricorn", "aquarius", "pisces"};
    private static final int[][] SIGN_RANGES = {{21, 3, 20, 4}, {21, 4, 21, 5}, {22, 5, 21, 6}, {22, 6, 22, 7}, {23, 7, 23, 8}, {24, 8, 23, 9},
            {24, 9, 23, 10}, {24, 10, 22, 11}, {23, 11, 21, 12}, {22, 12, 20, 1}, {21, 1, 19, 2}, {20, 2, 20, 3}};
    private static final String[] TOPICS = {"Love", "Career", "Health"};
    private static final String[][] PHRASES = {
            {"Venus", "Mars", "The moon", "Jupiter", "Saturn", "Mercury"},
            {"opens a door", "asks for patience", "brings clarity", "rewards courage", "calls for an honest talk", "sharpens your instincts"},
            {"in a matter you have postponed.", "with someone close to you.", "before the weekend.", "in a conversation at work.",
                    "when you trust your first idea.", "if you slow down a little."}};
    private static final String[][] QUOTES = {{"Know thyself.", "Inscription at Delphi"}, {"The stars incline, they do not compel.", "Proverb"},
            {"Every new beginning comes from some other beginning's end.", "Seneca"}};

    private final State state;

    OtherApis(State state) { this.state = state; }

    Res handle(Req r) {
        List<String> seg = new ArrayList<>(Arrays.asList(r.path.replaceAll("^/+|/+$", "").split("/")));
        int v = seg.indexOf("validation");
        if (v >= 0 && seg.size() == v + 3 && r.method.equals("POST")) return validate(seg.get(v + 2), r);
        int p = seg.indexOf("projects");
        if (p > 0 && seg.size() >= p + 4 && seg.get(p + 2).equals("locales")) return phraseApp(seg.get(p + 3), seg.size() > p + 4 && seg.get(p + 4).equals("download"), r);
        int a = seg.indexOf("attachments");
        if (a >= 0 && seg.size() == a + 2) return seg.get(a + 1).equals("chat") && r.method.equals("POST") ? createChat(r) : attachment(seg.get(a + 1), r);
        int h = seg.indexOf("horoscope");
        if (h >= 0 && seg.size() > h + 1) return horoscope(seg.subList(h + 1, seg.size()), r);
        int i = seg.indexOf("images");
        if (i >= 0 && seg.size() == i + 2) return image(seg.get(i + 1));
        int f = seg.indexOf("functions");
        if (f >= 0 && seg.size() == f + 2 && seg.get(f + 1).equals("mailSupport") && r.method.equals("POST")) return mailSupport(r);
        if (r.path.endsWith("/3ds/issuer") && r.method.equals("POST")) return issuer(r);
        return null;
    }

    /** The picture URL of an expert, on the host the request came to. */
    static String photo(Req r, Expert e) { return r.base + "/images/" + e.nick.toLowerCase(Locale.ROOT) + ".png"; }

    // ---- validation --------------------------------------------------------------------------------

    private Res validate(String resource, Req r) {
        Map<String, String> body = new HashMap<>();
        try {
            Map<String, Object> raw = GraphQlApi.obj(StandInServer.GSON.fromJson(r.body, Map.class));
            raw.forEach((k, x) -> body.put(k.toLowerCase(Locale.ROOT), x == null ? null : GraphQlApi.str(x).trim()));
        } catch (RuntimeException ignored) { }
        String res = resource.toLowerCase(Locale.ROOT);
        String value = body.get(res.equals("phonenumber") ? "phonenumber" : res);
        if (value == null) value = body.get("value");
        synchronized (state) {
            switch (res) {
                case "country": case "zipcode": case "city": case "street": return address(res, body);
                default: {
                    int code = check(res, value, body);
                    String key = res.equals("phonenumber") ? "phoneNumber" : res;
                    String out = res.equals("phonenumber") && code == 0 ? normalisePhone(value, body) : value;
                    return Res.json(code == 0 ? 200 : 409, Map.of(key, mapOf("value", out == null ? "" : out, "errorCode", code)));
                }
            }
        }
    }

    private int check(String res, String value, Map<String, String> body) {
        if (value == null || value.isEmpty()) return 10001;
        switch (res) {
            case "email":
                if (!value.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) return 10011;
                return state.findLogin(value) != null ? 10013 : 0;
            case "password": return value.length() < 6 ? 10061 : value.matches(".*\\d.*") ? 0 : 10062;
            case "firstname": return value.matches("[\\p{L}][\\p{L} .'-]{0,49}") ? 0 : 10030;
            case "lastname": return value.matches("[\\p{L}][\\p{L} .'-]{0,49}") ? 0 : 10031;
            case "gender": return value.matches("(?i)m|f|male|female|mr|mrs|man|woman") ? 0 : 10070;
            case "phonenumber": return normalisePhone(value, body) == null ? 10020 : 0;
            case "birthdate": {
                Date d = parseDate(value);
                if (d == null) return 10040;
                Calendar adult = Calendar.getInstance();
                adult.add(Calendar.YEAR, -18);
                return d.after(adult.getTime()) ? 10050 : 0;
            }
            default: return 90001;
        }
    }

    private static Date parseDate(String v) {
        if (v.matches("-?\\d{9,}")) return new Date(Long.parseLong(v));
        for (String f : new String[]{"yyyy-MM-dd", "dd.MM.yyyy", "yyyyMMdd"}) {
            try {
                SimpleDateFormat p = new SimpleDateFormat(f);
                p.setLenient(false);
                return p.parse(v);
            } catch (ParseException ignored) { }
        }
        return null;
    }

    /** E.164 form of a phone number, using the country calling code for a national number; null if not a phone number. */
    static String normalisePhone(String value, Map<String, String> body) {
        String digits = value.replaceAll("[\\s()/-]", "");
        if (digits.startsWith("00")) digits = "+" + digits.substring(2);
        if (!digits.startsWith("+")) {
            String cc = Optional.ofNullable(body.get("countrycode")).orElse(Optional.ofNullable(body.get("defaultcountrycode")).orElse(body.get("country")));
            String prefix = callingCode(cc);
            if (prefix == null) return null;
            digits = prefix + digits.replaceFirst("^0", "");
        }
        return digits.matches("\\+\\d{8,15}") ? digits : null;
    }

    private static String callingCode(String country) {
        if (country == null) return "+49";
        if (country.matches("\\+?\\d{1,3}")) return country.startsWith("+") ? country : "+" + country;
        switch (country.toUpperCase(Locale.ROOT)) {
            case "DE": return "+49"; case "AT": return "+43"; case "CH": return "+41"; case "GB": case "UK": return "+44";
            case "FR": return "+33"; case "NL": return "+31"; default: return null;
        }
    }

    private Res address(String res, Map<String, String> body) {
        String country = upper(body.get("country")), zip = body.get("zipcode"), city = body.get("city"), street = body.get("street");
        if ("UK".equals(country)) country = "GB";
        Set<String> countries = new TreeSet<>(), zips = new TreeSet<>(), cities = new TreeSet<>(), streets = new TreeSet<>();
        for (String[] a : ADDRESSES) countries.add(a[0]);
        int code = 0;
        if (!res.equals("country") || !empty(country)) {
            if (empty(country)) code = 10001;
            else if (!countries.contains(country)) code = 10080;
        }
        if (code == 0 && !res.equals("country")) {
            for (String[] a : ADDRESSES) if (a[0].equals(country) && (empty(zip) || a[1].startsWith(zip.toUpperCase(Locale.ROOT)))) zips.add(a[1]);
            if (empty(zip)) code = 10001;
            else if (zips.isEmpty()) code = 10081;
            else if (!res.equals("zipcode")) {
                for (String[] a : ADDRESSES)
                    if (a[0].equals(country) && a[1].equalsIgnoreCase(zip) && (empty(city) || a[2].toLowerCase(Locale.ROOT).startsWith(city.toLowerCase(Locale.ROOT)))) cities.add(a[2]);
                if (empty(city)) code = 10001;
                else if (cities.isEmpty()) code = 10082;
                else if (res.equals("street")) {
                    for (String[] a : ADDRESSES)
                        if (a[1].equalsIgnoreCase(zip) && cities.contains(a[2]))
                            for (String s : a[3].split("\\|")) if (empty(street) || s.toLowerCase(Locale.ROOT).startsWith(street.toLowerCase(Locale.ROOT))) streets.add(s);
                    if (empty(street)) code = 10001;
                    else if (streets.isEmpty()) code = 10083;
                }
            } else for (String[] a : ADDRESSES) if (zips.contains(a[1])) cities.add(a[2]);
        }
        Map<String, Object> value = mapOf("country", res.equals("country") && empty(country) ? countries : country == null ? List.of() : List.of(country),
                "zipcode", zips, "city", cities, "street", streets, "houseNumber", List.of());
        return Res.json(code == 0 ? 200 : 409, Map.of("address", mapOf("value", value, "errorCode", code)));
    }

    private static boolean empty(String s) { return s == null || s.isBlank(); }
    private static String upper(String s) { return s == null ? null : s.trim().toUpperCase(Locale.ROOT); }

    // ---- PhraseApp ---------------------------------------------------------------------------------

    private Res phraseApp(String locale, boolean download, Req r) {
        // Any non-blank access_token or Authorization header is let through here, whatever its
        // value, unlike the Phrase API, which answers 401 to a token it does not know.
        if (empty(r.q("access_token")) && empty(r.header("authorization"))) return Res.json(401, Map.of("message", "Unauthorized"));
        synchronized (state) {
            String code = null;
            for (String k : state.translations.keySet())
                if (k.split("[-_]")[0].equalsIgnoreCase(locale.split("[-_]")[0]) && (code == null || k.equalsIgnoreCase(locale))) code = k;
            if (code == null) return Res.json(404, Map.of("message", "Not Found"));
            // file_format is ignored here and the translations always come back as one flat,
            // key-sorted JSON object, whereas the Phrase download endpoint builds its output from
            // the file_format it is given.
            if (download) return Res.json(200, new TreeMap<>(state.translations.get(code)));
            String updated = iso(state.translationsUpdated.getOrDefault(code, 0L));
            // Several locale fields are fixed here rather than taken from a project as in Phrase:
            // the ID comes from the code's hash, every code starting with "de" is flagged as
            // default, rtl is always false, plural_forms is always one/other and created_at is the
            // epoch.
            return Res.json(200, mapOf("id", Integer.toHexString(code.hashCode()), "name", code, "code", code, "default", code.startsWith("de"),
                    "main", true, "rtl", false, "plural_forms", List.of("one", "other"), "created_at", iso(0L), "updated_at", updated));
        }
    }

    private static String iso(long time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(time));
    }

    // ---- attachments -------------------------------------------------------------------------------

    private Member caller(Req r) {
        String auth = r.header("authorization");
        Member m = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? state.byApiToken(auth.substring(7).trim()) : null;
        if (m == null) m = state.bySession(r.q("sessionId") != null ? r.q("sessionId") : r.header("x-v3-session"));
        return m != null ? m : state.bySession(r.cookie(LegacyApi.SESSION_COOKIE));
    }

    private Res attachment(String id, Req r) {
        synchronized (state) {
            Member m = caller(r);
            if (m == null) return Res.json(401, Map.of("error", "not logged in"));
            State.Attachment a = null;
            try { a = state.attachments.get(Long.parseLong(id)); } catch (NumberFormatException ignored) { }
            boolean mine = false;
            for (State.Qmail q : state.qmails) mine |= a != null && q.owner == m.no && q.attachments.contains(a.id);
            if (a == null || !mine) return Res.json(404, Map.of("error", "attachment " + id + " not found"));
            return new Res(200, a.type, a.data);
        }
    }

    private Res createChat(Req r) {
        synchronized (state) {
            Member m = caller(r);
            if (m == null) return Res.json(401, Map.of("error", "not logged in"));
            Map<String, Object> req = GraphQlApi.obj(StandInServer.GSON.fromJson(r.body, Map.class));
            Long expertNo = GraphQlApi.lng(req.get("expertNo"));
            Expert e = expertNo == null ? null : state.expertByNo(expertNo);
            if (e == null || e.product("chat") == null) return Res.json(404, Map.of("error", "expert not found"));
            State.Chat chat = new State.Chat();
            chat.id = state.token(); chat.memberParticipant = state.token(); chat.expertParticipant = state.token();
            chat.memberNo = m.no; chat.listingNo = e.listingNo; chat.parentGroup = 200; chat.price = e.product("chat").price; chat.created = System.currentTimeMillis();
            state.chats.put(chat.id, chat);
            return Res.json(200, mapOf("chatId", chat.id, "clientUrl", r.base.replaceFirst(":\\d+$", "") + ":443/chat/v1/websocket",
                    "expertId", e.nick, "memberId", m.memberId));
        }
    }

    // ---- horoscope ---------------------------------------------------------------------------------

    private Res horoscope(List<String> seg, Req r) {
        int shift = 0;
        try { if (r.q("dateShift") != null) shift = Integer.parseInt(r.q("dateShift")); } catch (NumberFormatException ignored) { }
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0); day.set(Calendar.MINUTE, 0); day.set(Calendar.SECOND, 0); day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, shift);
        long from = day.getTimeInMillis(), to = from + 86_400_000L - 1;
        int dayNo = (int) (from / 86_400_000L);
        if (seg.get(0).equals("quote")) {
            String[] q = QUOTES[Math.floorMod(dayNo, QUOTES.length)];
            return Res.json(200, mapOf("imageUrl", r.base + "/images/quote-" + Math.floorMod(dayNo, QUOTES.length) + ".png", "author", q[1],
                    "quote", q[0], "validFrom", from, "validTo", to));
        }
        if (seg.size() < 2) return Res.json(404, Map.of("error", "sign or birthday missing"));
        int sign = -1;
        String key = seg.get(1).toLowerCase(Locale.ROOT);
        if (seg.get(0).equals("sign")) {
            if (key.matches("\\d{1,2}")) sign = Integer.parseInt(key) - 1;
            else sign = Arrays.asList(SIGNS).indexOf(key);
        } else if (seg.get(0).equals("birthday") && key.matches("-?\\d+")) {
            Calendar b = Calendar.getInstance();
            b.setTimeInMillis(Long.parseLong(key));
            int d = b.get(Calendar.DAY_OF_MONTH), m = b.get(Calendar.MONTH) + 1;
            for (int i = 0; i < 12; i++) {
                int[] g = SIGN_RANGES[i];
                if ((m == g[1] && d >= g[0]) || (m == g[3] && d <= g[2])) sign = i;
            }
        }
        if (sign < 0 || sign > 11) return Res.json(404, Map.of("error", "unknown sign " + seg.get(1)));
        List<Map<String, Object>> topics = new ArrayList<>();
        for (int t = 0; t < TOPICS.length; t++) {
            StringBuilder text = new StringBuilder();
            for (int k = 0; k < 3; k++) text.append(k == 0 ? "" : " ").append(PHRASES[k][Math.floorMod(Objects.hash(dayNo, sign, t, k), 6)]);
            topics.add(mapOf("topicname", TOPICS[t], "text", text.toString(), "stars", 1 + Math.floorMod(Objects.hash(dayNo, sign, t), 5)));
        }
        int[] g = SIGN_RANGES[sign];
        return Res.json(200, mapOf("id", sign + 1, "type", "daily", "language", "en", "validfrom", from, "validto", to,
                "sign", mapOf("id", sign + 1, "name", SIGNS[sign], "startday", g[0], "startmonth", g[1], "endday", g[2], "endmonth", g[3]), "topics", topics));
    }

    // ---- images --------------------------------------------------------------------------------------

    private static Res image(String name) {
        try {
            String base = name.replaceFirst("\\.png$", "");
            BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setColor(Color.getHSBColor(Math.floorMod(base.hashCode(), 360) / 360f, 0.45f, 0.85f));
            g.fillRect(0, 0, 200, 200);
            g.setColor(Color.WHITE);
            g.fillOval(60, 30, 80, 80);
            g.fillOval(30, 120, 140, 120);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return new Res(200, "image/png", out.toByteArray());
        } catch (Exception e) {
            return Res.json(500, Map.of("error", String.valueOf(e)));
        }
    }

    // ---- Cloud Functions, card issuer ----------------------------------------------------------------

    private Res mailSupport(Req r) {
        Map<String, Object> data = new HashMap<>();
        try { data = GraphQlApi.obj(GraphQlApi.obj(StandInServer.GSON.fromJson(r.body, Map.class)).get("data")); } catch (RuntimeException ignored) { }
        for (String k : new String[]{"email", "subject", "text"})
            if (GraphQlApi.str(data.get(k)) == null || GraphQlApi.str(data.get(k)).isBlank())
                return Res.json(400, mapOf("error", mapOf("status", "INVALID_ARGUMENT", "message", k + " is missing")));
        synchronized (state) { state.supportMails.add(mapOf("email", data.get("email"), "subject", data.get("subject"), "text", data.get("text"))); }
        return Res.json(200, mapOf("result", true));
    }

    /** The issuer's check of the card holder: it passes, and the page carries the PaRes back to the shop's TermUrl. */
    private Res issuer(Req r) {
        Map<String, String> form = new HashMap<>();
        for (String pair : r.body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String paResponse;
        synchronized (state) {
            Map<String, Object> pending = state.pending3ds.get(form.get("MD"));
            if (pending == null || !pending.get("paRequest").equals(form.get("PaReq")) || form.get("TermUrl") == null)
                return new Res(400, "text/html; charset=utf-8", "<html><body>Unknown 3-D Secure request.</body></html>".getBytes(StandardCharsets.UTF_8));
            // The PaRes is an opaque random token that only this server's pending3ds entry
            // recognises, and the card holder is never challenged, unlike a real 3-D Secure
            // issuer, which asks the card holder to authenticate and returns a signed, encoded
            // authentication response.
            paResponse = state.token();
            pending.put("paResponse", paResponse);
        }
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>3-D Secure</title></head><body>"
                + "<form method=\"post\" action=\"" + html(form.get("TermUrl")) + "\"><p>Card holder verified.</p>"
                + "<input type=\"hidden\" name=\"MD\" value=\"" + html(form.get("MD")) + "\">"
                + "<input type=\"hidden\" name=\"PaRes\" value=\"" + paResponse + "\">"
                + "<input type=\"submit\" value=\"Continue\"></form></body></html>";
        return new Res(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
