/*
 * Renders an ActivityBannerNotice in one TextView in one of two forms, chosen by iOperationType.
 * The treasure-box form highlights a nickname. The content form takes its text from an inline
 * localized string or from an async lookup. Both forms load a background and an optional icon,
 * mirrored for right-to-left layouts, and createView returns null when the notice lacks what its
 * form needs. A click opens a room for treasure boxes and a web page otherwise, and detaching the
 * view disposes any pending async text load.
 */
package com.dallevex.niko.livingroom.widget.livingbanner.impl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.Show.ActivityBannerNotice;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.webview.WebBrowserActivity;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil;
import com.dallevex.niko.livingroom.manager.resouces.NikoResourceManager;
import com.dallevex.niko.livingroom.widget.livingbanner.NikoIBannerBroadcast;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.util.report.EventEnum;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.utils.CommonUtil;

import io.reactivex.disposables.Disposable;

public class NikoLivingRoomCommonBroadcast implements
        NikoIBannerBroadcast, View.OnAttachStateChangeListener, View.OnClickListener {

    /**
     * This operation type selects the treasure-box form for binding, click handling and the show
     * and click tracking events.
     */
    private final int treasureBoxType = 20004;

    private TextView bannerView;
    private ActivityBannerNotice notice;
    /**
     * Set only by the async text load in bindContentNotice. It is disposed and cleared when the
     * banner view detaches.
     */
    private Disposable refreshDisposable;

    public NikoLivingRoomCommonBroadcast(ActivityBannerNotice notice) {
        this.notice = notice;
    }

    @Override
    public void onShown() {
        if(bannerView != null) {
            bannerView.setSelected(true);
        }
        // Only treasure-box banners record a show event.
        if (notice != null && notice.iOperationType == treasureBoxType) {
            NikoTrackerManager.getInstance().onEvent(EventEnum.TREASURE_BOX_BANNER_SHOW);
        }
    }

    @Override
    public void onHidden() {

    }

    @Override
    public void onViewAttachedToWindow(View view) {

    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // Disposing stops an unfinished async text load from later setting text on a view that has
        // left the window.
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }
    }

    @Override
    public long getDisplayDuration() {
        // getIShowTime is multiplied by 1000, so a show time of 3 gives 3000. A null notice or a
        // non-positive time gives 5000.
        return notice != null && notice.getIShowTime() > 0 ? notice.getIShowTime() * 1000 : 5 * 1000;
    }

    @Override
    public View createView(ViewGroup container, LayoutInflater inflater) {
        // The inflater comes from the container's context, not from the passed inflater. The
        // layout root must be a TextView because of the cast.
        bannerView = (TextView) LayoutInflater.from(container.getContext()).inflate(R.layout.niko_item_user_level_liveroom_broadcast, container, false);
        //由于宝箱图片进行了镜像显示，这里要同步矫正左右padding，否则会感觉缺少一边的padding
        if(LanguageUtil.isLayoutRtl()){
            // Left and right padding are swapped. With left 10 and right 20, the view ends up with
            // left 20 and right 10.
            bannerView.setPadding(bannerView.getPaddingRight(),bannerView.getPaddingTop(),bannerView.getPaddingLeft(),bannerView.getPaddingBottom());
        }
        // The listener is registered before binding, so an async text load started by the bind can
        // be disposed on detach.
        bannerView.addOnAttachStateChangeListener(this);
        bannerView.setOnClickListener(this);
        // When the bind method returns false, createView returns null, so no view is produced for
        // an incomplete notice. notice is used here without a null check.
        if (notice.iOperationType == treasureBoxType) {
            return bindTreasureBox(bannerView, notice) ? bannerView : null;
        } else {
            return bindContentNotice(bannerView, notice) ? bannerView : null;
        }
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public long getDelay() {
        return 500L;
    }

    @Override
    public void onClick(View v) {
        // Treasure boxes open the room, with roomId and anchorId packed as long extras in a
        // Bundle. Other banners open sActionUrl in the in-app browser, and nothing happens when
        // that URL is empty.
        if (notice != null) {
            if (notice.iOperationType == treasureBoxType) {
                Intent intent = new Intent(v.getContext(), NikoLivingRoomActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("roomId", notice.lRoomId);
                bundle.putLong("anchorId", notice.lAnchorId);
                intent.putExtras(bundle);
                OpenLivingRoomUtil.launchLivingRoom(v.getContext(), intent);

                if (notice != null && notice.iOperationType == treasureBoxType) {
                    NikoTrackerManager.getInstance().onEvent(EventEnum.TREASURE_BOX_BANNER_CLICK);
                }

            } else {
                if (!CommonUtil.isEmpty(notice.getSActionUrl())) {

                    WebBrowserActivity.start(v.getContext(), notice.sActionUrl, "");
                }
            }
        }
    }

    /**
     * Returns false, leaving the view unused, when the background URL is empty, the param map is
     * null or empty, or the map has no "${nickName}" value. Otherwise it sets the text at once. It
     * then starts asynchronous loads of the background and, if there is one, a 32dp icon, and
     * their listeners update the view later.
     */
    private boolean bindTreasureBox(final TextView bannerView, ActivityBannerNotice notice) {
        if (notice == null) {
            return false;
        }
        if (CommonUtil.isEmpty(notice.getSBgimageURL())) {
            return false;
        }

        if (notice.mParamMap == null || notice.mParamMap.size() == 0) {
            return false;
        }
        String name = notice.mParamMap.get("${nickName}");
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        String last = bannerView.getContext().getString(R.string.niko_treasure_box_banner, name);
        // Finds where the nickname landed in the formatted text. For example, if the text reads
        // "Alice opened a box" for the name Alice, the span covers indices 0 to 5.
        int nameStarPosition = last.indexOf(name);

        SpannableStringBuilder builder = new SpannableStringBuilder(last);
        // Colours only the nickname. The inclusive flags also extend the colour to text inserted
        // at either edge of the span.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFDF3C")), nameStarPosition, nameStarPosition + name.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        bannerView.setText(builder);

        //加载背景;
        loadBitmap(notice.getSBgimageURL(), new RequestConfig.BitmapListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (bannerView != null) {
                    //背景图片做镜像处理
                    bitmap = mirrorIfRtl(bitmap);
                    bannerView.setBackground(new BitmapDrawable(bannerView.getResources(), bitmap));
                }
            }

            @Override
            public void onFail(String e, Drawable placeHolder) {
                KLog.error(e);
            }
        });


        //加载 icon
        if (!CommonUtil.isEmpty(notice.getSIconUrl())) {
            loadBitmap(notice.getSIconUrl(), new RequestConfig.BitmapListener() {
                // These are the getIIconPosition values. 0 puts the icon on the leading side, and
                // 1 or any other value puts it on the trailing side; left and right swap under
                // RTL.
                private static final int LEFT_ICON = 0;
                private static final int RIGHT_ICON = 1;

                int iconSize = CommonUtil.dp2px(32f);

                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (bitmap == null) {
                        return;
                    }
                    if (bannerView != null) {
                        //icon在rtl模式下做镜像处理
                        bitmap = mirrorIfRtl(bitmap);
                        BitmapDrawable iconDrawable = new BitmapDrawable(bannerView.getResources(), bitmap);
                        // setCompoundDrawables uses these bounds, not the bitmap's own size, so
                        // the icon is drawn 32dp square.
                        iconDrawable.setBounds(0, 0, iconSize, iconSize);

                        Drawable leftICon = null;
                        Drawable rightICon = null;

                        //设置icon在左边还是右边
                        switch (notice.getIIconPosition()) {
                            case LEFT_ICON:
                                if(LanguageUtil.isLayoutRtl()){
                                    rightICon = iconDrawable;
                                }else{
                                    leftICon = iconDrawable;
                                }
                                break;
                            case RIGHT_ICON:
                            default:
                                if(LanguageUtil.isLayoutRtl()){
                                    leftICon = iconDrawable;
                                }else{
                                    rightICon = iconDrawable;
                                }
                                break;
                        }

                        //设置icon;
                        bannerView.setCompoundDrawables(leftICon, null, rightICon, null);
                    }
                }

                @Override
                public void onFail(String e, Drawable placeHolder) {
                    if (bannerView == null) {
                        return;
                    }
                    // A failed icon load clears every compound drawable, so no earlier icon
                    // remains.
                    bannerView.setCompoundDrawables(null, null, null, null);
                }
            });
        } else {
            bannerView.setCompoundDrawables(null, null, null, null);
        }
        return true;
    }

    /**
     * The content form needs at least one of sContentLang, sContentMd5 or sContentUrl, plus a
     * background URL, or it returns false. Inline sContentLang is parsed and its placeholders are
     * filled from mParamMap at once. Otherwise the text is fetched asynchronously by md5 and URL,
     * and the Disposable is kept for cancelling on detach.
     */
    private boolean bindContentNotice(final TextView bannerView, ActivityBannerNotice notice) {
        if (notice == null) {
            return false;
        }
        if (CommonUtil.isEmpty(notice.sContentLang)
                && CommonUtil.isEmpty(notice.sContentMd5)
                && CommonUtil.isEmpty(notice.sContentUrl)) {
            return false;
        }
        if (CommonUtil.isEmpty(notice.getSBgimageURL())) {
            return false;
        }
        //加载;
        if (!CommonUtil.isEmpty(notice.sContentLang)) {
            bannerView.setText(NikoResourceManager.replacePlaceholders(NikoResourceManager.parseLocalizedValue(notice.sContentLang), notice.mParamMap));
        } else {
            refreshDisposable = NikoResourceManager.getInstance().setTextAsync(bannerView, notice.sContentMd5, notice.sContentUrl, "content", notice.mParamMap);
        }

        //加载背景;
        loadBitmap(notice.getSBgimageURL(), new RequestConfig.BitmapListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (bannerView != null) {
                    //背景图片做镜像处理
                    bitmap = mirrorIfRtl(bitmap);
                    bannerView.setBackground(new BitmapDrawable(bannerView.getResources(), bitmap));
                }
            }

            @Override
            public void onFail(String e, Drawable placeHolder) {
                KLog.error(e);
            }
        });


        //加载 icon
        if (!CommonUtil.isEmpty(notice.getSIconUrl())) {
            loadBitmap(notice.getSIconUrl(), new RequestConfig.BitmapListener() {
                private static final int LEFT_ICON = 0;
                private static final int RIGHT_ICON = 1;

                // Content icons are 16dp square, half the size of the treasure-box icon.
                int iconSize = CommonUtil.dp2px(16f);

                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (bitmap == null) {
                        return;
                    }
                    if (bannerView != null) {
                        //icon在rtl模式下做镜像处理
                        bitmap = mirrorIfRtl(bitmap);
                        BitmapDrawable iconDrawable = new BitmapDrawable(bannerView.getResources(), bitmap);
                        iconDrawable.setBounds(0, 0, iconSize, iconSize);

                        Drawable leftICon = null;
                        Drawable rightICon = null;

                        //设置icon在左边还是右边
                        switch (notice.getIIconPosition()) {
                            case LEFT_ICON:
                                if(LanguageUtil.isLayoutRtl()){
                                    rightICon = iconDrawable;
                                }else{
                                    leftICon = iconDrawable;
                                }
                                break;
                            case RIGHT_ICON:
                            default:
                                if(LanguageUtil.isLayoutRtl()){
                                    leftICon = iconDrawable;
                                }else{
                                    rightICon = iconDrawable;
                                }
                                break;
                        }

                        //设置icon;
                        bannerView.setCompoundDrawables(leftICon, null, rightICon, null);
                    }
                }

                @Override
                public void onFail(String e, Drawable placeHolder) {
                    if (bannerView == null) {
                        return;
                    }
                    bannerView.setCompoundDrawables(null, null, null, null);
                }
            });
        } else {
            bannerView.setCompoundDrawables(null, null, null, null);
        }
        return true;
    }

    /**
     * Flips the bitmap horizontally only in RTL layouts. Scaling x by -1 maps x to -x, and
     * translating by the width brings it back into range, so with width 100 a pixel at x 10 ends
     * at x 90. The flipped copy is created with filtering. In LTR the input bitmap is returned
     * unchanged.
     */
    static Bitmap mirrorIfRtl(Bitmap bitmap) {
        if (LanguageUtil.isLayoutRtl()) {
            Matrix matrix = new Matrix();
            matrix.postScale(-1f, 1f);
            matrix.postTranslate(bitmap.getWidth(), 0);
            Bitmap src = bitmap;
            bitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        }
        return bitmap;
    }

    private void loadBitmap(String url, RequestConfig.BitmapListener bitmapListener) {
        // The application instance, not the view's context, is passed to the loader. Results
        // arrive only through the listener's onSuccess or onFail.
        ImageLoadManager.getInstance().with(BaseApp.getInstance()).url(url).asBitmap(bitmapListener);
    }
}
