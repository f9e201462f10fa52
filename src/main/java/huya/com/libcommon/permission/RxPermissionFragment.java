/*
 * Headless fragment that asks for permissions and emits each outcome on a PublishSubject as one
 * list, in the caller's order. request either answers at once (before Android 6, with no activity,
 * or when nothing needs asking) or stores the full list and asks the system only for the missing
 * ones. onRequestPermissionsResult then merges the system's answer with fresh grant checks in
 * typeOf. The subject does not replay, so callers must subscribe before calling a request method.
 */
package huya.com.libcommon.permission;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * A view-less fragment that asks the system for permissions and publishes one result list per
 * request, in the order the permissions were asked for.
 */
public class RxPermissionFragment extends Fragment {

    /**
     * The only request code this fragment answers to in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 42;

    private final PublishSubject<List<PermissionValue>> permissionListSubject = PublishSubject.create();
    /**
     * The full list of the pending request, not only the permissions asked, so the result covers
     * every requested permission; null when nothing is pending.
     */
    private String[] pendingPermissions;

    public RxPermissionFragment() {
        // A retained fragment survives configuration changes, so the pending list and the subject
        // outlive a rotation during the system dialog.
        setRetainInstance(true);
    }

    /**
     * Emits one list per request; the subject does not replay, so a subscriber added later misses
     * results already sent.
     */
    public PublishSubject<List<PermissionValue>> getPermissionListSubject() {
        return permissionListSubject;
    }

    /**
     * Asks for the permissions that are missing. A missing one the system wants explained first
     * is not asked but reported as {@link PermissionValue#TYPE_SHOULD_SHOW_RATIONALE}.
     */
    public void requestPermission(String... permissions) {
        request(permissions, true);
    }

    /**
     * Asks for every missing permission straight away.
     */
    public void requestPermissionNoRationale(String... permissions) {
        request(permissions, false);
    }

    private void request(String[] permissions, boolean withRationale) {
        // Before Android 6, or when not attached to an activity, nothing is asked and each
        // permission is GRANTED or DENIED from a direct check; detached, every permission reads as
        // DENIED.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || getActivity() == null) {
            List<PermissionValue> result = new ArrayList<>();
            for (String permission : permissions) {
                result.add(new PermissionValue(permission, isGranted(permission)
                        ? PermissionValue.TYPE_GRANTED : PermissionValue.TYPE_DENIED));
            }
            permissionListSubject.onNext(result);
            return;
        }
        List<String> toAsk = new ArrayList<>();
        for (String permission : permissions) {
            // A permission is asked when it is missing, unless rationales are wanted and the
            // system says to explain it first; in that case it is left out and later reported as
            // SHOULD_SHOW_RATIONALE.
            if (!isGranted(permission)
                    && !(withRationale && shouldShowRequestPermissionRationale(permission))) {
                toAsk.add(permission);
            }
        }
        // Nothing to ask, so the result is sent at once; with no asked list, typeOf gives GRANTED
        // or SHOULD_SHOW_RATIONALE.
        if (toAsk.isEmpty()) {
            permissionListSubject.onNext(collect(permissions, null, null));
            return;
        }
        // Set just before asking, so onRequestPermissionsResult can map the answer back to the
        // full list.
        pendingPermissions = permissions;
        requestPermissions(toAsk.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers with another code, or with no pending request, are ignored.
        if (requestCode != REQUEST_CODE || pendingPermissions == null) {
            return;
        }
        String[] asked = pendingPermissions;
        // Cleared before emitting, so a repeated callback for the same request is ignored.
        pendingPermissions = null;
        permissionListSubject.onNext(collect(asked, permissions, grantResults));
    }

    private List<PermissionValue> collect(String[] all, String[] asked, int[] results) {
        List<PermissionValue> values = new ArrayList<>(all.length);
        for (String permission : all) {
            values.add(new PermissionValue(permission, typeOf(permission, asked, results)));
        }
        return values;
    }

    private int typeOf(String permission, String[] asked, int[] results) {
        // A fresh grant check comes first, so a permission granted through any route reads as
        // GRANTED whatever the result arrays say.
        if (isGranted(permission)) {
            return PermissionValue.TYPE_GRANTED;
        }
        boolean wasAsked = false;
        if (asked != null) {
            // Goes through the asked names; if a name appears more than once, any matching GRANTED
            // entry wins, and a results array shorter than the names is guarded by the index
            // check.
            for (int i = 0; i < asked.length; i++) {
                if (asked[i].equals(permission)) {
                    wasAsked = true;
                    if (results != null && i < results.length && results[i] == PackageManager.PERMISSION_GRANTED) {
                        return PermissionValue.TYPE_GRANTED;
                    }
                }
            }
        }
        // Not among the asked names: it was held back for a rationale, or the arrays came back
        // empty, and either way it is reported as SHOULD_SHOW_RATIONALE.
        if (!wasAsked) {
            return PermissionValue.TYPE_SHOULD_SHOW_RATIONALE;
        }
        // Asked and refused: if the system still wants a rationale, the user may be asked again
        // (DENIED); if not, the refusal is taken as final (DENIED_FOREVER). For example, camera
        // refused with "don't ask again" gives 4.
        return shouldShowRequestPermissionRationale(permission)
                ? PermissionValue.TYPE_DENIED : PermissionValue.TYPE_DENIED_FOREVER;
    }

    private boolean isGranted(String permission) {
        // Returns false when the fragment has no context, so a detached fragment reports
        // permissions as not granted.
        return getContext() != null
                && ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
