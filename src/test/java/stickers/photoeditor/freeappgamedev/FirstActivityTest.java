/*
 * Checks the home screen's pick flow and one store button under Robolectric with native graphics.
 * Before each test, the pick button has already been clicked and its Intent captured. A picked
 * photo's file Uri returned as the result must start the editor with that file's path, and the
 * editor must show the photo at its real size.
 */
package stickers.photoeditor.freeappgamedev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stickers.photoeditor.freeappgamedev.util.AppConfig;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirstActivityTest {

    private FirstActivity home;
    private Intent pick;

    @Before
    public void pickAPhoto() {
        home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        home.findViewById(R.id.btnPickPhoto).performClick();
        // The gallery request that receiveResult answers below.
        pick = shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void pickButtonAsksTheGalleryForAnImage() {
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
    }

    @Test
    public void pickedPhotoOpensTheEditorShowingIt() throws Exception {
        File photo = EditorTestSupport.writePhoto(30, 20, Color.GREEN);
        // Returns a file Uri, so the path extra is expected to equal the file's path.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoEditToolActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(photo.getPath(), editor.getStringExtra(AppConfig.EXTRA_IMAGE_PATH));
        // Building the editor from the very Intent that home started shows the extra alone is
        // enough for it to load the photo.
        Drawable shown = ((ImageView) Robolectric.buildActivity(PhotoEditToolActivity.class, editor)
                .setup().get().findViewById(R.id.imgView)).getDrawable();
        assertEquals(30, shown.getIntrinsicWidth());
        assertEquals(20, shown.getIntrinsicHeight());
    }

    @Test
    public void cancelledPickStartsNothing() {
        // A null Intent, as a cancelled picker may return.
        shadowOf(home).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void storeViewOpensItsAddress() {
        home.findViewById(R.id.btnSunglasses).performClick();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.appfour"), view.getData());
    }
}
