/*
 * Base view holder for group chat rows that shows a noble level badge. bindNobleLevel looks up the
 * level's config in NobleCenter and loads its small icon, or hides the badge when there is no
 * icon. preMsg is not read.
 */
package com.dallevex.omhcg.ui.im;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.manager.noble.NobleCenter;
import com.dallevex.omhcg.model.db.table.GroupMessage;
import com.dallevex.omhcg.model.entity.NobleLevelConfig;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

public class IMBaseGroupNobleHolder extends RecyclerView.ViewHolder {
    ImageView levelIcon;

    public IMBaseGroupNobleHolder(View itemView) {
        super(itemView);
        levelIcon = itemView.findViewById(R.id.iv_noble_level);
    }

    public void bindNobleLevel(GroupMessage currMsg, GroupMessage preMsg) {

        String icon = null;

        // Level 0 or below, or a level with no config, leaves icon null, so the badge is hidden.
        if(currMsg.nobleLevel > 0){
            NobleLevelConfig nobleLevelConfig = NobleCenter.getInstance().getLevelConfig(currMsg.nobleLevel);
            if(nobleLevelConfig != null){
                icon = nobleLevelConfig.getSIcon();
            }
        }

        if(levelIcon != null){
            if(TextUtils.isEmpty(icon)){
                // INVISIBLE keeps the badge's space, so text alignment matches rows that do have a
                // badge. The transparent placeholder keeps an old icon from showing while the new
                // one loads.
                levelIcon.setVisibility(View.INVISIBLE);
            }else{
                levelIcon.setVisibility(View.VISIBLE);
                GlideImageLoader.loadUrlWithPlaceholder(levelIcon, icon, android.R.color.transparent);
            }
        }
    }

}
