/*
 * Shows a fixed-width, non-cancelable dialog with an amount of gold, a tips text and three
 * controls, and reports button presses to a caller-supplied listener. A caller builds it with
 * newInstance, which stores the listener, the amount and the left-button rule in plain fields. The
 * framework then calls onCreate, onCreateView, onViewCreated and onStart in turn: onViewCreated
 * binds and fills the views, and onStart sizes the window. onClick routes each press by view id
 * and decides whether the dialog closes.
 */
package com.dallevex.niko.livingroom.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FixedDialogFragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dallevex.omhcg.R;

import huya.com.libcommon.utils.ResourceUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class NikoGoldConsumeDialog extends FixedDialogFragment implements View.OnClickListener {

    /**
     * These fields are filled by ButterKnife.bind in onViewCreated and are null before then.
     */
    @Bind(R.id.dialog_gold_consume_button_left)
    TextView mLeftButton;
    @Bind(R.id.dialog_gold_consume_button_right)
    TextView mRightButton;
    @Bind(R.id.dialog_gold_consume_calculate_diamond)
    TextView mTvDiamondNumCalculate;
    @Bind(R.id.dialog_gold_consume_calculate_gold)
    TextView mTvGoldNumCalculate;
    @Bind(R.id.dialog_gold_consume_button_close)
    ImageView mIvClose;
    @Bind(R.id.dialog_gold_consume_gold_num)
    TextView mTvGoldNum;
    @Bind(R.id.dialog_gold_consume_tips)
    TextView mTvGoldSonsumeTips;

    private long goldNum;
    /**
     * When true, a left-button press closes the dialog after the listener runs; when false, the
     * dialog stays open.
     */
    private boolean dismissOnLeft = true;

    public static NikoGoldConsumeDialog newInstance(OnClickListener listener,long goldNum,boolean dismissOnLeft) {
        NikoGoldConsumeDialog dialog = new NikoGoldConsumeDialog();
        dialog.setListener(listener);
        dialog.setGoldNum(goldNum);
        dialog.setDismissOnLeft(dismissOnLeft);
        return dialog;
    }

    /**
     * Same as the three-argument form, with dismissOnLeft fixed at true.
     */
    public static NikoGoldConsumeDialog newInstance(OnClickListener listener,long goldNum) {
        NikoGoldConsumeDialog dialog = new NikoGoldConsumeDialog();
        dialog.setListener(listener);
        dialog.setGoldNum(goldNum);
        dialog.setDismissOnLeft(true);
        return dialog;
    }

    public void setGoldNum(long goldNum) {
        this.goldNum = goldNum;
    }

    public void setDismissOnLeft(boolean dismissOnLeft) {
        this.dismissOnLeft = dismissOnLeft;
    }

    public interface OnClickListener {

        void onLeftClick();

        void onRightClick();
    }

    /**
     * Like goldNum and dismissOnLeft, the listener is held only in a field and not in the
     * arguments Bundle. An instance the framework re-creates therefore shows 0, has no listener,
     * and every control just closes it.
     */
    private OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Transparent_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.niko_dialog_gold_consume, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // Binding has to run before setupViews, which writes to the bound views.
        setupViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window == null)
            return;

        // Width comes from the dp296 dimension and height wraps the content; dimAmount 0.5 darkens
        // what lies behind the dialog by half.
        int width = getResources().getDimensionPixelOffset(R.dimen.dp296);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.5f;
        window.setAttributes(params);
    }

    private void setupViews() {
        // With cancel turned off, the back key and outside touches leave the dialog open. Only the
        // close button, the right button, or the left button when dismissOnLeft is true will close
        // it.
        setCancelable(false);
        StringBuilder builder = new StringBuilder();
        // The tips text is the first string followed by the second one formatted with an empty
        // argument.
        builder.append(ResourceUtils.getString(R.string.niko_dialog_gold_consume_tips)).append(ResourceUtils.getString(R.string.niko_dialog_gold_consume_tips3, ""));
        mTvGoldSonsumeTips.setText(builder);
        mLeftButton.setOnClickListener(this);
        mRightButton.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        // The amount is shown in plain decimal, e.g. 1500 becomes "1500".
        mTvGoldNum.setText(String.valueOf(goldNum));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_gold_consume_button_close:
                dismiss();
                break;
            case R.id.dialog_gold_consume_button_left:
                if (listener != null) {
                    listener.onLeftClick();
                }
                if(dismissOnLeft){
                	dismiss();
                }
                break;
            case R.id.dialog_gold_consume_button_right:
                if (listener != null) {
                    listener.onRightClick();
                }
                // Unlike the left button, the right one closes the dialog whatever dismissOnLeft
                // holds.
                dismiss();
                break;
            default:
                break;
        }
    }

}
