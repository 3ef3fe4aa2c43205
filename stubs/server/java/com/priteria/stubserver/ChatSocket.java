/*
 * Part of the backend stand-in (see StubServer): the chat/push socket server. Frames both ways are
 * a 4-byte big-endian length + UTF-8 JSON. A client registers as a user ({"type":1,"master":id});
 * type 2 is a heartbeat, type 5 signs out; each is answered with {"type":n,"success":true}.
 * A chat message ({"type":3,"master":from,"message":{...,"type":"friend"|"group","touser":id}})
 * is relayed as {"type":3,"success":true,"message":...} to every connection of the receiving user,
 * or of each other member of the group, unless the receiver has blocked the sender. push() sends
 * notices ({"type":4,"success":true,"payloads":[...]}) to a user's connections. A user with no
 * connection gets both when a connection of theirs next registers. Signing in answers
 * each user with this server as its notice (host) and tzPoint (port), and its id as noticeId.
 */
package com.priteria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.priteria.stubserver.StubServer.store;

final class ChatSocket {
    private static final List<Conn> online = new ArrayList<>();
    private static final Map<String, List<JsonObject>> waiting = new HashMap<>();
    static int port;

    private ChatSocket() {
    }

    /** A client connection; frames written to it one at a time. LiveSocket's connections are these too. */
    static class Conn {
        final DataOutputStream out;
        volatile String master;

        Conn(Socket s) throws IOException {
            out = new DataOutputStream(s.getOutputStream());
        }

        synchronized void send(JsonObject frame) {
            try {
                byte[] json = frame.toString().getBytes(StandardCharsets.UTF_8);
                out.writeInt(json.length);
                out.write(json);
                out.flush();
            } catch (IOException ignored) {
            }
        }
    }

    static void start() throws IOException {
        port = listen("stub-chat-socket", ChatSocket::serve);
        for (JsonElement u : store.list("users")) {
            seat(u.getAsJsonObject());
        }
    }

    /** Listens on a free port of this machine and serves each connection on a daemon thread; the port. */
    static int listen(String name, Serve serve) throws IOException {
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        daemon(name, () -> {
            while (true) {
                Socket s = server.accept();
                daemon(name, () -> serve.serve(s));
            }
        });
        return server.getLocalPort();
    }

    /** The next frame a client sent. */
    static JsonObject read(DataInputStream in) throws IOException {
        byte[] json = new byte[in.readInt()];
        in.readFully(json);
        return JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Where a user's chat and push connections go. */
    static void seat(JsonObject user) {
        user.addProperty("notice", "127.0.0.1");
        user.addProperty("tzPoint", String.valueOf(port));
        user.addProperty("noticeId", user.get("id").getAsString());
    }

    interface Serve {
        void serve(Socket s) throws IOException;
    }

    private interface Body {
        void run() throws IOException;
    }

    private static void daemon(String name, Body body) {
        Thread t = new Thread(() -> {
            try {
                body.run();
            } catch (IOException ignored) {
            }
        }, name);
        t.setDaemon(true);
        t.start();
    }

    private static void serve(Socket s) throws IOException {
        Conn conn = new Conn(s);
        try (DataInputStream in = new DataInputStream(s.getInputStream())) {
            while (true) {
                JsonObject f = read(in);
                int type = f.get("type").getAsInt();
                if (type == 1) {
                    conn.master = f.get("master").getAsString();
                    List<JsonObject> kept;
                    synchronized (online) {
                        online.add(conn);
                        kept = waiting.remove(conn.master);
                    }
                    if (kept != null) for (JsonObject m : kept) conn.send(m);
                } else if (type == 3) {
                    relay(f.getAsJsonObject("message"), conn.master);
                }
                if (type != 3) {
                    JsonObject ack = new JsonObject();
                    ack.addProperty("type", type);
                    ack.addProperty("success", conn.master != null);
                    conn.send(ack);
                }
                if (type == 5) break;
            }
        } finally {
            synchronized (online) {
                online.remove(conn);
            }
            s.close();
        }
    }

    private static void relay(JsonObject msg, String from) {
        if (from == null) return;
        msg.addProperty("fromuser", from);
        List<String> to = new ArrayList<>();
        synchronized (store) {
            String target = Store.str(msg, "touser");
            if ("group".equals(Store.str(msg, "type"))) {
                JsonObject group = store.byId("chatGroups", Long.parseLong(target));
                if (group != null) for (JsonElement m : group.getAsJsonArray("members")) to.add(m.getAsString());
            } else {
                to.add(target);
            }
            to.remove(from);
            to.removeIf(uid -> uid.matches("\\d+")
                    && !store.relations("block", Long.parseLong(uid), null, Long.parseLong(from)).isEmpty());
        }
        JsonObject frame = new JsonObject();
        frame.addProperty("type", 3);
        frame.addProperty("success", true);
        frame.add("message", msg);
        send(to, frame);
    }

    /** Sends notices to a user's connections. */
    static void push(String uid, JsonArray payloads) {
        JsonObject frame = new JsonObject();
        frame.addProperty("type", 4);
        frame.addProperty("success", true);
        frame.add("payloads", payloads);
        List<String> to = new ArrayList<>();
        to.add(uid);
        send(to, frame);
    }

    private static void send(List<String> to, JsonObject frame) {
        List<Conn> targets = new ArrayList<>();
        synchronized (online) {
            for (String uid : to) {
                boolean on = false;
                for (Conn c : online) if (uid.equals(c.master)) on = targets.add(c);
                if (!on) waiting.computeIfAbsent(uid, k -> new ArrayList<>()).add(frame);
            }
        }
        for (Conn c : targets) c.send(frame);
    }
}
