package uk.co.obrinor.image

import io.reactivex.observers.DisposableCompletableObserver
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import java.io.File

/**
 * Outcomes go to errorObserver. The image itself comes back as an activity result under a request
 * code derived from imageId.
 */
interface HiyaImageSelect {

    /**
     * Show a dialog asking the user whether they want to take a photo using the camera
     * or choose an image from the device's files.
     */
    fun askUserToSelectImage(errorObserver: DisposableCompletableObserver,
                             fragment: GeneralBaseFragment, imageId: Int,
                             imageFile: File)

    /**
     * Request the camera permission and, once granted, open the camera to take a photo
     * saved into [imageFile]. Errors are reported to [errorObserver].
     */
    fun openUsersCameraForPhoto(errorObserver: DisposableCompletableObserver, fragment: GeneralBaseFragment,
                                requestCode: Int, imageFile: File)

}
