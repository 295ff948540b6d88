/*
 * Creates, at app start, the single Volley ImageLoader that adapters fetch through getImageLoader,
 * backed by an in-memory cache.
 */
package uz24.com.immigration;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class MyApplication extends Application {

	private static ImageLoader imageLoader;

	@Override
	public void onCreate() {
		super.onCreate();
		// LruCache counts entries here because sizeOf is not overridden, so at most 20 bitmaps
		// stay cached whatever their size.
		final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);
		imageLoader = new ImageLoader(Volley.newRequestQueue(this), new ImageLoader.ImageCache() {
			@Override
			public Bitmap getBitmap(String url) {
				return cache.get(url);
			}

			@Override
			public void putBitmap(String url, Bitmap bitmap) {
				cache.put(url, bitmap);
			}
		});
	}

	public static ImageLoader getImageLoader() {
		return imageLoader;
	}
}
