/*
 * Shows a bottom-anchored, full-width dialog with an optional title, a vertical list and a cancel
 * row. The caller supplies the list size, the row layout and a callback that fills each row. The
 * caller creates it with newInstance, sets options through the setters, then shows it;
 * onViewCreated reads the title, cancel and list settings once, so most setters must run before
 * the view exists. The inner adapter reads itemCount, itemLayoutRes and the bind listener straight
 * from the dialog's fields. Tapping cancel dismisses the dialog and then notifies the cancel
 * listener.
 */
package com.dallevex.niko.common.widget;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FixedDialogFragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class NikoBottomSelectDialog extends FixedDialogFragment {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.v_recycler)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_cancel)
    View cancleView;

    /**
     * Zero means no title resource was set, so the layout's own title text stays.
     */
    private int titleRes = 0;
    private boolean titleHidden = false;
    private boolean showCancelButton = true;

    private int itemCount;
    private int itemLayoutRes;
    private OnBindItemViewListener onBindItemViewListener;
    private OnCancleBtnListener onCancleBtnListener;

    public static NikoBottomSelectDialog newInstance() {
        Bundle args = new Bundle();
        NikoBottomSelectDialog fragment = new NikoBottomSelectDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the platform title bar; the only title shown is the layout's
        // tv_title.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Bottom);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.niko_dialog_bottom_select, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the reads below, which would otherwise hit null view fields.
        ButterKnife.bind(this, view);
        getDialog().setCanceledOnTouchOutside(true);
        if (titleRes != 0) {
            mTvTitle.setText(titleRes);
        }
        // Hiding wins over a set title: the text is still applied, but the view is gone.
        if (titleHidden) {
            mTvTitle.setVisibility(View.GONE);
        }
        cancleView.setVisibility(showCancelButton ? View.VISIBLE : View.GONE);
        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing with state loss allowed keeps a tap after the host saved its state
                // from throwing, and it happens before the listener fires.
                dismissAllowingStateLoss();
                if (onCancleBtnListener != null) {
                    onCancleBtnListener.onCancel();
                }
            }
        });
        // A new adapter is made for each view, and its item count is read from itemCount whenever
        // the list asks for it.
        mRecyclerView.setAdapter(new BottomSelectAdapter());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) != 0) // 如果不是第一个，则设置上边距，用来做分割线用
                    outRect.top =  getResources().getDimensionPixelSize(R.dimen.dp1);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Set in onStart because the dialog's window exists by then; these attributes pin it to
        // the bottom edge at full screen width.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Shows or hides the cancel row; it shows unless told otherwise. Takes effect when the view is
     * created, or at once if it already is.
     */
    public void setShowCancelButton(boolean showCancelButton) {
        this.showCancelButton = showCancelButton;
        if (cancleView != null) {
            cancleView.setVisibility(showCancelButton ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Read only in onViewCreated, so calling this after the view exists has no visible effect;
     * setTitleHidden behaves the same way.
     */
    public void setTitleRes(@StringRes int titleRes) {
        this.titleRes = titleRes;
    }

    public void setTitleHidden(boolean titleHidden) {
        this.titleHidden = titleHidden;
    }

    /**
     * Must be set before the list lays out, and itemLayoutRes must be a valid layout by then,
     * because every row is inflated from it.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setItemLayoutRes(int itemLayoutRes) {
        this.itemLayoutRes = itemLayoutRes;
    }

    public void setOnBindItemViewListener(OnBindItemViewListener onBindItemViewListener) {
        this.onBindItemViewListener = onBindItemViewListener;
    }

    public void setOnCancleBtnListener(OnCancleBtnListener onCancleBtnListener) {
        this.onCancleBtnListener = onCancleBtnListener;
    }

    private class BottomSelectAdapter extends RecyclerView.Adapter {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder always returns a BottomSelectViewHolder.
            bindItemView((BottomSelectViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        public BottomSelectViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the same layout whatever the view type, and is inflated against
            // parent but not attached, so the RecyclerView adds it itself.
            BottomSelectViewHolder viewHolder = new BottomSelectViewHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayoutRes,parent,false));
            return viewHolder;
        }

        public void bindItemView(BottomSelectViewHolder holder, int position) {
            // Without a listener, each row shows the layout exactly as inflated.
            if (onBindItemViewListener != null) {
                onBindItemViewListener.OnBindItemView(holder.itemView, position);
            }
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }
    }

    private class BottomSelectViewHolder extends RecyclerView.ViewHolder {
        public BottomSelectViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnBindItemViewListener {
        /**
         * Receives the row's root view and its adapter position to fill in.
         */
        void OnBindItemView(View view, int position);
    }

    public interface OnCancleBtnListener {
        void onCancel();
    }

}
