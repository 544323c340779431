// Stand-in for the host SDK's configuration: reads channel_conf.json from the class path.
package com.shjuhe.sdk.config;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class Configurationer {

    private final JSONObject conf;

    private Configurationer(JSONObject conf) {
        this.conf = conf;
    }

    public static Configurationer getChannelConf() {
        try (InputStream in = Configurationer.class.getResourceAsStream("/channel_conf.json")) {
            return new Configurationer(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("channel_conf.json is unreadable", e);
        }
    }

    /** The value under key; JSONException where the key is missing. */
    public Object getValue(String key) throws JSONException {
        return conf.get(key);
    }
}
