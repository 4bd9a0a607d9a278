// Stand-in for the cocos2d-x JS engine bridge (not rebuilt): logs each script, so what the JS side receives can be read.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    /**
     * Only logs here; cocos2d-x evaluates the script in its JS engine.
     */
    public static int evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
        return 1;
    }
}
