// Stand-in for Minecraft's text Component: a translatable key, resolved from the language file.
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class Component {
    public final String key;

    private Component(String key) {
        this.key = key;
    }

    public static Component translatable(String key) {
        return new Component(key);
    }

    /** The text in assets/<namespace>/lang/en_us.json, the namespace being the key's second part; else the key. */
    public String getString() {
        try (Reader in = new InputStreamReader(Component.class.getResourceAsStream(
                "/assets/" + key.split("\\.")[1] + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
            JsonElement text = JsonParser.parseReader(in).getAsJsonObject().get(key);
            if (text != null) return text.getAsString();
        } catch (Exception e) { }
        return key;
    }
}
