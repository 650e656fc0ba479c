// Stand-in for the app's backend (the "velmerenAPI" legacy REST service, the GraphQL service, the
// chat server and their helpers): the data they keep while running. Members, sessions, experts and
// their listings, favorites, qmails, callbacks, transactions (the balance is their sum), payment
// methods, vouchers, notification subscriptions and translations. The seed below is start data;
// every answer is computed from the request and this state. All access goes through the object's lock.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;

final class State {
    static final int MANDATOR = 600;
    static final String CURRENCY = "EUR";

    static final class Terminal {
        final int no; final String cls; String number; boolean active;
        Terminal(int no, String cls, String number, boolean active) { this.no = no; this.cls = cls; this.number = number; this.active = active; }
    }

    static final class Member {
        long no; String memberId, email, password, firstName, lastName, sex = "male", country = "DE", language = "de";
        Long birthdate; String street, houseNumber, zipCode, city;
        boolean newsletter, forwardQmail, emailNotifications = true, gratisCall, expert;
        final List<Terminal> terminals = new ArrayList<>();
        final Set<Integer> favorites = new LinkedHashSet<>();
        final List<Tx> txs = new ArrayList<>();
        final Set<String> usedVouchers = new HashSet<>();
        Map<String, String> bank;                 // iban, bic, firstName, lastName, address fields
        final List<Map<String, Object>> cards = new ArrayList<>();
        String activePaymentType = "NO_PAYMENT";  // NO_PAYMENT, SEPA, CREDIT_CARD, PREPAYMENT
        String resetToken;

        Terminal activeTerminal() {
            for (Terminal t : terminals) if (t.active) return t;
            return terminals.isEmpty() ? null : terminals.get(0);
        }
    }

    /** One booking on a member's account; income raises the balance, a cost lowers it. */
    static final class Tx {
        long no, time; boolean income; String operation, product; int parentGroup; Integer listingNo;
        double amount, minutePrice; int durationMin;
    }

    static final class Product {
        final String type; final int parentGroup; double price, strike; String availability; // AVAILABLE, BUSY, NOT_AVAILABLE
        long busyUntil; // while a call or chat of this stand-in runs, the product is BUSY
        final List<int[]> packages = new ArrayList<>(); // {connectionPackageNo, minutes paid, bonus minutes on top}
        Product(String type, int parentGroup, double price, String availability) { this.type = type; this.parentGroup = parentGroup; this.price = price; this.availability = availability; }
        String state() { return busyUntil > System.currentTimeMillis() ? "BUSY" : availability; }
    }

    static final class Expert {
        int listingNo, expertNo; long memberNo; String nick, sex, sign, code, keyword, shortDescription, description, interview;
        List<String> languages; List<Integer> categories; final List<Product> products = new ArrayList<>();
        int[] ratingBuckets = new int[5]; int readings; final List<String[]> reviews = new ArrayList<>(); // {name, subject, stars, text}
        String personalNote; long personalNoteTime;
        String video; // the key of a video profile, or null

        Product product(String type) {
            for (Product p : products) if (p.type.equals(type)) return p;
            return null;
        }
        int ratingCount() { int n = 0; for (int c : ratingBuckets) n += c; return n; }
        double ratingAverage() {
            int n = ratingCount(), s = 0;
            for (int i = 0; i < 5; i++) s += (i + 1) * ratingBuckets[i];
            return n == 0 ? 0 : Math.round(100.0 * s / n) / 100.0;
        }
    }

    static final class Category {
        final int no; final String name; final Integer parent; final List<Category> children = new ArrayList<>();
        Category(int no, String name, Integer parent) { this.no = no; this.name = name; this.parent = parent; }
    }

    static final class Qmail {
        long id; long owner; String folder; long from, to; String subject, content; double price; boolean paid, read; long time;
        final List<Long> attachments = new ArrayList<>();
    }

    static final class Attachment {
        final long id; final String name, type; final byte[] data;
        Attachment(long id, String name, String type, byte[] data) { this.id = id; this.name = name; this.type = type; this.data = data; }
    }

    static final class Callback {
        long no, memberNo, terminalNo, validFrom, validTo, created; int listingNo, parentGroup, bonusMinutes, attempts;
        Long packageNo; String message; final List<long[]> slots = new ArrayList<>();
    }

    static final class Voucher {
        final int code; final double credit; final String description; int usesLeft;
        Voucher(int code, double credit, String description, int usesLeft) { this.code = code; this.credit = credit; this.description = description; this.usesLeft = usesLeft; }
    }

    /** A chat room opened by the ChatExpertMutation and served by ChatSocket. */
    static final class Chat {
        String id, memberParticipant, expertParticipant; long memberNo; int listingNo, parentGroup; double price; int freeSeconds;
        long created, billingStart; boolean ended; int messageNo;
        final List<Map<String, Object>> history = new ArrayList<>(); // text frames, for replay
    }

    final Map<Long, Member> members = new LinkedHashMap<>();
    final Map<Integer, Expert> experts = new LinkedHashMap<>();   // by listingNo
    final Category rootCategory = new Category(1000, "All experts", null);
    final Map<Integer, Voucher> vouchers = new HashMap<>();
    final Map<String, Long> sessions = new HashMap<>(), apiTokens = new HashMap<>();
    final List<Qmail> qmails = new ArrayList<>();
    final Map<Long, Attachment> attachments = new HashMap<>();
    final List<Callback> callbacks = new ArrayList<>();
    final Map<String, Chat> chats = new HashMap<>();
    final Map<String, String> nmds = new HashMap<>();             // subscriberNo|providerNo|eventType -> push token
    final Map<String, Map<String, String>> translations = new HashMap<>();
    final Map<String, Long> translationsUpdated = new HashMap<>();
    final List<Map<String, Object>> promotions = new ArrayList<>();
    /** Card numbers the card issuer enrolled in 3-D Secure: their authorisation goes through the issuer's page first. */
    static final Set<String> ENROLLED_3DS = Set.of("4000300030003004");
    /** Authorisations waiting for the 3-D Secure step, by md: member, encrypted card, amount, paRequest, paResponse. */
    final Map<String, Map<String, Object>> pending3ds = new HashMap<>();
    /** What the mailSupport function received: email, subject, text. */
    final List<Map<String, Object>> supportMails = new ArrayList<>();
    String latestVersion = "1.0.0", minimumVersion = "0";
    /** Card and bank authorisation answers declined unless a test sets this (StandInServer.setBillingPaid). */
    boolean billingPaid;
    private long nextId = 100_000;
    private final SecureRandom random = new SecureRandom();

    State() { seed(); }

    synchronized long id() { return ++nextId; }

    String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    // ---- members, sessions -------------------------------------------------------------------

    Member findLogin(String user) {
        if (user == null) return null;
        for (Member m : members.values())
            if (user.trim().equalsIgnoreCase(m.email) || user.trim().equalsIgnoreCase(m.memberId)) return m;
        return null;
    }

    Member authenticate(String user, String password) {
        Member m = findLogin(user);
        return m != null && !m.expert && m.password.equals(password) ? m : null;
    }

    /** Opens a session: returns {sessionId, apiToken}. */
    String[] openSession(Member m) {
        String session = token(), api = token();
        sessions.put(session, m.no);
        apiTokens.put(api, m.no);
        return new String[]{session, api};
    }

    Member bySession(String session) { Long no = session == null ? null : sessions.get(session); return no == null ? null : members.get(no); }
    Member byApiToken(String token) { Long no = token == null ? null : apiTokens.get(token); return no == null ? null : members.get(no); }

    Expert expertByNo(long expertNo) {
        for (Expert e : experts.values()) if (e.expertNo == expertNo) return e;
        return null;
    }

    Expert expertByMember(long memberNo) {
        for (Expert e : experts.values()) if (e.memberNo == memberNo) return e;
        return null;
    }

    // ---- money -----------------------------------------------------------------------------------

    static double round(double v) { return Math.round(v * 100.0) / 100.0; }

    double balance(Member m) {
        double b = 0;
        for (Tx t : m.txs) b += t.income ? t.amount : -t.amount;
        return round(b);
    }

    double balanceUntil(Member m, long until) {
        double b = 0;
        for (Tx t : m.txs) if (t.time < until) b += t.income ? t.amount : -t.amount;
        return round(b);
    }

    Tx book(Member m, boolean income, String operation, String product, int parentGroup, Integer listingNo, double amount, double minutePrice, int minutes, long time) {
        Tx t = new Tx();
        t.no = id(); t.time = time; t.income = income; t.operation = operation; t.product = product; t.parentGroup = parentGroup;
        t.listingNo = listingNo; t.amount = round(amount); t.minutePrice = minutePrice; t.durationMin = minutes;
        m.txs.add(t);
        return t;
    }

    /** Whether a paid contact may start: credit on the account, a free call, or a stored payment method. */
    boolean mayPay(Member m) {
        return balance(m) > 0 || m.gratisCall || (m.bank != null && "SEPA".equals(m.activePaymentType))
                || (!m.cards.isEmpty() && "CREDIT_CARD".equals(m.activePaymentType));
    }

    static String yyyyMM(long time) { return new SimpleDateFormat("yyyyMM").format(new Date(time)); }
    static String stamp(long time) { return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(time)); }

    // ---- seed --------------------------------------------------------------------------------------

    private void seed() {
        // the methods and topics the app's filter names (FilterCategoryManager.createFilterTree looks each up by name)
        String[] cats = {"Tarot", "Astrology", "Clairvoyance", "Relationship", "Career", "Psychic", "Medium", "Angels", "Family"};
        for (int i = 0; i < cats.length; i++) rootCategory.children.add(new Category(1001 + i, cats[i], rootCategory.no));

        expert(1, 3101, "Luna_Star", "female", "Pisces", "tarot, love", 1.99, "AVAILABLE", "AVAILABLE", List.of("German", "English"), List.of(1001, 1004),
                "Tarot reader with twenty years of practice.", new int[]{1, 0, 2, 10, 40});
        expert(2, 3102, "Orion_Sage", "male", "Leo", "astrology, career", 2.49, "BUSY", "AVAILABLE", List.of("German"), List.of(1002, 1005),
                "Astrologer for career and money questions.", new int[]{0, 1, 3, 12, 20});
        expert(3, 3103, "Mira_Vision", "female", "Virgo", "clairvoyance", 0.99, "AVAILABLE", "NOT_AVAILABLE", List.of("German", "French"), List.of(1003, 1004),
                "Clairvoyant medium, calm and direct.", new int[]{2, 1, 1, 5, 18});
        experts.get(10003).video = "miraVision1";
        expert(4, 3104, "Sol_Heart", "male", "Aries", "love, relationships", 1.49, "NOT_AVAILABLE", "NOT_AVAILABLE", List.of("English"), List.of(1004),
                "Coach for love and relationship questions.", new int[]{0, 0, 1, 4, 9});
        expert(5, 3105, "Vega_Cards", "female", "Libra", "tarot, career", 2.99, "AVAILABLE", "BUSY", List.of("German", "English"), List.of(1001, 1005),
                "Tarot and Lenormand, focus on decisions.", new int[]{0, 0, 0, 3, 25});
        expert(6, 3106, "Kai_River", "male", "Cancer", "love, family", 1.79, "AVAILABLE", "AVAILABLE", List.of("English", "German"), List.of(1009, 1004),
                "Listener for love and family matters.", new int[]{0, 0, 1, 6, 11});

        Member demo = new Member();
        demo.no = 5001; demo.memberId = "demo"; demo.email = "demo@example.com"; demo.password = "demo1234";
        demo.firstName = "Dana"; demo.lastName = "Demo"; demo.sex = "female";
        demo.birthdate = new GregorianCalendar(1990, Calendar.MARCH, 25, 12, 0).getTimeInMillis();
        demo.street = "Hauptstrasse"; demo.houseNumber = "1"; demo.zipCode = "10115"; demo.city = "Berlin";
        demo.terminals.add(new Terminal(7001, "mobile", "+4915112345678", true));
        demo.favorites.add(10001);
        members.put(demo.no, demo);
        long now = System.currentTimeMillis(), day = 86_400_000L;
        book(demo, true, "topup", "prepayment", 0, null, 30.00, 0, 0, now - 40 * day);
        book(demo, false, "call", "call", 100, 10001, 9.95, 1.99, 5, now - 20 * day);
        book(demo, true, "voucher", "voucher 100005", 0, null, 5.00, 0, 0, now - 10 * day);

        Qmail q = qmail(demo.no, "INBOX", experts.get(10001).memberNo, demo.no, "Your reading",
                "Hello Dana, here are the cards from our session. Warm regards, Luna", now - 3 * day, false);
        Attachment a = new Attachment(id(), "cards.txt", "text/plain", "The Star - The Lovers - Ten of Cups\n".getBytes(StandardCharsets.UTF_8));
        attachments.put(a.id, a);
        q.attachments.add(a.id);
        qmail(experts.get(10001).memberNo, "OUTBOX", experts.get(10001).memberNo, demo.no, q.subject, q.content, q.time, true).attachments.add(a.id);
        qmail(demo.no, "OUTBOX", demo.no, experts.get(10002).memberNo, "Question about my career", "Dear Orion, should I take the new job?", now - 2 * day, true);
        qmail(experts.get(10002).memberNo, "INBOX", demo.no, experts.get(10002).memberNo, "Question about my career", "Dear Orion, should I take the new job?", now - 2 * day, false);

        for (String locale : new String[]{"de", "en"}) { translations.put(locale, new HashMap<>()); translationsUpdated.put(locale, now); }

        vouchers.put(100010, new Voucher(100010, 10, "10 EUR welcome credit", 100));
        vouchers.put(100005, new Voucher(100005, 5, "5 EUR credit", 100));
        demo.usedVouchers.add("100005");

        Map<String, Object> promo = new LinkedHashMap<>();
        promo.put("expertNo", 3103); promo.put("discount", "50"); promo.put("promotionType", "discount");
        promo.put("productGroup", "call"); promo.put("promotionMinutes", 50); promo.put("promotionFee", "0.49"); // a discount's percent goes in the minutes field, where the app reads it
        promo.put("minimumCredit", 0.0); promo.put("promotionCategory", "expert"); promo.put("gratisSwitch", "0");
        promo.put("validFromDateTime", stamp(now - day)); promo.put("validToDateTime", stamp(now + 30 * day)); promo.put("imageUrl", null);
        promotions.add(promo);
        promo = new LinkedHashMap<>(promo);
        promo.put("expertNo", 3105); promo.put("discount", "0"); promo.put("promotionType", "FreeMinutes"); promo.put("promotionMinutes", 5);
        promotions.add(promo);
    }

    private void expert(int i, int expertNo, String nick, String sex, String sign, String keyword, double callPrice, String call, String chat,
                        List<String> languages, List<Integer> categories, String text, int[] buckets) {
        Expert e = new Expert();
        // an expert is the member of her expert number: the app writes a new qmail to the expert number
        e.listingNo = 10000 + i; e.expertNo = expertNo; e.memberNo = expertNo; e.nick = nick; e.sex = sex; e.sign = sign;
        e.code = "E" + expertNo; e.keyword = keyword; e.shortDescription = text; e.description = text + " Ask me about " + keyword + ".";
        e.interview = "Why this work? Because " + keyword + " helps people decide."; e.languages = languages; e.categories = categories;
        e.ratingBuckets = buckets; e.readings = 100 * i + e.ratingCount();
        e.personalNote = "Today from 18:00 online."; e.personalNoteTime = System.currentTimeMillis() / 1000;
        e.reviews.add(new String[]{"anna", "Great", "5", "Very precise and kind."});
        e.reviews.add(new String[]{"tom", "Helpful", "4", "Gave me a clear direction."});
        Product p = new Product("call", 100, callPrice, call);
        p.packages.add(new int[]{e.listingNo * 10 + 1, 10, 1});
        p.packages.add(new int[]{e.listingNo * 10 + 2, 20, 2});
        e.products.add(p);
        e.products.add(new Product("chat", 200, callPrice, chat));
        if (i == 3) e.products.add(new Product("gratischat", 201, 0, chat));
        experts.put(e.listingNo, e);

        Member m = new Member();
        m.no = e.memberNo; m.memberId = nick; m.email = nick.toLowerCase() + "@experts.example"; m.password = token();
        m.firstName = nick.split("_")[0]; m.lastName = nick.split("_")[1]; m.sex = sex; m.expert = true;
        members.put(m.no, m);
    }

    Qmail qmail(long owner, String folder, long from, long to, String subject, String content, long time, boolean read) {
        Qmail q = new Qmail();
        q.id = id(); q.owner = owner; q.folder = folder; q.from = from; q.to = to; q.subject = subject; q.content = content;
        q.time = time; q.read = read;
        qmails.add(q);
        return q;
    }
}
