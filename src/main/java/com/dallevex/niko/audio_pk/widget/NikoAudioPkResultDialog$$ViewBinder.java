/*
 * Binds eleven views of NikoAudioPkResultDialog's layout into its package-visible fields and
 * clears them again. bind looks up each id with findRequiredView, then castView converts it to the
 * field's type. A missing id therefore fails during bind rather than leaving a null field. unbind
 * nulls the same eleven fields after the dialog's views are gone.
 */
package com.dallevex.niko.audio_pk.widget;

import android.view.View;

import com.dallevex.omhcg.R;

public class NikoAudioPkResultDialog$$ViewBinder<T extends com.dallevex.niko.audio_pk.widget.NikoAudioPkResultDialog>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder,
            final T target, Object source) {

        // Reused for each lookup. Each pair of lines finds the required view by id, then casts and
        // stores it; the string is the field description used in error messages.
        View view;
        view = finder.findRequiredView(source, R.id.rvUser, "field 'rvUser'");
        target.rvUser = finder.castView(view, R.id.rvUser, "field 'rvUser'");
        view = finder.findRequiredView(source, R.id.vTop3Containter, "field 'vTop3Containter'");
        target.vTop3Containter = finder.castView(view, R.id.vTop3Containter, "field 'vTop3Containter'");
        view = finder.findRequiredView(source, R.id.ivResult, "field 'ivResult'");
        target.ivResult = finder.castView(view, R.id.ivResult, "field 'ivResult'");
        view = finder.findRequiredView(source, R.id.vTop1, "field 'vTop1'");
        target.vTop1 = finder.castView(view, R.id.vTop1, "field 'vTop1'");
        view = finder.findRequiredView(source, R.id.vTop2, "field 'vTop2'");
        target.vTop2 = finder.castView(view, R.id.vTop2, "field 'vTop2'");
        view = finder.findRequiredView(source, R.id.vTop3, "field 'vTop3'");
        target.vTop3 = finder.castView(view, R.id.vTop3, "field 'vTop3'");
        view = finder.findRequiredView(source, R.id.tvResultInfo, "field 'tvResultInfo'");
        target.tvResultInfo = finder.castView(view, R.id.tvResultInfo, "field 'tvResultInfo'");
        view = finder.findRequiredView(source, R.id.vDataContainter, "field 'vDataContainter'");
        target.vDataContainter = finder.castView(view, R.id.vDataContainter, "field 'vDataContainter'");
        view = finder.findRequiredView(source, R.id.vEmptyContainter, "field 'vEmptyContainter'");
        target.vEmptyContainter = finder.castView(view, R.id.vEmptyContainter, "field 'vEmptyContainter'");
        view = finder.findRequiredView(source, R.id.vNoTop3, "field 'vNoTop3'");
        target.vNoTop3 = finder.castView(view, R.id.vNoTop3, "field 'vNoTop3'");
        view = finder.findRequiredView(source, R.id.tvReason, "field 'tvReason'");
        target.tvReason = finder.castView(view, R.id.tvReason, "field 'tvReason'");
    }

    @Override
    public void unbind(T target) {
        // Drops every bound reference so the dialog no longer holds views from a destroyed layout.
        target.rvUser = null;
        target.vTop3Containter = null;
        target.ivResult = null;
        target.vTop1 = null;
        target.vTop2 = null;
        target.vTop3 = null;
        target.tvResultInfo = null;
        target.vDataContainter = null;
        target.vEmptyContainter = null;
        target.vNoTop3 = null;
        target.tvReason = null;
    }
}
