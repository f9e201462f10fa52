/*
 * Shows the user's highest noble level as an icon and a name, plus an expiry text built from their
 * noble memberships, all read from locally stored noble info. Only the two XML constructors
 * inflate the layout into this ConstraintLayout. onFinishInflate then binds the child fields and
 * sets the background. updateNobleInfo fills the fields when a caller asks, so it has to run after
 * binding, because it writes straight into the bound views.
 */
package com.dallevex.omhcg.view.nobleman;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.livingroom.utils.Lists;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.GetUserNobleInfoRsp;
import com.dallevex.omhcg.hcg.UserNobleInfo;
import com.dallevex.omhcg.manager.noble.NobleCenter;
import com.dallevex.omhcg.model.entity.NobleLevelConfig;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.noble.NoblePref;

import java.util.ArrayList;

public class NobleExpiryView extends ConstraintLayout {
    private static final String TAG = "NobleExpiryView";

    @Bind(R.id.iv_noble_icon)
    AppCompatImageView mNobleIconIv;

    @Bind(R.id.tv_noble_name)
    AppCompatTextView mNobleNameTv;

    @Bind(R.id.tv_noble_expiry_date)
    AppCompatTextView mNobleValidateTv;

    public NobleExpiryView(Context context) {
        super(context);
    }

    public NobleExpiryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout's children are attached directly under this view, so the ids bound in
        // onFinishInflate resolve against them.
        inflate(context, R.layout.view_noble_expiry_date, this);
    }

    public NobleExpiryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_noble_expiry_date, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding comes after super, once the children from the constructor's inflate exist, and
        // the generated ViewBinder assigns the three fields.
        ButterKnife.bind(this);
        setBackgroundResource(R.drawable.bg_nobleman_expiry_date);
    }

    public void updateNobleInfo() {
        // If no noble info is stored, nothing is changed and the views keep whatever they showed
        // before.
        GetUserNobleInfoRsp getUserNobleInfoRsp = NoblePref.getUserNobleInfo();
        if (getUserNobleInfoRsp != null) {
            // The maximum noble level selects the config. A level with no config leaves the icon
            // and name unchanged, but the expiry text below is still updated.
            NobleLevelConfig nobleLevelConfig = NobleCenter.getInstance().getNobleLevelConfig(getUserNobleInfoRsp.getMaxNobleLevel());
            LogUtils.tag(TAG).d("noble level:" + getUserNobleInfoRsp.getMaxNobleLevel() + ", nobleLevelConfig:" + nobleLevelConfig);
            if (nobleLevelConfig != null) {
                GlideImageLoader.loadIcon(mNobleIconIv, nobleLevelConfig
                        .getSIcon());
                mNobleNameTv.setText(NobleCenter.getInstance().getNobleName(getUserNobleInfoRsp.getMaxNobleLevel()));
            }

            ArrayList<UserNobleInfo> userNobleInfoArrayList = getUserNobleInfoRsp.getNobleInfos();
            // The expiry text is replaced only when the membership list has entries; otherwise the
            // earlier text stays.
            if (Lists.isNotEmpty(userNobleInfoArrayList)) {
                mNobleValidateTv.setText(StringUtil.formatNobleExpiry(userNobleInfoArrayList));
            }
        }
    }
}
