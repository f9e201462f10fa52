/*
 * Fills itself from the guest item layout and shows a number in its guest count text view. All
 * three constructors chain to the three-argument one, so the layout is inflated once whichever one
 * runs.
 */
package com.dallevex.niko.livingroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.omhcg.R;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class NikoLivingRoomViewerListFooterView extends FrameLayout {
    private TextView guestCountView;

    public NikoLivingRoomViewerListFooterView(@NonNull Context context) {
        this(context, null);
    }

    public NikoLivingRoomViewerListFooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoLivingRoomViewerListFooterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, the returned view is this FrameLayout, so the count view is
        // searched within the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.niko_living_room_guest_item, this, true);
        guestCountView = (TextView) view.findViewById(R.id.tv_guest_count);
    }

    public void setGuestCount(int guestCount) {
        // The count is turned into a String because TextView.setText(int) would treat the number
        // as a string resource id.
        guestCountView.setText(String.valueOf(guestCount));
    }
}
