/*
 * Holds one process-wide dialog state, STATE_NO until set, telling whether the user cancelled or
 * opened the permission; the field is volatile and both accessors are synchronized on the class.
 */
package huya.com.libcommon.permission.romFloat.state;

public class PermissionApplyState {
    public static final int STATE_NO = -1;
    public static final int STATE_CANCEL_PERMISSION = 0;
    public static final int STATE_OPEN_PERMISSION = 1;

    private static volatile int mDialogState = STATE_NO;

    /**
     * 设置用户选择权限时的状态,是否取消或者允许
     * @param state
     */
    public synchronized static void setDialogState(int state) {
        PermissionApplyState.mDialogState = state;
    }

    public synchronized static int getDialogState() {
        return mDialogState;
    }
}
