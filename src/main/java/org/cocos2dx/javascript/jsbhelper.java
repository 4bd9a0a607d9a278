/*
 * Lets Java code run a JS string from any thread: it is queued on the activity's GL thread, so
 * eval returns before the script runs and the bridge's result is dropped.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Runs a script in the game's JS engine.
 */
public class jsbhelper {

    /** Scripts may only be evaluated on the GL thread, so the call is posted there. */
    public static void eval(Cocos2dxActivity activity, final String js) {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }
}
