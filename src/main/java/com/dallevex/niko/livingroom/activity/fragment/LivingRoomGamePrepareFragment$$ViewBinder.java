/*
 * Binds the prepare fragment's game layout and ready-to-start view by id, casting each to its
 * field type, and nulls both fields on unbind; findRequiredView fails if either id is missing from
 * the source view.
 */
package com.dallevex.niko.livingroom.activity.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.niko.livingroom.widget.content.LivingRoomReadyStartGameView;
import com.dallevex.omhcg.R;

public class LivingRoomGamePrepareFragment$$ViewBinder<T extends LivingRoomGamePrepareFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.layout_audio_game, "field 'mLayout'");
        target.mLayout = finder.castView(view, R.id.layout_audio_game, "field 'mLayout'");
        view = finder.findRequiredView(source, R.id.ready_game_view, "field 'mReadyStartGameView'");
        target.mReadyStartGameView = finder.castView(view, R.id.ready_game_view, "field 'mReadyStartGameView'");
    }

    @Override
    public void unbind(T target) {

        // Both fields are cleared so the fragment keeps no view references after its layout is
        // released.
        target.mLayout = null;
        target.mReadyStartGameView = null;
    }
}
