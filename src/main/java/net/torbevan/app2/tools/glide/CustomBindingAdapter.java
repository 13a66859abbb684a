/*
 * Loads a URL into an ImageView through the generated GlideApp, showing comingsoon until the image
 * arrives.
 */
package net.torbevan.app2.tools.glide;

import android.widget.ImageView;

import net.torbevan.app2.R;

public class CustomBindingAdapter {
    public static void loadImage(ImageView view, String url) {
        GlideApp.with(view.getContext())
                .load(url)
                .placeholder(R.drawable.comingsoon)
                .into(view);
    }
}
