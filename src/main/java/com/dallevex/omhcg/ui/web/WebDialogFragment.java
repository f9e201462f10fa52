/*
 * Shows a web page inside a centred dialog, either a small fixed-size purchase box or a box scaled
 * to the screen. The static factories build the URL, dismiss any earlier instance under the same
 * tag and add a new one. The lifecycle reads url and type from the arguments, inflates a layout
 * chosen by type, then configures the WebView, exposes a javaHandler object to page scripts and
 * hands custom-scheme links to a JsBridgePlugin. EventBus events reload the page or close the
 * dialog, and an origin check against the start URL gates bridge calls and user info.
 */
package com.dallevex.omhcg.ui.web;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.base.BaseDialogFragment;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.base.model.NetworkEvent;
import com.dallevex.omhcg.payment.purchase.PayManager;
import com.dallevex.omhcg.payment.purchase.PayService;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.CustomerServiceActivity;
import com.dallevex.omhcg.ui.web.plugin.WebPage;
import com.dallevex.omhcg.ui.web.plugin.jsbridge.JsBridgePlugin;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.ScreenUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebDialogFragment extends BaseDialogFragment implements WebPage {
    /**
     * Used both to add the fragment and to look up an earlier one, so showUrl keeps at most one of
     * these dialogs open.
     */
    public static final String FRAGMENT_TAG = "WebDialogFragment";

    /**
     * Values for the "type" argument: TYPE_PURCHASE selects the purchase layout and the fixed-size
     * window, and any other value selects the default layout and a screen-scaled size.
     */
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_PURCHASE = 2;

    WebView webView;
    ImageView closeButton;
    TextView titleView;

    private String url;
    private int type;
    /**
     * Last URL reported by onPageStarted; volatile because the JavaScript interface methods read
     * it on a thread other than the UI thread.
     */
    private volatile String currentPageUrl;

    /**
     * Makes onStart size the window only once per instance, not on every restart.
     */
    private boolean layoutApplied;


    private JsBridgePlugin jsBridgePlugin;

    /**
     * The "type" query parameter carries payType, while the dialog layout and size follow
     * dialogType.
     */
    public static WebDialogFragment newPurchaseInstance(FragmentActivity fragmentActivity,
                                                        int source,
                                                        int gameId,
                                                        int dialogType,
                                                        int payType
    ) {

        PayManager.getInstance().setEntrance(source);
        // Release builds send the app channel; all other builds send "topup".
        String channel = BaseApp.getInstance().isRelease() ? BaseApp.getInstance().getChannel() : "topup";
        // Example: source 3, gameId 10, payType 2 and channel "topup" give
        // "<payH5url>?popup=popup&entrance=3&gameId=10&type=2&channel=topup".
        String currentUrl = StringUtils.formatString("%s?popup=popup&entrance=%d&gameId=%d&type=%d&channel=%s",
                BaseConfig.payH5url, source, gameId, payType, channel);
        return showUrl(fragmentActivity, currentUrl, dialogType);

    }

    public static WebDialogFragment showUrl(FragmentActivity fragmentActivity,
                                            String url, int type) {
        LogUtils.d("showDialogFragment-url:" + url);
        // Dismissing the previous instance first makes a new URL replace the visible dialog
        // instead of stacking a second one.
        Fragment dialogFragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (dialogFragment != null) {
            ((WebDialogFragment) dialogFragment).dismissAllowingStateLoss();
        }
        WebDialogFragment instance = new WebDialogFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("type", type);
        instance.setArguments(args);
        FragmentTransaction fragmentTransaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(instance, FRAGMENT_TAG);
        // Allowing state loss lets this run after the activity has saved its state, but the dialog
        // is then not restored with the activity.
        fragmentTransaction.commitAllowingStateLoss();
        return instance;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkEvent event) {
        // States 1 through 5 reload the page and all others are ignored; webView is null until the
        // view has been created.
        switch (event.state) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                if (webView != null) {
                    webView.reload();
                }
                break;
        }
    }

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_Transparent_FullScreen);
        // Registration lasts until onDestroy, so events can arrive while no view exists, which is
        // why the network handler checks webView.
        EventBus.getDefault().register(this);
        // Without arguments, url stays null and type stays 0, which falls through to the default
        // layout and size.
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url");
            type = bundle.getInt("type");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null && getContext() != null) {
            if (layoutApplied) {
                return;
            }
            layoutApplied = true;
            // Purchase dialogs get a fixed 250 x 160 dp box whatever the screen size.
            if (type == TYPE_PURCHASE) {
                WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
                attributes.gravity = Gravity.CENTER;
                int dialogH = ScreenUtil.dp2px(160f);
                int dialogW = ScreenUtil.dp2px(250f);
                attributes.height = dialogH;
                attributes.width = dialogW;
                getDialog().getWindow().setAttributes(attributes);
            } else {
                WindowManager.LayoutParams attributes = window.getAttributes();
                int dialogW;
                int dialogH;
                // Example: in portrait on a 1080 px wide screen where dp2px(30f) is 90, width =
                // 990 and height = (int)(990 * 1.1) = 1089. In landscape the height is fixed first
                // and the width is 1.1 times it.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    dialogW = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(30f);
                    dialogH = (int) (dialogW * 1.1);
                } else {
                    dialogH = ScreenUtil.getScreenHeight() - ScreenUtil.dp2px(30f);
                    dialogW = (int) (dialogH * 1.1);
                }
                attributes.width = dialogW;
                attributes.height = dialogH;
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the window title before the content is inflated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(type == TYPE_PURCHASE ?
                R.layout.dialog_web_fragment_purchase :
                R.layout.dialog_web_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    public void initViews() {
        // PayManager receives the host activity here, before the page starts loading.
        PayManager.getInstance().init(getActivity());
        // Both layouts must contain web_view, iv_close and tv_title, because these views are used
        // without null checks.
        webView = (WebView) getView().findViewById(R.id.web_view);
        closeButton = (ImageView) getView().findViewById(R.id.iv_close);
        titleView = (TextView) getView().findViewById(R.id.tv_title);
        initWebView();

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Only event type 67 closes the dialog; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        switch (event.type) {
            case 67: {
                LogUtils.tag(FRAGMENT_TAG)
                        .d("WebDialogFragment POPUP_SUCCESS");
                dismissAllowingStateLoss();
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The plugin is told first, then the WebView's cache and history are cleared and it is
        // destroyed; the webView field itself is not reset.
        if (jsBridgePlugin != null) {
            jsBridgePlugin.onWebViewDestroy();
        }
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    public void initWebView() {
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        // 支持 JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        // 允许 JS 自动打开窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Web SQL data and the app cache are kept in the app's private "database" and "cache"
        // directories.
        String dir = BaseApp.getInstance().getDir("database", Context.MODE_PRIVATE).getPath();

        //设置数据库缓存路径
        webView.getSettings().setDatabasePath(dir);
        //开启 DOM storage API 功能
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String cacheDirPath = BaseApp.getInstance().getDir("cache", Context.MODE_PRIVATE).getPath();
        webView.getSettings().setAppCachePath(cacheDirPath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // The second call replaces the first, so pages are served from the cache whenever a copy
        // exists, even an expired one, and go to the network only otherwise.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.addJavascriptInterface(new JsCallJava(), "javaHandler");
        webView.setWebChromeClient(new WebChromeClient());
        // Remote debugging is enabled only in non-release builds; the setting is static and
        // applies to every WebView in the process.
        if (!BaseApp.getInstance().isRelease()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // The plugin receives the activity, which must be an RxAppCompatActivity or the cast
        // throws, and this fragment as the WebPage it calls back into.
        jsBridgePlugin = new JsBridgePlugin();
        jsBridgePlugin.onCreate((RxAppCompatActivity) getActivity(), this);

        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient() {

            //pokolive 协议交给 JsBridge 处理，其它链接按默认方式加载
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Custom-scheme URLs are always consumed and never loaded. They reach the bridge
                // only when the current page has the same scheme, host and port as the start URL,
                // and are otherwise dropped without notice.
                if (url.startsWith("pokolive")) {
                    if (isSameOriginAsStartUrl(currentPageUrl)) {
                        jsBridgePlugin.shouldOverrideUrlLoading(url);
                    }
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recording each page start lets the origin check follow redirects and navigation
                // away from the start page.
                currentPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    private boolean isSameOriginAsStartUrl(String pageUrl) {
        if (pageUrl == null || url == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri start = Uri.parse(url);
        return start.getHost() != null && page.getHost() != null
                && page.getHost().equalsIgnoreCase(start.getHost())
                && page.getScheme() != null && page.getScheme().equalsIgnoreCase(start.getScheme())
                && page.getPort() == start.getPort();
    }

    @Override
    public void runJavascript(String function) {
        if (!TextUtils.isEmpty(function) && webView != null) {
            webView.loadUrl("javascript:" + function);
        }
    }

    //js和java交互, 以 javaHandler 为名注入到页面, H5 中可通过 window.javaHandler 调用这些方法
    private class JsCallJava {


        @JavascriptInterface
        public String getUserInfo() {
            if (!isSameOriginAsStartUrl(currentPageUrl))
                return null;
            if (UserManager.toUserInfoBean() != null)
                return GsonUtil.toJson(UserManager.toUserInfoBean());
            else
                return null;
        }

        // 跳转到用户反馈界面
        @JavascriptInterface
        public void toFeedback() {
            CustomerServiceActivity.start(getActivity());
        }

        @JavascriptInterface
        public void setTitle(final String title) {
            // Interface methods are not called on the UI thread, so the text change is posted
            // there; isAdded skips it once the fragment has left its activity.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (titleView != null && WebDialogFragment.this.isAdded()) {
                        titleView.setText(title);
                    }
                }

            });
        }

        //获取支持的支付方式列表，每项后跟一个逗号，ex：500,200,300,
        @JavascriptInterface
        public String getSupportServiceList() {
            // The order of ids follows the map's key iteration order; a null or empty map gives an
            // empty string.
            Map<Integer, PayService> supportService = PayManager.getInstance().getSupportService();
            StringBuilder stringBuilder = new StringBuilder();
            if (supportService != null) {
                for (Integer serviceId : supportService.keySet()) {
                    stringBuilder.append(serviceId).append(",");
                }
            }
            return stringBuilder.toString();
        }
    }

    /* 将回调结果交给 PayManager 处理 */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result that reaches this fragment is passed on, whatever its request code.
        PayManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
