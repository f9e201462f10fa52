/*
 * Shows a dialog anchored to the bottom of the screen, in which the anchor picks one start-live
 * tag from a flowing list. The tag list, load errors and the chosen tag travel through a
 * NikoStartLiveTagViewModel scoped to the parent fragment, so the parent and this dialog share one
 * instance. New list data shows the tags, an error shows the retry panel, and the OK button writes
 * the chosen tag back. The adapter's click and select streams update selectedTag and the
 * description text. A single content panel hosts the loading and network error states and is shown
 * in place of the tag container.
 */
package com.dallevex.niko.broadcast.widget;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.duowan.Show.StartLiveTagListRsp;
import com.duowan.Show.StartLiveTagRsp;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.broadcast.activity.adapter.NikoStartLiveTagAdapter;
import com.dallevex.niko.broadcast.activity.viewmodels.NikoStartLiveTagViewModel;
import com.dallevex.niko.broadcast.presenter.NikoStartLiveTagPresenter;
import com.dallevex.niko.usersystem.UserRegionLanguageMgr;
import com.dallevex.niko.usersystem.activity.label.FlowLayoutManager;
import com.dallevex.niko.usersystem.activity.label.UserLabelItemDecoration;
import com.dallevex.omhcg.R;

import huya.com.libcommon.loading.INikoStateViewHelper;
import huya.com.libcommon.loading.NikoStateViewHelper;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.widget.MaxHeightRecyclerView;
import huya.com.libcommon.widget.dialog.NikoBaseDialogFragment;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class NikoStartLiveTagDialog extends NikoBaseDialogFragment {
    private static final String TAG = "NikoStartLiveTagDialog";
    /**
     * Argument key for the ID of the tag to show as preselected; it is read in onCreate.
     */
    public static final String KEY_TAG_SELECTED_ID = "key_tag_selected_id";
    public static final String KEY_TAG_LIST = "key_tag_list";
    public static final String KEY_TAG_SELECTED_IDS = "key_tag_selected_ids";
    @Bind(R.id.rev_tag_flow)
    MaxHeightRecyclerView mRevTagFlow;
    @Bind(R.id.tv_tag_desc)
    TextView mTvTagDesc;
    @Bind(R.id.tv_ok)
    TextView mTvOk;
    @Bind(R.id.fl_content_panel)
    FrameLayout mContentPanel;
    @Bind(R.id.cl_container)
    ConstraintLayout mClContainer;
    private NikoStartLiveTagAdapter tagAdapter;
    /**
     * The preselected ID from the arguments, or 0 when the bundle lacks the key; it is passed to
     * the adapter in initView.
     */
    private int selectedTagId;
    private List<StartLiveTagRsp> tagList = new ArrayList<>();
    private FlowLayoutManager flowLayoutManager;
    /**
     * Null until the adapter first reports a click or a selection. The OK button posts whatever
     * this field holds, null included.
     */
    private StartLiveTagRsp selectedTag;
    private NikoStartLiveTagViewModel viewModel;
    /**
     * Becomes true once this dialog itself asks the view model to reload, and is passed to the
     * adapter with each new list.
     */
    private boolean needRefresh;

    public static NikoStartLiveTagDialog newInstance(Bundle bundle) {
        NikoStartLiveTagDialog dialog = new NikoStartLiveTagDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Bottom_TransparentBg);
        // Without arguments, selectedTagId stays 0.
        if (getArguments() == null) {
            return;
        }
        selectedTagId = getArguments().getInt(KEY_TAG_SELECTED_ID);

    }

    @Override
    public void onStart() {
        super.onStart();
        // The window attributes are changed in onStart, after the base class has created and shown
        // the dialog. They pin the dialog to the bottom at full width and content height.
        if (getDialog().getWindow() == null) return;
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.niko_dialog_start_live_tag, container, false);
        // Binding here fills the @Bind fields that initView uses in onViewCreated.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }


    @Override
    protected INikoStateViewHelper getNikoStateViewHelper() {
        // The loading layout and the network error layout are both placed in mContentPanel. The
        // retry button shows loading and requests the list again.
        return new NikoStateViewHelper.Builder(getContext())
                .setContentObject(mContentPanel)
                .setIsShowRetryButton(true)
                .setNetWorkErrorView(R.layout.niko_live_tag_no_network, R.id.tv_no_wifi, R.id.try_btn)
                .setLoadingView(R.layout.niko_live_tag_loading_layout, R.id.loading_text)
                .setOnRefreshListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading("");
                        needRefresh = true;
                        viewModel.queryLiveTagList();
                    }
                })
                .build();
    }

    private void initView() {
        flowLayoutManager = new FlowLayoutManager();
        mRevTagFlow.addItemDecoration(new UserLabelItemDecoration());
        mRevTagFlow.setLayoutManager(flowLayoutManager);
        tagAdapter = new NikoStartLiveTagAdapter(getActivity(), selectedTagId);
        mRevTagFlow.setAdapter(tagAdapter);
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the chosen tag to the parent through the shared view model, then dismisses
                // the dialog even if its state has already been saved.
                viewModel.getStartLiveTagData().setValue(selectedTag);
                dismissAllowingStateLoss();
            }
        });
        // observeViewModel runs before subscribeAdapter, so viewModel is assigned before any
        // adapter event can reach the select callback.
        observeViewModel();
        subscribeAdapter();
    }

    private void subscribeAdapter() {
        // A click only updates the description, while a selection also publishes the tag as the
        // view model's result. Errors on either stream are only logged, and both subscriptions are
        // handed to addDisposable.
        addDisposable(tagAdapter.getTagClickSubject().subscribe(new Consumer<StartLiveTagRsp>() {
            @Override
            public void accept(StartLiveTagRsp startLiveTagRsp) {
                showSelectedTag(startLiveTagRsp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                KLog.error(TAG, throwable);
            }
        }));
        addDisposable(tagAdapter.getTagSelectSubject().subscribe(new Consumer<StartLiveTagRsp>() {
            @Override
            public void accept(StartLiveTagRsp startLiveTagRsp) {
                showSelectedTag(startLiveTagRsp);
                viewModel.getStartLiveTagResult().setValue(startLiveTagRsp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                KLog.error(TAG, throwable);
            }
        }));
    }

    private void observeViewModel() {
        // Without a parent fragment there is no shared view model: viewModel stays null and
        // nothing is observed, so the dialog must be shown as a child of a fragment.
        if (getParentFragment() == null) return;
        viewModel = ViewModelProviders.of(getParentFragment()).get(NikoStartLiveTagViewModel.class);
        viewModel.getTagListLiveData().observe(this, new Observer<StartLiveTagListRsp>() {
            @Override
            public void onChanged(@Nullable StartLiveTagListRsp tagListRsp) {
                handleTagList(tagListRsp);
            }

            public void handleTagList(StartLiveTagListRsp tagListRsp) {
                // A null value means no list has been loaded yet, so the dialog shows loading and
                // asks the view model to query.
                if (tagListRsp != null) {
                    hideLoading();
                    switchContentView(false);
                    tagList = tagListRsp.mTagList;
                    tagAdapter.setItems(tagList, needRefresh);
                } else {
                    showLoading("");
                    needRefresh = true;
                    viewModel.queryLiveTagList();
                }
            }
        });
        viewModel.getErrorLiveData().observe(this, new Observer<Void>() {

            @Override
            public void onChanged(@Nullable Void aVoid) {
                handleNetError(aVoid);
            }

            // The error carries no data; the handler hides loading and swaps in the content panel
            // with the network error view.
            public void handleNetError(Void aVoid) {
                hideLoading();
                switchContentView(true);
                showNetError();
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        return mContentPanel;
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        // The presenter is created through createTagPresenter so that a subclass can supply a
        // different tag presenter.
        return createTagPresenter();
    }

    protected NikoStartLiveTagPresenter createTagPresenter() {
        return new NikoStartLiveTagPresenter();
    }

    private void switchContentView(boolean isNetError) {
        // true shows the state panel and hides the tag container; false does the reverse.
        mContentPanel.setVisibility(isNetError ? View.VISIBLE : View.GONE);
        mClContainer.setVisibility(!isNetError ? View.VISIBLE : View.GONE);
    }

    private void showSelectedTag(StartLiveTagRsp startLiveTagRsp) {
        selectedTag = startLiveTagRsp;
        CharSequence tagName = "";
        // A tag without tLiveRoomTag, or one whose localized description comes back empty, shows
        // the generic select-a-tag prompt instead.
        if (selectedTag.tLiveRoomTag != null) {
            tagName = UserRegionLanguageMgr.getMatchedLangValue(startLiveTagRsp.tLiveRoomTag.sDescLang);
        }
        mTvTagDesc.setText(TextUtils.isEmpty(tagName) ?
                getResources().getText(R.string.niko_select_live_tag) : tagName);
    }

}
