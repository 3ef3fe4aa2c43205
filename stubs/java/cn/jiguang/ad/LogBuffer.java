// Stand-in for a JPush (jiguang) internal: buffers log lines and, once logPath is set and 100 lines are held,
// hands a copy to a LogFileWriter on its own thread (one write at a time; the writer clears the buffer).
package cn.jiguang.ad;

import java.util.ArrayList;

public final class LogBuffer {
    static final int FLUSH_LINES = 100;
    /** Path prefix of the log files; no files are written while it is null. */
    public static volatile String logPath;
    static final ArrayList<String> logCache = new ArrayList<>();
    private static boolean writing;

    static synchronized void add(String line) {
        logCache.add(line);
        if (logPath != null && !writing && logCache.size() >= FLUSH_LINES) {
            writing = true;
            new Thread(new LogFileWriter(new ArrayList<>(logCache))).start();
        }
    }

    static synchronized void onWriteDone() {
        writing = false;
    }
}
