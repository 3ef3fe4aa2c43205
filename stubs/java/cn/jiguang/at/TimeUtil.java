// Stand-in for a JPush (jiguang) internal: the time stamp in the names of its log files.
package cn.jiguang.at;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    public static String timestamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }
}
