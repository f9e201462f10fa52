/*
 * Shows a one-time edit hint on the user's own home page by inflating a ViewStub after the next
 * global layout, and hides the hint on tap. init must run first to look up the stub. showGuide
 * checks a stored preference and activity.isMyHomePage before it registers a layout listener, and
 * that listener records the preference before inflating. isGuideVisible reads whichever of the
 * stub or the inflated view currently stands for the guide.
 */
package com.dallevex.omhcg.ui.user;

import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.opensource.svgaplayer.SVGAImageView;

public class PersonalHomePageEditGuide {

    private PersonalHomeActivity activity;
    private ViewStub guideStub;
    private View guideView;
    private SVGAImageView guideAnimView;
    private boolean isRtl;

    public void init(PersonalHomeActivity activity) {
        this.activity = activity;
        guideStub = this.activity.findViewById(R.id.edit_guide_stub);
    }

    /**
     * Reads the inflated guide's visibility once it exists, otherwise the stub's own flag.
     */
    public boolean isGuideVisible() {
        if (guideView != null) {
            return guideView.getVisibility() == View.VISIBLE;
        }
        return guideStub.getVisibility() == View.VISIBLE;
    }

    public void showGuide() {
        // isRtl is read before the early returns and is used later inside the layout callback to
        // mirror the animation.
        isRtl = ScreenUtil.isRtl(activity);
        if (PrefUtil.getInstance().getBooleanWithDefault("isHasShowPersonalEditGuide", false)) {
            return;
        }
        if (!activity.isMyHomePage()) {
            return;
        }
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener stops later layout passes from inflating the stub again; a
                // ViewStub can be inflated only once.
                activity.getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                PrefUtil.getInstance().putBoolean("isHasShowPersonalEditGuide", true);
                guideView = guideStub.inflate();
                guideAnimView = guideView.findViewById(R.id.anim_guide);
                if (isRtl) {
                    // mirror the animation horizontally
                    guideAnimView.setScaleX(-1);
                }
                guideView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // After inflation, ViewStub.setVisibility forwards to the inflated view,
                        // so this hides guideView and isGuideVisible then returns false.
                        guideStub.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

}
