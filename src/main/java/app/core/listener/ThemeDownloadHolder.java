/*
 * Binds a ThemeInfo to a row: a tagged click listener on the whole row, the name text, and a like
 * listener on the icon. The like listener gets this holder, the theme and both like views.
 */
package app.core.listener;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.welrovan.parallax.R;
import model.ThemeInfo;
import app.click.TaggedClickListener;

/** One theme row of the theme list. */
public class ThemeDownloadHolder extends RecyclerView.ViewHolder {
    public final Context context;

    public ThemeDownloadHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }
    /**
     * bind never sets likeNum or isLiked. The holder itself is handed to LikeClickListener, which
     * can reach these fields.
     */
    public int likeNum;
    public boolean isLiked;

    public void bind(ThemeInfo theme) {
        // Listeners are replaced on each bind, so a recycled row acts on the theme it shows now.
        itemView.setOnClickListener(new TaggedClickListener(3, this, theme));
        ((TextView) itemView.findViewById(R.id.theme_name)).setText(theme.name);
        ImageView likeIcon = itemView.findViewById(R.id.like_icon);
        likeIcon.setOnClickListener(new LikeClickListener(this, theme, itemView.findViewById(R.id.like_count), likeIcon));
    }
}
