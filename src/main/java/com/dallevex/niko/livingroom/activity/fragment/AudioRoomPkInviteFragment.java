/*
 * Shows a list of rooms that can be invited to an audio-room PK, with an optional search bar, and
 * sends an invite when a row is clicked. Data and state live in AudioRoomPkInviteViewModel: the
 * fragment calls setRecent, setKeyword and fetchList on it and reacts to the integer states posted
 * on its result LiveData. The view model is created in onCreate, before initViewsAndEvents wires
 * up the list, adapter, listeners and observer. Fetches run on pull-to-refresh, when the fragment
 * becomes visible, on a search and on cancel.
 */
package com.dallevex.niko.livingroom.activity.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.livingroom.activity.fragment.viewmodels.AudioRoomPkInviteViewModel;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.view.adapter.AudioRoomPkInviteListAdapter;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.InviteeRoomElement;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;
import com.dallevex.omhcg.view.recyclerview.OnLoadMoreListener;
import com.dallevex.omhcg.view.recyclerview.OnRefreshListener;

import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseFragment;

public class AudioRoomPkInviteFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    private static final String TAG = "AudioRoomPkInviteFragment";
    /**
     * Argument key written by newInstance and read in initViewsAndEvents.
     */
    private static final String KEY_SEARCH_ENABLE = "key_search_enable";

    @Bind(R.id.iv_icon_search_close)
    ImageView ivClose;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;

    @Bind(R.id.et_search)
    EditText etSearch;

    @Bind(R.id.layout_search)
    ViewGroup layoutSearch;

    @Bind(R.id.ll_content)
    ViewGroup layoutContent;

    @Bind(R.id.lv_list_view)
    IRecyclerView mListView;

    @Bind(R.id.ll_no_data_tips)
    ViewGroup llNoDataTips;

    private AudioRoomPkInviteViewModel viewModel;
    private AudioRoomPkInviteListAdapter adapter;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.audio_room_pk_invite_fragment;
    }

    @Override
    protected void onEventComing(EventCenter center) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        boolean searchEnable = false;
        Bundle bundle = getArguments();
        if (bundle != null) {
            searchEnable = bundle.getBoolean(KEY_SEARCH_ENABLE, false);
        }

        // Without a search bar the view model is put in recent mode; with one it is not.
        viewModel.setRecent(!searchEnable);

        if (searchEnable) {
            initSearch();
        } else {
            // With no search bar the list's top margin is set to zero, so the list starts at the
            // top of the content.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mListView.getLayoutParams();
            lp.topMargin = 0;
            mListView.setLayoutParams(lp);
        }
        mListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new AudioRoomPkInviteListAdapter(getContext(), viewModel.getInviteeList());
        mListView.setAdapter(adapter);
        mListView.setRefreshEnabled(true);
        mListView.setLoadMoreEnabled(false);
        // The spinner shown here is turned off only when state 3 arrives in onStateChanged.
        mListView.setRefreshing(true);
        mListView.setOnLoadMoreListener(this);
        mListView.setOnRefreshListener(this);
        adapter.setClickListener(this::onInviteItemClick);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so the
        // bound views are not touched after that.
        viewModel.getResultLiveData().observe(getViewLifecycleOwner(), this::onStateChanged);
    }


    @Override
    protected void onVisibleChange(boolean visible) {
        if (visible) {
            viewModel.fetchList(false);
        }
    }

    private void onInviteItemClick(View view) {
        // Only an Integer tag is treated as a row position; clicks on views with any other tag are
        // ignored.
        Object tag = view.getTag();
        if (tag instanceof Integer) {
            int index = (int) tag;
            // The same index is used to read the item and, on success, to redraw that row, so it
            // must still match the list when the result arrives.
            InviteeRoomElement item = viewModel.getInviteeList().get(index);
            // Reports the invite with the current room id as setroomid and the invited room's id
            // as receiver.
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_INVITE_PK,
                    "setroomid", String.valueOf(LivingRoomManager.getInstance().getRoomId()),
                    "receiver", String.valueOf(item.roomId));
            viewModel.invitePk(item, (result)-> handleInviteResult(item, index, result));
        }
    }

    private void handleInviteResult(InviteeRoomElement item, int index, Integer result) throws Exception {
        // result is unboxed here, so a null result throws NullPointerException. Code 0 marks the
        // item invited and redraws only its row, and codes 5019, 5021 and 5022 each show their own
        // message. Any other code shows the network error text with the code appended: 42 gives
        // the text followed by [42].
        if (result == 0) {
            item.invited = true;
            adapter.notifyItemChanged(index);
            ToastUtil.showShort(R.string.audio_pk_invite_tips2);
        } else if (result == 5019) {
            ToastUtil.showShort(R.string.audio_pk_invite_tips1);
        } else if (result == 5021) {
            ToastUtil.showShort(R.string.audio_pk_invite_tips3);
        } else if (result == 5022) {
            com.dallevex.omhcg.util.ToastUtil.show(R.string.toast_room_goingto_pk);
        } else {
            ToastUtil.showShort(getString(R.string.network_error) + "[" + result + "]");
        }
    }

    private void onStateChanged(Integer state) {
        LogUtils.tag(TAG).i("state = " + state);
        // Unboxing makes a null state throw. State 3 ends the refresh and shows or hides the empty
        // tip by list size, and state 5 only redraws. State 7 shows the tip and redraws only when
        // the list is empty, leaving a non-empty list as it was. Any other state is only logged.
        switch (state) {
            case 3:
                mListView.setRefreshing(false);
                adapter.notifyDataSetChanged();
                if (viewModel.getInviteeList().isEmpty()) {
                    showNoDataTips();
                } else {
                    hideNoDataTips();
                }
                break;
            case 5:
                adapter.notifyDataSetChanged();
                break;
            case 7:
                if (viewModel.getInviteeList().isEmpty()) {
                    showNoDataTips();
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void showNoDataTips() {
        llNoDataTips.setVisibility(View.VISIBLE);
    }

    private void hideNoDataTips() {
        llNoDataTips.setVisibility(View.GONE);
    }

    private void initSearch() {
        layoutSearch.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(this::onClearClick);
        tvCancel.setOnClickListener(this::onCancelClick);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the trimmed text is empty the clear icon becomes INVISIBLE rather than
                // GONE, so it keeps its space in the layout.
                if (!StringUtil.isEmpty(etSearch.getText().toString().trim())) {
                    ivClose.setVisibility(View.VISIBLE);
                } else {
                    ivClose.setVisibility(View.INVISIBLE);
                }
            }
        });

        etSearch.setOnEditorActionListener(this::onEditorAction);
    }

    private void onClearClick(View view) {
        // Clears only the text; the view model keyword and the list stay as they were until the
        // next search or cancel.
        etSearch.setText(null);
    }

    private void onCancelClick(View view) {
        // view is tvCancel, the only view this listener is set on; a search shows it again.
        view.setVisibility(View.GONE);
        // The cast picks the String overload of setKeyword for the null argument.
        viewModel.setKeyword((String) null);
        etSearch.setText(null);
        viewModel.fetchList(false);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String key = v.getText().toString().trim();
            viewModel.setKeyword(key);
            viewModel.fetchList(false);
            tvCancel.setVisibility(View.VISIBLE);
            LogUtils.tag(TAG).i("key = " + key);
        }
        // Returning false leaves the editor action unconsumed, so the IME's default handling still
        // runs.
        return false;
    }

    @Override
    protected void onNetworkConnected(int netType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    public static AudioRoomPkInviteFragment newInstance(boolean searchEnable) {
        AudioRoomPkInviteFragment fragment = new AudioRoomPkInviteFragment();
        Bundle args = new Bundle();
        // Kept in the arguments bundle, so the flag is still there when the system recreates the
        // fragment.
        args.putBoolean(KEY_SEARCH_ENABLE, searchEnable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same view model survives configuration changes.
        viewModel = ViewModelProviders.of(this).get(AudioRoomPkInviteViewModel.class);
    }

    @Override
    public void onRefresh() {
        viewModel.fetchList(false);
    }

    @Override
    public void onLoadMore(View loadMoreView) {

    }
}
