/*
 * Lets a fragment get an image either from the camera or from a content picker.
 * askUserToSelectImage shows a SelectImageDialog whose listener sends item 0 through a CAMERA
 * permission request and then an ACTION_IMAGE_CAPTURE intent that writes into the supplied file.
 * It sends item 1 straight to an ACTION_GET_CONTENT intent for images. The caller's
 * DisposableCompletableObserver only learns whether an activity was launched: onComplete after a
 * launch, or onError for a refused permission or a missing camera app. The image itself returns
 * through the fragment's onActivityResult under a request code built from imageId.
 */
package uk.co.obrinor.image

import com.tbruyelle.rxpermissions2.RxPermissions
import android.Manifest
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableObserver
import java.io.File
import uk.co.obrinor.models.exceptions.AppPermissionNotGranted
import uk.co.obrinor.ui.SelectImageDialog
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class HiyaImageSelectImpl : HiyaImageSelect {




    private fun dispatchTakePictureIntent(errorObserver: DisposableCompletableObserver, fragment: Fragment, requestCode: Int, imageFile: File) {

        // Check that the fragment is still alive
        // If it is not, camera cannot be opened anyway.
        if (!fragment.isAdded) {
            return
        }

        fragment.context?.let { context ->
            context.packageManager?.let { packageManager ->

                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                // The authority is the package name plus ".fileprovider". getUriForFile throws
                // IllegalArgumentException unless a FileProvider with that authority is declared
                // and its paths include imageFile.
                val photoURI = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", imageFile)
                // With EXTRA_OUTPUT set, the camera app saves the full-size photo into imageFile
                // instead of returning a small preview in the result Intent.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

                try {
                    fragment.startActivityForResult(takePictureIntent, requestCode, null)
                } catch (e: ActivityNotFoundException) {
                    // Rx custom error returned
                    errorObserver.onError(NoCameraError())
                    // Returning here keeps onComplete from following onError, so the observer sees
                    // exactly one terminal event.
                    return
                }

            }
        }

        // A disposed observer gets no further events.
        if (!errorObserver.isDisposed) {
            errorObserver.onComplete()
        }
    }



    private fun openGalleryForImage(errorObserver: DisposableCompletableObserver, fragment: Fragment, requestCode: Int) {
        // Launches a picker limited to the image MIME type; the chosen content Uri arrives in the
        // result Intent.
        val photoPickerIntent = Intent()
        photoPickerIntent.type = INTENT_TYPE_IMAGE
        photoPickerIntent.action = Intent.ACTION_GET_CONTENT
        fragment.startActivityForResult(photoPickerIntent, requestCode)

        if (!errorObserver.isDisposed) {
            errorObserver.onComplete()
        }
    }



    override fun askUserToSelectImage(errorObserver: DisposableCompletableObserver,
                                      fragment: GeneralBaseFragment, imageId: Int,
                                      imageFile: File) {
        // Without a FragmentManager, no dialog is shown and errorObserver receives nothing.
        fragment.fragmentManager?.let { fm ->
            SelectImageDialog(SelectImageDialogListener(errorObserver, fragment, imageId,
                    imageFile)).show(fm, SELECT_IMAGE_DIALOG_FRAGMENT_KEY)
        }

    }


    override fun openUsersCameraForPhoto(errorObserver: DisposableCompletableObserver,
                                         fragment: GeneralBaseFragment,
                                         requestCode: Int,
                                         imageFile: File) {
        val rxPermissionsObserver = RxPermissionsObserver(errorObserver, fragment, requestCode, imageFile)
        fragment.addDisposable(rxPermissionsObserver)
        // For one requested permission, RxPermissions emits a single Boolean that is true when the
        // permission is granted. RxPermissionsObserver turns that value into either a camera
        // launch or an AppPermissionNotGranted error.
        RxPermissions(fragment)
                .request(Manifest.permission.CAMERA)
                .subscribe(rxPermissionsObserver)
    }




    companion object {

        /**
         * Request codes are imageId plus a base, so imageId 3 gives 2203 for the camera and 5503
         * for the gallery. The two ranges stay apart only while imageId is between 0 and 3299.
         */
        const val SELECT_IMAGE_DIALOG_FRAGMENT_KEY = "SelectImageDialogFragment"
        const val CAMERA_REQUEST_CODE_BASE = 2200
        const val GALLERY_REQUEST_CODE_BASE = 5500

        const val INTENT_TYPE_IMAGE = "image/*"

    }

    inner class RxPermissionsObserver(
        private val errorObserver: DisposableCompletableObserver,
        private val fragment: Fragment,
        private val requestCode: Int,
        private val imageFile: File): DisposableObserver<Any>() {

        /**
         * The decision is made in onNext, so completion needs no action.
         */
        override fun onComplete() {  }

        override fun onError(e: Throwable) {
            if (!errorObserver.isDisposed) {
                errorObserver.onError(e)
            }
        }

        override fun onNext(granted: Any) {
            // The observer is typed on Any, so the value is cast; a non-Boolean item would throw
            // ClassCastException.
            onNext(granted as Boolean)
        }

        fun onNext(granted: Boolean) {
            if (granted) {
                dispatchTakePictureIntent(errorObserver, fragment, requestCode, imageFile)
            } else {
                if (!errorObserver.isDisposed) {
                    errorObserver.onError(AppPermissionNotGranted())
                }
            }
        }

    }

    inner class SelectImageDialogListener(private val errorObserver: DisposableCompletableObserver,
                                          private val fragment: GeneralBaseFragment,
                                          private val imageId: Int,
                                          private val imageFile: File): DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface?, which: Int) {

            // Item 0 takes a photo, item 1 chooses an existing image
            when (which) {
                0 -> takePhotoClicked()
                1 -> choosePhotoClicked()
                else -> dialog?.cancel()
            }

            // Dismissal runs after every branch, including the cancel branch.
            dialog?.dismiss()
        }

        private fun takePhotoClicked() {
            // Check that the fragment is still alive
            // If it is not, camera cannot be opened anyway.
            if (!fragment.isResumed) {
                // A paused fragment does nothing here, and errorObserver gets no event.
                return
            }
            val requestCode = imageId + CAMERA_REQUEST_CODE_BASE
            openUsersCameraForPhoto(errorObserver, fragment, requestCode, imageFile)
        }

        private fun choosePhotoClicked() {
            // Check that the fragment is still alive
            // If it is not, gallery cannot be opened anyway.
            if (!fragment.isResumed) {
                return
            }
            val requestCode = imageId + GALLERY_REQUEST_CODE_BASE
            openGalleryForImage(errorObserver, fragment, requestCode)
        }
    }

}
