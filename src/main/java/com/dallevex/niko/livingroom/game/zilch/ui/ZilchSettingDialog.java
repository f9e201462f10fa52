/*
 * Shows a full-screen transparent dialog where the user picks a dice count (1, 3 or 5) and a
 * diamond amount (10, 50 or 100) before starting a Zilch game. Choices are written into a
 * fragment-scoped ZilchSettingViewModel, and the dialog redraws its selection marks only when that
 * model's LiveData changes. On confirm it reads both values back from the model, posts a
 * ToStartZilchEvent, reports a tracking event, asks the model to save the settings, and closes.
 * The required order is: the view model is created in onCreate, views are bound in onViewCreated,
 * and only then are the observers registered, because those observers write to the bound views.
 */
package com.dallevex.niko.livingroom.game.zilch.ui;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FixedDialogFragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.niko.livingroom.game.event.ToStartZilchEvent;
import com.dallevex.niko.livingroom.game.zilch.service.ZilchSettingViewModel;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.report.EventEnum;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.HashMap;

public class ZilchSettingDialog extends FixedDialogFragment {

    /**
     * Filled by ButterKnife.bind in onViewCreated; these fields are null until then.
     */
    @Bind(R.id.v_close)
    View mViewClose;
    @Bind(R.id.tv_confirm)
    View mTvConfirm;
    @Bind(R.id.iv_setting_dice1)
    ImageView mIvDice1;
    @Bind(R.id.iv_setting_dice3)
    ImageView mIvDice3;
    @Bind(R.id.iv_setting_dice5)
    ImageView mIvDice5;
    @Bind(R.id.iv_setting_diamond10)
    ImageView mIvDiamond10;
    @Bind(R.id.iv_setting_diamond50)
    ImageView mIvDiamond50;
    @Bind(R.id.iv_setting_diamond100)
    ImageView mIvDiamond100;

    /**
     * Obtained with ViewModelProviders.of(this), so the same instance is returned if the fragment
     * is recreated on a configuration change, and the chosen values persist.
     */
    ZilchSettingViewModel viewModel;

    public static void showDialog(FragmentManager fm) {
        // The tag lets a FragmentManager lookup find this dialog; each call creates and shows a
        // new instance.
        new ZilchSettingDialog().show(fm, "ZilchSettingDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set here, before onViewCreated, because observeViewModel dereferences it.
        viewModel = ViewModelProviders.of(this).get(ZilchSettingViewModel.class);
        // DialogFragment styles take effect only when set before the dialog is created, which is
        // why this happens in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Transparent_FullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Size and dim are applied in onStart because the dialog's window exists by then; with no
        // window, the dialog keeps its default layout.
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }

        // The dimension resources are converted to whole pixels, and the window is given that
        // fixed size instead of the full screen.
        int width = getResources().getDimensionPixelOffset(R.dimen.zilch_setting_dialog_width);
        int height = getResources().getDimensionPixelOffset(R.dimen.zilch_setting_dialog_height);
        window.setLayout(width, height);

        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Darkens the content behind the dialog to half strength.
        windowParams.dimAmount = 0.5F;
        window.setAttributes(windowParams);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zilch_dialog_setting, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding must come before observing: LiveData can deliver a current value as soon as the
        // owner is active, and the update methods touch the image fields.
        ButterKnife.bind(this, view);
        observeViewModel();
    }

    private void observeViewModel() {
        // The owner is the fragment itself. The observers therefore stay registered until the
        // fragment is destroyed, not until its view is destroyed.
        viewModel.getDiceSum().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer dice) {
                updateDiceSelection(dice);
            }
        });

        viewModel.getDiamondSum().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer diamond) {
                updateDiamondSelection(diamond);
            }
        });
    }

    @OnClick({R.id.v_close, R.id.tv_confirm })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The event carries the current LiveData values, which are null if the user never
                // picked one and the model set no initial value.
                EventBusManager.post(new ToStartZilchEvent(viewModel.getDiceSum().getValue(), viewModel.getDiamondSum().getValue()));
                HashMap<String, String> map= new HashMap<>();
                // String concatenation turns the Integer into text, so an unset value is recorded
                // as "null".
                map.put("num", ""+ viewModel.getDiceSum().getValue());
                map.put("price", ""+viewModel.getDiamondSum().getValue());
                NikoTrackerManager.getInstance().onEvent(EventEnum.USER_CLICK_DICE_SETTING_CONFIRM_ROOM,map);
                // Saving happens after the event is posted and before dismiss; listeners of the
                // event therefore see the values before they are stored.
                viewModel.saveSettings();
                dismiss();
                break;
        }
    }

    @OnClick({R.id.iv_setting_dice1, R.id.iv_setting_dice3, R.id.iv_setting_dice5})
    public void onDiceSelected(View view) {
        switch (view.getId())    {
            case R.id.iv_setting_dice1:
                viewModel.setDiceSum(1);
                break;
            case R.id.iv_setting_dice3:
                viewModel.setDiceSum(3);
                break;
            case R.id.iv_setting_dice5:
                viewModel.setDiceSum(5);
                break;
        }
    }

    /**
     * Clears all three marks first, so exactly one image is marked for 1, 3 or 5, and none for any
     * other value.
     */
    private void updateDiceSelection(int diceSum) {
        mIvDice1.setImageDrawable(null);
        mIvDice3.setImageDrawable(null);
        mIvDice5.setImageDrawable(null);
        switch (diceSum) {
            case 1:
                mIvDice1.setImageResource(R.drawable.zilch_setting_dice_selected);
                break;
            case 3:
                mIvDice3.setImageResource(R.drawable.zilch_setting_dice_selected);
                break;
            case 5:
                mIvDice5.setImageResource(R.drawable.zilch_setting_dice_selected);
                break;
        }
    }

    @OnClick({R.id.iv_setting_diamond10, R.id.iv_setting_diamond50, R.id.iv_setting_diamond100})
    public void onDiamondSelected(View view) {
        switch (view.getId())    {
            case R.id.iv_setting_diamond10:
                viewModel.setDiamondSum(10);
                break;
            case R.id.iv_setting_diamond50:
                viewModel.setDiamondSum(50);
                break;
            case R.id.iv_setting_diamond100:
                viewModel.setDiamondSum(100);
                break;
        }
    }

    /**
     * Uses the same selected drawable as the dice row. Example: 50 clears all three and marks only
     * mIvDiamond50; a value outside 10, 50 and 100 leaves all three empty.
     */
    private void updateDiamondSelection(int diamondSum) {
        mIvDiamond10.setImageDrawable(null);
        mIvDiamond50.setImageDrawable(null);
        mIvDiamond100.setImageDrawable(null);
        switch (diamondSum) {
            case 10:
                mIvDiamond10.setImageResource(R.drawable.zilch_setting_dice_selected);
                break;
            case 50:
                mIvDiamond50.setImageResource(R.drawable.zilch_setting_dice_selected);
                break;
            case 100:
                mIvDiamond100.setImageResource(R.drawable.zilch_setting_dice_selected);
                break;
        }
    }

}
