package com.google.android.exoplayer2.ext.okhttp;

public final class R {

    public static final class string {
        public static final int exo_controls_fastforward_description = 2131886628;
        public static final int exo_controls_next_description = 2131886629;
        public static final int exo_controls_pause_description = 2131886630;
        public static final int exo_controls_play_description = 2131886631;
        public static final int exo_controls_previous_description = 2131886632;
        public static final int exo_controls_rewind_description = 2131886633;
        public static final int exo_controls_stop_description = 2131886634;

        private string() {
        }
    }

    private R() {
    }

    public static final class dimen {
        public static final int exo_media_button_height = 2131166084;
        public static final int exo_media_button_width = 2131166085;

        private dimen() {
        }
    }

    public static final class layout {
        public static final int exo_playback_control_view = 2131558689;
        public static final int exo_simple_player_view = 2131558690;

        private layout() {
        }
    }

    public static final class id {
        public static final int exo_artwork = 2131362253;
        public static final int exo_content_frame = 2131362254;
        public static final int exo_controller_placeholder = 2131362255;
        public static final int exo_duration = 2131362256;
        public static final int exo_ffwd = 2131362257;
        public static final int exo_next = 2131362258;
        public static final int exo_overlay = 2131362259;
        public static final int exo_pause = 2131362260;
        public static final int exo_play = 2131362261;
        public static final int exo_position = 2131362262;
        public static final int exo_prev = 2131362263;
        public static final int exo_progress = 2131362264;
        public static final int exo_rew = 2131362265;
        public static final int exo_shutter = 2131362266;
        public static final int exo_subtitles = 2131362267;
        public static final int fill = 2131362277;
        public static final int fit = 2131362281;
        public static final int fixed_height = 2131362283;
        public static final int fixed_width = 2131362284;
        public static final int none = 2131363201;
        public static final int surface_view = 2131363535;
        public static final int texture_view = 2131363610;

        private id() {
        }
    }

    public static final class style {
        public static final int ExoMediaButton = 2131951858;
        public static final int ExoMediaButton_FastForward = 2131951859;
        public static final int ExoMediaButton_Next = 2131951860;
        public static final int ExoMediaButton_Pause = 2131951861;
        public static final int ExoMediaButton_Play = 2131951862;
        public static final int ExoMediaButton_Previous = 2131951863;
        public static final int ExoMediaButton_Rewind = 2131951864;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] AspectRatioFrameLayout = {2130969299, 2130969658, 2130969659};
        public static final int AspectRatioFrameLayout_resize_mode = 0;
        public static final int AspectRatioFrameLayout_tw__frame_layout_aspect_ratio = 1;
        public static final int AspectRatioFrameLayout_tw__frame_layout_dimension_to_adjust = 2;
        public static final int[] PlaybackControlView = {2130968860, 2130968956, 2130969301, 2130969360};
        public static final int PlaybackControlView_controller_layout_id = 0;
        public static final int PlaybackControlView_fastforward_increment = 1;
        public static final int PlaybackControlView_rewind_increment = 2;
        public static final int PlaybackControlView_show_timeout = 3;
        public static final int[] SimpleExoPlayerView = {2130968860, 2130968956, 2130969276, 2130969299, 2130969301, 2130969360, 2130969491, 2130969668, 2130969669};
        public static final int SimpleExoPlayerView_controller_layout_id = 0;
        public static final int SimpleExoPlayerView_fastforward_increment = 1;
        public static final int SimpleExoPlayerView_player_layout_id = 2;
        public static final int SimpleExoPlayerView_resize_mode = 3;
        public static final int SimpleExoPlayerView_rewind_increment = 4;
        public static final int SimpleExoPlayerView_show_timeout = 5;
        public static final int SimpleExoPlayerView_surface_type = 6;
        public static final int SimpleExoPlayerView_use_artwork = 7;
        public static final int SimpleExoPlayerView_use_controller = 8;

        private styleable() {
        }
    }

    public static final class drawable {
        public static final int exo_controls_fastforward = 2131231575;
        public static final int exo_controls_next = 2131231576;
        public static final int exo_controls_pause = 2131231577;
        public static final int exo_controls_play = 2131231578;
        public static final int exo_controls_previous = 2131231579;
        public static final int exo_controls_rewind = 2131231580;

        private drawable() {
        }
    }

    public static final class attr {
        public static final int controller_layout_id = 2130968860;
        public static final int fastforward_increment = 2130968956;
        public static final int player_layout_id = 2130969276;
        public static final int resize_mode = 2130969299;
        public static final int rewind_increment = 2130969301;
        public static final int show_timeout = 2130969360;
        public static final int surface_type = 2130969491;
        public static final int use_artwork = 2130969668;
        public static final int use_controller = 2130969669;

        private attr() {
        }
    }
}
