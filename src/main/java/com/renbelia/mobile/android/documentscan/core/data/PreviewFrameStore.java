/*
 * Keeps camera preview frames in three roles: the latest frame, a frame marked valid, and a ring
 * of frames sampled at a fixed interval. updateLastFrame copies each incoming frame into a reused
 * lastFrame buffer, and setLastFrameAsValid promotes it by swapping buffers with validFrame
 * instead of copying. Sampling begins only after prepareForPreviewSampling sets the interval and
 * turns the flag on. onSampleFrame then stores at most one frame per interval, and
 * getSampledFrameImages returns the ring oldest first.
 */
package com.renbelia.mobile.android.documentscan.core.data;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.renbelia.mobile.android.commons.image.DirectBuffer;
import com.renbelia.mobile.android.commons.image.ImageBuffer;

public class PreviewFrameStore {
    private int bufferCount;
    private DirectBuffer lastFrame;
    private long lastSampleTime;
    private DirectBuffer[] sampledFrames;
    private int sampleIndex;
    private long sampleIntervalMillis;
    /**
     * Volatile because it is written by prepareForPreviewSampling and read by the sampling
     * methods; only prepareForPreviewSampling changes it.
     */
    private volatile boolean sampling;
    private DirectBuffer validFrame;
    private boolean frameBufferFull = false;
    /**
     * True once lastFrame has been promoted, and false again after updateLastFrame writes new
     * data.
     */
    private boolean frameSwapped = false;

    public PreviewFrameStore(int bufferCount) {
        this.sampleIndex = 0;
        this.lastSampleTime = 0;
        this.sampleIntervalMillis = 0;
        this.bufferCount = bufferCount;
        // With bufferCount of zero or less no array is made, so needsSampleBuffers returns true
        // and onSampleFrame rejects every frame.
        if (bufferCount > 0) {
            this.sampledFrames = new DirectBuffer[bufferCount];
        }
    }

    private boolean needsSampleBuffers() {
        DirectBuffer[] frames = this.sampledFrames;
        return frames == null || frames.length < this.bufferCount;
    }

    public void clearExistingFrames() {
        this.lastFrame = null;
        this.validFrame = null;
        this.sampleIndex = 0;
        this.lastSampleTime = 0;
        this.frameBufferFull = false;
    }

    public DirectBuffer getLastValidFrame() {
        return this.validFrame;
    }

    @NonNull
    public DirectBuffer[] getSampledFrameImages() {
        DirectBuffer[] frames = new DirectBuffer[this.bufferCount];
        // Until sampling starts the result is all nulls, and slots not yet written stay null.
        if (this.sampling) {
            // Reorder the ring buffer so the oldest sample comes first
            for (int i = 0; i < this.bufferCount; i++) {
                DirectBuffer directBuffer = this.sampledFrames[i];
                // sampleIndex is the next slot to overwrite, so it holds the oldest sample.
                // Example with bufferCount 3 and sampleIndex 1: slot 1 goes to 0, slot 2 to 1,
                // slot 0 to 2.
                frames[((i - this.sampleIndex) + this.bufferCount) % this.bufferCount] = directBuffer;
            }
        }
        return frames;
    }

    public boolean isFrameBufferFull() {
        return this.frameBufferFull;
    }

    public boolean isLastFrameCaptured() {
        return this.lastFrame != null;
    }

    public boolean onSampleFrame(ImageBuffer imageBuffer) {
        if (!this.sampling || needsSampleBuffers()) {
            return false;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        // Uses <=, so a frame exactly one interval after the last sample is skipped. After
        // clearExistingFrames or reset lastSampleTime is 0, so the next frame is taken at once.
        if (uptimeMillis - this.lastSampleTime <= this.sampleIntervalMillis) {
            return false;
        }
        DirectBuffer directBuffer = this.sampledFrames[this.sampleIndex];
        // The slot's buffer is reused when sizes match; a size change allocates a new one.
        if (directBuffer == null || directBuffer.getWidth() != imageBuffer.getWidth() || directBuffer.getHeight() != imageBuffer.getHeight()) {
            directBuffer = new DirectBuffer(imageBuffer.getWidth(), imageBuffer.getHeight());
            this.sampledFrames[this.sampleIndex] = directBuffer;
        }
        imageBuffer.fillData(directBuffer.rawData);
        this.lastSampleTime = uptimeMillis;
        int nextIndex = this.sampleIndex + 1;
        this.sampleIndex = nextIndex;
        // Wrapping marks the ring full, and only prepareForPreviewSampling, reset or
        // clearExistingFrames clear that flag.
        if (nextIndex >= this.bufferCount) {
            this.sampleIndex = 0;
            this.frameBufferFull = true;
        }
        return true;
    }

    public void prepareForPreviewSampling(long sampleIntervalMillis) {
        this.sampling = false;
        this.sampleIntervalMillis = sampleIntervalMillis;
        this.sampleIndex = 0;
        this.lastSampleTime = SystemClock.uptimeMillis();
        this.frameBufferFull = false;
        // Setting the volatile flag last means a thread that reads it as true also sees the
        // interval, index and time written above.
        this.sampling = true;
    }

    public void removeLastValidFrame() {
        this.validFrame = null;
    }

    public void reset(int bufferCount) {
        this.bufferCount = bufferCount;
        if (bufferCount > 0) {
            this.sampledFrames = new DirectBuffer[bufferCount];
        }
        this.lastFrame = null;
        this.validFrame = null;
        this.sampleIndex = 0;
        this.lastSampleTime = 0;
        this.frameBufferFull = false;
    }

    public void setLastFrameAsValid() {
        // Precondition: updateLastFrame must have run since the last reset or clearExistingFrames.
        if (this.lastFrame == null) {
            throw new IllegalStateException("Can't set frame valid with no stored frames");
        }
        if (this.validFrame == null) {
            // Sized from lastFrame, since after the swap this buffer becomes lastFrame and the
            // next updateLastFrame overwrites it.
            this.validFrame = new DirectBuffer(this.lastFrame.getWidth(), this.lastFrame.getHeight());
        }
        // A repeat call without a new frame returns here; swapping again would put the older frame
        // back into validFrame.
        if (this.frameSwapped) {
            return;
        }
        DirectBuffer directBuffer = this.validFrame;
        this.validFrame = this.lastFrame;
        this.lastFrame = directBuffer;
        this.frameSwapped = true;
    }

    public void setValidFrame(ImageBuffer imageBuffer) {
        if (this.validFrame == null) {
            // Allocated only when absent, so later calls copy into this buffer in place without
            // checking its size.
            this.validFrame = new DirectBuffer(imageBuffer.getWidth(), imageBuffer.getHeight());
        }
        imageBuffer.fillData(this.validFrame.rawData);
    }

    public void updateLastFrame(ImageBuffer imageBuffer) {
        if (this.lastFrame == null) {
            this.lastFrame = new DirectBuffer(imageBuffer.getWidth(), imageBuffer.getHeight());
        }
        imageBuffer.fillData(this.lastFrame.rawData);
        // Lets the next setLastFrameAsValid promote this newly copied frame.
        this.frameSwapped = false;
    }
}
