/*
 * Immutable event that holds a normal gift effect and a full-screen one, either of which may be
 * null, and uses mType to tell which one applies. The constructor stores all three values, then
 * throws NullPointerException when the data matching the type is null. For example, TYPE_NORMAL
 * with a null normalGiftData fails, while a null fullScreenGiftData is accepted. Types other than
 * 1 and 2 skip both checks.
 */
package com.dallevex.niko.livingroom.event;

import com.dallevex.niko.common.websocket.bean.NikoPublicGiftEffectEvent;
import com.dallevex.niko.common.websocket.bean.PublicGiftEffectEvent;

import io.reactivex.annotations.Nullable;

public class NikoLivingRoomAudioGiftAnimEvent{
   private final NikoPublicGiftEffectEvent mNormalGiftData;
   private final PublicGiftEffectEvent mFullScreenGiftData;
   @Type
   private final int mType;

   public NikoLivingRoomAudioGiftAnimEvent(@Nullable NikoPublicGiftEffectEvent normalGiftData
           , @Nullable PublicGiftEffectEvent fullScreenGiftData,@Type int type) {
      mNormalGiftData = normalGiftData;
      mFullScreenGiftData = fullScreenGiftData;
      mType = type;
      if (mType == TYPE_NORMAL && mNormalGiftData == null){
         throw  new NullPointerException("Type is TYPE_NORMAL but data is null!");
      }
      if (mType == TYPE_FULLSCREEN && mFullScreenGiftData == null){
         throw  new NullPointerException("Type is TYPE_FULLSCREEN but data is null!");
      }
   }

   public static final int TYPE_NORMAL = 1;
   public static final int TYPE_FULLSCREEN = 2;

   /**
    * Empty annotation that only marks the type field and parameter. It lists no allowed values, so
    * the compiler does not limit type to TYPE_NORMAL or TYPE_FULLSCREEN.
    */
   public @interface Type{

   }

   public NikoPublicGiftEffectEvent getNormalGiftData() {
      return mNormalGiftData;
   }

   public PublicGiftEffectEvent getFullScreenGiftData() {
      return mFullScreenGiftData;
   }

   public int getType() {
      return mType;
   }

   @Override
   public String toString() {
      return "NikoLivingRoomAudioGiftAnimEvent{" +
              "mNormalGiftData=" + mNormalGiftData +
              ", mFullScreenGiftData=" + mFullScreenGiftData +
              ", mType=" + mType +
              '}';
   }
}
