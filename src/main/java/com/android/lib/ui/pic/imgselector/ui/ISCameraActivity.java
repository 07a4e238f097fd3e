/*
 * Runs one capture with the system camera app and turns the outcome into an Image passed to
 * complete(). For a photo it first creates an output target: a file uri, or from Android 7 on a
 * media store entry whose content is later copied into a cache file. For a video it copies the uri
 * the camera returns into a cache .mp4 file and makes a preview picture from it. The target file
 * and uri are kept in the saved state, because onActivityResult needs them even if the activity is
 * re-created while the camera runs.
 */
package com.android.lib.ui.pic.imgselector.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.android.lib.ui.pic.imgselector.bean.Image;
import com.android.lib.ui.pic.imgselector.config.ISListConfig;
import com.android.lib.ui.pic.imgselector.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Takes one photo (or, when the config is for videos, records one video) with the system camera
 * and hands it to complete(). The default complete() returns the picture path under "result" and
 * the video path under "videos".
 */
public class ISCameraActivity extends AppCompatActivity {
    /**
     * These codes are only compared in the result callbacks, so each callback ignores requests
     * that are not its own.
     */
    private static final int REQUEST_CAPTURE = 7;
    private static final int REQUEST_PERMISSION = 8;
    private static final String STATE_FILE = "output_file";
    private static final String STATE_URI = "output_uri";

    protected ISListConfig config;
    private File outputFile;
    private Uri outputUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ISListConfig) getIntent().getSerializableExtra("config");
        // With no config in the intent, the Builder defaults are used, so a photo is taken.
        if (config == null) {
            config = new ISListConfig.Builder().build();
        }
        if (savedInstanceState != null) {
            // The camera app may outlive this activity; the target is kept across re-creation.
            String file = savedInstanceState.getString(STATE_FILE);
            outputFile = file == null ? null : new File(file);
            outputUri = savedInstanceState.getParcelable(STATE_URI);
        } else {
            // Runs only on first creation; after re-creation a capture is already under way, and
            // starting another would open a second camera.
            capture();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null fields are not written, so after restore they read back as null.
        if (outputFile != null) outState.putString(STATE_FILE, outputFile.getAbsolutePath());
        if (outputUri != null) outState.putParcelable(STATE_URI, outputUri);
    }

    private void capture() {
        // Video mode adds no EXTRA_OUTPUT, so the camera app chooses where to save and returns the
        // uri in the result intent.
        Intent intent = new Intent(config.isVideo() ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        if (!config.isVideo()) {
            // A timestamp in the name gives every shot, including a retry after the permission is
            // granted, a new file.
            outputFile = new File(FileUtils.cacheDir(this), "IMG_" + System.currentTimeMillis() + ".jpeg");
            outputUri = createOutputUri(outputFile);
            if (outputUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                // Grants the camera app write access to the uri so it can save the photo there.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        try {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (SecurityException e) {
            // The app declares the camera permission and it is not granted yet.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION);
        } catch (ActivityNotFoundException e) {
            // No app on the device can handle the capture intent.
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * A file uri before Android 7; from then on a new media store entry, whose content is copied
     * into the file afterwards. Null when neither can be had: the camera then returns a small
     * picture in the result.
     */
    private Uri createOutputUri(File file) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // From Android 7 on, a file uri sent to another app in an intent can throw
            // FileUriExposedException, so a media store entry is used there instead.
            return Uri.fromFile(file);
        }
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // insert can return null; capture then adds no EXTRA_OUTPUT.
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION) return;
        // An empty results array, which happens when the request is interrupted, counts as a
        // refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            capture();
        } else {
            Toast.makeText(this, "没有相机权限", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) return;
        boolean mediaStoreEntry = outputUri != null && !"file".equals(outputUri.getScheme());
        if (resultCode != RESULT_OK) {
            if (mediaStoreEntry) {
                // Deletes the unused entry, so a cancelled shot leaves no empty item in the media
                // store.
                getContentResolver().delete(outputUri, null, null);
            }
            finish();
            return;
        }
        Image image = null;
        if (config.isVideo()) {
            // If the result intent or its uri is missing, image stays null and complete receives
            // null.
            Uri uri = data == null ? null : data.getData();
            if (uri != null) {
                File file = new File(FileUtils.cacheDir(this), "VID_" + System.currentTimeMillis() + ".mp4");
                // A non-null return is used as the saved video's path; null leaves image unset.
                String videoPath = FileUtils.copyToFile(this, uri, file);
                if (videoPath != null) {
                    // The picture path comes from FileUtils.videoThumb, and the copied file
                    // becomes videoPath.
                    image = new Image(FileUtils.videoThumb(this, videoPath), videoPath);
                }
            }
        } else {
            if (mediaStoreEntry) {
                // The entry is deleted only after a successful copy; when the copy fails, the
                // entry is left in place.
                if (FileUtils.copyToFile(this, outputUri, outputFile) != null)
                    getContentResolver().delete(outputUri, null, null);
            }
            // When nothing was written to the file, because there was no output uri or the camera
            // ignored it, the small bitmap in the "data" extra is saved instead.
            if ((!outputFile.exists() || outputFile.length() == 0) && data != null) {
                Bitmap bitmap = data.getParcelableExtra("data");
                if (bitmap != null) {
                    FileUtils.saveBitmap(bitmap, outputFile);
                }
            }
            // Only a file that exists and is not empty counts as a result.
            if (outputFile.exists() && outputFile.length() > 0) {
                image = new Image(outputFile.getAbsolutePath(), null);
            }
        }
        // Called with null as well, so complete always decides the result and finishes the
        // activity.
        complete(image);
    }

    /**
     * Called once the shot is taken; null when nothing usable came back.
     */
    protected void complete(Image image) {
        // Subclasses can override this to handle the Image differently instead of returning it to
        // the caller.
        Intent intent = new Intent();
        if (image != null) {
            ArrayList<String> result = new ArrayList<>();
            result.add(image.path);
            // In video mode "result" holds the preview picture's path, and the video path goes
            // under "videos".
            intent.putStringArrayListExtra("result", result);
            if (image.videoPath != null) {
                ArrayList<String> videos = new ArrayList<>();
                videos.add(image.videoPath);
                intent.putStringArrayListExtra("videos", videos);
            }
        }
        // With no image, the intent carries no extras and the result is RESULT_CANCELED.
        setResult(image != null ? RESULT_OK : RESULT_CANCELED, intent);
        finish();
    }
}
