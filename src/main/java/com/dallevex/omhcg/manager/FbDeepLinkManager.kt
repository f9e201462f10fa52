/*
 * Holds a deferred app link URL fetched through the Facebook SDK in a lazily created singleton,
 * and readResolve keeps deserialization to that one instance. tagUrl is unset until initLinkData's
 * callback runs, and reading it earlier throws.
 */
package com.dallevex.omhcg.manager

import com.apkfuns.logutils.LogUtils
import com.facebook.applinks.AppLinkData
import com.dallevex.omhcg.base.BaseApp
import java.io.Serializable

class FbDeepLinkManager private constructor() : Serializable {

    companion object {
        var TAG = "FbDeepLinkManager"

        @JvmStatic
        fun getInstance(): FbDeepLinkManager {
            return SingletHolder.manager
        }
    }

    lateinit var tagUrl: String

    private object SingletHolder {
        val manager = FbDeepLinkManager()
    }

    private fun readResolve(): Any {
        return getInstance()
    }

    fun initLinkData() {
        AppLinkData.fetchDeferredAppLinkData(BaseApp.getInstance(), object : AppLinkData.CompletionHandler {
            override fun onDeferredAppLinkDataFetched(data: AppLinkData?) {
                // A null result becomes the text "null", since Kotlin's toString on a null
                // receiver gives that.
                tagUrl = data?.targetUri.toString()
                LogUtils.tag(TAG).d("initLinkData targetUri:$tagUrl")
            }
        })
    }
}
