/*
 * Sends a POST with a binary body on a background thread and hands the response bytes to a
 * callback on the main thread. postRequest starts a new DownloadTask for each request. On the
 * background thread, doInBackground goes through executeRequest to postPayload. Back on the main
 * thread, onPostExecute goes through deliverResult to the callback. Failures never reach the
 * callback as errors; they arrive as an empty array.
 */
package com.dallevex.omhcg.ui.login.net;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * HTTP异步网络请求方法类
 */
public class HttpUtil {

    /**
     * 网络请求结束后的回调接口
     */
    public interface HttpUtilCallBack {
        void onResponse(byte[] data);
    }

    /**
     * HTTP POST 方式异步请求
     *
     * @param url      请求地址
     * @param postData 请求内容
     * @param callBack 网络请求结束后的回调接口
     */
    public void postRequest(String url, byte[] postData, HttpUtilCallBack callBack) {
        // A fresh task per call, since an AsyncTask instance can be executed only once; execute()
        // gets no arguments because the task reads url and body from its fields.
        new DownloadTask(url, postData, callBack).execute();
    }

    /**
     * 创建任务，异步执行，返回主线程
     */
    class DownloadTask extends AsyncTask<String, Integer, byte[]> {

        String     url;
        byte[]     body;
        HttpUtilCallBack callback;

        public DownloadTask(String url, byte[] postData, HttpUtilCallBack callback) {
            this.url       = url;
            this.body      = postData;
            this.callback  = callback;
        }

        protected byte[] executeRequest(String... args) {
            return postPayload(url, body); // 请求UDB的数据
        }

        protected void deliverResult(byte[] result) {
            super.onPostExecute(result);

            // A null callback is allowed; the response is then dropped.
            if (callback != null) {
                callback.onResponse(result);
            }
        }

        @Override
        protected byte[] doInBackground(String... strings) {
            return executeRequest(strings);
        }

        @Override
        protected void onPostExecute(byte[] bytes) {
            deliverResult(bytes);
        }

        /**
         * POST请求方式
         *
         * @param link    请求地址
         * @param postStr 请求内容
         * @return 应答内容，失败时为空数组
         */
        byte[] postPayload(String link, byte[] postStr) {
            // Starts empty, so every failure path returns a zero-length array rather than null.
            byte[] result = new byte[0];
            HttpPost         httpPost = new HttpPost(link);
            httpPost.addHeader("Content-Type", "application/x-wup");
            httpPost.setEntity(new ByteArrayEntity(postStr));

            HttpResponse httpResespone = null;
            try {
                httpResespone = new DefaultHttpClient().execute(httpPost);
            } catch (IOException e) {
                e.printStackTrace();
                // Network failure: the empty array is returned without reading any status.
                return result;
            }
            int statusCode = httpResespone.getStatusLine().getStatusCode();

            // Only status 200 reads the body; any other status, e.g. 404 or 500, yields the empty
            // array, the same result as a network error.
            if (statusCode == HttpStatus.SC_OK) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    HttpEntity entity = httpResespone.getEntity();
                    entity.writeTo(byteArrayOutputStream);
                    result = byteArrayOutputStream.toByteArray();
                } catch (IOException e) {
                    // If copying the body fails, result is still the empty array, because it is
                    // assigned only after writeTo completes.
                    e.printStackTrace();
                }
            }
            return result;
        }

    }

}
