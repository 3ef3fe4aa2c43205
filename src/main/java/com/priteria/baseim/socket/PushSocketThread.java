package com.priteria.baseim.socket;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * A TCP connection to the chat/push socket server (frames: 4-byte big-endian length + UTF-8 JSON).
 * getInstance() is the push connection of MsgPushService; ImSocketService holds its own.
 */
public class PushSocketThread {
    private static PushSocketThread instance;
    private Socket socket;
    private DataOutputStream dos;
    private DataInputStream dis;

    public static synchronized PushSocketThread getInstance() {
        if (instance == null) {
            instance = new PushSocketThread();
        }
        return instance;
    }

    /** Connects to host:port (closing an earlier connection); false when that fails. */
    public synchronized boolean SocketStart(String host, String port, String master) {
        close();
        try {
            Socket s = new Socket();
            s.connect(new InetSocketAddress(host, Integer.parseInt(port.trim())), 10000);
            dos = new DataOutputStream(s.getOutputStream());
            dis = new DataInputStream(s.getInputStream());
            socket = s;
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    public synchronized boolean isConnected() {
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    public synchronized DataOutputStream getDOS() {
        return dos;
    }

    public synchronized DataInputStream getDIS() {
        return dis;
    }

    public synchronized void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        socket = null;
        dos = null;
        dis = null;
    }
}
