/*
 * Inflates its own layout into this FrameLayout and finds two image buttons, close and
 * auto-up-mic. Their clicks are routed to one OnViewClickListener. The constructor does this in
 * order: inflate, find, then bind. Finding needs the inflated children, and binding needs the
 * found views. setOnViewClickListener must be called before either button is tapped, because
 * onClick calls the listener without a null check.
 */
package com.dallevex.niko.livingroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallevex.omhcg.R;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class NikoEmptyMicLinkerView extends FrameLayout implements View.OnClickListener{

    private OnViewClickListener viewClickListener;
    private ImageView             closeButton;
    private ImageView             autoUpMicButton;

    @Override
    public void onClick(View view) {
        // Dispatches by identity against the two stored buttons; other views are ignored.
        if(view == closeButton) {
            viewClickListener.onCloseClick();
        } else if(view == autoUpMicButton){
            viewClickListener.onAutoUpMicClick();
        }
    }

    private void bindClickListeners(){
        closeButton.setOnClickListener(this);
        autoUpMicButton.setOnClickListener(this);
    }

    public interface OnViewClickListener {
        void  onCloseClick();

        void  onAutoUpMicClick();
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.viewClickListener = onViewClickListener;
    }

    public NikoEmptyMicLinkerView(@NonNull Context context) {
        this(context, null);
    }

    public NikoEmptyMicLinkerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoEmptyMicLinkerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true makes the inflated children children of this view, which lets
        // findViews locate them.
        LayoutInflater.from(context).inflate(R.layout.niko_empty_mic_linker_view, this, true);
        findViews();
        bindClickListeners();
    }

    /**
     * Both ids must exist in niko_empty_mic_linker_view, or bindClickListeners gets a null view.
     */
    private void findViews(){
        closeButton = findViewById(R.id.iv_close);
        autoUpMicButton = findViewById(R.id.iv_auto_up_mic);
    }
}
