/*
 * Holds one preview row. imageView starts null and must be set before use.
 */
package app.core.listener;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class PreviewViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public PreviewViewHolder(View view) {
        super(view);
    }
}
