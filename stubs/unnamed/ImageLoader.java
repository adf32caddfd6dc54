// Stand-in for the pay SDK's image loading (outside code): the placeholder at once, the picture once fetched off the main thread.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public final class ImageLoader {
    public static void load(ImageView view, String url, Integer placeholder, float radius) {
        clip(view, radius);
        fetch(view, url, placeholder);
    }

    // Avatars are cut round; mask is the caller's default-argument mask.
    public static void loadAvatar(ImageView view, String url, int placeholder, int mask) {
        clip(view, -1);
        fetch(view, url, placeholder);
    }

    // A negative radius cuts a circle.
    private static void clip(ImageView view, final float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius < 0 ? Math.min(v.getWidth(), v.getHeight()) / 2f : radius);
            }
        });
        view.setClipToOutline(true);
    }

    // The view keeps the placeholder when the picture can't be had, and only the last URL asked for is shown.
    private static void fetch(final ImageView view, final String url, Integer placeholder) {
        if (placeholder != null) {
            view.setImageResource(placeholder);
        }
        view.setTag(url);
        PaySchedulers.io().execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    view.post(() -> {
                        if (url.equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    });
                }
            } catch (Exception failed) {
            }
        });
    }
}
