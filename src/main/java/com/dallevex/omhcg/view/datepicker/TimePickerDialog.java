/*
 * Wraps the platform DatePickerDialog in a chainable builder: setTime seeds the shared Calendar,
 * setCallback stores the receiver, and show reads that Calendar to build and open the dialog. The
 * start date is read only when show runs, so setTime has to be called before show to have any
 * effect.
 */
package com.dallevex.omhcg.view.datepicker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a date (a birthday): opens on the given "yyyy-MM-dd" date (today when it is empty or not
 * such a date), allows no date in the future, and hands the picked date to the callback as
 * "yyyy-MM-dd".
 */
public class TimePickerDialog {
    private static final String PATTERN = "yyyy-MM-dd";
    private final Activity activity;
    /**
     * Created when the object is built, so "today" is the moment the picker object was
     * constructed, not the moment show runs.
     */
    private final Calendar selected = Calendar.getInstance();
    private Consumer<String> callback;

    public TimePickerDialog(Activity activity) {
        this.activity = activity;
    }

    public TimePickerDialog setCallback(Consumer<String> callback) {
        this.callback = callback;
        return this;
    }

    public TimePickerDialog setTime(String date) {
        if (date != null && !date.isEmpty()) {
            try {
                // A new formatter is made on each call, with a fixed locale so that parsing does
                // not follow the device locale.
                selected.setTime(new SimpleDateFormat(PATTERN, Locale.ENGLISH).parse(date));
            } catch (ParseException ignore) {
                // keeps today
            }
        }
        return this;
    }

    public void show() {
        // Opens no dialog when there is no activity or the activity is on its way out.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (callback == null) {
                    return;
                }
                try {
                    // DatePicker months are 0-based, hence month + 1, and the format zero-pads
                    // each field: year 2001, month 2, day 5 becomes "2001-03-05". The try block is
                    // needed because Consumer.accept declares Exception.
                    callback.accept(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        // Caps the picker at the current moment, so no future date can be chosen; the cap is fixed
        // once for each show.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }
}
