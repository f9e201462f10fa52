/*
 * Shows a pulsing copy of the selected gift's icon, with an "x" count label, above a four-column
 * gift grid inside a shared FrameLayout. The constructor inflates one reusable item view and
 * subscribes to the gift manager's mode property. Every count published there rewrites the label,
 * including counts that showGiftEffect itself publishes. A tap on a new grid position places the
 * popup and loads the icon; a repeat tap on the current position asks the DataProcessor for the
 * next count instead. removeViews clears the selection and stops the pulse, and dispose also ends
 * the subscription.
 */
package com.dallevex.niko.livingroom.widget.giftdialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.niko.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.niko.livingroom.manager.gift.NikoGiftViewMgr;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.hcg.PropsItem;
import com.dallevex.omhcg.util.ScreenUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.DensityUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 礼物选中的动效
 */
public class GiftGridViewItemEffectListener {
    private final Context context;
    private final FrameLayout container;
    /**
     * One view reused for every selection; it is detached by clearing the container and re-added
     * for each new position.
     */
    private View itemView;
    private int position;

    private int cellWidth;

    /**
     * One column plus 30dp, so the popup overhangs its cell equally on both sides.
     */
    private int popupWidth;
    private int popupHeight;
    private int iconSize;
    /**
     * Grid position now shown, or -1 when none; showGiftEffect compares against it to tell a new
     * selection from a repeat tap.
     */
    private int currentPosition;
    private int columnWidth;
    private CompositeDisposable disposables;
    private int iconBaseSize;
    private DataProcessor dataProcessor;
    private AnimatorSet pulseAnimator;

    public GiftGridViewItemEffectListener(Context context, int position, FrameLayout container, boolean showFirstGifFlag) {
        currentPosition = -1;
        this.container = container;
        this.context = context;
        this.position = position;
        // A quarter of the screen width, matching the four columns assumed by itemPosition % 4 in
        // showGiftEffect; a 1080px screen gives 270px.
        columnWidth = CommonUtil.getScreenWidth(this.context) / 4;
        cellWidth = columnWidth;

        iconSize = this.context.getResources().getDimensionPixelSize(R.dimen.dp40);
        iconBaseSize = iconSize;

        popupWidth = ScreenUtil.getScreenWidth() / 4 + this.context.getResources().getDimensionPixelSize(R.dimen.dp30);
        popupHeight = this.context.getResources().getDimensionPixelSize(R.dimen.dp60);

        // Inflated without a parent; its layout params come from addView in showGiftEffect.
        itemView = LayoutInflater.from(this.context).inflate(R.layout.living_room_gift_effect_item, null);
        TextView mTvNum = itemView.findViewById(R.id.tvNum);
        mTvNum.setVisibility(showFirstGifFlag ? View.GONE: View.VISIBLE);

        // Values arrive on the main thread, so the label is only touched there; errors are only
        // logged.
        addDisposable(NikoGiftViewMgr.getInstance().getModeProperty().observeOn(AndroidSchedulers.mainThread()).subscribe(this::onNumberEmitted, GiftGridViewItemEffectListener::logError));
    }

    public void setDataProcessor(DataProcessor dataProcessor) {
        this.dataProcessor = dataProcessor;
    }

    private void onNumberEmitted(Integer num) throws Exception {
        updateCount(num);
    }

    private static void logError(Throwable error) throws Exception {
        KLog.error(error.getMessage());
    }

    /**
     * Negative counts are shown as one, so -5 displays "x1".
     */
    private void updateCount(int num) {
        if (num < 0) {
            num = 1;
        }
        TextView mTvNum = itemView.findViewById(R.id.tvNum);
        if(mTvNum != null){
            mTvNum.setText("x" + String.valueOf(num));
        }

    }

    /**
     * Created lazily, so an add after dispose starts a fresh composite.
     */
    private void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void dispose() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        removeViews();
    }

    /**
     * left and top are the cell's position in the container. Returns false only for a repeat tap
     * on the current position; it returns true when the popup was placed for a new position, and
     * also when there is no container.
     */
    public boolean showGiftEffect(int left, int top, int itemPosition, boolean showFirstGifFlag, String iconUrl, int count) {
        // The count property is reset to 0 on every call, before any branching.
        NikoGiftViewMgr.getInstance().getCountProperty().setPropertiesValue(0);

        ImageView mIvIcon = itemView.findViewById(R.id.iv_icon);
        // Pivot at the bottom centre of the 40dp icon, so the pulse grows upward from its base.
        mIvIcon.setPivotY(context.getResources().getDimensionPixelSize(R.dimen.dp40));
        mIvIcon.setPivotX(context.getResources().getDimensionPixelSize(R.dimen.dp40) / 2);
        startPulseAnimation(mIvIcon);

        // 如果它为空的话，不用往下进行了
        if (this.container != null) {
            TextView mTvNum = itemView.findViewById(R.id.tvNum);
            FrameLayout.LayoutParams numberLayoutParam = (FrameLayout.LayoutParams) mTvNum.getLayoutParams();

            // The label moves to the top-left corner in column 3 for left-to-right layouts and in
            // column 0 for right-to-left ones; position 7 in left-to-right gives 7 % 4 = 3, so
            // top-left.
            int firstColIdx = (LanguageUtil.isLayoutRtl() ? 0 : 3);
            if (itemPosition % 4 == firstColIdx) {
                numberLayoutParam.gravity = Gravity.TOP | Gravity.LEFT;
            } else {
                numberLayoutParam.gravity = Gravity.TOP | Gravity.RIGHT;
            }

            // New selection: publishing the count also refreshes the label through the
            // subscription. A cached bitmap is used when present, otherwise the icon is loaded
            // from the URL.
            if (itemPosition != currentPosition) {
                currentPosition = itemPosition;

                NikoGiftViewMgr.getInstance().getModeProperty().setPropertiesValue(count);
                mTvNum.setText("x" + String.valueOf(count));
                GiftDataMgr.getInstance().setGiftCount(count);

                Bitmap bitmap = GiftEffectResourceMgr.getInstance().loadBitmap(iconUrl);
                if (bitmap != null) {
                    mIvIcon.setImageBitmap(bitmap);
                } else {
                    ImageLoadManager.getInstance().with(context).url(iconUrl).into(mIvIcon);
                }
            } else {
                // Repeat tap: the next count is computed from the label text such as "x10" and
                // written to the label, the data manager and the mode property; the popup stays
                // where it is.
                if (!showFirstGifFlag && dataProcessor != null) {
                    int n = dataProcessor.computeCount(itemPosition, mTvNum.getText().toString().trim());
                    LogUtils.d((Object) "mDataProcessor-nextNum posi");
                    mTvNum.setText("x" + n);
                    GiftDataMgr.getInstance().setGiftCount(n);
                    NikoGiftViewMgr.getInstance().getModeProperty().setPropertiesValue(n);
                }
                return false;
            }

            // Top is raised 6dp above the cell. The margin subtracts half the overhang to centre
            // the popup: with a 270px cell and 30dp = 90px, the popup is 360px and the margin is
            // left - 45.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(popupWidth, popupHeight);
            params.gravity = Gravity.START | Gravity.TOP;
            params.topMargin = top - DensityUtil.dip2px(context, 6);
            // Right-to-left mirrors the placement by measuring the start margin from the display's
            // right edge.
            if (!LanguageUtil.isLayoutRtl())
                params.leftMargin = left - (popupWidth - cellWidth) / 2;
            else
                params.setMarginStart(DensityUtil.getDisplayWidth(context) - left - popupWidth + (popupWidth - cellWidth) / 2);

            // addView throws if itemView still has a parent, and removing all views detaches it,
            // leaving one effect view at a time.
            if (this.container != null && this.container.getChildCount()>0) {
                this.container.removeAllViews();
            }
            this.container.addView(itemView, params);
            // Clipping is turned off on the item and all its ancestors so the icon scaled to 1.4x
            // can draw past its bounds.
            disableClipChildren(itemView);
        }
        return true;
    }

    /**
     * Returns the first vSelectNum option larger than the number after the label's leading
     * character, or 1 when none is larger: options [1, 10, 66] with "x10" give 66, and with "x66"
     * give 1.
     */
    private int calcNextCount(PropsItem propsItem, String currentCountStr) {
        ArrayList<Integer> options = propsItem.vSelectNum;
        int currentCount = Integer.valueOf(currentCountStr.substring(1));
        int result = 1;
        for (int i = 0; i < options.size(); i++) {
            int option = options.get(i);
            if (option > currentCount) {
                result = option;
                break;
            }
        }
        return result;
    }

    /**
     * Resetting currentPosition makes the next showGiftEffect treat any position as a new
     * selection.
     */
    public void removeViews() {
        if(container != null && container.getChildCount()>0){
            container.removeAllViews();
        }
        currentPosition = -1;
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
    }

    /**
     * Receives the tapped position and the label text, such as "x10", and returns the count to
     * display.
     */
    public interface DataProcessor {
        int computeCount(int position, String currentCountStr);
    }

    /**
     * 禁用去除view的属性
     *
     * @param view
     */
    private void disableClipChildren(View view) {
        // Recurses up the parent chain and stops at the first parent that is not a View.
        if (view == null)
            return;

        if (view instanceof ViewGroup) {
            ((ViewGroup) view).setClipChildren(false);
        }
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            disableClipChildren((View) parent);
        }
    }

    private void startPulseAnimation(View view) {
        // The pulse repeats forever, going from 1 to 1.4 and back every 1200ms. Each call cancels
        // the previous animator set before starting a new one.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.4f, 1f);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.4f, 1f);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);

        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.setDuration(1200);
        animatorSet.start();
        pulseAnimator = animatorSet;
    }

}
