/*
 * Walks the screens reached from the me tab of a logged-in MeJobs.MIA. Each MeJobs.open taps a
 * view and returns the screen it opens. The about screen's version and its second link, which
 * opens the privacy page in OmhcgWebActvitiy, are checked first. Then the btn_twi button of
 * follow-us must fire a VIEW intent, and the customer service WebView must load the activity's
 * serviceUrl. After each part, the screens are finished back to MainActivity, since the later
 * opens tap views of the same MeFragment.
 */
package com.dallevex.omhcg.ui.main;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.web.OmhcgWebActvitiy;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * About, follow us and customer service: the about screen's version and its privacy link opening
 * in the app's web screen; "follow us" handing a social page to the apps that show it; the
 * customer service screen loading its service page.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class AboutJobTest {

    @Test
    public void aboutFollowUsAndCustomerService() {
        Launcher launcher = new Launcher(System.out, "about");
        MainActivity main = MeJobs.startAsMia(launcher);
        MeFragment me = MeJobs.meTab(launcher, main);
        SettingActivity setting = MeJobs.open(launcher, me.getView().findViewById(R.id.setting_layout), SettingActivity.class);
        AboutActivity about = MeJobs.open(launcher, setting.findViewById(R.id.layout_about_us), AboutActivity.class);
        // Only the leading "V" of the version text is checked, so the test does not depend on the
        // version number.
        assertTrue(((TextView) about.findViewById(R.id.tv_app_ver)).getText().toString().startsWith("V"));

        TextView term = about.findViewById(R.id.tv_app_term);
        Spanned text = (Spanned) term.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // There are two links in the term text, and links[1] is the one expected to open the
        // privacy policy.
        assertEquals(2, links.length);
        links[1].onClick(term);
        OmhcgWebActvitiy web = launcher.runUntilScreen(OmhcgWebActvitiy.class, 5000);
        assertTrue(web.getIntent().getStringExtra(OmhcgWebActvitiy.EXTRA_URL).endsWith("/privacypolicy.html"));
        // The screens are finished in the reverse order they were opened, and the test waits for
        // each parent to be current, so the next open starts from MainActivity.
        web.finish();
        launcher.runUntilScreen(AboutActivity.class, 3000);
        about.finish();
        launcher.runUntilScreen(SettingActivity.class, 3000);
        setting.finish();
        launcher.runUntilScreen(MainActivity.class, 3000);

        FollowUsActivity follow = MeJobs.open(launcher, me.getView().findViewById(R.id.attention_layout), FollowUsActivity.class);
        StartApp.tap(follow.findViewById(R.id.btn_twi));
        // The started intent is read from Robolectric's record of started activities, so the test
        // does not depend on any app being installed to handle the social page.
        Intent social = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertNotNull(social);
        assertEquals(Intent.ACTION_VIEW, social.getAction());
        follow.finish();
        launcher.runUntilScreen(MainActivity.class, 3000);

        CustomerServiceActivity service = MeJobs.open(launcher, me.getView().findViewById(R.id.feedback_layout),
                CustomerServiceActivity.class);
        WebView page = service.findViewById(R.id.web_view);
        // The WebView's last loaded URL must equal the activity's serviceUrl field, and that URL
        // must start with "http".
        assertEquals(service.serviceUrl, shadowOf(page).getLastLoadedUrl());
        assertTrue(service.serviceUrl.startsWith("http"));
        launcher.closeAll();
    }
}
