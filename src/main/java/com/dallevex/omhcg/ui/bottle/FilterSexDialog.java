/*
 * Bottom dialog for choosing which sex of bottles to show. onViewCreated reads the
 * bottle_sex_filter preference, checks the matching radio button and tracks changes in sexChoice.
 * On confirm it hands the choice to the listener and dismisses; the dialog never saves the
 * preference itself. onStart sizes the window to full width and 218dp tall, at the bottom of the
 * screen.
 */
package com.dallevex.omhcg.ui.bottle;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.UIUtil;

import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.widget.dialog.NikoBaseDialogFragment;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class FilterSexDialog extends NikoBaseDialogFragment {
    @Bind(R.id.radio_group)
    RadioGroup radio_group;
    @Bind(R.id.tv_confirm)
    View tv_confirm;

    Listener listener;
    /**
     * 0 all, 1 male, 2 female, matching the rb_all, rb_male and rb_female ids.
     */
    int sexChoice;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_filter_sex, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sexChoice = Math.max(PrefUtil.getInstance().getInt("bottle_sex_filter"), 0);
        LogUtils.tag("bottlesex").d("get sex : " + sexChoice);
        // Child order in the group differs from the value order: value 0 checks child 1, value 1
        // checks child 0 and value 2 checks child 2. Any other value leaves nothing checked.
        switch (sexChoice) {
            case 0:
                ((RadioButton) radio_group.getChildAt(1)).setChecked(true);
                break;
            case 1:
                ((RadioButton) radio_group.getChildAt(0)).setChecked(true);
                break;
            case 2:
                ((RadioButton) radio_group.getChildAt(2)).setChecked(true);
                break;
        }
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id outside these three keeps the previous choice.
                switch (checkedId) {
                    case R.id.rb_all:
                        sexChoice = 0;
                        break;
                    case R.id.rb_male:
                        sexChoice = 1;
                        break;
                    case R.id.rb_female:
                        sexChoice = 2;
                        break;
                }
            }
        });
        UIUtil.addPressScaleEffect(tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the choice is dropped and the dialog just closes.
                if (listener != null) {
                    listener.onSexSelected(sexChoice);
                }
                dismiss();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog's window exists by then.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = ScreenUtil.dp2px(218);
        getDialog().getWindow().setAttributes(layoutParams);
    }

    /**
     * This dialog uses no presenter and no loading view.
     */
    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    interface Listener {
        void onSexSelected(int sex);
    }
}
