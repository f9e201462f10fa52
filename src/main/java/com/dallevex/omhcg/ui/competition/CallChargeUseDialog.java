/*
 * Shows a full-screen dialog where the user enters a phone number and submits one item from their
 * package to StoreManager along with that number and an area code. showWithPackage or
 * showWithFragmentPackage stores the package in packageInfo and builds the views through initView;
 * the commit handler and updateAreaCode later read those fields. Picking an area code is left to
 * the host: tapping the flag or the code calls the Listener, and the host passes the chosen code
 * back through updateAreaCode. After a commit the dialog closes, tracking events and a toast
 * follow, and the Listener receives the response code.
 */
package com.dallevex.omhcg.ui.competition;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.hcg.UserPackageInfo;
import com.dallevex.omhcg.hcg.UserPackageRsp;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.PhoneFormatterLinearlayout;
import com.dallevex.omhcg.ui.login.user.areacode.AreaCode;
import com.dallevex.omhcg.ui.login.user.areacode.CountryAreaUtils;
import com.dallevex.omhcg.ui.login.user.persistence.DefaultValueUtil;
import com.dallevex.omhcg.ui.store.StoreManager;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import io.reactivex.functions.Consumer;

public class CallChargeUseDialog extends Dialog {

    /**
     * Must be set before initView runs, because initView and the commit handler read goodsInfo and
     * userPackage from it without null checks.
     */
    public UserPackageInfo packageInfo;


    ImageView flagImage;
    TextView areaCodeView;
    PhoneFormatterLinearlayout phoneNumberLayout;
    /**
     * May stay null; every call site checks it first, so events are then dropped.
     */
    Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public CallChargeUseDialog(@NonNull Context context) {
        super(context, R.style.dialogTransparent_no_anim);
    }

    /**
     * Only stores the package and builds the content view; the dialog appears once show() is
     * called on it.
     */
    public void showWithPackage(Activity activity, UserPackageInfo packageInfo) {
        this.packageInfo = packageInfo;
        initView(activity);
    }

    /**
     * Does the same work as showWithPackage, for callers that hold a FragmentActivity.
     */
    public void showWithFragmentPackage(FragmentActivity activity, UserPackageInfo packageInfo) {
        this.packageInfo = packageInfo;
        initView(activity);
    }

    /**
     * Inflates a new layout on each call, so calling it again replaces the content and reassigns
     * flagImage, areaCodeView and phoneNumberLayout.
     */
    public void initView(Object object) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_store_use, null);
        ImageView skuImage = (ImageView) view.findViewById(R.id.iv_sku);
        flagImage = (ImageView) view.findViewById(R.id.iv_flag);
        TextView commit = (TextView) view.findViewById(R.id.btn_buy);
        TextView name = (TextView) view.findViewById(R.id.tv_name);
        // 默认的国家码
        areaCodeView = (TextView) view.findViewById(R.id.edit_area_code);
        // 手机号输入框
        phoneNumberLayout = (PhoneFormatterLinearlayout) view.findViewById(R.id.cl_phonenumber);

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The flag and the phone code are both looked up from the language's country code before
        // the empty check below, so an empty country code is passed to both lookups as is.
        String countryCode = LanguageUtil.getCountryCode();
        flagImage.setImageResource(CountryAreaUtils.getInstance().getFlagResId(countryCode));
        String areaCodeString = CountryAreaUtils.getPhoneCode(countryCode);
        // With an empty country code, the phone code string stands in as the country name given to
        // resetCountryCode; otherwise the country code itself is used.
        if (StringUtil.isEmpty(countryCode)) {
            countryCode = areaCodeString;
        }
        String countryName = countryCode;
        // The area name argument is empty here; only updateAreaCode supplies a real one.
        phoneNumberLayout.resetCountryCode("", countryName, areaCodeString);
        areaCodeView.setText(areaCodeString);
        flagImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes flag taps through the area-code view so both share one handler and one
                // listener call.
                areaCodeView.performClick();
            }
        });
        areaCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAreaCodeClick();
                }
            }
        });

        // Prefills the number saved by DefaultValueUtil so a returning user need not type it
        // again.
        phoneNumberLayout.setContentString(DefaultValueUtil.getPhoneNumber(getContext()));

        GlideImageLoader.loadRoundedCorners(skuImage, (Object) packageInfo.goodsInfo.imgUrl, 5);
        name.setText(packageInfo.goodsInfo.ename);
        commit.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                String phoneNumber = phoneNumberLayout.getContentString();

                // An empty number returns silently: no toast, no request, and the dialog stays
                // open.
                if (StringUtil.isEmpty(phoneNumber)) {
                    return;
                }
                //拼接全号字符串
                String fullNumber = StringUtil.joinPhoneNumber(areaCodeView.getText().toString().trim(), phoneNumber);
                // A second guard, because the joined full number can still come out empty.
                if (StringUtils.isEmpty(fullNumber)) {
                    return;
                }

                // The payload is built by string formatting, e.g. number 12345 with area code 99
                // gives {"phoneNum":"12345","areaCode":"99"}; the area code is read again from the
                // view and trimmed.
                StoreManager.getInstance()
                        .useUserPackage2(1, packageInfo.goodsInfo.id, packageInfo.userPackage.id, StringUtils.formatString("{\"phoneNum\":\"%s\",\"areaCode\":\"%s\"}", phoneNumber, areaCodeView.getText().toString().trim()))
                        .subscribe(new Consumer<TafResponse<UserPackageRsp>>() {
                            @Override
                            public void accept(TafResponse<UserPackageRsp> respTafResponse) throws Exception {
                                // Dismisses only if still showing, since the user may already have
                                // closed the dialog while the request was in flight.
                                if (isShowing()) {
                                    dismiss();
                                }
                                // Code 1203 takes the success branch just like a successful
                                // response; any other failure is logged with its numeric code.
                                if (!respTafResponse.isSuccess() && respTafResponse.getCode() != 1203) {
                                    TrackerManager.getInstance().onEvent(EventEnum.BATTLE_PHONECARD_USE_PAGE_COMMIT, "card", packageInfo.goodsInfo.amount + "", "res", respTafResponse.getCode() + "");
                                } else {
                                    TrackerManager.getInstance().onEvent(EventEnum.BATTLE_PHONECARD_USE_PAGE_COMMIT, "card", packageInfo.goodsInfo.amount + "", "res", "sucess");
                                    // Logs mergeNum as the count for merged goods and "1"
                                    // otherwise, e.g. merged == 1 with mergeNum 3 logs "3".
                                    TrackerManager.getInstance().onEvent(EventEnum.BACKPACK_ITEM_CONSUME, "item", "phonecard", "value", packageInfo.goodsInfo.amount + "", "num", packageInfo.goodsInfo.merged == 1 ? packageInfo.goodsInfo.mergeNum + "" : "1");
                                    ToastUtil.showToast(BaseApp.getInstance().getString(R.string.call_charge_commit_suc));
                                }
                                // Runs after both branches, so the host sees the code on success
                                // and on failure, but not when the request throws.
                                if (null != listener) {
                                    listener.onCommitResult(respTafResponse.getCode());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On a thrown error the listener is not told; the dialog closes
                                // and a failure toast is shown instead.
                                if (isShowing()) {
                                    dismiss();
                                }
                                TrackerManager.getInstance().onEvent(EventEnum.BATTLE_PHONECARD_USE_PAGE_COMMIT, "card", packageInfo.goodsInfo.amount + "", "res", "errorcode");
                                ToastUtil.showToast(BaseApp.getInstance().getString(R.string.commit_fail));
                            }
                        });
            }
        });
        // Back and outside taps both close the dialog without submitting.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Setting both the content params and the window layout makes the
        // transparent dialog fill the screen.
        setContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    /**
     * Views exist only after initView; updates arriving while the dialog is hidden are dropped,
     * not queued.
     */
    public void updateAreaCode(AreaCode areaCode) {
        if (isShowing()) {
            flagImage.setImageResource(CountryAreaUtils.getInstance().getFlagResId(areaCode.getCountryCode()));
            areaCodeView.setText(areaCode.getmCode());
            phoneNumberLayout.resetCountryCode(areaCode.getmArea(), areaCode.getCountryCode(), areaCode.getmCode());
        }
    }

    /**
     * Its methods are empty defaults, so a host overrides only the callbacks it needs.
     */
    public static abstract class Listener {

        public void onCommitResult(int code) {

        }

        public void onAreaCodeClick() {

        }
    }
}
