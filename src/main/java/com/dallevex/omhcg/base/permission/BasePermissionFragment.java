/*
 * A lifecycle fragment that sends permission requests, and their results, through
 * PermissionHandler.
 */
package com.dallevex.omhcg.base.permission;

import android.support.annotation.NonNull;

import com.dallevex.omhcg.base.RxBaseFragment;

/**
 * A lifecycle fragment that can ask for runtime permissions (see PermissionHandler).
 */
public class BasePermissionFragment extends RxBaseFragment {

    /**
     * Hands this fragment, the request code, the permissions and the callback to
     * PermissionHandler; rationale is not passed on.
     */
    public void requestPermission(int requestCode, String[] permissions, String rationale, MCPermissionCallBack callBack) {
        PermissionHandler.requestPermissions(this, requestCode, permissions, callBack);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs after super, so PermissionHandler sees the result of every request this fragment
        // makes, together with the host activity.
        PermissionHandler.onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);
    }
}
