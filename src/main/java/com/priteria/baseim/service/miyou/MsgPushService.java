/*
 * Keeps a long-lived push connection to a notice server as an Android service. Static helpers
 * either start it with host, port and account id from the cached user info, or send it a logout
 * request. onStartCommand hands connect or logout to a worker thread. connect opens the socket,
 * sends a registration frame, starts a receive thread and schedules heartbeats every 3000 ms on a
 * main-thread handler. The receive loop reads length-prefixed UTF-8 JSON frames and dispatches on
 * their type: new-message frames become system notifications, and for one subtype also
 * friends-notice entries in recent chats. Failed sends, read errors and bad frames schedule a
 * reconnect through a second handler, and a logout frame or reply stops the service.
 */
package com.priteria.baseim.service.miyou;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.priteria.baseim.BaseApplication;
import com.priteria.baseim.R;
import com.priteria.baseim.manager.IMChatManager;
import com.priteria.baseim.model.ChatMessage;
import com.priteria.baseim.model.MessageEntity;
import com.priteria.baseim.model.UserInfo;
import com.priteria.baseim.socket.PushSocketThread;
import com.priteria.baseim.utils.CommonUtil;
import com.priteria.baseim.utils.ContentUtils;
import com.priteria.baseim.utils.LogUtil;
import com.priteria.baseim.utils.MsgCache;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.SocketException;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MsgPushService extends Service {
    /**
     * Equal to IM_SERVICE_PACKAGE, the class's full name; startMsgPushService passes that name to
     * CommonUtil.isWorked.
     */
    private static final String TAG = "com.priteria.baseim.service.miyou.MsgPushService";
    public static final String IM_SERVICE_PACKAGE = "com.priteria.baseim.service.miyou.MsgPushService";

    /**
     * Set by connect and logout from PushSocketThread.getInstance; sendMsg, ReceiveMsg and
     * onDestroy read it, and sendMsg treats null as not connected.
     */
    private PushSocketThread socket;
    private DataOutputStream dos = null;
    /**
     * Receive thread named Push; connect starts a new one after each successful registration.
     */
    private Thread thread = null;
    /**
     * Static, so the server address is shared across service instances; onStartCommand overwrites
     * both values from each start intent, and connect requires both to be non-blank.
     */
    private static String HOST = "";
    private static String PORT = "";
    /**
     * 3000 ms, used both as the heartbeat interval and as the delay before every scheduled
     * reconnect.
     */
    private static final  long HEART_BEAT_RATE = 3 * 1000;// 每隔3秒进行一次对长连接的心跳检测
    /**
     * Account id sent in register, heartbeat and logout frames; taken from the master extra, which
     * startMsgPushService fills from the user's notice id.
     */
    private String master;

    public MsgPushReceiver pushReceiver;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Message code handled by handler, which starts a worker thread that calls connect.
     */
    public static final int CONNECT_SERVIE_ACTION  =100;
    public static final int HEART_BEAT_ACTION = 200;

    /**
     * Starts the service only when CommonUtil.isWorked reports false for this class name and the
     * cached user_info is non-blank; the user's notice and tzPoint become host and port in
     * onStartCommand.
     */
    public static void startMsgPushService(Context context ){
        LogUtil.d(TAG, "startMsgPushService: "+ CommonUtil.isWorked(context, IM_SERVICE_PACKAGE));
        if(!CommonUtil.isWorked(context, IM_SERVICE_PACKAGE)){
            UserInfo userinfo = (UserInfo) MsgCache.get(context).getAsObject("user_info");
            if (!CommonUtil.isBlank(userinfo)){
                Intent mIntent = new Intent(context, MsgPushService.class);
                mIntent.putExtra("notice",userinfo.getNotice());
                mIntent.putExtra("tzPoint",userinfo.getTzPoint());
                mIntent.putExtra("master",userinfo.getNoticeId());
                if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O) {
                    context.startForegroundService(mIntent);
                } else {
                    context.startService(mIntent);
                }
            }
        }
    }

    /**
     * Stops the service by starting it with a logout extra rather than calling stopService, so the
     * logout frame can be sent first; sendMsg then stops the service itself.
     */
    public static void stopMsgPushService(Context context ){
        Intent mIntent = new Intent(context, MsgPushService.class);
        mIntent.putExtra("logout","logout");
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O) {
            context.startForegroundService(mIntent);
        } else {
            context.startService(mIntent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.d(TAG, "onCreate: ");
        // Registered on the app-local broadcast manager, so only LocalBroadcastManager broadcasts
        // with action send_chatmessage reach pushReceiver; onDestroy unregisters it.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        pushReceiver = new MsgPushReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("send_chatmessage");
        localBroadcastManager.registerReceiver(pushReceiver,intentFilter);
        // Started by startForegroundService from API 26, so it must show itself as foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Uses the same channel id as showNotification, so the foreground notice and message
            // notices share one high-importance channel.
            manager.createNotificationChannel(new NotificationChannel("priteriaIM", "蜜柚通信", NotificationManager.IMPORTANCE_HIGH));
            startForeground(1, new Notification.Builder(this, "priteriaIM").setSmallIcon(R.drawable.ic_launcher).build());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d(TAG, "onStartCommand: ");
        // Every start intent overwrites host, port and master; a logout intent from
        // stopMsgPushService carries none of these extras, so all three become null here.
        HOST = intent.getStringExtra("notice");// 获取服务器地址
        PORT = intent.getStringExtra("tzPoint");// 获取服务器端口
        master = intent.getStringExtra("master");

        Log.e("onStartCommand","HOST" + HOST + "PORT" + PORT + "master" + master);
        // Network work runs on new threads because onStartCommand runs on the main thread, where
        // socket I/O is not allowed.
        if (intent.getStringExtra("logout") != null && intent.getStringExtra("logout").equals("logout")){//退出
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // On two named manufacturers, logout() opens the socket again before sending
                    // the logout frame; elsewhere sendMsg(5) uses the socket already held, and
                    // returns false without sending when that is null.
                    if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                        logout();//小米退出第三方推送
                    }else if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
                        logout();//华为退出第三方推送
                    } else {
                        sendMsg(5);//手动退出第三方推送
                    }
                }
            }).start();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Log.d("onStartCommand",
                            "connect: HOST: "+ HOST + "PORT:"+PORT+"master:"+ master);
                    // connect runs only when host, port and master are all non-blank, so a start
                    // intent missing any of them leaves the service running without a connection.
                    if(!CommonUtil.isBlank(HOST) && !CommonUtil.isBlank(PORT) && !CommonUtil.isBlank(master))
                        connect();
                }
            }).start();
        }
        // If the process is killed, the system restarts the service and redelivers the last
        // intent, restoring host, port and master.
        return Service.START_REDELIVER_INTENT;
    }

    //客户端连接服务器
    private void connect() {
        // Drops any pending heartbeat first, so none fires on the old connection while a new one
        // is opened.
        mHandler.removeCallbacks(heartBeatRunnable);
        socket = PushSocketThread.getInstance();
        LogUtil.d(TAG, "connect: "+HOST +" "+PORT+" "+ master);
        // Only a false SocketStart schedules a retry, 3000 ms later via handler; a started socket
        // that reports not connected, or a failed registration write, schedules none.
        if (socket.SocketStart(HOST,PORT,master)) {
            if (socket.isConnected()) {
                if (sendMsg(1)) {//注册消息 type 1
                    // Receiving and heartbeats start only after the registration frame is written,
                    // so the server sees type 1 before any type 2 frame.
                    thread = new Thread(null, doThread, "Push");
                    thread.start();
                    mHandler.removeCallbacks(heartBeatRunnable);
                    mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);//开启定时器，发送心跳包
                }
            }
        } else {
            LogUtil.d(TAG, "connect: 重新连接服务器 ");
            handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION,HEART_BEAT_RATE);
        }
    }

    //客户端注销服务器
    private void logout() {
        // Opens the socket with the current host, port and master, and sends the logout frame only
        // if the socket reports connected; sendMsg then stops the service.
        socket = PushSocketThread.getInstance();
        LogUtil.d(TAG, "logout: "+HOST +" "+PORT+" "+ master);
        if (socket.SocketStart(HOST,PORT,master)) {
            if (socket.isConnected()) {
                sendMsg(5);
            }
        }
    }

    // 发信息
    private boolean sendMsg(int type) {
        boolean flag = false;
        if (socket != null) {
            if(socket.isConnected()){
                if (socket.getDOS() != null) {
                    // Each call re-reads the stream from socket, so the new stream is picked up
                    // after a reconnect.
                    dos = socket.getDOS();
                    byte[] data;
                    if (type==1){
                        LogUtil.d(TAG, "sendMsg: 注册");
                        try {
                            data = ContentUtils.Register(master);
                            dos.write(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.d(TAG, "sendMsg: e "+e.getMessage());
                            return flag;
                        }
                    }else if(type == 2){
                        LogUtil.d(TAG, "sendMsg: 心跳");
                        try {
                            data = ContentUtils.PushHeartbeat(master);
                            dos.write(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.d(TAG, "sendMsg: e "+e.getMessage());
                            return flag;
                        }
                    }else if(type == 5){
                        LogUtil.d(TAG, "sendMsg: 注销");
                        try {
                            data = ContentUtils.Logout(master);
                            dos.write(data);
                            // Stopping here runs onDestroy, which clears master and pending
                            // callbacks.
                            stopService(new Intent(getApplication(), MsgPushService.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                            stopService(new Intent(getApplication(), MsgPushService.class));
                            LogUtil.d(TAG, "sendMsg: e "+e.getMessage());
                            return flag;
                        }
                    }
                }
                flag = true;
            } else {
                LogUtil.d(TAG, "sendMsg: ");
            }
        }
        return flag;
    }

    // 收信息
    private void ReceiveMsg() {
        int size = 1024;
        byte[] temp = new byte[size];
        byte[] data;

        try {
            DataInputStream dis = new DataInputStream(socket.getDIS());
            while (true) {
                int length = dis.readInt();
                // Caps a frame at 5 * 1024 * 1024 = 5242880 bytes; a larger length throws, lands
                // in the generic catch, schedules a reconnect and ends this loop.
                if(length > 5 * 1024 * 1024) throw new IllegalStateException("oom");

                // The buffer starts at 1024 bytes and only grows: a 3000-byte frame replaces it
                // with a 3000-byte array, and a later 500-byte frame reuses that array.
                if(temp.length < length) temp = new byte[length];

                int c;
                int total = 0;
                // read may return fewer bytes than asked, so this loops until length bytes arrive.
                // At end of stream total stays short, the partial text is parsed, and the next
                // readInt fails.
                while (total < length && (c = dis.read(temp,total,length-total)) != -1){
                    total += c;
                }
                data = temp;
                // Decodes only the first total bytes, since temp may still hold leftovers from a
                // longer earlier frame.
                String json = new String(data,0,total,"UTF-8");
                try {
                    LogUtil.d(TAG, "ReceiveMsg: command "+json);
                    JSONObject jsonObject = new JSONObject(json);
                    // getInt and getBoolean throw JSONException when type or success is missing;
                    // that is caught below, schedules a reconnect, and the loop keeps reading.
                    int type = jsonObject.getInt("type");
                    boolean success = jsonObject.getBoolean("success");
                    // Types mirror sendMsg: 1 answers registration, 2 answers a heartbeat and 5
                    // answers logout. Type 4 carries new messages, and 0 reports an error that is
                    // only logged.
                    if (type == 0) {
                        LogUtil.d(TAG, "ReceiveMsg: Error\n ");
                    } else if (type == 1) {
                        if (success) {
                            LogUtil.d(TAG, "ReceiveMsg: 注册回执成功\n ");
                        } else {
                            LogUtil.d(TAG, "ReceiveMsg: 注册回执失败 ： ");
                        }
                    } else if (type == 2) {
                        int ping = 0;
                        if (success) {
                            ping = 0;
                            LogUtil.d(TAG, "ReceiveMsg: 心跳回执成功\n ");

                        } else {
                            ping += 0;
                            LogUtil.d(TAG, "ReceiveMsg: 心跳回执失败 ： \n ping "+ping);
                        }
                        if (ping > 0) {
                            handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION,HEART_BEAT_RATE);
                        }
                    } else if (type == 4) {
                        if (success) {
                            LogUtil.d(TAG, "ReceiveMsg: 新消息接受成功\n ");
                            // Only successful type 4 frames are turned into notifications.
                            ConnectResponse(jsonObject);
                        } else {
                            LogUtil.d(TAG, "ReceiveMsg: 新消息接受失败 ： ");
                        }
                    }else if (type == 5) {
                        if (success) {
                            // Either outcome of logout stops heartbeats and the service.
                            mHandler.removeCallbacks(heartBeatRunnable);
                            stopService(new Intent(getApplication(), MsgPushService.class));
                            LogUtil.d(TAG, "ReceiveMsg: 注销成功\n ");
                        } else {
                            mHandler.removeCallbacks(heartBeatRunnable);
                            stopService(new Intent(getApplication(), MsgPushService.class));
                            LogUtil.d(TAG, "ReceiveMsg: 注销失败 ： ");
                        }
                    }
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtil.d(TAG, "ReceiveMsg: e json "+e.getMessage());
                handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION,HEART_BEAT_RATE);
            }
            }
        } catch (SocketException e) {
            e.printStackTrace();
            LogUtil.d(TAG, "ReceiveMsg: error "+e.getMessage());
            handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION,HEART_BEAT_RATE);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.d(TAG, "ReceiveMsg: error "+e.getMessage());
            handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION,HEART_BEAT_RATE);
        }catch (OutOfMemoryError e){
            e.printStackTrace();
            LogUtil.d(TAG, "ReceiveMsg: error "+e.getMessage());
            handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION,HEART_BEAT_RATE);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d(TAG, "ReceiveMsg: error "+e.getMessage());
            handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION,HEART_BEAT_RATE);
        }

    }

    /**
     * Created during service construction on the main thread, so heartbeat runnables run on the
     * main looper; heartBeatRunnable moves the network write onto a new HeartBeatThread.
     */
    private Handler mHandler = new Handler();

    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            HeartBeatThread mHeartBeatThread = new HeartBeatThread();
            mHeartBeatThread.start();
        }
    };

    /**
     * Body of the Push thread started by connect; it returns only when the ReceiveMsg loop ends on
     * an exception.
     */
    private Runnable doThread = new Runnable() {
        public void run() {
            LogUtil.d(TAG, "run: running! ");
            ReceiveMsg();
        }
    };

    /**
     * Handles the payloads array of a type 4 frame: each entry's id, title, content and time fill
     * a MessageEntity. Every entry is shown as a notification, and it is also saved as a friends
     * notice when extra.type is the string 2. optString yields an empty string for absent keys. A
     * missing payloads array throws JSONException, which is printed, and the frame is skipped.
     */
    private void ConnectResponse(JSONObject result) {
        // type = 4 新消息接收成功
        LogUtil.d(TAG, "ConnectResponse: result "+result);
        JSONArray jsonArray;
        try {
            jsonArray = result.getJSONArray("payloads");
            if (jsonArray != null) {
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    JSONObject object = jsonArray.optJSONObject(i);
                    MessageEntity messageEntity = new MessageEntity();

                    messageEntity.id = object.optString("id");
                    messageEntity.title = object.optString("title");
                    messageEntity.info = object.optString("content");
                    messageEntity.ctime = object.optString("time");
                    JSONObject extra = object.optJSONObject("extra");
                    showNotification(messageEntity);

                    if (extra != null && !CommonUtil.isBlank(extra.optString("type")) && extra.optString("type").equals("2")) {
                        saveData(messageEntity, master);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The uid argument is only logged; the stored owner is the current user's id from
     * BaseApplication. Sender id and nick are both the payload title, matching the id and name
     * extras that showNotification puts on its tap intent.
     */
    private void saveData(MessageEntity messageEntity, String uid) {
        LogUtil.d(TAG, "saveData: master "+uid);
        LogUtil.d(TAG, "saveData: uid "+BaseApplication.getUserInfo().getId());

        ChatMessage cm = new ChatMessage();
        cm.setMaster(BaseApplication.getUserInfo().getId());
        cm.setTime(CommonUtil.getDateToString(messageEntity.ctime));
        cm.setFromusernick(messageEntity.title);
        cm.setFromuser(messageEntity.title);
        cm.setContent(messageEntity.info);
        cm.setType("friends_notice");
        IMChatManager.getInstance(BaseApplication.getInstance()).saveFriendsNoticetoRecent(cm);
    }

    private void showNotification (MessageEntity messageEntity){
        try {
            Class.forName("com.priteria.im.activity.IMChatActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Opens the notices' conversation.
        Intent intent = new Intent().setClassName(getApplicationContext(), "com.priteria.im.activity.IMChatActivity")
                .putExtra("master", BaseApplication.getUserInfo().getId()).putExtra("type", "friends_notice")
                .putExtra("id", messageEntity.title).putExtra("name", messageEntity.title);

        // A random request code makes each PendingIntent distinct, so FLAG_UPDATE_CURRENT does not
        // overwrite the extras held by an earlier notification's intent.
        PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), UUID.randomUUID().hashCode(),intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notice;
        NotificationManager mNoticeManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT>=26){
            LogUtil.d(TAG, "notice: SDK >= 26");
            String CHANNEL_ID = "priteriaIM";// The id of the channel.
            CharSequence CHANNEL_NAME = "蜜柚通信"; // The user-visible name of the channel.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Re-creating a channel that already exists keeps that channel's settings, so calling
            // this for each message does not reset the user's choices.
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            Notification.Builder builder = new Notification.Builder(getApplicationContext());
            notice = builder.setChannelId(CHANNEL_ID)
                    .setTicker(messageEntity.title)
                    .setContentTitle(messageEntity.title)
                    .setContentText(messageEntity.info)
                    .setSmallIcon(R.drawable.ic_launcher) // smallIcon图标
                    .setDefaults(Notification.DEFAULT_SOUND) // 设置系统默认声音
                    .setAutoCancel(true)
                    .setContentIntent(pIntent)
                    .build();
            mNoticeManager.createNotificationChannel(mChannel);
        }else {
            LogUtil.d(TAG, "notice: SDK < 26");
            // Below API 26 there are no channels, so the compat builder is used without one.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
            builder.setTicker(messageEntity.title); // 状态栏显示的提示
            builder.setContentTitle(messageEntity.title); // 通知栏标题
            builder.setContentText(messageEntity.info); // 通知栏内容
            builder.setSmallIcon(R.drawable.ic_launcher);// 设置小图标
            builder.setDefaults(Notification.DEFAULT_SOUND);
            builder.setAutoCancel(true);
            builder.setContentIntent(pIntent);
            notice = builder.build();

        }
        // The payload id must parse as a decimal int and serves as the notification id, so a
        // repeated id replaces the earlier notification. A payload whose id does not parse is
        // logged and not shown.
        try {
            mNoticeManager.notify(Integer.parseInt(messageEntity.id), notice);
        } catch (NumberFormatException e) {
            LogUtil.d(TAG, "showNotification: invalid id "+messageEntity.id);
        }
    }

    /**
     * Sends one heartbeat per thread. On success it reposts heartBeatRunnable for 3000 ms later,
     * which keeps the cycle going while sends succeed. On failure it stops the cycle and asks
     * handler for a reconnect.
     */
    public class HeartBeatThread extends Thread {
        @Override
        public void run() {
            super.run();
            if (sendMsg(2)) {// 发送心跳包
                mHandler.removeCallbacks(heartBeatRunnable);
                mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
                LogUtil.d(TAG, "run: 发送心跳成功");
            } else {
                mHandler.removeCallbacks(heartBeatRunnable);
                handler.sendEmptyMessageDelayed(CONNECT_SERVIE_ACTION, HEART_BEAT_RATE);
                LogUtil.d(TAG, "run: 发送心跳失败");
            }
        }
    }

    /**
     * Main-thread handler for reconnect requests; every failure path in this class posts
     * CONNECT_SERVIE_ACTION with a 3000 ms delay, and the connect itself runs on a new thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case CONNECT_SERVIE_ACTION:
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the static host and port and the current master when the
                            // message runs, not when it was posted.
                            if(!CommonUtil.isBlank(HOST) && !CommonUtil.isBlank(PORT) && !CommonUtil.isBlank(master))
                                connect();
                        }
                    }).start();
                    break;
            default:
                break;
            }
        }
    };

    /**
     * Registered in onCreate for send_chatmessage local broadcasts and unregistered in onDestroy.
     */
    private class MsgPushReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null){
                String action = intent.getAction();
                LogUtil.d(TAG, "onReceive: action "+action);
                if(action.equals("send_chatmessage")){
                    intent.getExtras();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d(TAG, "onDestroy: ");
        if(pushReceiver != null)
            localBroadcastManager.unregisterReceiver(pushReceiver);
        // Reconnect paths check master with CommonUtil.isBlank before connecting. Pending
        // reconnect messages on handler are removed here.
        master = null;
        mHandler.removeCallbacks(heartBeatRunnable);
        handler.removeCallbacksAndMessages(null);
        // Closing the input stream makes the receive thread's next read fail, so its loop exits
        // through a catch block.
        if (socket != null && socket.getDIS() != null) {
            try {
                socket.getDIS().close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
