package huya.com.libcommon.view.base;

/**
 * An MVP view that is an activity.
 */
public interface IBaseActivityView extends IBaseView {
}
