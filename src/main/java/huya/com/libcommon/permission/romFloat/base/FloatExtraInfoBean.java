/*
 * Serializable options for one overlay-permission request, passed into applyFloatPermission and
 * updated there with the user's choice. The constructor sets the force-floating flag and cover
 * URL. The exit flag and close source can change later, and the apply flag starts false until
 * BaseRom sets it.
 */
package huya.com.libcommon.permission.romFloat.base;

import java.io.Serializable;

public class FloatExtraInfoBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps stored instances readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 3386330315434235848L;
    private boolean mIsForceFloating;
    private String mCoverPhotoUrl;
    private boolean mIsForceExitChannel;
    private boolean mIsApplyPermission;

    /**
     * Values for mForceCloseFrom. BaseRom writes PERMISSION_DIALOG when the user refuses in the
     * confirm dialog.
     */
    public static final int PERMISSION_DIALOG = 1;
    public static final int LIVING_ROM_BACK = 2;

    private int mForceCloseFrom;

    public FloatExtraInfoBean(boolean isForceFloating, String coverPhotoUrl, boolean isForceExitingChannel, int forceCloseFrom) {
        mIsForceFloating = isForceFloating;
        mCoverPhotoUrl = coverPhotoUrl;
        mIsForceExitChannel = isForceExitingChannel;
        mForceCloseFrom = forceCloseFrom;
    }

    public boolean isForceFloating() {
        return mIsForceFloating;
    }

    public String getCoverPhotoUrl() {
        return mCoverPhotoUrl;
    }

    public boolean isForceExitChannel() {
        return mIsForceExitChannel;
    }

    public void setForceExitChannel(boolean forceExitChannel) {
        mIsForceExitChannel = forceExitChannel;
    }

    public boolean isApplyPermission() {
        return mIsApplyPermission;
    }

    public void setApplyPermission(boolean applyPermission) {
        mIsApplyPermission = applyPermission;
    }

    public int getForceCloseFrom() {
        return mForceCloseFrom;
    }

    public void setForceCloseFrom(int forceCloseFrom) {
        mForceCloseFrom = forceCloseFrom;
    }
}
