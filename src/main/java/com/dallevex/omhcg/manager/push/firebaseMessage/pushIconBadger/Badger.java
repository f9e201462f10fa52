/*
 * Contract for a launcher-specific badge writer: the launcher packages it serves, and setting a
 * component's badge count.
 */
package com.dallevex.omhcg.manager.push.firebaseMessage.pushIconBadger;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface Badger {

    void executeBadge(Context context, ComponentName componentName, int badgeCount) throws PushBadgeException;

    List<String> getPackageNames();

}
