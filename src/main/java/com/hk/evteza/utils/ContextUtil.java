/*
 * Shared UI and device helpers. Prompts and toasts are built directly on the given context.
 * Contact and image queries run through AsynExec: the cursor work happens in doInBackground, and
 * the results reach the caller's listener from onCompelete. getPathFromUri turns content and file
 * Uris into filesystem paths, and getDataBasePath joins the core data path with
 * Config.DATABASE_PATH.
 */
package com.hk.evteza.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.tordarex.core.loader.AsynExec;
import com.hk.evteza.R;
import com.hk.evteza.application.BaseApplication;
import com.hk.evteza.dialog.MsgDialog;
import com.hk.evteza.entity.ContactsBase;
import com.hk.evteza.entity.ImageFolder;
import com.hk.evteza.net.OnLoadCompleteListener;
import com.hk.evteza.net.OnLoadCompleteListenerEx;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ContextUtil {

	/**
	 * 弹出提示登录dialog
	 * 
	 * @param context
	 */
	public static void loginRemind(final Context context) {
		MsgDialog dialog = new MsgDialog(context, "提示信息", "你尚未登录，请先登录再进行操作");
		// Login opens however the reminder dialog is dismissed, since onDismiss fires for every
		// dismissal.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				IntentClassChangeUtils.startLogin(context);
			}
		});
		dialog.show();

	}

	/**
	 * 自定义吐司消息
	 * 
	 * @param content 上下文环境
	 * @param msg        吐司内容
	 * @param time       吐司显示时间
	 */
	public static void displayByselfToast(Context content, CharSequence msg,
			int time) {
		Toast result = new Toast(content);

		LayoutInflater inflate = (LayoutInflater) content
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflate.inflate(R.layout.myself_toast, null);
		TextView toastText = (TextView) v.findViewById(R.id.message_toast);
		toastText.setText(msg);

		DisplayMetrics dm = content.getResources().getDisplayMetrics();
		// The toast sits a quarter of the screen height above the bottom edge; for example, a
		// screen 1920 px tall gives a 480 px offset.
		int get_height = dm.heightPixels / 4;

		result.setView(v);
		result.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, get_height);
		// time goes straight to Toast.setDuration, so Toast.LENGTH_SHORT or Toast.LENGTH_LONG are
		// the expected values.
		result.setDuration(time);
		result.show();
	}

	public static final View inflate(Context context, int resource, ViewGroup root) {
		// With a non-null root, LayoutInflater attaches the view and returns root itself, not the
		// inflated view; pass null to get the new view alone.
		View view = LayoutInflater.from(context).inflate(resource, root);
		return view;
	}

	/**
	 * 获取本地联系人
	 * 
	 * @param context
	 * @param listener
	 */
	public static final void getLocalContacts(final Context context, final OnLoadCompleteListener<List<ContactsBase>> listener) {
		new AsynExec() {
			@Override
			public Object doInBackground() {
				String[] PHONES_PROJECTION = new String[] { Phone.DISPLAY_NAME, Phone.NUMBER, Phone.CONTACT_ID };
				ArrayList<ContactsBase> arrayList = new ArrayList<ContactsBase>();
				ContentResolver cr = context.getContentResolver();
				// 获取手机联系人
				Cursor cursor = cr.query(Phone.CONTENT_URI, PHONES_PROJECTION, null, null, null);
				// A null cursor skips the loop, so the listener then receives an empty list.
				while (cursor != null && cursor.moveToNext()) {
					ContactsBase contact = new ContactsBase();

					// 得到联系人姓名
					String username = "";
					int nameFiledColumnIndex = cursor.getColumnIndex(Phone.DISPLAY_NAME);
					username = cursor.getString(nameFiledColumnIndex);
					// Spaces are dropped from names, so 'Li Lei' becomes 'LiLei'.
					username = username.replace(" ", "");
					// 得到手机号码
					String phonenum = "";
					int numberFiledColumnIndex = cursor.getColumnIndex(Phone.NUMBER);
					phonenum = cursor.getString(numberFiledColumnIndex);
					// Dashes and spaces are stripped, so '+86 138-0013-8000' becomes
					// '+8613800138000'.
					phonenum = phonenum.replaceAll("[- ]", "");
					// 得到联系人ID
					long contactId = 0;
					int contactIdColumnIndex = cursor.getColumnIndex(Phone.CONTACT_ID);
					contactId = cursor.getLong(contactIdColumnIndex);
					// Every '+86' is then removed, which leaves '13800138000' in the example
					// above.
					if (phonenum.indexOf("+86") != -1) {
						phonenum = phonenum.replace("+86", "");
					}
					contact.setID(contactId);
					contact.setName(username);
					contact.setMobilePhone(phonenum);
					arrayList.add(contact);
				}
				if (cursor != null) {
					cursor.close();
				}
				return arrayList;
			}

			@Override
			public void onCompelete(Object tag, Object result) {
				super.onCompelete(tag, result);
				// The list returned by doInBackground arrives here as result and is cast back for
				// the listener.
				listener.onSuccess((ArrayList<ContactsBase>) result);
			}
		}.execute();
	}

	/**
	 * 倒计时
	 * 
	 * @param view 倒计时期间更新的视图
	 * @param time 倒计时时间长度(毫秒)
	 */
	public static void countTime(final TextView view, int time) {
		// Fixing the current width keeps the view from resizing as the countdown text changes
		// length.
		view.setWidth(view.getWidth());
		TimerCountCallBack timer = new TimerCountCallBack(time,1000);
		timer.setCallBack(new TimerCountCallBack.CallBack() {

			@Override
			public void callBackOnTick(long millisUntilFinished) {
				// The view is disabled on every tick so it can't be pressed again before the
				// countdown ends; 59500 ms left shows '59秒重发'.
				view.setEnabled(false);
				view.setText((millisUntilFinished / 1000) + "秒重发");
			}

			@Override
			public void callBackOnFinish() {
				view.setText("发送验证码");
				view.setEnabled(true);
			}
		});
		timer.start();
	}

	/**
	 * 得到本地图片文件以及文件夹
	 * 
	 * @param context
	 * @param listener
	 */
	public static final void getLocalPictures(final Context context, final OnLoadCompleteListenerEx<List<String>, List<ImageFolder>> listener) {
		new AsynExec() {
			// Results are kept in these fields of the task instead of being returned, because
			// doInBackground returns null and onCompelete reads the fields directly.
			List<String> mImages = new ArrayList<String>();
			List<ImageFolder> mImageFloders = new ArrayList<ImageFolder>();

			@Override
			public Object doInBackground() {
				Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				ContentResolver mContentResolver = context.getContentResolver();
				// 只查询jpeg和png的图片
				Cursor mCursor = mContentResolver.query(mImageUri, null, MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?", new String[] { "image/jpeg", "image/png" }, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
				Log.e("getLocalPictures", mCursor.getCount() + "");
				HashMap<String, ImageFolder> mDirPaths = new HashMap<String, ImageFolder>();
				while (mCursor.moveToNext()) {
					String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
					Log.e("getLocalPictures", path);
					mImages.add(path);
					// 获取该图片的父路径名
					File parentFile = new File(path).getParentFile();
					String dirPath = parentFile.getAbsolutePath();
					// Folders are keyed by the absolute parent path, and the first image met
					// becomes the cover. For /a/1.jpg, /b/2.png, /a/3.jpg the result is folder /a
					// (count 2, cover 1.jpg) followed by /b (count 1).
					ImageFolder imageFolder = mDirPaths.get(dirPath);
					if (imageFolder != null) {
						imageFolder.setCount(imageFolder.getCount() + 1);
					} else {
						imageFolder = new ImageFolder();
						imageFolder.setDir(dirPath);
						imageFolder.setFirstImagePath(path);
						imageFolder.setCount(1);
						mDirPaths.put(dirPath, imageFolder);
						mImageFloders.add(imageFolder);
					}
				}
				mCursor.close();
				return null;
			}

			@Override
			public void onCompelete(Object tag, Object result) {
				listener.onSuccess(mImages, mImageFloders);
			}

			@Override
			public void onError(Object tag, int errorNo, String message) {
				// Failures reported by AsynExec are passed on to the listener unchanged.
				listener.onError(tag, errorNo, message);
			}
		}.execute();
	}

	/**
	 * 通过Uri获取图片或视频本地路径
	 * 
	 * @param uri
	 *            Uri
	 * @return 不存在返回为Null
	 * */
	public static String getPathFromUri(Context context, Uri uri) {
		// Any exception during the lookup ends in a null return.
		try {
			String filePath = null;
			if (uri != null) {
				// content Uris are resolved through the provider's DATA column; an empty cursor
				// leaves the path null.
				if (uri.getScheme().compareTo("content") == 0) {
					String[] proj = { MediaStore.Images.Media.DATA };
					Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
					if (cursor != null && cursor.moveToFirst()) {
						int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
						filePath = cursor.getString(column_index);
						cursor.close();
					} else if (cursor != null) {
						cursor.close();
					}
				} else if (uri.getScheme().compareTo("file") == 0) {
					filePath = uri.toString().replace("file://", "");
					File file = new File(filePath);
					if (!file.exists())
					{
						int index = filePath.indexOf("/sdcard");
						if (index != -1) {
							filePath = filePath.substring(index);
						}
					}
				}

				// A path that still does not exist and lies outside /storage and /mnt gets '/mnt'
				// prefixed, so '/sdcard/a.jpg' becomes '/mnt/sdcard/a.jpg'; it is returned without
				// a second check. Other schemes and a null uri give null.
				if (filePath != null && !new File(filePath).exists()) {
					if (filePath != null && !filePath.startsWith("/storage") && !filePath.startsWith("/mnt")) {
						// 路径不存在时补上/mnt前缀
						filePath = "/mnt" + filePath;
					}
				}
			}
			return filePath;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static boolean isSDCardExists() {
		// A read-only mount reports MEDIA_MOUNTED_READ_ONLY, so this returns false for it.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	public static String getDataBasePath() {
		// Uses the same base as Config's screenshot path, so both sit under the app's data
		// directory.
		return com.tordarex.core.util.ContextUtil.getDataPath(BaseApplication.getInstance()) + Config.DATABASE_PATH;
	}

}
