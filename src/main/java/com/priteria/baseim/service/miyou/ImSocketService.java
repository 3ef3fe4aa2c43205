/*
 * Runs the chat socket on a thread that onStartCommand starts: connectLoop connects, registers,
 * starts the heartbeat and reads frames until the connection fails, then waits and tries again
 * until onDestroy sets stopped. Writes come from the connect thread, the heartbeat thread and the
 * single writer executor used by send and onDestroy, and all of them pass through the synchronized
 * write. The static current field hands the running service to send and startImService, and master
 * records whose connection it is; once master is set, further start commands do nothing.
 */
package com.priteria.baseim.service.miyou;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.priteria.baseim.manager.IMChatManager;
import com.priteria.baseim.model.ChatMessage;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.socket.PushSocketThread;
import com.priteria.baseim.utils.CommonUtil;
import com.priteria.baseim.utils.ContentUtils;
import com.priteria.baseim.utils.LogUtil;
import com.priteria.baseim.utils.MsgCache;

import org.json.JSONObject;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The chat connection of the signed-in user: one socket to the chat server named by the user's
 * notice (host) and tzPoint (port), registered as the user's id. It sends a heartbeat every 3 s,
 * reconnects 3 s after a failure, sends the messages handed to send(), and saves the chat
 * messages (type 3 frames) it receives through IMChatManager.
 */
public class ImSocketService extends Service {
    private static final String TAG = "ImSocketService";
    private static final long HEART_BEAT_RATE = 3 * 1000;
    private static ImSocketService current;
    private final PushSocketThread socket = new PushSocketThread();
    /**
     * One thread keeps sends in order and lets onDestroy queue the logout behind pending sends.
     */
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    private volatile ScheduledExecutorService heartbeat;
    /**
     * Volatile because it is set on the main thread in onDestroy and read by the connect and
     * heartbeat threads.
     */
    private volatile boolean stopped;
    private String master;

    /** Starts the service for the signed-in user, unless it already runs for that user. */
    public static void startImService(Context context) {
        UserInfo user = (UserInfo) MsgCache.get(context).getAsObject("user_info");
        if (user == null || CommonUtil.isBlank(user.getToken()) || CommonUtil.isBlank(user.getNotice())) {
            return;
        }
        ImSocketService service = current;
        // A service running for another user id is stopped before a new start is requested; one
        // for the same user is left alone.
        if (service != null && !user.getId().equals(service.master)) {
            stopImService(context);
            service = null;
        }
        if (service == null) {
            context.startService(new Intent(context, ImSocketService.class));
        }
    }

    public static void stopImService(Context context) {
        context.stopService(new Intent(context, ImSocketService.class));
    }

    /** Sends a chat message over the running connection; false when there is none or the write fails. */
    public static boolean send(final ChatMessage msg) {
        final ImSocketService service = current;
        if (service == null) {
            return false;
        }
        try {
            // get() blocks the caller until the writer thread has tried the write.
            return service.writer.submit(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    try {
                        service.write(ContentUtils.Chat(service.master, IMChatManager.toJson(msg)));
                        return true;
                    } catch (Exception e) {
                        LogUtil.e(TAG, "send: " + e);
                        return false;
                    }
                }
            }).get();
        } catch (Exception e) {
            // Also covers a send after onDestroy has shut the writer down, which submit rejects.
            return false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final UserInfo user = (UserInfo) MsgCache.get(this).getAsObject("user_info");
        // A set master means this instance already runs a loop, so repeat start commands add none.
        if (master != null || user == null || CommonUtil.isBlank(user.getNotice())) {
            return START_STICKY;
        }
        master = user.getId();
        // current is set before connecting, so send finds the service early but returns false
        // until write sees a connected socket.
        current = this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                connectLoop(user.getNotice(), user.getTzPoint(), user.getId());
            }
        }, TAG).start();
        return START_STICKY;
    }

    private void connectLoop(String host, String port, String me) {
        while (!stopped) {
            if (socket.SocketStart(host, port, me)) {
                try {
                    write(ContentUtils.Register(me));
                    startHeartbeat(me);
                    while (!stopped) {
                        // The read blocks; any exception, including one from a socket the
                        // heartbeat closed, ends this loop and leads to a reconnect.
                        receive(ContentUtils.readFrame(socket.getDIS()), me);
                    }
                } catch (Exception e) {
                    LogUtil.d(TAG, "connection ended: " + e);
                }
                if (stopped) {
                    socket.close();
                }
            }
            try {
                // Paces both failed connects and reconnects after a drop; an interrupt ends the
                // thread.
                Thread.sleep(HEART_BEAT_RATE);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void receive(JSONObject frame, String me) {
        // Only successful type 3 frames are saved; fromJson makes this user the master, so the
        // message lands in their history.
        if (frame.optInt("type") == 3 && frame.optBoolean("success")) {
            IMChatManager.getInstance(this).saveChat(IMChatManager.fromJson(frame.optJSONObject("message"), me));
        }
    }

    private void startHeartbeat(final String me) {
        if (heartbeat != null) {
            heartbeat.shutdownNow();
        }
        heartbeat = Executors.newSingleThreadScheduledExecutor();
        heartbeat.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                try {
                    write(ContentUtils.PushHeartbeat(me));
                } catch (Exception e) {
                    // Closing the socket makes the blocked read on the connect thread fail, which
                    // starts a reconnect.
                    socket.close();
                }
            }
        }, HEART_BEAT_RATE, HEART_BEAT_RATE, TimeUnit.MILLISECONDS);
        // onDestroy may have set stopped and shut down the old executor while this one was being
        // made, so it is shut down here.
        if (stopped) {
            heartbeat.shutdownNow();
        }
    }

    /**
     * synchronized keeps whole frames from the three writing threads from interleaving.
     */
    private synchronized void write(byte[] frame) throws java.io.IOException {
        if (!socket.isConnected()) {
            throw new java.io.IOException("not connected");
        }
        socket.getDOS().write(frame);
        socket.getDOS().flush();
    }

    /** Signs out of the chat server (type 5) and closes the connection. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (current == this) {
            current = null;
        }
        stopped = true;
        if (heartbeat != null) {
            heartbeat.shutdownNow();
        }
        final String me = master;
        // Queued behind pending sends; the shutdown below still runs this task but refuses new
        // ones.
        writer.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    write(ContentUtils.Logout(me));
                } catch (Exception ignored) {
                }
                socket.close();
            }
        });
        writer.shutdown();
    }
}
