/*
 * Shows a right-aligned horizontal row of circular avatar images, one per URL, where each avatar
 * after the first overlaps its left neighbour. The two constructors that take attributes read a
 * cap on avatar count and a square avatar size. setData trims the URL list to that cap and
 * rebuilds the row, while clearViews empties the row and hides it.
 */
package com.dallevex.omhcg.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PeopleListView extends LinearLayout {

    public PeopleListView(Context context) {
        super(context, null);
    }

    public PeopleListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public PeopleListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }


    /**
     * Upper bound on the number of avatars shown; zero or less means no limit.
     */
    private int maxCount;
    private int itemSize;

    private void initAttrs(AttributeSet attrs) {
        // Reads index 0 as the count cap, default 4, and index 1 as the avatar edge length in
        // pixels, default 20.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ItemPeopleView, 0, 0);
        maxCount = typedArray.getInt(0, 4);
        itemSize = typedArray.getDimensionPixelSize(1, 20);


        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.END);
        // Turning clipping off lets overlapped avatars draw beyond their own bounds.
        setClipChildren(false);
    }

    public List<String> people = new ArrayList<String>();

    public void setData(List<String> data) {
        // With null data the list is emptied, but the current views and visibility stay as they
        // were.
        people.clear();
        if (data!=null) {
            // With a cap of 4 and six URLs, only the first four are copied in.
            people.addAll((data.size() > maxCount && maxCount > 0) ? data.subList(0, maxCount) : data);
            populateViews();
        }
    }

    private void populateViews() {
        removeAllViews();
        setVisibility(VISIBLE);
        // The negative margin pulls each later avatar 6dp over the previous one.
        int left = ScreenUtil.dp2px(-6.0f);
        int index = 0;
        for (String url : people) {
            // each avatar gets its own params so the overlap margin does not leak onto the first one
            LinearLayout.LayoutParams params = new LayoutParams(itemSize, itemSize);
            ImageView imageView = new ImageView(getContext());
            GlideImageLoader.loadCircleFrameImage(imageView, url, R.drawable.user_profile_default,
                    0.5f, getResources().getColor(R.color.white));

            if (index != 0) {
                params.leftMargin = left;
            }
            imageView.setLayoutParams(params);
            addView(imageView);
            index++;
        }
    }

    public void clearViews() {
        removeAllViews();
        setVisibility(GONE);
    }
}
