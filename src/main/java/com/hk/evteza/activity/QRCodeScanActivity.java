/*
 * Scans a QR code from the camera preview and returns its text to the caller. The camera is opened
 * in onResume and released in onPause, while the preview surface comes and goes through the
 * SurfaceHolder callbacks. The hasSurface flag is shared between the two, so whichever arrives
 * last starts the preview. Each preview frame goes to onPreviewFrame, which runs ZXing's
 * QRCodeReader on it; the first successful decode releases the camera and finishes with RESULT_OK.
 */
package com.hk.evteza.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hk.evteza.R;
import com.hk.evteza.utils.Define;
import com.hk.evteza.views.TitleView;

import java.io.IOException;

/**
 * 扫二维码：识别到的内容以 QRCODE_RESULT 返回
 */
public class QRCodeScanActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    SurfaceView svPreview;
    Camera mCamera;
    Camera.Size mPreviewSize;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume reads it to know whether the
     * surface is already usable.
     */
    boolean hasSurface;
    /**
     * One reader is reused for every frame and reset after each attempt.
     */
    QRCodeReader mReader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_scan);
        initTitle((TitleView) getTitleView());
        initContent();
    }

    private void initTitle(TitleView titleView) {
        titleView.setTitle("扫一扫");
    }

    private void initContent() {
        svPreview = (SurfaceView) findViewById(R.id.qrcode_scan_sv);
        svPreview.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Camera.open throws RuntimeException when the camera is busy or access is denied; that
        // case and a null return are handled the same way below.
        try {
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            mCamera = null;
        }
        if (mCamera == null) {
            displayToast("无法打开摄像头，请开启拍照权限");
            finish();
            // Returning here keeps the setup below from running on a null camera.
            return;
        }
        // Read once per resume; onPreviewFrame uses it as the frame size for every frame.
        mPreviewSize = mCamera.getParameters().getPreviewSize();
        // Only rotates what is shown on screen; frame data still arrives in sensor orientation and
        // is decoded unrotated.
        mCamera.setDisplayOrientation(90);
        mCamera.setPreviewCallback(this);
        // 界面恢复时预览窗口可能已存在，不会再回调 surfaceCreated
        if (hasSurface) {
            startPreview(svPreview.getHolder());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here frees the camera for other apps, and onResume opens it again.
        releaseCamera();
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The callback is cleared first, so no frame arrives for a camera that is being
            // released.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            // Nulling the field lets a later call, such as onPause after a successful scan, skip
            // the whole block.
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        // If onResume could not open the camera or has not run yet, starting the preview is left
        // to onResume.
        if (mCamera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * Called for each preview frame until releaseCamera clears the callback.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // 预览帧为 NV21，前 width*height 字节即亮度
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, mPreviewSize.width, mPreviewSize.height,
                0, 0, mPreviewSize.width, mPreviewSize.height, false);
        // HybridBinarizer turns the grey levels into black and white using local thresholds before
        // the reader looks for the code.
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        Result result;
        try {
            result = mReader.decode(bitmap);
        } catch (ReaderException e) {
            // 本帧没有识别到二维码，等下一帧
            return;
        } finally {
            // Runs on both the failure and the success path, so the reader carries no state from
            // this frame into the next one.
            mReader.reset();
        }
        // 识别成功后不再接收预览帧
        releaseCamera();
        Intent intent = new Intent();
        // The caller reads the decoded text under Define.IntentParams.QRCODE_RESULT.
        intent.putExtra(Define.IntentParams.QRCODE_RESULT, result.getText());
        setResult(RESULT_OK, intent);
        finish();
    }
}
