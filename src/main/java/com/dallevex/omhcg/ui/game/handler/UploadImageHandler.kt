/*
 * Uploads a local image for the game and reports the result back asynchronously. handle reads the
 * "path" field from the request JSON. Then, on an IO thread, it copies the file into the app
 * cache, asks UserApi for a pre-signed URL and uploads the copy to it, using blocking calls in
 * sequence. The result always returns on the main thread as notifyUploadImageResult with the
 * original callbackId. Success carries imagePath and uploadUrl, while a failure carries imagePath
 * alone, so the game tells them apart by the missing uploadUrl.
 */
package com.dallevex.omhcg.ui.game.handler

import android.text.TextUtils

import com.apkfuns.logutils.LogUtils
import com.dallevex.omhcg.base.BaseApp
import com.dallevex.omhcg.hcg.UserPreSignedFaceUrlReq
import com.dallevex.omhcg.hcg.UserPreSignedFaceUrlRsp
import com.dallevex.omhcg.model.retrofit.RetrofitManager
import com.dallevex.omhcg.model.server.UserApi
import com.dallevex.omhcg.taf.TafResponse
import com.dallevex.omhcg.ui.game.AppCallInterface
import com.dallevex.omhcg.ui.game.GameLifecycle
import com.dallevex.omhcg.ui.login.user.persistence.UserManager
import com.dallevex.omhcg.util.DateTime

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.UUID

import okhttp3.MediaType
import okhttp3.RequestBody

import org.apache.commons.io.IOUtils
import org.json.JSONObject

/**
 * gameType is used only in the uploaded object's key.
 */
class UploadImageHandler(private val gameType: Int, gameLifecycle: GameLifecycle, appCallInterface: AppCallInterface) : ApiHandler(gameLifecycle, appCallInterface) {
    override fun getSupportedFuncNames(): Array<String> {
        return arrayOf("uploadImage")
    }

    override fun handle(funcName: String?, callbackId: Int, jsonStr: String?) {
        if (TextUtils.equals(funcName, "uploadImage")) {
            // The whole sequence runs on the IO scheduler because both network calls block through
            // blockingFirst.
            Schedulers.io().scheduleDirect {
                val path = JSONObject(jsonStr)["path"] as String
                LogUtils.tag("UploadImageHandler").i("uploadImage $path")
                try {
                    // The copy gets a random UUID name, so concurrent uploads of the same path
                    // never share a cache file.
                    val destFile = File(BaseApp.getInstance().cacheDir, "${UUID.randomUUID()}.jpg")
                    val outputStream = FileOutputStream(destFile)
                    IOUtils.copy(FileInputStream(File(path)), outputStream)
                    outputStream.flush()
                    outputStream.close()

                    val req = UserPreSignedFaceUrlReq()
                    // The key combines game type, the DateTime() text, user id and current millis;
                    // e.g. game type 3 and user 42 give
                    // "image/game/3/<DateTime()>/42/<millis>.png".
                    req.objectKey = "image/game/$gameType/${DateTime()}/${UserManager.getUserId().toLong()}/${System.currentTimeMillis()}.png"
                    req.setTId(UserManager.getUserIdModel())
                    val preSignedFaceUrlRsp = RetrofitManager.getInstance().create(UserApi::class.java).userGenPreSignedFaceUrl(req).blockingFirst()
                    // A nonzero code from the pre-sign request becomes an exception, so it reaches
                    // the same failure callback as any other error.
                    if ((preSignedFaceUrlRsp as TafResponse<UserPreSignedFaceUrlRsp>).code == 0) {
                        val presign = preSignedFaceUrlRsp.data.preSignedFaceUrl
                        val imageUrl = preSignedFaceUrlRsp.data.imageUrl
                        // The request body is the cached copy, not the file at the given path.
                        val body = RequestBody.create(MediaType.parse("Content-Type:application/octet-stream"), destFile)
                        val upload = RetrofitManager.getInstance().create(UserApi::class.java).uploadImage(presign, body).blockingFirst()
                        if (upload.isSuccessful) {
                            AndroidSchedulers.mainThread().scheduleDirect {
                                val json = JSONObject()
                                json.put("imagePath", path)
                                json.put("uploadUrl", imageUrl)
                                appCallInterface.invokeCallback("notifyUploadImageResult", callbackId, json.toString())
                            }
                        } else {
                            throw  RuntimeException("upload failed")
                        }
                    } else {
                        throw  RuntimeException("presign failed")
                    }
                } catch (e: Exception) {
                    // Copy, pre-sign and upload errors all end here, so a failure in any of those
                    // steps still answers the game's callbackId.
                    e.printStackTrace()
                    AndroidSchedulers.mainThread().scheduleDirect {
                        val json = JSONObject()
                        json.put("imagePath", path)
                        appCallInterface.invokeCallback("notifyUploadImageResult", callbackId, json.toString())
                    }
                }
            }
        }
    }

    /**
     * No synchronous call is supported; every name returns an empty string.
     */
    override fun handleAndReturn(funcName: String?, jsonStr: String?): String {
        return ""
    }
}
