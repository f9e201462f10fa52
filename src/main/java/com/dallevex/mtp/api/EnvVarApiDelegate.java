/*
 * Forwards environment queries to a replaceable EnvVarApi and supplies fixed fallbacks when none
 * is set. The fallbacks are null for the channel and device id, 0 for the environment type and
 * code, and false for the debug, test-environment and overseas flags. MTPApi exposes one shared
 * instance typed as this class, so its setDelegate can be called without a cast.
 */
package com.dallevex.mtp.api;

import androidx.annotation.Nullable;

public class EnvVarApiDelegate implements EnvVarApi {
    private EnvVarApi delegate;

    public EnvVarApiDelegate() {
    }

    public EnvVarApiDelegate(@Nullable EnvVarApi delegate) {
        this.delegate = delegate;
    }

    public void setDelegate(EnvVarApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getChannel() {
        if (null != delegate) {
            return delegate.getChannel();
        }
        return null;
    }

    @Override
    public int getEnvType() {
        if (null != delegate) {
            return delegate.getEnvType();
        }
        // A 0 here can't be told apart from a delegate that returns 0.
        return 0 ;
    }

    @Override
    public int getEnvCode() {
        if (null != delegate) {
            return delegate.getEnvCode();
        }
        return 0;
    }

    @Override
    public String getDeviceId() {
        if (null != delegate) {
            return delegate.getDeviceId();
        }
        return null;
    }

    @Override
    public boolean isDebug() {
        if (null != delegate) {
            return delegate.isDebug();
        }
        return false;
    }

    @Override
    public boolean isTestEnv() {
        if (null != delegate) {
            return delegate.isTestEnv();
        }
        return false;
    }

    @Override
    public boolean isOverseas() {
        if (null != delegate) {
            return delegate.isOverseas();
        }
        return false;
    }
}
