// Stand-in for the app's chat server: a TLS WebSocket at /chat/v1/websocket (default port 443, the
// port the app's chat client hard-codes). Frames are JSON {address|to, type, headers:{participantId},
// body:{chatId, participantId|memberParticipantId, data:{...}, type, timestampUTC, timezone}}.
// Client frames: type "register"/"unregister" (address chat.outbound.<chatId>), "ping", and "send" to
// chat.inbound.text (data.text), chat.inbound.command.typing, .replay (data.replayMessageNo),
// .whoami and .end. Server frames have type "rec" (or "err" for a refused frame) and body.data.command
// joinNotification, whoAmINotification, typingNotification, billingNotification, warningNotification,
// leaveNotification or endNotification (with conditionNo); a text frame has body.type "T" and
// data {nickname, messageNo, text}, echoed to the sender as the delivery confirmation.
// The expert joins one second after the member registers (if the chat product is still reserved).
// Billing starts at the expert's join, runs out at what the balance covers (endNotification 223)
// and the end books the chat's cost on the member's account. Tests may speak as the expert with
// expertSays(chatId, text).
package stubserver;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;
import stubserver.State.Chat;
import stubserver.State.Expert;
import stubserver.State.Member;

import javax.net.ssl.SSLContext;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.concurrent.*;

import static stubserver.LegacyApi.mapOf;

final class ChatSocket extends WebSocketServer {
    static final int MEMBER_LOGOUT = 221, MAX_DURATION_REACHED = 223;

    private final State state;
    private final CountDownLatch started = new CountDownLatch(1);
    private final ScheduledExecutorService timers = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in-chat-timer"); t.setDaemon(true); return t;
    });
    private final Map<String, Set<WebSocket>> rooms = new ConcurrentHashMap<>();
    private final Map<String, ScheduledFuture<?>> limits = new ConcurrentHashMap<>();
    private volatile Exception startError;

    ChatSocket(State state, InetSocketAddress address, SSLContext ssl) {
        super(address);
        this.state = state;
        setReuseAddr(true);
        setWebSocketFactory(new DefaultSSLWebSocketServerFactory(ssl));
    }

    void startAndWait() throws Exception {
        start();
        if (!started.await(10, TimeUnit.SECONDS) || startError != null)
            throw new IllegalStateException("chat socket did not start on " + getAddress(), startError);
    }

    void shutdown() {
        timers.shutdownNow();
        try { stop(500); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }

    /** Seconds the member's balance (plus free seconds) pays for at the chat's price. */
    static long maxSeconds(State state, Chat chat) {
        Member m = state.members.get(chat.memberNo);
        if (chat.price <= 0) return chat.freeSeconds;
        return chat.freeSeconds + (long) Math.floor(Math.max(0, state.balance(m)) / chat.price * 60);
    }

    @Override public void onStart() { started.countDown(); }

    @Override public void onOpen(WebSocket conn, ClientHandshake handshake) {
        if (!handshake.getResourceDescriptor().startsWith("/chat/v1/websocket")) conn.close(1008, "unknown path");
    }

    @Override public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        rooms.values().forEach(s -> s.remove(conn));
    }

    @Override public void onError(WebSocket conn, Exception ex) {
        if (conn == null) { startError = ex; started.countDown(); }
    }

    @Override public void onMessage(WebSocket conn, String text) {
        Map<String, Object> frame;
        try { frame = GraphQlApi.obj(StandInServer.GSON.fromJson(text, Map.class)); } catch (RuntimeException e) { refuse(conn, "not JSON"); return; }
        String type = String.valueOf(frame.get("type"));
        String address = GraphQlApi.str(frame.getOrDefault("address", frame.get("to")));
        Map<String, Object> body = GraphQlApi.obj(frame.get("body")), data = GraphQlApi.obj(body.get("data"));
        String participant = GraphQlApi.str(GraphQlApi.obj(frame.get("headers")).get("participantId"));
        if (participant == null) participant = GraphQlApi.str(body.getOrDefault("participantId", body.get("memberParticipantId")));
        String chatId = GraphQlApi.str(body.get("chatId"));
        if (chatId == null && address != null && address.startsWith("chat.outbound.")) chatId = address.substring("chat.outbound.".length());
        synchronized (state) {
            Chat chat = chatId == null ? null : state.chats.get(chatId);
            if (chat == null) { refuse(conn, "unknown chat"); return; }
            if (participant != null && !participant.equals(chat.memberParticipant)) { refuse(conn, "unknown participant"); return; }
            String nick = nickname(chat);
            switch (type) {
                case "register":
                    rooms.computeIfAbsent(chat.id, k -> ConcurrentHashMap.newKeySet()).add(conn);
                    if (chat.ended) { send(conn, notification(chat, "endNotification", nick, mapOf("conditionNo", MAX_DURATION_REACHED))); return; }
                    broadcast(chat, notification(chat, "joinNotification", nick, Map.of()));
                    if (chat.billingStart == 0) timers.schedule(() -> expertJoins(chat.id), 1, TimeUnit.SECONDS);
                    else broadcast(chat, notification(chat, "joinNotification", expertNick(chat), Map.of()));
                    return;
                case "unregister":
                    Set<WebSocket> room = rooms.get(chat.id);
                    if (room != null) room.remove(conn);
                    return;
                case "ping":
                    return;
                case "send":
                    break;
                default:
                    refuse(conn, "unknown frame type " + type);
                    return;
            }
            if (chat.ended) { refuse(conn, "chat has ended"); return; }
            switch (String.valueOf(address)) {
                case "chat.inbound.text": {
                    String message = GraphQlApi.str(data.getOrDefault("text", data.get("textData")));
                    if (message == null || message.isBlank()) { refuse(conn, "empty text"); return; }
                    text(chat, nick, message);
                    return;
                }
                case "chat.inbound.command.typing":
                    broadcast(chat, notification(chat, "typingNotification", nick, Map.of()));
                    return;
                case "chat.inbound.command.whoami":
                    send(conn, notification(chat, "whoAmINotification", nick, Map.of()));
                    return;
                case "chat.inbound.command.replay": {
                    Long from = GraphQlApi.lng(data.getOrDefault("replayMessageNo", data.get("messageNo")));
                    for (Map<String, Object> f : chat.history)
                        if (from == null || GraphQlApi.lng(GraphQlApi.obj(GraphQlApi.obj(f.get("body")).get("data")).get("messageNo")) > from) send(conn, f);
                    return;
                }
                case "chat.inbound.command.end":
                    end(chat, MEMBER_LOGOUT, "The member ended the chat");
                    return;
                default:
                    refuse(conn, "unknown address " + address);
            }
        }
    }

    /** Sends a text into the chat as the expert (for tests that play the expert's side). */
    boolean expertSays(String chatId, String message) {
        synchronized (state) {
            Chat chat = state.chats.get(chatId);
            if (chat == null || chat.ended || chat.billingStart == 0) return false;
            text(chat, expertNick(chat), message);
            return true;
        }
    }

    private void expertJoins(String chatId) {
        synchronized (state) {
            Chat chat = state.chats.get(chatId);
            if (chat == null || chat.ended || chat.billingStart != 0) return;
            chat.billingStart = System.currentTimeMillis();
            State.Product p = product(chat);
            if (p != null) p.busyUntil = Long.MAX_VALUE;
            long max = maxSeconds(state, chat);
            broadcast(chat, notification(chat, "joinNotification", expertNick(chat), Map.of()));
            broadcast(chat, notification(chat, "billingNotification", expertNick(chat), mapOf("notificationTimestamp", chat.billingStart,
                    "limitLeft", max, "limitUnit", "SECONDS", "limitType", chat.price > 0 ? "CREDIT" : "FREE")));
            if (max > 60) timers.schedule(() -> warn(chatId), max - 60, TimeUnit.SECONDS);
            limits.put(chatId, timers.schedule(() -> { synchronized (state) { end(chat, MAX_DURATION_REACHED, "The credit is used up"); } },
                    Math.max(1, max), TimeUnit.SECONDS));
        }
    }

    private void warn(String chatId) {
        synchronized (state) {
            Chat chat = state.chats.get(chatId);
            if (chat != null && !chat.ended)
                broadcast(chat, notification(chat, "warningNotification", expertNick(chat), mapOf("limitLeft", 60, "limitUnit", "SECONDS",
                        "limitType", "CREDIT", "text", "One minute of credit left")));
        }
    }

    private void text(Chat chat, String nick, String message) {
        Map<String, Object> f = frame(chat, "T", mapOf("nickname", nick, "messageNo", ++chat.messageNo, "receiveTimeUTC", System.currentTimeMillis(), "text", message));
        chat.history.add(f);
        broadcast(chat, f);
    }

    /** Ends the chat: books its cost (after the free seconds) and tells the room. */
    private void end(Chat chat, int condition, String description) {
        if (chat.ended) return;
        chat.ended = true;
        ScheduledFuture<?> limit = limits.remove(chat.id);
        if (limit != null) limit.cancel(false);
        State.Product p = product(chat);
        if (p != null) p.busyUntil = 0;
        if (chat.billingStart > 0) {
            long seconds = (long) Math.ceil((System.currentTimeMillis() - chat.billingStart) / 1000.0); // every started minute is paid
            long paidSeconds = Math.max(0, Math.min(seconds, maxSeconds(state, chat)) - chat.freeSeconds);
            int minutes = (int) Math.ceil(seconds / 60.0);
            double cost = State.round(Math.ceil(paidSeconds / 60.0) * chat.price);
            Member m = state.members.get(chat.memberNo);
            state.book(m, false, "chat", "chat", chat.parentGroup, chat.listingNo, cost, chat.price, minutes, chat.billingStart);
        }
        broadcast(chat, notification(chat, "endNotification", expertNick(chat), mapOf("conditionNo", condition, "conditionDescription", description)));
    }

    private State.Product product(Chat chat) {
        Expert e = state.experts.get(chat.listingNo);
        return e == null ? null : e.product(chat.parentGroup == 201 ? "gratischat" : "chat");
    }

    private String nickname(Chat chat) { Member m = state.members.get(chat.memberNo); return m == null ? "member" : m.memberId; }

    private String expertNick(Chat chat) { Expert e = state.experts.get(chat.listingNo); return e == null ? "expert" : e.nick; }

    private Map<String, Object> notification(Chat chat, String command, String nick, Map<String, Object> extra) {
        Map<String, Object> data = mapOf("command", command, "nickname", nick, "notificationTimestamp", System.currentTimeMillis());
        data.putAll(extra);
        return frame(chat, "C", data);
    }

    private static Map<String, Object> frame(Chat chat, String bodyType, Map<String, Object> data) {
        return mapOf("address", "chat.outbound." + chat.id, "type", "rec", "headers", mapOf("participantId", chat.memberParticipant),
                "body", mapOf("chatId", chat.id, "participantId", chat.memberParticipant, "data", data, "timestampUTC", System.currentTimeMillis(),
                        "timezone", "UTC", "type", bodyType));
    }

    private void broadcast(Chat chat, Map<String, Object> frame) {
        for (WebSocket c : rooms.getOrDefault(chat.id, Set.of())) send(c, frame);
    }

    private static void send(WebSocket conn, Map<String, Object> frame) {
        if (conn.isOpen()) conn.send(StandInServer.GSON.toJson(frame));
    }

    private static void refuse(WebSocket conn, String reason) {
        send(conn, mapOf("type", "err", "body", mapOf("data", mapOf("text", reason))));
    }
}
