// Stand-in for GPUImage 1.x's tone curve (not served; the renderer is not rebuilt): reads the curves
// of an .acv file (big-endian shorts: version, curve count, then per curve a point count and
// y, x pairs in 0..255) and keeps them as points in 0..1.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class be extends GPUImageFilter {

    public final List<PointF[]> curves = new ArrayList<>();

    public void a(InputStream input) {
        curves.clear();
        try (DataInputStream in = new DataInputStream(input)) {
            in.readShort();
            int count = in.readShort();
            for (int i = 0; i < count; i++) {
                PointF[] points = new PointF[in.readShort()];
                for (int j = 0; j < points.length; j++) {
                    float y = in.readShort() / 255f;
                    points[j] = new PointF(in.readShort() / 255f, y);
                }
                curves.add(points);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Not a tone curve file", e);
        }
    }
}
