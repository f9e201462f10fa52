/*
 * A clickable text span that opens its URL through LinkUtil in the given activity. It shows link
 * text without an underline, in either a caller-supplied colour resource or the app's link_url
 * colour.
 */
package com.dallevex.omhcg.ui.login.user;

import android.app.Activity;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.util.LinkUtil;

public class LinkClickSpan extends ClickableSpan {

    private LinkClickListener listener;
    private Activity activity;
    private String url;
    /**
     * -1 means no custom colour was given; updateDrawState then falls back to R.color.link_url.
     */
    private int colorRes = -1;

    public LinkClickSpan(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public LinkClickSpan(Activity activity, String url, @ColorRes int resId) {
        this.activity = activity;
        this.url = url;
        colorRes = resId;
    }

    public void setLinkClickListener(LinkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The underline is removed and only the colour marks the span as a link.
        ds.setUnderlineText(false);
        if(colorRes > -1){
            ds.setColor(BaseApp.getInstance().getResources().getColor(colorRes));    //设置文字颜色
        }else{
            ds.setColor(BaseApp.getInstance().getResources().getColor(R.color.link_url));    //设置文字颜色
        }

    }

    @Override
    public void onClick(@NonNull View widget) {
        // Opens the stored URL; onClick does not call the listener set through
        // setLinkClickListener.
        LinkUtil.openUrl(activity, url);
    }

    public interface LinkClickListener {
        void onLinkClick(Object some);
    }
}
