/*
 * Inflates a layout with a background image, a title and a description into this frame and keeps
 * references to those three views. Each constructor inflates at once, so setTitleAndDesc can be
 * called on any instance.
 */
package com.dallevex.omhcg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.omhcg.R;

public class SubjectGameBgView extends FrameLayout {
    ImageView bgImage;
    TextView titleView;
    TextView descView;

    public SubjectGameBgView(Context context) {
        super(context);
        initViews();
    }

    public SubjectGameBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SubjectGameBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    public void initViews() {
        // With attachToRoot true, the inflated views become children of this frame. The ids must
        // exist in that layout, or the fields stay null.
        LayoutInflater.from(getContext()).inflate(R.layout.view_single_game_layout, this, true);
        bgImage = findViewById(R.id.iv_bg);
        titleView = findViewById(R.id.tv_title);
        descView = findViewById(R.id.tv_desc);
    }

    public void setTitleAndDesc(String title, String desc) {
        titleView.setText(title);
        descView.setText(desc);
    }

}
