/*
 * Provides a settings screen for choosing the app language by country, a few debug toggles, and a
 * switch between official and test environments. initData loads current state into the views and
 * attaches listeners; the activity itself handles spinner selections and button clicks. Picking a
 * new country stores a custom language, then refreshes the user model, posts an event and shows a
 * toast. A confirmed environment switch logs out, flips PokoEnv, then finishes every activity and
 * exits the process after a short delay.
 */
package com.dallevex.omhcg.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;

import com.dallevex.niko.common.widget.CommonDialog;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.LoadingDialog;
import com.dallevex.omhcg.base.language.CustomLanguageUtil;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.manager.ABTestConfigManager;
import com.dallevex.omhcg.ui.game.DebugGameContext;
import com.dallevex.omhcg.ui.loadgame.ChoiceLoadPathActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.PokoEnv;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.statistics.util.Util;

@SuppressLint("NonConstantResourceId")
public class AdvanceSettingActivity extends BaseActivity
        implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AdvanceSettingActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Set in initData and used as the context for the debug-launch intents.
     */
    private Context context = null;
    @Bind(R.id.sp_country)
    Spinner spCountry;

    @Bind(R.id.sp_language)
    Spinner spLanguage;

    /**
     * Country code the spinner reflects; empty after the default entry is chosen, and compared
     * with each new selection to skip repeats.
     */
    private String currentLanguage = null;

    @Bind(R.id.bt_game_debug_lua)
    Button btGameDebug_lua;

    @Bind(R.id.bt_game_debug_js)
    Button btGameDebug_js;

    @Bind(R.id.tv_mid)
    TextView tvMid;

    @Bind(R.id.switchEnvLayout)
    View switchEnvLayout;

    @Bind(R.id.switchTextView)
    TextView switchTextView;

    @Override
    protected void initData(Bundle savedInstanceState) {
        context = this;
        initToolbarById(R.string.setting_title);

        // 设置国家
        currentLanguage = LanguageUtil.getCountryCode();
        ArrayAdapter countryAdapter = (ArrayAdapter) spCountry.getAdapter();
        int countryPostion = findLanguagePosition(countryAdapter, currentLanguage);
        // When no entry matches, the spinner keeps its layout default.
        if (countryPostion != -1) {
            spCountry.setSelection(countryPostion);
        }
        spCountry.setOnItemSelectedListener(this);
        // Engine-debug buttons show only for the dev, qa and topup channels; elsewhere they are
        // GONE, though their listeners are still attached.
        if (BaseApp.getInstance().getChannel().equals("dev") || BaseApp.getInstance().getChannel().equals("qa") || BaseApp.getInstance().getChannel().equals("topup")) {
            btGameDebug_lua.setVisibility(View.VISIBLE);
            btGameDebug_js.setVisibility(View.VISIBLE);
        } else {
            btGameDebug_lua.setVisibility(View.GONE);
            btGameDebug_js.setVisibility(View.GONE);
        }
        btGameDebug_lua.setOnClickListener(this);
        btGameDebug_js.setOnClickListener(this);
        View item_debug_new_hall = findViewById(R.id.item_debug_new_hall);
        TextView txt_debug_new_hall = findViewById(R.id.txt_debug_new_hall);
        // A is labelled old, B new, and any other value none.
        ABTestConfigManager debugHallAB = ABTestConfigManager.getInstance().getDebugHallAB();
        if (debugHallAB == ABTestConfigManager.TYPE_A) {
            txt_debug_new_hall.setText("old");
        } else if (debugHallAB == ABTestConfigManager.TYPE_B) {
            txt_debug_new_hall.setText("new");
        } else {
            txt_debug_new_hall.setText("none");
        }
        item_debug_new_hall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click rereads the stored value and advances the cycle A, B, null, back to
                // A, updating the label to match.
                ABTestConfigManager debugHallAB = ABTestConfigManager.getInstance().getDebugHallAB();
                if (debugHallAB == ABTestConfigManager.TYPE_A) {
                    ABTestConfigManager.getInstance().setDebugHallAB(ABTestConfigManager.TYPE_B);
                    txt_debug_new_hall.setText("new");
                } else if (debugHallAB == ABTestConfigManager.TYPE_B) {
                    ABTestConfigManager.getInstance().setDebugHallAB(null);
                    txt_debug_new_hall.setText("none");
                } else {
                    ABTestConfigManager.getInstance().setDebugHallAB(ABTestConfigManager.TYPE_A);
                    txt_debug_new_hall.setText("old");
                }
            }
        });
        View item_game_debug_mode = findViewById(R.id.item_game_debug_mode);
        TextView txt_game_debug_mode = findViewById(R.id.txt_game_debug_mode);
        txt_game_debug_mode.setText(DebugGameContext.debugFlag ? "Yes" : "No");
        item_game_debug_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is static on DebugGameContext, so the change is shared across the
                // process until it ends.
                DebugGameContext.debugFlag = !DebugGameContext.debugFlag;
                txt_game_debug_mode.setText(DebugGameContext.debugFlag ? "Yes" : "No");
            }
        });

        tvMid.setText(String.format("mid:%s", Util.getMid(BaseApp.getInstance())));
        // The label names the current environment and invites a tap to switch to the other.
        if (PokoEnv.isOfficial()) {
            switchTextView.setText("当前为正式环境，点击切换为测试环境");
        } else {
            switchTextView.setText("当前为测试环境，点击切换为正式环境");
        }
        switchEnvLayout.setOnClickListener(this);
    }

    /**
     * Returns the index of the first entry whose text starts with the code in upper case plus a
     * hyphen, or -1 if none does. Example: code id matches an entry beginning ID-. Entries must be
     * Strings for the cast to succeed.
     */
    private int findLanguagePosition(ArrayAdapter adapter, String langeage) {
        int count = adapter.getCount();
        for (int index = 0; index < count; ++index) {
            String key = (String) adapter.getItem(index);
            if (key.startsWith(langeage.toUpperCase() + "-")) {
                return index;
            }
        }
        return -1;
    }

    /**
     * 语言切换
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the country spinner acts; selections on the language spinner do nothing.
        switch (parent.getId()) {
            case R.id.sp_country:
                String countryName = (String) spCountry.getSelectedItem();
                // The default entry always clears the custom language and goes on to the refresh,
                // even when default was already in effect.
                if (countryName.equalsIgnoreCase("默认")) {
                    CustomLanguageUtil.clearCustomLanguage();
                    currentLanguage = "";
                } else {
                    // The code is the text before the first hyphen, upper-cased: an entry
                    // beginning ID- gives ID. If that equals currentLanguage, the method returns
                    // with no refresh, event or toast.
                    String country = countryName.split("-")[0].toUpperCase();
                    if (currentLanguage.equalsIgnoreCase(country)) {
                        return;
                    } else {
                        CustomLanguageUtil.setCustomLanguage(country); // 切换到选择的语言
                        currentLanguage = country;
                    }
                }
                // These run after any change: the user id model is refreshed, event 9 is posted
                // and a success toast shown.
                UserManager.refreshUserIdModel();
                EventBusUtil.sendEvent(9);
                ToastUtil.showToast2("切换成功");
                break;
            case R.id.sp_language:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onClick(View v) {
        // Each debug button opens ChoiceLoadPathActivity with loadGameEngine set to Lua or Js.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.bt_game_debug_lua:
                intent = new Intent(context, ChoiceLoadPathActivity.class);
                intent.putExtra("loadGameEngine", "Lua");
                startActivity(intent);
                break;

            case R.id.bt_game_debug_js:
                intent = new Intent(context, ChoiceLoadPathActivity.class);
                intent.putExtra("loadGameEngine", "Js");
                startActivity(intent);
                break;
            case R.id.switchEnvLayout:
                // The switch needs confirmation: cancel only dismisses the dialog, while confirm
                // dismisses it and starts the switch.
                CommonDialog dialog = new CommonDialog(this);
                dialog.setMessage(PokoEnv.isOfficial() ? "是否切换为测试环境" : "是否切换为正式环境");
                dialog.setPositiveText(getString(R.string.confirm));
                dialog.setNegativeText(getString(R.string.cancel));
                dialog.setNormalDialogListener(new CommonDialog.NormalDialogListener() {
                    @Override
                    public void onNegativeClick(View view) {
                        // 取消
                        dialog.dismissIfInvalid();
                    }

                    @Override
                    public void onPositiveClick(View view) {
                        // 确定
                        dialog.dismissIfInvalid();
                        hideNetworkTip();
                    }

                    @Override
                    public void onDismiss(int clickType) {

                    }
                });
                dialog.show();
                break;
            default:
                break;
        }

    }

    /**
     * Shows a loading dialog, logs the user out, then toggles PokoEnv's official flag, in that
     * order.
     */
    private void hideNetworkTip() {

        LoadingDialog.show(this);
        UserManager.logout();
        PokoEnv.toggleOfficial();
        // postDelayed runs the rest on the UI thread 500 ms later, after this click handling has
        // returned.
        switchTextView.postDelayed(() -> {
            removeNetworkTip();
        }, 500);
    }

    /**
     * Closes the loading dialog, finishes every activity on ActivityStack and ends the process, so
     * no in-memory state carries over to the next launch.
     */
    private static void removeNetworkTip()  {
        LoadingDialog.dismissDelayed();
        ActivityStack.getInstance().finishAll();
        System.exit(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advance_setting;
    }
}
