/*
 * Runs a keyword search in one of three modes and shows the results in one RecyclerView. initData
 * reads the mode and the remote flag from the launching intent, wires the search box and picks the
 * adapter: SearchUserAdapter for USER, SearchAdapter for ALL and ROOM. search resets the shared
 * paging state, then either makes one searchHome request for the ALL preview or starts paging
 * through loadPage, which the scroll listener calls again when the end of the list comes into
 * view. Every request captures searchGeneration, and its callbacks drop their result when a newer
 * search has started, so loading, hasMore and pageIndex always belong to the latest keyword.
 */
package com.dallevex.omhcg.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.OnItemClickListener;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.model.search.Item;
import com.dallevex.omhcg.model.search.SearchItemInfo;
import com.dallevex.omhcg.model.search.SearchRoomInfo;
import com.dallevex.omhcg.model.search.SearchTitleInfo;
import com.dallevex.omhcg.presenter.FriendPresenter;
import com.dallevex.omhcg.presenter.SearchPresenter;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.adapter.SearchAdapter;
import com.dallevex.omhcg.ui.adapter.SearchUserAdapter;
import com.dallevex.omhcg.ui.adapter.UserHeadClickCallback;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Searches users and voice rooms. ALL shows the first users and rooms found under their titles,
 * whose "more" opens the USER or ROOM search for the same keyword; USER and ROOM list every page
 * of one kind. remote searches the server; otherwise the user search looks through the local
 * friends.
 */
public class SearchActivity extends BaseActivity implements UserHeadClickCallback {
    /**
     * startWithKeyword writes these three extras and initData reads them back; changing a key on
     * only one side makes the screen fall back to its defaults.
     */
    private static final String EXTRA_REMOTE = "extra_remote";
    private static final String EXTRA_KEYWORD = "extra_keyword";
    private static final String EXTRA_TYPE = "extra_type";
    /** Users and rooms shown under each title of the ALL search. */
    private static final int PREVIEW_COUNT = 3;

    public enum SearchType {
        ALL, USER, ROOM
    }

    private EditText etSearch;
    private View ivClear;
    private RecyclerView recyclerView;
    private TextView tvEmpty;

    /**
     * Passed only to the user paging request in loadPage; searchAll and the room paging do not use
     * it.
     */
    private boolean remote;
    /**
     * Fixed once in initData, which also decides which adapter exists; an out-of-range ordinal in
     * the intent leaves it at ALL.
     */
    private SearchType type = SearchType.ALL;
    /**
     * Holds the last non-empty search text; loadPage reuses it for every later page, so edits in
     * the box take effect only after a new search.
     */
    private String keyword = "";
    /**
     * Zero-based page to request next: search resets it to 0, and it advances only after a
     * non-empty page arrives, so pages 0 and 1 both returning results leave it at 2.
     */
    private int pageIndex;
    /**
     * True while a request is in flight; the scroll listener checks it so the same page is not
     * requested twice.
     */
    private boolean loading;
    /**
     * True only when the last page held at least one result, so paging stops after the first empty
     * page, which costs one request past the last page with results.
     */
    private boolean hasMore;
    /** Counts the searches, so that a page of an earlier search is not taken into this one. */
    private int searchGeneration;

    /**
     * Exactly one of the two adapters is created: userAdapter in USER mode, searchAdapter
     * otherwise. The null checks in search rely on this.
     */
    private SearchAdapter searchAdapter;
    private SearchUserAdapter userAdapter;

    /**
     * Opens the ALL search with no keyword, so nothing is searched until the user types.
     */
    public static void start(Context context, boolean remote) {
        startWithKeyword(context, remote, null, SearchType.ALL.ordinal());
    }

    /**
     * Opens the search of one kind (a SearchType ordinal) and runs it for the keyword.
     */
    public static void startWithKeyword(Context context, boolean remote, String keyword, int type) {
        // With a null context this does nothing at all.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(EXTRA_REMOTE, remote);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        intent.putExtra(EXTRA_TYPE, type);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK; without it Android throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra makes the search remote.
        remote = getIntent().getBooleanExtra(EXTRA_REMOTE, true);
        int typeIndex = getIntent().getIntExtra(EXTRA_TYPE, SearchType.ALL.ordinal());
        // The range check keeps a bad ordinal from throwing ArrayIndexOutOfBoundsException; type
        // then stays ALL.
        if (typeIndex >= 0 && typeIndex < SearchType.values().length) {
            type = SearchType.values()[typeIndex];
        }
        etSearch = (EditText) findViewById(R.id.et_search);
        ivClear = findViewById(R.id.iv_clear);
        recyclerView = (RecyclerView) findViewById(R.id.rv_search);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button and the keyboard's search action both trim the text first, so text of
                // only spaces is dropped by search's empty check.
                search(etSearch.getText().toString().trim());
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box fires afterTextChanged, which hides this button; the results on
                // screen stay until the next search.
                etSearch.setText("");
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; any other action returns false so its
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        if (type == SearchType.USER) {
            userAdapter = new SearchUserAdapter(this, true, this);
            userAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(Object model, int position, BaseViewHolder holder) {
                    // Only SearchUserInfo rows open a profile; any other model from the adapter is
                    // ignored.
                    if (model instanceof SearchUserAdapter.SearchUserInfo) {
                        onClickHead(((SearchUserAdapter.SearchUserInfo) model).userId);
                    }
                }
            });
            recyclerView.setAdapter(userAdapter);
        } else {
            searchAdapter = new SearchAdapter(this, new ArrayList<Item>());
            searchAdapter.setHeadClickCallback(this);
            searchAdapter.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(Object model, int position, BaseViewHolder holder) {
                    onResultClick(model);
                }
            });
            recyclerView.setAdapter(searchAdapter);
        }
        // The USER and ROOM searches load their next page when the end comes into view.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Fires only on a downward scroll while the last row is visible. For example, with
                // 20 rows loaded and last visible position 19, 19 >= 19 requests page pageIndex.
                // The ALL mode never pages because it shows a single preview.
                if (type != SearchType.ALL && hasMore && !loading && dy > 0
                        && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
                    loadPage();
                }
            }
        });

        // A keyword from startWithKeyword is put in the box with the cursor at its end and
        // searched at once; a null or empty one leaves the screen blank.
        String startKeyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        if (!TextUtils.isEmpty(startKeyword)) {
            etSearch.setText(startKeyword);
            etSearch.setSelection(startKeyword.length());
            search(startKeyword);
        }
    }

    /**
     * Resets paging and clears the list before the request, so results of two keywords never mix.
     */
    private void search(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        keyword = text;
        // Bumping the generation makes every callback still in flight see a mismatch and return
        // without touching state.
        searchGeneration++;
        pageIndex = 0;
        // With hasMore false the scroll listener stays idle until the first page reports results.
        hasMore = false;
        if (searchAdapter != null) {
            searchAdapter.setKeyword(keyword);
            searchAdapter.clearItems();
        }
        if (userAdapter != null) {
            // An empty list plus a notify makes the RecyclerView drop the old rows at once.
            userAdapter.setData(new ArrayList<SearchUserAdapter.SearchUserInfo>());
            userAdapter.notifyDataSetChanged();
        }
        // The empty text stays hidden while the request runs; the callbacks show it again if
        // nothing is found.
        tvEmpty.setVisibility(View.GONE);
        if (type == SearchType.ALL) {
            searchAll();
        } else {
            loadPage();
        }
    }

    /**
     * One request fetches both kinds. The response data is a map whose "users" and "rooms" entries
     * are lists, and each becomes a title row followed by up to PREVIEW_COUNT result rows.
     */
    private void searchAll() {
        // Example: searching "a" (generation 1) and then "ab" (generation 2) before the first
        // reply; the reply for "a" finds 1 != 2 and is dropped.
        final int generation = searchGeneration;
        loading = true;
        SearchPresenter.searchHome(this, keyword, new CustomObserver<TafResponse<HashMap>>() {
            @Override
            public void handleResult(TafResponse<HashMap> response) {
                // The stale check comes before loading is cleared; otherwise an old reply would
                // clear the flag of the newer request still running.
                if (generation != searchGeneration) {
                    return;
                }
                loading = false;
                List<Item> items = new ArrayList<>();
                HashMap data = response == null ? null : response.getData();
                if (data != null) {
                    addPreview(items, (List) data.get("users"), getString(R.string.search_title_user), SearchAdapter.ItemType.TYPE_USER);
                    addPreview(items, (List) data.get("rooms"), getString(R.string.search_title_room), SearchAdapter.ItemType.TYPE_ROOM);
                }
                // The whole preview is replaced in one step; nothing is paged in this mode.
                searchAdapter.setItems(items);
                showEmptyIfNone(items.size());
                // Reports "1" when any title or row was added and "0" otherwise.
                TrackerManager.getInstance().onEvent(EventEnum.SEARCH_RESULT, "res", items.isEmpty() ? "0" : "1");
            }

            @Override
            public void showError(Throwable e) {
                // super.showError runs even for a stale search; only the state updates below are
                // skipped.
                super.showError(e);
                if (generation != searchGeneration) {
                    return;
                }
                loading = false;
                // After search cleared the list, the adapter reports no items here, so a failed
                // request shows the empty text.
                showEmptyIfNone(searchAdapter.getItemsSize());
            }
        });
    }

    /**
     * A title ("more" when there are more than shown) and the first results of one kind.
     */
    private static void addPreview(List<Item> items, List results, String title, int itemType) {
        // A missing or empty list adds nothing, not even a title.
        if (results == null || results.isEmpty()) {
            return;
        }
        // The title's flag is true only when more than PREVIEW_COUNT results came. For example, 5
        // users give a title with "more" and rows 0 to 2, while exactly 3 users give no "more".
        items.add(new Item<>(new SearchTitleInfo(title, results.size() > PREVIEW_COUNT), SearchAdapter.ItemType.TYPE_TITLE));
        for (int i = 0; i < results.size() && i < PREVIEW_COUNT; i++) {
            // Each row keeps the raw element of the list; the item type tells the adapter how to
            // show it.
            items.add(new Item<>(results.get(i), itemType));
        }
    }

    /**
     * Requests page pageIndex of the current keyword for USER or ROOM. A non-empty page is
     * appended and advances pageIndex; an empty or null page sets hasMore false and ends paging.
     */
    private void loadPage() {
        final int generation = searchGeneration;
        loading = true;
        if (type == SearchType.USER) {
            FriendPresenter.searchUsers(this, remote, keyword, pageIndex, new CustomObserver<TafResponse<List<SearchUserAdapter.SearchUserInfo>>>() {
                @Override
                public void handleResult(TafResponse<List<SearchUserAdapter.SearchUserInfo>> response) {
                    if (generation != searchGeneration) {
                        return;
                    }
                    loading = false;
                    List<SearchUserAdapter.SearchUserInfo> users = response == null ? null : response.getData();
                    // A null or empty page ends paging; the rows already shown stay.
                    hasMore = users != null && !users.isEmpty();
                    if (hasMore) {
                        pageIndex++;
                        userAdapter.addData(users);
                        userAdapter.notifyDataSetChanged();
                    }
                    // The count is taken after appending, so a final empty page does not show the
                    // empty text once rows exist.
                    showEmptyIfNone(userAdapter.getItemCount());
                }

                @Override
                public void showError(Throwable e) {
                    super.showError(e);
                    if (generation != searchGeneration) {
                        return;
                    }
                    loading = false;
                    // An error leaves pageIndex and hasMore as they were, so the next scroll to
                    // the end may ask for the same page again.
                    showEmptyIfNone(userAdapter.getItemCount());
                }
            });
        } else {
            // The room search takes no remote flag; ROOM mode always uses searchRoom.
            SearchPresenter.searchRoom(this, keyword, pageIndex, new CustomObserver<TafResponse<List<SearchRoomInfo>>>() {
                @Override
                public void handleResult(TafResponse<List<SearchRoomInfo>> response) {
                    if (generation != searchGeneration) {
                        return;
                    }
                    loading = false;
                    List<SearchRoomInfo> rooms = response == null ? null : response.getData();
                    hasMore = rooms != null && !rooms.isEmpty();
                    if (hasMore) {
                        pageIndex++;
                        // Rooms are wrapped as TYPE_ROOM items because searchAdapter holds Items
                        // and not raw rooms.
                        List<Item> items = new ArrayList<>();
                        for (SearchRoomInfo room : rooms) {
                            items.add(new Item<>(room, SearchAdapter.ItemType.TYPE_ROOM));
                        }
                        searchAdapter.addItems(items);
                        searchAdapter.notifyDataSetChanged();
                    }
                    showEmptyIfNone(searchAdapter.getItemsSize());
                }

                @Override
                public void showError(Throwable e) {
                    super.showError(e);
                    if (generation != searchGeneration) {
                        return;
                    }
                    loading = false;
                    showEmptyIfNone(searchAdapter.getItemsSize());
                }
            });
        }
    }

    private void showEmptyIfNone(int count) {
        // A count of 0 shows the empty text; any other count hides it.
        tvEmpty.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A room opens the voice room; a user opens the user's page.
     */
    private void onResultClick(Object model) {
        if (model instanceof SearchRoomInfo) {
            SearchRoomInfo room = (SearchRoomInfo) model;
            // The room's id is kept as the item's time (its roomId holds the viewer count).
            TrackerManager.getInstance().onEvent(EventEnum.SEARCH_RESULT_LIVEROOM, "roomId", String.valueOf(room.getTime()));
            OpenLivingRoomUtil.openLivingRoom(this, room.getTime(), room.getHostId(), null, null, 0);
        } else if (model instanceof SearchItemInfo) {
            // The user row's time is what this code uses as the user id, both for the event and
            // for the profile it opens.
            SearchItemInfo user = (SearchItemInfo) model;
            TrackerManager.getInstance().onEvent(EventEnum.SEARCH_RESULT_STREAMER, "uid", String.valueOf(user.getTime()));
            onClickHead(user.getTime());
        }
    }

    @Override
    public void onClickHead(long userId) {
        // Row clicks in USER mode, user results in the other modes, and avatar taps passed in
        // through the callback all end here.
        PersonalHomeActivity.startWithoutIm(this, userId);
    }
}
