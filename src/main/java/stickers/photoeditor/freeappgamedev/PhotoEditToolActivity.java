/*
 * Runs the photo editing screen. onCreate reads an image path from the launching intent, sets up a
 * banner and an interstitial ad, binds views and listeners, then fills three single-row lists from
 * the Sticker, Frame and Background asset folders. Selection callbacks look the chosen index up in
 * the matching name list and either add a full-size StickerView to drawingLayout or replace
 * backgroundImageLayout's background. Same-package listeners read and write the package-private
 * fields, such as the panel layouts, step counters and interstitialAd. saveImage writes a PNG
 * snapshot of drawingLayout into savedFile, which shareImage and showSavedDialog then read.
 */
package stickers.photoeditor.freeappgamedev;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import stickers.photoeditor.freeappgamedev.adapter.BackgroundAdapter;
import stickers.photoeditor.freeappgamedev.adapter.FrameAdapter;
import stickers.photoeditor.freeappgamedev.adapter.StickerAdapter;
import stickers.photoeditor.freeappgamedev.callback.BackgroundSelectionListener;
import stickers.photoeditor.freeappgamedev.callback.FrameSelectionListener;
import stickers.photoeditor.freeappgamedev.callback.StickerSelectionListener;
import stickers.photoeditor.freeappgamedev.util.AppConfig;
import stickers.photoeditor.freeappgamedev.util.BitmapLoader;
import stickers.photoeditor.freeappgamedev.customclass.StickerView;
import stickers.photoeditor.freeappgamedev.customclass.ZoomableImageView;

public class PhotoEditToolActivity extends AppCompatActivity implements BackgroundSelectionListener, StickerSelectionListener, FrameSelectionListener {

    /**
     * Asset file names; each list is passed to its adapter, and the selection callbacks read the
     * name at the chosen index from it.
     */
    private ArrayList<String> backgroundNames, stickerNames, frameNames;

    /**
     * Currently selected sticker and frame views; each starts as a placeholder created in
     * setupStickerList or setupFrameList.
     */
    StickerView selectedStickerView;
    StickerView selectedFrameView;
    /**
     * Sticker and frame views appended by addStickerBitmap and addFrameBitmap; the lists are
     * created in loadStickerAssets and loadFrameAssets.
     */
    ArrayList<StickerView> stickerViews, frameViews;
    LinearLayout mainLayout;

    private LinearLayout backgroundImageLayout;
    /**
     * drawingLayout receives every added sticker and frame view and is what saveImage captures;
     * the other three are bottom panels the listeners switch between.
     */
    RelativeLayout drawingLayout, bottomStickersLayout, bottomFrameLayout, backgroundLayout;
    private Button backgroundButton, stickersButton, frameButton;
    private ImageButton cancelStickersButton, cancelFrameButton, cancelBgButton, shareButton, saveButton, settingButton;
    private ZoomableImageView mainImageView;

    private RecyclerView backgroundRecycler, stickerRecycler, frameRecycler;

    String logTag = PhotoEditToolActivity.class.getSimpleName();
    private Context context;
    /**
     * Label put in front of log lines; setupAds, onFrameSelected and onStickerSelected change it.
     */
    private String currentAction = "";
    /**
     * Filled in onCreate from the AppConfig.EXTRA_IMAGE_PATH extra; null when absent, and
     * bindViews then loads no photo.
     */
    private String mainImagePath = null;
    private LinearLayout adsLayout;
    private AdView adView;
    /**
     * Created and first loaded in setupAds; showInterstitialAd shows it only once it has loaded.
     */
    InterstitialAd interstitialAd;
    AdRequest adRequest;
    /**
     * File written by the latest saveImage; null until one has run.
     */
    File savedFile;
    /**
     * Tap counters bumped by the tab listeners; StickerTabClickListener asks for an ad while
     * stickerStep is 0 to 3, BackgroundTabClickListener while backgroundStep is 0 to 2.
     */
    int stickerStep = 0;
    int frameStep = 0;
    int backgroundStep = 0;


    /**
     * add new sticker view
     */
    private void addStickerBitmap(Bitmap bitmap) {
        // Each sticker gets its own StickerView, and its StickerActionHandler is given both the
        // activity and that view.
        final StickerView stickerView = new StickerView(this);
        stickerView.setBitmap(bitmap);
        stickerView.setOperationListener(new StickerActionHandler(this,stickerView));
        // MATCH_PARENT on both sides, so every sticker view covers the whole drawing layout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Add to the layout, track in stickerViews, then select, so the new sticker becomes the
        // one in edit.
        drawingLayout.addView(stickerView, params);
        stickerViews.add(stickerView);
        selectStickerView(stickerView);
    }

    /**
     * save image function
     */
    final void saveImage() {
        FileOutputStream fileOutputStream = null;
        // Renders drawingLayout into its drawing cache; createBitmap takes a bitmap from that
        // cache before caching is switched off on the next line.
        drawingLayout.buildDrawingCache();
        Bitmap capturedBitmap = Bitmap.createBitmap(drawingLayout.getDrawingCache());
        drawingLayout.setDrawingCacheEnabled(false);
        // A mutable ARGB_8888 copy of the capture is what gets compressed.
        Bitmap copy = capturedBitmap.copy(Bitmap.Config.ARGB_8888, true);
        try {
            // Folder AppConfig.FOLDER_NAME at the root of external storage; mkdir creates only
            // that last level.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppConfig.FOLDER_NAME);
            if (!file.exists()) {
                file.mkdir();
            }
            // Named by System.currentTimeMillis(), so saves made in different milliseconds get
            // different files.
            this.savedFile = new File(file, System.currentTimeMillis() + ".png");
            fileOutputStream = new FileOutputStream(this.savedFile);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            copy.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // Asks the media scanner to index the new file; MediaScanListener gets the
            // scan-completed callback.
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{this.savedFile.getAbsolutePath()}, null, new MediaScanListener(this));
        } catch (Exception e) {
            // Any failure is only printed; if it happens after savedFile is assigned, savedFile
            // still names that file.
            e.printStackTrace();
        } finally {
            try {
                // On success the stream was already closed in the try; any Throwable from this
                // close is ignored.
                fileOutputStream.close();
            } catch (Throwable th) {
            }
        }
    }

    /**
     * share image function
     */
    final void shareImage() {
        try {
            // ACTION_SEND with the saved PNG as EXTRA_STREAM, offered through a chooser titled
            // Share Image.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            // Uses savedFile from saveImage; if it is still null, Uri.fromFile throws and the
            // exception is only printed.
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(this.savedFile));
            startActivity(Intent.createChooser(intent, "Share Image"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * save image dialog function
     */
    final void showSavedDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Save Picture");
            // Shows the saved file's full path; if savedFile is null this throws and the error is
            // only logged.
            builder.setMessage(this.savedFile.getAbsolutePath());
            // Not cancelable, so Back does not dismiss it; the Ok button goes to
            // SavedDialogOkListener.
            builder.setCancelable(false);
            builder.setNegativeButton("Ok", new SavedDialogOkListener(this));
            builder.create().show();
        } catch (Exception e) {
            Log.e(getClass().getName(), "goToMainScreen Error==>" + e.getMessage());
        }
    }

    /**
     * start the save image task
     */
    void shareFile(String filename) {
        try {
            // Passes filename to SaveImageTask and starts it; only exceptions raised while
            // creating or starting the task are caught here.
            new SaveImageTask(this, filename).execute();
        } catch (Exception e) {
            Log.e(getClass().getName(), "shareFile Error==>" + e.getMessage());
        }
    }

    /**
     * set file as function
     */
    void setImageAs(File imgFile) {
        try {
            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
            intent.putExtra("mimeType", "image/*");
            intent.setDataAndType(Uri.fromFile(imgFile), "image/*");
            startActivity(Intent.createChooser(intent, "Set As"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

  /**
     * select sticker view
     */
    private void selectStickerView(StickerView stickerView) {
        // The previous selection, at first the placeholder from setupStickerList, leaves edit mode
        // before the new view enters it.
        if (selectedStickerView != null) {
            selectedStickerView.setInEdit(false);
        }
        selectedStickerView = stickerView;
        stickerView.setInEdit(true);
    }


    /**
     * bind the views from layout
     */
    private void bindViews() {
        try {
            // All lookups read from activity_photo_editor, so this must run after setContentView
            // in onCreate.
            drawingLayout = (RelativeLayout) findViewById(R.id.relMainDrawingLayout);
            bottomStickersLayout = (RelativeLayout) findViewById(R.id.relBottomStickers);
            bottomFrameLayout = (RelativeLayout) findViewById(R.id.relBottomFrame);
            backgroundLayout = (RelativeLayout) findViewById(R.id.relBACKGROUND);
            mainImageView = (ZoomableImageView) findViewById(R.id.imgView);
            mainLayout = (LinearLayout) findViewById(R.id.linearMain);
            backgroundImageLayout = (LinearLayout) findViewById(R.id.linearLayoutImageBG);
            backgroundButton = (Button) findViewById(R.id.btnBACKGROUND);
            stickersButton = (Button) findViewById(R.id.btnSTICKERS);
            frameButton = (Button) findViewById(R.id.btnFRAME);
            cancelStickersButton = (ImageButton) findViewById(R.id.imgbtnCancelStickers);
            cancelFrameButton = (ImageButton) findViewById(R.id.imgbtnCancelTurban);
            cancelBgButton = (ImageButton) findViewById(R.id.imgbtnCancelBG);
            ((TextView) findViewById(R.id.txtTitleMain)).setText(getResources().getString(R.string.app_name));
            saveButton = (ImageButton) findViewById(R.id.imgBtnSAVE);
            saveButton.setImageResource(R.drawable.ic_file_download_white_48dp);
            shareButton = (ImageButton) findViewById(R.id.imgBtnSHARE);
            shareButton.setImageResource(R.drawable.ic_share_white_48dp);
            settingButton = (ImageButton) findViewById(R.id.imgBtnSetting);
            settingButton.setImageResource(R.drawable.ic_wallpaper_white_48dp);
            // mainImagePath is set in onCreate before bindViews runs; when it is null the image
            // view is left untouched.
            if (mainImagePath != null) {
                Log.v(logTag, currentAction + " mainImgPath " + mainImagePath);
                mainImageView.setImageBitmap(BitmapLoader.loadBitmap(this.mainImagePath));
            }
            // Any exception earlier in this try skips setClickListeners entirely and is only
            // logged.
            setClickListeners();
        } catch (Exception e) {
            Log.e(logTag, currentAction + " error " + e.toString());
        }
    }

    /**
     * click different buttons
     */
    private void setClickListeners() {
        try {
            // Each listener receives the activity and decides its own action.
            saveButton.setOnClickListener(new SaveClickListener(this));
            shareButton.setOnClickListener(new ShareClickListener(this));
            settingButton.setOnClickListener(new ApplyWallpaperClickListener(this));
            frameButton.setOnClickListener(new FrameTabClickListener(this));
            stickersButton.setOnClickListener(new StickerTabClickListener(this));
            backgroundButton.setOnClickListener(new BackgroundTabClickListener(this));
            cancelFrameButton.setOnClickListener(new ShowMainLayoutListener(this));
            cancelStickersButton.setOnClickListener(new CancelStickersClickListener(this));
            cancelBgButton.setOnClickListener(new CancelBackgroundClickListener(this));
        } catch (Exception e) {
            Log.e(logTag, currentAction + " error " + e.toString());
        }
    }


    /**
     * show main layout
     */
    final void showMainLayout() {
        try {
            // Hides all three bottom panels and shows mainLayout, undoing what the tab listeners
            // switch.
            bottomFrameLayout.setVisibility(View.GONE);
            bottomStickersLayout.setVisibility(View.GONE);
            backgroundLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Log.e(logTag, currentAction + " error " + e.toString());
        }
    }

    /**
     * exit dialog
     */
    private void showExitDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.go_back_title));
            builder.setMessage(getResources().getString(R.string.go_back_msg));
            builder.setCancelable(false);
            // Yes is handled by RestartAppListener and No by DismissDialogListener; the dialog is
            // not cancelable, so one of them must be chosen.
            builder.setPositiveButton("Yes", new RestartAppListener(this)).setNegativeButton("No", new DismissDialogListener(this));
            builder.create().show();
        } catch (Exception e) {
            Log.e(getClass().getName(), "goToMainScreen Error==>" + e.getMessage());
        }
    }

    /**
     * assets set photo background function
     */
    @Override
    public void onBackgroundSelected(int index) {
        try {
            // Opens assets/Background/<name> for the chosen index; an out-of-range index or
            // missing file throws and is only logged.
            InputStream inputStream = context.getAssets().open("Background/" + backgroundNames.get(index));
            // The decoded drawable replaces whatever background backgroundImageLayout had.
            backgroundImageLayout.setBackgroundDrawable(Drawable.createFromStream(inputStream, null));
            inputStream.close();
        } catch (Exception e) {
            Log.e(getClass().getName(), "setFontStyleArray Error==>" + e.getMessage());
        }
    }

    /**
     * assets set photo frame function
     */
    @Override
    public void onFrameSelected(int index) {
        currentAction = "onStickersChangeCall";
        Log.i(logTag, currentAction + " called.");
        try {
            // Decodes assets/Frame/<name> and adds it as a new view, so each selection stacks
            // another frame instead of replacing the last one.
            InputStream inputStream = context.getAssets().open("Frame/" + frameNames.get(index));
            addFrameBitmap(BitmapFactory.decodeStream(inputStream));
            inputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(logTag, currentAction + " error " + e.toString());
        }
    }

    /**
     * add new frame view
     */
    private void addFrameBitmap(Bitmap bitmap) {
        final StickerView stickerView = new StickerView(this);
        stickerView.setBitmap(bitmap);
        // Unlike stickers, the frame's FrameActionHandler gets only the activity, not the view.
        stickerView.setOperationListener(new FrameActionHandler(this));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Full-size like stickers; added to drawingLayout, recorded in frameViews, then made the
        // selected frame.
        drawingLayout.addView(stickerView, params);
        frameViews.add(stickerView);
        selectFrameView(stickerView);
    }

    /**
     * select frame view
     */
    private void selectFrameView(StickerView stickerView) {
        // Mirrors selectStickerView for frames; the placeholder from setupFrameList is the first
        // previous selection.
        if (selectedFrameView != null) {
            selectedFrameView.setInEdit(false);
        }
        selectedFrameView = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * assets set sticker function
     */
    @Override
    public void onStickerSelected(int index) {
        currentAction = "onStickersChangeCall";
        Log.i(logTag, currentAction + " called.");
        try {
            // Decodes assets/Sticker/<name>; if the lookup or asset open throws, the error is
            // printed and logged and no sticker is added.
            InputStream ims = context.getAssets().open("Sticker/" + stickerNames.get(index));
            addStickerBitmap(BitmapFactory.decodeStream(ims));
            ims.close();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(logTag, currentAction + " error " + e.toString());
        }
    }

    /**
     * ask before leaving the editor
     */
    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly, since super is not called; it only opens the
        // exit dialog.
        showExitDialog();
    }

    /**
     * Order matters: setContentView precedes every findViewById, mainImagePath is read before
     * bindViews loads it, and setupAds creates interstitialAd before listeners can use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_editor);
        context = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.mainImagePath = bundle.getString(AppConfig.EXTRA_IMAGE_PATH);
        }
        setupAds();
        bindViews();
        setupStickerList();
        setupFrameList();
        setupBackgroundList();
    }

    /**
     * background assets list function
     */
    private void setupBackgroundList() {
        try {
            backgroundRecycler = (RecyclerView) findViewById(R.id.recleviewBG);
            // Span count 1 with HORIZONTAL orientation gives a single scrolling row.
            backgroundRecycler.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false));
            loadBackgroundAssets();
        } catch (Exception e) {
            Log.e(logTag, currentAction + " error " + e.toString());
        }

    }

    /**
     * sticker assets list function
     */
    private void setupStickerList() {
        try {
            // Placeholder never added to a layout, so the first selectStickerView call has a
            // non-null view to take out of edit mode.
            selectedStickerView = new StickerView(context);
            stickerRecycler = (RecyclerView) findViewById(R.id.recleviewStickers);
            stickerRecycler.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false));
            loadStickerAssets();
        } catch (Exception e) {
            Log.e(logTag, currentAction + " error " + e.toString());
        }

    }

    /**
     * frame assets list function
     */
    private void setupFrameList() {
        try {
            selectedFrameView = new StickerView(context);
            frameRecycler = (RecyclerView) findViewById(R.id.recleviewTurban);
            frameRecycler.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false));
            loadFrameAssets();
        } catch (Exception e) {
            Log.e(logTag, currentAction + " error " + e.toString());
        }
    }

    /**
     * show interstitial ad
     */
    final void showInterstitialAd() {
        // If no ad has loaded yet this does nothing; the calling tab listener still counts the
        // tap.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Load ads
     */
    final void loadInterstitialAd() {
        // PhotoEditAdListener calls this again when an ad closes, so a new interstitial is
        // requested after each one shown.
        adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * set up banner and interstitial ads
     */
    private void setupAds() {
        currentAction = "adshowCall";
        Log.i(logTag, currentAction + " called.");
        try {
            this.adsLayout = (LinearLayout) findViewById(R.id.linear_ads);
            this.adView = (AdView) findViewById(R.id.ad_view2);
            // The banner is requested only when AppConfig.isOnline is true, otherwise its
            // container is hidden; the interstitial below is created and loaded in both cases.
            if (AppConfig.isOnline(this)) {
                this.adsLayout.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                this.adView.loadAd(adRequest);
            } else {
                this.adsLayout.setVisibility(View.GONE);
            }
            this.interstitialAd = new InterstitialAd(this);
            this.interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            // Listener is attached before the first load, so onAdClosed can request the next ad.
            this.interstitialAd.setAdListener(new PhotoEditAdListener(this));
            loadInterstitialAd();

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(logTag, currentAction + " error " + e.toString());
        }
    }

    /**
     * load sticker assets into list
     */
    private void loadStickerAssets() {
        try {
            // stickerViews is created here, so addStickerBitmap relies on this method having run.
            stickerViews = new ArrayList<>();
            stickerNames = new ArrayList<>();
            // Lists names directly inside assets/Sticker; an empty folder yields an empty list and
            // an empty row.
            String[] files = getAssets().list("Sticker");
            Log.d(logTag, " files1files1>>>" + files.length);

            // This list object is the one given to StickerAdapter and indexed by
            // onStickerSelected.
            stickerNames = new ArrayList<>(Arrays.asList(files));
            Log.d(logTag, " files1>>>" + stickerNames.size());

            StickerAdapter stickerAdapter = new StickerAdapter(context, stickerNames);
            stickerRecycler.setAdapter(stickerAdapter);
        } catch (Exception e) {
            Log.e(this.getClass().getName(), "setFontStyleArray Error==>" + e.getMessage());
        }
    }

    /**
     * load frame assets into list
     */
    private void loadFrameAssets() {
        try {
            // frameViews is created here, which addFrameBitmap relies on.
            frameViews = new ArrayList<>();
            frameNames = new ArrayList<>();
            String[] files = getAssets().list("Frame");
            Log.d(logTag, " files1files1>>>" + files.length);

            // The list given to FrameAdapter is the one onFrameSelected indexes into.
            frameNames = new ArrayList<>(Arrays.asList(files));
            Log.d(logTag, " files1>>>" + frameNames.size());

            FrameAdapter frameAdapter = new FrameAdapter(context, frameNames);
            frameRecycler.setAdapter(frameAdapter);
        } catch (Exception e) {
            Log.e(this.getClass().getName(), "setFontStyleArray Error==>" + e.getMessage());
        }
    }

    /**
     * Load background assets into list
     */
    private void loadBackgroundAssets() {
        try {
            backgroundNames = new ArrayList<>();
            String[] files = getAssets().list("Background");
            Log.d(logTag, " files1files1>>>" + files.length);

            backgroundNames = new ArrayList<String>(Arrays.asList(files));
            Log.d(logTag, " files1>>>" + backgroundNames.size());

            // onBackgroundSelected reads names from the same backgroundNames list given to this
            // adapter.
            BackgroundAdapter bgAdapter = new BackgroundAdapter(context, backgroundNames);
            backgroundRecycler.setAdapter(bgAdapter);
        } catch (Exception e) {
            Log.e(this.getClass().getName(), "setFontStyleArray Error==>" + e.getMessage());
        }
    }
}
