/*
 * Turns a Date and an optional TimeZone into a timestamp's two forms. getNumber passes the epoch
 * millis and zone to TimestampUtils.toNumber, gated by the enabled flag. getText formats with
 * SimpleDateFormat and falls back to TimestampUtils.toText when the output does not fit the
 * expected layout.
 */
package quadarel.timestamp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 由 Date 生成时间戳。
 * TimeZone 为 null 或调用 disable() 后，getNumber() 返回 null。
 * */
public class DateTimestamp implements Timestamp {

    private final Date date;
    private final TimeZone timeZone;
    private boolean enabled = true;

    public DateTimestamp(Date date, TimeZone timeZone) {
        // A null date means the moment of construction, so date is never null afterwards.
        this.date = date == null ? new Date() : date;
        this.timeZone = timeZone;
    }

    @Override
    public Double getNumber() {
        return this.enabled && this.timeZone != null ?
                TimestampUtils.toNumber(date.getTime(), timeZone) : null;
    }

    @Override
    public String getText() {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
            if (timeZone != null) {
                // Without a zone the formatter keeps the JVM default zone, so text is still
                // produced while getNumber returns null.
                format.setTimeZone(timeZone);
            }
            String text = format.format(date);
            // 符合标准格式则直接返回，否则改用 TimestampUtils.toText 格式化
            Pattern pattern = Pattern.compile("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\\.\\d{3}");
            Matcher matcher = pattern.matcher(text);
            // find() accepts the layout anywhere in the text, not only as the whole string.
            return matcher.find() ? text : TimestampUtils.toText(date, timeZone);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Nothing sets enabled back to true, and getText does not read it.
     */
    public void disable() {
        this.enabled = false;
    }
}
