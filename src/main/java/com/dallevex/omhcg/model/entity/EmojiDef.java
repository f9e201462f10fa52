/*
 * Mirrors an emoji configuration JSON for Gson. Config holds a Definition, which maps string keys
 * to Emoji and Text entries, plus per-module Item records of int id arrays. ModuleConfig holds the
 * Emoji and Text lists for one module. @Keep on each nested class keeps the classes and their
 * fields through code shrinking, which Gson needs because it sets fields by reflection.
 */
package com.dallevex.omhcg.model.entity;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Keep
public class EmojiDef {

    @Keep
    public static class Config {
        @Keep
        public static class Item {
            @SerializedName("module_id") public int module_id;
            @SerializedName("module_type") public int module_type;
            @SerializedName("shortcut_ids") public int[] shortcut_ids;
            @SerializedName("regular_text_ids") public int[] regular_text_ids;
            @SerializedName("more_ids") public int[] more_ids;
        }

        @SerializedName("emoji_define") public Definition emoji_define;
        @SerializedName("module_emoji") public Item[] module_emoji;
    }

    @Keep
    public static class Definition {
        @SerializedName("emoticon") public Map<String, Emoji> emoticon;
        @SerializedName("regular_text") public Map<String, Text> regular_text;
    }

    @Keep
    public static class Emoji {
        @SerializedName("icon") public String icon;
        @SerializedName("animation") public String animation;
        @SerializedName("audio") public String audio;
        @SerializedName("key") public String key;
        @SerializedName("id") public int id;
        @SerializedName("svga") public String svga;
    }

    @Keep
    public static class Text {
        @SerializedName("text") public String text;
        @SerializedName("id") public int id;
    }

    @Keep
    public static class ModuleConfig {
        /**
         * The lists start empty rather than null, so a ModuleConfig created with new can be filled
         * without null checks.
         */
        @SerializedName("emojis") public List<Emoji> emojis = new ArrayList<Emoji>();
        @SerializedName("texts") public List<Text> texts = new ArrayList<Text>();
        @SerializedName("moreEmojis") public List<Emoji> moreEmojis = new ArrayList<Emoji>();
    }
}
