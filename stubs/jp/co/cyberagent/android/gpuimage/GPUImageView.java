// Stand-in for GPUImage 1.x's view (not served; the renderer is not rebuilt): shows the picture
// as it is and saves it through GPUImage.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class GPUImageView extends FrameLayout {

    public interface OnPictureSavedListener {
        void onPictureSaved(Uri uri);
    }

    private final GPUImage gpuImage;
    private final ImageView imageView;
    private Bitmap bitmap;

    public GPUImageView(Context context) {
        super(context);
        gpuImage = new GPUImage(context);
        imageView = new ImageView(context);
        addView(imageView);
    }

    public void setImage(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        imageView.setImageBitmap(bitmap);
    }

    public void setScaleType(GPUImage.ScaleType scaleType) {
        imageView.setScaleType(scaleType == GPUImage.ScaleType.CENTER_INSIDE
                ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * The filter goes only to the GPUImage, and the ImageView keeps showing the unfiltered bitmap,
     * whereas GPUImageView renders the picture through the filter.
     */
    public void setFilter(GPUImageFilter filter) {
        gpuImage.setFilter(filter);
        a();
    }

    public void a() {
        imageView.invalidate();
    }

    public void saveToPictures(String folder, String fileName, final OnPictureSavedListener listener) {
        gpuImage.a(bitmap, folder, fileName, listener::onPictureSaved);
    }
}
