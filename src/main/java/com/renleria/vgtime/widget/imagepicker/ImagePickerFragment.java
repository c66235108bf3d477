/*
 * Lets the user browse device photos in a grid, pick one or several, take a new photo, and hand
 * the chosen paths back to the host activity. A CursorLoader queries the media store;
 * ImageLoaderCallbacks builds image items and per-directory folders on a background thread, then
 * posts them to handler, where the grid, the folder popup and selectedImages are updated.
 * selectedImages is the one selection list shared by grid taps, the preview screen's result,
 * camera captures and the complete button. Camera capture runs openCamera, then onActivityResult
 * registers the file with the media store, and the next load marks that photo as selected by its
 * file name. With a maximum of 1, any pick or capture returns at once and finishes the activity.
 */
package com.renleria.vgtime.widget.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.core.content.FileProvider;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.image.ImageViewPagerActivity;
import com.renleria.vgtime.activitys.post.ShortEditorActivity;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.fragment.BaseFragment;
import com.renleria.vgtime.thread.ThreadUtils;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.imagepicker.adapter.FolderAdapter;
import com.renleria.vgtime.widget.imagepicker.adapter.ImageAdapterCallbacks;
import com.renleria.vgtime.widget.imagepicker.adapter.ImageGridAdapter;
import com.renleria.vgtime.widget.imagepicker.bean.ImageFolder;
import com.renleria.vgtime.widget.imagepicker.bean.ImageItem;
import com.renleria.vgtime.widget.imagepicker.contract.PickerHostContract;
import com.renleria.vgtime.widget.imagepicker.util.ImagePickerUtils;
import com.renleria.vgtime.widget.imagepicker.util.ImageSelectListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerFragment extends BaseFragment implements View.OnClickListener, ImageAdapterCallbacks.ItemClickListener, PickerHostContract.PickerHostCallbacks, ImageSelectListener {

    @BindView(R.id.rl_tool)
    RelativeLayout toolbar;
    @BindView(R.id.rv_image)
    RecyclerView rv_image;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.tv_folder_name)
    TextView tv_folder_name;
    @BindView(R.id.btn_complete)
    TextView btn_complete;
    @BindView(R.id.btn_preview)
    TextView btn_preview;

    /**
     * Host activity cast from the attach context; it supplies the picker config, the events
     * manager and camera requests.
     */
    private PickerHostContract.PickerHost pickerHost;
    private ImageFolderPopup folderPopup;
    private ImageGridAdapter imageAdapter;
    private FolderAdapter folderAdapter;
    /**
     * One instance serves every initLoader call, so each reload goes through the same
     * populateImages path.
     */
    private ImageLoaderCallbacks loaderCallbacks = new ImageLoaderCallbacks();
    /**
     * File name of the pending camera capture, or null when no capture is pending. populateImages
     * compares it to each row's DISPLAY_NAME to find the new photo.
     */
    private String cameraFileName;
    private String cameraFilePath;
    /**
     * Current selection, built in initView. Grid toggles, the preview result, captured photos and
     * the existence check after each load all edit this same list.
     */
    private List<ImageItem> selectedImages;


    @Override
    protected int getLayoutId() {
        return R.layout.image_picker_fragment_image_picker;
    }

    @Override
    public void onAttach(Context context) {
        // Throws ClassCastException if the host activity does not implement PickerHost.
        // Registering this fragment as the host's callbacks lets onCameraRequest reach openCamera.
        pickerHost = (PickerHostContract.PickerHost) context;
        pickerHost.setPickerCallbacks(this);
        super.onAttach(context);
    }

    @Override
    @OnClick({R.id.ll_back, R.id.ll_folder, R.id.btn_preview, R.id.btn_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                this.pickerHost.onBackClicked();
                break;
            case R.id.ll_folder:
                showFolderPopup();
                break;
            case R.id.btn_preview:
                // Preview opens only with a non-empty selection. The viewer may delete entries,
                // and its result comes back through onActivityResult under the same request code.
                if (selectedImages.size()>0) {
                    Intent intent = new Intent(getActivity(), ImageViewPagerActivity.class);
                    intent.putStringArrayListExtra("image_urls", ImagePickerUtils.toPathList(selectedImages));
                    intent.putExtra("isDelete", true);
                    startActivityForResult(intent, ShortEditorActivity.requestImages);
                }
                break;
            case R.id.btn_complete:
                completeSelection();
                break;
        }
    }

    @Override
    public void initView(View rootView) {
        // Four columns with 1dp spacing. A null item animator makes updateItem redraw a cell
        // without a change animation.
        this.rv_image.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        this.rv_image.addItemDecoration(new GridSpacingDecoration(Utils.dip2px(1.0F)));
        imageAdapter = new ImageGridAdapter(getActivity(), this);
        folderAdapter = new FolderAdapter(getActivity());
        folderAdapter.setImageSelectListener((ImageSelectListener)this);
        rv_image.setAdapter(imageAdapter);
        rv_image.setItemAnimator(null);
        imageAdapter.setOnItemClickListener(this);

        selectedImages = new ArrayList<>();

        ImagePickerActivity.PickerConfig config = pickerHost.getConfig();
        // Preselected paths are kept only in multi-select mode, and only for non-null paths whose
        // file still exists. Each becomes a new selected ImageItem that holds just a path.
        if (config.getMaxCount() > 1 && config.getSelectedPaths() != null) {
            String[] urls = config.getSelectedPaths();
            for (String url: urls) {
                if (url == null)
                    continue;
                File imageFile = new File(url);
                if (imageFile.exists()) {
                    ImageItem image = new ImageItem();
                    image.setSelected(true);
                    image.setPath(url);
                    selectedImages.add(image);
                }
            }
        }

        // Loader id 0 is the only id onCreateLoader answers. The grid fills when onLoadFinished
        // delivers the cursor.
        getLoaderManager().initLoader(0, null, loaderCallbacks);
    }

    @Override
    public void onItemClick(int pos, long id) {
        ImagePickerActivity.PickerConfig config = pickerHost.getConfig();
        // With the camera cell shown, adapter position 0 is the placeholder item that
        // refreshImages adds, so only positions from 1 up are photos.
        if (config.isShowCamera()) {
            if (pos != 0) {
                toggleSelect(pos);
            } else {
                // A capture counts toward the limit: with max 9 and 9 already selected, tapping
                // the camera cell shows the toast instead.
                if (selectedImages.size()<config.getMaxCount()) {
                    pickerHost.requestCamera();
                } else {
                    Toast.makeText(getActivity(), "最多只能选择 " + config.getMaxCount() + " 张图片", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            toggleSelect(pos);
        }
    }


    /**
     * Example: size 3 gives the done label followed by "(3)". At 0, both buttons are disabled and
     * the plain label returns.
     */
    private void updateButtons(int size) {
        if (size > 0) {
            btn_preview.setEnabled(true);
            btn_complete.setEnabled(true);
            btn_complete.setText(String.format("%s(%s)", getText(R.string.image_picker_opt_done), size));
        } else {
            btn_preview.setEnabled(false);
            btn_complete.setEnabled(false);
            btn_complete.setText(getText(R.string.image_picker_opt_done));
        }
    }

    private void toggleSelect(int pos) {
        ImageItem image = imageAdapter.getItem(pos);
        ImagePickerActivity.PickerConfig config = pickerHost.getConfig();
        int maxSelectCount = config.getMaxCount();
        // In multi-select mode a tap toggles the item. A selected item is always deselected, even
        // when the limit is reached; an unselected one is refused only when the selection is
        // exactly at the maximum. Removal matches by ImageItem.equals.
        if (maxSelectCount > 1) {
            if (image.isSelected()) {
                image.setSelected(false);
                selectedImages.remove(image);
                imageAdapter.updateItem(pos);
            } else if (selectedImages.size() == maxSelectCount) {
                Toast.makeText(getActivity(), "最多只能选择 " + maxSelectCount + " 张照片", Toast.LENGTH_SHORT).show();
            } else {
                image.setSelected(true);
                selectedImages.add(image);
                imageAdapter.updateItem(pos);
            }
            updateButtons(selectedImages.size());
        } else {
            // In single-select mode (max 1 or less), the tapped image is appended and everything
            // is returned immediately, with no toggle.
            selectedImages.add(image);
            returnSelectedImages();
        }



    }


    private void returnSelectedImages() {
        // Does nothing with no host or an empty selection, so an empty completion never finishes
        // the activity.
        if ((pickerHost == null) || (selectedImages.size() == 0)) {
            return;
        }
        // Only the paths reach the host's events manager, then the activity is closed.
        pickerHost.getEventsManager().onImagesSelected(ImagePickerUtils.toPathList(selectedImages));
        getActivity().finish();
    }


    public void completeSelection() {
        Logs.loge("onSelectComplete","onSelectComplete");
        returnSelectedImages();
    }





    /**
     * Raw LoaderCallbacks type, so onLoadFinished gets an Object and casts it to Cursor.
     */
    private class ImageLoaderCallbacks implements LoaderManager.LoaderCallbacks {
        /**
         * Column order matters: the loop reads values by index into this array, and index 2
         * (DATE_ADDED) is also the sort key.
         */
        private final String[] columnNames = {
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.DATE_ADDED,
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.MINI_THUMB_MAGIC,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
        };

        @Override
        public Loader onCreateLoader(int i, Bundle bundle) {
            Logs.loge("onCreateLoader","onCreateLoader");
            if (i == 0)
                return new CursorLoader(ImagePickerFragment.this.getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columnNames, null, null, columnNames[2] + " DESC");
            return null;
        }

        @Override
        public void onLoadFinished(Loader loader, Object o) {
            populateImages(loader, (Cursor) o);
        }

        @Override
        public void onLoaderReset(Loader loader) {
            Logs.loge("onLoaderReset","onLoaderReset");
        }

        public void populateImages(final Loader<Cursor> loader, final Cursor data) {
            Logs.loge("onLoadFinished","onLoadFinished");
            // A null cursor leaves the grid and selection untouched.
            if (data != null) {
                // The background loop reads a copy, so it never iterates selectedImages while the
                // other path changes it.
                final List<ImageItem> selectedSnapshot = new ArrayList<>(selectedImages);
                ThreadUtils.runInBackground(new Runnable() {
                    public void run() {
                        final ArrayList images = new ArrayList();
                        final List<ImageFolder> imageFolders = new ArrayList();
                        final List<ImageItem> capturedImages = new ArrayList<>();

                        // Catch-all folder with an empty path, kept first in the folder list. Its
                        // images and cover are filled only after the loop, in the posted Runnable.
                        final ImageFolder defaultFolder = new ImageFolder();
                        defaultFolder.setName("全部照片");
                        defaultFolder.setPath("");
                        imageFolders.add(defaultFolder);

                        int count = data.getCount();
                        if (count > 0) {
                            data.moveToFirst();

                            do {
                                String filePath = data.getString(data.getColumnIndexOrThrow(columnNames[0]));
                                String name = data.getString(data.getColumnIndexOrThrow(columnNames[1]));
                                long dateTime = data.getLong(data.getColumnIndexOrThrow(columnNames[2]));
                                int id = data.getInt(data.getColumnIndexOrThrow(columnNames[3]));
                                String thumbPath = data.getString(data.getColumnIndexOrThrow(columnNames[4]));
                                String bucket = data.getString(data.getColumnIndexOrThrow(columnNames[5]));
                                ImageItem image = new ImageItem();
                                image.setPath(filePath);
                                image.setName(name);
                                image.setDateTime(dateTime);
                                image.setId(id);
                                image.setThumbPath(thumbPath);
                                image.setBucketName(bucket);
                                images.add(image);

                                // A row whose display name equals the pending capture name is the
                                // new camera photo. It is marked selected and kept for the
                                // selection merge below.
                                if (cameraFileName != null && cameraFileName.equals(image.getName())) {
                                    image.setSelected(true);
                                    capturedImages.add(image);
                                }

                                // Rows whose path matches a selected path are shown as selected.
                                // Matching is by exact path string.
                                if (selectedSnapshot.size()>0) {
                                    for (ImageItem i: selectedSnapshot) {
                                        if (i.getPath().equals(image.getPath())) {
                                            image.setSelected(true);
                                        }
                                    }
                                }

                                // Groups images by parent directory. Whether a new entry merges
                                // with an existing one depends on ImageFolder.equals, used by
                                // contains and indexOf.
                                File imageFile = new File(filePath);
                                File folderFile = imageFile.getParentFile();
                                ImageFolder folder = new ImageFolder();
                                folder.setName(folderFile.getName());
                                folder.setPath(folderFile.getAbsolutePath());
                                if (!imageFolders.contains(folder)) {
                                    folder.getImages().add(image);
                                    // The first image met in a folder becomes its cover. Given the
                                    // sort order, that is its newest image.
                                    folder.setCoverPath(image.getPath());
                                    imageFolders.add(folder);
                                } else {
                                    ImageFolder folderAdapter = (ImageFolder) imageFolders.get(imageFolders.indexOf(folder));
                                    folderAdapter.getImages().add(image);
                                }
                            } while (data.moveToNext());
                        }


                        // Everything below runs through handler: adapters, the folder list and
                        // selectedImages are changed there, not on the background thread.
                        handler.post(new Runnable() {
                            public void run() {
                                refreshImages(images);
                                defaultFolder.getImages().addAll(images);
                                defaultFolder.setCoverPath(images.size() > 0 ? ((ImageItem) images.get(0)).getPath() : null);
                                folderAdapter.setFolders(imageFolders);
                                // Captured photos join the selection only if no selected item has
                                // the same path, so a reload after the same capture adds no
                                // duplicate.
                                for (ImageItem c : capturedImages) {
                                    boolean found = false;
                                    for (ImageItem s : selectedImages) {
                                        if (s.getPath().equals(c.getPath())) {
                                            found = true;
                                            break;
                                        }
                                    }
                                    if (!found) {
                                        selectedImages.add(c);
                                    }
                                }

                                //如果有已选的照片，检查下是否还存在，否则就删除
                                if (selectedImages.size()>0) {
                                    // Candidates are gathered first and removed afterwards, since
                                    // removing from the list while iterating it with for-each
                                    // would throw ConcurrentModificationException.
                                    List<ImageItem> removes = new ArrayList<>();
                                    for (ImageItem i: selectedImages) {
                                        File imageFile = new File(i.getPath());
                                        if (!imageFile.exists()) {
                                            removes.add(i);
                                        }
                                    }

                                    selectedImages.removeAll(removes);
                                }
                                // Single-select capture path: once the captured photo is in the
                                // selection, it is returned right away. A CursorLoader delivers
                                // again when its content changes, which is how the photo inserted
                                // in onActivityResult arrives here.
                                if (pickerHost.getConfig().getMaxCount() == 1 && cameraFileName != null) {
                                    returnSelectedImages();
                                }
                                updateButtons(selectedImages.size());
                            }
                        });
                    }
                });
            }

        }
    }


    /**
     * Rebuilds the grid from a list. The camera placeholder goes first when enabled, which gives
     * the position-0 rule in onItemClick.
     */
    private void refreshImages(ArrayList<ImageItem> images) {
        this.imageAdapter.clear();
        ImagePickerActivity.PickerConfig pc = this.pickerHost.getConfig();
        if (pc.isShowCamera()) {
            ImageItem camera = new ImageItem();
            this.imageAdapter.add(camera);
        }
        this.imageAdapter.addAll(images);
    }

    private void showFolderPopup() {
        // The popup is created on first use and reused afterwards; it shares folderAdapter, so
        // later loads update its list.
        if (this.folderPopup == null) {
            ImageFolderPopup popup = new ImageFolderPopup(getActivity(), new ImageFolderPopup.FolderPopupListener() {

                @Override
                public void onFolderSelected(ImageFolderPopup popup, ImageFolder folder) {
                    // Shows the chosen folder's images and resets scroll to the top, because the
                    // old offset may be past the new list's end.
                    ImagePickerFragment.this.refreshImages(folder.getImages());
                    ImagePickerFragment.this.rv_image.scrollToPosition(0);
                    popup.dismiss();
                    tv_folder_name.setText(folder.getName());

                }

                @Override
                public void onPopupDismiss() {
                    // Arrow icons follow the day-mode preference, which defaults to day when
                    // unset: the arrow points down while closed and up while open.
                    if (BaseApplication.get("KEY_IS_DAYMODE", true))
                        iv_arrow.setImageResource(R.drawable.image_picker_ic_arrow_bottom);
                    else
                        iv_arrow.setImageResource(R.drawable.image_picker_ic_arrow_bottom_night);
                }

                @Override
                public void onPopupShow() {
                    if (BaseApplication.get("KEY_IS_DAYMODE", true))
                        iv_arrow.setImageResource(R.drawable.image_picker_ic_arrow_top);
                    else
                        iv_arrow.setImageResource(R.drawable.image_picker_ic_arrow_top_night);
                }
            });
            popup.setAdapter(this.folderAdapter);
            this.folderPopup = popup;
        }
        this.folderPopup.showAsDropDown(this.toolbar);
    }





    private void openCamera() {
        // Cleared first, so a failed setup leaves no pending capture for onActivityResult or
        // populateImages to act on.
        cameraFileName = null;
        String cacheDir = "";
        if (ImagePickerUtils.isExternalStorageAvailable()) {
            cacheDir = ImagePickerUtils.getCaptureDir();
            File appCaptureDir = new File(cacheDir);
            if (!appCaptureDir.exists()) {
                appCaptureDir.mkdirs();
            }
        }
        // cacheDir stays empty when external storage is unavailable, and then only the toast is
        // shown.
        if (TextUtils.isEmpty(cacheDir)) {
            Toast.makeText(getActivity(), "无法保存照片，请检查SD卡是否挂载", Toast.LENGTH_LONG).show();
        } else {
            cameraFileName = ImagePickerUtils.createCaptureFileName();
            File file = new File(cacheDir, cameraFileName);
            cameraFilePath = file.getAbsolutePath();
            Uri uri;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            if (Build.VERSION.SDK_INT >= 24) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(context, "com.renleria.vgtime.provider", file);
            } else {
                uri = Uri.fromFile(file);
            }

            try {
                // Every activity that can handle the capture intent gets write permission on the
                // URI, since the camera app must write the photo through EXTRA_OUTPUT. With none
                // found, only a toast is shown.
                List<ResolveInfo> resInfoList = getActivity().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (resInfoList.size() == 0) {
                    Utils.toastShow(getActivity(), "没有合适的相机应用程序");
                } else {
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        getActivity().grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    // Request code 1000 is the one onActivityResult checks for a capture.
                    startActivityForResult(intent, 1000);
                }
            } catch (ActivityNotFoundException e) {
                Utils.toastShow(getActivity(), "没有合适的相机应用程序");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCameraRequest() {
        openCamera();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logs.loge("onActivityResult","requestCode="+requestCode+" resultCode="+resultCode);
        //拍照返回
        if (resultCode  == Activity.RESULT_OK && requestCode == 1000 && cameraFileName != null)  {
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(context, "com.renleria.vgtime.provider", new File(ImagePickerUtils.getCaptureDir() + cameraFileName));
            } else {
                uri = Uri.fromFile(new File(ImagePickerUtils.getCaptureDir() + cameraFileName));
            }
            //通知相册刷新
            try {
                // insertImage adds the file to the media store, which gives the capture a row for
                // the loader to pick up. A missing file only prints the stack trace.
                android.provider.MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), ImagePickerUtils.getCaptureDir() + cameraFileName, cameraFileName,
                        cameraFileName);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // Also asks the media scanner to index the captured file.
            Intent intent2 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(ImagePickerUtils.getCaptureDir() + cameraFileName)));
            getActivity().sendBroadcast(intent2);
        } else if (requestCode == ShortEditorActivity.requestImages) {
            // Preview result: a null intent or list leaves the selection as it was. Otherwise the
            // returned paths replace it, keeping only non-null paths whose files exist.
            ArrayList<String> imageList = data == null ? null : data.getStringArrayListExtra("image_urls");
            Logs.loge("onActivityResult","result="+(imageList==null?"null":imageList.size()));
            if (imageList == null) {
                return;
            }
            selectedImages.clear();
            for (String url: imageList) {
                if (url == null)
                    continue;
                File imageFile = new File(url);
                if (imageFile.exists()) {
                    ImageItem image = new ImageItem();
                    image.setSelected(true);
                    image.setPath(url);
                    selectedImages.add(image);
                }
            }

            // initLoader on an existing id reuses that loader and, if it has data, delivers it
            // again. populateImages then re-marks the grid against the new selection.
            getLoaderManager().initLoader(0, null, loaderCallbacks);
        }
    }


    @Override
    public void onEmptyCallback() {
    }

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        ImageAware imageAware = new ImageViewAware(imageView, false);
        if (imagePath.startsWith("file://")) {
            ImageLoaderManager.loadBitmap(ImageLoader.getInstance(), activity, imagePath, imageAware);
        } else {
            ImageLoaderManager.loadBitmap(ImageLoader.getInstance(), activity, "file://"+imagePath, imageAware);
        }

    }

}
