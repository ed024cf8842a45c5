/*
 * Image-load target for one theme preview in ThemeDownloadAdapter. When the loaded drawable is a
 * bitmap, it sizes the ImageView to fit the adapter's RecyclerView. It stores that size in the
 * adapter so that later bindings reuse it. Other drawable types are ignored, and clearing does
 * nothing.
 */
package app.core.listener;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import target.CustomTarget;
import transition.Transition;

public final class CoverImageTarget extends CustomTarget {
    public final ThemeDownloadAdapter adapter;
    public final ImageView imageView;

    public CoverImageTarget(ThemeDownloadAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    // Sizes the preview to fit the list while keeping its aspect ratio, and remembers that size for other items
    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        Drawable drawable = (Drawable) resource;
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            ThemeDownloadAdapter adapter = this.adapter;
            int measuredWidth = adapter.recyclerView.getMeasuredWidth();
            int measuredHeight = adapter.recyclerView.getMeasuredHeight();
            // These are 32dp of vertical margin and 12dp per side, converted with the system
            // display density; at density 2 they become 64 and 24 pixels.
            int verticalMargin = (int) (Resources.getSystem().getDisplayMetrics().density * ((float) 32));
            int sideMargin = (int) (Resources.getSystem().getDisplayMetrics().density * ((float) 12));
            int availableHeight = measuredHeight - verticalMargin;
            int availableWidth = measuredWidth - (sideMargin * 2);
            float heightValue = (float) availableHeight;
            float widthValue = ((float) availableWidth) * 1.0f;
            float scaledHeight = heightValue * 1.0f;
            // Both values are height divided by width: viewRatio for the free area, height for the
            // bitmap. The 1.0f factors leave the values unchanged.
            float viewRatio = scaledHeight / widthValue;
            float height = (((float) bitmap.getHeight()) * 1.0f) / ((float) bitmap.getWidth());
            ImageView imageView = this.imageView;
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // On long screens a fixed 2.1666 replaces the bitmap's own ratio.
            if (adapter.activity.isLongScreen) {
                height = 2.1666f;
            }
            // A taller free area fills the width; otherwise the image fills the height and is
            // centred. Example: a 1000x2000 list at density 2 leaves 952x1936, a ratio of about
            // 2.03. With ratio 2.1666 this takes the else branch: height 1936, width 893, padding
            // (1000-893)/2 = 53.
            if (viewRatio > height) {
                layoutParams.width = availableWidth;
                layoutParams.height = (int) (height * widthValue);
            } else {
                layoutParams.height = availableHeight;
                layoutParams.width = (int) (scaledHeight / height);
                adapter.horizontalPadding = (measuredWidth - layoutParams.width) / 2;
                // The list is laid out again after horizontalPadding changes.
                adapter.recyclerView.requestLayout();
            }
            // Once both are nonzero, onBindViewHolder uses this size instead of its own estimate.
            adapter.fixedWidth = layoutParams.width;
            adapter.fixedHeight = layoutParams.height;
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
