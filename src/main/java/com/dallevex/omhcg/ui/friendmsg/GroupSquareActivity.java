/*
 * Hosts a GroupSquareFragment in this activity's container and passes it the "from" value given to
 * start.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.toolbar.StatusBarUtil;

public class GroupSquareActivity extends BaseActivity {

  /**
   * from is stored as the int extra "from" and read back in initData.
   */
  public static void start(Context context,int from) {

    Intent intent = new Intent(context,GroupSquareActivity.class);
    intent.putExtra("from",from);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_group_square;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    StatusBarUtil.setTranslucentForView((Activity) this, (View) null);
    initToolbarById(R.string.group_square);

    // If the extra is missing, the fragment receives 0.
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.container,GroupSquareFragment.newInstance(getIntent().getIntExtra("from",0)))
        .commit();
  }

}
