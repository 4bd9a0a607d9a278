// Stand-in for the cocos2d-x engine's activity (not rebuilt): there is no GL thread, so GL work runs on the UI thread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    /**
     * Uses the UI thread here; cocos2d-x queues it on the GL thread.
     */
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
