/*
 * Lets the user pick a gallery image, turns it into a file path and starts the editor with it, and
 * opens store addresses in whatever app views them. Listeners hold this activity and call back
 * into it: the pick button reaches pickPhoto, and the result returns through onActivityResult,
 * which uses getPath before starting PhotoEditToolActivity.
 */
package stickers.photoeditor.freeappgamedev;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import stickers.photoeditor.freeappgamedev.util.AppConfig;

/**
 * Home screen: picks the photo to edit from the gallery, and links to more apps in the store.
 */
public class FirstActivity extends Activity {

	/**
	 * Request code that lets onActivityResult tell the gallery pick's result from any other
	 * result.
	 */
	private static final int PICK_IMAGE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);
		// Each listener is given this activity so it can call pickPhoto or procedToPlayStore on
		// it.
		findViewById(R.id.btnPickPhoto).setOnClickListener(new PickPhotoClickListener(this));
		findViewById(R.id.btnBlouseDesigns).setOnClickListener(new BlouseDesignsStoreListener(this));
		findViewById(R.id.btnChristmasCraft).setOnClickListener(new ChristmasCraftStoreListener(this));
		findViewById(R.id.btnChristmasCraft2).setOnClickListener(new ChristmasCraftStoreListener2(this));
		findViewById(R.id.btnFancyCholi).setOnClickListener(new FancyCholiStoreListener(this));
		findViewById(R.id.btnFocusFilters).setOnClickListener(new FocusFiltersStoreListener(this));
		findViewById(R.id.btnHajibStyle).setOnClickListener(new HajibStyleStoreListener(this));
		findViewById(R.id.btnLoveWallpapers).setOnClickListener(new LoveWallpapersStoreListener(this));
		findViewById(R.id.btnPhotoCollage).setOnClickListener(new PhotoCollageStoreListener(this));
		findViewById(R.id.btnPhotoCreator).setOnClickListener(new PhotoCreatorStoreListener(this));
		findViewById(R.id.btnPhotoHairStyle).setOnClickListener(new PhotoHairStyleStoreListener(this));
		findViewById(R.id.btnSunglasses).setOnClickListener(new SunglassesStoreListener(this));
	}

	final void pickPhoto() {
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a confirmed pick that carries a Uri opens the editor. A cancel, which may pass a
		// null Intent, starts nothing.
		if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
			Intent intent = new Intent(this, PhotoEditToolActivity.class);
			intent.putExtra(AppConfig.EXTRA_IMAGE_PATH, getPath(data.getData()));
			startActivity(intent);
		}
	}

	/** The file path of a picked photo: the media store's DATA column, or the Uri's own path. */
	private String getPath(Uri uri) {
		// Asks only for the DATA column; the finally below closes the cursor even when the first
		// row's value is returned.
		Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					return cursor.getString(0);
				}
			} finally {
				cursor.close();
			}
		}
		// Reached when the query gives no cursor or no rows; for a file Uri this is the file's own
		// path.
		return uri.getPath();
	}

	/**
	 * Parses url and starts an ACTION_VIEW for it, so any installed app that handles that address
	 * opens it.
	 */
	public void procedToPlayStore(String url) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
