/*
 * Persists pending reports in a private SharedPreferences file, one string per crashId. Each
 * string is a JSON object holding the report's class name and its Gson tree. getAll rebuilds each
 * entry as that class, so subclasses such as CrashInfo come back with their own fields, and drops
 * entries it can't read. Every method is synchronized and writes with commit, so a change is on
 * disk before the call returns.
 */
package com.yy.sdk.crashreport;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reports waiting to be sent, kept across restarts (in the app's preferences, one entry per
 * report id, with the report's class).
 */
public class ReportDB<T extends ReportInfo> {

    private static final String TAG = "ReportDB";
    private static final Gson GSON = new Gson();

    private final SharedPreferences prefs;

    public ReportDB(Context context, String name) {
        prefs = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public synchronized void add(T info) {
        // Without a crashId there is no key, so such a report is skipped without notice.
        if (info == null || info.crashId == null) {
            return;
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("class", info.getClass().getName());
        entry.add("info", GSON.toJsonTree(info));
        prefs.edit().putString(info.crashId, entry.toString()).commit();
    }

    @SuppressWarnings("unchecked")
    public synchronized List<T> getAll() {
        List<T> list = new ArrayList<>();
        for (Map.Entry<String, ?> stored : prefs.getAll().entrySet()) {
            try {
                JsonObject entry = new JsonParser().parse(String.valueOf(stored.getValue())).getAsJsonObject();
                Class<?> clazz = Class.forName(entry.get("class").getAsString());
                list.add((T) GSON.fromJson(entry.get("info"), clazz));
            } catch (Exception e) {
                Log.e(TAG, "dropping unreadable report " + stored.getKey(), e);
                // An entry whose class is gone or whose JSON doesn't parse is removed, so it
                // doesn't fail again on every later start.
                prefs.edit().remove(stored.getKey()).commit();
            }
        }
        return list;
    }

    public synchronized void delete(String crashId) {
        if (crashId != null) {
            prefs.edit().remove(crashId).commit();
        }
    }

    /**
     * Removes the report once none of its files is left on disk.
     */
    public synchronized void deleteIfNeed(T info) {
        if (info == null) {
            return;
        }
        // A null fileList, or one in which no file exists any more, counts as done, and the entry
        // is removed.
        if (info.fileList != null) {
            for (String path : info.fileList) {
                if (path != null && new File(path).exists()) {
                    return;
                }
            }
        }
        delete(info.crashId);
    }
}
