/*
 * Process-wide map from a font key to a loaded Typeface, filled by loadTypeface and read by
 * CanvasTextRenderer when it builds its paint.
 */
package org.cocos2dx.lib.js;

import android.graphics.Typeface;

import java.io.File;
import java.util.HashMap;

public class CanvasTextTypefaceCache {
    public static HashMap<String, Typeface> sTypefaceCache = new HashMap<String, Typeface>();

    public static void clearTypefaceCache(){
        sTypefaceCache.clear();
    }

    private static void loadTypeface(String key, String path)
    {
        // An existing key is kept. A load that fails or is skipped stores nothing, so the same key
        // can be tried again later.
        if (sTypefaceCache.containsKey(key)) return;
        Typeface typeface = null;
        try {
            //GAM支持
            if(path.startsWith("@gam://")){
               if (Cocos2dxHelper.getIsInitGL()) {
                   String suffix = path.substring(path.lastIndexOf(".") + 1);
                   String tempPathFont = Cocos2dxHelper.getCacheDir() + "/temp_" + System.currentTimeMillis() + "." + suffix;
                   File file = new File(tempPathFont);
                   if (!file.exists()) {
                       file.createNewFile();
                   }
                   Cocos2dxHelper.nativeSaveGamTempFile(path, tempPathFont);
                   typeface = Typeface.createFromFile(file);
                   file.delete();
               }
           }
           else if(path.startsWith("/")){
               typeface = Typeface.createFromFile(path);
           }else {
               // Asset loads need GL init; @assets/fonts/a.ttf is opened as fonts/a.ttf.
               if (Cocos2dxHelper.getIsInitGL()) {
                   // remove @assets keyword
                   if(path.startsWith("@assets/")) {
                       path = path.substring("@assets/".length());
                   }
                   typeface = Typeface.createFromAsset(Cocos2dxHelper.getAssets(), path);
               }
           }

            if(typeface != null){
                sTypefaceCache.put(key, typeface);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
