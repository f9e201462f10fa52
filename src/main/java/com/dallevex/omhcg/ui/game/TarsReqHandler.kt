/*
 * Bridges two game calls to app code: a synchronous lookup that returns the user id model as JSON,
 * and an asynchronous server request. The async path parses the call's params, gzips the inner
 * params on an io thread, and posts them through JsonApi. It then unzips the reply and answers on
 * the main thread with a "notifyTarsRsp" callback that carries the caller's callbackId. Success
 * sends code 0 with the text in data; failure sends only a code.
 */
package com.dallevex.omhcg.ui.game

import com.apkfuns.logutils.LogUtils
import com.dallevex.omhcg.hcg.JsonReq
import com.dallevex.omhcg.model.retrofit.RetrofitManager
import com.dallevex.omhcg.model.server.JsonApi
import com.dallevex.omhcg.taf.TafException
import com.dallevex.omhcg.ui.game.handler.ApiHandler
import com.dallevex.omhcg.ui.login.user.persistence.UserManager
import com.dallevex.omhcg.util.GsonUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import org.apache.commons.io.IOUtils
import org.json.JSONObject

class TarsReqHandler(gameLifecycle: GameLifecycle, appCallInterface: AppCallInterface) : ApiHandler(gameLifecycle, appCallInterface) {
    override fun getSupportedFuncNames(): Array<String> = arrayOf("tarsReq", "getUserIdModel")

    override fun handleAndReturn(funcName: String?, params: String?): String {
        when (funcName) {
            "getUserIdModel" -> {
                return GsonUtil.toJson(UserManager.getUserIdModel())
            }
        }

        return ""
    }

    override fun handle(funcName: String?, callbackId: Int, params: String?) {
        when (funcName) {
            "tarsReq" -> {
                // getString throws when func or params is missing or null, so sendTarsRequest is
                // never reached and no callback is sent.
                val json = JSONObject(params)
                val tafFunc = json.getString("func")
                val getParams = json.getString("params")
                sendTarsRequest(tafFunc, getParams, callbackId)
            }
        }
    }

    private fun sendTarsRequest(func: String, params: String, callbackId: Int) {
        // Compression and the network call both run off the calling thread, so handle returns at
        // once.
        Schedulers.io().scheduleDirect {
            // The request body is the gzip-compressed JSON params; the response body is gzip-compressed as well
            val req = JsonReq()
            req.functionName = func
            val bos = ByteArrayOutputStream()
            val zipOs = GZIPOutputStream(bos)
            // Kotlin's toByteArray encodes as UTF-8, matching the UTF-8 decode of the reply; the
            // gzip stream must be closed before bos is read so its trailer is written.
            val bis = ByteArrayInputStream(params.toByteArray())
            IOUtils.copy(bis, zipOs)
            zipOs.flush()
            zipOs.close()
            req.requestBody = bos.toByteArray()

            RetrofitManager.getInstance()
                    .create(JsonApi::class.java)
                    .wupFunctionInvokeByJson(req)
                    .map {
                        // A null body becomes an empty string, which is still reported as success
                        // with code 0.
                        if (it.responseBody != null) {
                            IOUtils.toString(GZIPInputStream(ByteArrayInputStream(it.responseBody)), "UTF-8")
                        } else {
                            ""
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Example: a reply that unzips to {"a":1} is sent as
                        // {"code":0,"data":"{\"a\":1}"}, with data as an escaped string rather
                        // than a nested object.
                        val json = JSONObject()
                        json.put("code", 0)
                        json.put("data", it)
                        appCallInterface.invokeCallback("notifyTarsRsp", callbackId, json.toString())
                    }, {
                        LogUtils.tag("TarsReqHandler").e("failed for func=$func, params=$params")
                        LogUtils.tag("TarsReqHandler").e(it)
                        // A TafException passes its own code to the game; any other error,
                        // including a gzip or network failure, becomes code -1.
                        if (it is TafException) {
                            appCallInterface.invokeCallback("notifyTarsRsp", callbackId, JSONObject().put("code", it.code).toString())
                        } else {
                            appCallInterface.invokeCallback("notifyTarsRsp", callbackId, JSONObject().put("code", -1).toString())
                        }
                    })
        }
    }
}
