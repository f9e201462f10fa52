/*
 * Requests lasting audio focus on the music stream with no focus-change listener, through the
 * app's AudioManager; any exception is printed and ignored.
 */
package huya.com.libcommon.utils;

import android.content.Context;
import android.media.AudioManager;

import com.dallevex.omhcg.base.BaseApp;

public class AudioFocusUtil {

    public static void requestAudioFocus(){
        try {
            AudioManager am = (AudioManager) BaseApp.getInstance().getSystemService(Context.AUDIO_SERVICE);
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
