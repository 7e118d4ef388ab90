/*
 * Static helpers: lowercase hex encoding, null checks, minute-second-millisecond duration text,
 * byte array tails, a four-byte big-endian read, and a MAC pattern.
 */
package app.ble;

import com.solraria.kaas.logging.Plop;

import org.joda.time.format.PeriodFormatterBuilder;

import java.util.Arrays;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class BleUtils {

    private static final Pattern macPattern;

    static {
        // Builds six two-digit hex groups. The optional separator after the first group is
        // captured as group 2, and each later separator must repeat it through \2. So
        // AA:BB:CC:DD:EE:FF and AABBCCDDEEFF match, but AA:BB-CC:DD:EE:FF does not; surrounding
        // whitespace is allowed.
        StringBuilder builder = new StringBuilder("^\\s*");
        for (int i = 0; i < 6; i++) {
            builder.append("([0-9a-fA-F]{2})");
            if (i == 0)
                builder.append("([\\s-:._]?)");
            else if (i < 5)
                builder.append("\\2");
        }
        builder.append("\\s*$");
        macPattern = Pattern.compile(builder.toString());
    }

  public static String toHexString(byte[] bytes) {
    int initialLength = 16;
    if (bytes != null)
      initialLength = bytes.length * 2 + 2;
    StringBuilder s = new StringBuilder(initialLength);

    // Adding 0x100 forces three hex digits, and the leading 1 is dropped. Byte -1 becomes 1ff and
    // then ff; byte 10 becomes 10a and then 0a. A null array yields an empty string.
    if (bytes != null)
      for (byte b : bytes)
        s.append(
            Integer.toString((b & 0xff) + 0x100, 16)
                .substring(1));
    return s.toString();
  }

  public static boolean isNull(Object object){
    return object == null;
  }

  public static boolean isNotNull(Object object){
    return object != null;
  }

  public static String formatDuration(DateTime start, DateTime end) {
    String diff = "00:00.000";
    try {
      Interval interval = new Interval(start, end);
      // With hours removed from the type, they fold into minutes: 1h 2m 3.4s prints as 62:03.400.
      // An end before start makes Interval throw, and the caught error leaves the 00:00.000
      // default.
      Period p = interval.toPeriod(PeriodType.time().withHoursRemoved());
      diff = new PeriodFormatterBuilder()
          .printZeroAlways().minimumPrintedDigits(2).appendMinutes().appendSeparator(":")
          .appendSeconds().appendSeparator(".").minimumPrintedDigits(3).appendMillis()
          .toFormatter()
          .print(p);
    } catch (Exception e) {
      Plop.w("#Utils.parseToIntervalTime failed: ", e);
    }
    return diff;
  }

  public static byte[] copyOfRange(final int start, final byte[] original) {
    return Arrays.copyOfRange(original, start, original.length);
  }

  public static long bytesToLong(byte[] input) {
    return (input[0] & 0xFF) << 24 |
        (input[1] & 0xFF) << 16 |
        (input[2] & 0xFF) << 8 |
        input[3] & 0xFF;
  }
}
