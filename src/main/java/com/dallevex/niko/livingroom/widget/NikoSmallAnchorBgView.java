/*
 * Inflates a small anchor background layout into itself and sets the anchor name on its name text
 * view. The one-argument and two-argument constructors chain to the three-argument one, which does
 * the inflation.
 */
package com.dallevex.niko.livingroom.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.omhcg.R;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class NikoSmallAnchorBgView extends FrameLayout {
    private TextView nameView;
    public NikoSmallAnchorBgView(@NonNull Context context) {
        this(context, null);
    }

    public NikoSmallAnchorBgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoSmallAnchorBgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.niko_small_anchor_bg_view, this, true);
        // The name view is cached once here, so setAnchorName does not look it up on each call.
        nameView = (TextView) findViewById(R.id.tv_name);
    }

    public void setAnchorName(String anchorName) {
        // A null or empty name is ignored, so whatever name was set before stays on screen instead
        // of being cleared.
        if (TextUtils.isEmpty(anchorName)) {
            return;
        }
        nameView.setText(anchorName);
    }
}
