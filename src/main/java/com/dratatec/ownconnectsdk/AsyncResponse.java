/*
 * The callback type that Connect calls with every answer, successful or not.
 */
package com.dratatec.ownconnectsdk;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Receives a server answer on the main thread. A failed request arrives as a one-element array
 * holding the failure's message.
 */
public interface AsyncResponse {
    /**
     * A JSONException thrown here is caught and printed by Connect, and is not passed on.
     */
    void processFinish(JSONArray output) throws JSONException;
}
