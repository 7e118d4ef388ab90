/*
 * STAND-IN (part of the backend stand-in, see BackendServer): the backend's face comparison,
 * here a perceptual (average) hash of two pictures: close hashes count as the same face.
 */
package uk.co.obrinor.stubs.backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class Faces {

    /** Hashes differing in at most this many of 64 bits are the same face. */
    private static final int MAX_DISTANCE = 10;

    static boolean readable(byte[] image) {
        return decode(image) != null;
    }

    /** Whether two pictures show the same face, or null when either can't be read. */
    static Boolean sameFace(byte[] a, byte[] b) {
        BufferedImage ia = decode(a);
        BufferedImage ib = decode(b);
        if (ia == null || ib == null) return null;
        return Long.bitCount(averageHash(ia) ^ averageHash(ib)) <= MAX_DISTANCE;
    }

    private static BufferedImage decode(byte[] bytes) {
        if (bytes == null) return null;
        try {
            return ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
    }

    /** 64-bit average hash: 8x8 grey thumbnail, a bit per cell brighter than the mean. */
    private static long averageHash(BufferedImage img) {
        int[] grey = new int[64];
        int w = img.getWidth();
        int h = img.getHeight();
        long total = 0;
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                long sum = 0;
                int n = 0;
                int y0 = y * h / 8;
                int x0 = x * w / 8;
                for (int py = y0; py < Math.max(y0 + 1, (y + 1) * h / 8); py++) {
                    for (int px = x0; px < Math.max(x0 + 1, (x + 1) * w / 8); px++) {
                        int rgb = img.getRGB(Math.min(px, w - 1), Math.min(py, h - 1));
                        sum += ((rgb >> 16 & 0xff) * 299 + (rgb >> 8 & 0xff) * 587 + (rgb & 0xff) * 114) / 1000;
                        n++;
                    }
                }
                grey[y * 8 + x] = (int) (sum / n);
                total += grey[y * 8 + x];
            }
        }
        long mean = total / 64;
        long hash = 0;
        for (int i = 0; i < 64; i++) if (grey[i] > mean) hash |= 1L << i;
        return hash;
    }
}
