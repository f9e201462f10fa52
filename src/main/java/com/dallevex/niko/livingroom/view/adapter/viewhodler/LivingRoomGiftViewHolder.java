/*
 * Renders a chat row for a gift sent in a live room, or for a blind-box notice. It chooses a
 * background, builds a text message and then styles it with images loaded off the main thread.
 * bind fills the shared fields (nicknames, ids, levels, gift name, messageText) from whichever
 * event source is present, then zips four bitmap loads on an io thread and passes the results to
 * showGiftText on the main thread. buildGiftMessage turns messageText into spans using those
 * fields; for blind boxes, appendBlindBoxGifts then loads each reward icon and swaps the
 * placeholder for those icons. giftDisposable tracks the current load so that each new bind
 * cancels the previous one.
 */
package com.dallevex.niko.livingroom.view.adapter.viewhodler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.FixedLinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.SendItemSubBroadcastPacket;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.utils.ImageUtil;
import com.dallevex.niko.common.utils.UIUtil;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.niko.livingroom.utils.LivingRoomPreMedalHolder;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.hcg.BlindBoxNotice;
import com.dallevex.omhcg.hcg.BlindBoxReward;
import com.dallevex.omhcg.hcg.PropsItem;
import com.dallevex.omhcg.hcg.SenderInfo;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.widget.CenterImageSpan;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 送礼
 */

public class LivingRoomGiftViewHolder extends LivingRoomNobleViewHolder {
    private static final String TAG = "LivingRoomGiftViewHolder";
    private CompositeDisposable disposables;
    private View rootView;
    /**
     * The sender and presenter fields are overwritten by each bind and read later by
     * buildGiftMessage and its click spans, so a tap reports the values of the latest bind.
     */
    private String senderNickName = "";
    private String presenterNickName = "";
    private long presenterUdbId = 0;
    private long senderUdbId = 0;
    /**
     * Plain text that the spans are laid over; every span offset and the gift placeholder offset
     * are found by searching this string.
     */
    private String messageText = "";
    /**
     * Position in messageText where the search for the "send to" text starts. It is reset on each
     * build and only moved forward when the sender nickname itself contains that text.
     */
    private int searchStartIndex = 0;
    private LivingRoomChatViewHolder.OnSenderClickListener senderClickListener;
    private int senderNobleLevel = 0;
    private int presenterNobleLevel = 0;
    private String giftName = "";
    private String sendContent = "";

    /**
     * A non-null value marks the current row as a blind-box notice, and it takes priority over the
     * gift packet when the text is built.
     */
    private BlindBoxNotice blindBoxNotice;

    /**
     * Reward icons to load for a blind box; loadBlindBoxRewards fills it, and it is cleared once
     * the icons are applied or fail.
     */
    private List<Holder> giftHolders = new ArrayList<>();
    /**
     * Subscription of the current image load, either the zip in bind or the reward load in
     * appendBlindBoxGifts; it is disposed at the start of the next bind so a stale result cannot
     * overwrite a reused row.
     */
    private Disposable giftDisposable;

    /**
     * Marker written into blind-box text and later replaced by the reward icons, so it must sit in
     * messageText exactly where the icons belong.
     */
    private String giftPlaceholder = "#gift";

    public LivingRoomGiftViewHolder(View itemView) {
        super(itemView);
        rootView = itemView.findViewById(R.id.ll_gift_room_gift_root_view);
    }

    @Override
    public void bind(LivingRoomMessageEvent event) {
        super.bind(event);
        disposables = new CompositeDisposable();
        SendItemSubBroadcastPacket sendItemSubBroadcastPacket = event.sendItemPacket;
        blindBoxNotice = event.blindBoxNotice;
        // Cancels a load from the previous bind, because this holder may be reused for another
        // message.
        if (giftDisposable != null && !giftDisposable.isDisposed()) {
            giftDisposable.dispose();
        }
        giftHolders = new ArrayList<>();
        // A message not sent to the other side gets the frame background; one sent to the other
        // side gets red, or blue when its room id equals the audio room's invitee room id; without
        // extMap the frame stays.
        int bgRes = R.drawable.living_gift_pk_bg_red;
        int defBgRes= R.drawable.living_share_bg_frame;
        try {
            if (sendItemSubBroadcastPacket != null && sendItemSubBroadcastPacket.extMap != null) {
                boolean isSend = false;
                if(sendItemSubBroadcastPacket.extMap.containsKey("isSendToOtherSide")){
                    // Boolean.valueOf returns true only for the text true in any letter case; null
                    // or any other text gives false.
                    isSend = Boolean.valueOf( sendItemSubBroadcastPacket.extMap.get("isSendToOtherSide"));
                }else {
                    isSend = false;
                }
                if (!isSend) {
                    bgRes = defBgRes;
                }else{
                    if(AudienceAudioRoomMgr.getInstance().getInviteeRoomId() == sendItemSubBroadcastPacket.lRoomId ){
                        bgRes = R.drawable.living_gift_pk_bg_blue;
                    }
                }
                defBgRes = bgRes;
            }else if(blindBoxNotice != null && blindBoxNotice.extMap != null) {
                boolean isSend = false;
                if(blindBoxNotice.extMap.containsKey("isSendToOtherSide")){
                    isSend = Boolean.valueOf( blindBoxNotice.extMap.get("isSendToOtherSide"));
                }else {
                    isSend = false;
                }
                if (!isSend) {
                    bgRes = defBgRes;
                }else{
                    if(AudienceAudioRoomMgr.getInstance().getInviteeRoomId() == blindBoxNotice.roomId){
                        bgRes = R.drawable.living_gift_pk_bg_blue;
                    }
                }
                defBgRes = bgRes;
            }
        }catch (Exception e){
            LogUtils.e(e);
        }
        // The row background replaces the text view's own bubble background; only a zero id
        // switches the bubble back on.
        if (defBgRes!=0) {
            this.contentView.setBgEnable(false);
            rootView.setBackgroundResource(defBgRes);
        }else{
            this.contentView.setBgEnable(true);
        }

        String description = itemView.getResources().getString(R.string.send_to);
        // Blind-box notices take priority: the fields come from its consumer and presenter, and
        // the text holds giftPlaceholder for the reward icons. Example: gift Rose with amount 2
        // makes the third format argument the sender nickname followed by RoseX2.
        if (blindBoxNotice != null) {
            senderNickName = blindBoxNotice.consumer.nickName;
            senderUdbId = blindBoxNotice.consumer.udbId;
            senderNobleLevel = blindBoxNotice.consumer.nobleLevel;
            presenterNickName = blindBoxNotice.presenter.nickName;
            presenterUdbId = blindBoxNotice.presenter.udbId;
            presenterNobleLevel = blindBoxNotice.presenter.nobleLevel;
            // If the item is not found, giftName keeps the value left by an earlier bind.
            PropsItem propsItem = GiftDataMgr.getInstance().findPropsItem(blindBoxNotice.giftId);
            if (propsItem != null) {
                giftName = propsItem.sPropsName;
            }
            messageText = String.format(ResourceUtils.getString(R.string.desc_blindbox_get), presenterNickName, giftPlaceholder, senderNickName + giftName + "X" + blindBoxNotice.amount);
            sendContent = "";
            // Rewards are collected before the zip starts so that appendBlindBoxGifts has them
            // when the text arrives.
            loadBlindBoxRewards();
        } else if (sendItemSubBroadcastPacket != null) {
            senderNickName = sendItemSubBroadcastPacket.sSenderNick;
            senderUdbId = sendItemSubBroadcastPacket.lSenderUid;
            int index = sendItemSubBroadcastPacket.iItemCount;
            // Example: sender Ann, presenter Bo, gift Rose and count 3 give Ann, a line break, the
            // send_to text, then Bo Rose X3; buildGiftMessage locates each span by searching this
            // string.
            messageText = sendItemSubBroadcastPacket.sSenderNick + "\n" + description + " " + sendItemSubBroadcastPacket.sPresenterNick + " " + sendItemSubBroadcastPacket.sGiftName + " X" + index;

            senderNobleLevel = sendItemSubBroadcastPacket.getTSenderInfo().getIVipLev();
            presenterNickName = sendItemSubBroadcastPacket.sPresenterNick;
            presenterUdbId = sendItemSubBroadcastPacket.lPresenterUid;
            presenterNobleLevel = sendItemSubBroadcastPacket.getTSenderInfo().getIVipLev();
            giftName = sendItemSubBroadcastPacket.sGiftName;
            sendContent = sendItemSubBroadcastPacket.sSendContent;
        }

        Context context = contentView.getContext();
        // Lets the ClickableSpan ranges in the text receive taps.
        contentView.setMovementMethod(FixedLinkMovementMethod.getSingleton());
        // Fixed empty result so the zip has four inputs; its bitmap is always null.
        Single<Holder> s1 = Single.just(new Holder(null));
        String privilegeIconUrl = getPrivilegeIconUrl(event);
        Single<Holder> s2;
        // With no privilege url there is no load and the bitmap stays null.
        if (!StringUtils.isEmpty(privilegeIconUrl)) {
            s2 = GlideImageLoader.loadBitmapSingle(privilegeIconUrl).map(bitmap -> new Holder(bitmap)).onErrorReturn(throwable -> new Holder(null));
        } else {
            s2 = Single.just(new Holder(null));
        }
        Single<Holder> s3;
        if (blindBoxNotice != null) {
            // Both icon sources fall back to a null bitmap on error, so one failed icon does not
            // fail the whole zip.
            s3 = ImageUtil.loadMedalBitmap(blindBoxNotice.blindBoxIcon, 16).map(bitmap -> new Holder(bitmap)).onErrorReturn(throwable -> new Holder(null));
        } else {
            s3 = ImageUtil.loadMedalBitmap(sendItemSubBroadcastPacket.sGiftIcon, 16).map(bitmap -> new Holder(bitmap)).onErrorReturn(throwable -> new Holder(null));
        }
        // The zip order fixes the array: index 0 is the first load, 1 the empty holder, 2 the gift
        // icon from s3 and 3 the privilege icon from s2, matching buildGiftMessage's giftBitmap
        // and privilegeBitmap arguments. Results arrive on the main thread because they update
        // contentView.
        giftDisposable = Single.zip(
                ImageUtil.loadBitmapSingle(itemView.getContext(),null)
                        .map(bitmap -> new Holder(bitmap))
                        .onErrorReturn(throwable -> new Holder(null))
                        .subscribeOn(Schedulers.io()),
                 s1,
                 s3,
                 s2,
                 (Holder holder, Holder holder2, Holder holder3, Holder holder4)
                         -> new Holder[]{holder,holder2,holder3,holder4}
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(holders -> showGiftText(context,event,holders),throwable -> showGiftError(context,event,throwable));

    }


    /**
     * Blind-box text still holds the placeholder, so it goes through appendBlindBoxGifts; other
     * text is shown as built. Any exception while building, such as a chat color that fails to
     * parse, is printed and leaves the previous text in place.
     */
    private void showGiftText(Context context,LivingRoomMessageEvent event,Holder[] holders) throws Exception{
        try {
            if(blindBoxNotice != null){
                appendBlindBoxGifts(buildGiftMessage(
                        context,event,
                        holders[0].bitmap,
                        holders[1].bitmap,
                        holders[2].bitmap,
                        holders[3].bitmap));
            }else{
                contentView.setText(buildGiftMessage(
                        context,event,
                        holders[0].bitmap,
                        holders[1].bitmap,
                        holders[2].bitmap,
                        holders[3].bitmap));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The text is built with no bitmaps; each load already has its own error fallback, so this
     * runs only when the zip itself fails.
     */
    private void showGiftError(Context context,LivingRoomMessageEvent event,Throwable e) throws Exception{
        KLog.error(TAG,e);
        try {
            if(blindBoxNotice != null){
                appendBlindBoxGifts(buildGiftMessage(
                        context,event,null,null,null,null));
            }else{
                contentView.setText(buildGiftMessage(context,event,null,null,null,null));
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Keeps only rewards of type 1 and records each one's id (narrowed to int), icon url and
     * amount; the bitmaps stay null until appendBlindBoxGifts loads them.
     */
    public void loadBlindBoxRewards() {
        if (blindBoxNotice != null && blindBoxNotice.rewards != null) {
            List<BlindBoxReward> rewards = blindBoxNotice.rewards;
            for (BlindBoxReward reward : rewards) {
                if (reward.rewardType == 1) {
                    Holder holder = new Holder(null, (int) reward.rewardId, reward.rewardIcon, reward.amount);
                    giftHolders.add(holder);
                }
            }
        }
    }

    /**
     * Carries one bitmap through the zip, or one blind-box reward with its icon url and amount.
     */
    private class Holder {

        public Holder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap bitmap;
        public int rewardId;
        public String iconUrl;
        public int amount;

        public Holder(Bitmap bitmap, int rewardId, String iconUrl, int amount) {
            this.bitmap = bitmap;
            this.rewardId = rewardId;
            this.iconUrl = iconUrl;
            this.amount = amount;
        }
    }

    /**
     * Does nothing when giftHolders is empty. Otherwise it loads every reward icon on an io
     * thread, then on the main thread replaces giftPlaceholder in bufferText with icon and amount
     * pairs; for example, amounts 2 and 5 give icon X2 icon X5. Assigning giftDisposable lets the
     * next bind cancel this load.
     */
    public void appendBlindBoxGifts(SpannableStringBuilder bufferText) {
        int iconSsize = ScreenUtil.dpToPx(16);
        LogUtils.tag(TAG).d("addBlindBoxGift text %s bufferText %s giftHolder %s", messageText, bufferText.toString(), giftHolders.size());
        if (giftHolders.size() > 0) {
            giftDisposable = Flowable
                    .just(giftHolders)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<List<Holder>, List<Holder>>() {
                        @Override
                        public List<Holder> apply(@NonNull List<Holder> holders) throws Exception {
                            return Observable.fromIterable(holders).map(new Function<Holder, Holder>() {
                                @Override
                                public Holder apply(@NonNull Holder holder) throws Exception {
                                    final Single<Bitmap> bitmapSingle = GlideImageLoader.loadBitmapSingle(holder.iconUrl);
                                    // Blocks this io worker until the icon arrives; a load error
                                    // is thrown out of map and ends the stream in the error
                                    // consumer, which removes the placeholder instead.
                                    holder.bitmap = bitmapSingle.blockingGet();
                                    return holder;
                                }
                            }).toList().blockingGet();

                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<Holder>>() {
                        @SuppressLint("CheckResult")
                        @Override
                        public void accept(List<Holder> holders) throws Exception {
                            SpannableStringBuilder span = new SpannableStringBuilder();
                            if (holders != null && holders.size() > 0) {
                                for (Holder holder : holders) {
                                    // Rewards whose bitmap is null are left out of the row.
                                    if (holder.bitmap != null) {
                                        span.append(LivingRoomManager.getInstance().getBitmapSpanSized(holder.bitmap, iconSsize, iconSsize));
                                        span.append("X" + holder.amount);
                                    }
                                }
                            }
                            // Cleared so that a later call does not load the same rewards again.
                            giftHolders.clear();
                            // The placeholder offset is looked up in messageText and then applied
                            // to bufferText.
                            int index = messageText.indexOf(giftPlaceholder);
                            bufferText.replace(index, index + giftPlaceholder.length(), span);
                            contentView.setText(bufferText);
                            contentView.invalidate();
                        }

                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            KLog.error(TAG, throwable);
                            giftHolders.clear();
                            int index = messageText.indexOf(giftPlaceholder);
                            bufferText.replace(index, index + giftPlaceholder.length(), "");
                            contentView.setText(bufferText);
                        }
                    });
        }
    }


    /**
     * The click spans read this field at tap time, so it can be set after binding.
     */
    public void setSenderClickListener(LivingRoomChatViewHolder.OnSenderClickListener senderClickListener) {
        this.senderClickListener = senderClickListener;
    }

    public interface OnSenderClickListener {

        void onSenderClick(String name, long uid, String iconUrl);

        void onSenderCancel();
    }

    /**
     * Only gift packets that carry sender info can yield a privilege icon; a null result makes
     * bind skip the load.
     */
    private String getPrivilegeIconUrl(LivingRoomMessageEvent event) {
        if (event.sendItemPacket != null && event.sendItemPacket.tSenderInfo != null) {
            SenderInfo senderInfo = event.sendItemPacket.tSenderInfo;
            String privilegeUrl = UIUtil.findPrivilegeUrl(senderInfo != null ? senderInfo.vUserActivityPrivilegeList : null);
            return privilegeUrl;
        }
        return null;
    }

    private SpannableStringBuilder buildGiftMessage(Context context, LivingRoomMessageEvent event, Bitmap nobleBitmpa, Bitmap medalWallBitmap, Bitmap giftBitmap, Bitmap privilegeBitmap) {
        Resources resources = context.getResources();
        SendItemSubBroadcastPacket packet = event.sendItemPacket;
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        boolean containMedal = false;
        // For gift packets, medal icons go in front of the message; appendMedals reports whether
        // any were added, and that result later turns the sender name orange.
        if (packet != null) {
            LivingRoomPreMedalHolder medalHolder = new LivingRoomPreMedalHolder();
            medalHolder.setBadgeBitmap(privilegeBitmap);
            containMedal = medalHolder.appendMedals(packet.lSenderUid, ssb);
        }
        SpannableString message = new SpannableString(messageText);
        if (blindBoxNotice == null) {
            int color = R.color.white;
            String sendText = itemView.getResources().getString(R.string.send_to);
            searchStartIndex = 0;
            // If the nickname itself contains the send_to text, the search starts one past its
            // last occurrence there, so the color lands on the real send_to. Example: a nickname
            // holding it at offset 2 moves the search start to 3.
            if (senderNickName.contains(sendText)) {
                searchStartIndex = senderNickName.lastIndexOf(sendText) + 1;
            }
            int index = messageText.indexOf(sendText, searchStartIndex);
            String chatColor = getChatColor();
            // With no noble chat color the white resource color is used; otherwise the chat color
            // string is parsed.
            if (chatColor == null || chatColor.length() == 0) {
                message.setSpan(new ForegroundColorSpan(itemView.getResources().getColor(color)), index,
                        index + sendText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                message.setSpan(new ForegroundColorSpan(Color.parseColor(chatColor)), index,
                        index + sendText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // 如有勋章，名字颜色修改
            if (containMedal) {
                message.setSpan(new ForegroundColorSpan(resources.getColor(R.color.color_orange)), 0, senderNickName.length()
                        , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // The sender name spans offset 0 to its length because packet text starts with it; a
            // tap reports the sender's nickname, id and level.
            message.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (senderClickListener != null) {
                        senderClickListener.onSenderClicked(senderNickName, senderUdbId, "",senderNobleLevel);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    resources.getColor(R.color.color_A3FFFFFF);
                }
            }, 0, senderNickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // lastIndexOf takes the occurrence nearest the end; in packet text the presenter follows
        // the sender, so a sender name that contains the presenter name does not take this span.
        int idx = messageText.lastIndexOf(presenterNickName);
        message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (senderClickListener != null) {
                    senderClickListener.onSenderClicked(presenterNickName, presenterUdbId, "",presenterNobleLevel);
                }
            }


            // The empty override keeps the text's own paint, so the name is not drawn as a link.
            @Override
            public void updateDrawState(TextPaint ds) {
            }
        }, idx, idx + presenterNickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        // The gift icon is 20dp square and is attached to the range of the last occurrence of the
        // gift name.
        int iconS = ScreenUtil.dpToPx(20f);
        int lastIndex = messageText.lastIndexOf(giftName);
        BitmapDrawable d = new BitmapDrawable(resources, giftBitmap);
        d.setBounds(0, 0, iconS, iconS);
        CenterImageSpan span = new CenterImageSpan(d);
        message.setSpan(span, lastIndex,
                lastIndex + giftName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(message);
        // sendContent is empty for blind box messages.
        ssb.append(sendContent);
        return ssb;
    }

}
