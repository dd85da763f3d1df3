// Stand-in for OkGo's HttpHeaders (com.lzy.okgo.model.HttpHeaders): header names and values, and
// the HTTP date helpers.
package headers;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;

public class ResponseHeaders implements Serializable {
    public static final TimeZone gmtZone = TimeZone.getTimeZone("GMT");

    public final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            values.put(key, value);
        }
    }

    /** Parses an HTTP date such as "Wed, 21 Oct 2015 07:28:00 GMT" into epoch milliseconds. */
    public static long parseGmtDate(String gmtTime) throws ParseException {
        if (gmtTime == null) {
            throw new ParseException("no date", 0);
        }
        SimpleDateFormat format = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(gmtZone);
        return format.parse(gmtTime).getTime();
    }
}
