// Stand-in for ML Kit face detection: finds the faces a frame shows. There is no model here: the
// frames come from the stand-in camera, which says which faces are in view; a closed detector
// fails every frame, as the real one does.
package com.google.mlkit.vision.face;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public class FaceDetector implements Closeable, DefaultLifecycleObserver {
    private final FaceDetectorOptions options;
    private boolean closed;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        if (closed) return Tasks.forException(new IllegalStateException("This detector is already closed!"));
        return Tasks.forResult(new ArrayList<>(image.getStandInFaces()));
    }

    @Override
    public void close() {
        closed = true;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        close();
    }
}
