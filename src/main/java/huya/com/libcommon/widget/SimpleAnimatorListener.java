package huya.com.libcommon.widget;

import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener to subclass for just the callbacks wanted.
 */
public class SimpleAnimatorListener extends AnimatorListenerAdapter {
}
