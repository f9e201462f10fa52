/*
 * One permission with the result code of its request; RxPermissionFragment builds a list of these,
 * one per requested permission and in request order.
 */
package huya.com.libcommon.permission;

/**
 * The outcome of a permission request for one permission.
 */
public class PermissionValue {

    /**
     * Granted.
     */
    public static final int TYPE_GRANTED = 1;
    /**
     * Not asked: the user refused before, so the reason should be explained first (only from
     * the requests with a rationale step).
     */
    public static final int TYPE_SHOULD_SHOW_RATIONALE = 2;
    /**
     * Refused this time; asking again is possible.
     */
    public static final int TYPE_DENIED = 3;
    /**
     * Refused for good ("don't ask again"); only the settings page can grant it now.
     */
    public static final int TYPE_DENIED_FOREVER = 4;

    /**
     * The permission name exactly as the caller asked for it.
     */
    public final String permission;
    /**
     * One of the TYPE_ constants, 1 to 4.
     */
    public final int type;

    public PermissionValue(String permission, int type) {
        this.permission = permission;
        this.type = type;
    }

    @Override
    public String toString() {
        return "PermissionValue{" + permission + ", type=" + type + '}';
    }
}
