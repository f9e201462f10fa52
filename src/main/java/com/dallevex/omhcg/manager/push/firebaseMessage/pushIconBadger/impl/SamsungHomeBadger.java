/*
 * Writes the badge into the launcher's badge provider. It queries the rows for the app's package,
 * updates each one with the new count, and inserts a row when none of them names the launcher
 * activity's class. When no provider answers or access is refused, it sends the default broadcast
 * through a private DefaultBadger instead.
 */
package com.dallevex.omhcg.manager.push.firebaseMessage.pushIconBadger.impl;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.dallevex.omhcg.manager.push.firebaseMessage.pushIconBadger.Badger;
import com.dallevex.omhcg.manager.push.firebaseMessage.pushIconBadger.PushBadgeException;

import java.util.Arrays;
import java.util.List;

/**
 * Samsung launchers keep badges in their badge provider (one row per launcher activity); where the
 * provider is missing, the default badge broadcast is sent.
 */
public class SamsungHomeBadger implements Badger {
    private static final Uri CONTENT_URI = Uri.parse("content://com.sec.badge/apps?notify=true");
    private static final String[] COLUMNS = new String[]{"_id", "class"};

    private final DefaultBadger fallback = new DefaultBadger();

    @Override
    public void executeBadge(Context context, ComponentName componentName, int badgeCount) throws PushBadgeException {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(CONTENT_URI, COLUMNS, "package=?", new String[]{componentName.getPackageName()}, null);
            // A null cursor means no provider answered for this URI, so the broadcast route is
            // used and the method returns early; the finally block then has nothing to close.
            if (cursor == null) {
                fallback.executeBadge(context, componentName, badgeCount);
                return;
            }
            boolean updated = false;
            // Every row of the package is rewritten with this component's values. The flag only
            // records whether the current activity already had a row: for rows with classes A and
            // B and a component of class B, no insert follows.
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                resolver.update(CONTENT_URI, values(componentName, badgeCount), "_id=?", new String[]{String.valueOf(id)});
                if (componentName.getClassName().equals(cursor.getString(1))) {
                    updated = true;
                }
            }
            if (!updated) {
                resolver.insert(CONTENT_URI, values(componentName, badgeCount));
            }
        } catch (SecurityException | IllegalArgumentException e) {
            fallback.executeBadge(context, componentName, badgeCount);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static ContentValues values(ComponentName componentName, int badgeCount) {
        ContentValues values = new ContentValues();
        values.put("package", componentName.getPackageName());
        values.put("class", componentName.getClassName());
        values.put("badgecount", badgeCount);
        return values;
    }

    @Override
    public List<String> getPackageNames() {
        return Arrays.asList("com.sec.android.app.launcher", "com.sec.android.app.twlauncher");
    }
}
