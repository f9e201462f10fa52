/*
 * Opens a screen titled with the blacklist string that holds a GroupBlacklistFragment for the
 * group id passed in the launch intent.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;

/**
 * 群聊_黑名单页面
 */
public class GroupBlacklistActivity extends BaseActivity {

    /**
     * Any Context works, since only startActivity is called on it.
     */
    public static void start(Context activity, long groupId){
        Intent i = new Intent(activity, GroupBlacklistActivity.class);
        i.putExtra("groupId", groupId);
        activity.startActivity(i);
    }

    @Override
    protected void initData(Bundle bundle) {
        initToolbarById(R.string.blacklist);
        GroupBlacklistFragment fragment = new GroupBlacklistFragment();
        // The id is set on the fragment before the transaction commits; -1 is used when the extra
        // is missing.
        fragment.groupId = getIntent().getLongExtra("groupId", -1);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_blacklist;
    }
}
