/*
 * Displays a day count as a row of single-digit items, with one inflated view per character.
 */
package com.dallevex.omhcg.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.omhcg.R;

public class SignDayView extends LinearLayout {
    public SignDayView(Context context) {
        super(context);
    }

    public SignDayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumber(int day){
        String daystr;
        // Pads to at least three digits: 7 becomes "007", 42 becomes "042", and 123 stays "123".
        if(day<10){
            daystr="00"+day;
        }else if(day<100){
            daystr="0"+day;
        }else {
            daystr=String.valueOf(day);
        }
        char[] arr=daystr.toCharArray();
        for(char digit:arr){
            // Views are appended without clearing, so each call adds to any digits already shown.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_sign_day, this,false);
            TextView tv= (TextView) view.findViewById(R.id.iv_num);
            tv.setText(String.valueOf(digit));
            addView(view);
        }
    }
}
