// Stand-in for pl.aprilapps:easyimage, which no registry serves: picks an image from the gallery or the camera
// and hands it back as a file in the app's cache.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class EasyImage {

    public enum ImageSource { GALLERY, DOCUMENTS, CAMERA }

    static final int REQ_PICK_PICTURE_FROM_GALLERY = 0x3A01;
    static final int REQ_TAKE_PICTURE = 0x3A02;

    /**
     * These live in static fields, so a pending camera photo and its type are lost if the process
     * restarts while the camera is open; the library keeps them in shared preferences.
     */
    private static File folder;
    private static File lastCameraPhoto;
    private static int lastType;

    private EasyImage() {
    }

    public static void configuration(Context context) {
        folder = new File(context.getCacheDir(), "EasyImage");
        folder.mkdirs();
    }

    public static void openGallery(Activity activity, int type) {
        lastType = type;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(intent, REQ_PICK_PICTURE_FROM_GALLERY);
    }

    public static void openCamera(Activity activity, Uri output, File file, int type) {
        lastType = type;
        lastCameraPhoto = file;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQ_TAKE_PICTURE);
    }

    public static File lastlyTakenButCanceledPhoto(Context context) {
        return lastCameraPhoto != null && lastCameraPhoto.exists() ? lastCameraPhoto : null;
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                            DefaultCallback callbacks) {
        if (requestCode != REQ_PICK_PICTURE_FROM_GALLERY && requestCode != REQ_TAKE_PICTURE) return;
        ImageSource source = requestCode == REQ_TAKE_PICTURE ? ImageSource.CAMERA : ImageSource.GALLERY;
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(source, lastType);
            return;
        }
        try {
            File picked;
            if (source == ImageSource.CAMERA) {
                picked = lastCameraPhoto;
                lastCameraPhoto = null;
            } else {
                if (folder == null) configuration(activity);
                picked = new File(folder, "picked_" + System.currentTimeMillis() + ".jpg");
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
                     OutputStream out = new FileOutputStream(picked)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
            }
            callbacks.onImagePicked(picked, source, lastType);
        } catch (Exception e) {
            callbacks.onImagePickerError(e, source, lastType);
        }
    }
}
