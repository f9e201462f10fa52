/*
 * Connects an AnnouncementFragmentDialog to the views of its inflated layout. bind looks up each
 * required view by id, casts it where the field has a narrower type, and attaches debounced click
 * listeners that call the target's onSave and onContentViewClick. unbind later nulls the same nine
 * fields so the fragment stops referencing the view tree. Each quoted string names the field or
 * method in the failure raised when a view is missing.
 */
package com.dallevex.niko.broadcast.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.LoadingTip;

public class AnnouncementFragmentDialog$$ViewBinder<T extends AnnouncementFragmentDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mArraw = finder.findRequiredView(source, R.id.arrow, "field 'mArraw'");
        target.tvAnnouncement = finder.castView(finder.findRequiredView(source, R.id.tv_announcement, "field 'tvAnnouncement'"), R.id.tv_announcement, "field 'tvAnnouncement'");
        target.edAnnouncement = finder.castView(finder.findRequiredView(source, R.id.ed_announcement, "field 'edAnnouncement'"), R.id.ed_announcement, "field 'edAnnouncement'");
        target.tvCount = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
        // The save view is looked up once and used both for the tvSave field and for the listener,
        // so its description names both.
        View view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onSave'");
        target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap does not start two save requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSave();
            }
        });
        target.netViewAnnouncement = finder.findRequiredView(source, R.id.netview, "field 'netViewAnnouncement'");
        // Unlike the other ids, loadingTip's id comes from the com.dallevex.pokogame R class,
        // which matches the @Bind on the field.
        target.loadingTip = finder.castView(finder.findRequiredView(source, com.dallevex.pokogame.R.id.loadingTip, "field 'loadingTip'"), com.dallevex.pokogame.R.id.loadingTip, "field 'loadingTip'");
        target.contentView = finder.findRequiredView(source, R.id.content_view, "field 'contentView' and method 'onContentViewClick'");
        target.contentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onContentViewClick();
            }
        });
        target.viewBg = finder.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    }

    @Override
    public void unbind(T target) {
        target.mArraw = null;
        target.tvAnnouncement = null;
        target.edAnnouncement = null;
        target.tvCount = null;
        target.tvSave = null;
        target.netViewAnnouncement = null;
        target.loadingTip = null;
        target.contentView = null;
        target.viewBg = null;
    }
}
