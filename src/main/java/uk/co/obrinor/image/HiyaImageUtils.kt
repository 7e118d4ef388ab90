/*
 * Prepares images for display and upload. It re-encodes files as smaller JPEGs, turns bitmaps,
 * files and content Uris into base64 text, rotates a decoded photo to match its EXIF orientation,
 * and creates an empty file for the camera to fill. Each public Single wrapper runs its private
 * worker only when subscribed, through defer or fromCallable. As a result, the blocking decode and
 * I/O happen on the scheduler the caller picks, and thrown exceptions reach onError. The object
 * holds no state beyond its log tag.
 */
package uk.co.obrinor.image

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.util.Base64
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import io.reactivex.Single
import uk.co.obrinor.models.exceptions.ObrinorException
import uk.co.obrinor.utilities.MyFunctions
import uk.co.obrinor.utilities.reportException

object HiyaImageUtils {

    private const val TAG = "HiyaImageUtils"

    /**
     * Decoding with inSampleSize shrinks each side by that factor, and RGB_565 uses 2 bytes per
     * pixel. For example, a 4000x3000 photo at the default of 2 decodes to 2000x1500, about 6 MB
     * instead of 48 MB at full size in ARGB_8888.
     */
    private fun compressFile(file: File, destinationPath: String, inSampleSize: Int = 2, quality: Int = 80): File {

        var out: FileOutputStream? = null

        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = false
        options.inSampleSize = inSampleSize
        options.inPreferredConfig = Bitmap.Config.RGB_565

        val directoryToSave = File(destinationPath).parentFile
        if (!directoryToSave.exists()) {
            directoryToSave.mkdirs()
        }

        try {
            out = FileOutputStream(destinationPath)

            // If the source cannot be decoded, decodeFile returns null and nothing is compressed.
            // The destination is then left as an empty file that is still returned.
            BitmapFactory.decodeFile(file.absolutePath, options)?.compress(Bitmap.CompressFormat.JPEG, quality, out)
        } catch (e: OutOfMemoryError) {
            reportException(e)
            // RxJava treats OutOfMemoryError as fatal and rethrows it instead of calling onError,
            // so it is wrapped in an IOException that compressFileSingle can deliver.
            throw IOException(e)
        } finally {
            // Runs on success and failure alike, and closes the output before ExifInterface
            // reopens the same path.
            out?.flush()
            out?.close()
        }

        // Bitmap.compress writes no EXIF data, so the orientation tag is copied from the source;
        // without it, a sideways camera photo would lose its rotation. Other tags are not carried
        // over.
        val oldExifInterface = ExifInterface(file.absolutePath)

        oldExifInterface.getAttribute(ExifInterface.TAG_ORIENTATION)?.let { value ->
            val newExifInterface = ExifInterface(destinationPath)
            newExifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, value)
            newExifInterface.saveAttributes()
        }

        return File(destinationPath)
    }

    @SuppressLint("LogNotTimber")
    fun compressFileSingle(originalFile: File, destinationPath: String, inSampleSize: Int = 2, quality: Int = 80): Single<File> {
        // defer postpones compressFile until subscription, so a thrown exception becomes onError
        // rather than escaping from this call.
        return Single.defer { Single.just(compressFile(originalFile, destinationPath, inSampleSize, quality)) }
    }

    /**
     * Returns [base64 text, format] on success and an empty list when compression or encoding
     * fails, so callers must check the size before indexing.
     */
    private fun getBase64FromBitmap(bitmap: Bitmap?, quality: Int = 80): ArrayList<String> {

        val returnArray = ArrayList<String>()
        val baos = ByteArrayOutputStream()

        var format = ""

        try {
            bitmap?.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            format = "jpg"
        } catch (e: NullPointerException) {
            reportException(e)
            try {
                bitmap?.compress(Bitmap.CompressFormat.PNG, quality, baos)
                format = "png"
            } catch (e: NullPointerException) {
                reportException(e)
                MyFunctions.printLog(TAG, "Exception in compression - getBase64FromByteArrayImage - false image...", true)
                return returnArray
            }
        } catch (e: Exception) {
            reportException(e)
            MyFunctions.printLog(TAG, "Exception in compression - getBase64FromByteArrayImage", true)
            return returnArray
        }

        try {
            // Base64.DEFAULT breaks the output into lines of 76 characters with a trailing
            // newline, and the text is about 4/3 the size of the bytes.
            returnArray.add(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT))
            returnArray.add(format)
        } catch (e: OutOfMemoryError) {
            reportException(e)
            MyFunctions.printLog(TAG, "OutOfMemoryError in encoding - getBase64FromBitmap", true)
        }

        try {
            baos.flush()
            baos.close()
        } catch (e: IOException) {
            reportException(e)
            MyFunctions.printLog(TAG, "IOException in closing baos - getBase64FromByteArrayImage", true)
        }

        return returnArray
    }

    @SuppressLint("LogNotTimber")
    private fun getBase64FromFile(file: File): String {
        val filePath = file.absolutePath
        val fis = FileInputStream(filePath)
        val baos = ByteArrayOutputStream()

        try {
            // A read error is reported and passed on to the caller.
            fis.copyTo(baos)
        } catch(e: IOException) {
            reportException(e)
            fis.close()
            throw e
        }
        val returnString =  Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
        try {
            fis.close()
            baos.close()
        } catch(e: IOException) {
            reportException(e)
        }

        return returnString
    }


    @SuppressLint("LogNotTimber")
    private fun getBase64FromUri(uri: Uri, contentResolver: ContentResolver): String {

        // openInputStream throws FileNotFoundException for a Uri it cannot open. If it returns
        // null instead, no bytes are copied before encoding.
        val inputStream = contentResolver.openInputStream(uri)
        val baos: ByteArrayOutputStream = ByteArrayOutputStream()
        @Suppress("LABEL_NAME_CLASH")
        inputStream?.let { inputStream ->
            try {
                inputStream.copyTo(baos)
            } catch (e: IOException) {
                reportException(e)
                inputStream.close()
                throw e
            }
        }
        val returnString = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
        try {
            inputStream?.close()
            baos.close()
        } catch(e: IOException) {
            reportException(e)
        }
        return returnString
    }


    @SuppressLint("LogNotTimber")
    private fun getBitmapCorrectlyOriented(file: File): Bitmap? {

        if (!file.exists()) {
            return null
        }

        var declaredRotation: Int
        val photoPath = file.absolutePath
        var rotatedBitmap = getBitmapFromPath(photoPath)

        try {
            val ei = ExifInterface(file.absolutePath)
            // A photo without the tag is treated as ORIENTATION_NORMAL and left unrotated.
            declaredRotation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

            when (declaredRotation) {
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    MyFunctions.printLog(TAG, "Horizontal flipped (action: rotate 180 degrees)", false)
                    val matrix = Matrix()
                    matrix.preRotate(180f)
                    rotatedBitmap = Bitmap.createBitmap(rotatedBitmap, 0, 0, rotatedBitmap.width, rotatedBitmap.height, matrix, true)
                }
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    MyFunctions.printLog(TAG, "Horizontal normal (action: rotate 90 degrees)", false)
                    val matrix = Matrix()
                    matrix.preRotate(90f)
                    // createBitmap with the matrix returns a new, rotated bitmap, and for 90 or
                    // 270 degrees the width and height swap, so a 4000x3000 image becomes
                    // 3000x4000. The source stays referenced until rotatedBitmap is reassigned, so
                    // both bitmaps sit in memory at once, which is where OutOfMemoryError can
                    // arise.
                    rotatedBitmap = Bitmap.createBitmap(rotatedBitmap, 0, 0, rotatedBitmap.width, rotatedBitmap.height, matrix, true)
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    MyFunctions.printLog(TAG, "Vertical normal (action: rotate 270 degrees)", false)
                    val matrix = Matrix()
                    matrix.preRotate(270f)
                    rotatedBitmap = Bitmap.createBitmap(rotatedBitmap, 0, 0, rotatedBitmap.width, rotatedBitmap.height, matrix, true)
                }
                else -> {
                    // Mirrored and transposed orientations also land here. Only these are
                    // reported, and the bitmap is returned without any rotation or flip.
                    if (declaredRotation != ExifInterface.ORIENTATION_NORMAL && declaredRotation != ExifInterface.ORIENTATION_UNDEFINED) {
                        reportException(ObrinorException())
                    }
                    MyFunctions.printLog(TAG, "Normal - $declaredRotation - (action: no rotation)", false)
                }
            }

        } catch (e: IOException) {
            // On either failure, the bitmap keeps its last successful value, which is the
            // unrotated decode unless createBitmap had already finished.
            reportException(e)
            MyFunctions.printLog(TAG, "handleImage() - Exception in getting Orientation", false)
        } catch (e: OutOfMemoryError) {
            reportException(e)
            MyFunctions.printLog(TAG, "handleImage() - OutOfMemoryError in getting Orientation", false)
        }

        return rotatedBitmap
    }


    private fun getBitmapFromPath(path: String): Bitmap {
        return BitmapFactory.decodeFile(path, BitmapFactory.Options())
    }



    @Throws(IOException::class, SecurityException::class)
    fun createTempImageFile(context: Context): File {

        // Locale.ENGLISH keeps the timestamp digits in ASCII whatever the device locale.
        // createTempFile appends a random number after the prefix, so two files made in the same
        // second still differ.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
        val imageFileName = "JPEG_${timeStamp}_"

        // getExternalFilesDir returns null when shared storage is unavailable, and createTempFile
        // then falls back to the system temporary directory.
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    @SuppressLint("LogNotTimber")
    fun getBase64FromBitmapSingle(bitmap: Bitmap): Single<ArrayList<String>> {
        // Compression and encoding failures show up as an empty list in onSuccess, not as onError.
        return Single.fromCallable { getBase64FromBitmap(bitmap) }
    }

    @SuppressLint("LogNotTimber")
    fun getBase64FromFileSingle(file: File): Single<String> {
        return Single.fromCallable { getBase64FromFile(file) }
    }

    @SuppressLint("LogNotTimber")
    fun getBase64FromUriSingle(uri: Uri, contentResolver: ContentResolver): Single<String> {
        return Single.fromCallable { getBase64FromUri(uri, contentResolver) }
    }

    @SuppressLint("LogNotTimber")
    fun getBitmapCorrectlyOrientedSingle(imageFile: File): Single<Bitmap?> {
        return Single.fromCallable { getBitmapCorrectlyOriented(imageFile) }
    }

}
