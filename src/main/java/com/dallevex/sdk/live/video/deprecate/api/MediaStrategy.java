/*
 * Maps each playback mode to a strategy object that answers how its video is scaled, which render
 * type number it uses, which decoder type number it uses and whether system rendering applies for
 * OMX. Each constant wraps one anonymous IMediaStrategy that overrides only the answers that
 * differ from the base defaults: scale from the global landscape setting, decoder type 0, render
 * type 2 and no system render. The portrait constants read a shared static portrait scale that
 * setGlobalPortraitScaleType can change at any time, so their answer follows the latest call.
 */
package com.dallevex.sdk.live.video.deprecate.api;

public enum MediaStrategy {
    /**
     * Only the render type differs from the defaults, so scaling follows the global landscape
     * setting.
     */
    GAME_GPU(new IMediaStrategy() {
        @Override
        public int renderType() {
            return 3;
        }
    }),

    GAME_GPU_FLOATING(new IMediaStrategy() {

        @Override
        public IVideoPlayer.ScaleType scaleType() {
            return IVideoPlayer.ScaleType.Fit;
        }

        @Override
        public int renderType() {
            return 3;
        }
    }),

    PORTRAIT_GPU(new IMediaStrategy() {
        @Override
        public IVideoPlayer.ScaleType scaleType() {
            // Read on every call, so a later setGlobalPortraitScaleType changes what this returns
            // without recreating the constant.
            return mGlobalPortraitScaleType;
        }

        @Override
        public int renderType() {
            return 3;
        }
    }),

    PORTRAIT_GPU_FLOATING(new IMediaStrategy() {
        @Override
        public IVideoPlayer.ScaleType scaleType() {
            return IVideoPlayer.ScaleType.ClipOverspread;
        }

        @Override
        public int renderType() {
            return 3;
        }
    }),

    GAME(new IMediaStrategy() {
        @Override
        public boolean sysRenderForOMX() {
            return true;
        }
    }),

    /**
     * Overrides nothing, so every answer is the base class default.
     */
    GAME_FLOAT(new IMediaStrategy() {
    }),

    PORTRAIT(new IMediaStrategy() {
        @Override
        public IVideoPlayer.ScaleType scaleType() {
            return mGlobalPortraitScaleType;
        }

        @Override
        public boolean sysRenderForOMX() {
            return true;
        }
    }),

    PORTRAIT_FLOAT(new IMediaStrategy() {
        @Override
        public IVideoPlayer.ScaleType scaleType() {
            return IVideoPlayer.ScaleType.ClipOverspread;
        }
    }),

    VR(new IMediaStrategy() {
        @Override
        public int renderType() {
            return 1;
        }
    });

    public abstract static
    class IMediaStrategy {

        /*
         * 全局的画面显示类型
         */
        private static IVideoPlayer.ScaleType mGlobalLandscapeScaleType = IVideoPlayer.ScaleType.Fit;
        /**
         * Protected so the anonymous subclasses can read it; the landscape field is private and
         * reachable only through the default scaleType().
         */
        protected static IVideoPlayer.ScaleType mGlobalPortraitScaleType = IVideoPlayer.ScaleType.ClipOverspread;

        public static void setGlobalScaleType(IVideoPlayer.ScaleType scaleType){
            mGlobalLandscapeScaleType = scaleType;
        }

        public static void setGlobalPortraitScaleType(IVideoPlayer.ScaleType scaleType){
            mGlobalPortraitScaleType = scaleType;
        }

        public IVideoPlayer.ScaleType scaleType(){
            return mGlobalLandscapeScaleType;
        }

        public int decoderType(){return 0;}

        public int renderType(){return 2;}

        public boolean sysRenderForOMX(){return false;}
    }

    public static class MediaStrategyHelper{
        /**
         * Maps a portrait display style code to a scale: 2 gives ClipOverspread, and every other
         * value, including 0 and negatives, gives Fit.
         */
        static public IVideoPlayer.ScaleType getPortraitDisplayStyle(int portraitStyle) {
            IVideoPlayer.ScaleType scaleType;
            switch (portraitStyle){
                case 2:
                    scaleType = IVideoPlayer.ScaleType.ClipOverspread;
                    break;
                default:
                    scaleType = IVideoPlayer.ScaleType.Fit;
                    break;
            }
            return scaleType;
        }

        /**
         * Like the portrait mapping but with one more case: 1 gives Overspread, 2 gives
         * ClipOverspread and anything else gives Fit, so for example 3 yields Fit.
         */
        static public IVideoPlayer.ScaleType getDisplayStyle(int displayStyle) {
            IVideoPlayer.ScaleType scaleType;
            switch (displayStyle){
                case 1:
                    scaleType = IVideoPlayer.ScaleType.Overspread;
                    break;
                case 2:
                    scaleType = IVideoPlayer.ScaleType.ClipOverspread;
                    break;
                default:
                    scaleType = IVideoPlayer.ScaleType.Fit;
                    break;
            }
            return scaleType;
        }
    }

    private IMediaStrategy mStrategy;

    MediaStrategy(final IMediaStrategy strategy) {
        mStrategy = strategy;
    }

    public IMediaStrategy getStrategy() {
        return mStrategy;
    }

}
