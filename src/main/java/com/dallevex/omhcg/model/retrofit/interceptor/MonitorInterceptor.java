/*
 * Times and reports WUP calls to a monitoring collector from inside the OkHttp chain. Requests
 * whose URL starts with BaseConfig.wupBaseUrl have their body decoded as a UniPacket to learn the
 * servant and function names. A request report is sent, the call proceeds, and a response report
 * follows with elapsed milliseconds, status and body size. When the call fails, the report carries
 * -1 values and the exception class instead. Other URLs pass straight through, and WUP calls whose
 * function name could not be decoded are forwarded without reports.
 */
package com.dallevex.omhcg.model.retrofit.interceptor;

import com.apkfuns.logutils.LogUtils;
import com.duowan.jce.wup.UniPacket;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.base.report.PokoMonitorManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

public class MonitorInterceptor implements okhttp3.Interceptor {
    private static final String logTag = "MonitorInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        WupRequestInfo wupRequestInfo = null;
        Request request = chain.request();
        if (request.url().toString().startsWith(BaseConfig.wupBaseUrl)) {
            try {
                wupRequestInfo = decodeRequest(request);
                // decodeRequest handles its own errors by leaving functionName null, which is the
                // signal to skip reporting here and after the call.
                if (wupRequestInfo.functionName != null) {
                    PokoMonitorManager.getInstance().getWupCollector().reportRequest(request.url().toString(), wupRequestInfo.servantName, wupRequestInfo.functionName,
                            Long.toString(BaseApp.getInstance().getUserInfo().getUserId()), request.body().contentLength());
                }
            } catch (Exception e){
                // A failure while sending the request report is only logged; wupRequestInfo is
                // already assigned, so the response can still be reported.
                LogUtils.tag(logTag).e((Object) ("uniPacket.decode error:" + e));
            }

            // The timer starts after decoding and the request report, so it measures only
            // chain.proceed.
            long startTime = System.nanoTime();
            Response response;
            try {
                response = chain.proceed(request);
                long endTime = System.nanoTime();
                if (wupRequestInfo == null || wupRequestInfo.functionName == null) {
                    return response;
                }
                // Nanoseconds are divided by 1,000,000 and cast to int; for example, 250,000,000
                // ns becomes 250 ms.
                PokoMonitorManager.getInstance().getWupCollector().reportResponse(request.url().toString(), wupRequestInfo.servantName, wupRequestInfo.functionName,
                        Long.toString(BaseApp.getInstance().getUserInfo().getUserId()), (int) ((endTime - startTime)/1000000), response.code(),
                        response.body().contentLength(), "", false);
                return response;
            } catch (Exception e) {
                long endTime = System.nanoTime();
                boolean isCancelRequest = false;
                // An IOException whose message equals Canceled, ignoring case, is flagged as a
                // cancelled call rather than a network error.
                if (e instanceof IOException) {
                    if ("Canceled".equalsIgnoreCase(e.getMessage())) {
                        isCancelRequest = true;
                    }
                }
                if (wupRequestInfo != null && wupRequestInfo.functionName != null) {
                    // network err, has no response
                    PokoMonitorManager.getInstance().getWupCollector().reportResponse(request.url().toString(), wupRequestInfo.servantName, wupRequestInfo.functionName,
                            Long.toString(BaseApp.getInstance().getUserInfo().getUserId()), (int) ((endTime - startTime)/1000000), -1,
                            -1, e.getClass().getName(), isCancelRequest);
                }
                // The original exception is rethrown after reporting, so callers see the same
                // failure.
                throw e;

            }
        } else {
            return chain.proceed(request);
        }
    }

    /**
     * Always returns an object; on any decode error both names stay null.
     */
    private WupRequestInfo decodeRequest(Request request) {
        WupRequestInfo wupRequestInfo = new WupRequestInfo();
        long startDecodeTime = System.nanoTime();
        Buffer requestBuffer = null;
        try {
            requestBuffer = new Buffer();
            // The body is copied into a separate Buffer, and exactly contentLength bytes are read
            // from it for decoding.
            request.body().writeTo(requestBuffer);
            UniPacket uniPacket = new UniPacket();
            uniPacket.decode(requestBuffer.buffer().readByteArray(request.body().contentLength()));
            wupRequestInfo.functionName = uniPacket.getFuncName();
            wupRequestInfo.servantName = uniPacket.getServantName();
            uniPacket.getRequestId();
            long endDecodeTime = System.nanoTime();
            LogUtils.tag(logTag).d("MonitorInterceptor decode time:" + (endDecodeTime - startDecodeTime) / 1000000f + " " + wupRequestInfo.servantName + " " + wupRequestInfo.functionName);
        } catch (Exception e) {
            LogUtils.tag(logTag).e((Object) ("uniPacket.decode error:" + e));
        }finally {
            // Closes the copy whether decoding succeeded or not.
            if (requestBuffer != null && requestBuffer.isOpen()) {
                requestBuffer.close();
            }
        }
        return wupRequestInfo;
    }

    private int parseResponseCode(Response response, WupRequestInfo wupRequestInfo) {
        UniPacket uniPacket = new UniPacket();
        long startParseTime = System.nanoTime();
        try {
            uniPacket.decode(response.body().bytes());
        } catch (IOException e) {
            LogUtils.tag(logTag).e((Object) ("parserResponseWupCode error:" + e));
        }
        int code = uniPacket.get("", 0, -1);
        long endParseTime = System.nanoTime();
        LogUtils.tag(logTag).d("parserResponseWupCode time:" + (endParseTime - startParseTime)/1000000f + " " + wupRequestInfo.servantName + " " + wupRequestInfo.functionName);
        return code;
    }

    /**
     * Carries the decoded names from decodeRequest to the reports; null means the name is unknown.
     */
    public static class WupRequestInfo {
        public String functionName = null;
        public String servantName = null;
    }

}
