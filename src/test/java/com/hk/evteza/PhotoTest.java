/*
 * Robolectric tests for the head photo and the member's QR code. Pictures is registered under the
 * MediaStore authority, so the app's picture queries, inserts and scans all reach it. picture()
 * writes real image files to external storage and lists them there. Each photo test opens the
 * portrait dialog through choosePhoto and receives the started activity's intent. Results then go
 * back by hand with receiveResult, crop screen to gallery and gallery to main, because Robolectric
 * does not pass a result between activities on its own. After that the test waits for the upload
 * toast.
 */
package com.hk.evteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hk.evteza.activity.GalleryActivity;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

/** Head photo from the gallery (through the crop screen) or the camera, sent and served back; my QR code. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

	/**
	 * Set by myTab; choosePhoto clicks on it and results are delivered to it.
	 */
	private Activity main;

	@Before
	public void setUp() {
		App.reset();
	}

	@Test
	public void galleryPictureIsCroppedUploadedAndServedBack() throws Exception {
		// The provider must be in place before picture() inserts through the content resolver.
		Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
		// Two pictures in two folders, Camera and Pictures, with MIME types that query can filter
		// on.
		picture("DCIM/Camera/a.jpg", "image/jpeg", 200, 100);
		picture("Pictures/b.png", "image/png", 120, 160);
		// App.register gives an account that is then logged in with the same password.
		myTab(App.register("photo_pw"), "photo_pw");

		ShadowActivity.IntentForResult pick = choosePhoto(R.id.takephoto_from_gallery_tv);
		Activity gallery = App.follow(main);
		assertTrue(gallery instanceof GalleryActivity);
		// The count shows both inserted pictures.
		App.waitForText(gallery, "2张");
		App.click(gallery, R.id.gallery_bottom_rl);
		ListView folders = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gallery_popup_lv);
		// One entry more than the two folders. Position 1 is the Camera folder, which holds one
		// picture.
		assertEquals(3, folders.getAdapter().getCount());
		// getView builds a fresh row with no recycled view, so the folder switch must come from
		// the row's own click listener.
		folders.getAdapter().getView(1, null, folders).performClick();
		assertTrue(App.screen(gallery).contains("Camera\n1张\n"));

		GridView grid = (GridView) gallery.findViewById(R.id.gallery_content_gv);
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_image_iv).performClick();
		// Peeked before App.follow takes it, so the crop request intent is still at hand for
		// receiveResult.
		ShadowActivity.IntentForResult crop = shadowOf(gallery).peekNextStartedActivityForResult();
		final Activity cropScreen = App.follow(gallery);
		assertTrue(cropScreen instanceof CropImageActivity);
		// The test waits until the crop activity's private cropView field is set before it presses
		// Done.
		App.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ReflectionHelpers.getField(cropScreen, "cropView") != null;
			}
		});
		cropScreen.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick();
		App.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return cropScreen.isFinishing();
			}
		});
		// The crop screen's result code and intent go back to the gallery by hand. The gallery
		// must then finish, passing its own result on.
		shadowOf(gallery).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
		assertTrue(gallery.isFinishing());
		// This is the gallery's result for the pick request that main made; it starts the upload.
		shadowOf(main).receiveResult(pick.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
		App.waitFor(LoginTest.toastIs("头像上传成功"));

		// A fresh launch loads the photo from the server again. The served picture must be 80 by
		// 80 pixels, although the picked picture was 200 by 100.
		main = App.launch();
		App.click(main, R.id.my);
		final ImageView photo = (ImageView) main.findViewById(R.id.my_photo_iv);
		App.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 80;
			}
		});
		assertEquals(80, ((BitmapDrawable) photo.getDrawable()).getBitmap().getHeight());
	}

	@Test
	public void cameraPhotoIsUploadedWhenThereIsAFrontCamera() throws Exception {
		// The store is kept so that the capture's output Uri can be turned into a file path.
		Pictures store = Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
		myTab(App.register("camera_pw"), "camera_pw");
		// No camera info is registered yet, so the camera row only shows the no-front-camera
		// toast.
		choosePhoto(R.id.takephoto_from_camera_tv);
		assertEquals("没有前置摄像头", App.toast());

		Camera.CameraInfo front = new Camera.CameraInfo();
		front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		// Registers camera 0 as front facing and grants CAMERA permission. After that, the same
		// row starts a capture.
		ShadowCamera.addCameraInfo(0, front);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		ShadowActivity.IntentForResult camera = choosePhoto(R.id.takephoto_from_camera_tv);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The output Uri is one the app got from the store, so store.file finds its path. The test
		// writes a 64 by 48 JPEG there, as the camera would.
		Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", store.file(output));
		// Data is null because the picture is in the output file and not in the result intent.
		shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
		App.waitFor(LoginTest.toastIs("头像上传成功"));
	}

	@Test
	public void galleryWithoutStoragePermissionClosesItsProgressDialogAndKeepsOpen() {
		Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
		// No storage permission is granted here, so Pictures.query throws SecurityException while
		// the gallery loads.
		Activity gallery = App.start(new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class));
		App.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The gallery's progress dialog must still close after the failed load.
				return !ShadowDialog.getLatestDialog().isShowing();
			}
		});
		App.click(gallery, R.id.gallery_bottom_rl);
		// Clicking the bottom bar of the empty gallery must not finish it.
		assertFalse(gallery.isFinishing());
	}

	@Test
	public void myQrCodeDecodesToTheMemberCode() throws Exception {
		myTab("13800000001", "abc123");
		App.click(main, R.id.my_qrcode_tv);
		Activity qr = App.follow(main);
		Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.my_qrcode_iv)).getDrawable()).getBitmap();
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		// The stride equals the width, so pixels holds the ARGB rows back to back for
		// RGBLuminanceSource.
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
		// The decoded text must begin with the member code; anything after it is not checked.
		assertTrue(new QRCodeReader().decode(image).getText().startsWith("M10000001"));
	}

	private void myTab(String account, String passwd) {
		// Granted before login and launch, so Pictures.query passes its permission check.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		App.login(account, passwd);
		main = App.launch();
		App.click(main, R.id.my);
	}

	/** Taps the portrait, then the dialog's row; returns what the row started for a result. */
	private ShadowActivity.IntentForResult choosePhoto(int row) {
		App.click(main, R.id.my_photo_iv);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(row).performClick();
		// Lets the click's pending work run before the started intent is read. Peeking leaves that
		// intent for App.follow.
		App.idle();
		return shadowOf(main).peekNextStartedActivityForResult();
	}

	/** A picture file on the device, listed in its picture store. */
	private static void picture(String name, String mime, int width, int height) throws Exception {
		File file = new File(Environment.getExternalStorageDirectory(), name);
		file.getParentFile().mkdirs();
		// substring(6) drops "image/", then "jpeg" becomes "jpg": "image/jpeg" gives "jpg",
		// "image/png" gives "png". The parent directory is the folder the gallery shows, such as
		// Camera for DCIM/Camera/a.jpg.
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), mime.substring(6).replace("jpeg", "jpg"), file);
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
		values.put(MediaStore.Images.Media.MIME_TYPE, mime);
		RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}

	/** The device's picture store (MediaStore): the rows inserted, those of the asked types on query. */
	public static class Pictures extends ContentProvider {
		/**
		 * Rows in insertion order; the id in each Uri returned by insert is the row's index plus
		 * one.
		 */
		private final List<ContentValues> rows = new ArrayList<ContentValues>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			rows.add(values);
			// The third insert, for example, returns the given Uri with "/3" appended, which
			// file() maps back to rows.get(2).
			return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
		}

		/** Like the device's, it needs the storage permission. */
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Throws SecurityException when READ_EXTERNAL_STORAGE is not granted, which the
			// no-permission gallery test relies on.
			getContext().enforceCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE, null);
			// Only the DATA column is returned, whatever the projection asked for; selection and
			// order are ignored.
			MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
			for (ContentValues row : rows) {
				// The selection arguments are taken as the list of MIME types wanted.
				if (Arrays.asList(args).contains(row.getAsString(MediaStore.Images.Media.MIME_TYPE))) {
					cursor.addRow(new Object[] {row.get(MediaStore.Images.Media.DATA)});
				}
			}
			return cursor;
		}

		/** MediaStore.scanFile: lists the file and answers its content Uri, as the device does. */
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			// The method name and extras are ignored. arg is the file path, listed as a JPEG, and
			// the new Uri is answered under EXTRA_STREAM.
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DATA, arg);
			values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
			return out;
		}

		/** The file that a content Uri of this store stands for. */
		File file(Uri uri) {
			// Reverses insert: a last segment of "3" gives row 2's path. A non-numeric segment
			// throws NumberFormatException.
			return new File(rows.get(Integer.parseInt(uri.getLastPathSegment()) - 1).getAsString(MediaStore.Images.Media.DATA));
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
