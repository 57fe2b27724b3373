/*
 * Fetches the bytes behind a URL over HTTP with OkHttp, optionally through a memory cache and a
 * disk cache, and hands them to a subclass's covert for conversion. Callers configure an instance
 * with the chained setters, then call execute, which records the loader under its Context's string
 * form so that cancle(Context) can cancel every loader started for that Context. onVisitor then
 * picks the cached or the direct path, converts the bytes, and removes the registration in a
 * finally block. The request kind is held in type and set by whichever body setter ran last. All
 * instances share one static OkHttpClient whose proxy and read timeout are reset before each call.
 */
package com.tordarex.core.loader.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tordarex.core.cache.Cache;
import com.tordarex.core.loader.BaseLoader;
import com.tordarex.core.loader.Loader;
import com.tordarex.core.loader.LoaderResult;
import com.tordarex.core.util.ApnUtils;
import com.tordarex.core.util.ContextUtil;
import com.tordarex.core.util.TLog;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.apache.http.conn.ConnectTimeoutException;

public abstract class BaseNetLoder extends BaseLoader implements Loader {
	private static final String TAG = BaseNetLoder.class.getName();
	/**
	 * The connect timeout is applied once to the shared client in the static block. READ_TIME_OUT
	 * is only the default for readTimeOut, which is pushed to the client on every request.
	 */
	private static final int CONN_TIME_OUT = 30000; // 超时时间
	private static final int READ_TIME_OUT = 90000;
	public static final String GET_DATA = "GET_DATA";
	public static final String POST_DATA = "POST_DATA";
	public static final String POST_FORM = "POST_FORM";
	/**
	 * Bounds the request loop in loadDataFromUrl. With 0 or less the loop never runs, so data
	 * stays null and a code-1 result with null data is returned.
	 */
	private int maxRetryTime = 2; // 最大重试次数
	private int curRetryTime = 0; // 当前重试次数
	private int readTimeOut = READ_TIME_OUT;
	private boolean useGizp = false;
	/**
	 * Checked before any network work. loadDataFromUrl turns it into an error with code -1, while
	 * loadDataFromCache returns code 1 with a null result.
	 */
	private boolean isCanelLoadData;
	private Cache memCache;
	private Cache diskCache;
	private String postData = null;
	private Context context = null;
	private String urlName;
	/**
	 * GET_DATA sends no body. setPostData and both addForm methods overwrite this, so the last
	 * call wins: setPostData followed by addFormText sends a multipart form and ignores postData.
	 */
	private String type = GET_DATA;
	private HashMap<String, String> headers = new HashMap<String, String>();
	private Form formData = new Form();
	/**
	 * One client serves every instance, so the proxy and read timeout set in loadDataFromUrl apply
	 * to whichever call runs next on it.
	 */
	private static final OkHttpClient mOkHttpClient = new OkHttpClient();
	static {
		mOkHttpClient.setConnectTimeout(CONN_TIME_OUT, TimeUnit.MILLISECONDS);
	}

	public BaseNetLoder(Context context) {
		this.context = context;
	}

	/**
	 * 添加表单字符串
	 * 
	 * @param key
	 *            参数名
	 * @param value
	 *            参数值
	 * @return
	 */
	public BaseNetLoder addFormText(String key, String value) {
		formData.addFormText(key, value);
		type = POST_FORM;
		return this;
	}

	/**
	 * 添加表单文件(文件路径)
	 * 
	 * @param fileKey
	 *            文件参数名
	 * @param fileName
	 *            文件名称
	 * @param filePath
	 *            文件路径
	 * @return
	 */
	public BaseNetLoder addFormFile(String fileKey, String fileName, String filePath) {
		formData.addFormFile(fileKey, fileName, filePath);
		type = POST_FORM;
		return this;
	}

	/**
	 * 添加表单文件
	 * 
	 * @param fileKey
	 *            文件参数名
	 * @param fileName
	 *            文件名称
	 * @param fileData
	 *            文件二进制数据
	 * @return
	 */
	public BaseNetLoder addFormFile(String fileKey, String fileName, byte[] fileData) {
		formData.addFormFile(fileKey, fileName, fileData);
		type = POST_FORM;
		return this;
	}

	/**
	 * 添加最大的重试次数
	 * 
	 * @param maxRetryTime
	 * @return BaseNerLoder
	 */
	public BaseNetLoder setMaxRetryTime(int maxRetryTime) {
		this.maxRetryTime = maxRetryTime;
		return this;
	}

	public String getUrlName() {
		return urlName;
	}

	/**
	 * 
	 * @param urlName
	 *            设置访问地址的描述
	 * @return
	 */
	public BaseNetLoder setUrlName(String urlName) {
		this.urlName = urlName;
		return this;
	}

	/**
	 * 
	 * @return String [GET_DATA/POST_DATA/POST_FORM]
	 */
	public String getType() {
		return type;
	}

	/**
	 * 设置磁盘缓存对象
	 * 
	 * @param diskCache
	 * @return
	 */
	public BaseNetLoder setDiskCache(Cache diskCache) {
		this.diskCache = diskCache;
		return this;
	}

	/**
	 * 设置内存缓存对象
	 * 
	 * @param memCache
	 * @return
	 */
	public BaseNetLoder setMemCache(Cache memCache) {
		this.memCache = memCache;
		return this;
	}

	/**
	 * 设置post数据
	 * 
	 * @param postData
	 * @return
	 */
	public BaseNetLoder setPostData(String postData) {
		this.postData = postData;
		type = POST_DATA;
		return this;
	}

	/**
	 * 使用gizp属性
	 * 
	 * @param useGizp
	 */
	protected BaseNetLoder setUseGizp(boolean useGizp) {
		this.useGizp = useGizp;
		return this;
	}

	protected BaseNetLoder setisCanelLoadData(boolean isCanelLoadData) {
		this.isCanelLoadData = isCanelLoadData;
		return this;
	}

	/**
	 * 设置访问的地址
	 * 
	 * @param url
	 * @return BaseNerLoder
	 */
	public BaseNetLoder setUrl(String url) {
		// The URL is stored as the loader's tag before the null check runs. onVisitor reads it
		// back with getTag and uses it as both the request URL and the cache key.
		setTag(url);
		if (url == null) {
			throw new IllegalArgumentException("url is null");
		}
		return this;
	}

	/**
	 * 设置读取超时
	 * 
	 * @param timeOut
	 * @return
	 */
	public BaseNetLoder setReadTimeOut(int timeOut) {
		// Value in milliseconds, copied onto the shared client just before each call.
		readTimeOut = timeOut;
		return this;
	}

	/**
	 * 通过OkHttp取得数据
	 * 
	 * @param url
	 * @return
	 */
	private LoaderResult loadDataFromUrl(String url) {
		// Errors come from sendErrorMsg with code -1 or the HTTP status. Success is code 1 with
		// the raw body bytes, unconverted.
		boolean isTimeout = false;
		LoaderResult result;

		// 首先检查网络链接
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
		// ni is dereferenced below for the mobile check, so a null active network must stop here.
		if (ni == null || !ContextUtil.isNetWorking(context)) {
			result = sendErrorMsg(-1, "网络故障，请修复你的网络连接再重新打开");
			return result;
		}

		if (isCanelLoadData) {
			result = sendErrorMsg(-1, "");
			return result;
		}

		byte[] data = null;
		isTimeout = true;
		curRetryTime = 0;
		Proxy proxy = null;
		String finalUrl = url;

		// 判断是否为wap，如果是wap则进属性配置，wap需要特殊处理
		if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
			boolean isCMWAP = ApnUtils.isCMWAP(context);
			if (isCMWAP || ApnUtils.isuniWAP(context)) {
				String burl = url;
				if (isCMWAP) {
					burl = cmwapUrl(burl);
				}
				finalUrl = burl;
			} else if (ApnUtils.isctWAP(context)) {
				proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.200", 80));
			}
		}
		/**
		 * 访问服务器
		 */
		while (curRetryTime < maxRetryTime && isTimeout) {
			long startTime = System.currentTimeMillis();

			// Checked at the start of each pass, so a cancel stops the loader before a request is
			// built.
			if (isCancel()) {
				result = sendErrorMsg(-1, "");
				return result;
			}

			isTimeout = false;
			Request.Builder builder = new Request.Builder();
			builder.url(finalUrl);

			/**
			 * 设置http头部
			 */
			configHeaders(builder);
			/**
			 * 如果是通过post传送数据则用post方式发，否则为get
			 */
			if (type.equals(POST_DATA)) {
				// The post body is sent as UTF-8 JSON. With GET_DATA neither branch adds a body,
				// so the builder stays a GET.
				builder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData));
			}

			if (type.equals(POST_FORM)) {
				// The multipart body is rebuilt from formData on every pass.
				builder.post(getFormRequestBody());
			}

			Request request = builder.build();
			// A null proxy means a direct connection. Redirects, including those between HTTP and
			// HTTPS, are followed.
			mOkHttpClient.setProxy(proxy);
			mOkHttpClient.setReadTimeout(readTimeOut, TimeUnit.MILLISECONDS);
			mOkHttpClient.setFollowRedirects(true);
			mOkHttpClient.setFollowSslRedirects(true);
			displayDebugInfo(request);

			try {
				Response response = mOkHttpClient.newCall(request).execute();
				if (response.isSuccessful()) {
					data = response.body().bytes();
				} else {
					// The unread body is closed so that its connection goes back to the pool.
					response.body().close();
					// The HTTP status becomes the result code, so a 404 response yields code 404
					// with its number in the message.
					result = sendErrorMsg(response.code(), "请求服务器出错，代码" + response.code());
					return result;
				}
				long end = System.currentTimeMillis();
				TLog.d(TAG, "接口名称:" + urlName + ",请求时间:" + (end - startTime) + "毫秒,数据大小:" + data.length);

			} catch (Exception ex) {

				// Every exception ends the method with code -1. Only the message differs between
				// read timeouts, connect timeouts and all other failures.
				if (ex instanceof SocketTimeoutException) {
					TLog.i(TAG, "读取数据超时,请点击重试");
					result = sendErrorMsg(-1, "读取数据超时,请点击重试");
					return result;
				} else if (ex instanceof ConnectTimeoutException) {
					TLog.i(TAG, "连接超时,请点击重试");
					result = sendErrorMsg(-1, "连接超时,请点击重试");
					return result;
				} else {
					TLog.i(TAG, "发生意外：");
					result = sendErrorMsg(-1, "网络故障，请修复你的网络连接再重新打开");
					return result;
				}

			} finally {
				// 重连
				curRetryTime = curRetryTime + 1;
			}

		}

		// 有数据则设置数据
		if (isCancel()) {
			// A cancel noticed after the loop reports -1 even if the body was already read.
			result = sendErrorMsg(-1, "用户退出");
			return result;
		}
		result = new LoaderResult();
		// Code 1 marks success. onVisitor and loadDataFromCache treat only negative codes as
		// failures.
		result.setCode(1);
		result.setResult(data);
		return result;
	}

	private void displayDebugInfo(Request request) {
		// 记录日志
		TLog.d(TAG, "=url    =>\t" + request.method() + " " + request.urlString());
		String headers = request.headers().toString();
		if (!headers.isEmpty()) {
			TLog.d(TAG, "=headers=>\t" + headers);
		}
		if (type.equals(POST_DATA)) {
			TLog.d(TAG, "=body   =>\t" + postData);
		}

	}

	private RequestBody getFormRequestBody() {

		// Text parts are added first, then files, each group in insertion order.
		MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
		List<Form.Text> formTexts = formData.getFormTexts();
		for (Form.Text param : formTexts) {
			builder.addFormDataPart(param.key, param.value);
		}

		List<Form.File> files = formData.getFormFiles();
		for (Form.File file : files) {
			RequestBody fileBody;
			// 二进制数据添加的文件没有文件路径
			if (file.fileData != null) {
				fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file.fileData);
			} else {
				// The path is only opened when OkHttp writes the body during the call, not here.
				fileBody = RequestBody.create(MediaType.parse("image/jpeg"), new File(file.filePath));
			}
			builder.addFormDataPart(file.fileKey, file.fileName, fileBody);
		}

		return builder.build();
	}


	private void configHeaders(Request.Builder builder) {
		// headers is a HashMap, so it holds one value per name, and addHeaderProperty with an
		// existing key replaces the earlier value.
		if (!headers.isEmpty()) {
			// 设置头部
			Set<Map.Entry<String, String>> entrysets = headers.entrySet();
			Iterator<Map.Entry<String, String>> iterator = entrysets.iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, String> entry = iterator.next();
				builder.addHeader(entry.getKey(), entry.getValue());
			}
		}

	}

	/**
	 * Converts raw response bytes for setResult. If it returns null while a disk cache is set,
	 * onVisitor fetches the URL again from the network.
	 */
	protected abstract Object covert(byte[] result);

	/**
	 * 获取http完整的url地址
	 * 
	 * @param url
	 * @return
	 */
	public final String cmwapUrl(String url) {
		// 得到url的宿主的所在位移
		int contentBeginIdx = url.indexOf('/', 7);

		// 修改http访问信息
		StringBuffer urlStringBuffer = new StringBuffer("http://10.0.0.172:80");
		urlStringBuffer.append(url.substring(contentBeginIdx));

		return urlStringBuffer.toString();
	}

	/**
	 * 移动专用 准备外部接口，确保系统能通过apn_name接入互联网
	 * <p>
	 * 如果当前活动连接是已连接的WIFI则直接返回。<BR>
	 * 否则查找已连接的apn_name接口，没有则请求启用该APN后再查找一次。<BR>
	 * 权限：{link android.permission.CHANGE_NETWORK_STATE}
	 * 
	 * @param c
	 *            当前的Context
	 * @param apnname
	 *            APN链接的名称。
	 * @return boolean 是否有可用的互联网络接口。
	 */
	public static boolean prepareInternetApn(Context c, String apnname) {
		/**
		 * If there is already a live WIFI connection, we simply finish here.
		 * */
		ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A connected Wi-Fi network needs no APN, so the method returns at once.
		if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected() && (cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI)) {
			return true;
		} else {

			NetworkInfo[] netInfos = cm.getAllNetworkInfo();

			for (NetworkInfo ni : netInfos) {
				// A null interface name never equals apnname, so entries whose name cannot be read
				// never match.
				String in = getNetworkInterfaceName(ni);

				if (ni.isConnected() && apnname.equals(in)) {
					return true;
				}
			}

			// Asks the platform to bring up the named APN on the mobile network. The result is not
			// waited for.
			cm.startUsingNetworkFeature(ConnectivityManager.TYPE_MOBILE, apnname);
			// The search is repeated on a fresh snapshot, which can show the APN connected.
			netInfos = cm.getAllNetworkInfo();

			for (NetworkInfo ni : netInfos) {
				String in = getNetworkInterfaceName(ni);

				if (ni.isConnected() && apnname.equals(in)) {
					return true;
				}

			}
		}

		return false;
	}

	private static String getNetworkInterfaceName(NetworkInfo ni) {

		String name = null;

		try {
			// Calls getApType by reflection on the NetworkInfo. Any failure, such as the method
			// being absent, is printed and gives null.
			Class<?> c = ni.getClass();
			Class[] cc = new Class[] {};
			Method getApType = c.getMethod("getApType", cc);
			if (getApType == null) {
				name = null;
			} else {
				Object[] o = new Object[] {};
				name = (String) getApType.invoke(ni, o);
			}
		} catch (Exception e) {
			e.printStackTrace();
			name = null;
		}
		return name;
	}

	/**
	 * 添加Http头部
	 * 
	 * @param key
	 *            请求头部
	 * @param value
	 *            值
	 */
	public BaseNetLoder addHeaderProperty(String key, String value) {
		// HashMap put replaces any earlier value for the same key.
		headers.put(key, value);
		return this;
	}

	/**
	 * 从缓存取数据，缓存中没有则从网络取并写入缓存
	 * 
	 * @return LoaderResult
	 */
	private LoaderResult loadDataFromCache(String url) {
		LoaderResult result;
		// With isCanelLoadData set, this returns code 1 and null data, which onVisitor logs as
		// "load data is null".
		if (isCanelLoadData) {
			result = new LoaderResult();
			result.setCode(1);
			result.setResult(null);
			return result;
		}
		TLog.i(TAG, "=访问地址=>" + url);

		Object data = null;

		if (memCache != null) {
			// Both caches are keyed by the full URL string.
			data = memCache.get(url);
			if (data != null) {
				TLog.i(TAG, "load data from memcache:" + url);
			}
		}

		// The disk cache is read only on a memory miss, and a disk hit is not copied into
		// memCache.
		if (diskCache != null && data == null) {
			data = diskCache.get(url);
			if (data != null) {
				TLog.i(TAG, "load data from diskcache:" + url);
			}
		}
		// A cancel here returns whatever the caches gave, possibly null, with code 1.
		if (isCancel()) {
			result = new LoaderResult();
			result.setCode(1);
			result.setResult(data);
			return result;
		}
		if (data == null) {
			result = loadDataFromUrl(url);

			if (isCancel()) {
				return result;
			}

			// Network failures return before either cache is touched.
			if (result.getCode() < 0) {
				return result;
			}
			data = result.getResult();
			// 访问地址成功
			if (data != null) {
				TLog.i(TAG, "load data from net:" + url);
				if (memCache != null) {
					// The raw bytes are stored. onVisitor casts cached values to byte[], so both
					// caches must hold byte[] for each URL.
					memCache.put(url, data);
				}
				if (diskCache != null) {
					diskCache.put(url, data);
				}
				if (isCancel()) {
					return result;
				}
			}
		} else {
			result = new LoaderResult();
			result.setCode(1);
			result.setResult(data);
		}
		return result;
	}

	@Override
	protected LoaderResult onVisitor() {
		LoaderResult loaderResult;
		try {
			// A missing tag means setUrl was never called.
			if (getTag() == null) {
				loaderResult = sendErrorMsg(-1, "错误的URL");
				return loaderResult;
			}

			String url = getTag().toString();

			// 如果没有没有内存及文件缓存，则直接取数据
			if (memCache == null && diskCache == null) {
				TLog.d(TAG, "loadDataFromUrl");
				loaderResult = this.loadDataFromUrl(getTag().toString());
			} else {// 从缓存取数据
				TLog.d(TAG, "loadDataFromCache");
				loaderResult = loadDataFromCache(getTag().toString());
			}

			// Negative codes are returned as they are, without conversion.
			if (loaderResult.getCode() < 0) {
				return loaderResult;
			}

			if (loaderResult.getResult() != null) {
				TLog.d(TAG, "covert data");
				// 转化数据
				Object data = covert((byte[]) loaderResult.getResult());
				// 已转化，但为空，重新从网络加载
				if (data == null && diskCache != null) {
					// This reload bypasses both caches and does not rewrite them, so the cached
					// entry that failed conversion stays in place.
					loaderResult = loadDataFromUrl(url);
					if (loaderResult == null) {
						loaderResult = sendCompleteMsg();
						return loaderResult;
					}

					if (loaderResult.getCode() < 0) {
						return loaderResult;
					}
					if (loaderResult.getResult() != null) {
						data = covert((byte[]) loaderResult.getResult());
					}
				}
				// 设置数据
				setResult(data);

				loaderResult = sendCompleteMsg();
			} else {
				// A null result is passed back with the URL tag attached and no call to
				// sendCompleteMsg.
				loaderResult.setTag(getTag());
				TLog.d(TAG, "load data is null");
			}

		} finally {
			// Runs on every exit, including early returns and exceptions, so the loader always
			// leaves the cancel registry.
			removeFromExecList();
		}
		return loaderResult;
	}

	@Override
	public void execute() {
		// Only registers the loader for cancle. Starting the load is left to subclasses such as
		// JsonLoader.
		addToExecList();
	}

	/**
	 * A static map from Context.toString() to soft references of the loaders started for that
	 * Context. Keys are never removed, and lists can be left empty.
	 */
	private static ConcurrentHashMap<String, List<SoftReference<Loader>>> executeHashmap = new ConcurrentHashMap<String, List<SoftReference<Loader>>>();

	public static void cancle(Context context) {
		String key = context.toString();
		List<SoftReference<Loader>> loaderLst = executeHashmap.get(key);
		if (loaderLst == null) {
			return;
		}
		for (SoftReference<Loader> sfLoader : loaderLst) {
			Loader loader = sfLoader.get();
			// References already cleared by the garbage collector are skipped.
			if (loader != null) {
				TLog.d(TAG, "cancle " + loader.getTag());
				loader.cancel();
			}

		}
	}

	private void addToExecList() {
		String key = context.toString();
		List<SoftReference<Loader>> loaderLst = executeHashmap.get(key);

		if (loaderLst == null) {
			loaderLst = new CopyOnWriteArrayList<SoftReference<Loader>>();
			loaderLst.add(new SoftReference<Loader>(this));
			// putIfAbsent returns the list another thread stored first. The new list is then
			// discarded and this loader joins the stored one.
			List<SoftReference<Loader>> registered = executeHashmap.putIfAbsent(key, loaderLst);
			// Another loader registered this Context meanwhile: this one joins its list.
			if (registered != null) {
				registered.add(new SoftReference<Loader>(this));
			}
		} else {
			loaderLst.add(new SoftReference<Loader>(this));
		}
	}

	/**
	 * Only the first reference to this loader is removed. Cleared references stay in the list.
	 * CopyOnWriteArrayList allows removal during the iteration.
	 */
	private void removeFromExecList() {
		String key = context.toString();
		List<SoftReference<Loader>> loaderLst = executeHashmap.get(key);
		if (loaderLst == null) {
			return;
		}

		for (SoftReference<Loader> sfLoader : loaderLst) {
			Loader loader = sfLoader.get();
			if (loader == null) {
				continue;
			}
			if (loader == this) {
				loaderLst.remove(sfLoader);
				return;
			}

		}
	}

}
