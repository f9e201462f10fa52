/*
 * Shows a paged emoji picker: five fixed groups of drawable ids each become one seven-column grid
 * page in a ViewPager, with a row of dots marking the current page. All setup happens once from
 * initViews. It registers the page listener, then stores the groups, builds every page view up
 * front, installs the adapter and adds the dots. Tapping a cell hands its drawable id to the
 * host's listener. A page change or a call to reportEmojiShow sends a tracking event carrying the
 * page index.
 */
package com.dallevex.omhcg.ui.im;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

public class EmojiFragment extends BaseFragment {

    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.dot_layout)
    LinearLayout dotView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_emoji;
    }

    /**
     * Page index to that page's drawable ids. Keys run 0..n-1, so the index loops in setupPager
     * line up with pager positions.
     */
    private SparseArrayCompat<int[]> emojiGroups = new SparseArrayCompat<>();
    /**
     * Page views built once in setupPager and handed out again by the adapter, so swiping never
     * recreates a grid.
     */
    private SparseArrayCompat<View> pageViews = new SparseArrayCompat<>();
    /**
     * May be null; taps are then ignored.
     */
    Listener listener;

    @Override
    protected boolean needEventBus() {
        return false;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void initViews() {
        // Only selection is handled: each new page is reported as a tracking event and then gets
        // the highlighted dot.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                TrackerManager.getInstance().onEvent(EventEnum.CHATBOX_EMOJI_SHOW, "res", (position + ""));
                updateDots(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        initData();
    }


    private void addDots() {
        // emojiGroups is set at declaration, so in practice only the empty case returns here,
        // adding no dots.
        if (emojiGroups == null || emojiGroups.size() < 1) {
            return;
        }

        for (int i = 0; i < emojiGroups.size(); i++) {

            ImageView dotImg = new ImageView(getContext());
            // The first dot starts highlighted because the pager opens on page 0.
            if (i == 0) {
                dotImg.setImageResource(R.drawable.dot_pre);
            } else {
                dotImg.setImageResource(R.drawable.dot_nor);
            }
            // Padding is in raw pixels, not dp.
            dotImg.setPadding(5, 0, 5, 0);
            dotView.addView(dotImg);
        }
    }

    /**
     * Reports the page currently showing, for when the picker is opened without a swipe.
     */
    public void reportEmojiShow() {
        TrackerManager.getInstance().onEvent(EventEnum.CHATBOX_EMOJI_SHOW, "res", (viewPager.getCurrentItem() + ""));
    }

    private void setupPager() {
        int size = emojiGroups.size();
        // Reads keys 0..size-1 by index, which holds because loadEmojis stores the groups under
        // consecutive keys from 0.
        for (int i = 0; i < size; i++) {
            View pageView = createEmojiPage(emojiGroups.get(i));
            pageViews.put(i, pageView);
        }

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return emojiGroups.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                // Each page object is its own view, so identity decides which view belongs to a
                // position.
                return view.equals(o);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Reuses the prebuilt view. destroyItem removes it from the container first, so
                // adding it again later does not find it still attached to a parent.
                View pageView = pageViews.get(position);
                container.addView(pageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ScreenUtil.dpToPx(130.0F)));
                return pageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(pageViews.get(position));
            }
        });

        // Dots are added once the pages exist, one per group, so their count matches getCount.
        addDots();
    }

    private View createEmojiPage(int[] pageEmojis) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        // Seven columns: a 21-cell group fills exactly three rows, and the last group of 14 fills
        // two.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            int unit = ScreenUtil.dpToPx(1.0F);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // unit is one dp in pixels, giving 8 dp left and right, 4 dp on top and 5 dp below
                // each cell.
                outRect.set(8 * unit, 4 * unit, 8 * unit, 5 * unit);
            }
        });

        recyclerView.setAdapter(new RecyclerView.Adapter() {
            // Captured per page, so each grid binds and reports only its own group.
            int[] emojis = pageEmojis;

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new ImageView(getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ImageView imageView = (ImageView) holder.itemView;
                imageView.setImageResource(emojis[position]);

                // The handler reports the cell at the bound position. The last cell of every group
                // is the delete icon, which reaches the listener the same way as an emoji.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onEmojiSelected(emojis[position]);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return emojis.length;
            }
        });
        return recyclerView;
    }


    public interface Listener {
        /**
         * Called when an Emoji has been selected.
         *
         * @param resource the resource of the selected Emoji
         */
        void onEmojiSelected(int resource);
    }

    /**
     * Resets every dot, then highlights the selected one. An empty dot row or a position past the
     * last dot leaves the dots as they were.
     */
    private void updateDots(int position) {
        int childCount = dotView.getChildCount();
        if (childCount <= 0 || position >= childCount) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            ImageView imageView = (ImageView) dotView.getChildAt(i);
            imageView.setImageResource(R.drawable.dot_nor);

        }
        ImageView imageView = (ImageView) dotView.getChildAt(position);
        imageView.setImageResource(R.drawable.dot_pre);
    }


    @Override
    protected void onLoadData() {

    }

    private void initData() {
        loadEmojis();
    }


    private void loadEmojis() {
        // Each group ends with the delete icon, so the first four pages hold 20 emojis plus
        // delete, and the fifth holds 13 plus delete.
        emojiGroups.put(0, new int[]{R.drawable.ud83dude00, R.drawable.ud83dude03, R.drawable.ud83dude04, R.drawable.ud83dude01, R.drawable.ud83dude05, R.drawable.ud83dude02, R.drawable.ud83dude09, R.drawable.ud83dude0a, R.drawable.ud83dude07, R.drawable.ud83dude0d, R.drawable.ud83dude18, R.drawable.ud83dude17, R.drawable.ud83dude1a, R.drawable.ud83dude19, R.drawable.ud83dude0b, R.drawable.ud83dude1b, R.drawable.ud83dude1c, R.drawable.ud83dude1d, R.drawable.ud83dude10, R.drawable.ud83dude11, R.drawable.icon_delete_emoji});

        emojiGroups.put(1, new int[]{R.drawable.ud83dude36, R.drawable.ud83dude0f, R.drawable.ud83dude12, R.drawable.ud83dude2c, R.drawable.ud83dude0c, R.drawable.ud83dude14, R.drawable.ud83dude2a, R.drawable.ud83dude34, R.drawable.ud83dude37, R.drawable.ud83dude35, R.drawable.ud83dude0e, R.drawable.ud83dude15, R.drawable.ud83dude1f, R.drawable.ud83dude2e, R.drawable.ud83dude2f, R.drawable.ud83dude32, R.drawable.ud83dude33, R.drawable.ud83dude26, R.drawable.ud83dude27, R.drawable.ud83dude28, R.drawable.icon_delete_emoji});

        emojiGroups.put(2, new int[]{R.drawable.ud83dude30, R.drawable.ud83dude25, R.drawable.ud83dude22, R.drawable.ud83dude2d, R.drawable.ud83dude31, R.drawable.ud83dude16, R.drawable.ud83dude23, R.drawable.ud83dude1e, R.drawable.ud83dude13, R.drawable.ud83dude29, R.drawable.ud83dude2b, R.drawable.ud83dude24, R.drawable.ud83dude21, R.drawable.ud83dude20, R.drawable.ud83dude08, R.drawable.ud83dudc7f, R.drawable.ud83dudc80, R.drawable.ud83dudca9, R.drawable.ud83dudc79, R.drawable.ud83dudc7a, R.drawable.icon_delete_emoji});

        emojiGroups.put(3, new int[]{R.drawable.ud83dudc7b, R.drawable.ud83dudc7d, R.drawable.ud83dudc7e, R.drawable.ud83dude3a, R.drawable.ud83dude38, R.drawable.ud83dude39, R.drawable.ud83dude3b, R.drawable.ud83dude3c, R.drawable.ud83dude3d, R.drawable.ud83dude40, R.drawable.ud83dude3f, R.drawable.ud83dude3e, R.drawable.ud83dude4a, R.drawable.ud83dude49, R.drawable.ud83dude48, R.drawable.ud83dudc8b, R.drawable.ud83dudc8c, R.drawable.ud83dudc98, R.drawable.ud83dudc9d, R.drawable.ud83dudc96, R.drawable.icon_delete_emoji});

        emojiGroups.put(4, new int[]{R.drawable.ud83dudc97, R.drawable.ud83dudc93, R.drawable.ud83dudc9e, R.drawable.ud83dudc95, R.drawable.ud83dudc9f, R.drawable.ud83dudc94, R.drawable.ud83dudc9b, R.drawable.ud83dudc9a, R.drawable.ud83dudc99, R.drawable.ud83dudc9c, R.drawable.ud83dudcaf, R.drawable.ud83dudca2, R.drawable.ud83dudca5, R.drawable.icon_delete_emoji});

        // Has to follow all the puts, because setupPager builds pages from whatever the groups
        // hold at that moment.
        setupPager();

    }


}
