// Part of the stand-in for the shop's REST API (see ShopServer): JSON and money helpers.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.Normalizer;
import java.util.Locale;

/**
 * Builds and reads the JSON the app exchanges with the server. Dates use the format the app's
 * ServiceGenerator gives its Gson.
 */
final class Json {
    static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm Z").create();

    private Json() {
    }

    /** An object from key, value pairs; null values are left out. */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            JsonElement value = toJson(keysAndValues[i + 1]);
            if (!value.isJsonNull()) o.add((String) keysAndValues[i], value);
        }
        return o;
    }

    static JsonElement toJson(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement) return (JsonElement) value;
        if (value instanceof String) return new JsonPrimitive((String) value);
        if (value instanceof Number) return new JsonPrimitive((Number) value);
        if (value instanceof Boolean) return new JsonPrimitive((Boolean) value);
        if (value instanceof Iterable) {
            JsonArray array = new JsonArray();
            for (Object item : (Iterable<?>) value) array.add(toJson(item));
            return array;
        }
        return GSON.toJsonTree(value);
    }

    static JsonObject object(JsonElement e) {
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray array(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonElement get(JsonObject o, String... names) {
        for (String name : names) {
            JsonElement e = o == null ? null : o.get(name);
            if (e != null && !e.isJsonNull()) return e;
        }
        return null;
    }

    static String str(JsonObject o, String... names) {
        JsonElement e = get(o, names);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, double fallback, String... names) {
        JsonElement e = get(o, names);
        try {
            return e == null ? fallback : Double.parseDouble(e.getAsString().trim());
        } catch (RuntimeException ex) {
            return fallback;
        }
    }

    static int integer(JsonObject o, int fallback, String... names) {
        return (int) num(o, fallback, names);
    }

    static boolean bool(JsonObject o, String... names) {
        JsonElement e = get(o, names);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean()
                ? e.getAsBoolean() : "true".equalsIgnoreCase(e.getAsString()));
    }

    /** "R$ 1.234,56". */
    static String money(double value) {
        String text = String.format(Locale.ROOT, "%,.2f", Math.abs(value))
                .replace(',', ' ').replace('.', ',').replace(' ', '.');
        return (value < 0 ? "- R$ " : "R$ ") + text;
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** Lower case without accents, for searches. */
    static String fold(String text) {
        if (text == null) return "";
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "")
                .toLowerCase(Locale.ROOT);
    }

    static String digits(String text) {
        return text == null ? "" : text.replaceAll("\\D", "");
    }
}
