/*
 * Runs a camera liveness check and hands one saved photo of the user's face to the subclass. When
 * the fragment resumes, it checks or requests the camera permission. It then binds a CameraX
 * preview, a frame analyser and a still-capture use case to the front camera. Each analysis frame
 * goes through an ML Kit face detector, and the detector's results drive a set of boolean flags.
 * The user is prompted to turn their head, then to face forward, and a photo is taken once the
 * head yaw is back within ±18 degrees. The flags are cleared on pause, on each permission grant
 * and in the base handleLiveVerificationResult, so a subclass override should call super to start
 * the next run clean.
 */
package uk.co.obrinor.camera

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentLiveVerificationBinding
import uk.co.obrinor.image.HiyaImageUtils
import uk.co.obrinor.models.helpers.Fail
import uk.co.obrinor.models.helpers.LiveVerificationFailureReason
import uk.co.obrinor.models.helpers.LiveVerificationResult
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

abstract class LiveVerificationBaseFragment: GeneralBaseFragment() {
    private lateinit var binding: FragmentLiveVerificationBinding
    private var faceDetectorOptions: FaceDetectorOptions? = null
    private var faceDetector: FaceDetector? = null
    private var imageCapture: ImageCapture? = null
    private var photoFile: File? = null
    private var cameraExecutor: ExecutorService? = null
    /**
     * Set once a detected face's yaw goes past +20 or -20 degrees; they are never cleared within a
     * run, so turning once in either direction is enough.
     */
    private var userLookedLeft = false
    private var userLookedRight = false
    private var hasFaceBeenDetected = false
    /**
     * Guards against several takePicture calls, because analysis frames keep arriving while a
     * photo is being saved.
     */
    private var isImageCaptureCalled = false
    private var isRequestToLookStraightAheadMade = false

    /**
     * Registered as a property initialiser so registration happens while the fragment is
     * constructed, before it is started, as AndroidX requires.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val notAuthorisedPermissions = permissions.filter { !it.value }
        // An empty result map, as when the request is interrupted, is treated the same as a
        // denial.
        if (notAuthorisedPermissions.isNotEmpty() || permissions.isEmpty()) {
            handleLiveVerificationResult(
                Fail(
                    reason = LiveVerificationFailureReason.CAMERA_PERMISSION_REQUIRED
                )
            )
        } else {
            onPermissionsGranted()
        }
    }

    abstract fun reportException(e: Exception)
    abstract fun onContactHelpClicked()
    abstract fun handleImageForFaceRec(tempImageFile: File)
    abstract fun hideLoading()

    // implement in derived classes to handle verification cases
    // e.g. success, fail
    open fun handleLiveVerificationResult(liveVerificationResult: LiveVerificationResult) {
        // Clearing every flag here means the next permission grant or resume starts the head-turn
        // sequence from the beginning.
        resetValues()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One worker thread, so analysis frames are handed to the analyser one at a time, off the
        // main thread.
        cameraExecutor = Executors.newSingleThreadExecutor()
        if (faceDetector == null) {
            initFaceDetector()
        }
    }

    override fun onDestroy() {
        // After shutdown the executor is null, so a later startFaceRec sets no analyser.
        cameraExecutor?.shutdown()
        cameraExecutor = null
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLiveVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        // Pausing abandons a run part-way through, and the sequence restarts on resume.
        resetValues()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (faceDetector == null) {
            initFaceDetector()
        }
        // Posting defers the permission check until after onResume returns, on the view finder's
        // message queue.
        binding.liveVerificationViewFinder.post {
            checkPermissionsGranted()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    private fun askUserToLookStraightAhead() {
        isRequestToLookStraightAheadMade = true

        binding.liveVerificationCommandText.text = getString(R.string.livenessCommandLookStraightAheadText)
    }

    private fun askUserToTurnLeft() {
        binding.liveVerificationCommandText.text = getString(R.string.livenessCommandTurnHeadText)
    }

    private fun captureImageIfReady(faces: List<Face>) {
        if (faces.isNotEmpty()) {
            // Only the first face is checked for the straight-ahead pose; any other faces are
            // ignored here.
            val face = faces[0] // only one face detected is expected
            val headEulerAngleY = face.headEulerAngleY
            // check looking straight ahead
            if (isFaceStraightAhead(headEulerAngleY)) {
                takePhotoOfFaceForRecognitionAnalysis()
            }
        }
    }

    private fun checkPermissionsGranted() {
        val ctx = activity
        if (ctx != null) {
            if (ctx.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                onPermissionsGranted()
            } else {
                requestPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
            }
        }
    }

    private fun detectFaces(image: InputImage, imageProxy: ImageProxy) {
        // An ImageProxy that is never closed stops CameraX from delivering further frames, so the
        // frame is released here when no detector exists.
        if (faceDetector == null) {
            imageProxy.close()
        }

        faceDetector?.let {
            val result = it.process(image)
            result
                .addOnSuccessListener { faces ->
                    processFaceList(faces)
                }
                .addOnFailureListener { e ->
                    reportException(e)
                }
                .addOnCompleteListener {
                    // The frame is closed on completion, after success or failure, because the
                    // detector reads the image until the task ends.
                    imageProxy.close()
                }
        }
    }

    private fun initFaceDetector() {
        if (faceDetectorOptions == null) {
            /**
             * Available modes include Accurate and Fast.
             * Landmark classification enables functionality to determine whether the eyes are opened
             * or closed and whether the model can detect facial landmarks, such as eyes, ears,
             * nose, cheeks, mouth, and so on. Accurate mode is better at performing both of these
             * tasks but this comes at the expense of speed. Fast mode, on the other hand, excels
             * at face detection but not at landmark classification.
             * Contour detection and classification are switched off.
             */
            faceDetectorOptions = FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE)
                .setContourMode(FaceDetectorOptions.CONTOUR_MODE_NONE)
                .setMinFaceSize(0.25f)
                .enableTracking()
                .build()
        }

        faceDetectorOptions?.let {
            val detector = FaceDetection.getClient(it)
            // ML Kit's detector observes the lifecycle and closes itself on destroy; the null
            // checks in onCreate and onResume ensure that only one detector is created and
            // observed per instance.
            lifecycle.addObserver(detector)
            faceDetector = detector
        }
    }

    private fun isFaceMobile(): Boolean {
        return (userLookedLeft || userLookedRight)
    }

    private fun isFaceStraightAhead(headEulerAngleY: Float): Boolean {
        // Both bounds are exclusive: a yaw of 17.9 counts as straight ahead, but 18.0 or -18.0
        // does not.
        return headEulerAngleY > -18.0F && headEulerAngleY < 18.0F
    }

    private fun onPermissionsGranted() {
        // reset at beginning of every successful face rec run
        resetDetectionValues()
        resetRecognitionValues()

        startFaceRec()
    }

    /**
     * Based on the Eulerian angle (rotation) of an image.
     * headEulerAngleX is rotating the face up or down, around the x axis [pitch]
     * headEulerAngleY is rotating the face left or right, around the y axis [yaw]
     * headEulerAngleZ is rotating the face side to side, around the z axis [roll]
     */
    private fun processFaceList(faces: MutableList<Face>) {
        // simply ensure 1 person is present at any point
        if (!hasFaceBeenDetected && faces.isNotEmpty()) {
            // The first frame containing any face triggers the turn prompt; later frames skip this
            // branch.
            hasFaceBeenDetected = true

            askUserToTurnLeft()
        }

        faces.forEach { face ->
            val headEulerAngleY = face.headEulerAngleY
            // For example, a yaw of 25 sets userLookedLeft and -22 sets userLookedRight, while 19
            // sets neither flag.
            if (headEulerAngleY > 20f) { // turning head left check
                userLookedLeft = true
            } else if (headEulerAngleY < -20f) { // turning head right check
                userLookedRight = true
            }
        }

        // Trace: the first frame after a turn gives the look-ahead prompt and captures nothing. A
        // later frame with a yaw of, say, 5 then calls captureImageIfReady, and once capture has
        // started, this branch is skipped.
        if (isFaceMobile() && isRequestToLookStraightAheadMade && !isImageCaptureCalled) {
            captureImageIfReady(faces)
        } else if (isFaceMobile() && !isRequestToLookStraightAheadMade) {
            askUserToLookStraightAhead()
        }
    }

    private fun resetDetectionValues() {
        userLookedLeft = false
        userLookedRight = false
        isRequestToLookStraightAheadMade = false
        hasFaceBeenDetected = false
    }

    private fun resetRecognitionValues() {
        isImageCaptureCalled = false
    }

    private fun resetValues() {
        resetDetectionValues()
        resetRecognitionValues()
    }

    private fun setListeners() {
        binding.liveVerificationContactHelpButton.setOnClickListener {
            onContactHelpClicked()
        }
    }

    private fun startFaceRec() {
        // If the fragment is detached, the camera is not started.
        val ctx = context ?: return
        val cameraProviderFuture = ProcessCameraProvider.getInstance(ctx)

        cameraProviderFuture.addListener(
            {
                // The listener runs only once the future is complete, so get returns without
                // blocking the main thread.
                val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

                // Preview
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(binding.liveVerificationViewFinder.surfaceProvider)

                // Keep-only-latest drops frames while the detector is busy, so prompts follow the
                // newest frame rather than a backlog.
                val imageAnalysis = ImageAnalysis.Builder()
                    .setTargetResolution(Size(480, 480))
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()

                cameraExecutor?.let {
                    imageAnalysis.setAnalyzer(
                        it,
                        FaceRecognitionImageAnalyzer()
                    )
                }

                imageCapture =
                    ImageCapture
                        .Builder()
                        .setTargetResolution(Size(640, 480))
                        .build()

                // Select front camera as a default
                val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

                try {
                    // Unbind use cases before rebinding
                    cameraProvider.unbindAll()

                    // Bind use cases to camera
                    cameraProvider.bindToLifecycle(
                        this,
                        cameraSelector,
                        preview,
                        imageAnalysis,
                        imageCapture,
                    )

                } catch (e: Exception) {
                    // A binding failure is only reported; no Fail result reaches the subclass.
                    reportException(e)
                }

            },
            ContextCompat.getMainExecutor(ctx)
        )
    }

    private fun takePhotoOfFaceForRecognitionAnalysis() {
        // If the camera is not yet bound or the fragment is detached, nothing happens and a later
        // frame can try again.
        val imageCapture = imageCapture ?: return
        val ctx = context ?: return
        try {
            val path = HiyaImageUtils.createTempImageFile(ctx)
            // Kept in a field so that onImageSaved can pass the same file to the subclass.
            photoFile = path

            photoFile?.let { file ->
                val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()
                // The flag is set only once a file exists. If creating the temp file throws, the
                // flag stays false and the next straight-ahead frame retries.
                isImageCaptureCalled = true
                imageCapture.takePicture(
                    outputOptions,
                    ContextCompat.getMainExecutor(ctx),
                    FaceImageSavedListener(),
                )
            }
        } catch (ioe: IOException) {
            // The failure is reported only; the run continues and no Fail result is sent.
            reportException(ioe)
        } catch (se: SecurityException) {
            reportException(se)
        }
    }

    inner class FaceRecognitionImageAnalyzer : ImageAnalysis.Analyzer {
        @SuppressLint("UnsafeExperimentalUsageError", "UnsafeOptInUsageError")
        override fun analyze(imageProxy: ImageProxy) {
            // The media image can be null, in which case the frame is closed straight away so the
            // stream keeps flowing.
            val mediaImage = imageProxy.image
            val imageRotation = imageProxy.imageInfo.rotationDegrees
            if (mediaImage != null) {
                // Passing the rotation lets the detector see the face upright, and the yaw signs
                // used for left and right depend on that orientation.
                val image: InputImage = InputImage.fromMediaImage(mediaImage, imageRotation)
                detectFaces(image, imageProxy)
            } else {
                imageProxy.close()
            }
        }
    }

    private inner class FaceImageSavedListener :
        ImageCapture.OnImageSavedCallback {

        override fun onError(exception: ImageCaptureException) {
            reportException(exception)
            // The error is always reported, but a Fail result is delivered only while the fragment
            // is resumed. Otherwise isImageCaptureCalled stays true until the reset in onPause.
            if (!this@LiveVerificationBaseFragment.isResumed) {
                return
            }
            handleLiveVerificationResult(
                Fail(
                    reason = LiveVerificationFailureReason.IMAGE_PROCESSING_ERROR
                )
            )
        }

        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
            // The flags are left set here, so no second capture happens before the subclass's
            // result handling or a pause resets them.
            photoFile?.let {
                handleImageForFaceRec(it)
            }
        }
    }
}
