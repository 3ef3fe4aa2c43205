/*
 * Writes a batch of log lines, as a Runnable task, to a text file named from LogBuffer.logPath, a
 * timestamp and a counter. Whether or not the write succeeds, it then clears LogBuffer.logCache
 * and calls LogBuffer.onWriteDone.
 */
package cn.jiguang.ad;

import cn.jiguang.at.TimeUtil;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Iterator;

final class LogFileWriter implements Runnable {
    final ArrayList logs;

    LogFileWriter(final ArrayList logs) {
        this.logs = logs;
    }

    @Override
    public final void run() {
        BufferedWriter out = null;
        try {
            // With logPath "d/log", the first candidate is "d/log-<timestamp>_1.txt".
            String name = LogBuffer.logPath + "-" + TimeUtil.timestamp() + "_" + 1 + ".txt";
            File file = new File(name);
            // A path with no parent directory makes getParentFile return null, and the resulting
            // exception is caught below.
            file.getParentFile().mkdirs();
            // pick the first free numbered file name, giving up after ten attempts
            int i = 2;
            while (file.exists()) {
                name = LogBuffer.logPath + "-" + TimeUtil.timestamp() + "_" + i + ".txt";
                file = new File(name);
                if (i > 10) {
                    LogUtil2.warn("Logger", "Unexpected error here, so many existed error file.");
                    break;
                }
                i++;
            }
            LogUtil2.info("Logger", "Write log file: " + file.getName());
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileWriter opens without append, so a file that already exists is overwritten.
            out = new BufferedWriter(new FileWriter(name));
            Iterator iterator = logs.iterator();
            while (iterator.hasNext()) {
                // Each entry is cast to String, and a non-String entry ends the write through the
                // catch.
                out.write((String) iterator.next() + "\n");
            }
        } catch (Throwable e) {
            LogUtil2.error("Logger", "write logs to file error", e);
        } finally {
            try {
                // The shared cache is cleared even when writing failed.
                LogBuffer.logCache.clear();
                if (out != null) {
                    out.close();
                }
            } catch (Throwable e) {
                LogUtil2.error("Logger", "close file stream error", e);
            }
        }
        LogBuffer.onWriteDone();
    }
}
