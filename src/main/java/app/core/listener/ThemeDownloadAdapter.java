/*
 * RecyclerView adapter for the previews on the theme download screen, with one item for each entry
 * of the activity's previewUrls. At first each item is sized from a fixed screen aspect ratio.
 * Once CoverImageTarget loads a bitmap, it stores fixedWidth and fixedHeight here, and later
 * bindings copy that size directly. The item decoration added in the constructor is given this
 * adapter.
 */
package app.core.listener;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrovan.parallax.R;
import com.welrovan.theme.store.ThemeDownloadActivity;

public final class ThemeDownloadAdapter extends RecyclerView.Adapter {
    public final ThemeDownloadActivity activity;
    /**
     * Zero means no preview has been sized from a real bitmap yet; CoverImageTarget sets these.
     */
    public int fixedHeight = 0;
    public int fixedWidth = 0;
    /**
     * Starts at 12dp in pixels and is recomputed whenever an item is sized by height.
     */
    public int horizontalPadding = ((int) (Resources.getSystem().getDisplayMetrics().density * ((float) 12)));
    /**
     * Set on attach. onBindViewHolder and CoverImageTarget read its measured size, so binding
     * before attach would hit a null reference.
     */
    public RecyclerView recyclerView;

    public ThemeDownloadAdapter(ThemeDownloadActivity themeDownloadActivity) {
        this.activity = themeDownloadActivity;
        // Every adapter built for this activity adds its own decoration to the same preview list.
        themeDownloadActivity.binding.previewList.addItemDecoration(new PreviewItemDecoration(this));
    }

    @Override
    public final int getItemCount() {
        return this.activity.previewUrls.length;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView attachedView) {
        super.onAttachedToRecyclerView(attachedView);
        this.recyclerView = attachedView;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        float ratio;
        PreviewViewHolder holder = (PreviewViewHolder) viewHolder;
        ThemeDownloadActivity themeDownloadActivity = this.activity;
        String str = themeDownloadActivity.previewUrls[position];
        ImageView imageView = holder.imageView;
        int width = this.fixedWidth;
        // A stored size is used only when both dimensions are nonzero.
        if (width == 0 || this.fixedHeight == 0) {
            // No loaded preview yet: size from the screen aspect ratio
            if (themeDownloadActivity.isLongScreen) {
                // The ratio is height over width: 2.1666 on long screens, otherwise 1.77.
                ratio = 2.1666f;
            } else {
                ratio = 1.77f;
            }
            int measuredWidth = this.recyclerView.getMeasuredWidth();
            int measuredHeight = this.recyclerView.getMeasuredHeight();
            int verticalMargin = (int) (Resources.getSystem().getDisplayMetrics().density * 32);
            int sideMargin = (int) (Resources.getSystem().getDisplayMetrics().density * 12);
            int availableHeight = measuredHeight - verticalMargin;
            int availableWidth = measuredWidth - (sideMargin * 2);
            float heightValue = (float) availableHeight;
            float widthValue = (float) availableWidth;
            float viewRatio = heightValue / widthValue;
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Example: a 1080x1920 list at density 3 leaves 1008x1824, a ratio of about 1.81. That
            // is above 1.77, so the width is 1008 and the height is 1784.
            if (viewRatio > ratio) {
                layoutParams.width = availableWidth;
                layoutParams.height = (int) (widthValue * ratio);
            } else {
                layoutParams.height = availableHeight;
                layoutParams.width = (int) (heightValue / ratio);
                this.horizontalPadding = (measuredWidth - layoutParams.width) / 2;
                this.recyclerView.requestLayout();
            }
        } else {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = this.fixedHeight;
        }
        if (!TextUtils.isEmpty(str)) {
            // The result goes to a CoverImageTarget, which may resize this view again. A null or
            // empty URL keeps the estimated size and loads nothing.
            com.bumptech.glide.b.c(themeDownloadActivity).f(themeDownloadActivity).j(str).u(com.bumptech.glide.f_2.HIGH).J(new CoverImageTarget(this, imageView));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ShapeableImageView imageView = (ShapeableImageView) LayoutInflater.from(this.activity).inflate(R.layout.item_image_view, viewGroup, false);
        PreviewViewHolder holder = new PreviewViewHolder(imageView);
        holder.imageView = imageView;
        return holder;
    }
}
