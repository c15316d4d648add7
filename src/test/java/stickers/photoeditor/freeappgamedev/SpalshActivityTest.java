/*
 * Checks the splash screen's timing on the main looper. After 1900 ms nothing has started and the
 * splash is not finishing. After 100 ms more, it has started FirstActivity and is finishing, so
 * the delay ends after 1900 ms and no later than 2000 ms.
 */
package stickers.photoeditor.freeappgamedev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SpalshActivityTest {

    @Test
    public void opensFirstActivityAfterTheSplashDelay() {
        SpalshActivity splash = Robolectric.buildActivity(SpalshActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        // peek leaves the started Intent queued, so the get below would still see it.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
