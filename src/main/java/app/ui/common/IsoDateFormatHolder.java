/*
 * Gson adapter that writes a Calendar as a date-only yyyy-MM-dd string and reads such strings back
 * into a Calendar. The time of day is dropped on the way out.
 */
package app.ui.common;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class IsoDateFormatHolder implements JsonSerializer<Calendar>, JsonDeserializer<Calendar> {
    /**
     * Locale.US keeps the digits ASCII whatever the device locale is; parsing and formatting both
     * use the default time zone.
     */
    public final SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /** A Calendar as its yyyy-MM-dd string. */
    @Override
    public JsonElement serialize(Calendar src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(isoFormat.format(src.getTime()));
    }

    /** A yyyy-MM-dd string as a Calendar at the start of that day. */
    @Override
    public Calendar deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(isoFormat.parse(json.getAsString()));
            return calendar;
        } catch (ParseException e) {
            // Wrapping the parse error as JsonParseException lets Gson report a malformed date as
            // a JSON error.
            throw new JsonParseException(e);
        }
    }
}
