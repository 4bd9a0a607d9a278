/*
 * Shows SavePasswordDialog over a launched AppActivity. One test lays the dialog out, checks its
 * texts, then taps login and expects a PNG in Pictures, a toast, dismissal and one listener call.
 * The other taps before layout and expects dismissal and the listener call without a toast. Native
 * graphics mode lets the saved PNG be decoded.
 */
package com.melvilia.gamesdk.ui.other;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.melvilia.gamesdk.common.utils.ToastUtils;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavePasswordDialogTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own activity and click list.
     */
    private final AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    private final List<View> clicks = new ArrayList<>();

    private SavePasswordDialog show() {
        SavePasswordDialog.show(activity, "player1", "secret", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks.add(v);
            }
        });
        // The static show returns nothing, so the dialog is taken from Robolectric's record of the
        // latest one shown.
        return (SavePasswordDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsCredentialsAndLoginSavesPictureThenCallsListener() {
        // ToastUtils needs a context before the dialog can show its saved toast.
        ToastUtils.init(activity);
        SavePasswordDialog dialog = show();
        // Runs pending main-thread work so the dialog is laid out before the save; the second test
        // skips this, so its save fails.
        shadowOf(getMainLooper()).idle();

        CharSequence content = ((TextView) dialog.findViewByName("dy_sdk_content_tv")).getText();
        assertTrue(content.toString().contains("截图保存"));
        assertFalse(content.toString().contains("<font"));
        // The content is expected as rendered rich text: no raw font tags, and two colored spans.
        assertEquals(2, ((Spanned) content).getSpans(0, content.length(), ForegroundColorSpan.class).length);
        assertEquals("账号:player1", ((TextView) dialog.findViewByName("dy_sdk_account_tv")).getText().toString());
        assertEquals("密码:secret", ((TextView) dialog.findViewByName("dy_sdk_password_tv")).getText().toString());

        dialog.findViewByName("dy_login_tv").performClick();
        File[] pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one file is expected, so the Pictures folder must hold nothing else when this
        // test runs.
        assertEquals(1, pictures.length);
        assertTrue(pictures[0].getName().endsWith(".png"));
        assertNotNull(BitmapFactory.decodeFile(pictures[0].getPath()));
        assertEquals("账号密码已保存到相册", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals(1, clicks.size());
        // The listener is expected to receive null, not the clicked login view.
        assertNull(clicks.get(0));
    }

    @Test
    public void failedSaveStillDismissesAndCallsListener() {
        SavePasswordDialog dialog = show();
        // Not laid out yet: there is no drawing cache, so saving fails.
        dialog.findViewByName("dy_login_tv").performClick();
        // A null latest toast means no toast was shown at all.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals(1, clicks.size());
    }
}
