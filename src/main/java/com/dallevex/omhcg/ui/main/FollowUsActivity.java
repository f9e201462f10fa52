/*
 * Shows buttons that open the game's Facebook, Instagram and Twitter accounts, preferring each
 * native app and falling back to the web page. initData starts from built-in account values and
 * replaces them with the entries in the follow_us_url_multi_country server setting, taken from the
 * user's country or from its GLOBAL list. A click opens the chosen account and records a tracking
 * event, which carries the Facebook page name when one is configured.
 */
package com.dallevex.omhcg.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.manager.ServerGlobalSettingManager;
import com.dallevex.omhcg.util.ThirdAppPkgName;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 关注我们
 */
public class FollowUsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Defaults, used when the server setting is missing or cannot be parsed, or when it has no
     * entry for a channel.
     */
    public String facebookUrl = "https://www.facebook.com/examplegame";

    public String facebookPageId = "YOUR_FACEBOOK_PAGE_ID";
    public String instagramUrl = "https://www.instagram.com/examplegame/";
    public String twitterUrl = "https://twitter.com/ExampleGame";
    /**
     * Empty by default, so openTwitter goes straight to the web page unless the setting supplies
     * an id.
     */
    public String twitterUserId = "";
    @Bind(R.id.btn_facebook)
    Button btnFacebook;
    @Bind(R.id.btn_twi)
    Button btnTwi;
    @Bind(R.id.btn_ins)
    Button btnIns;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FollowUsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_us;
    }

    /**
     * Set only from a configured Facebook entry. It stays empty otherwise, which selects the plain
     * click events.
     */
    private String facebookPageName = "";

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbarById(R.string.title_follow_us);

        UIUtil.addPressScaleEffect(btnFacebook);
        UIUtil.addPressScaleEffect(btnIns);
        UIUtil.addPressScaleEffect(btnTwi);
        String setting = ServerGlobalSettingManager.getInstance().getSetting("follow_us_url_multi_country");

        try {
            String keyCountry = LanguageUtil.getCountryCode();
            JSONObject settingJson = new JSONObject(setting);
            // Picks the list. GLOBAL is taken as a fallback and the loop carries on, while the
            // first key containing the country code wins and stops the loop. For example, with
            // country US, the keys GLOBAL then US,CA select the US,CA list; if the country key
            // comes first, GLOBAL is never read.
            Iterator<String> keys = settingJson.keys();
            JSONArray jsonArray = null;
            while (keys.hasNext()) {
                String next = keys.next();
                if (next.equals("GLOBAL")) {
                    jsonArray = settingJson.getJSONArray(next);
                } else if (next.contains(keyCountry)) {
                    jsonArray = settingJson.getJSONArray(next);
                    break;
                }
            }


            // Each entry names a channel. facebook supplies the URL and page id, instagram only
            // the URL, and twitter the URL and user id; other channels are skipped.
            if (jsonArray != null) {
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    JSONObject o = jsonArray.getJSONObject(i);
                    String channel = o.getString("channel");
                    if (channel.equals("facebook")) {
                        facebookUrl = o.getString("accountUrl");
                        facebookPageId = o.getString("id");
                        // The page name is the account URL with the Facebook prefix and every
                        // slash removed; for example, the prefix followed by mygame/ gives mygame.
                        facebookPageName = facebookUrl.replace("https://www.facebook.com/", "").replace("/", "");
                    } else if (channel.equals("instagram")) {
                        instagramUrl = o.getString("accountUrl");
                    } else if (channel.equals("twitter")) {
                        twitterUrl = o.getString("accountUrl");
                        twitterUserId = o.getString("id");
                    }
                }
            }
            LogUtils.d("FollowUsActivity: reportKey %s message %s country %s facebook:%s instagram %s", facebookPageName, setting,keyCountry, facebookUrl, instagramUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btn_facebook, R.id.btn_ins, R.id.btn_twi})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ins:
                openInstagram();
                // Both the Instagram and the Facebook clicks put the Facebook page name into their
                // event id when it is set; a Twitter click always logs one fixed event.
                if (!StringUtil.isEmpty(facebookPageName)) {
                    EventEnum eventEnum = EventEnum.EVENT_FOLLOWUS_INSTAGRAM_S_CLICK;
                    eventEnum.eventId = String.format(EventEnum.EVENT_FOLLOWUS_INSTAGRAM_S_CLICK.eventId, facebookPageName);
                    TrackerManager.getInstance().onEvent(eventEnum);
                } else {
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_FOLLOWUS_INSTAGRAM_CLICK);
                }
                break;
            case R.id.btn_twi:
                openTwitter();
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_FOLLOWUS_TWI_CLICK);
                break;
            case R.id.btn_facebook:
                openFacebook();
                if (!StringUtil.isEmpty(facebookPageName)) {
                    EventEnum eventEnum = EventEnum.EVENT_FOLLOWUS_FACEBOOK_S_CLICK;
                    eventEnum.eventId = String.format(EventEnum.EVENT_FOLLOWUS_FACEBOOK_S_CLICK.eventId, facebookPageName);
                    TrackerManager.getInstance().onEvent(eventEnum);
                } else {
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_FOLLOWUS_FACEBOOK_CLICK);
                }
                break;
        }
    }

    private void openTwitter() {
        try {

            // With a user id, the Twitter app is opened at that user. getLaunchIntentForPackage
            // returns null when the app is not installed, so setData throws and the outer catch
            // opens twitterUrl in a browser instead.
            if (!TextUtils.isEmpty(twitterUserId)) {
                //给推特发送url和id
                Intent intent = getPackageManager().getLaunchIntentForPackage(ThirdAppPkgName.twitter.pkgName);
                intent.setData(Uri.parse("twitter://user?user_id=" + twitterUserId));
                startActivity(intent);
                return;
            }
            // Without an id, the account URL is opened by whatever app handles it.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(twitterUrl));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(twitterUrl));
                startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    protected void openInstagram() {
        try {
            // The Instagram app gets the account URL as its data. If the app is absent, the null
            // intent throws and the URL is opened with ACTION_VIEW instead.
            Intent intent = getPackageManager().getLaunchIntentForPackage(ThirdAppPkgName.instagram.pkgName);
            intent.setData(Uri.parse(instagramUrl));
            startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(instagramUrl));
                startActivity(intent1);
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }
    }

    protected void openFacebook() {
        try {
            Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("fb://page/%s", facebookPageId)));
            startActivity(facebookIntent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl));
                startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
}
