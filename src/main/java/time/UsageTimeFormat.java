/*
 * Holds one shared format for timestamps as year-month-day and 24-hour time, in the US locale.
 */
package time;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class UsageTimeFormat {
    public static final Format dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
}
