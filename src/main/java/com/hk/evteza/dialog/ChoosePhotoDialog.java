/*
 * Full-width, bottom-anchored dialog that offers a camera capture or a gallery pick. The
 * constructor registers the dialog as the host activity's result and permission listener and asks
 * for storage permission at once, so the Activity must be a BaseActivity. The camera path requests
 * camera permission if needed, resumes in onRequestPermissionsResult, and writes the shot to
 * mImageUri. onActivityResult forwards each result to an optional listener and has a successful
 * capture indexed.
 */
package com.hk.evteza.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tordarex.core.util.ContextUtil;
import com.hk.evteza.R;
import com.hk.evteza.activity.BaseActivity;
import com.hk.evteza.utils.Config;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class ChoosePhotoDialog extends BaseDialog implements BaseActivity.OnActivityResultListener, BaseActivity.onRequestPermissionsResultListener{
	
	private Activity mActivity;
	/**
	 * Kept separately from the base class's private field; both hold this dialog's getWindow().
	 */
	private Window window = null;
	private ArrayList<String> selectedGalleryPics;
	private boolean isMultiChoose;//是否多选
	private BaseActivity.OnActivityResultListener onActivityResultListener;
	/**
	 * Fixed for the dialog's lifetime, so repeated captures from one instance target the same file
	 * name.
	 */
	private Uri mImageUri;
	
	//请求调取摄像头
	public static final int REQUEST_CAMERA = 1;
	//请求调取图库
	public static final int REQUEST_GALLERY = 2;
	//请求储存卡权限
	public static final int REQUEST_STORAGE = 3;
	

	public ChoosePhotoDialog(Activity activity, boolean isMultiChoose) {
		super(activity);
		this.mActivity = activity;
		window = getWindow();
		// 赋一个默认的文件名
		mImageUri = Uri.fromFile(new File(Config.PHOTO_PATH + System.currentTimeMillis() + ".jpg"));
		this.isMultiChoose = isMultiChoose;
		((BaseActivity)activity).setOnActivityResultListener(this);
		((BaseActivity)activity).setOnRequestPermissionsResultListener(this);
		// Runs before the dialog is shown; the answer arrives later in onRequestPermissionsResult
		// with REQUEST_STORAGE.
		requestStoragePermission();
	}

	@Override
	public void setWindowParams() {
		WindowManager.LayoutParams p = window.getAttributes();
		// Full screen width instead of the base class's 80 percent; the gravity below pins the
		// dialog to the bottom edge.
		p.width = Config.SCREEN_WIDTH;
		window.setAttributes(p);
		/////////////设置对话框位置 start//////////
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.y = 0;
		lp.x = 0; 
		window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		/////////////设置对话框位置 end//////////
	}
	
	public void setSelectedGalleryPics(ArrayList<String> selectedGalleryPics) {
		this.selectedGalleryPics = selectedGalleryPics;
	}

	public void setOnActivityResultListener(BaseActivity.OnActivityResultListener onActivityResultListener) {
		this.onActivityResultListener = onActivityResultListener;
	}


	@Override
    public void setTitleContent() {
    	
    }

	@Override
    public void setContainer() {
		View view = ContextUtil.getLayoutInflater(getContext()).inflate(R.layout.dialog_choosephoto, null);
		view.findViewById(R.id.takephoto_from_camera_tv).setOnClickListener(viewOnClickListen);
		view.findViewById(R.id.takephoto_from_gallery_tv).setOnClickListener(viewOnClickListen);
		view.findViewById(R.id.cancel).setOnClickListener(viewOnClickListen);
		addView(view);
		String picName = "" + System.currentTimeMillis();
		ContentValues values = new ContentValues();
		values.put(Images.Media.TITLE, picName);
		values.put(Images.Media.DESCRIPTION, "From bmp");
	}

    @Override
    public void OnClickListenEvent(View v) {
		switch (v.getId()) {
			case R.id.takephoto_from_camera_tv:
				// The camera starts only when Utils.hasFrontCamera() returns true; otherwise a
				// toast is shown.
				if (Utils.hasFrontCamera()) {
					startCameraActivity();
				} else {
					((BaseActivity)mActivity).displayToast("没有前置摄像头");
				}
				break;
			case R.id.takephoto_from_gallery_tv:
				// The result returns with REQUEST_GALLERY and is only forwarded in
				// onActivityResult, never scanned.
				IntentClassChangeUtils.startGallery(mActivity, REQUEST_GALLERY, selectedGalleryPics, isMultiChoose);
				break;
		}
		// Every click closes the dialog, including cancel, which has no case of its own.
		dismiss();
    }
    
    /**
     * 请求储存卡权限
     */
    private void requestStoragePermission(){
    	// Asks only when permission is not yet granted; a failed request shows a toast instead of
    	// propagating.
    	if (ActivityCompat.checkSelfPermission(getContext(),
				Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			try {
				ActivityCompat.requestPermissions(mActivity,
						new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, REQUEST_STORAGE);
			} catch (Exception e) {
				((BaseActivity)mActivity).displayToast("请开启存储卡权限");
			}
		}
    }
    
    /**
     * 打开摄像头拍照
     */
    private void startCameraActivity(){
		// Without camera permission the launch waits: the answer comes back to
		// onRequestPermissionsResult, which starts the same capture intent.
		if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			try {
				ActivityCompat.requestPermissions(mActivity, new String[] { Manifest.permission.CAMERA }, REQUEST_CAMERA);
			} catch (Exception e) {
				((BaseActivity)mActivity).displayToast("请开启拍照权限");
			}
		} else {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
			// Tells the camera app to write the full image to mImageUri rather than return a
			// thumbnail in the result data.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
			mActivity.startActivityForResult(intent, REQUEST_CAMERA);
		}
    }

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
		case REQUEST_CAMERA:
			// An empty grantResults array, as when the request is interrupted, counts as denial.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
				mActivity.startActivityForResult(intent, REQUEST_CAMERA);
			} else {
				((BaseActivity)mActivity).displayToast("请开启拍照权限");
			}
			break;
		case REQUEST_STORAGE:
			if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
				((BaseActivity)mActivity).displayToast("请开启存储卡权限");
			}
			break;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwarded before any handling here, whatever the requestCode or resultCode.
		if (onActivityResultListener != null) {
			onActivityResultListener.onActivityResult(requestCode, resultCode, data);
		}
		if (resultCode == Activity.RESULT_OK) {
			// The broadcast has the media scanner index the captured file so galleries list it.
			if (requestCode == REQUEST_CAMERA) {//1为拍照返回的
				//通知系统刷新图库
				String sourceImgPath = com.hk.evteza.utils.ContextUtil.getPathFromUri(getContext(), mImageUri);
				Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				// The path comes from mImageUri, the file that EXTRA_OUTPUT named.
				File f = new File(sourceImgPath);
				Uri contentUri = Uri.fromFile(f);
				mediaScanIntent.setData(contentUri);
				mActivity.sendBroadcast(mediaScanIntent);
			}
		}
	}

	/**
	 * Derives the path from mImageUri whether or not a capture has happened, so the result is
	 * meaningful only after a REQUEST_CAMERA result with RESULT_OK.
	 */
	public String getCameraPhotoPath(){
		return com.hk.evteza.utils.ContextUtil.getPathFromUri(getContext(), mImageUri);
	}
	
}
