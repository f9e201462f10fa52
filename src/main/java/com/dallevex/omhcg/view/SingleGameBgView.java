/*
 * Game background panel that inflates its layout with an image, a title, a description and a
 * FloatBackground, then registers eight FloatBitmap items on that FloatBackground. setData fills
 * the two texts. startFloat and stopFloat pass straight through to the FloatBackground's
 * startFloat and endFloat.
 */
package com.dallevex.omhcg.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Keep;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.floatview.FloatBackground;
import com.dallevex.omhcg.view.floatview.FloatBitmap;

/**
 * Keeps the class name and members through code shrinking.
 */
@Keep
public class SingleGameBgView extends FrameLayout{

    ImageView imageView;
    TextView tvTitle,tvDes;

    FloatBackground floatBackground;

    public SingleGameBgView(Context context) {
        super(context);
        initView();
    }

    public SingleGameBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SingleGameBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from every constructor, so the child views exist before setData or startFloat is
     * called.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_single_game_layout, this,true);
        imageView = (ImageView) findViewById(R.id.iv_bg);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDes = (TextView) findViewById(R.id.tv_desc);
        floatBackground = (FloatBackground) findViewById(R.id.floatview);
        // The context is cast to Activity, so building this view from a non-Activity context
        // throws ClassCastException.
        floatBackground.addFloatView(new FloatBitmap((Activity) getContext(),0.5f,0.1f, R.drawable.icon_float_1,0.5f,0));
        floatBackground.addFloatView(new FloatBitmap((Activity) getContext(),0.8f,0.5f, R.drawable.icon_float_2,0.5f,0));
        floatBackground.addFloatView(new FloatBitmap((Activity) getContext(),0.05f,0.8f, R.drawable.icon_float_3,0.5f,0));
        floatBackground.addFloatView(new FloatBitmap((Activity) getContext(),0.8f,0.1f, R.drawable.icon_float_5,0.5f,0));

        // These four pass 0 and 0.7f as the last two arguments, where the four above pass 0.5f and
        // 0; the icon_float_5 drawable is used three times in total.
        floatBackground.addFloatView(new FloatBitmap((Activity) getContext(),0.5f,0.1f, R.drawable.icon_float_4,0,0.7f));
        floatBackground.addFloatView(new FloatBitmap((Activity) getContext(),0.8f,0.1f, R.drawable.icon_float_5,0,0.7f));
        floatBackground.addFloatView(new FloatBitmap((Activity) getContext(),0.6f,0.1f, R.drawable.icon_float_6,0,0.7f));
        floatBackground.addFloatView(new FloatBitmap((Activity) getContext(),0.5f,0.3f, R.drawable.icon_float_5,0,0.7f));
    }


    public void setData(String title,String desc) {
        tvTitle.setText(title);
        tvDes.setText(desc);
    }

    public void startFloat() {
        floatBackground.startFloat();
    }
    public void stopFloat() {
        floatBackground.endFloat();
    }
}
