// Stand-in for Unity's UnityPlayer (the engine is not rebuilt): the Activity the game runs in, and
// the message call that reaches a GameObject, which here only logs what it receives.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", "UnitySendMessage(" + gameObject + ", " + method + ", " + message + ")");
    }
}
