/*
 * Picture picker that scans local pictures, shows them in a grid and lets the user switch folders
 * from a popup list opened by tapping the bottom bar. Results go back through the activity's own
 * starting intent: the selected paths in multi-choose mode, or a cropped picture's path after a
 * crop result arrives. The adapter is built from the intent before any pictures load. The load
 * callback and each folder choice later give it data. The popup exists only after a successful
 * load, and showing it dims the window until it is dismissed.
 */
package com.hk.evteza.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hk.evteza.R;
import com.hk.evteza.adapter.GalleryAdapter;
import com.hk.evteza.entity.ImageFolder;
import com.soundcloud.android.crop.Crop;
import com.hk.evteza.net.OnLoadCompleteListenerEx;
import com.hk.evteza.popup.GalleryPopupWindow;
import com.hk.evteza.utils.Config;
import com.hk.evteza.utils.ContextUtil;
import com.hk.evteza.views.TitleView;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import com.hk.evteza.utils.Define;

/**
 * 显示相册界面
 */
public class GalleryActivity extends BaseActivity implements GalleryPopupWindow.OnImageDirSelected {
    /**
     * Intent extra key for the multi-choose flag; startActivity writes it and initIntentParams
     * reads it.
     */
    private final static String IS_MULTI_CHOOSE = "IS_MULTI_CHOOSE";
    
    @Bind(R.id.gallery_content_gv)
    GridView gvContent;         //图片区域
    @Bind(R.id.gallery_bottom_rl)
    RelativeLayout rlBottom;    //底部区域
    @Bind(R.id.gallery_choose_dir_tv)
    TextView tvChooseDir;       //显示当前的图片目录名称
    @Bind(R.id.gallery_total_count_tv)
    TextView tvPicCount;        //显示当前目录下的图片数目

    GalleryPopupWindow mGalleryPopupWindow;       //相册目录弹出框

    List<String> mImages;                         //所有的图片
    List<ImageFolder> mImageFolder;               //多个图片目录列表
    
    boolean isMultiChoose;                        //是否是多选
    
    GalleryAdapter mAdapter;

    /**
     * Started for a result; selected carries any paths already picked, which are handed to the
     * adapter's setSelectedImage.
     */
    public static void startActivity(Activity context,int requestCode, ArrayList<String> selected,boolean isMultiChoose) {
        Intent intent = new Intent(context, GalleryActivity.class);
        intent.putStringArrayListExtra(Define.IntentParams.GALLERY_PICTURES,selected);
        intent.putExtra(IS_MULTI_CHOOSE, isMultiChoose);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        //initial intent params
        initIntentParams();
        
        //initial ui
        initTitle((TitleView) getTitleView());
        initViews();
        
        //load images
        loadLocalPictures();
    }

    /**
     * Must run before initTitle, which reads isMultiChoose and in multi-choose mode installs a
     * listener that reads mAdapter. The adapter starts with null data until loadLocalPictures
     * fills it.
     */
    private void initIntentParams(){
        isMultiChoose = getIntent().getBooleanExtra(IS_MULTI_CHOOSE,false);
        mAdapter = new GalleryAdapter(this, null,isMultiChoose);
        List<String> selected = getIntent().getStringArrayListExtra(Define.IntentParams.GALLERY_PICTURES);
        mAdapter.setSelectedImage(selected);
    }
    
    private void initTitle(TitleView titleView) {
        titleView.setTitle("选择图片");
        titleView.setLeftImageVisibility(View.VISIBLE);
        if(isMultiChoose){
            titleView.setRightImageVisibility(View.VISIBLE);
            titleView.setRightText("完成");
            titleView.setOnRightClickListener(new TitleView.OnRightClickListener() {
                @Override
                public void onTitleRightClick(View v) {
                    // The starting intent is reused as the result, so its incoming extras go back
                    // too, with GALLERY_PICTURES overwritten by the current selection.
                    Intent data = getIntent();
                    data.putStringArrayListExtra(Define.IntentParams.GALLERY_PICTURES,mAdapter.getSelectedImages());
                    setResult(RESULT_OK,data);
                    finish();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Only an OK crop result is handled: the output Uri becomes a file path returned under
        // CROP_PICTURE, which ends the picker, while other results leave the screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == Crop.REQUEST_CROP) {
            Uri uri = Crop.getOutput(result);
            String file = ContextUtil.getPathFromUri(this,uri);
            Intent data = getIntent();
            data.putExtra(Define.IntentParams.CROP_PICTURE, file);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void initViews() {
    }

    @OnClick(R.id.gallery_bottom_rl)
    protected void onPopupWindow(){
        // No popup when the pictures failed to load.
        if (mGalleryPopupWindow == null) {
            return;
        }
        mGalleryPopupWindow.setAnimationStyle(R.style.anim_gallery_popup);
        mGalleryPopupWindow.showAsDropDown(rlBottom, 0, 0);

        //设置背景颜色变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dimming to 0.3 is undone only by the dismiss listener set in initListDirPopupWindw,
        // which restores alpha to 1.0.
        lp.alpha = .3f;
        getWindow().setAttributes(lp);
    }

    private void initListDirPopupWindw() {
        // The popup spans the full width and 70% of Config.SCREEN_HEIGHT, e.g. 1920 px gives (int)
        // 1344.0 = 1344 px; it lists mImageFolder, which already holds the combined entry at index
        // 0.
        mGalleryPopupWindow = new GalleryPopupWindow(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (Config.SCREEN_HEIGHT * 0.7),
                mImageFolder,
                LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_simple_list, null));

        mGalleryPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        mGalleryPopupWindow.setOnImageDirSelected(this);
    }

    /**
     * get all local picture
     */
    private void loadLocalPictures() {
        // The dialog is dismissed in both callbacks so it is never left showing.
        final ProgressDialog progressDialog = ProgressDialog.show(GalleryActivity.this, null, "正在加载...");

        ContextUtil.getLocalPictures(this, new OnLoadCompleteListenerEx<List<String>,List<ImageFolder>>() {
            @Override
            public void onSuccess(List<String> images, List<ImageFolder> imageFolders) {
                progressDialog.dismiss();
                mImages = images;
                mImageFolder = imageFolders;
                
                //添加默认全部图片的图片目录
                ImageFolder all = new ImageFolder();
                // A combined folder covering every picture is inserted at index 0 so it heads the
                // popup list. Its dir has no '/', which is how selected recognises it. With no
                // pictures it has count 0 and no cover path.
                all.setDir("全部");
                all.setCount(images.size());
                if(images.size()>0){
                    all.setFirstImagePath(images.get(0));
                }
                mImageFolder.add(0, all);

                mAdapter.setData(mImages);
                gvContent.setAdapter(mAdapter);
                tvPicCount.setText(mImages.size() + "张");
                
                // The popup is created only at this point, once the folder list including the
                // combined entry is ready.
                initListDirPopupWindw();
            }

            @Override
            public void onError(Object tag, int responseCode, String errorMessage) {
                progressDialog.dismiss();
                displayToast(errorMessage);
            }
        });
    }

    @Override
    public void selected(ImageFolder floder) {
        //set current images
        List<String> imgs ;
        // The combined entry has no slash, so lastIndexOf gives -1 and the full list is reused;
        // any real folder path is listed from disk instead.
        if (floder.getDir().lastIndexOf("/") == -1) {
            imgs = mImages;
        }
        else {
            //切换到该目录下的所有图片
            File mImgDir = new File(floder.getDir());
            File[] fileLst = mImgDir.listFiles(new FilenameFilter() {
                public boolean accept(File dir, String filename) {
                    // The extension test is case-insensitive, so 'IMG.JPG' and 'a.jpeg' pass while
                    // 'b.gif' does not.
                    return (filename.toLowerCase().endsWith(".jpg") ||
                            filename.toLowerCase().endsWith(".png") ||
                            filename.toLowerCase().endsWith(".jpeg"));
                }
            });
            // A folder deleted or unreadable since the scan lists as null: show it empty.
            if (fileLst == null) {
                fileLst = new File[0];
            }
            //按时间由大到小排列
            Arrays.sort(fileLst, new Comparator<File>() {
                public int compare(File f1, File f2) {
                    long t1 = f1.lastModified();
                    long t2 = f2.lastModified();
                    // Sorts newest first: with f1 modified at 100 and f2 at 200 the result is 1,
                    // so f2 is placed before f1.
                    return t2 > t1 ? 1 : (t2 < t1 ? -1 : 0);
                }
            });
            
            imgs = new ArrayList<>(fileLst.length);
            for (File file : fileLst) {
                imgs.add(file.getAbsolutePath());
            }
        }
        
        mAdapter.setData(imgs);
        gvContent.setAdapter(mAdapter);
        //set total count
        tvPicCount.setText(floder.getCount() + "张");
        //set current dir name
        tvChooseDir.setText(floder.getName());
        
        //hide dialog
        mGalleryPopupWindow.dismiss();
    }
    
}
