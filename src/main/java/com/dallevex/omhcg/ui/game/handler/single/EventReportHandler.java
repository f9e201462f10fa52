/*
 * Turns an analytics event sent by a game as JSON into a tracker call. It reads eventId, eventDesc
 * and the eventParameters object, flattens the parameters into one string array, and prefixes the
 * id with this handler's game id. It then passes all three to TrackerManager's onLiveEvent. It
 * sends no reply through the callback, and any parse failure is only logged.
 */
package com.dallevex.omhcg.ui.game.handler.single;

import android.util.Log;

import com.dallevex.omhcg.ui.game.AppCallInterface;
import com.dallevex.omhcg.util.report.TrackerManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class EventReportHandler implements IHandler {

    private static final String TAG = "EventReportHandler";
    private int gameId;

    public EventReportHandler(int gameId) {
        this.gameId = gameId;
    }

    @Override
    public void handle(int seq, String data, AppCallInterface call) {

        try {

            JSONObject object = new JSONObject(data);
            String eventId = object.getString("eventId");
            String eventDesc = object.getString("eventDesc");
            JSONObject eventParameters = object.getJSONObject("eventParameters");

            // Flattened as key, value, key, value, ...
            List<String> params = new ArrayList<>();
            if (eventParameters != null && eventParameters.length() > 0) {
                Iterator<String> it = eventParameters.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    params.add(key);
                    // Example: {"mode":"hard","lvl":"3"} becomes [mode, hard, lvl, 3], with pairs
                    // in the order keys() yields them.
                    params.add(eventParameters.getString(key));
                }
            }

            // Event ids are reported per game: "g<gameId>_<eventId>"
            eventId = "g" + gameId + "_" + eventId;
            // With gameId 12 and eventId "start", the tracker receives "g12_start".
            TrackerManager.getInstance().onLiveEvent(eventId, eventDesc, params.toArray(new String[0]));
        } catch (Exception e) {
            // A missing eventId, eventDesc or eventParameters key makes the get calls throw, so
            // the whole event is dropped here.
            Log.e(TAG, "eventReport error: " + e.getLocalizedMessage());
        }
    }

}
