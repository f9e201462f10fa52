/*
 * Stand-in for ExoPlayer 2.x (the served 2.14+ lack ExoPlayerFactory and ExtractorMediaSource), OkHttp extension: media bytes fetched with an OkHttp client and a
 * user agent.
 */
package com.google.android.exoplayer2.ext.okhttp;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import okhttp3.Call;

public final class OkHttpDataSourceFactory implements DataSource.Factory {
    private final Call.Factory callFactory;
    private final String userAgent;

    /**
     * The listener is ignored, unlike ExoPlayer, which passes it to every data source it makes.
     */
    public OkHttpDataSourceFactory(Call.Factory callFactory, String userAgent, TransferListener listener) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
    }

    public Call.Factory getCallFactory() {
        return callFactory;
    }

    public String getUserAgent() {
        return userAgent;
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {
        };
    }
}
