// Stand-in for Minecraft's Text (class_2561): a literal, or a translatable key resolved from
// assets/<namespace>/lang/en_us.json on the classpath, %s filled from its arguments.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class class_2561 {
    private static final Map<String, JsonObject> LANGUAGES = new HashMap<>();
    private final String key;
    private final Object[] args;

    private class_2561(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args);
    }

    public static class_2561 method_30163(String literal) {
        return new class_2561(literal, null);
    }

    public String getString() {
        if (args == null) return key;
        String[] parts = key.split("\\.");
        // Reads only the en_us.json of the key's second dot part (key.mc_bds.x reads mc_bds),
        // unlike Minecraft, which uses every loaded language file.
        JsonElement template = parts.length < 2 ? null : language(parts[1]).get(key);
        if (template == null) return key;
        Object[] shown = Arrays.stream(args).map(a -> a instanceof class_2561 text ? text.getString() : a).toArray();
        return String.format(template.getAsString(), shown);
    }

    private static JsonObject language(String namespace) {
        return LANGUAGES.computeIfAbsent(namespace, ns -> {
            InputStream in = class_2561.class.getResourceAsStream("/assets/" + ns + "/lang/en_us.json");
            if (in == null) return new JsonObject();
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
