// Stand-in for ML Kit's vision input (com.google.mlkit, not served by Maven Central): a camera
// frame and its rotation. Frames from the stand-in camera carry the faces they show (each with its
// head angles), which is what the face detector stand-in reads.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.media.Image;

import java.util.Collections;
import java.util.List;

import com.google.mlkit.vision.face.Face;

public class InputImage {
    private final int rotationDegrees;
    private final List<Face> faces;

    private InputImage(int rotationDegrees, List<Face> faces) {
        this.rotationDegrees = rotationDegrees;
        this.faces = faces;
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage(rotationDegrees, image instanceof FacesInView
                ? ((FacesInView) image).facesInView() : Collections.<Face>emptyList());
    }

    /** A camera frame of the stand-in camera: it knows the faces in view. */
    public interface FacesInView {
        List<Face> facesInView();
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(rotationDegrees, Collections.<Face>emptyList());
    }

    /** A frame of the stand-in camera showing these faces. */
    public static InputImage fromStandInFrame(List<Face> faces, int rotationDegrees) {
        return new InputImage(rotationDegrees, faces);
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public List<Face> getStandInFaces() {
        return faces;
    }
}
