/*
 * Drives the editor as a user would, on a 40 x 20 photo in GREEN, and checks the results through
 * image matrices, drawn pixels, saved files, started Intents and dialogs. Saving runs through an
 * AsyncTask that clickAndSave holds on a paused executor until the test runs it, so the save,
 * share and set-as tests all check the file the activity records in savedFile. Ads are checked
 * through the activity's fields: a click counts as showing the interstitial when adRequest is a
 * different object afterwards.
 */
package stickers.photoeditor.freeappgamedev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stickers.photoeditor.freeappgamedev.EditorTestSupport.pixel;
import static stickers.photoeditor.freeappgamedev.EditorTestSupport.tapItem;
import static stickers.photoeditor.freeappgamedev.EditorTestSupport.touch;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import stickers.photoeditor.freeappgamedev.util.AppConfig;

/** The editor with a 40 x 20 green photo, fitted in its drawing layout. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditToolActivityTest {

    /**
     * The photo's fill and the colour the first background item is expected to draw.
     */
    private static final int GREEN = Color.rgb(0, 128, 0), BACKGROUND_1 = Color.rgb(150, 200, 250);

    private PhotoEditToolActivity editor;

    @Before
    public void openEditorWithAPhoto() throws Exception {
        editor = EditorTestSupport.openEditor(EditorTestSupport.writePhoto(40, 20, GREEN).getPath());
    }

    /**
     * The nine values of the photo view's current image matrix, indexed by the Matrix constants.
     */
    private float[] imageMatrix() {
        float[] values = new float[9];
        ((ImageView) editor.findViewById(R.id.imgView)).getImageMatrix().getValues(values);
        return values;
    }

    /**
     * Builds a two-pointer touchscreen event, with pointer ids 0 and 1 at one height, for the
     * pinch steps.
     */
    private static MotionEvent twoFingers(int action, float x0, float x1, float y) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = x0;
        coords[1].x = x1;
        coords[0].y = coords[1].y = y;
        return MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void photoIsShownFittedThenPinchZoomedAndDragged() {
        View photo = editor.findViewById(R.id.imgView);
        // The test expects width to limit the fit, so the fitted x scale is the view width divided
        // by the photo's 40.
        float fitted = photo.getWidth() / 40f;
        assertEquals(fitted, imageMatrix()[Matrix.MSCALE_X], 0.01);
        assertEquals(GREEN, pixel(photo, photo.getWidth() / 2, photo.getHeight() / 2));

        // Puts pointer index 1 into the action, marking the second finger as the one going down or
        // up.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch(photo, MotionEvent.ACTION_DOWN, 60, 150);
        photo.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | second, 60, 260, 150));
        // The span between the fingers goes 200, 240, 320, a 1.6 times growth; the check asks only
        // for more than 1.2 times the fitted scale.
        photo.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 40, 280, 150));
        photo.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 0, 320, 150));
        photo.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP | second, 0, 320, 150));
        touch(photo, MotionEvent.ACTION_UP, 0, 150);
        assertTrue(imageMatrix()[Matrix.MSCALE_X] > fitted * 1.2);

        float x = imageMatrix()[Matrix.MTRANS_X];
        // A 30 px one-finger drag must move the x translation by exactly 30.
        EditorTestSupport.drag(photo, 100, 100, 130, 100);
        assertEquals(x + 30, imageMatrix()[Matrix.MTRANS_X], 0.01);
    }

    @Test
    public void tappedBackgroundIsDrawnBehindThePhoto() {
        editor.findViewById(R.id.btnBACKGROUND).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.relBACKGROUND).getVisibility());
        tapItem(editor, R.id.recleviewBG, 0);
        // Pixel (2, 2) of the drawing layout is expected to show the background colour.
        assertEquals(BACKGROUND_1, pixel(editor.drawingLayout, 2, 2));
    }

    @Test
    public void eachPanelsCancelButtonReturnsToTheToolbar() {
        // Each row holds the button that opens a panel, the panel itself, and the panel's cancel
        // button.
        int[][] panels = {{R.id.btnSTICKERS, R.id.relBottomStickers, R.id.imgbtnCancelStickers},
                {R.id.btnFRAME, R.id.relBottomFrame, R.id.imgbtnCancelTurban},
                {R.id.btnBACKGROUND, R.id.relBACKGROUND, R.id.imgbtnCancelBG}};
        for (int[] panel : panels) {
            editor.findViewById(panel[0]).performClick();
            assertEquals(View.GONE, editor.mainLayout.getVisibility());
            assertEquals(View.VISIBLE, editor.findViewById(panel[1]).getVisibility());
            editor.findViewById(panel[2]).performClick();
            assertEquals(View.VISIBLE, editor.mainLayout.getVisibility());
            assertEquals(View.GONE, editor.findViewById(panel[1]).getVisibility());
        }
    }

    /** Clicks the button and lets its save task run; the saved file. */
    private File clickAndSave(int buttonId) {
        // Holds the save AsyncTask until runAll; idling the main looper afterwards delivers its
        // completion to the activity.
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        editor.findViewById(buttonId).performClick();
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.savedFile.exists());
        return editor.savedFile;
    }

    @Test
    public void saveWritesWhatTheLayoutShowsWithoutHandlesAndShowsItsPath() {
        editor.findViewById(R.id.btnBACKGROUND).performClick();
        tapItem(editor, R.id.recleviewBG, 0);
        // Adds the first sticker, whose colour the test expects at the layout's centre.
        tapItem(editor, R.id.recleviewStickers, 0);
        int cx = editor.drawingLayout.getWidth() / 2, cy = editor.drawingLayout.getHeight() / 2;

        File saved = clickAndSave(R.id.imgBtnSAVE);
        assertEquals(new File(Environment.getExternalStorageDirectory(), AppConfig.FOLDER_NAME), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(BACKGROUND_1, picture.getPixel(2, 2));
        // The centre must show the sticker, and 31 px up and to the left of it the photo must show
        // through.
        assertEquals(Color.rgb(255, 140, 0), picture.getPixel(cx, cy));
        assertEquals(GREEN, picture.getPixel(cx - 31, cy - 31));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Save Picture", shadowOf(dialog).getTitle().toString());
        assertEquals(saved.getAbsolutePath(), shadowOf(dialog).getMessage().toString());
        // Kept to check that the dialog's negative button leads to a new ad request.
        Object request = editor.adRequest;
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNotSame(request, editor.adRequest);
    }

    /** Clicks the button, lets its save run, and returns what the chooser of that title offers. */
    private Intent offeredAfterSaving(int buttonId, String title) {
        clickAndSave(buttonId);
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        // The chooser carries its title and wraps the offered Intent in EXTRA_INTENT.
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void shareSavesThenOffersTheFile() {
        Intent share = offeredAfterSaving(R.id.imgBtnSHARE, "Share Image");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(editor.savedFile), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void setAsSavesThenOffersTheFile() {
        Intent setAs = offeredAfterSaving(R.id.imgBtnSetting, "Set As");
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        assertEquals(Uri.fromFile(editor.savedFile), setAs.getData());
    }

    private AlertDialog pressBack() {
        editor.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(editor.getString(R.string.go_back_title), shadowOf(dialog).getTitle().toString());
        assertEquals(editor.getString(R.string.go_back_msg), shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void backThenYesRestartsAtHomeInAClearedTask() {
        pressBack().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(editor).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), home.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masks the two flags, so other flags on the Intent do not matter.
        assertEquals(flags, home.getFlags() & flags);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void backThenNoOnlyClosesTheDialog() {
        AlertDialog dialog = pressBack();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void bannerFollowsTheNetworkAndAClosedInterstitialLoadsTheNext() throws Exception {
        assertEquals(View.VISIBLE, editor.findViewById(R.id.linear_ads).getVisibility());
        // The banner must show while the test's default network is active. After a tab click, the
        // interstitial must be loaded again.
        assertTrue(editor.interstitialAd.isLoaded());
        editor.findViewById(R.id.btnSTICKERS).performClick();
        assertTrue(editor.interstitialAd.isLoaded());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a new editor, opened with no photo path, must hide its banner.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        editor = EditorTestSupport.openEditor(null);
        assertEquals(View.GONE, editor.findViewById(R.id.linear_ads).getVisibility());
    }

    /** For each click of the tab, + where it showed the interstitial, - where it did not. */
    private String adsShownBy(int tabId) {
        StringBuilder shown = new StringBuilder();
        // Six clicks in a row, each marked by whether adRequest was replaced.
        for (int click = 0; click < 6; click++) {
            Object request = editor.adRequest;
            editor.findViewById(tabId).performClick();
            shown.append(request != editor.adRequest ? '+' : '-');
        }
        return shown.toString();
    }

    @Test
    public void tabClicksTryTheInterstitialWhileTheirCountersAllow() {
        // Stickers and frame are expected to show the interstitial on their first four clicks,
        // background on its first three.
        assertEquals("++++--", adsShownBy(R.id.btnSTICKERS));
        assertEquals("++++--", adsShownBy(R.id.btnFRAME));
        assertEquals("+++---", adsShownBy(R.id.btnBACKGROUND));
    }
}
