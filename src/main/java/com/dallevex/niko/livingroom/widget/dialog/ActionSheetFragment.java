/*
 * Shows a bottom sheet dialog whose content is either a fragment or a view, configured through the
 * nested Builder and displayed with Builder.show. The builder reaches the new fragment as a field
 * rather than through the arguments bundle. onCreateView moves the window to the bottom and
 * returns an empty container. onViewCreated then adds a bottom-aligned content frame, puts the
 * fragment or view into it, applies the optional background color and height, and pads for the
 * navigation bar. onStart stretches the window to fill the screen, so the container covers the
 * area behind the content and can take background taps.
 */
package com.dallevex.niko.livingroom.widget.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FixedDialogFragment;

import com.dallevex.omhcg.R;

import huya.com.libcommon.utils.StatusBarUtil;
import huya.com.libcommon.utils.SystemUI;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class ActionSheetFragment extends FixedDialogFragment {

    private FrameLayout container;
    private Builder builder;

    /**
     * The arguments bundle stays empty, so a fragment the system recreates after a restore has a
     * null builder; every builder use below checks for null, leaving an empty, non-cancelable
     * sheet with a wrap-content frame.
     */
    private static ActionSheetFragment newInstance(Builder builder) {
        Bundle arguments = new Bundle();
        ActionSheetFragment fragment = new ActionSheetFragment();
        fragment.builder = builder;
        fragment.setArguments(arguments);
        return fragment;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bottom style is set in onCreate because the dialog is created only after onCreate
        // returns.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Bottom);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        StatusBarUtil.immersiveStatusBar(window);
        // This container fills the whole window once onStart sets both sizes to match parent, and
        // it receives the background click listener.
        this.container = new FrameLayout(getContext());
        return this.container;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (builder != null && builder.cancelable) {
            // Taps that reach the full-screen container dismiss the sheet, but only when the
            // builder was marked cancelable.
            view.setOnClickListener(view1 -> {
                onBackgroundClick(view1);
            });
        }
        // The default 0xffffffff fails this check; any other color sets a background and removes
        // the dim.
        if (builder != null && builder.backgroundColor != 0xffffffff) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(builder.backgroundColor));
            getDialog().getWindow().setDimAmount(0);
        }
        FrameLayout frameLayout = new FrameLayout(getActivity());
        frameLayout.setId(R.id.frame_layout_content);
        // A height of 0 or less, the default, makes the content frame wrap its content; a positive
        // value is its height in pixels, e.g. 600 gives a 600 px frame pinned to the bottom.
        container.addView(frameLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                builder != null && builder.height > 0 ? builder.height : ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // A content fragment takes precedence over a content view when both are set.
        if (builder != null && builder.contentFragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_layout_content, builder.contentFragment);
            // Committing with state loss allowed keeps the transaction from being rejected when
            // the host state has already been saved.
            transaction.commitAllowingStateLoss();
        } else if (builder != null && builder.contentView != null) {
            // The supplied view may have been moved or hidden elsewhere, so its translation and
            // visibility are reset and it is removed from any old parent, since a view can have
            // only one parent.
            builder.contentView.setTranslationX(0);
            builder.contentView.setVisibility(ViewGroup.VISIBLE);
            if (builder.contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) builder.contentView.getParent()).removeView(builder.contentView);
            }
            frameLayout.addView(builder.contentView);
        }
        // Adds the navigation bar height to the bottom padding to keep the content above the bar;
        // the container is new on each onCreateView, so the padding does not pile up.
        container.setPaddingRelative(container.getPaddingStart(), container.getPaddingTop(), container.getPaddingEnd(),
                container.getPaddingBottom() + SystemUI.getRealNavigationBarHeight(getActivity()));
    }

    private void onBackgroundClick(View v) {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replaces the match-parent width and default height set in onCreateView with a
        // full-screen size in both directions.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public static class Builder {
        boolean cancelable;
        Fragment contentFragment;
        View contentView;
        int height;
        @ColorInt
        int backgroundColor = 0xffffffff;

        public Builder() {
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setContentFragment(Fragment fragment) {
            this.contentFragment = fragment;
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * Set background color; the value 0xffffffff (the default) keeps the window's
         * own background and dim.
         * @param backgroundColor
         * @return builder
         */
        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * Each call builds a new fragment from this builder and shows it under the tag
         * "livingActivities"; every fragment it shows refers to the same builder object.
         */
        public DialogFragment show(FragmentManager manager) {
            DialogFragment fragment = ActionSheetFragment.newInstance(this);
            fragment.show(manager, "livingActivities");
            return fragment;
        }
    }
}
