package app.core.listener;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One theme row of the theme list. */
public class ThemeDownloadHolder extends RecyclerView.ViewHolder {
    public final Context context;

    public ThemeDownloadHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }
}
