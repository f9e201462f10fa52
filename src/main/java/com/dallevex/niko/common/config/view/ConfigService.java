/*
 * Hands ad settings from the start intent to the config update presenter in the background.
 * onStartCommand runs first and copies the extras into fields. The queued intent then reaches
 * onHandleIntent on the worker thread, which reads those fields back.
 */
package com.dallevex.niko.common.config.view;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.dallevex.niko.common.config.presenter.ConfigUpdatePresenter;
import com.dallevex.niko.common.config.serviceapi.request.ConfigUpdateRequest;

import io.reactivex.annotations.Nullable;

public class ConfigService extends IntentService {
    private ConfigUpdatePresenter presenter;
    private ConfigUpdateRequest updateRequest;
    private int adCount;
    private int splashAdType;
    private int randomType;

    public ConfigService(String name) {
        super(name);
    }

    public ConfigService() {
        // Android creates services through this public no-argument constructor, and IntentService
        // uses the string to name its worker thread.
        super("I am ConfigService");
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // One presenter and one request object are created per service instance and reused for
        // every queued intent.
        presenter = new ConfigUpdatePresenter();
        updateRequest = new ConfigUpdateRequest();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        Bundle bundle = intent.getExtras();
        // Without extras the three fields keep their earlier values, which are 0 before the first
        // start. A key that is absent defaults to 1.
        if (bundle != null) {
            splashAdType = bundle.getInt("splash_ad_type", 1);
            randomType = bundle.getInt("random", 1);
            adCount = bundle.getInt("ad_count", 1);
        }
        // The superclass queues the intent, and onHandleIntent later runs on the worker thread.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Any exception from the update is printed and swallowed, so the service goes on to the
        // next queued intent.
        try {
            updateRequest.setAdCount(adCount);
            updateRequest.setRandom(randomType);
            updateRequest.setSplashAdType(splashAdType);
            presenter.updateConfig(updateRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
