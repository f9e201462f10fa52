/*
 * Stand-in for the HMS game SDK (not served by the registry): the client the held
 * com.huawei.hms.jos.games.* task calls run against. It parses the JSON body of a reply into
 * achievements or events: a JSON array, or an object holding one under "achievements" / "events",
 * whose items name each field as its getter does (achievementId, name, ...). A body that is not
 * such JSON gives null, which the calls report as an error.
 */
package com.huawei.hms.jos.games;

import android.content.Context;
import android.database.CharArrayBuffer;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import com.huawei.hms.jos.games.achievement.Achievement;
import com.huawei.hms.jos.games.achievement.AchievementBuffer;
import com.huawei.hms.jos.games.event.Event;
import com.huawei.hms.jos.games.event.EventBuffer;
import com.huawei.hms.jos.games.maneger.CharArrayBufferUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.List;

public class GameHmsClient {
    private final Context context;

    public GameHmsClient(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public AchievementBuffer parseAchievementData(String body, Player player) {
        JSONArray items = items(body, "achievements");
        if (items == null) {
            return null;
        }
        List<Achievement> list = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null) {
                list.add(new JsonAchievement(item, player));
            }
        }
        return new AchievementBuffer(list);
    }

    public EventBuffer parseEventData(String body, Player player) {
        JSONArray items = items(body, "events");
        if (items == null) {
            return null;
        }
        List<Event> list = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null) {
                list.add(new JsonEvent(item, player));
            }
        }
        return new EventBuffer(list);
    }

    private static JSONArray items(String body, String key) {
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        try {
            Object value = new JSONTokener(body).nextValue();
            if (value instanceof JSONArray) {
                return (JSONArray) value;
            }
            if (value instanceof JSONObject) {
                return ((JSONObject) value).optJSONArray(key);
            }
        } catch (JSONException ignored) {
            // not JSON
        }
        return null;
    }

    private static Uri uri(JSONObject json, String key) {
        String value = json.optString(key, null);
        return value == null ? null : Uri.parse(value);
    }

    private static String str(JSONObject json, String key) {
        return json.has(key) ? json.optString(key) : null;
    }

    /** An achievement read from JSON. */
    private static final class JsonAchievement implements Achievement {
        private final JSONObject json;
        private final Player player;

        JsonAchievement(JSONObject json, Player player) {
            this.json = json;
            this.player = player;
        }

        @Override public String getAchievementId() { return str(json, "achievementId"); }
        @Override public int getType() { return json.optInt("type"); }
        @Override public String getName() { return str(json, "name"); }
        @Override public void getName(CharArrayBuffer out) { CharArrayBufferUtil.copy(getName(), out); }
        @Override public String getDescription() { return str(json, "description"); }
        @Override public void getDescription(CharArrayBuffer out) { CharArrayBufferUtil.copy(getDescription(), out); }
        @Override public Uri getUnlockedImageUri() { return uri(json, "unlockedImageUri"); }
        @Override public Uri getRevealedImageUri() { return uri(json, "revealedImageUri"); }
        @Override public int getTotalSteps() { return json.optInt("totalSteps"); }
        @Override public String getFormattedTotalSteps() { return str(json, "formattedTotalSteps"); }
        @Override public void getFormattedTotalSteps(CharArrayBuffer out) { CharArrayBufferUtil.copy(getFormattedTotalSteps(), out); }
        @Override public Player getPlayer() { return player; }
        @Override public int getState() { return json.optInt("state"); }
        @Override public int getCurrentSteps() { return json.optInt("currentSteps"); }
        @Override public String getFormattedCurrentSteps() { return str(json, "formattedCurrentSteps"); }
        @Override public void getFormattedCurrentSteps(CharArrayBuffer out) { CharArrayBufferUtil.copy(getFormattedCurrentSteps(), out); }
        @Override public long getLastUpdatedTimestamp() { return json.optLong("lastUpdatedTimestamp"); }
        @Override public Achievement freeze() { return this; }
        @Override public boolean isDataValid() { return getAchievementId() != null; }
        @Override public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(json.toString());
            dest.writeParcelable(player, flags);
        }
    }

    /** An event read from JSON. */
    private static final class JsonEvent implements Event {
        private final JSONObject json;
        private final Player player;

        JsonEvent(JSONObject json, Player player) {
            this.json = json;
            this.player = player;
        }

        @Override public String getEventId() { return str(json, "eventId"); }
        @Override public String getName() { return str(json, "name"); }
        @Override public void getName(CharArrayBuffer out) { CharArrayBufferUtil.copy(getName(), out); }
        @Override public String getDescription() { return str(json, "description"); }
        @Override public void getDescription(CharArrayBuffer out) { CharArrayBufferUtil.copy(getDescription(), out); }
        @Override public Uri getIconImageUri() { return uri(json, "iconImageUri"); }
        @Override public Player getPlayer() { return player; }
        @Override public long getValue() { return json.optLong("value"); }
        @Override public String getFormattedValue() { return str(json, "formattedValue"); }
        @Override public void getFormattedValue(CharArrayBuffer out) { CharArrayBufferUtil.copy(getFormattedValue(), out); }
        @Override public boolean isVisible() { return json.optBoolean("visible", true); }
        @Override public Event freeze() { return this; }
        @Override public boolean isDataValid() { return getEventId() != null; }
        @Override public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(json.toString());
            dest.writeParcelable(player, flags);
        }
    }
}
