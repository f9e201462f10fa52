/*
 * playEffect picks a resource with findEffectResource and uses the default effect when that
 * resource is not on disk. It then sets the repeat count from the combo and hands the files to
 * PathLottieView. The listener given to setAnimationListener is also kept here, because when no
 * effect exists this class calls its onAnimationEnd itself instead of playing.
 */
package com.dallevex.niko.livingroom.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.websocket.bean.PublicGiftEffectEvent;
import com.dallevex.niko.common.widget.PathLottieView;
import com.dallevex.niko.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.niko.livingroom.manager.gift.GiftResourceUtil;
import com.dallevex.omhcg.hcg.GiftEffectInfo;

/**
 * Plays the Lottie effect of a gift event from the downloaded gift resources. The effect is the
 * one for the largest count the event reaches; a gift whose effect is not on disk plays the
 * default effect, and without any effect the listener's end comes at once.
 */
public class GiftEffectLottieView extends PathLottieView {

    private static final String TAG = "GiftEffectLottieView";

    /**
     * Whether a combo repeats the effect, once per combo.
     */
    private boolean comboShow = true;
    private OnAnimationListener listener;

    public GiftEffectLottieView(Context context) {
        this(context, null);
    }

    public GiftEffectLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setComboShow(boolean comboShow) {
        this.comboShow = comboShow;
    }

    @Override
    public void setAnimationListener(OnAnimationListener animationListener) {
        super.setAnimationListener(animationListener);
        listener = animationListener;
    }

    public void playEffect(PublicGiftEffectEvent event) {
        String resource = findEffectResource(event);
        GiftAnimationEffectPath path = null;
        // A matching entry whose files are not downloaded is treated like no match, so the default
        // effect is tried.
        if (resource != null && GiftResourceUtil.isResourceExists(resource)) {
            path = GiftResourceUtil.buildEffectPath(resource);
        } else {
            GiftAnimationEffectPath defaultPath = GiftResourceUtil.getDefaultEffect();
            if (defaultPath.isFileExist()) {
                path = defaultPath;
            }
        }
        if (path == null) {
            KLog.info(TAG, "no effect for gift " + event.giftTypeId);
            if (listener != null) {
                listener.onAnimationEnd();
            }
            return;
        }
        // The repeat count is the number of extra plays; e.g. comboCount 3 with comboShow gives 2
        // repeats, three plays in all, while a combo of 1, or comboShow false, plays once.
        setRepeatCount(comboShow && event.comboCount > 1 ? event.comboCount - 1 : 0);
        loadAnimation(path.json, path.imagesFolder);
    }

    /**
     * The effect entries are ordered by nothing in particular; the one with the largest count not
     * above the event's count wins.
     */
    private static String findEffectResource(PublicGiftEffectEvent event) {
        if (event == null || event.giftEffectInfoList == null) {
            return null;
        }
        GiftEffectInfo best = null;
        for (GiftEffectInfo info : event.giftEffectInfoList) {
            // Entries with no resource, or with a count above the event's, are skipped; an event
            // count of 0 or less is treated as 1, so entries for 1 still qualify.
            if (info == null || info.sResource == null || info.sResource.isEmpty() || info.iPropsCount > Math.max(event.count, 1)) {
                continue;
            }
            // The comparison is strictly greater, so among equal counts the first listed entry is
            // kept; e.g. counts 1, 10 and 99 with an event count of 15 pick 10.
            if (best == null || info.iPropsCount > best.iPropsCount) {
                best = info;
            }
        }
        return best != null ? best.sResource : null;
    }
}
