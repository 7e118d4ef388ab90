/*
 * STAND-IN (device): the phone's front camera, for CameraX under Robolectric, which has no camera
 * device. Robolectric shadows put it behind CameraX's own calls (a test names them in
 * @Config(shadows = ...), see SHADOWS): ProcessCameraProvider hands out a provider whose
 * bindToLifecycle switches this camera on; ImageAnalysis keeps the analyzer the app gives it, and
 * the camera sends that analyzer a frame for each head pose of the person in front of it;
 * ImageCapture saves the picture the camera sees to the file the app names. What is in front of
 * the camera is set with show(): a picture (stubs/data/camera/driver-face.png is the driver's face)
 * and the head turns (yaw, degrees; positive is to the left) the person makes. Each frame carries
 * the face in view and its pose, which the ML Kit face-detection stand-in reads.
 */
package uk.co.obrinor.stubs.camera;

import android.content.Context;
import android.graphics.Rect;
import android.media.Image;
import android.net.Uri;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.LifecycleCameraProviderImpl;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public final class StandInCamera {

    /** The shadows that put this camera behind CameraX. */
    public static final Class<?>[] SHADOWS = {ProviderAccess.class, Provider.class, Analysis.class, Capture.class};

    private static byte[] picture;
    private static float[] headTurns = {};
    private static Executor analyzerExecutor;
    private static ImageAnalysis.Analyzer analyzer;

    private StandInCamera() {
    }

    /** Puts a person in front of the camera: their picture, and the head turns they make once it is on (null: no one). */
    public static void show(byte[] picture, float... headTurns) {
        StandInCamera.picture = picture;
        StandInCamera.headTurns = headTurns.clone();
        analyzer = null;
        analyzerExecutor = null;
    }

    /** A picture from stubs/data/camera. */
    public static byte[] picture(String name) throws IOException {
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null && !Files.exists(dir.resolve("stubs/data/camera").resolve(name))) dir = dir.getParent();
        if (dir == null) throw new IOException("no picture " + name + " in stubs/data/camera");
        return Files.readAllBytes(dir.resolve("stubs/data/camera").resolve(name));
    }

    /** The camera is on: a frame for each head pose, to the analyzer the app set. */
    private static void switchOn() {
        if (analyzer == null) return;
        ImageAnalysis.Analyzer to = analyzer;
        long time = 0;
        for (float yaw : headTurns) {
            Frame frame = new Frame(picture == null ? Collections.<Face>emptyList()
                    : Collections.singletonList(new Face(0f, yaw, 0f)), time += 33_000_000L);
            analyzerExecutor.execute(() -> to.analyze(new FrameProxy(frame)));
        }
    }

    @Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider$Companion")
    public static class ProviderAccess {
        @Implementation
        protected ListenableFuture<ProcessCameraProvider> getInstance(Context context) throws Exception {
            Constructor<ProcessCameraProvider> make =
                    ProcessCameraProvider.class.getDeclaredConstructor(LifecycleCameraProviderImpl.class);
            make.setAccessible(true);
            return Futures.immediateFuture(make.newInstance(new LifecycleCameraProviderImpl()));
        }
    }

    @Implements(ProcessCameraProvider.class)
    public static class Provider {
        @Implementation
        protected void unbindAll() {
        }

        @Implementation
        protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
            switchOn();
            return null;
        }
    }

    @Implements(ImageAnalysis.class)
    public static class Analysis {
        @Implementation
        protected void setAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer) {
            analyzerExecutor = executor;
            StandInCamera.analyzer = analyzer;
        }
    }

    @Implements(ImageCapture.class)
    public static class Capture {
        @Implementation
        protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor,
                ImageCapture.OnImageSavedCallback callback) {
            try (OutputStream out = new FileOutputStream(options.getFile())) {
                if (picture == null) throw new IOException("nothing in front of the camera");
                out.write(picture);
            } catch (IOException e) {
                executor.execute(() -> callback.onError(new ImageCaptureException(ImageCapture.ERROR_FILE_IO, e.getMessage(), e)));
                return;
            }
            executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(options.getFile()))));
        }
    }

    /** One frame: the faces in view with their pose. */
    static final class Frame extends Image implements InputImage.FacesInView {
        private final List<Face> faces;
        private final long timestamp;

        Frame(List<Face> faces, long timestamp) {
            this.faces = faces;
            this.timestamp = timestamp;
        }

        @Override public List<Face> facesInView() { return faces; }
        @Override public int getFormat() { return android.graphics.ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return 480; }
        @Override public int getHeight() { return 480; }
        @Override public long getTimestamp() { return timestamp; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Image.Plane[] getPlanes() { return new Image.Plane[0]; }
        @Override public void close() { }
    }

    /** The frame as CameraX hands it to an analyzer. */
    static final class FrameProxy implements ImageProxy, ImageInfo {
        private final Frame frame;
        private Rect crop = new Rect(0, 0, 480, 480);

        FrameProxy(Frame frame) {
            this.frame = frame;
        }

        @Override public void close() { frame.close(); }
        @Override public Rect getCropRect() { return crop; }
        @Override public void setCropRect(Rect rect) { crop = rect == null ? new Rect(0, 0, 480, 480) : rect; }
        @Override public int getFormat() { return frame.getFormat(); }
        @Override public int getHeight() { return frame.getHeight(); }
        @Override public int getWidth() { return frame.getWidth(); }
        @Override public ImageProxy.PlaneProxy[] getPlanes() { return new ImageProxy.PlaneProxy[0]; }
        @Override public ImageInfo getImageInfo() { return this; }
        @Override public Image getImage() { return frame; }
        @Override public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
        @Override public long getTimestamp() { return frame.getTimestamp(); }
        @Override public int getRotationDegrees() { return 0; }
        @Override public void populateExifData(ExifData.Builder exif) { }
    }
}
