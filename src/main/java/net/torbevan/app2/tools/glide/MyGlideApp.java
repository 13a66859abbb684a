package net.torbevan.app2.tools.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Must stay in the app module; removing it stops GlideApp from being generated.
 */
@GlideModule //empty module so that Glide's annotation processor generates GlideApp
public class MyGlideApp extends AppGlideModule {
}
