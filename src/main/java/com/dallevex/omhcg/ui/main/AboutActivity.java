/*
 * Shows the about screen: the app version, a terms line with two links that open through
 * LinkClickSpan, and a hidden build-info toast. initData fills the bound views, then
 * hideNetworkTip replaces the HTML link spans, so it must run after the terms text is set.
 */
package com.dallevex.omhcg.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.ui.login.user.LinkClickSpan;
import com.dallevex.omhcg.util.PackageUtil;

public class AboutActivity extends BaseActivity {

    @Bind(R.id.tv_app_name)
    TextView tvAppName;
    @Bind(R.id.tv_app_ver)
    TextView tvAppVer;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_app_term)
    TextView tvAppTerm;

    /**
     * State for the icon's rapid-tap detector: taps at most clickIntervalMs apart add to
     * clickCount, and lastClickTime holds the previous tap.
     */
    int clickCount = 0;
    long clickIntervalMs = 500;
    long lastClickTime = 0;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbarById(R.string.setting_about_us);
        tvAppVer.setText(String.format("V%s", PackageUtil.getVersionName()));
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentMs = System.currentTimeMillis();
                // With lastClickTime starting at 0, the first tap resets the count to 1. Taps 300
                // ms apart count 1 to 6 and show the toast on the sixth; a 600 ms gap restarts at
                // 1.
                if (currentMs - lastClickTime <= clickIntervalMs) {
                    clickCount++;
                } else {
                    clickCount = 1;
                }
                lastClickTime = currentMs;
                // The count is not reset after the toast, so each further quick tap shows it
                // again.
                if (clickCount >= 6) {
                    // Flavor, build type and version code are fixed text; only the channel is read
                    // at run time.
                    String info = String.format("flavor: %s \r\nbuild_type: %s \r\nchannel: %s \r\nversion_code:%s", "official", "release", BaseApp.getInstance().getChannel(), 3307);
                    Toast.makeText(v.getContext(), info, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The four arguments fill the resource's placeholders with anchor tags, which
        // Html.fromHtml turns into URLSpans.
        tvAppTerm.setText(Html.fromHtml(String.format(getResources().getString(R.string.setting_about_us_tips),
                "<font color=\"#303F9F\"><a href=\"https://cdn-file.app.example/file/common/useragreement.html\">"
                , "</a></font>"
                , "<a style=\"color:blue;\" href=\"https://cdn-file.app.example/file/common/privacypolicy.html\">"
                , "</a>")));
        tvAppTerm.setMovementMethod(LinkMovementMethod.getInstance());
        hideNetworkTip();
    }

    /**
     * Copies the terms text, strips all spans, and puts a LinkClickSpan carrying the same URL over
     * each original URLSpan's range; text that is not Spannable is left alone.
     */
    public void hideNetworkTip() {
        CharSequence text = tvAppTerm.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) text;
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();// should clear old spans
            for (URLSpan url : urls) {
                LinkClickSpan mySpan = new LinkClickSpan(AboutActivity.this, url.getURL());
                // Start and end are read from the old text, since the copy's spans were cleared.
                style.setSpan(mySpan, sp.getSpanStart(url),
                        sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tvAppTerm.setText(style);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }
}
