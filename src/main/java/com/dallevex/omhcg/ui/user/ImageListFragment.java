/*
 * Shows a list of image URLs as a full-screen, swipeable dialog that opens at a chosen index. show
 * replaces any dialog already added under DIALOG_TAG and passes the URLs and index as arguments.
 * onViewCreated reads them back, and setupPager builds the dot row, the ImageViewPagerAdapter and
 * the page listener. A single tap on an image reaches the adapter callback, which dismisses the
 * dialog. Dot i stands for page i, so the dots and the pager share one index.
 */
package com.dallevex.omhcg.ui.user;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.ScreenUtil;

import java.io.Serializable;
import java.util.List;

public class ImageListFragment extends DialogFragment {

    private static final String ARG_IMAGE_URL_LIST = "imageUrlList";
    private static final String ARG_POSITION = "position";
    public static final String DIALOG_TAG = "image_dialog_tag";
    private List<String> imageUrls;
    private int position;
    private ViewPager viewPager;
    private ImageViewPagerAdapter pagerAdapter;

    private LinearLayout dotLayout;

    /**
     * Returns null and does nothing when the activity is null or finishing; otherwise it returns
     * the new fragment. The dismissal and the commit both allow state loss, so a call after the
     * activity saved its state does not throw, though the change may not survive a restore.
     */
    public static ImageListFragment show(final BaseActivity context, List<String> url, int position) {
        if (context == null || context.isFinishing()) {
            return null;
        }
        Fragment fragmentByTag = context.getSupportFragmentManager().findFragmentByTag(DIALOG_TAG);
        // The cast assumes that only an ImageListFragment is ever added under DIALOG_TAG.
        if (fragmentByTag != null) {
            ((ImageListFragment) fragmentByTag).dismissAllowingStateLoss();
        }

        ImageListFragment imageListFragment = new ImageListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_POSITION, position);
        bundle.putSerializable(ARG_IMAGE_URL_LIST, (Serializable) url);
        imageListFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        // Added with no container id, so the fragment appears only through its dialog window.
        fragmentTransaction.add(imageListFragment, DIALOG_TAG);
        fragmentTransaction.commitAllowingStateLoss();
        return imageListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_imagelist, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments set in show are required here; a fragment created without them has no
        // arguments to read.
        imageUrls = (List<String>) getArguments().getSerializable(ARG_IMAGE_URL_LIST);
        position = getArguments().getInt(ARG_POSITION);
        dotLayout = (LinearLayout) view.findViewById(R.id.ad_dot);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        setupPager();
    }

    private void setupPager() {
        // Dots are added before selectDot runs, because selectDot only restyles children that
        // already exist.
        addDots(imageUrls.size());
        selectDot(position);
        pagerAdapter = new ImageViewPagerAdapter(viewPager, new Callback() {
            @Override
            public void onCallback(Object object) {
                // The Integer passed by the adapter is ignored; any tap closes the whole dialog.
                dismiss((Integer) object);
            }

            public void dismiss(Integer index) {
                dismissAllowingStateLoss();
            }
        });
        pagerAdapter.setImageUrls(imageUrls);
        viewPager.setAdapter(pagerAdapter);
        // ViewPager clamps an out-of-range index to the nearest page, while selectDot leaves every
        // dot unselected for that index.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Here position is the page at the left edge of the current scroll. While swiping
                // from page 2 to page 3, the highlight stays on 2 until page 3 fills the view.
                selectDot(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog window over the whole screen with a transparent background, so
            // only the layout's own content is drawn.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogNoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * 添加指示圆点
     *
     * @param sum 图片数量
     */
    private void addDots(int sum) {
        if (dotLayout == null || sum <= 0) {
            return;
        }
        // Clearing first keeps repeated calls from doubling the dots.
        dotLayout.removeAllViews();
        // With a single image no dots are drawn, so dotLayout stays empty and selectDot returns at
        // once.
        if (sum > 1) {
            for (int i = 0; i < sum; i++) {
                ImageView imageView = new ImageView(getContext());
                if (i == 0) {
                    imageView.setImageResource(R.drawable.icon_banner_dot_pre);
                } else {
                    imageView.setImageResource(R.drawable.icon_banner_dot_nor);
                }
                imageView.setPadding(ScreenUtil.dp2px(4), 0, ScreenUtil.dp2px(4), 0);
                dotLayout.addView(imageView);
            }
        }
    }

    /**
     * @param selectedPosition 当前位置
     */
    private void selectDot(int selectedPosition) {
        // Resets every dot to the normal icon, then marks only selectedPosition. For 3 dots and
        // position 1 the result is normal, selected, normal. An index past the last child makes
        // getChildAt return null, so no dot is marked.
        if (dotLayout == null) {
            return;
        }
        int sum = dotLayout.getChildCount();
        if (sum <= 0) {
            return;
        }
        for (int i = 0; i < sum; i++) {
            if (dotLayout.getChildAt(i) != null) {
                ((ImageView) dotLayout.getChildAt(i)).setImageResource(R.drawable.icon_banner_dot_nor);
            }
        }
        if (dotLayout.getChildAt(selectedPosition) != null) {
            ((ImageView) dotLayout.getChildAt(selectedPosition)).setImageResource(R.drawable.icon_banner_dot_pre);
        }
    }
}
