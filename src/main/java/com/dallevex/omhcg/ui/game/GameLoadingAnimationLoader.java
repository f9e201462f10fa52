/*
 * Parses the car SVGA animation from assets and keeps the result in a static field, so later
 * callers get it without parsing again.
 */
package com.dallevex.omhcg.ui.game;

import com.dallevex.omhcg.base.BaseApp;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.jetbrains.annotations.NotNull;

public class GameLoadingAnimationLoader {

    private static SVGAVideoEntity cachedAnimation;

    /**
     * With a cached entity, the result emits it at once. Otherwise each subscription starts its
     * own parse, so subscribers that arrive before the first parse finishes each trigger another.
     */
    public static Observable<SVGAVideoEntity> loadAnimation(){
        if(cachedAnimation != null){
            return Observable.just(cachedAnimation);
        }else{
            return Observable.create(new ObservableOnSubscribe<SVGAVideoEntity>() {
                @Override
                public void subscribe(ObservableEmitter<SVGAVideoEntity> emitter) throws Exception {
                    SVGAParser parser = new SVGAParser(BaseApp.getInstance());
                    parser.parse("svga-anim/car.svga", new SVGAParser.ParseCompletion() {

                        @Override
                        public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                            // The cache is filled even if the subscriber has gone, so the result
                            // is kept for the next call; a disposed emitter receives nothing.
                            cachedAnimation = svgaVideoEntity;
                            if(!emitter.isDisposed()){
                                emitter.onNext(svgaVideoEntity);
                                emitter.onComplete();
                            }
                        }

                        @Override
                        public void onError() {
                            if(!emitter.isDisposed()){
                                emitter.onError(new RuntimeException("parse card.svga failed"));
                            }

                        }
                    });
                }
            });
        }
    }
}
