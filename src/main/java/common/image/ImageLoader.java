package common.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading for the bindings: loads the URL into the view with Glide.
 */
public class ImageLoader {

    public static void loadImage(ImageView imageView, String url) {
        // A null URL loads nothing.
        if (url == null) {
            return;
        }
        Glide.with(imageView).load(url).into(imageView);
    }
}
