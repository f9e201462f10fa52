/*
 * Builds a settings-style row from an inflated layout: a left icon and a left label that can show
 * a notification dot, plus a right side that shows text, an arrow icon or a toggle. The
 * constructor reads the styled attributes into fields and fills the child views. It then passes
 * the stored show type to applyShowType, which sets which right-side views are visible;
 * setShowType runs that step again later. Setters update both the field and the view, so
 * getRightText can prefer the stored label and fall back to the view's current text.
 */
package com.dallevex.niko.usersystem.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.dallevex.omhcg.R;

import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;

public class ItemCellView extends LinearLayout {
    /**
     * These are the values for showType. Any other value, including the attribute default of 0,
     * matches no case in applyShowType, so the visibilities from the inflated layout stay as they
     * are.
     */
    public static final int TYPE_TEXT_ARROW = 1; //两边有文字，带箭头
    public static final int TYPE_ARROW = 2; //只有左边有文字，且带箭头
    public static final int TYPE_SWITCH = 3;
    public static final int TYPE_PLAIN = 4; //两边都只有文字

    private NotificationTextView leftTextView;
    private ImageView leftIconView;
    private TextView rightTextView;
    private ImageView rightIconView;
    /**
     * The toggle is public, so callers can reach it directly. Its checked state is set from
     * switchOn only when the show type is TYPE_SWITCH.
     */
    public ToggleButton switchButton;
    private String leftLabel;
    private int leftTextColor;
    private String rightLabel;
    private int rightTextColor;
    private int leftDrawableResId;
    private int rightDrawableResId;
    private int showType;
    /**
     * Holds the initial checked state read from the attributes. Only the TYPE_SWITCH case of
     * applyShowType applies it.
     */
    private boolean switchOn = false;
    private boolean dividerVisible = false;
    private boolean visible = true; //控件是否可见

    public ItemCellView(Context context) {
        super(context);
        initView(context, null);
    }

    public ItemCellView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ItemCellView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflates mine_cell with this view as the parent, so the findViewById calls below find
        // the inflated children; it must run before them.
        inflate(context, R.layout.mine_cell, this);

        leftTextView = findViewById(R.id.tv_left_text);
        leftIconView = findViewById(R.id.iv_drawable_left);
        rightTextView = findViewById(R.id.tv_right_text);
        rightIconView = findViewById(R.id.iv_drawable_right);
        switchButton =  findViewById(R.id.switch_right);
        // Attributes are read by styleable index. A null attrs from the one-argument constructor
        // still returns the defaults given on each call.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemCellView);
        showType = typedArray.getInt(9, 0);
        leftLabel = typedArray.getString(4);
        leftTextColor = typedArray.getColor(5, getContext().getResources().getColor(R.color.common_font_black_secondary));
        // The value -1 means there is no left icon; the check below then hides the icon view
        // instead of setting an image.
        leftDrawableResId = typedArray.getResourceId(3, -1);
        rightLabel = typedArray.getString(7);
        rightTextColor = typedArray.getColor(8, getContext().getResources().getColor(R.color.common_gray));
        // Falls back to the arrow drawable, so arrow rows need no attribute.
        rightDrawableResId = typedArray.getResourceId(6, R.drawable.ic_arrow_more);
        switchOn = typedArray.getBoolean(2, false);
        dividerVisible = typedArray.getBoolean(0, false);
        typedArray.recycle();

        if (leftDrawableResId != -1){
            leftIconView.setImageResource(leftDrawableResId);
        } else {
            leftIconView.setVisibility(GONE);
        }

        // Without a label attribute, the layout's own text and color stay; the attribute color is
        // applied only together with a label.
        if (leftLabel != null) {
            leftTextView.setTextColor(leftTextColor);
            leftTextView.setText(leftLabel);
        }

        rightIconView.setImageResource(rightDrawableResId);

        if (rightLabel != null) {
            rightTextView.setTextColor(rightTextColor);
            rightTextView.setText(rightLabel);
        }

        // Runs last so the toggle picks up switchOn and the right-side visibilities override the
        // layout.
        applyShowType(showType);
    }

    /**
     * Each case sets only the views it names, so a view hidden by an earlier type keeps that
     * state. For example, after TYPE_SWITCH and then TYPE_PLAIN, the right text stays hidden.
     */
    public void applyShowType (int showType){
        switch (showType) {
            case TYPE_TEXT_ARROW:
                switchButton.setVisibility(GONE);
                rightIconView.setVisibility(VISIBLE);
                rightIconView.setImageResource(rightDrawableResId);
                break;
            case TYPE_ARROW:
                switchButton.setVisibility(GONE);
                rightTextView.setVisibility(GONE);
                rightIconView.setVisibility(VISIBLE);
                break;
            case TYPE_SWITCH:
                switchButton.setVisibility(VISIBLE);
                rightTextView.setVisibility(GONE);
                rightIconView.setVisibility(GONE);
                switchButton.setChecked(switchOn);
                break;
            case TYPE_PLAIN:
                switchButton.setVisibility(GONE);
                rightIconView.setVisibility(GONE);
                break;
        }
    }

    /**
     * Stores the type as well, because setRightSwitchState checks it before touching the toggle.
     */
    public void setShowType(int showType) {
        this.showType = showType;
        applyShowType(showType);
    }

    public void setHasNotification(boolean hasNotication) {
        leftTextView.setHasNotification(hasNotication);
    }

    public void setLeftText(String mString) {
        leftLabel = mString;
        leftTextView.setText(mString);
    }

    /**
     * Takes a color resource id, which ResourceUtils resolves to a color before it reaches the
     * view.
     */
    public void setLeftTextColor(@ColorRes int color) {
        leftTextColor = color;
        leftTextView.setTextColor(ResourceUtils.getColor(color));
    }

    public void setRightText(String mString) {
        rightLabel = mString;
        rightTextView.setText(mString);
    }

    /**
     * A null or empty stored label falls back to the text the view shows, for example text set
     * directly on the view rather than through setRightText or an attribute.
     */
    public String getRightText() {
        return CommonUtil.isEmpty(rightLabel) ? rightTextView.getText().toString() : rightLabel;
    }

    public void setRightTextColor(@ColorRes int color) {
        rightTextColor = color;
        rightTextView.setTextColor(ResourceUtils.getColor(color));
    }

    @SuppressLint("ResourceType")
    public void setLeftDrawable(@DrawableRes int drawable) {
        // Zero or a negative id hides the icon without replacing its image.
        if (drawable > 0) {
            leftIconView.setVisibility(VISIBLE);
            leftIconView.setImageResource(drawable);
        } else {
            leftIconView.setVisibility(GONE);
        }
    }

    @SuppressLint("ResourceType")
    public void setRightDrawable(@DrawableRes int drawable) {
        if (drawable > 0) {
            rightIconView.setVisibility(VISIBLE);
            rightIconView.setImageResource(drawable);
        } else {
            rightIconView.setVisibility(GONE);
        }
    }

    public void setRightSwitchState(boolean isSwitchOn) {
        // Throws unless the current type, whether from attributes or setShowType, is TYPE_SWITCH,
        // so a hidden toggle is never changed.
        if (showType != TYPE_SWITCH) {
            throw new IllegalStateException("ItemCellView state is not TYPE_SWITCH");
        }
        // Clears the pressed state first. setChecked still notifies an attached
        // OnCheckedChangeListener when the value actually changes.
        switchButton.setPressed(false);
        switchButton.setChecked(isSwitchOn); //更新ui
    }

    public boolean getRightSwitchState() {
        return switchButton.isChecked();
    }

    public void setRightSwitchOnCheckedListener(CompoundButton.OnCheckedChangeListener listener) {
        switchButton.setOnCheckedChangeListener(listener);
    }

}
