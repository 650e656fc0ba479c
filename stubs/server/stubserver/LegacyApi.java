// Stand-in for the app's legacy REST service "velmerenAPI": GET .../velmerenAPI?output=JSON&req=...
// with the common parameters (appid, authid, authkey, uuid, adid, appversion, then sessionId or
// username+password). Answers carry every top-level key of the app's VelmerenModel, with
// commonResponse.error {errorNo, errorCode, errorMessage}; errorNo 0 means success. A request that
// needs a member and has neither a valid session nor valid credentials gets errorMessage
// API_ERROR_NOTLOGGEDIN and the member data of no one (every key, empty; loggedin and gratisCall
// false). req=login with wrong credentials answers HTTP 401 with errorMessage API_ERROR_LOGGINERROR.
// A new session is also set as cookie STANDIN_SESSION.
package stubserver;

import stubserver.State.Expert;
import stubserver.State.Member;
import stubserver.State.Product;
import stubserver.State.Terminal;
import stubserver.State.Tx;
import stubserver.StandInServer.Req;
import stubserver.StandInServer.Res;

import java.text.SimpleDateFormat;
import java.util.*;

final class LegacyApi {
    private static final String[] MODEL_KEYS = {"commonResponse", "commonSetting", "formFields", "memberData", "expertData",
            "topAdvicer", "listingResponse", "categoryResponse", "indexResponse", "joinResponse", "loginResponse",
            "connectionResponse", "queuedConnectionResponse", "ratingResponse", "sendPinResponse", "paymentResponse",
            "passwordForgottenResponse", "availabilityResponse", "insertWebinarMemberResponse", "favoritesResponse",
            "redeemVoucherResponse", "settingsResponse", "insertPurchaseOrderResponse", "prepaymentResponse", "memberService",
            "version", "searchCompletion", "memberAccountResponse", "ucidinformation", "tvprogramResponse"};
    private static final Set<String> PUBLIC = Set.of("login", "category", "listing", "index", "version", "passwordforgotten",
            "jointhin", "searchcompletion", "getpromotions");

    /** The session also travels as this cookie, for the clients that carry only the shared cookie jar (attachments). */
    static final String SESSION_COOKIE = "STANDIN_SESSION";

    private final State state;

    LegacyApi(State state) { this.state = state; }

    Res handle(Req r) {
        synchronized (state) {
            long started = System.currentTimeMillis();
            String req = r.q("req") == null ? "" : r.q("req").toLowerCase(Locale.ROOT);
            Map<String, Object> model = new LinkedHashMap<>();
            for (String k : MODEL_KEYS) model.put(k, null);
            Map<String, Object> common = new LinkedHashMap<>();
            common.put("error", error(0, "0", ""));
            common.put("requestCountThisDay", null);
            common.put("milliSecondsToGenerate", 0);
            common.put("mandator", State.MANDATOR);
            common.put("language", "de");
            common.put("sessionId", null);
            common.put("apiToken", null);
            model.put("commonResponse", common);

            int status = 200;
            if (req.equals("login")) {
                Member m = state.authenticate(r.q("username"), r.q("password"));
                if (m == null) {
                    status = 401;
                    common.put("error", error(1011, "1011", "API_ERROR_LOGGINERROR"));
                    model.put("memberData", loggedOut(r));
                } else {
                    String[] s = state.openSession(m);
                    common.put("sessionId", s[0]);
                    common.put("apiToken", s[1]);
                    model.put("memberData", memberData(m, r));
                    model.put("loginResponse", mapOf("error", null, "loginData", mapOf("userName", m.email, "password", null)));
                }
            } else {
                Member m = state.bySession(r.q("sessionId"));
                if (m == null && r.q("username") != null) {
                    m = state.authenticate(r.q("username"), r.q("password"));
                    if (m != null) {
                        String[] s = state.openSession(m);
                        common.put("sessionId", s[0]);
                        common.put("apiToken", s[1]);
                    }
                } else if (m != null) {
                    common.put("sessionId", r.q("sessionId"));
                }
                if (m == null && !PUBLIC.contains(req)) {
                    common.put("error", error(1001, "1001", "API_ERROR_NOTLOGGEDIN"));
                    model.put("memberData", loggedOut(r));
                } else {
                    dispatch(req, r, m, model, common);
                }
            }
            common.put("milliSecondsToGenerate", (int) (System.currentTimeMillis() - started));
            Res res = Res.json(status, model);
            if (common.get("sessionId") != null && !common.get("sessionId").equals(r.q("sessionId")))
                res.headers.put("Set-Cookie", SESSION_COOKIE + "=" + common.get("sessionId") + "; Path=/; Secure; HttpOnly");
            return res;
        }
    }

    private void dispatch(String req, Req r, Member m, Map<String, Object> model, Map<String, Object> common) {
        switch (req) {
            case "memberdata": model.put("memberData", memberData(m, r)); break;
            case "memberupdate": memberUpdate(r, m, model, common); break;
            case "category": model.put("categoryResponse", categories(r, m)); break;
            case "favorites": favorites(r, m, model); break;
            case "searchcompletion": searchCompletion(r, model); break;
            case "listing": listing(r, m, model, common); break;
            case "listcallback": case "insertcallback": case "deletecallback": callbacks(req, r, m, model, common); break;
            case "call": call(r, m, model); break;
            case "passwordforgotten": passwordForgotten(r, model); break;
            case "jointhin": join(r, model, common); break;
            case "redeemvoucher": redeemVoucher(r, m, model); break;
            case "getaccountdata": accountData(r, m, model); break;
            case "getpaymentdata": case "getpaymentpublickey": case "insertcreditcard": case "insertbankaccount":
            case "setbankaccountactiv": case "setcreditcardactiv": payment(req, r, m, model, common); break;
            case "version": version(r, model); break;
            case "index": model.put("indexResponse", mapOf("error", null, "categories", category(state.rootCategory))); break;
            case "getpromotions":
                Map<String, Object> md = m == null ? loggedOut(r) : memberData(m, r);
                md.put("promotions", Map.of("promotion", state.promotions));
                model.put("memberData", md);
                break;
            default: common.put("error", error(1002, "1002", "API_ERROR_UNKNOWN_REQUEST"));
        }
        if (m != null && model.get("memberData") == null) model.put("memberData", memberData(m, r));
    }

    static Map<String, Object> error(int no, String code, String message) {
        return mapOf("errorNo", no, "errorCode", code, "errorMessage", message);
    }

    static Map<String, Object> mapOf(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static boolean yes(String v) {
        if (v == null) return false;
        String x = v.toLowerCase(Locale.ROOT).trim();
        return x.contains("1") || x.contains("true") || x.contains("yes");
    }

    // ---- member ----------------------------------------------------------------------------------

    private Map<String, Object> memberData(Member m, Req r) {
        Terminal active = m.activeTerminal();
        List<Map<String, Object>> terminals = new ArrayList<>();
        for (Terminal t : m.terminals)
            terminals.add(mapOf("no", t.no, "chargeTerminalType", t.cls, "phoneNumber", t.number, "terminalActive", t.active ? 1 : 0, "terminalClass", t.cls));
        int unread = 0, total = 0;
        for (State.Qmail q : state.qmails) if (q.owner == m.no && q.folder.equals("INBOX")) { total++; if (!q.read) unread++; }
        List<Map<String, Object>> favs = new ArrayList<>();
        for (int l : m.favorites) if (state.experts.containsKey(l)) favs.add(expert(state.experts.get(l), r));
        Map<String, Object> d = mapOf("memberId", m.memberId, "memberTypeNo", 1, "accountBalance", state.balance(m),
                "accountBalanceGreen", null, "loggedin", true, "gratisCall", m.gratisCall, "countNewMail", unread, "countTotalMail", total,
                "firstName", m.firstName, "lastName", m.lastName, "phoneNumber", active == null ? null : active.number,
                "nationalPhoneNumber", active == null ? null : active.number.replaceFirst("^\\+49", "0"),
                "email", m.email, "country", m.country, "currency", State.CURRENCY, "birthdate", m.birthdate, "sex", m.sex,
                "language", m.language, "salutation", "female".equalsIgnoreCase(m.sex) ? "mrs" : "mr",
                "newsletterMarketing", m.newsletter ? "yes" : "no", "forwardQMail", m.forwardQmail ? "yes" : "no",
                "emailNotifications", m.emailNotifications ? "yes" : "no", "phoneOutboundMarketing", "no", "phoneOutboundService", "no",
                "smsOutbound", "no", "postOutbound", "no", "payment", m.activePaymentType, "terminal", terminals,
                "addressData", mapOf("street", m.street, "houseNumber", m.houseNumber, "zipCode", m.zipCode, "city", m.city, "country", m.country, "no", m.no),
                "promotions", Map.of("promotion", state.promotions), "changeData", null, "changeError", null,
                "favoriteListings", listings(favs, null, ""), "queuedConnections", null, "no", m.no);
        return d;
    }

    /**
     * The member data of no one logged in: every key a member's has, empty (flags false, the mandator's currency),
     * as the app reads gratisCall, currency and the like as always there (it keeps this as the profile when a session
     * has expired).
     */
    private Map<String, Object> loggedOut(Req r) {
        Map<String, Object> d = memberData(new Member(), r);
        d.replaceAll((k, v) -> v instanceof Boolean ? false : v instanceof Collection || v instanceof Map || k.equals("currency") ? v : null);
        return d;
    }

    private void memberUpdate(Req r, Member m, Map<String, Object> model, Map<String, Object> common) {
        Map<String, String> changeError = new LinkedHashMap<>();
        if (r.q("Password") != null && r.q("PasswordRetyped") != null && !r.q("Password").equals(r.q("PasswordRetyped")))
            changeError.put("errorPasswordRetyped", "passwords differ");
        else if (r.q("Password") != null && !r.q("Password").isEmpty() && r.q("Password").length() < 6)
            changeError.put("errorPassword", "password too short");
        String email = r.q("Email");
        if (email != null && !email.isEmpty()) {
            Member other = state.findLogin(email);
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) changeError.put("errorEmail", "invalid email");
            else if (other != null && other != m) changeError.put("errorEmail", "email already registered");
        }
        for (String cls : new String[]{"Home", "Office", "Mobile"}) {
            String number = r.q("Phone" + cls + "Number");
            if (number != null && !number.isBlank() && phone(number, m.country) == null) {
                common.put("error", error(1040, "1040", "API_ERROR_PHONENUMBER_NOVALID_PREFIX"));
                model.put("memberData", memberData(m, r));
                return;
            }
        }
        if (changeError.isEmpty()) {
            if (r.q("Salutation") != null) m.sex = r.q("Salutation").equalsIgnoreCase("mrs") ? "female" : "male";
            if (r.q("FirstName") != null) m.firstName = r.q("FirstName");
            if (r.q("LastName") != null) m.lastName = r.q("LastName");
            if (r.q("Password") != null && !r.q("Password").isEmpty()) m.password = r.q("Password");
            if (email != null && !email.isEmpty()) m.email = email;
            if (r.q("Street") != null) m.street = r.q("Street");
            if (r.q("HouseNumber") != null) m.houseNumber = r.q("HouseNumber");
            if (r.q("ZipCode") != null) m.zipCode = r.q("ZipCode");
            if (r.q("City") != null) m.city = r.q("City");
            if (r.q("NewsletterMarketing") != null) m.newsletter = yes(r.q("NewsletterMarketing"));
            if (r.q("ForwardQMail") != null) m.forwardQmail = yes(r.q("ForwardQMail"));
            if (r.q("EmailNotifications") != null) m.emailNotifications = yes(r.q("EmailNotifications"));
            for (String cls : new String[]{"Home", "Office", "Mobile"}) {
                String number = r.q("Phone" + cls + "Number");
                if (number == null || number.isBlank()) continue;
                number = phone(number, m.country);
                Terminal t = terminal(m, cls.toLowerCase(Locale.ROOT));
                if (t == null) m.terminals.add(new Terminal((int) state.id(), cls.toLowerCase(Locale.ROOT), number, false));
                else t.number = number;
            }
            String active = r.q("phoneactive");
            if (active != null && active.matches("Phone(Home|Office|Mobile)Active")) {
                Terminal t = terminal(m, active.substring(5, active.length() - 6).toLowerCase(Locale.ROOT));
                if (t != null) for (Terminal x : m.terminals) x.active = x == t;
            }
        }
        Map<String, Object> d = memberData(m, r);
        d.put("changeError", changeError.isEmpty() ? null : changeError);
        model.put("memberData", d);
    }

    /** A phone number as the backend stores it (+49...; a national number in the member's country), or null if it is none. */
    private static String phone(String number, String country) {
        return OtherApis.normalisePhone(number.trim(), Map.of("country", country == null ? "DE" : country));
    }

    private static Terminal terminal(Member m, String cls) {
        for (Terminal t : m.terminals) if (t.cls.equals(cls)) return t;
        return null;
    }

    // ---- experts ---------------------------------------------------------------------------------

    /** Experts as the list item (Expert) of a category / favorites answer. */
    private Map<String, Object> expert(Expert e, Req r) {
        return mapOf("listingNo", e.listingNo, "listingId", e.nick, "expertNo", e.expertNo, "expertId", e.nick,
                "product", products(e), "count", e.readings, "callsInQueue", queueLength(e), "stars", String.valueOf(Math.round(e.ratingAverage())),
                "expertPhotoPath", OtherApis.photo(r, e), "expertCode", e.code, "expertKeyword", e.keyword, "shortDescription", e.shortDescription,
                "partnerNo", List.of(), "ratingAverage", e.ratingAverage(), "ratingPercent", Math.round(e.ratingAverage() * 20.0),
                "mainCategoryNo", String.valueOf(e.categories.get(0)), "mainCategory", null, "audioAvailable", false, "audioProfile", null,
                "videoAvailable", false, "logoPath", List.of(), "languages", String.join("|", e.languages));
    }

    private int queueLength(Expert e) {
        int n = 0;
        for (State.Callback c : state.callbacks) if (c.listingNo == e.listingNo) n++;
        return n;
    }

    static String restAvailability(Product p) {
        String prefix = p.type.startsWith("gratischat") || p.type.equals("chat") ? "chat" : "call";
        switch (p.state()) {
            case "AVAILABLE": return prefix + "_available";
            case "BUSY": return prefix + "_busy_queue";
            default: return prefix + "_notavailable_queue";
        }
    }

    private static List<Map<String, Object>> products(Expert e) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Product p : e.products) {
            List<Map<String, Object>> packs = new ArrayList<>();
            for (int[] k : p.packages) {
                String price = String.format(Locale.ROOT, "%.2f", State.round(p.price * k[1]));
                String strike = String.format(Locale.ROOT, "%.2f", State.round(p.price * (k[1] + k[2])));
                packs.add(mapOf("connectionPackageNo", k[0], "duration", k[1], "freeMinute", k[2], "priceStationary", price,
                        "strikeThroughPriceStationary", strike, "priceMobile", price, "strikeThroughPriceMobile", strike));
            }
            list.add(mapOf("productType", p.type, "priceStationaryNormal", null, "priceMobileNormal", null, "priceStationary", p.price,
                    "priceMobile", p.price, "strikeThroughPriceStationary", p.strike > 0 ? p.strike : null,
                    "strikeThroughPriceMobile", p.strike > 0 ? p.strike : null, "productTypeParentGroup", p.parentGroup,
                    "availability", restAvailability(p), "timedSlot", List.of(), "packages", List.of(), "packageList", packs));
        }
        return list;
    }

    private static Map<String, Object> listings(List<Map<String, Object>> experts, Integer category, String prefix) {
        return mapOf("categoryId", category == null ? null : String.valueOf(category), "slogan", null, "category", category,
                "searchString", null, "showGratis", false, "totalCount", experts.size(), "startNo", 0, "pageSize", experts.size(),
                "listing", experts, "prefix", prefix);
    }

    /** req=category: the main request plus every "<n>.req=category" sub-request, each filtered alike. */
    private List<Map<String, Object>> categories(Req r, Member m) {
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(categoryAnswer(r, "", r.q("category")));
        for (String key : r.query.keySet())
            if (key.endsWith(".req") && "category".equalsIgnoreCase(r.q(key))) {
                String prefix = key.substring(0, key.length() - 3);
                out.add(categoryAnswer(r, prefix, r.q(prefix + "category")));
            }
        return out;
    }

    private Map<String, Object> categoryAnswer(Req r, String prefix, String categoryParam) {
        Integer category = null;
        try { category = categoryParam == null || categoryParam.isBlank() ? null : Integer.valueOf(categoryParam.trim()); } catch (NumberFormatException ignored) { }
        List<String> flags = new ArrayList<>(r.qs("filter_flag"));
        String filterBy = r.q(prefix + "listingfilterby");
        int pageSize = Integer.MAX_VALUE;
        try { if (r.q(prefix + "pagesize") != null) pageSize = Integer.parseInt(r.q(prefix + "pagesize")); } catch (NumberFormatException ignored) { }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Expert e : state.experts.values()) {
            if (category != null && category != state.rootCategory.no && isKnownCategory(category) && !e.categories.contains(category)) continue;
            if (!matchesFlags(e, flags)) continue;
            if ("call_less_1".equals(filterBy)) {
                Product call = e.product("call");
                if (e.product("gratischat") == null && (call == null || call.price >= 1.0)) continue;
            }
            if (pageSize > 0 && list.size() >= pageSize) break;
            list.add(expert(e, r));
        }
        return mapOf("categories", null, "listings", listings(list, category, prefix), "prefix", prefix);
    }

    private boolean isKnownCategory(int no) {
        for (State.Category c : state.rootCategory.children) if (c.no == no) return true;
        return false;
    }

    /** filter_flag values: sex.male / sex.female (or male / female), or a language name such as "german". */
    static boolean matchesFlags(Expert e, List<String> flags) {
        for (String f : flags) {
            String flag = f.toLowerCase(Locale.ROOT).replace("sex.", "");
            if (flag.equals("male") || flag.equals("female")) { if (!e.sex.equals(flag)) return false; continue; }
            boolean lang = false;
            for (String l : e.languages) lang |= l.equalsIgnoreCase(flag);
            if (!lang) return false;
        }
        return true;
    }

    private Map<String, Object> category(State.Category c) {
        List<Map<String, Object>> children = new ArrayList<>();
        for (State.Category k : c.children) children.add(category(k));
        int count = 0;
        for (Expert e : state.experts.values()) if (c.parent == null || e.categories.contains(c.no)) count++;
        return mapOf("categoryId", c.name, "parentCategoryNo", c.parent, "childCategory", children, "slogan", null, "activ", "1",
                "imagePath", null, "listingCount", count, "description", null, "no", c.no);
    }

    private void favorites(Req r, Member m, Map<String, Object> model) {
        for (String[] op : new String[][]{{"addExpertNo", "add"}, {"removeExpertNo", "remove"}}) {
            String v = r.q(op[0]);
            if (v == null) continue;
            Expert e = null;
            try { e = state.expertByNo(Long.parseLong(v.trim())); } catch (NumberFormatException ignored) { }
            if (e == null) try { e = state.experts.get(Integer.parseInt(v.trim())); } catch (NumberFormatException ignored) { }
            if (e == null) continue;
            if (op[1].equals("add")) m.favorites.add(e.listingNo); else m.favorites.remove(e.listingNo);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int l : m.favorites) if (state.experts.containsKey(l)) list.add(expert(state.experts.get(l), r));
        Map<String, Object> favs = listings(list, null, "");
        model.put("favoritesResponse", mapOf("favorites", favs, "prefix", null));
    }

    private void searchCompletion(Req r, Map<String, Object> model) {
        String text = r.q("searchtext") == null ? "" : r.q("searchtext").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Expert e : state.experts.values())
            if (!text.isEmpty() && e.nick.toLowerCase(Locale.ROOT).replace('_', ' ').contains(text))
                hits.add(mapOf("listingNo", String.valueOf(e.listingNo), "displayName", e.nick.replace('_', ' '), "photo", OtherApis.photo(r, e)));
        model.put("searchCompletion", mapOf("searchText", r.q("searchtext"), "entryCount", hits.size(), "searchTextEntry", hits));
    }

    /** req=listing: the expert profile (ExpertDetails) of one listing. */
    private void listing(Req r, Member m, Map<String, Object> model, Map<String, Object> common) {
        Expert e = null;
        try { e = state.experts.get(Integer.parseInt(String.valueOf(r.q("listingno")).trim())); } catch (NumberFormatException ignored) { }
        if (e == null) { common.put("error", error(1010, "1010", "API_ERROR_NOLISTING")); return; }
        String key = m == null ? null : m.no + "|" + e.expertNo + "|READER_ONLINE";
        Map<String, Object> details = mapOf("no", e.listingNo,
                "expert", mapOf("no", e.expertNo, "expertId", e.nick, "expertPhotoPath", OtherApis.photo(r, e), "sex", e.sex, "expertSign", e.sign,
                        "expertKeyword", e.keyword, "expertCode", e.code, "listingNo", List.of(e.listingNo), "partnerNo", List.of(), "logoPath", List.of(),
                        "trueStory", e.interview, "psychicHistory", null),
                "listingId", e.nick, "description", e.description, "shortDescription", e.shortDescription, "actualAdvice", e.personalNote,
                "actualAdviceTimestamp", Long.parseLong(State.stamp(e.personalNoteTime * 1000)), "adviceMethod", List.of(), "adviceArea", List.of(), "product", products(e),
                "sex", e.sex, "stars", String.valueOf(Math.round(e.ratingAverage())), "countChats", null, "countCalls", e.readings,
                "countRatings", e.ratingCount(), "callsInQueue", queueLength(e),
                "ratings1Count", e.ratingBuckets[0], "ratings2Count", e.ratingBuckets[1], "ratings3Count", e.ratingBuckets[2],
                "ratings4Count", e.ratingBuckets[3], "ratings5Count", e.ratingBuckets[4], "countCommentedRatings", e.reviews.size(),
                "countSuccessfullConnections", e.readings, "ratingAverage", e.ratingAverage(), "ratingPercent", Math.round(e.ratingAverage() * 20.0),
                "ratingList", reviews(e), "mainCategoryNo", String.valueOf(e.categories.get(0)), "commentPageSize", 100,
                "audioAvailable", false, "audioProfile", null, "videoAvailable", e.video != null, "videoProfile", e.video,
                "languages", String.join("|", e.languages), "isFavorite", m != null && m.favorites.contains(e.listingNo), "hasNotification", key != null && state.nmds.containsKey(key),
                "interview", e.interview, "expertQualifications", List.of(), "q2Seminars", List.of());
        model.put("listingResponse", List.of(mapOf("listing", details, "prefix", null)));
    }

    /** The listing's commented ratings (Rating: the date in epoch milliseconds), newest first, a week apart. */
    private static List<Map<String, Object>> reviews(Expert e) {
        List<Map<String, Object>> list = new ArrayList<>();
        long now = System.currentTimeMillis(), week = 7 * 86_400_000L;
        for (int i = 0; i < e.reviews.size(); i++) {
            String[] rv = e.reviews.get(i);
            list.add(mapOf("memberId", rv[0], "subject", rv[1], "rating", Integer.parseInt(rv[2]), "comment", rv[3], "datum", now - (i + 1) * week));
        }
        return list;
    }

    // ---- calls and callbacks ----------------------------------------------------------------------

    private void call(Req r, Member m, Map<String, Object> model) {
        Expert e = null;
        try { e = state.experts.get(Integer.parseInt(String.valueOf(r.q("listingno")).trim())); } catch (NumberFormatException ignored) { }
        Product call = e == null ? null : e.product("call");
        Terminal t = m.activeTerminal();
        String err = null;
        if (e == null || call == null) err = "error.makecall.nolisting";
        else if (call.state().equals("NOT_AVAILABLE")) err = "error.makecall.listing_not_online";
        else if (call.state().equals("BUSY")) err = "error.makecall.noreservationexpert";
        else if (t == null) err = "error.makecall.nomember_phone";
        else if (!state.mayPay(m)) err = "error.makecall.payed_call_without_payment_information";
        if (err == null) call.busyUntil = System.currentTimeMillis() + 60_000; // the expert is on this call for a minute
        model.put("connectionResponse", mapOf("error", err, "listingNo", e == null ? null : e.listingNo, "expertNo", e == null ? null : e.expertNo,
                "memberNo", m.no, "memberPhone", t == null ? null : t.number, "memberNationalPhone", null, "conditionNo", err == null ? 0 : 1,
                "conditionMsg", err, "openConnection", err == null, "generateRating", false, "duration", null,
                "status", err == null ? "CONNECTING" : "FAILED", "no", err == null ? state.id() : null, "prefix", null));
    }

    private void callbacks(String req, Req r, Member m, Map<String, Object> model, Map<String, Object> common) {
        if (req.equals("insertcallback")) {
            Expert e = null;
            try { e = state.experts.get(Integer.parseInt(String.valueOf(r.q("listingno")).trim())); } catch (NumberFormatException ignored) { }
            if (e == null) { common.put("error", error(1010, "1010", "API_ERROR_NOLISTING")); return; }
            Map<String, Object> command = new HashMap<>();
            command.put("listingNo", (long) e.listingNo);
            command.put("productTypeParentGroup", r.q("product_type_parentgroup"));
            command.put("connectionPackageNo", r.q("connectionpackageno"));
            command.put("memberBonusMinutes", r.q("bonus_minutes"));
            command.put("messageForExpert", r.q("message_for_expert"));
            try {
                GraphQlApi.createCallback(state, m, command);
            } catch (GraphQlApi.GqlError refused) {
                common.put("error", error(1030, "1030", refused.getMessage()));
            }
        } else if (req.equals("deletecallback")) {
            state.callbacks.removeIf(c -> c.memberNo == m.no && String.valueOf(c.no).equals(r.q("queued_connection_no")));
        }
        SimpleDateFormat f = new SimpleDateFormat("dd.MM.yy HH:mm");
        List<Map<String, Object>> list = new ArrayList<>();
        int position = 0;
        for (State.Callback c : state.callbacks) {
            if (c.memberNo != m.no) continue;
            Expert e = state.experts.get(c.listingNo);
            Terminal t = null;
            for (Terminal x : m.terminals) if (x.no == c.terminalNo) t = x;
            Product p = e == null ? null : e.product("call");
            list.add(mapOf("memberNo", String.valueOf(m.no), "listingNo", String.valueOf(c.listingNo), "expertNo", e == null ? null : String.valueOf(e.expertNo),
                    "expertId", e == null ? null : e.nick, "expertPhotoPath", e == null ? null : OtherApis.photo(r, e), "listingId", e == null ? null : e.nick,
                    "memberPhoneNumber", t == null ? null : t.number, "price", p == null ? null : String.valueOf(p.price), "commission", null,
                    "validFrom", f.format(new Date(c.validFrom)), "validTo", f.format(new Date(c.validTo)), "processedAt", null, "processedReason", null,
                    "connectionNo", null, "positionInQueue", ++position, "productTypeParentGroup", c.parentGroup, "connectionCode", null,
                    "connectionType", "callback", "connectionPackageNo", c.packageNo, "hourFrom", new SimpleDateFormat("HH").format(new Date(c.validFrom)),
                    "hourTo", new SimpleDateFormat("HH").format(new Date(c.validTo)), "no", (int) c.no, "prefix", null));
        }
        model.put("queuedConnectionResponse", mapOf("queuedConnection", list));
    }

    // ---- account ---------------------------------------------------------------------------------

    private void passwordForgotten(Req r, Map<String, Object> model) {
        Member m = state.findLogin(r.q("email"));
        if (m == null || m.expert) {
            model.put("passwordForgottenResponse", mapOf("error", "password_forgotten.no_valid_parameter", "success", null,
                    "displayText", "password_forgotten.no_valid_parameter"));
        } else {
            m.resetToken = state.token();
            System.out.println("[stand-in] password reset link for " + m.email + ": /reset?token=" + m.resetToken);
            model.put("passwordForgottenResponse", mapOf("error", null, "success", "1",
                    "displayText", "An e-mail with a reset link has been sent to " + m.email + "."));
        }
    }

    /** req=jointhin: registers a member; field errors come back in joinResponse.joinData.error. */
    private void join(Req r, Map<String, Object> model, Map<String, Object> common) {
        Map<String, String> err = new LinkedHashMap<>();
        String email = r.q("email"), password = r.q("passWord");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) err.put("errorEmail", "invalid email");
        else if (state.findLogin(email) != null) err.put("errorEmail", "email already registered");
        if (password == null || password.length() < 6) err.put("errorPassword", "password too short");
        else if (!password.equals(r.q("passWord_retyped"))) err.put("errorPasswordRetyped", "passwords differ");
        if (!"yes".equalsIgnoreCase(r.q("accept_agb"))) err.put("errorAcceptAGB", "terms not accepted");
        boolean hasPhone = r.q("phoneNumber") != null && !r.q("phoneNumber").isBlank();
        String phone = hasPhone ? phone(r.q("phoneNumber"), r.q("country")) : null;
        if (hasPhone && phone == null) err.put("errorPhoneNumber", "invalid phone number");
        Long birthdate = null;
        try {
            Calendar c = new GregorianCalendar(Integer.parseInt(r.q("birthyear")), Integer.parseInt(r.q("birthmonth")) - 1, Integer.parseInt(r.q("birthday")), 12, 0);
            birthdate = c.getTimeInMillis();
            Calendar adult = Calendar.getInstance();
            adult.add(Calendar.YEAR, -18);
            if (c.after(adult)) err.put("errorDateOfBirth", "too young");
        } catch (Exception ignored) {
            if (r.q("birthyear") != null) err.put("errorDateOfBirth", "invalid date");
        }
        Map<String, Object> data = mapOf("salutation", r.q("salutation"), "firstName", r.q("accountOwnerFirstName"),
                "lastName", r.q("accountOwnerLastName"), "street", r.q("accountOwnerStreet"), "hnr", r.q("accountOwnerHnr"),
                "zip", r.q("accountOwnerZipCode"), "city", r.q("accountOwnerCity"), "country", r.q("country"), "phoneNumber", r.q("phoneNumber"),
                "email", email, "dateOfBirth", birthdate, "sex", r.q("sex"), "memberId", null, "memberNo", null,
                "emailNotifications", r.q("emailNotifications"), "acceptAGB", r.q("accept_agb"));
        if (err.isEmpty()) {
            Member m = new Member();
            m.no = state.id(); m.email = email.trim(); m.memberId = email.trim(); m.password = password;
            m.firstName = r.q("accountOwnerFirstName"); m.lastName = r.q("accountOwnerLastName");
            String sex = r.q("sex");
            m.sex = sex != null && sex.toLowerCase(Locale.ROOT).startsWith("f") ? "female" : "male";
            if (r.q("country") != null) m.country = r.q("country").equalsIgnoreCase("UK") ? "GB" : r.q("country");
            m.birthdate = birthdate;
            m.street = r.q("accountOwnerStreet"); m.houseNumber = r.q("accountOwnerHnr"); m.zipCode = r.q("accountOwnerZipCode"); m.city = r.q("accountOwnerCity");
            m.emailNotifications = yes(r.q("emailNotifications"));
            if (phone != null) m.terminals.add(new Terminal((int) state.id(), "mobile", phone, true));
            state.members.put(m.no, m);
            data.put("memberId", m.memberId);
            data.put("memberNo", m.no);
            model.put("joinResponse", mapOf("error", error(0, "0", ""), "joinData", mapOf("joinType", "thin", "error", null, "data", data), "prefix", null));
        } else {
            Map<String, Object> e = new LinkedHashMap<>(err);
            e.put("errorNo", "1");
            model.put("joinResponse", mapOf("error", error(1, "1", String.join(", ", err.values())),
                    "joinData", mapOf("joinType", "thin", "error", e, "data", data), "prefix", null));
        }
    }

    private void redeemVoucher(Req r, Member m, Map<String, Object> model) {
        State.Voucher v = null;
        try { v = state.vouchers.get(Integer.parseInt(String.valueOf(r.q("code")).trim())); } catch (NumberFormatException ignored) { }
        String err = v == null ? "voucher unknown" : m.usedVouchers.contains(String.valueOf(v.code)) ? "voucher already redeemed"
                : v.usesLeft <= 0 ? "voucher used up" : null;
        if (err != null) {
            model.put("redeemVoucherResponse", mapOf("error", error(1, "1", err), "voucher", null));
            return;
        }
        v.usesLeft--;
        m.usedVouchers.add(String.valueOf(v.code));
        state.book(m, true, "voucher", "voucher " + v.code, 0, null, v.credit, 0, 0, System.currentTimeMillis());
        model.put("redeemVoucherResponse", mapOf("error", error(0, "0", ""),
                "voucher", mapOf("freecredit", (int) Math.round(v.credit), "description", v.description, "code", v.code, "usedTo", (int) m.no)));
    }

    /** req=getaccountdata&yearmonth=yyyyMM: the month's incomes and costs and the balance at its end. */
    private void accountData(Req r, Member m, Map<String, Object> model) {
        String ym = r.q("yearmonth") == null ? State.yyyyMM(System.currentTimeMillis()) : r.q("yearmonth").trim();
        List<Map<String, Object>> incomes = new ArrayList<>(), costs = new ArrayList<>();
        long end = 0;
        for (Tx t : m.txs) {
            if (!State.yyyyMM(t.time).equals(ym)) continue;
            Expert e = t.listingNo == null ? null : state.experts.get(t.listingNo);
            Map<String, Object> x = mapOf("sequenceNo", t.no, "sessionNo", t.no, "transactionNo", t.no, "operationNo", t.income ? 1 : 2,
                    "operation", t.operation, "productTypeNo", (long) t.parentGroup, "product", t.product, "productTypeParentGroup", t.parentGroup,
                    "expertNo", e == null ? null : e.expertNo, "expertId", e == null ? null : e.nick, "memberNo", (int) m.no, "memberId", m.memberId,
                    "startDateTimeInt", Long.parseLong(State.stamp(t.time)), "yearMonth", Integer.parseInt(ym), "is0900", "0",
                    "isGratis", t.amount == 0 ? "1" : "0", "price", t.amount, "minutePrice", t.minutePrice, "connectedByOperatorValueFee", 0.0,
                    "durationMin", t.durationMin, "haben", t.income ? t.amount : 0.0, "customerPaid", t.amount, "foreignCurrencyCode", State.CURRENCY,
                    "connectionPoints", 0, "rating", null, "ratingDateTime", null, "soll", t.income ? 0.0 : t.amount);
            (t.income ? incomes : costs).add(x);
            end = Math.max(end, t.time + 1);
        }
        Calendar c = Calendar.getInstance();
        try { c.set(Integer.parseInt(ym.substring(0, 4)), Integer.parseInt(ym.substring(4, 6)), 1, 0, 0, 0); } catch (Exception ignored) { }
        model.put("memberAccountResponse", mapOf("balanceUntil", state.balanceUntil(m, c.getTimeInMillis()),
                "incomes", List.of(mapOf("income", incomes)), "costs", List.of(mapOf("cost", costs))));
    }

    private void payment(String req, Req r, Member m, Map<String, Object> model, Map<String, Object> common) {
        Map<String, Object> insertError = null;
        switch (req) {
            case "insertcreditcard":
                if (state.billingPaid && r.q("creditCardClientSideEncryptedData") != null) {
                    GraphQlApi.storeCard(state, m, r.q("creditCardClientSideEncryptedData"));
                } else insertError = mapOf("no", 0, "errorCardNo", "declined");
                break;
            case "insertbankaccount":
                if (state.billingPaid && r.q("accountIban") != null && r.q("accountIban").replace(" ", "").matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{10,30}")) {
                    boolean owner = yes(r.q("accountIsMemberOwner"));
                    m.bank = new LinkedHashMap<>();
                    m.bank.put("iban", r.q("accountIban").replace(" ", ""));
                    m.bank.put("bic", r.q("accountBic"));
                    m.bank.put("firstName", owner ? m.firstName : r.q("accountOwnerFirstName"));
                    m.bank.put("lastName", owner ? m.lastName : r.q("accountOwnerLastName"));
                    m.bank.put("street", owner ? m.street : r.q("accountOwnerStreet"));
                    m.bank.put("houseNumber", owner ? m.houseNumber : r.q("accountOwnerStreetNr"));
                    m.bank.put("zipCode", owner ? m.zipCode : r.q("accountOwnerZipCode"));
                    m.bank.put("city", owner ? m.city : r.q("accountOwnerCity"));
                    m.bank.put("country", owner ? m.country : r.q("accountOwnerCountry"));
                } else insertError = mapOf("no", 0, "errorAccountIBAN", "declined");
                break;
            case "setbankaccountactiv":
                if (m.bank == null) common.put("error", error(1020, "1020", "API_ERROR_NO_BANKACCOUNT"));
                else m.activePaymentType = "SEPA";
                break;
            case "setcreditcardactiv":
                if (m.cards.isEmpty()) common.put("error", error(1021, "1021", "API_ERROR_NO_CREDITCARD"));
                else m.activePaymentType = "CREDIT_CARD";
                break;
            default:
        }
        Map<String, Object> card = m.cards.isEmpty() ? null : m.cards.get(m.cards.size() - 1);
        model.put("paymentResponse", mapOf("error", insertError == null ? error(0, "0", "") : error(1, "1", "declined"), "prefix", null,
                "creditCardData", card == null ? null : mapOf("cardCompany", card.get("brandName"), "cardNumber", "**** " + card.get("accountHint"),
                        "cardExpirationMonth", card.get("expiryMonth"), "cardExpirationYear", card.get("expiryYear"), "cardIssuerNo", null, "cardValidationCode", null),
                "paymentPublicKey", mapOf("publicKey", GraphQlApi.publicKey(), "creditCardCompanies", null),
                "bankAccountData", m.bank == null ? null : mapOf("active", "SEPA".equals(m.activePaymentType) ? "1" : "0",
                        "accountIBAN", m.bank.get("iban"), "accountBIC", m.bank.get("bic"), "accountOwnerFirstName", m.bank.get("firstName"),
                        "accountOwnerLastName", m.bank.get("lastName"), "accountOwnerStreet", m.bank.get("street"), "accountOwnerStreetNr", m.bank.get("houseNumber"),
                        "accountOwnerZipCode", m.bank.get("zipCode"), "accountOwnerCity", m.bank.get("city"), "accountOwnerCountry", m.bank.get("country"),
                        "accountType", "SEPA"),
                "insertPaymentData", mapOf("paymentType", "SEPA".equals(m.activePaymentType) ? "directdebitingsystem"
                        : "CREDIT_CARD".equals(m.activePaymentType) ? "creditcard" : "nopayment"),
                "insertPaymentError", insertError));
    }

    private void version(Req r, Map<String, Object> model) {
        String app = r.q("appversion") == null ? "0" : r.q("appversion");
        model.put("version", mapOf("forceUpdate", compareVersions(app, state.minimumVersion) < 0,
                "content", "Version " + state.latestVersion + " is available.", "versionCode", state.latestVersion));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }
}
