/*
 * Abstract base holder for one-to-one chat rows that styles a row by noble level. updateNobleIcon
 * loads the level's small icon into the badge. bindNobleRight tints the content text, then waits
 * for the first pre-draw to learn the line count. It then downloads the single-line or multi-line
 * bubble image and sets it as a nine-patch background. Both methods look up NobleLevelConfig
 * through NobleCenter; subclasses call super.updateNobleIcon and must supply onTouchHit.
 */
package com.dallevex.omhcg.ui.im;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.manager.noble.NobleCenter;
import com.dallevex.omhcg.model.db.table.Message;
import com.dallevex.omhcg.model.entity.NobleLevelConfig;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import java.io.File;

public abstract class IMBaseNobleHolder extends RecyclerView.ViewHolder  {

    ImageView levelIcon;
    TextView contentView;
    public IMBaseNobleHolder(View itemView) {
        super(itemView);
        levelIcon = itemView.findViewById(R.id.iv_noble_level);
        contentView = itemView.findViewById(R.id.txt_message_content);
    }

    /**
     * levelIcon may be null if the row layout has no badge view. Badge visibility is never changed
     * here, so a level of 0 or below leaves it as it was.
     */
    void updateNobleIcon(Message currMessage, Message preMessage) {
        if(currMessage.nobleLevel > 0){
            NobleLevelConfig nobleLevelConfig = NobleCenter.getInstance().getLevelConfig(currMessage.nobleLevel);
            if(nobleLevelConfig != null && levelIcon != null){
                String icon = nobleLevelConfig.getSIcon();
                GlideImageLoader.loadUrlIntoView(levelIcon, icon);
            }
        }
    }

    public void bindNobleRight(int nobleLevel) {
        NobleLevelConfig nobleLevelConfig = NobleCenter.getInstance().getLevelConfig(nobleLevel);
        // A missing config, a level of 0 or below, or an empty single-line URL leaves the text
        // color and background unchanged.
        if(nobleLevelConfig != null && nobleLevel > 0){
            String popupUrlSingle = nobleLevelConfig.getNobleRightRule().getPopupUrl();
            String popupUrlMultiple = nobleLevelConfig.getNobleRightRule().getPopupMultiplyUrl();

            if (popupUrlSingle != null && popupUrlSingle.length() > 0) {
                // Color.parseColor throws IllegalArgumentException if the configured color string
                // cannot be parsed.
                contentView.setTextColor(Color.parseColor(nobleLevelConfig.getNobleRightRule().getColorName()));
                // getLineCount is only meaningful after layout, so the choice of bubble waits for
                // the next pre-draw.
                contentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // pick the background for single or multi-line text once the layout is known
                        String popupUrl = contentView.getLineCount() > 1 ? popupUrlMultiple : popupUrlSingle;
                        GlideImageLoader.downloadImageFile(popupUrl, file -> {
                            applyPopupBackground(popupUrl, file);
                        });
                        // Removing the listener makes the download run once per bind. Returning
                        // true lets the frame draw.
                        contentView.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }

                    // A null file (failed download) falls back to a fixed frame drawable instead
                    // of the nine-patch.
                    private void applyPopupBackground(String popupUrl, File file) {
                        if (file != null) {
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            contentView.setBackground(NobleCenter.createNinePatchFromUrl(bitmap, popupUrl, "imPadding"));
                        } else {
                            contentView.setBackgroundResource(R.drawable.living_share_bg_frame);
                        }
                    }
                });
            }
        }
    }

    public abstract boolean onTouchHit(float x, float y);
}
