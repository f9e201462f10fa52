/*
 * Lets a moderator pick a mute duration for a user from a bottom sheet and reports the choice as
 * seconds. showDurationDialog builds three labelled items and opens the sheet. A click maps the
 * item's position to a duration, passes it with the uid to the listener, and dismisses the sheet.
 * The listener is read at click time, so it can be set before or after showing. The context must
 * be an Activity.
 */
package com.dallevex.niko.livingroom.widget.dialog;

import android.app.Activity;
import android.content.Context;

import com.dallevex.niko.common.widget.CommonBottomDialog;
import com.dallevex.omhcg.R;

import huya.com.libcommon.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 禁言时长选择弹窗
 */
public class ForbidTimeDialog {
    OnSelectListener listener;
    Context context;
    public ForbidTimeDialog(Context context){
        this.context = context;
    }

    public void showDurationDialog(final long uid){
        List<String> stringList = new ArrayList<>();
        stringList.add(ResourceUtils.getString(R.string.no_talking_minutes_10));
        stringList.add(ResourceUtils.getString(R.string.no_talking_hour_1));
        stringList.add(ResourceUtils.getString(R.string.no_talking_hours_24));

        // The cast throws if the dialog was created with a non-Activity context.
        final CommonBottomDialog dialog = new CommonBottomDialog((Activity) context);
        dialog.setTitle(ResourceUtils.getString(R.string.no_talking_duration));
        dialog.setItems(stringList);
        dialog.setBackgroundColor(ResourceUtils.getColor(R.color.common_div_bottom_dialog));
        dialog.setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
            @Override
            public void onItemClick2(int position) {

                long forbidUid = uid;

                long duration = 0L;
                // Positions follow stringList's order: 0 gives 600 seconds, 1 gives 3600, and 2
                // gives 86400. Any other position keeps 0 and is still reported.
                switch (position){
                    case 0: duration = 10*60L;break;
                    case 1: duration = 1*60*60L;break;
                    case 2: duration = 24*60*60L;break;
                }

                // Without a listener the choice is dropped, but the sheet still closes.
                if(listener != null){
                    listener.onSelect(forbidUid,duration);
                }

                dialog.dismissIfInvalid();
            }

            @Override
            public void onCancel() {
                dialog.dismissIfInvalid();
            }
        });
        dialog.show();
    }

    public void setOnSelectListener(OnSelectListener listener){
        this.listener = listener;
    }

    public interface OnSelectListener{
        void onSelect(long forbidID,long second);
    }
}
