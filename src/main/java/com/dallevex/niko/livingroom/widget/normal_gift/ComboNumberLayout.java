/*
 * Renders an integer as a row of image views, one per decimal digit, each showing the drawable
 * found at that digit's index in a caller-supplied list of resource ids. setNumberResList must run
 * before setNumber. setNumber grows or shrinks the child list to the digit count, then assigns
 * images left to right. addIconView appends one more, non-digit image at the end of the row.
 */
package com.dallevex.niko.livingroom.widget.normal_gift;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.duowan.ark.util.KLog;

import huya.com.libcommon.utils.CommonUtil;

import io.reactivex.annotations.Nullable;

import java.util.List;

/**
 * 连击数字控件，每一位数字用一张图片显示
 */
public class ComboNumberLayout extends LinearLayout {

    private static final String LOG_TAG = ComboNumberLayout.class.getName();

    private int number;
    private List<Integer> numberResList;
    /**
     * One params object is shared by every digit view: width wraps the image, height fills this
     * layout.
     */
    private LinearLayout.LayoutParams digitLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

    public ComboNumberLayout(Context context) {
        this(context, null);
    }

    public ComboNumberLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        // The one- and two-argument constructors reach this line and get bottom gravity; calling
        // the three-argument constructor directly skips it.
        setGravity(Gravity.BOTTOM);
    }

    public ComboNumberLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Forced left-to-right so digits keep their reading order under right-to-left locales.
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
    }

    private ImageView createDigitView() {
        ImageView digitImageView = new ImageView(getContext());
        digitImageView.setAdjustViewBounds(true);
        digitImageView.setLayoutParams(digitLayoutParams);
        return digitImageView;
    }

    private void setDigitImage(ImageView digitImageView, char number) {
        int resId = getDigitResId(number);
        KLog.info(LOG_TAG, "resId:" + resId + ",char:" + number);
        digitImageView.setImageResource(getDigitResId(number));
    }

    private int getDigitResId(char number) {
        // Character.getNumericValue gives -1 for a minus sign and values above 9 for letters; such
        // characters map to resource id 0 instead of indexing the list.
        int digit = Character.getNumericValue(number);
        if (digit < 0 || digit > 9) {
            return 0;
        }
        // The list is indexed by digit value, so it needs entries for indexes 0 to 9.
        return numberResList.get(digit);
    }

    public void setNumberResList(List<Integer> numberResList) {
        this.numberResList = numberResList;
    }

    public void setNumber(int number) {
        this.number = number;

        String numberStr = String.valueOf(number);
        int digitCount = numberStr.length();
        int childCount = getChildCount();
        // Example: showing 123 with one existing child adds two views; showing 7 with three
        // children removes the first two.
        if (digitCount > childCount) {
            // 添加数字项
            for (int i = 0; i < digitCount - childCount; i++) {
                ImageView digitImageView = createDigitView();
                addView(digitImageView);
            }
        } else if (digitCount < childCount) {
            // 删除数字项
            removeViews(0, childCount - digitCount);
        }

        // 设置数字项
        childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Child i gets character i, so the leftmost child shows the most significant digit.
            setDigitImage((ImageView) getChildAt(i), numberStr.charAt(i));
        }
    }

    public void addIconView(@DrawableRes int resId) {
        ImageView iconImageView = new ImageView(getContext());
        iconImageView.setAdjustViewBounds(true);
        iconImageView.setImageResource(resId);
        // A 10 dp bottom padding lifts the icon above the layout's bottom edge.
        iconImageView.setPadding(0, 0, 0, CommonUtil.dp2px(10.0F));

        addView(iconImageView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public int getNumber() {
        return number;
    }
}
