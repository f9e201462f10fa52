/*
 * Forwards push-connection settings (headers, cookies, connect timeout, keep-alive interval and
 * the uid set) to a PushControlBiz taken from Hal once at construction, and sends experiment
 * values to the Hal instance instead. Each method passes its argument on unchanged and keeps no
 * state of its own.
 */
package com.dallevex.mtp.hyns.hysignal;

import com.dallevex.hal.Hal;
import com.dallevex.hysignal.wrapper.business.PushControlBiz;
import com.dallevex.mtp.hyns.api.NSPushControlApi;

import java.util.Map;
import java.util.Set;

public class HyPushControlImpl implements NSPushControlApi {

    public HyPushControlImpl() {
        pushControlBiz = Hal.getPushControlBiz();
    }

    /**
     * Assigned only in the constructor, so a later change to what Hal.getPushControlBiz returns
     * does not reach this object.
     */
    private PushControlBiz pushControlBiz;

    @Override
    public void setHeaders(Map<String, String> headers) {
        pushControlBiz.updateHeaders(headers);
    }

    @Override
    public void setCookies(Map<String, String> cookies) {
        pushControlBiz.updateCookies(cookies);
    }

    @Override
    public void updateConnectTimeout(long seconds) {
        pushControlBiz.setConnectTimeout(seconds);
    }

    @Override
    public void updateKeepAliveInterval(long seconds) {
        pushControlBiz.setKeepAliveInterval(seconds);
    }

    @Override
    public void setUids(Set<Long> uidList) {
        pushControlBiz.updateUids(uidList);
    }

    @Override
    public void setExperiments(Map<String, String> experiments) {
        Hal.getInstance().updateExperiments(experiments);
    }
}
