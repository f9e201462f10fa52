/*
 * Forwards an external VIEW link into the app and then closes itself. When the intent carries a
 * URI and was not relaunched from recent apps, the URI goes to MainActivity if a live one is
 * tracked, otherwise to SplashActivity. finish runs on every path, so this activity never stays
 * open.
 */
package com.dallevex.omhcg.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.dallevex.omhcg.base.ActivityTracker;

import io.reactivex.functions.Predicate;

/**
 * Forwards a VIEW intent to MainActivity if it is running, otherwise to SplashActivity, then finishes.
 */
public class JumpActivity  extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String action = intent.getAction();
        // Intents relaunched from the recent-apps list carry FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY.
        // Skipping them keeps an old link from being delivered again.
        if (Intent.ACTION_VIEW.equals(action) && (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
            Uri uri = intent.getData();
            if (uri != null) {
                // The predicate picks out a MainActivity among the tracked activities; null means
                // none is known.
                Activity mainActivity = ActivityTracker.getInstance().getCurrentActivity(new Predicate<Activity>() {
                    @Override
                    public boolean test(Activity activity) {
                        return activity instanceof MainActivity;
                    }
                });
                // A MainActivity that is already finishing counts as absent, so the link goes to
                // SplashActivity instead.
                if (mainActivity != null && !mainActivity.isFinishing()) {
                    Intent intentSplash = new Intent(this, MainActivity.class);
                    intentSplash.setAction(Intent.ACTION_VIEW);
                    intentSplash.setData(uri);
                    startActivity(intentSplash);
                } else {
                    Intent intentSplash = new Intent(this, SplashActivity.class);
                    intentSplash.setAction(Intent.ACTION_VIEW);
                    intentSplash.setData(uri);
                    startActivity(intentSplash);
                }
            }
        }
        // Also reached when the action is not VIEW or the URI is null, in which case nothing is
        // forwarded.
        finish();
    }
}
