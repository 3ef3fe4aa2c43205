/*
 * Part of the backend stand-in (see StubServer): the live rooms' chat socket server, on ChatSocket's
 * listener and frames (a 4-byte big-endian length + UTF-8 JSON, both ways). A client sends {"type":n,"master":chatid,"roomId":id
 * [,"content":text]}: 1 enter, 2 leave, 3 heartbeat, 4 chat, 5 like. Enter, leave and chat are
 * relayed to every connection in the room (the sender too), a like to the others (the sender's
 * screen shows its own at once) and counted on the room (likeNum; the frame's content is the count);
 * a heartbeat is answered to its sender alone. Frames out: {"type":n,"success":bool,"uid","userName",
 * "userIcon","content"}. Each user's chatid is its id; liveRoom/load answers this server's address.
 */
package com.priteria.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import static com.priteria.stubserver.StubServer.store;
import static com.priteria.stubserver.Store.str;

final class LiveSocket {
    private static final List<Conn> online = new ArrayList<>();
    static int port;

    private LiveSocket() {
    }

    private static final class Conn extends ChatSocket.Conn {
        volatile JsonObject user;
        volatile String room;

        Conn(Socket s) throws IOException {
            super(s);
        }
    }

    static void start() throws IOException {
        port = ChatSocket.listen("stub-live-socket", LiveSocket::serve);
        for (JsonElement u : store.list("users")) u.getAsJsonObject().addProperty("chatid", str(u.getAsJsonObject(), "id"));
    }

    /** This server as liveRoom/load's serverAddress gives it: host:port. */
    static String address() {
        return "127.0.0.1:" + port;
    }

    private static void serve(Socket s) throws IOException {
        Conn conn = new Conn(s);
        try (DataInputStream in = new DataInputStream(s.getInputStream())) {
            while (true) {
                JsonObject f = ChatSocket.read(in);
                int type = f.get("type").getAsInt();
                if (type == 1) {
                    synchronized (store) {
                        List<JsonObject> u = store.find("users", x -> str(x, "chatid").equals(str(f, "master")));
                        conn.user = u.isEmpty() ? null : u.get(0);
                    }
                    conn.room = str(f, "roomId");
                    synchronized (online) {
                        if (conn.user != null) online.add(conn);
                    }
                }
                JsonObject out = frame(type, conn);
                if (type == 3 || conn.user == null) {
                    conn.send(out);
                    continue;
                }
                if (type == 4) out.addProperty("content", str(f, "content"));
                if (type == 5) out.addProperty("content", like(conn.room));
                relay(conn, out, type != 5);
                if (type == 2) break;
            }
        } finally {
            synchronized (online) {
                online.remove(conn);
            }
            s.close();
        }
    }

    private static JsonObject frame(int type, Conn from) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("success", from.user != null);
        if (from.user != null) {
            o.addProperty("uid", str(from.user, "id"));
            o.addProperty("userName", str(from.user, "name"));
            o.addProperty("userIcon", str(from.user, "icon"));
        }
        return o;
    }

    /** Counts a like on the room; the room's total. */
    private static String like(String room) {
        synchronized (store) {
            List<JsonObject> l = store.find("liveRooms", x -> str(x, "id").equals(room));
            if (l.isEmpty()) return "0";
            JsonObject r = l.get(0);
            int n = (r.has("likeNum") ? r.get("likeNum").getAsInt() : 0) + 1;
            r.addProperty("likeNum", n);
            return String.valueOf(n);
        }
    }

    private static void relay(Conn from, JsonObject frame, boolean toSender) {
        List<Conn> to = new ArrayList<>();
        synchronized (online) {
            for (Conn c : online) if (from.room.equals(c.room) && (toSender || c != from)) to.add(c);
        }
        for (Conn c : to) c.send(frame);
    }
}
