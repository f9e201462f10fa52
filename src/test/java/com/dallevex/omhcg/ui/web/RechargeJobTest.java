/*
 * Opens the wallet's pay page from the Me tab and plays the page's part by handing pokolive URLs
 * straight to the WebViewClient. The app answers each call by loading a javascript: URL with the
 * named callback, so every check reads the shadow's last loaded URL right after the call. The
 * order matters: the check call is answered after a short idle, the product query needs the
 * billing attempt to finish, and the two plain navigations at the end are judged against the last
 * bridge reply.
 */
package com.dallevex.omhcg.ui.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Recharging diamonds from the wallet: the pay page asks the app (pokolive:// calls through its
 * WebViewClient, as the page's buttons do) whether it may pay and for the store's products; with
 * no billing store on the device the page is told the billing code that says it can't pay.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class RechargeJobTest {

    @Test
    public void thePayPageLearnsThatBillingIsUnavailable() {
        Launcher launcher = new Launcher(System.out, "recharge");
        launcher.startBackend();
        launcher.createApplication();
        MainActivity main = StartApp.firstStart(launcher, "phone", "5550001");
        PayWebActivity pay = MeJobs.open(launcher,
                MeJobs.meTab(launcher, main).getView().findViewById(R.id.wallet_layout), PayWebActivity.class);
        WebView web = pay.findViewById(R.id.web_view);
        ShadowWebView page = shadowOf(web);
        // The query marks the wallet entrance; the noble test expects a different entrance and
        // type.
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().contains("?entrance=1&type=1"));
        WebViewClient client = page.getWebViewClient();

        client.shouldOverrideUrlLoading(web, "pokolive://huya.poko.com/payCheckBefore?callback=onCheck");
        launcher.idleFor(300);
        // The check call answers true even with no billing store; only the product query reports
        // the failure.
        assertEquals("javascript:onCheck(true)", page.getLastLoadedUrl());

        client.shouldOverrideUrlLoading(web, "pokolive://huya.poko.com/get_googleplay_data?callback=onProducts"
                + "&skusList=diamond_60,diamond_300&type=inapp&payType=0");
        // The product reply comes only after the billing attempt finishes, so it is polled for
        // instead of waiting a fixed time.
        launcher.runUntil(() -> page.getLastLoadedUrl().startsWith("javascript:onProducts("), 5000);
        // BILLING_UNAVAILABLE (3): the page shows it can't pay
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().contains("\"code\":3"));

        // a link to another site doesn't load beside the bridge; the pay site's own pages do
        client.shouldOverrideUrlLoading(web, "https://elsewhere.example/page.html");
        // The foreign link left the last loaded URL at the product reply, so it was never loaded
        // into the WebView.
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith("javascript:onProducts("));
        client.shouldOverrideUrlLoading(web, BaseConfig.payCoinH5Url);
        // The pay site's own address is loaded and becomes the last URL.
        assertEquals(BaseConfig.payCoinH5Url, page.getLastLoadedUrl());
        launcher.closeAll();
    }
}
