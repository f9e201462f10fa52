/*
 * Shows a group's member list in GroupMemberFragment and filters it from a search box. start puts
 * the group id and a member type into the intent. initData copies both onto the fragment before
 * committing it, so the fragment has them when it loads. Each text change either filters the
 * members or, when the box is cleared, restores the full list.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class GroupMemberActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.searchEditText)
    EditText searchEditText;
    GroupMemberFragment memberFragment;

    /**
     * memberType reaches the fragment as myMemberType.
     */
    public static void start(Context context, long groupId, int memberType) {
        Intent intent = new Intent(context, GroupMemberActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("memberType", memberType);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.initToolbarById(Integer.valueOf(R.string.all_member_title));
        this.memberFragment = new GroupMemberFragment();
        // If an extra is missing, the group falls back to -1 and the member type to 0.
        this.memberFragment.groupId = this.getIntent().getLongExtra("groupId", -1L);
        this.memberFragment.myMemberType = this.getIntent().getIntExtra("memberType", 0);
        this.getSupportFragmentManager().beginTransaction().replace(R.id.container, this.memberFragment).commit();
        this.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box shows all members again; any other text goes to filterMembers on
                // each keystroke.
                if(TextUtils.isEmpty(s)) {
                    GroupMemberActivity.this.memberFragment.showContent();
                } else {
                    GroupMemberActivity.this.memberFragment.filterMembers(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_member;
    }

    /**
     * Focus is set first, then the keyboard request runs on the main thread after the 100 ms
     * timer, unless the activity is destroyed before it fires.
     */
    @SuppressLint({"CheckResult"})
    public void showKeyboard(EditText inputET) {
        final InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputET.setFocusable(true);
        inputET.requestFocus();
        inputET.setFocusableInTouchMode(true);
        // Delay briefly so the view has focus before the keyboard is requested
        Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).compose(this.bindUntilEvent(ActivityEvent.DESTROY)).subscribe((tic) -> {
            showSoftInput(imm, inputET, tic);
        });
    }

    private static void showSoftInput(InputMethodManager imm, EditText inputET, Long tic) throws Exception {
        imm.showSoftInput(inputET, 0);
    }

    /**
     * Hides the soft keyboard using the decor view's window token; nothing happens while that view
     * does not exist yet.
     */
    protected void hideNetworkTip() {
        InputMethodManager im = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = this.getWindow().peekDecorView();
        if(view != null) {
            im.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    @Override
    public void onClick(View v) {
    }
}
