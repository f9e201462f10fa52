/*
 * Builds and fires Android intents for moving between screens. A Builder collects a required
 * Context, optional extras and intent flags, and build() turns them into a dispatcher with final
 * fields. startActivity or startActivityForResult2 then creates an Intent for a target class from
 * that stored state. Requests for the living-room activity are routed through OpenLivingRoomUtil
 * instead of a direct start. getPageType separately classifies a Uri by its scheme.
 */
package com.dallevex.niko.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil;

import java.io.Serializable;

public class PageDispatcher {
    private static String TAG = "PageDispatcher";

    /**
     * 开播协议
     */
    public static final String SIGN_CONTRACT_PAGE = "sign_contract";

    private static final String HTTP_SCHEME = "http";
    private static final String HTTPS_SCHEME = "https";
    public static final int TYPE_POKOLIVE = 1;
    public static final int TYPE_OTHER = 2;
    public static final int TYPE_HTTP = 3;
    private final Context context;
    private final Bundle extras;
    private final int flags;


    /**
     * Returns TYPE_POKOLIVE for a pokolive scheme, TYPE_HTTP for http or https, and TYPE_OTHER
     * otherwise. A Uri with no scheme also ends up as TYPE_OTHER, because equals is called on the
     * constant strings. Matching is case-sensitive, so a scheme of HTTP gives TYPE_OTHER.
     */
    @Type
    public static int getPageType(Uri uri) {
        String scheme = uri.getScheme();
        if ("pokolive".equals(scheme)) {
            return TYPE_POKOLIVE;
        } else if (HTTP_SCHEME.equals(scheme) || HTTPS_SCHEME.equals(scheme)) {
            return TYPE_HTTP;
        }
        return TYPE_OTHER;
    }


    /**
     * Marker annotation used on getPageType; it has no members and declares no retention or
     * target.
     */
    public @interface Type {
    }

    private PageDispatcher(Builder builder) {
        this.context = builder.context;
        this.extras = builder.extras;
        this.flags = builder.flags;
    }

    public void startActivity(Class<?> clazz) {
        // True when clazz is NikoLivingRoomActivity or any supertype of it, so passing a base
        // class such as Activity.class also takes the living-room path.
        boolean isLivingRoom = clazz.isAssignableFrom(NikoLivingRoomActivity.class);
        Intent intent = new Intent(context, clazz);
        // setFlags replaces every flag on the Intent; if the Builder never had setFlags called,
        // the value is 0.
        intent.setFlags(flags);
        // extras is never null here because build() creates an empty Bundle when nothing was put.
        intent.putExtras(extras);

        if (isLivingRoom) {
            OpenLivingRoomUtil.launchLivingRoom(context, intent);
        } else {
            context.startActivity(intent);
        }

    }

    /**
     * Only starts when the stored context is an Activity; with any other Context the call does
     * nothing and no result will arrive. Unlike startActivity, it never uses the living-room
     * launch path.
     */
    public void startActivityForResult2(Class<?> clazz, int requestCode) {
        if (context instanceof Activity) {
            Intent intent = new Intent(context, clazz);
            intent.setFlags(flags);
            intent.putExtras(extras);
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    public static class Builder {

        private Context context;
        private Bundle extras;
        private int flags;


        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * Each put method creates the Bundle on first use, so a Builder with no extras keeps it
         * null until build().
         */
        public Builder putInt(String key, int value) {
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putInt(key, value);
            return this;
        }

        public Builder putLong(String key, long value) {
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putLong(key, value);
            return this;
        }

        public Builder putString(String key, String value) {
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putString(key, value);
            return this;
        }

        public Builder putSerializable(String key, Serializable value) {
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putSerializable(key, value);
            return this;
        }

        public Builder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public PageDispatcher build() {
            // A context is mandatory; building without setContext throws here rather than failing
            // later in startActivity.
            if (this.context == null) {
                throw new NullPointerException("you must use page dispatcher with context!");
            }
            if (extras == null) {
                extras = new Bundle();
            }
            return new PageDispatcher(this);
        }
    }
}
