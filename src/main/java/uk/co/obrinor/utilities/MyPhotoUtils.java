/*
 * Launches camera and gallery pickers from an Activity or a Fragment, then turns the returned
 * image into a correctly rotated Bitmap for a CaptureImageListener. It also offers Base64
 * encoding, JPEG saving, file deletion and URI-to-path lookups. Camera capture is dispatched only
 * when MyPermissionsUtil reports the permission granted; otherwise the permission is requested
 * instead. A full-size capture records its target file in mCurrentPhotoPath, and onActivityResult
 * later decodes that same path, so dispatch and result must go through one instance. Decoding and
 * rotation run as RxJava Singles on the io scheduler and are observed on the main thread.
 */
package uk.co.obrinor.utilities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import io.reactivex.observers.DisposableSingleObserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public class MyPhotoUtils {

    /**
     * Application context in the Activity constructor, the Fragment's own context in the Fragment
     * constructor; used for file, content-resolver and permission work.
     */
    private Context mContext;
    /**
     * Shared state: set by createImageFile and by a gallery result, read by onActivityResult,
     * saveCompressedBitmap and getCurrentPhotoPath.
     */
    private String mCurrentPhotoPath;
    /**
     * Receives every decoded bitmap and error; also collects each observer so the host can dispose
     * pending work.
     */
    private CaptureImageListener mListener;
    /**
     * Exactly one of mActivity and mFragment is set, depending on the constructor; dispatch
     * methods start intents from whichever is non-null.
     */
    private Activity mActivity;
    private Fragment mFragment;
    /**
     * Passed back unchanged with each bitmap so the caller can tell which slot the image belongs
     * to; -1 until setCurrentId is called.
     */
    private int mCurrentId = -1;
    private MyPermissionsUtil mPermissionsUtil;

    private static final String TAG = "MyPhotoUtility";

    public MyPhotoUtils(Activity activity, CaptureImageListener listener,
                        MyPermissionsUtil permissionsUtil){

        mActivity = activity;
        mListener = listener;

        mContext = activity.getApplicationContext();

        // Without a supplied util, a listener-less MyPermissionsUtil is made, so permission
        // results reach no callback through it.
        if(permissionsUtil != null){
            mPermissionsUtil = permissionsUtil;
        } else {
            mPermissionsUtil = new MyPermissionsUtil(mActivity.getApplicationContext());
        }
    }

    public MyPhotoUtils(Fragment fragment, CaptureImageListener listener,
                        MyPermissionsUtil permissionsUtil){

        mFragment = fragment;
        mListener = listener;
        mContext = mFragment.getContext();

        if(permissionsUtil != null){
            mPermissionsUtil = permissionsUtil;
        } else {
            mPermissionsUtil = new MyPermissionsUtil(mFragment.getContext());
        }
    }

    /**
     * Defers the encoding until subscription, so the caller can move the compression off the main
     * thread.
     */
    public static Single<ArrayList<String>> getBase64FromBitmapSingle(Bitmap bitmap) {

        return Single.fromCallable(() ->
                getBase64FromBitmap(bitmap));
    }

    /**
     * Returns a two-element list, Base64 text then file extension ("jpg" or "png"), or an empty
     * list when compression fails. JPEG at quality 80 is tried first, with PNG as the fallback
     * when a NullPointerException is thrown. On OutOfMemoryError while encoding, nothing is added,
     * so the caller sees an empty list.
     */
    public static ArrayList<String> getBase64FromBitmap(Bitmap bitmap) {

        String imageExtension;

        ArrayList<String> imageArrayList = new ArrayList<>();

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            imageExtension = "jpg";
        } catch (NullPointerException e0) {
            HiyaExceptionUtilKt.reportException(e0);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
                imageExtension = "png";
            } catch (NullPointerException e1) {
                HiyaExceptionUtilKt.reportException(e1);
                Log.e(TAG, "Exception in compression - getBase64FromByteArrayImage - false image...");
                return imageArrayList;
            }
        } catch (Exception e) {
            HiyaExceptionUtilKt.reportException(e);
            Log.e(TAG, "Exception in compression - getBase64FromByteArrayImage");
            return imageArrayList;
        }

        try {
            byte[] byteArrayImage = baos.toByteArray();
            // Base64.DEFAULT inserts line breaks into long output; any consumer must accept
            // wrapped text.
            imageArrayList.add(Base64.encodeToString(byteArrayImage, Base64.DEFAULT));
            imageArrayList.add(imageExtension);
        } catch (OutOfMemoryError e) {
            HiyaExceptionUtilKt.reportException(e);
            Log.e(TAG, "OutOfMemoryError in encoding - getBase64FromBitmap");
        }

        try {
            baos.flush();
            baos.close();
        } catch (IOException e) {
            HiyaExceptionUtilKt.reportException(e);
            Log.e(TAG, "IOException in closing baos - getBase64FromByteArrayImage");
        }

        return imageArrayList;
    }

    /**
     * The name is a second-resolution timestamp, and createTempFile appends random digits, so two
     * calls in the same second still get distinct files. The returned file's absolute path is
     * stored in mCurrentPhotoPath as a side effect.
     */
    public File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        // App-specific external Pictures directory.
        File storageDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    public Single<Boolean> deleteFile(File file) {
        return Single.fromCallable(() -> {
                return file.delete();
            }
        );
    }

    /**
     * Paths that do not exist are skipped and do not affect the result. The result is true only if
     * every existing file was deleted. Once one deletion fails, the flag stays false but the
     * remaining files are still attempted. Example: for paths A (deleted), B (delete fails) and C
     * (deleted), all three are attempted and false is returned.
     */
    public Single<Boolean> deleteMultipleFiles(List<String> paths) {
        return Single.fromCallable(() -> {
                boolean returned = true;
                for(String absolutePath : paths) {
                    File f = new File(absolutePath);
                    if(f.exists()) {
                        boolean res = f.delete();
                        if(returned) {
                            returned = res;
                        }
                    }
                }
                return returned;
            }
        );
    }

    /**
     * With camera permission, true launches the thumbnail capture and false the full-size capture.
     * Without permission, neither is launched; the permission is requested through the given
     * Fragment, and the caller must call again once it is granted.
     */
    public void captureImage(Fragment fragment, boolean fromCameraAsStartingPoint){

        if(mPermissionsUtil.isPermissionGranted(MyAnnotations.REQUEST_CODES.REQUEST_PERMISSION_CAMERA) && fromCameraAsStartingPoint){
            dispatchTakePictureIntentThumbnail();
        }else if(mPermissionsUtil.isPermissionGranted(MyAnnotations.REQUEST_CODES.REQUEST_PERMISSION_CAMERA) && !fromCameraAsStartingPoint){
            dispatchTakePictureIntentFullSizeImage();
        } else {
            mPermissionsUtil.askForPermission(MyAnnotations.REQUEST_CODES.REQUEST_PERMISSION_CAMERA, fragment);
        }
    }

    /**
     * Makes the same three-way choice as captureImage, based on camera permission and the flag.
     */
    public void selectImage(Fragment fragment, boolean fromCameraAsStartingPoint){

        if (mPermissionsUtil.isPermissionGranted(MyAnnotations.REQUEST_CODES.REQUEST_PERMISSION_CAMERA) && fromCameraAsStartingPoint) {
            dispatchTakePictureIntentThumbnail();
        } else if(mPermissionsUtil.isPermissionGranted(MyAnnotations.REQUEST_CODES.REQUEST_PERMISSION_CAMERA) && !fromCameraAsStartingPoint){
            dispatchTakePictureIntentFullSizeImage();
        } else {
            mPermissionsUtil.askForPermission(MyAnnotations.REQUEST_CODES.REQUEST_PERMISSION_CAMERA, fragment);
        }
    }

    /**
     * Only checks the read permission and logs when it is missing; it never requests it. The
     * chooser result arrives with request code REQUEST_GALLERY.
     */
    public void dispatchTakeGalleryPictureIntent() {
        if(ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED){
            Log.e(TAG,"*** PERMISSION IS REQUIRED FOR GALLERY ***");
        } else {
            Intent galleryIntent = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            galleryIntent.setType("image/*");
            if (mActivity != null) {
                mActivity.startActivityForResult(Intent.createChooser(
                        galleryIntent, "Select Picture"), MyAnnotations.REQUEST_CODES.REQUEST_GALLERY);
            }else if (mFragment != null) {
                mFragment.startActivityForResult(Intent.createChooser(
                        galleryIntent, "Select Picture"), MyAnnotations.REQUEST_CODES.REQUEST_GALLERY);
            }
        }
    }

    /**
     * If the file cannot be created, no intent is started and the listener is not told. The camera
     * app writes into the file through a content URI from the FileProvider registered under the
     * package name plus ".fileprovider"; that authority must match the manifest declaration.
     */
    public void dispatchTakePictureIntentFullSizeImage() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                HiyaExceptionUtilKt.reportException(ex);
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(mContext,
                        mContext.getPackageName()+".fileprovider",
                        photoFile);

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                if (mActivity != null) {
                    mActivity.startActivityForResult(takePictureIntent, MyAnnotations.REQUEST_CODES.REQUEST_CAMERA_BIG);
                }else if (mFragment != null) {
                    mFragment.startActivityForResult(takePictureIntent, MyAnnotations.REQUEST_CODES.REQUEST_CAMERA_BIG);
                }
            }
    }

    /**
     * Without EXTRA_OUTPUT the camera returns only a small bitmap in the result extras under
     * "data"; onActivityResult reads it from there.
     */
    public void dispatchTakePictureIntentThumbnail() {
        Intent takePictureThumbIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (mActivity != null) {
            mActivity.startActivityForResult(takePictureThumbIntent, MyAnnotations.REQUEST_CODES.REQUEST_CAMERA_THUMBNAIL);
        }else if (mFragment != null) {
            mFragment.startActivityForResult(takePictureThumbIntent, MyAnnotations.REQUEST_CODES.REQUEST_CAMERA_THUMBNAIL);
        }
    }

    /**
     * Returns "" for a null URI or when the row or DATA column is missing. If the resolver gives
     * no cursor, the URI's own path is used instead.
     */
    public String getRealPathFromURI(Uri contentUri) {

        String realPath = "";

        if (contentUri != null) {
            Cursor cursor = mContext.getContentResolver().query(
                    contentUri, null, null, null, null);

            if (cursor == null) {
                realPath = contentUri.getPath();
            } else {

                if (cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (column_index >= 0) {
                        realPath = cursor.getString(column_index);
                    }
                }
                cursor.close();
            }
        }

        return realPath;
    }

    /**
     * Unlike getRealPathFromURI, this returns null when nothing is found. It throws
     * IllegalArgumentException if the cursor lacks the DATA column.
     */
    public String getRealPathFromURIOrNull(Uri contentUri) {

        String realPath = null;

        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = mContext.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                realPath = cursor.getString(idx);
            }
            cursor.close();
        }

        return realPath;
    }

    /**
     * For a document URI, the id after the colon is looked up in the external images table.
     * Example: document id "image:42" splits to ["image","42"] and selects the row with _ID 42.
     * Any id that does not split into exactly two parts yields "". A non-document URI falls back
     * to its raw path.
     */
    public String getRealPathFromDocumentURI(Uri uri) {
        String filePath = "";
        if (DocumentsContract.isDocumentUri(mContext, uri)) {
            String wholeID = DocumentsContract.getDocumentId(uri);

            // Split at colon, use second item in the array
            String[] splitN = wholeID.split(":");
            if (splitN.length == 2) {
                String id = splitN[1];

                String[] column = {MediaStore.Images.Media.DATA};

                // where id is equal to
                String sel = MediaStore.Images.Media._ID + "=?";
                Cursor cursor = mContext.getContentResolver().
                        query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                column, sel, new String[]{id}, null);

                // When the column is absent, getColumnIndex gives -1, which the later getString
                // would reject; only a found row reaches that read.
                int columnIndex = 0;
                if (cursor != null) {
                    columnIndex = cursor.getColumnIndex(column[0]);
                }

                if (cursor != null && cursor.moveToFirst()) {
                    filePath = cursor.getString(columnIndex);
                    cursor.close();
                    return filePath;
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            filePath = uri.getPath();
        }

        return filePath;
    }

    public Single<String> saveCompressedBitmapSingle(Bitmap bitmap, int quality) {
        return Single.fromCallable(()->
                saveCompressedBitmap(bitmap, quality)
        );
    }

    /**
     * A quality outside 0..100 is replaced by 100, e.g. 150 or -5 both become 100. Returns
     * mCurrentPhotoPath, which createImageFile has just set. If that file cannot be created,
     * whatever path an earlier call stored is returned instead.
     */
    private String saveCompressedBitmap(Bitmap bitmap, int quality) {
        try {
            if (quality < 0 || quality > 100) {
                quality = 100;
            }

            try (FileOutputStream out = new FileOutputStream(createImageFile())) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
        } catch (IOException e) {
            HiyaExceptionUtilKt.reportException(e);
            Log.e(TAG, "saveCompressedBitmap exception");
        }
        return mCurrentPhotoPath;
    }

    Single<Bitmap> getBitmapFromPathSingle(final String pathName) {
        return Single.fromCallable(()-> getBitmapFromPath(pathName));
    }

    public Bitmap getBitmapFromPath(final String pathName) {
        return BitmapFactory.decodeFile(pathName, new BitmapFactory.Options());
    }

    Single<Bitmap> getBitmapResizedFromPathSingle(ImageView targetImageView, final String pathName) {
        return Single.fromCallable(()-> getBitmapResizedFromPath(targetImageView, pathName));
    }

    /**
     * The first decode with inJustDecodeBounds reads only the dimensions. Example: a 4000x3000
     * photo gives min(4000/1500, 3000/1500) = min(2, 2) = 2, so it decodes at 2000x1500. A
     * 1000x800 photo gives 0, which BitmapFactory treats as 1, so it stays full size. RGB_565 uses
     * two bytes per pixel instead of four, dropping alpha.
     */
    public Bitmap getBitmapResizedFromPath(ImageView targetImageView, final String pathName) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        int photoWidth = options.outWidth;
        int photoHeight = options.outHeight;
        int targetWidth = 1500;
        int targetHeight = 1500;

        // Determine how much to scale down the image
        int scaleFactor = Math.min(photoWidth / targetWidth, photoHeight / targetHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = scaleFactor;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;

        return BitmapFactory.decodeFile(pathName, options);

    }

    public Single<Bitmap> getBitmapCorrectlyOrientedSingle(final Bitmap bitmap, final String picPath) {
        return Single.fromCallable(()-> getBitmapCorrectlyOriented(bitmap, picPath));
    }

    /**
     * Rotates only for the 90, 180 and 270 EXIF values. Any other orientation, an unreadable EXIF
     * block, an out-of-memory error or a null bitmap returns the input unchanged. The rotated
     * bitmap is a new object built with filtering; the input is not recycled.
     */
    public Bitmap getBitmapCorrectlyOriented(final Bitmap bitmap, final String picPath) {
        if(bitmap != null) {
            try {
                int orientation = new ExifInterface(picPath).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        Log.e(TAG, "Horizontal normal (action: rotate 90 degrees)");
                        Matrix matrix90 = new Matrix();
                        matrix90.preRotate(90);
                        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix90, true);

                    case ExifInterface.ORIENTATION_ROTATE_180:
                        Log.e(TAG, "Horizontal flipped (action: rotate 180 degrees)");
                        Matrix matrix180 = new Matrix();
                        matrix180.preRotate(180);
                        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix180, true);

                    case ExifInterface.ORIENTATION_ROTATE_270:
                        Log.e(TAG, "Vertical normal (action: rotate 270 degrees)");
                        Matrix matrix270 = new Matrix();
                        matrix270.preRotate(270);
                        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix270, true);

                    default:
                        Log.e(TAG, "Normal - " + orientation + " - (action: no rotation)");
                        break;
                }
            } catch (IOException e) {
                HiyaExceptionUtilKt.reportException(e);
                Log.e(TAG, "handleImage() - Exception in getting Orientation");
            } catch (OutOfMemoryError e) {
                HiyaExceptionUtilKt.reportException(e);
                Log.e(TAG, "handleImage() - OutOfMemoryError in getting Orientation");
            }
        } else {
                Log.e(TAG, "Could not fetch image from camera or gallery");
        }
        return bitmap;
    }

    public String getCurrentPhotoPath(){
        return mCurrentPhotoPath;
    }

    public void setCurrentId(int i){
        mCurrentId = i;
    }

    public int getCurrentId(){
        return mCurrentId;
    }

    /**
     * Dispatches on request code. For a thumbnail, the extras bitmap goes straight to the listener
     * on the calling thread. A full-size capture decodes mCurrentPhotoPath, written by the earlier
     * createImageFile. A gallery pick resolves the chosen URI into a path, overwriting
     * mCurrentPhotoPath. Results with other codes, or any result other than RESULT_OK, are
     * ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, ImageView thumbImageView, boolean shrinkImage) {

        if (requestCode == MyAnnotations.REQUEST_CODES.REQUEST_CAMERA_THUMBNAIL && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                Bitmap bitmap = (Bitmap) extras.get("data");
                if (mListener != null && bitmap != null) {
                    // The returned byte count is discarded.
                    bitmap.getAllocationByteCount();
                    mListener.getBitmapFromCamera(bitmap, mCurrentId);
                } else if (mListener != null) {
                    mListener.onImageError();
                }
            }
        } else if (requestCode == MyAnnotations.REQUEST_CODES.REQUEST_CAMERA_BIG && resultCode == Activity.RESULT_OK) {
            Single<Bitmap> bitmapSingle;

            BitmapFromCameraObserver observer = new BitmapFromCameraObserver();
            // The observer is handed to the host before subscribing so it can be disposed, for
            // example when the screen goes away, and then no callback reaches the listener.
            mListener.addRxJavaDisposable(observer);

            // Only a non-null view together with shrinkImage true selects the decode capped near
            // 1500 pixels; otherwise the file decodes at full size.
            if (mListener != null && thumbImageView != null && shrinkImage) {
                bitmapSingle = getBitmapResizedFromPathSingle(thumbImageView, mCurrentPhotoPath);
            } else if(mListener != null){
                bitmapSingle = getBitmapFromPathSingle(mCurrentPhotoPath);
            }else {
                bitmapSingle = null;
            }

            if (bitmapSingle != null) {
                // flatMap runs the rotation on the same io thread that produced the bitmap; only
                // the final callback hops to the main thread.
                bitmapSingle
                        .subscribeOn(Schedulers.io())
                        .flatMap(bitmap -> getBitmapCorrectlyOrientedSingle(bitmap, mCurrentPhotoPath))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            }
        } else if (requestCode == MyAnnotations.REQUEST_CODES.REQUEST_GALLERY && resultCode == Activity.RESULT_OK) {
            Single<Bitmap> bitmapSingle;

            // getRealPathFromURI returns "" rather than null when no path is found, so the decode
            // still runs and a missing file reaches the observer as a null bitmap error.
            mCurrentPhotoPath = getRealPathFromURI(data.getData());

                BitmapFromGalleryObserver observer = new BitmapFromGalleryObserver();
                mListener.addRxJavaDisposable(observer);

                if (mListener != null && mCurrentPhotoPath != null && thumbImageView != null && shrinkImage) {
                    bitmapSingle = getBitmapResizedFromPathSingle(thumbImageView, mCurrentPhotoPath);
                }else if(mListener != null && mCurrentPhotoPath != null) {
                    bitmapSingle = getBitmapFromPathSingle(mCurrentPhotoPath);
                }else {
                    bitmapSingle = null;
                }

                if (bitmapSingle != null) {
                    bitmapSingle
                            .subscribeOn(Schedulers.io())
                            .flatMap(bitmap -> getBitmapCorrectlyOrientedSingle(bitmap, mCurrentPhotoPath))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(observer);
                }
        }
    }


    /**
     * Inner class: mListener and mCurrentId are read when the result arrives, not when the request
     * was made, so a setCurrentId call in between changes the reported id.
     */
    class BitmapFromCameraObserver extends DisposableSingleObserver<Bitmap> {

        @Override
        public void onError(Throwable e) {
            HiyaExceptionUtilKt.reportException(e);
            // RxJava rejects a null from fromCallable, so a file that BitmapFactory cannot decode
            // ends up here.
            mListener.onImageError();
        }

        @Override
        public void onSuccess(Bitmap bitmap) {
            mListener.getBitmapFromCamera(bitmap, mCurrentId);
        }
    }

    /**
     * Same delivery as the camera observer, but routed to the listener's gallery callback.
     */
    class BitmapFromGalleryObserver extends DisposableSingleObserver<Bitmap> {

        @Override
        public void onError(Throwable e) {
            HiyaExceptionUtilKt.reportException(e);
            mListener.onImageError();
        }

        @Override
        public void onSuccess(Bitmap bitmap) {
            mListener.getBitmapFromGallery(bitmap, mCurrentId);
        }
    }


    /**
     * Host contract: camera results arrive from both the thumbnail and the full-size paths,
     * gallery results from picks, and failures of either decode through onImageError.
     * addRxJavaDisposable receives each pending decode so the host can dispose it.
     */
    public interface CaptureImageListener {
        void getBitmapFromCamera(Bitmap bitmap, int id);
        void getBitmapFromGallery(Bitmap bitmap, int id);
        void onImageError();

        void addRxJavaDisposable(Disposable d);
    }
}
