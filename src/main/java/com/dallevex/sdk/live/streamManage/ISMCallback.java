/*
 * Single-method callback through which stream management requests report their outcome.
 */
package com.dallevex.sdk.live.streamManage;

/**
 * Answer to one stream management request. resCode 0 is success; obj is the answer object (an
 * SMObject type), or the error message for a failed request.
 */
public interface ISMCallback {
    void onResponse(int resCode, Object obj);
}
