/*
 * Renders a live-room chat line. For messages of type 2 it loads up to four icon bitmaps for the
 * sender in the background and waits for all of them. It then sets the content view to those
 * icons, followed by a clickable sender name and the message text. An icon that has no URL or
 * fails to load becomes an empty Holder, so one missing badge does not block the line. The
 * Disposable field holds the latest load, and a rebind cancels it before starting another; taps on
 * the name go to the listener set through setSenderClickListener.
 */
package com.dallevex.niko.livingroom.view.adapter.viewhodler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.FixedLinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dallevex.niko.common.utils.UIUtil;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.livingroom.manager.FamliyCrestManager;
import com.dallevex.niko.livingroom.utils.LivingRoomPreMedalHolder;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.hcg.MessageNotice;
import com.dallevex.omhcg.hcg.SenderInfo;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LivingRoomChatViewHolder extends LivingRoomNobleViewHolder {
    private final String tag = "LivingRoomChatViewHolder";

    /**
     * Pending icon load for the current bind, replaced on every showChatMessage call so that
     * results for an earlier message are not delivered to a recycled holder.
     */
    private Disposable subscription;

    /**
     * The context argument is not used; only the item view is passed to the superclass.
     */
    public LivingRoomChatViewHolder(Context context, View itemView) {
        super(itemView);
    }

    @Override
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    public void bind(final LivingRoomMessageEvent data) {
        super.bind(data);

        // Only type 2 events are rendered as chat here, and other types get only the superclass
        // binding. The link movement method is set first so the clickable name span reacts to
        // taps.
        if (data.type == 2) {
            contentView.setMovementMethod(FixedLinkMovementMethod.getSingleton());
            // Exceptions thrown synchronously while preparing the loads are printed rather than
            // propagated to the adapter.
            try {
                showChatMessage(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the sender's live grade icon URL, or null when the notice, sender or grade is
     * absent, which makes levelIO emit an empty Holder.
     */
    private String getLiveGradeIcon(LivingRoomMessageEvent data) {
        if (data.messageNotice != null && data.messageNotice.tUserInfo != null && data.messageNotice.tUserInfo.getLiveGrade() != null) {
            return data.messageNotice.tUserInfo.getLiveGrade().icon;
        }
        return null;
    }

    public void showChatMessage(LivingRoomMessageEvent data) {
        String medalUrl = getPrivilegeIcon(data);
        String liveGradeIconUrl = getLiveGradeIcon(data);
        String holderIconUrl = getLevelIcon();

        // All four sources follow one pattern: an empty URL gives an already-complete Single with
        // a null bitmap, and a load error becomes the same empty Holder, so a failure in one
        // source does not fail the zip.
        Single<Holder> holderIconIO = StringUtils.isEmpty(holderIconUrl) ? Single.just(new Holder(null)) :
                GlideImageLoader.loadBitmapSingle(holderIconUrl)
                        .map(bitmap -> new Holder(bitmap))
                        .onErrorReturn(throwable -> new Holder(null));

        Single<Holder> medalUrlIO = StringUtils.isEmpty(medalUrl) ? Single.just(new Holder(null)) :
                GlideImageLoader.loadBitmapSingle(medalUrl)
                        .map(bitmap -> new Holder(bitmap))
                        .onErrorReturn(throwable -> new Holder(null));

        // The family crest is built from the whole userFamily object, but only when that family
        // has a level icon URL.
        Single<Holder> nobleMedalIO = data.messageNotice.userFamily == null || StringUtils.isEmpty(data.messageNotice.userFamily.levelIconUrl) ?
                Single.just(new Holder(null))
                :
                FamliyCrestManager.getInstance().createCrestSingle(data.messageNotice.userFamily)
                        .map(bitmap -> new Holder(bitmap))
                        .onErrorReturn(throwable -> new Holder(null));

        Single<Holder> levelIO =  StringUtils.isEmpty(liveGradeIconUrl) ? Single.just(new Holder(null)) :
                GlideImageLoader.loadBitmapSingle(liveGradeIconUrl)
                        .map(bitmap -> new Holder(bitmap))
                        .onErrorReturn(throwable -> new Holder(null));

        // Cancels the previous bind's load before the field is overwritten.
        RxUtils.dispose(subscription);

        // wait for all icons (missing or failed ones become empty holders) before rendering the line
        subscription = Single.zip(holderIconIO, medalUrlIO, nobleMedalIO, levelIO, (holderHolder, medalHolder, familyBitmap, levelHolder) ->
                new Holder[]{holderHolder, medalHolder, familyBitmap, levelHolder})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Holder[]>() {
                    @Override
                    public void accept(Holder[] holders) throws Exception {
                        setChatText(holders);
                    }

                    public void setChatText(Holder[] holders) throws Exception {
                        // holders is in zip order (holder icon, medal, family, level), so the
                        // indices are remapped to buildChatText's family, holder, medal, live
                        // parameter order; holders[2] is the family crest.
                        contentView.setText(buildChatText(contentView.getContext(), data, holders[2].bitmap, holders[0].bitmap, holders[1].bitmap, holders[3].bitmap));
                    }
                });
    }

    /**
     * Wraps a possibly null bitmap because RxJava 2 Singles cannot emit null; a null bitmap marks
     * an icon that had no URL or failed to load.
     */
    private class Holder {
        Bitmap bitmap;

        public Holder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    private OnSenderClickListener senderClickListener;

    /**
     * Gets the privilege icon URL from the sender's activity privilege list through UIUtil; a
     * missing sender passes a null list.
     */
    private String getPrivilegeIcon(LivingRoomMessageEvent data) {
        SenderInfo senderInfo = data.messageNotice.tUserInfo;
        return UIUtil.getPrivilegeIconUrl(senderInfo != null ? senderInfo.vUserActivityPrivilegeList : null);
    }

    /**
     * Receives a tap on the sender name with the nickname, uid, message text and VIP level.
     */
    public interface OnSenderClickListener {
        void onSenderClicked(String name, long uid, String content, int level);

        void onSenderDismissed();
    }

    public void setSenderClickListener(OnSenderClickListener senderClickListener) {
        this.senderClickListener = senderClickListener;
    }

    /**
     * Builds the full line in this order: medal images appended by LivingRoomPreMedalHolder for
     * the sender uid, the clickable "nickname: " span, then the raw message text. familyIcon goes
     * to the family slot, medalIcon to badge, holderIcon to guard and liveIcon to noble.
     */
    private SpannableStringBuilder buildChatText(Context context, LivingRoomMessageEvent data, Bitmap familyIcon, Bitmap holderIcon, Bitmap medalIcon, Bitmap liveIcon) {
        final Resources resources = context.getResources();
        final MessageNotice notice = data.messageNotice;
        final SenderInfo senderInfo = notice.tUserInfo;

        SpannableStringBuilder content = new SpannableStringBuilder();

        new LivingRoomPreMedalHolder().setFamilyBitmap(familyIcon)
                .setBadgeBitmap(medalIcon)
                .setGuardBitmap(holderIcon)
                .setNobleBitmap(liveIcon)
                .appendMedals(senderInfo.lUid, content);

        // The span covers the name, the colon and the trailing space: for nickname "Ann" the
        // string is "Ann: ", so the span runs from 0 to 5.
        StringBuilder sb = new StringBuilder(String.format("%s:", senderInfo.sNickName));
        sb.append(" ");
        SpannableString nameStr = new SpannableString(sb.toString());
        nameStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The listener is read at tap time, so a listener set after binding still receives
                // the click.
                if (senderClickListener != null) {
                    senderClickListener.onSenderClicked(senderInfo.sNickName, senderInfo.lUid,
                            notice.sContent, senderInfo.getIVipLev());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // A non-empty getNameColor value is parsed as a colour string; otherwise the
                // color_A3FFFFFF resource is used. Because super is not called, the name also gets
                // no link underline.
                String nobleName = getNameColor();
                if (nobleName != null && nobleName.length() > 0) {
                    ds.setColor(Color.parseColor(nobleName));
                } else {
                    ds.setColor(resources.getColor(R.color.color_A3FFFFFF));
                }
            }
        }, 0, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        content.append(nameStr);
        content.append(notice.sContent);
        return content;
    }
}
