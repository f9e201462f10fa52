/*
 * Turns a new-user signal into UI events for a gift guide. The constructor subscribes to the
 * living-room manager's new-user flag and posts true to newUserLiveData on the main thread.
 * initNewUser raises the welfare event once per logged-in user, using a stored flag, and after a
 * five-minute wait emits each backpack package that holds the free props item. setShowTipsWindow
 * emits tip visibility and hides the tip after three seconds.
 */
package com.dallevex.omhcg.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.apkfuns.logutils.LogUtils
import com.dallevex.niko.livingroom.manager.LivingRoomManager
import com.dallevex.niko.livingroom.model.impl.NikoBackpackListModel
import com.dallevex.omhcg.base.SharedPreferenceManager
import com.dallevex.omhcg.hcg.GiftPackage
import com.dallevex.omhcg.ui.login.user.persistence.UserManager
import com.dallevex.omhcg.util.PokoEnv
import com.dallevex.omhcg.util.RxUtils
import huya.com.libcommon.mvvmbase.BaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class NewUserGiftGuideViewModel : BaseViewModel() {

    companion object {

        private const val TAG = "NewUserGiftGuideViewModel"
        private const val NEW_USER_GUIDE_KEY = "new_user_guide"
        /**
         * Picked from the environment on first use, then kept for the life of the process.
         */
        private val FREE_PROPS_ITEM_ID by lazy {
            if (PokoEnv.isOfficial()) {
                74
            } else {
                241
            }
        }
        /**
         * Read on each use, so the key follows the user who is logged in now, also after a user
         * switch.
         */
        private val SP_KEY_IS_SHOW_WELFARE
            get() = "isShowWelfareDialog" + UserManager.getUdbUserId().toString()
    }

    /**
     * Holds the pending auto-hide timer so that a later call can cancel it first.
     */
    private var tipsDisposable: Disposable? = null
    /**
     * Holds the pending five-minute fetch timer so that a repeat call can cancel it.
     */
    private var newUserDisposable: Disposable? = null
    val newUserLiveData = MutableLiveData<Boolean>()
    val giftPackageSubject: PublishSubject<GiftPackage> = PublishSubject.create<GiftPackage>()
    val welfareSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    val showTipsSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    init {
        addDisposable(
            LivingRoomManager.getInstance().newUserProperty
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { isNewUser ->
                            if (isNewUser) {
                                // Only true is posted; a false flag leaves the LiveData value
                                // unchanged.
                                newUserLiveData.setValue(true)
                            }
                            LogUtils.tag(TAG).i("isNewUser = $isNewUser")
                        },
                        { LogUtils.tag(TAG).e(it) }
                    )
        )

    }

    fun initNewUser() {
        // Defaults to false, so a user with no stored entry counts as not yet shown.
        val isAlreadyShowWelfare = SharedPreferenceManager.getBoolean(NEW_USER_GUIDE_KEY, SP_KEY_IS_SHOW_WELFARE, false)
        if (!isAlreadyShowWelfare) {
            // The flag is stored before the emit, so a second call for the same user id reads true
            // and skips the event.
            SharedPreferenceManager.setBoolean(NEW_USER_GUIDE_KEY,SP_KEY_IS_SHOW_WELFARE,true)
            welfareSubject.onNext(true)
        }
        LogUtils.tag(TAG).i("isAlreadyShowWelfare = $isAlreadyShowWelfare")
        // Cancelling first makes a repeat call restart the five-minute wait instead of adding a
        // second fetch.
        RxUtils.dispose(newUserDisposable)
        newUserDisposable = Observable.timer(5, TimeUnit.MINUTES, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { fetchFreeGifts()
                  LogUtils.tag(TAG).i("fetchBackData()")
                },
                { LogUtils.tag(TAG).e(it) }
            )
        addDisposable(newUserDisposable)
    }

    fun setShowTipsWindow(value: Boolean) {
        // Cancels any pending hide: true at 0 s and again at 2 s hides at 5 s, not at 3 s.
        RxUtils.dispose(tipsDisposable)
        if (value) {
            tipsDisposable = Observable.timer(3, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showTipsSubject.onNext(false) }, { LogUtils.tag(TAG).e(it) })
            addDisposable(tipsDisposable)
        }
        showTipsSubject.onNext(value)
        LogUtils.tag(TAG).i("setShowTipsWindow value= $value")
    }

    private fun fetchFreeGifts() {
        NikoBackpackListModel.getInstance().fetchBackpackPackages {
            // A null package list is ignored and emits nothing.
            if (it == null) return@fetchBackpackPackages
            LogUtils.tag(TAG).i("find free gift size = ${it.size}")
            for (gp in it) {
                // Every matching package is emitted, so two matches give two events.
                if (gp.propsItem.iPropsId == FREE_PROPS_ITEM_ID) {
                    giftPackageSubject.onNext(gp)
                    LogUtils.tag(TAG).i("has free gift ")
                }
            }
        }
    }

}
