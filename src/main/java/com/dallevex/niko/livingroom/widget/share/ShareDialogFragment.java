/*
 * A full-screen dialog fragment that shows a grid of share targets and, on a tap, turns the
 * caller's baseUrl into a per-channel link, optionally shortens it, and hands the link, title and
 * an image to a platform helper in ShareUtil. Callers configure it through setters before it is
 * shown: onCreateView reads fiveColumns and the draw-button flags once, while the click path reads
 * baseUrl, title, imageUri or imageUrl, shareId and eventEnum. Image shares first resolve an image
 * Uri, either straight from imageUri or by downloading imageUrl, and the Instagram route also
 * scales and watermarks the picture through an RxJava chain. Outcomes go to the trackers and, only
 * when webShareType is 6, back onto the event bus as EventWebShareResult. The fragment is on the
 * event bus from onCreate to onDestroy and closes itself when the live room ends.
 */
package com.dallevex.niko.livingroom.widget.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v4.app.DialogFragment;
import androidx.fragment.app.FixedDialogFragment;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.utils.ImageUtil;
import com.dallevex.niko.common.utils.NikoWaterMarkCreator;
import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.common.webview.event.EventWebShareResult;
import com.dallevex.niko.livingroom.activity.share.ShareToIMListDialog;
import com.dallevex.niko.livingroom.event.LivingShareJsBridgeEvent;
import com.dallevex.niko.livingroom.event.LivingShowDrawFragmentEvent;
import com.dallevex.niko.livingroom.event.NikoLivingRoomLiveEndEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.utils.ShareUtil;
import com.dallevex.niko.livingroom.utils.ThirdShareManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.LoadingDialog;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.model.entity.IMShareInfo;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareDialogFragment extends FixedDialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    public static final String TAG = "ShareDialogFragment";
    public static final String UNIT_TAG = "[unit]";

    /**
     * Type codes stored in each ShareItem and dispatched on in onItemClick; initShareItems puts
     * the IM, Facebook, WhatsApp, Messenger and Copy codes into the grid, and a type that matches
     * none of the branches falls through to the system chooser path.
     */
    private static final int TYPE_IM = 1;
    private static final int TYPE_FACEBOOK = 2;
    private static final int TYPE_INS = 3;
    private static final int TYPE_WHATSAPP = 4;
    private static final int TYPE_TWITTER = 5;
    private static final int TYPE_LINK = 6;
    private static final int TYPE_MESSENGER = 7;
    private static final int TYPE_COPY = 8;
    private static final int TYPE_MORE = 9;
    /**
     * Tracker value sent with INVITE_INTEGRATE_SHARE_CLICK, fixed once in onCreate from whether
     * the current room is the user's own.
     */
    private String scene;
    /**
     * Stored with saveShareInfo for several platforms and printed as "ID: <shareId>" in the
     * Instagram watermark.
     */
    private long shareId;
    private long targetId;


    /**
     * Plain holder of an award's type, value and name, kept by setAwardInfo.
     */
    public static class AwardInfo {
        private int awardType;
        private long awardValue;
        private String awardName;

        public int getAwardType() {
            return awardType;
        }

        public void setAwardType(int awardType) {
            this.awardType = awardType;
        }

        public long getAwardValue() {
            return awardValue;
        }

        public void setAwardValue(long awardValue) {
            this.awardValue = awardValue;
        }

        public String getAwardName() {
            return awardName;
        }

        public void setAwardName(String awardName) {
            this.awardName = awardName;
        }
    }


    /**
     * One grid cell: the type code that onItemClick branches on, the icon drawable resource and
     * the visible label.
     */
    private static class ShareItem {
        int type;
        int iconRes;
        String label;

        ShareItem(int type, int iconRes, String label) {
            this.type = type;
            this.iconRes = iconRes;
            this.label = label;
        }
    }

    /**
     * Captured in onCreate and used as the context for inflation, the platform share calls and the
     * isFinishing checks inside async callbacks.
     */
    private Activity activity;
    private ImageView showDrawView;
    private List<ShareItem> shareItems;
    private GridView gridView;
    private MyAdapter adapter;
    private EventEnum eventEnum;
    /**
     * Image sources for WhatsApp, Messenger, Twitter and Instagram shares; where both are set
     * imageUri is used and imageUrl is ignored, and onDismiss clears both.
     */
    private Uri imageUri;
    private String imageUrl;
    private String shareTag;
    /**
     * Only the value 6 makes reportShareResult post results to the event bus; the default 0 posts
     * nothing.
     */
    private int webShareType = 0;
    private String title = "";
    private String baseUrl = "";
    private View blankView;
    /**
     * Defaults to true, so the draw button shows unless a caller turns it off before the view is
     * created.
     */
    private boolean showDraw = true;
    /**
     * Link for the current tap: baseUrl plus a channel suffix, replaced by the shortened link once
     * fetchShortLink answers for the channels that wait on it.
     */
    private String shareLink = "";
    /**
     * Read in onCreateView for the column count and in getView for the icon size, so it must be
     * set before the dialog is shown.
     */
    private boolean fiveColumns;
    /**
     * Written by both setExtra and setJsBridgeEvent; only its runtime type matters, through
     * shouldShowDraw.
     */
    private Object jsBridgeEvent;
    private boolean sharePending;
    private AwardInfo awardInfo;
    private boolean fromAnchor;
    /**
     * Non-null only when the host activity implements NikoShareTwitterDelegate; Twitter shares
     * need it and just log when it is missing.
     */
    private NikoShareTwitterDelegate delegate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen theme without a title bar and without dimming, set before the dialog is
        // built so it takes effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen_NoDim);
        // Paired with unregister in onDestroy rather than onDismiss, so a dismissed but still
        // living fragment keeps receiving the live-end event.
        EventBusManager.register(this);
        activity = this.getActivity();
        if (activity instanceof NikoShareTwitterDelegate) {
            delegate = ((NikoShareTwitterDelegate) activity);
        }
        // Both cases are only logged; the dialog still opens, and Twitter sharing then does
        // nothing beyond a log line.
        if (delegate == null) {
            if (activity == null) {
                LogUtils.e("mActivity is null");
            } else {
                LogUtils.e("mDelegate is null; " + activity.getClass().getName());
            }
        }
        // checkIsOwnRoom true means the user hosts the room, giving "party_host"; otherwise
        // "party_audience".
        scene = LivingRoomManager.getInstance().checkIsOwnRoom() ?
                "party_host" : "party_audience";
    }

    private boolean isRtl() {
        // TextUtils.getLayoutDirectionFromLocale returns View.LAYOUT_DIRECTION_RTL, whose value is
        // 1, for right-to-left locales; the local constant holds that value.
        int TEXT_DIRECTION_RTL = 1;
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) ==
                TEXT_DIRECTION_RTL;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated through the activity captured in onCreate instead of the inflater passed in, so
        // the activity's theme applies to the layout.
        View view = LayoutInflater.from(activity).inflate(R.layout.share_dialog, container, false);

        // The list is built only while null, so a recreated view reuses the same items.
        initShareItems();
        adapter = new MyAdapter();

        //assign ids
        showDrawView = (ImageView) view.findViewById(R.id.ivShowDraw);
        blankView = view.findViewById(R.id.layout_blank);
        // Visibility is decided once here, so setShowDraw or setJsBridgeEvent called after the
        // view exists don't change the button.
        if (shouldShowDraw())
            showDrawView.setVisibility(View.VISIBLE);
        else
            showDrawView.setVisibility(View.GONE);

        //set listener
        blankView.setOnClickListener(this);
        showDrawView.setOnClickListener(this);

        gridView = (GridView) view.findViewById(R.id.grid_share);
        // Five columns when fiveColumns is set, otherwise four; getView also enlarges the icons to
        // 48dp in the four-column case.
        gridView.setNumColumns(fiveColumns ? 5 : 4);
        // Right-to-left locales before Lollipop get zero horizontal spacing between cells; other
        // cases keep the layout's spacing.
        if (isRtl() && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            gridView.setHorizontalSpacing(DensityUtil.dip2px(getContext(), 0));
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap on the blank area outside the grid closes the dialog and reports "close" with
            // the current link status; this path does not go through onCancel.
            case R.id.layout_blank:
                dismissAllowingStateLoss();
                NikoTrackerManager.getInstance().onEvent(eventEnum, "result", "close", "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
                break;
            // The dialog is dismissed first, then LivingShowDrawFragmentEvent is posted for
            // whoever opens the draw screen.
            case R.id.ivShowDraw:
                dismiss();
                EventBusManager.post(new LivingShowDrawFragmentEvent());
                break;
            // The screenshot id is handled as a no-op, so unlike the default case it leaves the
            // dialog open.
            case R.id.iv_screenshot:

                break;
            default:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs on back press or other dialog cancellation and reports "cancel", separate from the
        // "close" reported by the blank-area tap.
        NikoTrackerManager.getInstance().onEvent(eventEnum, "result", "cancel", "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Image sources are cleared on every dismiss, so a caller reusing this instance must set
        // imageUri or imageUrl again before the next show.
        imageUri = null;
        imageUrl = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
    }

    /**
     * Builds the five grid entries in display order: IM, Facebook, WhatsApp, Messenger and Copy;
     * the IM and Copy labels come from string resources, the others are fixed text.
     */
    private void initShareItems() {
        if (shareItems == null) {
            shareItems = new ArrayList<>();
            shareItems.add(new ShareItem(TYPE_IM, R.drawable.ic_share_im, ResourceUtils.getString(R.string.niko_share_im)));
            shareItems.add(new ShareItem(TYPE_FACEBOOK, R.drawable.ic_share_facebook, "Facebook"));
            shareItems.add(new ShareItem(TYPE_WHATSAPP, R.drawable.ic_share_whatsapp, "WhatsApp"));
            shareItems.add(new ShareItem(TYPE_MESSENGER, R.drawable.ic_share_messenger, "Messenger"));
            shareItems.add(new ShareItem(TYPE_COPY, R.drawable.ic_share_copy, ResourceUtils.getString(R.string.share_copy)));
        }
    }

    public boolean isShowDraw() {
        return showDraw;
    }

    public void setShowDraw(boolean showDraw) {
        this.showDraw = showDraw;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setWebShareType(int webShareType) {
        this.webShareType = webShareType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reports zero cells before initShareItems has run, so the grid can't index a null
            // list.
            return shareItems == null ? 0 : shareItems.size();
        }

        @Override
        public Object getItem(int i) {
            return getShareItem(i);
        }

        public ShareItem getShareItem(int i) {
            return shareItems.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The item id is simply the position, matching the pos that onItemClick indexes
            // shareItems with.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Recycles the convert view when the grid offers one and only inflates a new cell when
            // it is null.
            if (view == null) {
                view = LayoutInflater.from(activity).inflate(R.layout.share_item_layout, viewGroup, false);
            }
            TextView textView = view.findViewById(R.id.tv_share_title);
            ImageView imageView = view.findViewById(R.id.iv_share_icon);
            // In the four-column layout the icon is forced to a 48dp square; with five columns the
            // layout's own icon size stays.
            if (!fiveColumns) {
                ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                lp.width = CommonUtil.dp2px(48);
                lp.height = CommonUtil.dp2px(48);
                imageView.setLayoutParams(lp);
            }
            textView.setText(getShareItem(i).label);
            imageView.setImageResource(getShareItem(i).iconRes);
            return view;
        }
    }

    /**
     * The event that asked for the share (a LivingShareJsBridgeEvent from a web page shows the
     * draw button).
     */
    public void setExtra(Object extra) {
        this.jsBridgeEvent = extra;
    }

    public void setAwardInfo(AwardInfo awardInfo) {
        this.awardInfo = awardInfo;
    }

    public void setEventEnum(EventEnum eventEnum) {
        this.eventEnum = eventEnum;
    }

    public void setSharePending(boolean sharePending) {
        this.sharePending = sharePending;
    }

    public void setShareId(long shareId) {
        this.shareId = shareId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public String getShareTag() {
        return shareTag;
    }

    public void setFiveColumns(boolean fiveColumns) {
        this.fiveColumns = fiveColumns;
    }

    public void setShareTag(String shareTag) {
        this.shareTag = shareTag;
    }

    /**
     * Whether the share was asked for by the room's anchor (the anchor's live screen) rather than
     * by an audience member.
     */
    public void setFromAnchor(boolean fromAnchor) {
        this.fromAnchor = fromAnchor;
    }

    /**
     * Resolves the image to share through three cases: a given imageUri goes straight to the
     * callback; otherwise a non-empty url is loaded as a 40dp square bitmap, saved by
     * ImageUtil.saveBitmap and its bigUri passed on; otherwise the callback gets null so the
     * caller still runs. Exceptions thrown by the callback are printed and swallowed.
     */
    private void prepareImageUri(Uri imageUri, String imageUrl, final Consumer<Uri> callback) {
        if (imageUri != null) {
            if (callback != null) {
                try {
                    callback.accept(imageUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (!CommonUtil.isEmpty(imageUrl)) {
            // Loads from the imageUrl field; both callers pass that same field as the argument, so
            // the two agree.
            GlideImageLoader.loadBitmap(this.imageUrl, ScreenUtil.dp2px(40), ScreenUtil.dp2px(40))
                    .subscribe(new CustomObserver<Bitmap>() {
                        @Override
                        public void handleResult(Bitmap bitmap) {
                            // saveBitmap answers with two Uris; only bigUri reaches the consumer
                            // and emojiUri is dropped.
                            ImageUtil.saveBitmap(bitmap, (bigUri, emojiUri) -> notifyConsumer(callback, bigUri, emojiUri));
                        }

                        private void notifyConsumer(Consumer<Uri> consumer, Uri bigUri, Uri emojiUri) {
                            // Skips the share when the host activity is finishing by the time the
                            // asynchronous save completes, so no platform intent starts from a
                            // dying screen; in that case the callback is never called.
                            if (!activity.isFinishing() && consumer != null) {
                                try {
                                    consumer.accept(bigUri);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        } else if (callback != null) {//如果imageUri、没有地址
            try {
                callback.accept(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("CheckResult")
    private void shareImageWithWatermark(Uri imageUri, String imageUrl) {
        // Download, scale to a 720-wide reference, stamp the logo and ID, save, keep the first
        // Uri, then start the Instagram share; the filter lets the Uri through only when
        // ShareUtil.shareToInstagram returns true, so success is reported only for a started
        // share, and an exception from any stage goes to logError.
        Observable.<Bitmap>create(emitter -> loadBitmap(imageUrl, emitter))
                .map(ShareDialogFragment::scaleBitmap)
                .flatMap(this::addWatermark)
                .flatMap(ShareDialogFragment::saveBitmapToUris)
                .map(ShareDialogFragment::firstUri)
                .filter(this::shareToPlatform)
                .subscribe(this::shareToInstagram, ShareDialogFragment::logError);
    }

    /**
     * Emits a single full-size bitmap and then completes.
     */
    private void loadBitmap(String url, ObservableEmitter emitter) throws Exception {
        GlideImageLoader.downloadBitmap(url, new Callback<Bitmap>() {
            @Override
            public void onCallback(Bitmap bitmap) {
                emitter.onNext(bitmap);
                emitter.onComplete();
            }
        });
    }

    /**
     * The factor maps any width onto 720: a 1080-pixel-wide bitmap gives 720 / 1080 ≈ 0.667 and a
     * 480-pixel one gives 1.5, so small images are enlarged. A width of zero would give an
     * infinite factor.
     */
    private static Bitmap scaleBitmap(Bitmap original) throws Exception {
        final int maxLineWidth = 720;
        final float scale = ((float) maxLineWidth) / original.getWidth();
        return ImageUtil.scale(original, scale);
    }

    /**
     * Positions are given against a 720 by 720 reference frame, which matches the width
     * scaleBitmap targets.
     */
    private ObservableSource<Bitmap> addWatermark(Bitmap original) throws Exception {
        NikoWaterMarkCreator creator = new NikoWaterMarkCreator(getContext());
        // Logo box from x 486 to 688 and y 38 to 77 in the reference frame; its horizontal centre
        // is 486 + 202 / 2 = 587.
        creator.addWaterMark(new NikoWaterMarkCreator.NikoWaterMarkImage()
                .setResId(R.drawable.ic_yome_water_mark)
                .setRefWidth(720)
                .setRefHeight(720)
                .setWidth(202)
                .setHeight(39)
                .setX(486)
                .setY(38));

        // Centre-aligned at x 588, so the "ID: <shareId>" line sits under the logo's centre, at y
        // 115, below the logo's bottom edge at 77.
        creator.addWaterMark(new NikoWaterMarkCreator.NikoWaterMarkText()
                .setText("ID: " + shareId)
                .setAlign(Paint.Align.CENTER)
                .setColor(Color.WHITE)
                .setTextSize(28)
                .setRefWidth(720)
                .setRefHeight(720)
                .setX(588)
                .setY(115)
        );
        return creator.compose(original);
    }

    private static ObservableSource<Uri[]> saveBitmapToUris(Bitmap bitmap) throws Exception {
        return ImageUtil.saveToUris(bitmap);
    }

    /**
     * Keeps only the first of the Uris saved by ImageUtil.saveToUris; an empty array throws here,
     * and that error reaches logError through the chain.
     */
    private static Uri firstUri(Uri[] uris) throws Exception {
        return uris[0];
    }

    /**
     * Used as the chain's filter: false ends the chain quietly without a report.
     */
    private boolean shareToPlatform(Uri imageUri) throws Exception {
        return ShareUtil.shareToInstagram(activity, title, imageUri, baseUrl);
    }

    /**
     * Reached only after the platform share started, and only reports "success" for Instagram; the
     * Uri itself is not used again.
     */
    private void shareToInstagram(Uri imageUri) throws Exception {
        reportShareResult(ThirdShareManager.Platfrom.INSTAGRAM.name(), "success");
    }

    private static void logError(Throwable throwable) throws Exception {
        KLog.error(TAG, throwable);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        // Ignores taps before the list exists and repeated taps that RxClickUtils counts as too
        // fast.
        if (shareItems == null || RxClickUtils.isFastClick()) {
            return;
        }
        final ShareItem item = shareItems.get(pos);
        if (item.type == TYPE_IM) {
            // IM uses the unshortened link, opens the contact picker and closes this dialog right
            // away.
            shareLink = baseUrl + "&channel=IM";
            shareToIm();
            dismissAllowingStateLoss();
        } else if (item.type == TYPE_FACEBOOK) {
            // Shows a loading dialog while the link is shortened; the callback hides it and then
            // calls shareToFacebook, which builds its own link from baseUrl with the facebook
            // channel.
            shareLink = baseUrl + "&channel=IM";
            LoadingDialog.show(getActivity());
            fetchShortLink(shareLink, new Callback<String>() {
                @Override
                public void onCallback(String result) {
                    onShortLinkReady(result);
                }

                public void onShortLinkReady(String link) {
                    LoadingDialog.dismiss();
                    shareLink = link;
                    shareToFacebook();
                }
            });
        } else if (item.type == TYPE_INS) {
            shareLink = baseUrl + "&channel=Ins";
            shareToInstagramApp();
        } else if (item.type == TYPE_WHATSAPP) {
            // WhatsApp waits for the shortened link, with the loading dialog up, before
            // shareToWhatsApp uses shareLink.
            shareLink = baseUrl + "&channel=whatsapp";
            LoadingDialog.show(getActivity());
            fetchShortLink(shareLink, new Callback<String>() {
                @Override
                public void onCallback(String result) {
                    onShortLinkReady(result);
                }

                public void onShortLinkReady(String link) {
                    LoadingDialog.dismiss();
                    shareLink = link;
                    shareToWhatsApp();
                }
            });
        } else if (item.type == TYPE_TWITTER) {
            shareLink = baseUrl + "&channel=twitter";
            shareToTwitter();
        } else if (item.type == TYPE_LINK) {
            shareLink = baseUrl + "&channel=link";
            shareToLine();
        } else if (item.type == TYPE_MESSENGER) {
            // Messenger follows the same shorten-then-share sequence as WhatsApp.
            shareLink = baseUrl + "&channel=messenger";
            LoadingDialog.show(getActivity());
            fetchShortLink(shareLink, new Callback<String>() {
                @Override
                public void onCallback(String result) {
                    onShortLinkReady(result);
                }

                public void onShortLinkReady(String link) {
                    LoadingDialog.dismiss();
                    shareLink = link;
                    shareToMessenger();
                }
            });
        } else if (item.type == TYPE_COPY) {
            // Copy also waits for the short link; once it arrives, the tracker events fire, the
            // short link goes to the clipboard and a toast confirms it.
            shareLink = baseUrl + "&channel=copylink";
            fetchShortLink(shareLink, new Callback<String>() {
                @Override
                public void onCallback(String result) {
                    onShortLinkReady(result);
                }

                public void onShortLinkReady(String link) {
                    LoadingDialog.dismiss();
                    shareLink = link;

                    TrackerManager.getInstance().onEvent(EventEnum.INVITE_INTEGRATE_SHARE_CLICK, "gameId", "-1", "scene", scene, "channel", "copylink");
                    NikoTrackerManager.getInstance().onEvent(eventEnum, "platform", "copylink", "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
                    ShareUtil.copyToClipboard(shareLink);
                    ToastUtil.showShort(R.string.share_copy_toast);
                    NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_SHARE_ROOM, "platform", "copy", "from", String.valueOf(CacheManager.greetInterval));
                }
            });
        } else {
            // Any other type opens the system chooser with plain text made of title immediately
            // followed by baseUrl, without a channel suffix or shortening.
            TrackerManager.getInstance().onEvent(EventEnum.INVITE_INTEGRATE_SHARE_CLICK, "gameId", "-1", "scene", scene, "channel", "more");
            NikoTrackerManager.getInstance().onEvent(eventEnum, "platform", "more", "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
            ShareUtil.shareViaChooser(activity, "text/plain"
                    , ResourceUtils.getString(R.string.share_title)
                    , title + baseUrl);
        }

        if (sharePending) {
        }

        // Posted with code 1022 after every tap that passed the guard, immediately, before any
        // short-link callback has returned.
        EventBusManager.post(new EventCenter<>(1022));
    }

    private void shareToIm() {
        // Only acts while attached; the IM dialog is shown on the activity's fragment manager
        // under tag "shareIM", so it stays when onItemClick then dismisses this dialog.
        if (getActivity() != null) {
            IMShareInfo imShareInfo = new IMShareInfo();
            // Share type 1 with the IM channel link is all the IM list dialog receives; no image
            // is attached.
            imShareInfo.shareType = 1;
            imShareInfo.link = shareLink;
            ShareToIMListDialog dialog =
                    ShareToIMListDialog.newInstance(imShareInfo);
            dialog.show(getActivity().getSupportFragmentManager(), "shareIM");
            NikoTrackerManager.getInstance().onEvent(eventEnum, "platform", "im", "result", "onClick", "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
        }


    }

    /**
     * Records the share and fires the trackers before the image is resolved, so these run even if
     * the WhatsApp intent later fails; "success" is reported only when ShareUtil.shareToWhatsApp
     * returns true.
     */
    private void shareToWhatsApp() {
        ThirdShareManager.getInstance().saveShareInfo(ThirdShareManager.Platfrom.WHATAPP, UserManager.getUserId(), shareId);
        TrackerManager.getInstance().onEvent(EventEnum.INVITE_INTEGRATE_SHARE_CLICK, "gameId", "-1", "scene", scene, "channel", "whatsapp");
        NikoTrackerManager.getInstance().onEvent(eventEnum, "platform", "whatsapp", "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
        NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_SHARE_ROOM, "platform", "whatsapp", "from", String.valueOf(CacheManager.greetInterval));
        prepareImageUri(imageUri, imageUrl, new Consumer<Uri>() {
            @Override
            public void accept(Uri uri) throws Exception {
                if (shareWhatsApp(uri)) {
                    reportShareResult(ThirdShareManager.Platfrom.WHATAPP.name(), "success");
                }
            }

            public boolean shareWhatsApp(Uri uri) throws Exception {
                return ShareUtil.shareToWhatsApp(activity, title, uri, shareLink);
            }
        });
    }

    /**
     * Unlike the other channels the result arrives through resultConsumer from the delegate: false
     * shows the failure toast and reports "failed", true reports "success" and closes the dialog.
     */
    private void shareToTwitter() {
        NikoTrackerManager.getInstance().onEvent(eventEnum, "platform", "twitter", "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
        Consumer<Boolean> resultConsumer = new Consumer<Boolean>() {
            @Override
            public void accept(Boolean success) throws Exception {
                if (!success) {
                    ToastUtil.showShort(ResourceUtils.getString(R.string.share_fail));
                    reportShareResult(ThirdShareManager.Platfrom.TWITTER.name(), "failed");
                } else {
                    reportShareResult(ThirdShareManager.Platfrom.TWITTER.name(), "success");
                    dismissAllowingStateLoss();
                }
            }
        };
        // A ready imageUri goes straight to the delegate together with the unshortened baseUrl.
        if (imageUri != null) {
            if (delegate != null) {
                delegate.shareToTwitter(title, imageUri, baseUrl, resultConsumer);
            } else {
                LogUtils.e("mDelegate is null; " + activity.getClass().getName());
            }

        } else {
            // Otherwise imageUrl is turned into Uris first; the listener receives emojiUri before
            // bigUri, and only bigUri is shared.
            ImageUtil.loadUri(imageUrl, new ImageUtil.OnUriReadyListener() {
                @Override
                public void onUriReady(Uri emojiUri, Uri bigUri) {
                    // A finishing activity skips the share, so no result is reported on that path.
                    if (!activity.isFinishing()) {
                        if (delegate != null) {
                            delegate.shareToTwitter(title, bigUri, baseUrl, resultConsumer);
                        } else {
                            LogUtils.e("mDelegate is null; " + activity.getClass().getName());
                        }

                    }
                }
            });
        }
    }

    /**
     * Records the Line share, then reports "success" only when ShareUtil.shareToLine returns true;
     * no image is involved.
     */
    private void shareToLine() {
        ThirdShareManager.getInstance().saveShareInfo(ThirdShareManager.Platfrom.LINE, UserManager.getUserId(), shareId);
        NikoTrackerManager.getInstance().onEvent(eventEnum, "platform", "line", "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
        if (ShareUtil.shareToLine(activity, title, shareLink)) {
            reportShareResult(ThirdShareManager.Platfrom.LINE.name(), "success");
        }
    }

    /**
     * Same shape as shareToWhatsApp, except that ShareUtil.shareToMessenger receives this fragment
     * instead of the activity.
     */
    private void shareToMessenger() {
        TrackerManager.getInstance().onEvent(EventEnum.INVITE_INTEGRATE_SHARE_CLICK, "gameId", "-1", "scene", scene, "channel", "messenger");
        ThirdShareManager.getInstance().saveShareInfo(ThirdShareManager.Platfrom.MESSAGE, UserManager.getUserId(), shareId);
        NikoTrackerManager.getInstance().onEvent(eventEnum, "platform", "messenger", "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
        NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_SHARE_ROOM, "platform", "messager", "from", String.valueOf(CacheManager.greetInterval));
        prepareImageUri(imageUri, imageUrl, new Consumer<Uri>() {
            @Override
            public void accept(Uri uri) throws Exception {
                if (shareMessenger(uri)) {
                    reportShareResult(ThirdShareManager.Platfrom.MESSAGE.name(), "success");
                }
            }

            public boolean shareMessenger(Uri uri) throws Exception {
                return ShareUtil.shareToMessenger(ShareDialogFragment.this, title, uri, shareLink);
            }
        });
    }

    private void shareToFacebook() {
        // Built from baseUrl rather than from the shortened shareLink that onItemClick prepared.
        final String thirdParam = baseUrl + "&channel=facebook";
        TrackerManager.getInstance().onEvent(EventEnum.INVITE_INTEGRATE_SHARE_CLICK, "gameId", "-1", "scene", scene, "channel", "facebook");
        NikoTrackerManager.getInstance().onEvent(eventEnum, "platform", "facebook", "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
        // The success, failure and cancel runnables are handed to ShareUtil.shareLinkToFacebook,
        // which chooses which to run; only the success runnable stores share info and calls
        // ThirdShareManager.reportShareResult.
        Runnable thirdShareSuccess = new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShort(R.string.share_success);
                reportShareResult(ThirdShareManager.Platfrom.FACEBOOK.name(), "success");
                ThirdShareManager.getInstance().saveShareInfo(ThirdShareManager.Platfrom.FACEBOOK, UserManager.getUserId(), shareId);
                ThirdShareManager.getInstance().reportShareResult(ThirdShareManager.Platfrom.FACEBOOK);
                NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_SHARE_ROOM, "platform", "facebook", "result", "success/facebook", "from", String.valueOf(CacheManager.greetInterval));
            }
        };
        Runnable thirdShareFail = new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShort(R.string.share_fail);
                reportShareResult(ThirdShareManager.Platfrom.FACEBOOK.name(), "failed");
                NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_SHARE_ROOM, "platform", "facebook", "result", "fail/facebook", "from", String.valueOf(CacheManager.greetInterval));
            }
        };
        final Runnable thirdShareCancel = new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShort(R.string.cancel);
                reportShareResult(ThirdShareManager.Platfrom.FACEBOOK.name(), "cancel");
                NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_SHARE_ROOM, "platform", "facebook", "result", "cancel/facebook", "from", String.valueOf(CacheManager.greetInterval));
            }
        };

        ShareUtil.shareLinkToFacebook(activity, thirdParam, null, "", title, thirdShareSuccess, thirdShareCancel, thirdShareFail);
        // Posts code 1022 again, after the one onItemClick already posted when the Facebook cell
        // was tapped.
        EventBusManager.post(new EventCenter<>(1022));
    }

    /**
     * Records the Instagram share and fires the tracker before the watermark chain starts, so both
     * happen even if the chain later fails.
     */
    private void shareToInstagramApp() {
        ThirdShareManager.getInstance().saveShareInfo(ThirdShareManager.Platfrom.INSTAGRAM, UserManager.getUserId(), shareId);
        NikoTrackerManager.getInstance().onEvent(eventEnum, "platform", "ins", "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
        shareImageWithWatermark(imageUri, imageUrl);
    }

    private void reportShareResult(String platform, String result) {
        // only web-triggered shares report their result back
        if (webShareType == 6) {
            EventBusManager.post(new EventWebShareResult(platform, result));
        }
    }


    /**
     * Renders the view through its drawing cache into the MediaStore and returns the new image's
     * Uri; a null view, a null bitmap or any exception along the way leaves the result null.
     */
    private Uri captureScreenshot(View view) {
        Uri uri = null;
        try {
            if (view != null) {
                view.setDrawingCacheEnabled(true);
                // The white background is set before the cache is built, so transparent regions
                // come out white in the captured bitmap.
                view.setBackgroundColor(ResourceUtils.getColor(R.color.common_white));
                view.buildDrawingCache();
                Bitmap bitmap = view.getDrawingCache();

                if (getContext() != null) {
                    // After capture the background becomes the bg_share_screenshot drawable, but
                    // only while the fragment has a context.
                    view.setBackgroundResource(R.drawable.bg_share_screenshot);
                }

                if (bitmap != null) {
                    // insertImage stores the bitmap in the shared image collection with no title
                    // or description; its returned string is parsed into the Uri.
                    uri = Uri.parse(MediaStore.Images.Media.insertImage(BaseApp.getInstance().getContentResolver(), bitmap, null, null));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return uri;
    }

    /**
     * Closes the dialog when the live room ends; the isAdded check keeps dismiss from running on a
     * fragment that is not attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NikoLivingRoomLiveEndEvent event) {
        if (event != null) {
            if (isAdded()) {
                dismiss();
            }
        }
    }

    /**
     * Image span that centres its drawable on the text line instead of sitting on the baseline.
     */
    public class CenterAlignImageSpan extends ImageSpan {
        public CenterAlignImageSpan(Drawable b) {
            super(b);
        }

        public CenterAlignImageSpan(Bitmap b) {
            super(b);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // Averages baseline plus ascent and baseline plus descent, then lifts by half the
            // drawable height. Example: y 100, ascent -40, descent 10 gives a line centre of (10 +
            // 200 - 40) / 2 = 85; a 30-pixel-high drawable is shifted to 85 - 15 = 70, spanning 70
            // to 100.
            int transY = ((fontMetricsInt.descent + y + y + fontMetricsInt.ascent) / 2 - b.getBounds().bottom / 2);
            // Save and restore confine the translate to this drawable, so later drawing on the
            // canvas is not offset.
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Writes the same field as setExtra; either setter works for shouldShowDraw.
     */
    public void setJsBridgeEvent(Object jsBridgeEvent) {
        this.jsBridgeEvent = jsBridgeEvent;
    }

    /**
     * The button shows when showDraw is set or when the stored event is a
     * LivingShareJsBridgeEvent; the instanceof test alone already rules out null.
     */
    public boolean shouldShowDraw() {
        boolean showDrawByJsBridge = jsBridgeEvent != null && jsBridgeEvent instanceof LivingShareJsBridgeEvent;
        return showDraw || showDrawByJsBridge;
    }

    /**
     * Passes the long link to ShareUtil.shortenUrl; the callback receives the link to share and
     * runs the rest of the channel's flow.
     */
    public void fetchShortLink(String url, Callback<String> callback) {
        ShareUtil.shortenUrl(url, callback);
    }

}
