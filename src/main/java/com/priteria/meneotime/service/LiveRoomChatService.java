/*
 * Keeps one TCP connection to a chat server for a single room and relays traffic between it and
 * the rest of the app through local broadcasts. The start or bind intent fills roomId, HOST, PORT
 * and master, and a worker thread runs connect(): it drops any old connection, connects, writes a
 * type 1 then a type 3 request, and if the type 3 write succeeds it starts a reader thread and a
 * 60-second heartbeat chain. The reader decodes length-prefixed UTF-8 JSON frames and rebroadcasts
 * replies of types 1, 2, 4 and 5, while broadcasts from the app become outgoing requests of types
 * 2, 4 and 5. A connect, heartbeat or read failure posts CONNECT_SERVIE_ACTION to handler one
 * minute later, and that message reconnects on a fresh thread. The socket, its streams and the
 * connection fields are shared by the main thread, the reader and short-lived sender threads.
 */
package com.priteria.meneotime.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;

import com.priteria.meneotime.utils.CommonUtil;
import com.priteria.meneotime.utils.ContentUtils;
import com.priteria.meneotime.utils.LogUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveRoomChatService extends Service {

    private static final String TAG = "com.aliyunplayer.meneoim.LiveRoomChatService";

    public static final String IM_SERVICE_PACKAGE = "com.aliyunplayer.meneoim.LiveRoomChatService";

    private Socket socket;
    private DataInputStream dis = null;
    private DataOutputStream dos = null;
    private Thread thread = null;
    private InetSocketAddress isa;
    private Boolean isContect = false;
    /**
     * Delay in milliseconds between heartbeats (60000 ms, one minute), used by connect() and
     * HeartBeatThread.
     */
    private static final long HEART_BEAT_RATE = 60000;//1分钟
    private LocalBroadcastManager localBroadcastManager;   //localBroadcast 管理者

    public ImSocketReceiver imReceiver;  //本地注册广播接收者

    private String roomId;   //获取房间id
    /**
     * Message code that handler turns into a reconnect attempt; every failure path queues it with
     * a 60 * 1000 ms delay.
     */
    public static final int CONNECT_SERVIE_ACTION = 100;
    public static final int HEART_BEAT_ACTION = 200;
    /**
     * Static, so the value outlives a single service instance; connect() parses PORT with
     * Integer.parseInt, so it must be a decimal number.
     */
    public static String HOST = "";//从intent中获取
    public static String PORT = "";//从intent中获取
    /**
     * Sent with every request; connect is only attempted while it is non-blank, and onDestroy sets
     * it to null so a reconnect message still queued on handler skips connect().
     */
    private String master;//use ids

    /**
     * Created on the thread that constructs the service, so handleMessage runs there; the connect
     * itself is moved to a new thread because Android does not allow blocking socket I/O on the
     * main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CONNECT_SERVIE_ACTION:
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // If any of the three values is blank the reconnect is dropped and
                            // nothing schedules another one.
                            if (!CommonUtil.isBlank(HOST) && !CommonUtil.isBlank(PORT) && !CommonUtil.isBlank(master)) {
                                connect();
                            }
                        }
                    }).start();
                    break;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.d(TAG, "onBind: ");
        // getStringExtra returns null for a missing extra, so a missing key overwrites any earlier
        // value with null.
        if (null != intent) {
            roomId = intent.getStringExtra("roomId");
            HOST = intent.getStringExtra("HOST");
            PORT = intent.getStringExtra("PORT");
            master = intent.getStringExtra("master");
        }
        // onBind and onStartCommand can each start a connect; connect() closes whatever connection
        // is open before opening its own.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!com.priteria.baseim.utils.CommonUtil.isBlank(HOST)
                        && !com.priteria.baseim.utils.CommonUtil.isBlank(PORT)
                        && !com.priteria.baseim.utils.CommonUtil.isBlank(master)) {
                    connect();
                }
            }
        }).start();
        // Clients cast the returned binder to MyBinder and call getService() to reach this
        // instance.
        return myBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d(TAG, "onCreate: ");

        localBroadcastManager = LocalBroadcastManager.getInstance(this);   //获取本地广播管理者
        imReceiver = new ImSocketReceiver();   //初始化广播接受者
        IntentFilter filter = new IntentFilter();  //意图过滤器
        filter.addAction("send_chatmessage");  //发送聊天消息
        filter.addAction("user_out_room"); //退出房间消息
        filter.addAction("user_like");  //点赞消息
        // Only these three actions reach ImSocketReceiver; any other action, including
        // user_sent_message, is never delivered to it.
        localBroadcastManager.registerReceiver(imReceiver, filter);   //广播注册器 注册接受者，并绑定接受事件
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.d(TAG, "onStartCommand: ");
        if (null != intent) {
            roomId = intent.getStringExtra("roomId");
            HOST = intent.getStringExtra("HOST");
            PORT = intent.getStringExtra("PORT");
            master = intent.getStringExtra("master");
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!com.priteria.baseim.utils.CommonUtil.isBlank(HOST)
                        && !com.priteria.baseim.utils.CommonUtil.isBlank(PORT)
                        && !com.priteria.baseim.utils.CommonUtil.isBlank(master)) {
                    connect();
                }
            }
        }).start();
        // START_STICKY asks the system to recreate the service after it is killed, and that later
        // call can pass a null intent, which the check above allows for.
        return START_STICKY;
    }

    /**
     * Order matters: the heartbeat is cancelled first so it cannot write on the socket being
     * replaced, then the old reader is shut down, and only then is a new socket built. The type 1
     * write result is ignored; only a successful type 3 write starts the reader and the heartbeat,
     * and if it fails neither is started here. A failed connect schedules another attempt in 60
     * seconds.
     */
    private void connect() {
        LogUtils.d(TAG, " connect: " + HOST + " " + PORT + " " + master);
        mHandler.removeCallbacks(heartBeatRunnable);
        closeConnection();
        socket = new Socket();
        // A non-numeric PORT makes parseInt throw NumberFormatException, which is not caught here
        // and ends the calling worker thread.
        isa = new InetSocketAddress(HOST, Integer.parseInt(PORT));
        if (SocketStart()) {
            if (socket.isConnected()) {
                try {
                    dis = new DataInputStream(socket.getInputStream());
                    dos = new DataOutputStream(socket.getOutputStream());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Enter-room request, sent before the first heartbeat-type request below.
                sendMsg(1);
                if (sendMsg(3)) {
                    thread = new Thread(null, doThread, "Message");
                    thread.start();
                    mHandler.removeCallbacks(heartBeatRunnable);
                    // Starts the heartbeat chain; each successful HeartBeatThread run posts the
                    // next one.
                    mHandler.postDelayed(heartBeatRunnable,
                            HEART_BEAT_RATE);
                    isContect = true;
                }
            }
        } else {
            LogUtils.d(TAG, "connect: 重新连接服务器 ");
            handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION, 60 * 1000);
        }
    }

    /**
     * The old thread reference is captured first, then the socket is closed, which makes the
     * reader's blocking readInt throw and return. join() waits for that reader to finish. The
     * reader's catch block queues a delayed reconnect on its way out, so removeMessages runs after
     * the join to discard it; otherwise closing on purpose would trigger a second connect a minute
     * later.
     */
    private void closeConnection() {
        Thread old = thread;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (old != null) {
            try {
                old.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller can still see the interruption.
                Thread.currentThread().interrupt();
            }
        }
        handler.removeMessages(CONNECT_SERVIE_ACTION);
    }

    /**
     * Blocks for up to 60000 ms and returns true only when connect() returns normally. The timeout
     * and unknown-host cases are IOException subclasses caught first only for separate log lines,
     * and every failure returns false.
     */
    public boolean SocketStart() {
        boolean flag = false;
        try {
            socket.connect(isa, 60000);
            flag = true;
            LogUtils.d(TAG, "连接成功 " + socket);
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            LogUtils.d(TAG, "连接超时 " + e.getMessage());
        } catch (UnknownHostException e) {
            e.printStackTrace();
            LogUtils.d(TAG, "连接失败 " + e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.d(TAG, "连接失败 " + e.getMessage());
        }

        return flag;
    }

    /**
     * For request types that carry no text; a type 4 sent this way passes null content.
     */
    private boolean sendMsg(int msgType) {
        return sendMsg(msgType, null);
    }

    /**
     * Request types, as the log lines name them: 1 enter room, 2 leave room, 3 heartbeat, 4 chat
     * message, 5 like. Each type writes the bytes built by ContentUtils from master and roomId
     * (plus the text for type 4) and returns false if that write throws or if socket is null. An
     * unrecognised type writes nothing.
     */
    private boolean sendMsg(int msgType, String chatContent) {
        boolean flag = false;
        if (socket != null) {
            try {
                if (socket.isConnected()) {
                    if (msgType == 1) {
                        LogUtils.d(TAG, "sendMsg: 进入房间");
                        try {
                            dos.write(ContentUtils.sendInRequest(master, roomId));
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.d(TAG, "sendMsg: e type 1 " + e.getMessage());
                            return false;
                        }

                    } else if (msgType == 2) {
                        LogUtils.d(TAG, "sendMsg: 退出房间 " + master);
                        try {
                            dos.write(ContentUtils.sendOutRequest(master, roomId));
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.d(TAG, "sendMsg: e type 2 " + e.getMessage());
                            return false;
                        }
                    } else if (msgType == 3) {//心跳
                        LogUtils.d(TAG, "sendMsg: 心跳");
                        try {
                            dos.write(ContentUtils.sendConnectRequest(master, roomId));
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.d(TAG, "sendMsg: e type 3 " + e.getMessage());
                            return false;
                        }
                    } else if (msgType == 4) {
                        LogUtils.d(TAG, "sendMsg: 发消息");
                        try {
                            LogUtils.d(TAG, "sendMsg: ClientId ");
                            dos.write(ContentUtils.sendChatRequest(master, roomId, chatContent));
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.d(TAG, "sendMsg: e type 4 " + e.getMessage());
                            return false;
                        }
                    } else if (msgType == 5) {
                        LogUtils.d(TAG, "sendMsg: 点赞");
                        try {
                            dos.write(ContentUtils.sendZanRequest(master, roomId));
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.d(TAG, "sendMsg: e type 5 " + e.getMessage());
                            return false;
                        }
                    }
                    // Marks the link as alive after a write that did not throw.
                    isContect = true;
                }
                flag = true;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.d(TAG, "sendMsg: e " + e.getMessage());
            }
        }
        return flag;
    }

    /**
     * Runs on the reader thread and loops until an exception ends it. Each frame is a 4-byte
     * big-endian length (readInt) followed by that many bytes of UTF-8 JSON. Every exit path
     * except the OutOfMemoryError rethrow queues a reconnect in 60 seconds.
     */
    private void ReceiveMsg() {
        byte[] buffer = new byte[1024];
        try {
            LogUtils.d(TAG, "ReceiveMsg: " + socket.isConnected());
            int ping = 0;
            if (socket != null && socket.isConnected() && dis != null) {
                DataInputStream stream = dis;
                while (true) {
                    // At end of stream readInt throws EOFException, an IOException, which leaves
                    // the loop through the IOException branch below.
                    int commandLen = stream.readInt();
                    int count = 0;
                    // Frames over 5 * 1024 * 1024 = 5,242,880 bytes throw IllegalStateException,
                    // caught by the generic Exception branch, which schedules a reconnect.
                    if (commandLen > 5 * 1024 * 1024) {
                        throw new IllegalStateException("oom");
                    }
                    // The buffer starts at 1024 bytes and only grows: a 2000-byte frame replaces
                    // it with a 2000-byte array that is reused for later, smaller frames.
                    if (buffer.length < commandLen) {
                        buffer = new byte[commandLen];
                    }
                    // read() may return fewer bytes than asked, so it repeats until commandLen
                    // bytes arrive; on -1 it stops early and only the first count bytes are
                    // decoded.
                    while (count < commandLen) {
                        int readed = stream.read(buffer, count, commandLen - count);
                        if (readed == -1) {
                            break;
                        }
                        count += readed;
                    }
                    String cmd = new String(buffer, 0, count, "UTF-8");
                    try {
                        LogUtils.d(TAG, "ReceiveMsg: command " + cmd);
                        JSONObject result = new JSONObject(cmd);
                        // A frame missing type or success makes these getters throw JSONException.
                        int type = result.getInt("type");
                        boolean success = result.getBoolean("success");
                        if (type == 1) {
                            if (success) {
                                LogUtils.d(TAG, "ReceiveMsg: 进入房间回执成功\n ");
                                ConnectResponse(result, "user_in_room");
                            } else {
                                LogUtils.d(TAG, "ReceiveMsg: 进入房间回执失败 ： ");
                            }
                        } else if (type == 2) {
                            if (success) {
                                LogUtils.d(TAG, "ReceiveMsg: 退出房间回执成功\n ");
                                ConnectResponse(result, "user_new_out_room");
                            } else {
                                LogUtils.d(TAG, "ReceiveMsg: 退出房间回执失败 ： ");
                            }
                        } else if (type == 3) {
                            if (success) {
                                LogUtils.d(TAG, "ReceiveMsg: 心跳\n ");
                                // ping counts consecutive failed heartbeat replies and resets on a
                                // successful one.
                                ping = 0;
                            } else {
                                ping = ping + 1;
                                LogUtils.d(TAG, "ReceiveMsg: 心跳 ： " + "\n ping " + ping);
                            }
                            // Fires only when the count hits exactly 4: four failures in a row
                            // (ping 1, 2, 3, 4) queue one reconnect, and a fifth failure (ping 5)
                            // queues nothing more.
                            if (ping == 4) {
                                handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION, 60 * 1000);
                            }

                        } else if (type == 4) {
                            if (success) {
                                LogUtils.d(TAG, "ReceiveMsg: 新消息接受成功\n ");
                                ConnectResponse(result, "CHAT_NEW_MESSAGE");
                            } else {
                                LogUtils.d(TAG, "ReceiveMsg: 新消息接受失败 ： ");
                            }
                        } else if (type == 5) {
                            if (success) {
                                LogUtils.d(TAG, "ReceiveMsg: 点赞回执成功\n ");
                                ConnectResponse(result, "USER_NEW_LIKE");
                            } else {
                                LogUtils.d(TAG, "ReceiveMsg: 点赞回执失败 ： ");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtils.d(TAG, "ReceiveMsg: e json " + e.getMessage());
                        // A frame that cannot be parsed schedules a reconnect, but the loop keeps
                        // reading the next frame meanwhile.
                        handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION, 60 * 1000);
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
            LogUtils.d(TAG, " ReceiveMsg: SocketException " + e.getMessage());
            handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION, 60 * 1000);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.d(TAG, " ReceiveMsg: IOException " + e.getMessage());
            handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION, 60 * 1000);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            LogUtils.d(TAG, " ReceiveMsg: OutOfMemoryError " + e.getMessage());
            handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION, 60 * 1000);
            // After queueing the reconnect the error is thrown again, so the reader thread ends
            // with an uncaught OutOfMemoryError.
            throw new OutOfMemoryError("oom");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, " ReceiveMsg: Exception " + e.getMessage());
            handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION, 60 * 1000);
        }
    }

    /**
     * The action of the broadcast is the given name, and receivers registered with the same
     * LocalBroadcastManager get it. optString returns an empty string for a missing key, so all
     * four extras are always present.
     */
    private void ConnectResponse(JSONObject result, String response) {
        //发送本地广播
        Intent intent = new Intent(response);

        intent.putExtra("uid", result.optString("uid"));
        intent.putExtra("content", result.optString("content"));
        intent.putExtra("userName", result.optString("userName"));
        intent.putExtra("userIcon", result.optString("userIcon"));
        localBroadcastManager.sendBroadcast(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtils.d(TAG, "onUnbind: ");
        return super.onUnbind(intent);
    }

    /**
     * Unregisters the receiver, blanks master and cancels the heartbeat before closing the streams
     * and the socket. If any shutdown or close call throws IOException, the steps after it in the
     * try block are skipped and socket keeps its reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(TAG, "onDestroy: 0");
        if (imReceiver != null) {
            localBroadcastManager.unregisterReceiver(imReceiver);
        }
        master = null;
        // Removes only messages with what == 0 from mHandler; the heartbeat is posted as a
        // Runnable and is cancelled by the next line.
        mHandler.removeMessages(0);
        mHandler.removeCallbacks(heartBeatRunnable);
        if (null != socket) {
            try {
                LogUtils.d(TAG, "onDestroy: 1");
                socket.shutdownInput();
                socket.shutdownOutput();
                dis.close();
                dos.close();
                socket.close();
                LogUtils.d(TAG, "onDestroy: " + socket.isConnected());
                socket = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A reader thread that is already running keeps its own reference to the Runnable, so this
        // does not stop it.
        doThread = null;
        LogUtils.d(TAG, "onDestroy: 2");
    }

    /**
     * Single binder instance returned by every onBind call.
     */
    private MyBinder myBinder = new MyBinder();

    public class MyBinder extends Binder {
        public LiveRoomChatService getService() {                        // 获取当前Service的实例
            return LiveRoomChatService.this;
        }
    }

    private Handler mainHandler = new Handler(Looper.getMainLooper());  //与主线程相关联的Handler
    /**
     * Schedules heartbeats on the constructing thread's looper; heartBeatRunnable only starts a
     * thread, so the socket write never runs on that looper.
     */
    private Handler mHandler = new Handler();  //主要用于发送心跳

    /**
     * Each run starts a new HeartBeatThread; the thread decides whether the chain continues.
     */
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            HeartBeatThread ht = new HeartBeatThread();
            ht.start();
        }
    };

    /**
     * 接收消息
     */

    private Runnable doThread = new Runnable() {
        @Override
        public void run() {
            LogUtils.d(TAG, "run: running! ");
            ReceiveMsg();
        }


    };

    /**
     * On a successful type 3 write it posts heartBeatRunnable again after HEART_BEAT_RATE, which
     * keeps the periodic chain going. On failure it cancels the chain and queues a reconnect in 60
     * seconds; the next successful connect() restarts the chain.
     */
    public class HeartBeatThread extends Thread {
        @Override
        public void run() {
            super.run();
            if (sendMsg(3)) {
                mHandler.removeCallbacks(heartBeatRunnable);
                mHandler.postDelayed(heartBeatRunnable,
                        HEART_BEAT_RATE);
                LogUtils.d(TAG, "run: 发送心跳成功");
            } else {//失败 隔1分种后重新连接
                mHandler.removeCallbacks(heartBeatRunnable);
                handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION, 60 * 1000);
                LogUtils.d(TAG, "run: 发送心跳失败");
            }
        }
    }

    /**
     * onReceive runs on the main thread, so each action starts its own thread because sendMsg
     * writes to the socket.
     */
    private class ImSocketReceiver extends BroadcastReceiver {  // 广播接受者
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != intent) {
                String intentAction = intent.getAction();  //获取意图的执行动作
                LogUtils.d(TAG, "onReceive: action " + intentAction);
                if (intentAction.equals("send_chatmessage")) {  //发送消息
                    // A send_chatmessage broadcast without extras is ignored; without a content
                    // extra, getString returns null and null is passed as the chat text.
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        final String content = bundle.getString("content");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (sendMsg(4, content)) {
                                    LogUtils.d(TAG, "run: 发送消息成功");
                                } else {
                                    LogUtils.d(TAG, "run: 发送消息失败");
                                }
                            }
                        }).start();

                    }
                } else if (intentAction.equals("user_out_room")) {  //发送退出房间消息
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            sendMsg(2);
                        }
                    }).start();
                } else if (intentAction.equals("user_like")) {  //发送点赞信息
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            sendMsg(5);
                        }
                    }).start();
                } else if (intentAction.equals("user_sent_message")) {   //未在过滤器中注册
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            sendMsg(4);
                        }
                    });
                }

            }
        }
    }
}
