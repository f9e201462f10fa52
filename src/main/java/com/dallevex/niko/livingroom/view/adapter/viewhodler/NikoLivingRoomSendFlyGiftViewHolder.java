/*
 * Builds one chat line for a fly-gift message as a chain of spans in a single TextView: an
 * optional rank badge, optional medal and fan-medal images, the sender's nickname, the localized
 * "send gift" text and the gift drawable. bind first reads the sender's privilege list to find a
 * medal URL and a fan-medal URL and grade. With no fan medal it sets the text at once with no
 * images, so a medal found in the list is not shown. With a fan medal it loads both bitmaps on the
 * io scheduler, zips them and rebuilds the text on the main thread. The caller sets the sender
 * click listener, and both the nickname tap and the fan-medal tap use it.
 */
package com.dallevex.niko.livingroom.view.adapter.viewhodler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.duowan.Show.UserActivityPrivilegeUtil;
import com.duowan.ark.util.FP;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.utils.Constant;
import com.dallevex.niko.common.utils.ImageUtil;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.utils.LivingRoomAttendeeCache;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.hcg.RoomListUserInfo;
import com.dallevex.omhcg.hcg.SenderInfo;
import com.dallevex.omhcg.hcg.UserActivityPrivilege;

import huya.com.libcommon.http.udb.bean.PrivilegeResBean;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.widget.CenterImageSpan;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NikoLivingRoomSendFlyGiftViewHolder extends BaseLivingRoomViewHolder {
    /**
     * Log tag used when the zipped image load reports an error.
     */
    private final String tag = "NikoLivingRoomSendFlyGiftViewHolder";
    public View rootView;
    public TextView nameText;
    /**
     * Pending image load for the current bind; bind disposes it before starting a new one.
     */
    private Disposable subscription;
    private LivingRoomChatViewHolder.OnSenderClickListener senderClickListener;

    public NikoLivingRoomSendFlyGiftViewHolder(Context context, View itemView) {
        super(context, itemView);
        nameText = (TextView) itemView.findViewById(R.id.tv_name);
        rootView = itemView;
    }

    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    @Override
    public void bind(final LivingRoomMessageEvent messageEvent) {
        // Dropping the earlier load keeps a recycled row from being overwritten by images that
        // belong to a message bound before.
        if (subscription != null) {
            if (!subscription.isDisposed()) {
                subscription.dispose();
            }
        }
        final SenderInfo info = messageEvent.flyGiftBean.senderInfo;
        // Set on every bind so the row follows the current language direction.
        rootView.setLayoutDirection(LanguageUtil.isLayoutRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A uid of 0 is treated as no sender, so the tap is ignored; the VIP level goes
                // with the nickname and uid.
                if (info.lUid != 0 && senderClickListener != null) {
                    senderClickListener.onSenderClicked(info.sNickName, info.lUid, "", info.getIVipLev());
                }
            }
        });

        String medalUrl = null;
        String fansMedalHeadIconUrl = null;
        boolean hasFansMedal = false;
        int fansMedalGrade = 0;
        // Later entries of the same type overwrite earlier ones. A fan medal only counts when its
        // grade is above 0, and an empty resource list leaves the URL null.
        if (info.vUserActivityPrivilegeList != null) {
            for (UserActivityPrivilege userActivityPrivilege : info.vUserActivityPrivilegeList) {
                if (userActivityPrivilege.iTypeId == Constant.PrivilegeType.MEDAL.getType()) {
                    List<PrivilegeResBean> res = UserActivityPrivilegeUtil.getPrivilegeResList(userActivityPrivilege.sPicUrl);
                    if (!FP.empty(res)) {
                        medalUrl = res.get(0).getUrl();
                    }
                } else if (userActivityPrivilege.iTypeId == Constant.PrivilegeType.FANS_MEDAL.getType()) {
                    if (userActivityPrivilege.iMedalGrade > 0) {
                        hasFansMedal = true;
                        List<PrivilegeResBean> res = UserActivityPrivilegeUtil.getPrivilegeResList(userActivityPrivilege.sPicUrl);
                        fansMedalGrade = userActivityPrivilege.iMedalGrade;
                        if (!FP.empty(res)) {
                            fansMedalHeadIconUrl = res.get(0).getUrl();
                        }
                    }
                }
            }
        }

        if (!hasFansMedal) {
            nameText.setText(buildMessage(itemView.getContext(), messageEvent, null, null));
            nameText.requestLayout();
        } else {
            //Rx 加载图片，全部结束后显示
            Single<Holder> headSingle;
            if (hasFansMedal) {
                String finalFansMedalHeadIconUrl = fansMedalHeadIconUrl;
                String streamName = LivingRoomManager.getInstance().getStreamUrlProperty().getValue();
                int finalFansMedalGrade = fansMedalGrade;
                // The medal bitmap is built from the fan-medal icon URL, the current stream URL
                // property value and the grade; a failure becomes a Holder with a null bitmap.
                headSingle = ImageUtil.createMedalBitmap(finalFansMedalHeadIconUrl, streamName, false, finalFansMedalGrade, 16f)
                        .map(interBitmap -> new Holder(interBitmap))
                        .onErrorReturn(throwable -> new Holder(null));
            } else {
                headSingle = Single.just(new Holder(null));
            }
            // onErrorReturn turns a failed medal load into a null bitmap, so zip still emits and
            // the text still appears.
            String finalMedalUrl = medalUrl;
            // zip waits for both loads and pairs them as (medal, fan medal). Work runs on io and
            // the result is delivered on the main thread, where the TextView is touched.
            subscription = Single.zip(
                    ImageUtil.loadBitmapSingle(itemView.getContext(), finalMedalUrl)
                            .map(interBitmap -> new Holder(interBitmap))
                            .onErrorReturn(throwable -> new Holder(null)),
                    headSingle, (medalHolder, revenueMedalHolder) -> Pair.create(medalHolder, revenueMedalHolder))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(medals -> {
                                try {
                                    // The first bitmap is the medal and the second is the fan
                                    // medal; either may be null, and buildMessage skips that
                                    // image.
                                    nameText.setText(NikoLivingRoomSendFlyGiftViewHolder.this.buildMessage(itemView.getContext(), messageEvent, medals.first.bitmap, medals.second.bitmap));
                                    nameText.requestLayout();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            },
                            e -> {
                                // If the zipped chain still fails, the line is drawn with no
                                // images at all.
                                KLog.error(tag, e);
                                try {
                                    nameText.setText(NikoLivingRoomSendFlyGiftViewHolder.this.buildMessage(itemView.getContext(), messageEvent, null, null));
                                    nameText.requestLayout();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            });
        }
    }

    /**
     * Appends parts in a fixed order: rank badge, medal, fan medal, nickname, grey "send gift"
     * text, gift icon. A null bitmap leaves its part out.
     */
    private SpannableStringBuilder buildMessage(Context context, final LivingRoomMessageEvent messageEvent, Bitmap medalBitmap, Bitmap fansMedalHeadIcon) {
        Resources res = context.getResources();
        SenderInfo info = messageEvent.flyGiftBean.senderInfo;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        // A missing rank is filled in from the attendee cache and written back into the sender
        // info, so later builds reuse it. If the user is not cached, the rank stays 0 and no badge
        // is shown.
        if (info.iRank <= 0) {
            RoomListUserInfo roomListUserInfo = LivingRoomAttendeeCache.getInstance().getUser(info.lUid);
            int iRank = roomListUserInfo == null ? 0 : roomListUserInfo.iRank;
            info.iRank = iRank;
        }
        int topResId = 0;
        int topStringResId = 0;
        // Only ranks 1 to 3 have a badge; any other value leaves topResId at 0 and skips the
        // badge.
        switch (info.iRank) {
            case 1:
                topResId = R.drawable.ic_liveroom_rank_top1;
                topStringResId = R.string.top1;
                break;
            case 2:
                topResId = R.drawable.ic_liveroom_rank_top2;
                topStringResId = R.string.top2;
                break;
            case 3:
                topResId = R.drawable.ic_liveroom_rank_top3;
                topStringResId = R.string.top3;
                break;
        }
        if (topResId != 0) {
            String top = this.context.getResources().getString(topStringResId);
            SpannableString spannableString = new SpannableString(top);
            Drawable topIcon = this.context.getResources().getDrawable(topResId);
            topIcon.setBounds(0, 0, topIcon.getIntrinsicWidth(), topIcon.getIntrinsicHeight());
            // The image span covers the whole placeholder text, so the icon replaces the words
            // when drawn.
            spannableString.setSpan(new CenterImageSpan(topIcon), 0, top.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(spannableString).append(" ");
        }
        if (medalBitmap != null) {
            final String medalUrl = "medal";
            int height = res.getDimensionPixelSize(R.dimen.dp15);
            // Width is scaled to keep the aspect ratio at the fixed height, with integer
            // truncation. For example, a 60×20 bitmap at a 45 px height gives 60*45/20 = 135 px.
            int width = medalBitmap.getWidth() * height / medalBitmap.getHeight();
            SpannableString spannableString = new SpannableString(medalUrl);
            Drawable medalIcon = new BitmapDrawable(res, medalBitmap);
            medalIcon.setBounds(0, 0, width, height);
            spannableString.setSpan(new CenterImageSpan(medalIcon), 0, medalUrl.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(spannableString).append(" ");
        }
        if (fansMedalHeadIcon != null) {
            final String revenueMedalUrl = "fansmedal";
            int height = res.getDimensionPixelSize(R.dimen.dp16);
            int width = fansMedalHeadIcon.getWidth() * height / fansMedalHeadIcon.getHeight();
            SpannableString spannableString = new SpannableString(revenueMedalUrl);
            Drawable medalIcon = new BitmapDrawable(res, fansMedalHeadIcon);
            medalIcon.setBounds(0, 0, width, height);
            spannableString.setSpan(new CenterImageSpan(medalIcon), 0, revenueMedalUrl.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Tapping the fan medal calls onSenderDismissed, not onSenderClicked.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if (senderClickListener != null) {
                        senderClickListener.onSenderDismissed();
                    }
                }
            }, 0, revenueMedalUrl.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(spannableString).append(" ");
        }

        spannableStringBuilder.append(info.sNickName);

        // Spaces on both sides separate the text from the nickname and the gift icon; the grey
        // colour covers the spaces too.
        String prefix = " " + res.getString(R.string.send_gift) + " ";
        SpannableString spannableString = new SpannableString(prefix);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);

        final String flyGiftName = "heart";
        SpannableString flyGiftNameSpan = new SpannableString(flyGiftName);
        // newDrawable gives this row its own instance, so setting bounds here does not resize the
        // shared gift drawable used elsewhere.
        Drawable flyDrawable = messageEvent.flyGiftBean.flyGiftDrawable.getConstantState().newDrawable();
        flyDrawable.setBounds(0, 0, CommonUtil.dp2px(18f), CommonUtil.dp2px(15.5f));
        flyGiftNameSpan.setSpan(new CenterImageSpan(flyDrawable), 0, flyGiftNameSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(flyGiftNameSpan);
        return spannableStringBuilder;
    }

    /**
     * Wraps a bitmap that may be null, because an RxJava Single cannot emit null itself.
     */
    private class Holder {
        Bitmap bitmap;

        public Holder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    /**
     * Used by both the nickname click and the fan-medal click; while it is null, taps do nothing.
     */
    public void setSenderClickListener(LivingRoomChatViewHolder.OnSenderClickListener senderClickListener) {
        this.senderClickListener = senderClickListener;
    }
}
