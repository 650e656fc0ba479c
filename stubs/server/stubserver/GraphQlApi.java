// Stand-in for the app's GraphQL service: POST .../graphql with {operationName, query, variables}.
// A small executor parses the document the app sends (operations, fields, aliases, arguments with
// variables and literals, nested selections, __typename), runs the root field's resolver against
// the state and returns exactly the selected fields, so every generated *Query / *Mutation parser
// gets the fields it reads. The caller is the member of "Authorization: Bearer <login apiToken>" or
// of "X-V3-SESSION: <sessionId>". Errors answer {"data": null, "errors": [{message, path, extensions.code}]}.
// Card and bank authorisation is a billing service: declined unless a test set State.billingPaid. A card
// enrolled in 3-D Secure (State.ENROLLED_3DS) is first sent to the issuer's page (OtherApis), and
// authorizeCreditCard3DS with the md and the page's PaRes finishes its authorisation.
package stubserver;

import stubserver.State.Callback;
import stubserver.State.Expert;
import stubserver.State.Member;
import stubserver.State.Product;
import stubserver.State.Qmail;
import stubserver.State.Tx;
import stubserver.StandInServer.Req;
import stubserver.StandInServer.Res;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.text.SimpleDateFormat;
import java.util.*;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static stubserver.LegacyApi.mapOf;

/**
 * Runs one chosen operation of each request while holding the lock on the shared State. It fills
 * the variables, calls the resolver for every root field and trims each result map to the selected
 * fields. Unlike a GraphQL server, it checks no argument, variable or field against a schema, so a
 * misspelled nested field comes back as null rather than failing validation.
 */
final class GraphQlApi {
    private final State state;

    GraphQlApi(State state) { this.state = state; }

    static final class GqlError extends RuntimeException {
        final String code;
        GqlError(String code, String message) { super(message); this.code = code; }
    }

    // ---- document parsing ------------------------------------------------------------------------

    static final class Field {
        String alias, name; final Map<String, Object> args = new LinkedHashMap<>(); List<Field> selection;
    }

    private static final class VarRef { final String name; VarRef(String name) { this.name = name; } }

    private static final class Operation {
        String type = "query", name; final Map<String, Object> defaults = new HashMap<>(); List<Field> selection;
    }

    private static final class Parser {
        private final String s; private int i;
        Parser(String s) { this.s = s; }

        List<Operation> document() {
            List<Operation> ops = new ArrayList<>();
            while (skip() < s.length()) {
                Operation op = new Operation();
                if (s.charAt(i) != '{') {
                    op.type = name();
                    if (op.type.equals("fragment")) throw new GqlError("GRAPHQL_PARSE_FAILED", "fragments are not supported");
                    if (skip() < s.length() && s.charAt(i) != '(' && s.charAt(i) != '{') op.name = name();
                    if (peek('(')) {
                        expect('(');
                        while (!peek(')')) {
                            expect('$');
                            String var = name();
                            expect(':');
                            // The declared variable type is only skipped over. A value of the
                            // wrong type, or a missing non-null variable without a default, is not
                            // rejected as the GraphQL standard requires; it reaches the resolver
                            // as sent, or as null.
                            type();
                            if (peek('=')) { expect('='); op.defaults.put(var, value()); }
                        }
                        expect(')');
                    }
                }
                op.selection = selection();
                ops.add(op);
            }
            return ops;
        }

        private void type() {
            if (peek('[')) { expect('['); type(); expect(']'); } else name();
            if (peek('!')) expect('!');
        }

        private List<Field> selection() {
            expect('{');
            List<Field> fields = new ArrayList<>();
            while (!peek('}')) {
                if (s.startsWith("...", skip())) throw new GqlError("GRAPHQL_PARSE_FAILED", "fragments are not supported");
                Field f = new Field();
                f.name = name();
                if (peek(':')) { expect(':'); f.alias = f.name; f.name = name(); } else f.alias = f.name;
                if (peek('(')) {
                    expect('(');
                    while (!peek(')')) { String arg = name(); expect(':'); f.args.put(arg, value()); }
                    expect(')');
                }
                // Directives are parsed and then dropped, so @skip and @include, which a GraphQL
                // server applies, never remove a field here.
                while (peek('@')) { expect('@'); name(); if (peek('(')) { expect('('); while (!peek(')')) { name(); expect(':'); value(); } expect(')'); } }
                if (peek('{')) f.selection = selection();
                fields.add(f);
            }
            expect('}');
            return fields;
        }

        private Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '$') { i++; return new VarRef(name()); }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char x = s.charAt(i);
                    if (x == '\\') {
                        char e = s.charAt(++i);
                        if (e == 'u') { b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; }
                        else b.append(e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e);
                    } else b.append(x);
                }
                i++;
                return b.toString();
            }
            if (c == '[') {
                i++;
                List<Object> list = new ArrayList<>();
                while (!peek(']')) list.add(value());
                expect(']');
                return list;
            }
            if (c == '{') {
                i++;
                Map<String, Object> map = new LinkedHashMap<>();
                while (!peek('}')) { String k = name(); expect(':'); map.put(k, value()); }
                expect('}');
                return map;
            }
            if (c == '-' || Character.isDigit(c)) {
                int start = i++;
                while (i < s.length() && (Character.isDigit(s.charAt(i)) || ".eE+-".indexOf(s.charAt(i)) >= 0)) i++;
                String num = s.substring(start, i);
                return num.matches("-?\\d+") ? (Object) Long.parseLong(num) : (Object) Double.parseDouble(num);
            }
            String word = name();
            return word.equals("true") ? Boolean.TRUE : word.equals("false") ? Boolean.FALSE : word.equals("null") ? null : word;
        }

        private int skip() {
            while (i < s.length()) {
                char c = s.charAt(i);
                if (c == '#') { while (i < s.length() && s.charAt(i) != '\n') i++; }
                else if (Character.isWhitespace(c) || c == ',' || c == '\uFEFF') i++;
                else break;
            }
            return i;
        }

        private boolean peek(char c) { return skip() < s.length() && s.charAt(i) == c; }

        private void expect(char c) {
            if (!peek(c)) throw new GqlError("GRAPHQL_PARSE_FAILED", "expected '" + c + "' at " + i);
            i++;
        }

        private String name() {
            int start = skip();
            while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '_')) i++;
            if (start == i) throw new GqlError("GRAPHQL_PARSE_FAILED", "expected a name at " + i);
            return s.substring(start, i);
        }
    }

    // ---- execution -------------------------------------------------------------------------------

    Res handle(Req r) {
        Map<String, Object> body;
        try {
            body = obj(StandInServer.GSON.fromJson(r.body, Object.class));
        } catch (RuntimeException e) {
            return Res.json(400, mapOf("errors", List.of(mapOf("message", "body is not JSON"))));
        }
        if (!(body.get("query") instanceof String))
            return Res.json(200, mapOf("data", null, "errors", List.of(mapOf("message", "PersistedQueryNotFound",
                    "extensions", mapOf("code", "PERSISTED_QUERY_NOT_FOUND")))));
        @SuppressWarnings("unchecked")
        Map<String, Object> variables = body.get("variables") instanceof Map ? (Map<String, Object>) body.get("variables") : new HashMap<>();
        String path = null;
        try {
            List<Operation> ops = new Parser((String) body.get("query")).document();
            Operation op = null;
            // A document with a single operation runs whatever operationName says, where a GraphQL
            // server rejects a name that matches no operation. With several operations and no
            // operationName, an anonymous one is picked rather than refused. If more than one
            // operation matches, the last one wins.
            for (Operation o : ops) if (ops.size() == 1 || Objects.equals(o.name, body.get("operationName"))) op = o;
            if (op == null) throw new GqlError("GRAPHQL_VALIDATION_FAILED", "unknown operation " + body.get("operationName"));
            Map<String, Object> vars = new HashMap<>(op.defaults);
            vars.putAll(variables);
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (state) {
                Member me = state.byApiToken(bearer(r.header("authorization")));
                if (me == null) me = state.bySession(r.header("x-v3-session"));
                for (Field f : op.selection) {
                    path = f.alias;
                    if (f.name.equals("__typename")) { data.put(f.alias, op.type.equals("mutation") ? "Mutation" : "Query"); continue; }
                    @SuppressWarnings("unchecked")
                    Map<String, Object> args = (Map<String, Object>) substitute(f.args, vars);
                    data.put(f.alias, project(resolve(f.name, args, me, r), f.selection));
                }
            }
            return Res.json(200, mapOf("data", data));
        } catch (RuntimeException e) {
            String code = e instanceof GqlError ? ((GqlError) e).code : "INTERNAL_SERVER_ERROR";
            return Res.json(200, mapOf("data", null, "errors", List.of(mapOf("message", String.valueOf(e.getMessage()),
                    "path", path == null ? List.of() : List.of(path), "extensions", mapOf("code", code)))));
        }
    }

    private static String bearer(String header) {
        return header != null && header.regionMatches(true, 0, "Bearer ", 0, 7) ? header.substring(7).trim() : null;
    }

    private static Object substitute(Object v, Map<String, Object> vars) {
        if (v instanceof VarRef) return vars.get(((VarRef) v).name);
        if (v instanceof List) { List<Object> out = new ArrayList<>(); for (Object x : (List<?>) v) out.add(substitute(x, vars)); return out; }
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) out.put((String) e.getKey(), substitute(e.getValue(), vars));
            return out;
        }
        return v;
    }

    /** Keeps only the selected fields of a resolved value; a missing __typename falls back to "Object". */
    static Object project(Object value, List<Field> selection) {
        if (value == null || selection == null) return value;
        if (value instanceof List) { List<Object> out = new ArrayList<>(); for (Object x : (List<?>) value) out.add(project(x, selection)); return out; }
        if (!(value instanceof Map)) return value;
        Map<?, ?> map = (Map<?, ?>) value;
        Map<String, Object> out = new LinkedHashMap<>();
        for (Field f : selection)
            out.put(f.alias, f.name.equals("__typename") ? (map.get("__typename") == null ? "Object" : map.get("__typename")) : project(map.get(f.name), f.selection));
        return out;
    }

    // ---- argument helpers --------------------------------------------------------------------------

    static Long lng(Object v) {
        if (v == null) return null;
        if (v instanceof Number) return ((Number) v).longValue();
        try { return Long.parseLong(v.toString().trim()); } catch (NumberFormatException e) { return null; }
    }

    static String str(Object v) { return v == null ? null : v instanceof Double && (Double) v == Math.rint((Double) v) ? String.valueOf(((Double) v).longValue()) : v.toString(); }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Object v) { return v instanceof Map ? (Map<String, Object>) v : new HashMap<>(); }

    private static Member need(Member me) {
        if (me == null) throw new GqlError("UNAUTHENTICATED", "not logged in");
        return me;
    }

    private static Member needSelf(Member me, Object memberNo) {
        need(me);
        Long no = lng(memberNo);
        if (no != null && no != me.no) throw new GqlError("FORBIDDEN", "memberNo " + no + " is not the logged-in member");
        return me;
    }

    private static void mandator(Object mandatorNo) {
        Long no = lng(mandatorNo);
        if (no != null && no != State.MANDATOR) throw new GqlError("BAD_USER_INPUT", "unknown mandatorNo " + no);
    }

    private Expert listing(Object listingNo) {
        Long no = lng(listingNo);
        Expert e = no == null ? null : state.experts.get(no.intValue());
        if (e == null) throw new GqlError("NOT_FOUND", "listing " + listingNo + " not found");
        return e;
    }

    // ---- resolvers -----------------------------------------------------------------------------------

    private Object resolve(String field, Map<String, Object> a, Member me, Req r) {
        switch (field) {
            case "balance": return mapOf("__typename", "Balance", "balance", money(state.balance(need(me))));
            case "accountData": return accountData(need(me), str(a.get("yearMonth")), r);
            case "paymentInformation": return paymentInformation(need(me));
            case "customerStoredCreditCards": return need(me).cards;
            case "encryptionPublicKey": return mapOf("__typename", "EncryptionPublicKey", "publicKey", publicKey());
            case "expertListing": return listingView(listing(a.get("listingNo")), r);
            case "expertListings": case "favoritesListings": return listings(field, a, me, r);
            case "expertListingsSuggestions": {
                String text = String.valueOf(a.get("search")).toLowerCase(Locale.ROOT).trim();
                List<Object> hits = new ArrayList<>();
                for (Expert e : state.experts.values())
                    if (!text.isEmpty() && e.nick.toLowerCase(Locale.ROOT).replace('_', ' ').contains(text.replace('_', ' '))) hits.add(listingView(e, r));
                return hits;
            }
            case "addToFavorites": need(me).favorites.add(listing(a.get("listingNo")).listingNo); return true;
            case "deleteFromFavorites": return need(me).favorites.remove(listing(a.get("listingNo")).listingNo);
            case "nmdsGetSubscriptionStatusWithTokens": {
                mandator(a.get("mandatorNo"));
                String token = state.nmds.get(lng(a.get("subscriberNo")) + "|" + lng(a.get("providerNo")) + "|" + a.get("eventType"));
                return mapOf("__typename", "SubscriptionStatus", "subscriptionActive", token != null, "tokens", token == null ? List.of() : List.of(token));
            }
            case "nmdsSubscribe": case "nmdsUnsubscribe": case "nmdsRegister": case "nmdsUnregister": return nmds(field, a, me);
            case "members": return members(a, r);
            case "qmails": return qmails(a, me, r);
            case "qmailsCount": {
                Member m = needSelf(me, a.get("memberNo"));
                int unread = 0;
                for (Qmail q : state.qmails) if (q.owner == m.no && q.folder.equals("INBOX") && !q.read) unread++;
                return mapOf("__typename", "QmailsCount", "qmails", unread);
            }
            case "qmailById": return qmailView(qmail(needSelf(me, a.get("memberNo")), a.get("qmailId")), r);
            case "markAsRead": {
                Qmail q = qmail(needSelf(me, a.get("memberNo")), a.get("qmailId"));
                q.read = true;
                return mapOf("__typename", "Qmail", "id", q.id, "read", true);
            }
            case "deleteQmailsById": case "deleteAllQmailsById": {
                Member m = needSelf(me, a.get("memberNo"));
                List<Object> ids = a.get("qmailIds") instanceof List ? new ArrayList<>((List<?>) a.get("qmailIds")) : new ArrayList<>();
                if (a.get("qmailId") != null) ids.add(a.get("qmailId"));
                List<Long> failed = new ArrayList<>();
                for (Object id : ids) {
                    Qmail q = null;
                    for (Qmail x : state.qmails) if (x.owner == m.no && Objects.equals(lng(id), x.id)) q = x;
                    if (q == null) failed.add(lng(id));
                    else if (q.folder.equals("ARCHIVE")) state.qmails.remove(q);
                    else q.folder = "ARCHIVE";
                }
                return mapOf("__typename", "DeleteResult", "failedIds", failed);
            }
            case "createNewQmail": return createQmail(a, me);
            case "connectionQueue": {
                Member m = need(me);
                mandator(a.get("mandatorNo"));
                List<Object> out = new ArrayList<>();
                for (Callback c : state.callbacks) {
                    Expert e = state.experts.get(c.listingNo);
                    if (c.memberNo == m.no && e != null && Objects.equals(lng(a.get("expertNo")), (long) e.expertNo)) out.add(callbackView(c));
                }
                return out;
            }
            case "createCallbackRequest": mandator(a.get("mandatorNo")); return callbackView(createCallback(state, need(me), obj(a.get("command"))));
            case "editCallbackRequest": {
                mandator(a.get("mandatorNo"));
                Callback c = callback(need(me), a.get("connectionQueueNo"));
                applyCallbackCommand(state, me, c, obj(a.get("command")));
                return callbackView(c);
            }
            case "deleteCallbackRequest": mandator(a.get("mandatorNo")); return state.callbacks.remove(callback(need(me), a.get("connectionQueueNo")));
            case "chatExpert": return chatExpert(a, need(me), r);
            case "callAdvisor": {
                Map<String, Object> c = obj(a.get("advisorPhoneCallCommand"));
                Expert e = listing(c.get("listingNumber"));
                Product p = e.product("call");
                if (p == null || !p.state().equals("AVAILABLE")) throw new GqlError("BAD_REQUEST", "error.makecall.listing_not_online");
                if (!state.mayPay(need(me))) throw new GqlError("BAD_REQUEST", "error.makecall.payed_call_without_payment_information");
                p.busyUntil = System.currentTimeMillis() + 60_000;
                return mapOf("__typename", "AdvisorPhoneCall", "callNumber", "+49800" + e.listingNo + String.format("%04d", me.no % 10000));
            }
            case "authorizeCreditCard": case "authorizeCreditCardPrepayment": case "authorizeCreditCard3DS":
            case "authorizeCreditCardPrepayment3DS": case "authorizeStoredCreditCardPrepayment": return authorize(field, a, need(me), r);
            case "upsertBankInformation": return upsertBank(obj(a.get("upsertBankInformationCommand")), need(me));
            default: throw new GqlError("GRAPHQL_VALIDATION_FAILED", "unknown field " + field);
        }
    }

    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    // ---- listings ----------------------------------------------------------------------------------

    private static final Map<String, String> LANGUAGE_CODES = Map.of("German", "DEU", "English", "ENG", "French", "FRA", "Spanish", "SPA",
            "Italian", "ITA", "Turkish", "TUR", "Polish", "POL", "Dutch", "NLD", "Russian", "RUS", "Swissgerman", "GSW");

    private static String gqlType(String restType) {
        switch (restType) { case "call": return "CALL"; case "chat": return "CHAT"; case "gratischat": return "FREE_CHAT"; default: return "FREE_CALL"; }
    }

    private static Map<String, Object> price(double price, double strike) {
        return mapOf("__typename", "Price", "price", price, "strikethroughPrice", strike);
    }

    /** An expert listing as the GraphQL ExpertListing type (all fields any of the app's documents select). */
    Map<String, Object> listingView(Expert e, Req r) {
        List<Object> products = new ArrayList<>();
        for (Product p : e.products) {
            List<Object> packs = new ArrayList<>();
            for (int[] k : p.packages)
                packs.add(mapOf("__typename", "Package", "connectionPackageNo", String.valueOf(k[0]), "duration", k[1],
                        "price", price(State.round(p.price * k[1]), State.round(p.price * (k[1] + k[2]))), "freeMinute", k[2]));
            products.add(mapOf("__typename", "Product", "type", gqlType(p.type), "availability", p.state(), "price", price(p.price, p.strike),
                    "productTypeParentGroup", p.parentGroup, "packageList", packs));
        }
        List<Object> buckets = new ArrayList<>(), reviews = new ArrayList<>(), languages = new ArrayList<>(), tags = new ArrayList<>();
        for (int i = 5; i >= 1; i--) buckets.add(mapOf("__typename", "RatingBucket", "ratingValue", i, "ratingCount", e.ratingBuckets[i - 1]));
        long day = 86_400L, now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < e.reviews.size(); i++) {
            String[] rv = e.reviews.get(i);
            reviews.add(mapOf("__typename", "Review", "date", now - (i + 1) * 7 * day, "displayName", rv[0], "subject", rv[1],
                    "ratingRounded", Double.parseDouble(rv[2]), "comment", rv[3]));
        }
        for (String l : e.languages) languages.add(LANGUAGE_CODES.getOrDefault(l, "OTHER"));
        for (int c : e.categories) for (State.Category k : state.rootCategory.children)
            if (k.no == c) tags.add(mapOf("__typename", "Tag", "id", String.valueOf(k.no), "name", k.name, "description", null));
        Map<String, Object> rating = mapOf("__typename", "RatingAverage", "ratingValue", e.ratingAverage(), "ratingRounded", Math.round(e.ratingAverage() * 2) / 2.0);
        Map<String, Object> detail = mapOf("__typename", "ListingDetail",
                "adviceMethods", List.of(mapOf("__typename", "AdviceMethod", "id", "1", "value", e.product("chat") != null ? "Chat" : "Phone")),
                "adviceAreas", List.of(mapOf("__typename", "AdviceArea", "id", String.valueOf(e.categories.get(0)), "value", e.keyword)),
                "customAttributes", List.of(mapOf("__typename", "CustomAttribute", "id", "sign", "value", e.sign)),
                "personalNote", mapOf("__typename", "PersonalNote", "text", e.personalNote, "textTimestamp", e.personalNoteTime),
                "multimediaProfile", List.of(mapOf("__typename", "MultimediaProfile", "multimediaType", "PROFILE_PHOTO", "url", OtherApis.photo(r, e), "duration", null)),
                "expertCode", e.code, "description", e.description,
                "rating", mapOf("__typename", "Rating", "ratingAverage", rating, "ratingCount", e.ratingCount(), "ratingBuckets", buckets,
                        "reviews", mapOf("__typename", "Reviews", "content", reviews)),
                "interview", e.interview, "seminars", List.of(), "qualifications", List.of());
        return mapOf("__typename", "ExpertListing", "listingNo", String.valueOf(e.listingNo), "expertNo", String.valueOf(e.expertNo),
                "displayName", e.nick.replace('_', ' '), "titleDescription", e.shortDescription, "photo", OtherApis.photo(r, e), "products", products,
                "numberOfReadings", e.readings, "listingDetail", detail, "languages", languages, "ratingAverage", rating, "tags", tags);
    }

    private Object listings(String field, Map<String, Object> a, Member me, Req r) {
        Set<Long> exclude = new HashSet<>();
        if (a.get("excludeListingNos") instanceof List) for (Object x : (List<?>) a.get("excludeListingNos")) exclude.add(lng(x));
        Long size = lng(a.get("size"));
        Collection<Integer> source = field.equals("favoritesListings") ? need(me).favorites : state.experts.keySet();
        List<Object> content = new ArrayList<>();
        int total = 0;
        for (int l : source) {
            Expert e = state.experts.get(l);
            if (e == null || exclude.contains((long) l)) continue;
            total++;
            if (size == null || content.size() < size) content.add(listingView(e, r));
        }
        return mapOf("__typename", field.equals("favoritesListings") ? "FavoritesListings" : "ExpertListings", "content", content,
                "size", content.size(), "isLast", content.size() >= total);
    }

    // ---- members and qmails ----------------------------------------------------------------------

    private Object members(Map<String, Object> a, Req r) {
        mandator(a.get("mandatorNo"));
        String id = a.get("memberId") == null ? null : String.valueOf(a.get("memberId")).trim().toLowerCase(Locale.ROOT).replace(' ', '_');
        Set<Long> filter = new HashSet<>();
        if (a.get("memberNoFilter") instanceof List) for (Object x : (List<?>) a.get("memberNoFilter")) filter.add(lng(x));
        List<Member> exact = new ArrayList<>(), partial = new ArrayList<>();
        for (Member m : state.members.values()) {
            if (!filter.isEmpty() && !filter.contains(m.no)) continue;
            String mid = m.memberId.toLowerCase(Locale.ROOT);
            if (id == null || id.isEmpty() || mid.equals(id)) exact.add(m);
            else if (mid.contains(id)) partial.add(m);
        }
        List<Member> found = exact.isEmpty() ? partial : exact;
        long page = Optional.ofNullable(lng(a.get("page"))).orElse(0L), size = Optional.ofNullable(lng(a.get("size"))).orElse(20L);
        List<Object> out = new ArrayList<>();
        for (int i = (int) (page * size); i < found.size() && out.size() < size; i++) {
            Map<String, Object> v = memberView(found.get(i), r);
            v.put("expert", found.get(i).expert);
            out.add(v);
        }
        return out;
    }

    private Map<String, Object> memberView(Member m, Req r) {
        Expert e = state.expertByMember(m.no);
        Map<String, Object> expert = e == null ? null : mapOf("__typename", "Expert", "id", String.valueOf(e.expertNo), "imageUrl", OtherApis.photo(r, e),
                "expertPictureUrl", OtherApis.photo(r, e), "expertId", e.nick,
                "listing", List.of(mapOf("__typename", "Listing", "listingNo", e.listingNo, "productTypeParentGroup", e.products.get(0).parentGroup)));
        return mapOf("__typename", "Member", "memberNo", m.no, "mandatorNo", State.MANDATOR, "firstName", m.firstName, "lastName", m.lastName,
                "memberId", m.memberId, "memberIdView", m.memberId.replace('_', ' '), "email", m.expert ? null : m.email, "memberTypeNo", m.expert ? 2 : 1,
                "country", m.country, "birthdate", m.birthdate == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(new Date(m.birthdate)),
                "gender", "female".equalsIgnoreCase(m.sex) ? "FEMALE" : "MALE", "language", m.language, "expert", expert);
    }

    private Qmail qmail(Member m, Object id) {
        for (Qmail q : state.qmails) if (q.owner == m.no && Objects.equals(lng(id), q.id)) return q;
        throw new GqlError("NOT_FOUND", "qmail " + id + " not found");
    }

    private Map<String, Object> qmailView(Qmail q, Req r) {
        List<Object> attachments = new ArrayList<>();
        for (long id : q.attachments) {
            State.Attachment at = state.attachments.get(id);
            if (at != null) attachments.add(mapOf("__typename", "Attachment", "name", at.name, "size", String.valueOf(at.data.length),
                    "link", r.base + "/attachments/" + at.id));
        }
        String preview = q.content.length() > 80 ? q.content.substring(0, 80) : q.content;
        Member from = state.members.get(q.from), to = state.members.get(q.to);
        Map<String, Object> receiver = to == null ? null : memberView(to, r);
        return mapOf("__typename", "Qmail", "id", q.id, "viewNo", q.id, "attachments", attachments, "attachmentCount", attachments.size(),
                "hasAttachment", !attachments.isEmpty(), "content", q.content, "preview", preview, "snippet", preview, "subject", q.subject, "title", q.subject,
                "price", mapOf("__typename", "QmailPrice", "paid", q.paid, "currency", State.CURRENCY, "price", q.price), "read", q.read,
                "_readAt", q.read ? q.time : null, "receiver", receiver, "receivers", receiver == null ? List.of() : List.of(receiver),
                "sender", from == null ? null : memberView(from, r), "timestamp", q.time, "sentAt", q.time, "isQapproveRequest", false,
                "isQmail", true, "allowedToAnswer", from != null && from.expert);
    }

    private Object qmails(Map<String, Object> a, Member me, Req r) {
        Member m = needSelf(me, a.get("memberNo"));
        mandator(a.get("mandatorNo"));
        String folder = String.valueOf(a.get("folder")).toUpperCase(Locale.ROOT);
        Boolean read = a.get("read") instanceof Boolean ? (Boolean) a.get("read") : null;
        if (folder.equals("UNREAD")) { folder = "INBOX"; read = false; }
        if (folder.startsWith("ARCHIV")) folder = "ARCHIVE";
        String search = a.get("search") == null ? "" : String.valueOf(a.get("search")).toLowerCase(Locale.ROOT).trim();
        List<Qmail> found = new ArrayList<>();
        for (Qmail q : state.qmails) {
            if (q.owner != m.no || !q.folder.equals(folder) || (read != null && q.read != read)) continue;
            Member other = state.members.get(q.owner == q.from ? q.to : q.from);
            String hay = (q.subject + " " + q.content + " " + (other == null ? "" : other.memberId + " " + other.firstName + " " + other.lastName)).toLowerCase(Locale.ROOT);
            if (search.isEmpty() || hay.contains(search)) found.add(q);
        }
        found.sort((x, y) -> Long.compare(y.time, x.time));
        long page = Optional.ofNullable(lng(a.get("page"))).orElse(0L), size = Math.max(1, Optional.ofNullable(lng(a.get("size"))).orElse(25L));
        List<Object> content = new ArrayList<>();
        for (int i = (int) (page * size); i < found.size() && content.size() < size; i++) content.add(qmailView(found.get(i), r));
        int pages = (int) ((found.size() + size - 1) / size);
        return mapOf("__typename", "QmailPage", "content", content, "totalPages", pages, "totalElements", found.size(), "size", (int) size,
                "number", (int) page, "numberOfElements", content.size(), "last", page >= pages - 1, "first", page == 0);
    }

    private Object createQmail(Map<String, Object> a, Member me) {
        Member m = needSelf(me, a.get("memberNo"));
        mandator(a.get("mandatorNo"));
        Long toNo = lng(a.get("toMemberNo"));
        Member to = toNo == null ? null : state.members.get(toNo);
        if (to == null || to == m) throw new GqlError("BAD_USER_INPUT", "unknown receiver " + a.get("toMemberNo"));
        String subject = str(a.get("subject")), content = str(a.get("content"));
        if ((subject == null || subject.isBlank()) && (content == null || content.isBlank())) throw new GqlError("BAD_USER_INPUT", "empty qmail");
        double price = a.get("price") instanceof Number ? ((Number) a.get("price")).doubleValue() : 0;
        if (price > 0 && state.balance(m) < price) throw new GqlError("PAYMENT_REQUIRED", "balance too low for this qmail");
        long now = System.currentTimeMillis();
        Qmail sent = state.qmail(m.no, "OUTBOX", m.no, to.no, subject == null ? "" : subject, content == null ? "" : content, now, true);
        Qmail received = state.qmail(to.no, "INBOX", m.no, to.no, sent.subject, sent.content, now, false);
        sent.price = received.price = price;
        if (price > 0) {
            Expert e = state.expertByMember(to.no);
            state.book(m, false, "qmail", "qmail", 300, e == null ? null : e.listingNo, price, 0, 0, now);
            sent.paid = received.paid = true;
        }
        return mapOf("__typename", "Qmail", "id", sent.id);
    }

    // ---- callbacks ---------------------------------------------------------------------------------

    private Callback callback(Member m, Object no) {
        for (Callback c : state.callbacks) if (c.memberNo == m.no && Objects.equals(lng(no), c.no)) return c;
        throw new GqlError("NOT_FOUND", "callback " + no + " not found");
    }

    static Callback createCallback(State state, Member m, Map<String, Object> cmd) {
        Long listingNo = lng(cmd.get("listingNo"));
        Expert e = listingNo == null ? null : state.experts.get(listingNo.intValue());
        if (e == null) throw new GqlError("NOT_FOUND", "listing " + cmd.get("listingNo") + " not found");
        if (!state.mayPay(m)) throw new GqlError("BAD_REQUEST", "error.makecall.payed_call_without_payment_information");
        for (Callback c : state.callbacks)
            if (c.memberNo == m.no && c.listingNo == e.listingNo) throw new GqlError("BAD_REQUEST", "a callback for this listing exists: " + c.no);
        Callback c = new Callback();
        c.no = state.id(); c.memberNo = m.no; c.listingNo = e.listingNo; c.created = System.currentTimeMillis();
        Long group = lng(cmd.get("productTypeParentGroup"));
        c.parentGroup = group == null ? 100 : group.intValue();
        applyCallbackCommand(state, m, c, cmd);
        state.callbacks.add(c);
        return c;
    }

    /**
     * Applies the fields of a Create/EditCallbackCommand: "within N hours" (hourCallback, which the app sends only in
     * that mode, maybe beside the rows its slot list still holds) or else the time slots give the validity window.
     */
    static void applyCallbackCommand(State state, Member m, Callback c, Map<String, Object> cmd) {
        if (cmd.containsKey("connectionPackageNo")) c.packageNo = lng(cmd.get("connectionPackageNo"));
        if (cmd.containsKey("memberBonusMinutes")) c.bonusMinutes = Optional.ofNullable(lng(cmd.get("memberBonusMinutes"))).orElse(0L).intValue();
        if (cmd.containsKey("messageForExpert")) c.message = str(cmd.get("messageForExpert"));
        Long terminal = lng(cmd.get("terminalNumber"));
        State.Terminal active = m.activeTerminal();
        c.terminalNo = terminal != null ? terminal : active == null ? 0 : active.no;
        long now = System.currentTimeMillis();
        Long hours = lng(cmd.get("hourCallback"));
        if (hours != null) c.slots.clear();
        else if (cmd.get("positiveTimeSlots") instanceof List) {
            c.slots.clear();
            for (Object s : (List<?>) cmd.get("positiveTimeSlots")) {
                Long from = lng(obj(s).get("from")), to = lng(obj(s).get("to"));
                if (from != null && to != null && to > from) c.slots.add(new long[]{from, to});
            }
        }
        if (!c.slots.isEmpty()) {
            c.validFrom = Long.MAX_VALUE; c.validTo = 0;
            for (long[] s : c.slots) { c.validFrom = Math.min(c.validFrom, s[0]); c.validTo = Math.max(c.validTo, s[1]); }
        } else if (hours != null || c.validTo == 0) {
            c.validFrom = now;
            c.validTo = now + (hours == null || hours <= 0 ? 24 : hours) * 3_600_000L;
        }
    }

    private Map<String, Object> callbackView(Callback c) {
        int position = 0;
        for (Callback x : state.callbacks) { if (x.listingNo == c.listingNo) position++; if (x == c) break; }
        List<Object> slots = new ArrayList<>();
        for (long[] s : c.slots) slots.add(mapOf("__typename", "TimeSlot", "validFrom", s[0], "validTo", s[1]));
        return mapOf("__typename", "ConnectionQueue", "connectionQueueNo", String.valueOf(c.no), "validFrom", c.validFrom, "validTo", c.validTo,
                "listingNo", (long) c.listingNo, "positionInQueue", position, "memberTerminalNo", c.terminalNo, "memberBonusMinutes", c.bonusMinutes,
                "numberOfAttempt", c.attempts, "messageForExpert", c.message, "timeSlots", slots);
    }

    // ---- chat ----------------------------------------------------------------------------------------

    private Object chatExpert(Map<String, Object> a, Member m, Req r) {
        mandator(a.get("mandatorNo"));
        Long memberNo = lng(a.get("memberNo"));
        if (memberNo != null && memberNo != m.no) throw new GqlError("FORBIDDEN", "memberNo " + memberNo + " is not the logged-in member");
        Expert e = listing(a.get("listingNo"));
        Long group = lng(a.get("productTypeParentgroup"));
        Product p = group != null && group == 201 && e.product("gratischat") != null ? e.product("gratischat") : e.product("chat");
        String error = null;
        if (p == null) error = "error.no.chat.without.call";
        else if (p.state().equals("NOT_AVAILABLE") || (p.state().equals("BUSY") && !"true".equalsIgnoreCase(str(a.get("chatanyway")))))
            error = "error.makecall.listing_not_online";
        else if (p.price > 0 && !state.mayPay(m)) error = "error.makecall.payed_call_without_payment_information";
        Map<String, Object> out = mapOf("__typename", "ChatExpert", "error", error, "expertId", e.nick, "memberId", m.memberId,
                "listingId", e.nick, "profilePicUrl", OtherApis.photo(r, e), "currency", State.CURRENCY,
                "avgRatingStars", String.valueOf(Math.round(e.ratingAverage())), "avgRatingValue", String.valueOf(e.ratingAverage()),
                "callsCount", String.valueOf(e.readings), "listingtypeNo", p == null ? null : String.valueOf(p.parentGroup));
        if (error != null) return out;
        State.Chat chat = new State.Chat();
        chat.id = state.token(); chat.memberParticipant = state.token(); chat.expertParticipant = state.token();
        chat.memberNo = m.no; chat.listingNo = e.listingNo; chat.parentGroup = p.parentGroup; chat.price = p.price;
        chat.freeSeconds = p.price == 0 ? 600 : (int) (60 * Optional.ofNullable(lng(a.get("bonusMinutes"))).orElse(0L)); chat.created = System.currentTimeMillis();
        state.chats.put(chat.id, chat);
        p.busyUntil = System.currentTimeMillis() + 120_000; // reserved until the member connects
        String host = r.base.replaceFirst(":\\d+$", "");
        out.putAll(mapOf("connectionNo", String.valueOf(state.id()), "chatServer", host, "chatId", chat.id, "memberParticipantId", chat.memberParticipant,
                "freeseconds", String.valueOf(chat.freeSeconds), "conditionText", null, "maxduration", String.valueOf(ChatSocket.maxSeconds(state, chat)),
                "identifierNumber", String.valueOf(e.expertNo), "freeOption", chat.freeSeconds > 0 ? "1" : "0", "chatprice", money(p.price),
                "clientPath", null, "webSocketPath", "/chat/v1/websocket"));
        return out;
    }

    // ---- account and payment ---------------------------------------------------------------------

    private Object accountData(Member m, String yearMonth, Req r) {
        String ym = yearMonth == null || yearMonth.length() < 6 ? State.yyyyMM(System.currentTimeMillis()) : yearMonth.substring(0, 6);
        List<Object> txs = new ArrayList<>();
        for (Tx t : m.txs) {
            if (!State.yyyyMM(t.time).equals(ym)) continue;
            Expert e = t.listingNo == null ? null : state.experts.get(t.listingNo);
            Map<String, Object> info = null;
            if (e != null) {
                List<Object> products = new ArrayList<>();
                for (Product p : e.products) products.add(mapOf("__typename", "Product", "type", gqlType(p.type), "price", price(p.price, p.strike), "productTypeParentGroup", p.parentGroup));
                info = mapOf("__typename", "ExpertListingInfo", "listingNo", String.valueOf(e.listingNo), "expertNo", String.valueOf(e.expertNo),
                        "displayName", e.nick.replace('_', ' '), "photo", OtherApis.photo(r, e), "products", products);
            }
            txs.add(mapOf("__typename", "Transaction", "transactionType", t.income ? "INCOMING" : "OUTGOING", "operation", t.operation,
                    "date", ym, "dateTime", State.stamp(t.time), "productTypeNo", t.parentGroup, "transactionId", String.valueOf(t.no),
                    "durationMin", String.valueOf(t.durationMin), "amount", money(t.amount), "product", t.product,
                    "expertNo", e == null ? null : String.valueOf(e.expertNo), "expertListingInfo", info, "priceMin", money(t.minutePrice), "price", money(t.amount)));
        }
        State.Terminal active = m.activeTerminal();
        return mapOf("__typename", "AccountData", "phoneNumber", active == null ? null : active.number,
                "nationalPhoneNumber", active == null ? null : active.number.replaceFirst("^\\+49", "0"), "balance", money(state.balance(m)), "transactions", txs);
    }

    private Object paymentInformation(Member m) {
        Map<String, Object> bank = null, card = null;
        if (m.bank != null)
            bank = mapOf("__typename", "BankInformation", "iban", m.bank.get("iban"), "bic", m.bank.get("bic"),
                    "address", mapOf("__typename", "Address", "firstName", m.bank.get("firstName"), "lastName", m.bank.get("lastName"),
                            "street", m.bank.get("street"), "houseNumber", m.bank.get("houseNumber"), "zipCode", m.bank.get("zipCode"),
                            "city", m.bank.get("city"), "country", m.bank.get("country")));
        if (!m.cards.isEmpty()) {
            Map<String, Object> c = m.cards.get(m.cards.size() - 1);
            card = mapOf("__typename", "CreditCardInformation", "primaryAccountNumber", "**** **** **** " + c.get("accountHint"),
                    "issuer", c.get("brandName"), "expirationMonth", c.get("expiryMonth"), "expirationYear", c.get("expiryYear"));
        }
        return mapOf("__typename", "PaymentInformation", "bankInformation", bank, "creditCardInformation", card,
                "memberPaymentMethodInformation", mapOf("__typename", "MemberPaymentMethodInformation", "directDebit", m.bank != null ? "yes" : "no",
                        "creditCard", m.cards.isEmpty() ? "no" : "yes", "prepayment", "PREPAYMENT".equals(m.activePaymentType) ? "yes" : "no"),
                "activePaymentType", m.activePaymentType);
    }

    /** Stores a card from the client-side encrypted data; the stand-in keeps no card number, so the hints derive from the data. */
    static Map<String, Object> storeCard(State state, Member m, String encrypted) {
        int h = Math.abs(encrypted.hashCode());
        Calendar c = Calendar.getInstance();
        Map<String, Object> card = mapOf("__typename", "StoredCreditCard", "id", String.valueOf(state.id()), "state", "VALID",
                "validFrom", State.stamp(System.currentTimeMillis()), "brandName", h % 2 == 0 ? "visa" : "mc",
                "holderName", m.firstName + " " + m.lastName, "accountHint", String.format("%04d", h % 10000), "token", state.token(),
                "expiryYear", String.valueOf(c.get(Calendar.YEAR) + 3), "expiryMonth", String.valueOf(c.get(Calendar.MONTH) + 1));
        m.cards.add(card);
        if (!"SEPA".equals(m.activePaymentType) || m.bank == null) m.activePaymentType = "CREDIT_CARD";
        return card;
    }

    private static double amount(Map<String, Object> amount) {
        Long minor = lng(amount.get("valueInMinorUnits")), value = lng(amount.get("value"));
        return minor != null ? minor / 100.0 : value != null ? value : 0;
    }

    private Object authorize(String field, Map<String, Object> a, Member m, Req r) {
        Map<String, Object> cmd = obj(a.getOrDefault("creditCardAuthorizationCommand", a.getOrDefault("creditCard3DSAuthorizationCommand",
                a.get("storedCreditCardPrepaymentAuthorizationCommand"))));
        String psp = String.valueOf(state.id());
        Map<String, Object> out = mapOf("__typename", "CreditCardAuthorization", "md", null, "paRequest", null, "issuerUrl", null, "pspReference", psp);
        Map<String, Object> card = null;
        if (field.equals("authorizeStoredCreditCardPrepayment"))
            for (Map<String, Object> c : m.cards) if (Objects.equals(c.get("token"), cmd.get("creditCardToken"))) card = c;
        // the 3-D Secure step finishes the authorisation that waits for it, with that one's card and amount
        Map<String, Object> pending = field.endsWith("3DS") ? state.pending3ds.remove(str(cmd.get("md"))) : null;
        String encrypted = pending != null ? (String) pending.get("data") : str(cmd.get("adyenEncryptedData"));
        double sum = pending != null ? (Double) pending.get("sum") : amount(obj(cmd.get("amount")));
        String refusal = null;
        if (!state.billingPaid) refusal = "Declined";
        else if (field.endsWith("3DS") && (pending == null || pending.get("member") != m || pending.get("paResponse") == null
                || !pending.get("paResponse").equals(cmd.get("paResponse")))) refusal = "3-D Secure authentication failed";
        else if (field.equals("authorizeStoredCreditCardPrepayment") && card == null) refusal = "Unknown card token";
        else if (field.contains("Prepayment") && sum <= 0) refusal = "Invalid amount";
        if (refusal != null) {
            out.putAll(mapOf("result", "Refused", "refusalReason", refusal, "adyenErrorCode", mapOf("__typename", "AdyenErrorCode", "status", 422,
                    "errorCode", "2", "message", refusal, "errorType", "validation", "pspReference", psp)));
            return out;
        }
        if (pending == null && encrypted != null && State.ENROLLED_3DS.contains(String.valueOf(readCard(encrypted).get("number")))) {
            String md = state.token(), paRequest = state.token();
            state.pending3ds.put(md, mapOf("member", m, "data", encrypted, "sum", sum, "paRequest", paRequest, "paResponse", null));
            out.putAll(mapOf("result", "RedirectShopper", "refusalReason", null, "adyenErrorCode", null, "md", md, "paRequest", paRequest,
                    "issuerUrl", r.base + "/3ds/issuer"));
            return out;
        }
        if (encrypted != null) storeCard(state, m, encrypted);
        if (field.contains("Prepayment")) {
            state.book(m, true, "topup", "prepayment", 0, null, sum, 0, 0, System.currentTimeMillis());
            if (m.bank == null && m.cards.isEmpty()) m.activePaymentType = "PREPAYMENT";
        }
        out.putAll(mapOf("result", "Authorised", "refusalReason", null, "adyenErrorCode", null));
        return out;
    }

    private Object upsertBank(Map<String, Object> cmd, Member m) {
        String iban = str(cmd.get("iban")) == null ? "" : str(cmd.get("iban")).replace(" ", "").toUpperCase(Locale.ROOT);
        if (!iban.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{10,30}") || !ibanChecksum(iban)) throw new GqlError("BAD_USER_INPUT", "invalid IBAN");
        if (!state.billingPaid) throw new GqlError("DECLINED", "bank account declined");
        Map<String, Object> addr = obj(cmd.get("address"));
        m.bank = new LinkedHashMap<>();
        m.bank.put("iban", iban);
        m.bank.put("bic", str(cmd.get("bic")));
        m.bank.put("firstName", str(cmd.get("firstName")));
        m.bank.put("lastName", str(cmd.get("lastName")));
        for (String k : new String[]{"street", "houseNumber", "zipCode", "city", "country"})
            m.bank.put(k, addr.containsKey(k) ? str(addr.get(k)) : k.equals("street") ? m.street : k.equals("houseNumber") ? m.houseNumber
                    : k.equals("zipCode") ? m.zipCode : k.equals("city") ? m.city : m.country);
        Map<String, Object> info = obj(((Map<?, ?>) paymentInformation(m)).get("bankInformation"));
        info.put("__typename", "UpsertedBankInformation");
        return info;
    }

    static boolean ibanChecksum(String iban) {
        StringBuilder digits = new StringBuilder();
        for (char c : (iban.substring(4) + iban.substring(0, 4)).toCharArray()) digits.append(Character.getNumericValue(c));
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    private static String publicKey;
    private static KeyPair keys;

    /** The card-encryption public key in the "exponent|modulus" hex form; a key pair made once per run. */
    static synchronized String publicKey() {
        if (publicKey == null) {
            try {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(2048);
                keys = g.generateKeyPair();
                RSAPublicKey k = (RSAPublicKey) keys.getPublic();
                publicKey = k.getPublicExponent().toString(16).toUpperCase(Locale.ROOT) + "|" + k.getModulus().toString(16).toUpperCase(Locale.ROOT);
            } catch (Exception e) { throw new IllegalStateException(e); }
        }
        return publicKey;
    }

    /**
     * The card fields (number, expiryMonth, ...) of client-side encrypted data sealed with publicKey():
     * "cse1_0$" + base64(RSA(AES key)) + "$" + base64(12-byte nonce + AES-GCM(card JSON)); empty when the data isn't that.
     */
    static synchronized Map<String, Object> readCard(String encrypted) {
        try {
            String[] part = encrypted.split("\\$");
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            byte[] payload = Base64.getDecoder().decode(part[2]);
            Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(rsa.doFinal(Base64.getDecoder().decode(part[1])), "AES"), new GCMParameterSpec(128, payload, 0, 12));
            return obj(StandInServer.GSON.fromJson(new String(aes.doFinal(payload, 12, payload.length - 12), StandardCharsets.UTF_8), Map.class));
        } catch (Exception e) {
            return new HashMap<>();
        }
    }

    private Object nmds(String field, Map<String, Object> a, Member me) {
        need(me);
        mandator(a.get("mandatorNo"));
        Map<String, Object> n = obj(a.get("notificationRequest"));
        Long subscriber = lng(n.get("subscriberNo"));
        if (subscriber != null && subscriber != me.no) throw new GqlError("FORBIDDEN", "subscriberNo is not the logged-in member");
        String key = me.no + "|" + lng(n.get("providerNo")) + "|" + (n.get("eventType") == null ? "READER_ONLINE" : n.get("eventType"));
        switch (field) {
            case "nmdsSubscribe": state.nmds.put(key, str(n.getOrDefault("token", ""))); return true;
            case "nmdsUnsubscribe": return state.nmds.remove(key) != null;
            case "nmdsRegister": state.nmds.put(me.no + "|token", str(n.getOrDefault("token", ""))); return true;
            default: return state.nmds.remove(me.no + "|token") != null;
        }
    }
}
