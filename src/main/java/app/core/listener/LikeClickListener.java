/*
 * Runs when a theme's like button is tapped. It reloads the theme's like count and liked flag from
 * ThemeDataUtil, flips the flag, and moves the count one step up or down. The new values are then
 * written back to ThemeDataUtil, the shared ThemeInfo and the given count text and icon. The
 * holder supplies the Context for every ThemeDataUtil call and for loading the icon animation.
 */
package app.core.listener;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.parallax.R;
import com.welrovan.theme.ThemeDataUtil;
import model.ThemeInfo;

public final class LikeClickListener implements View.OnClickListener {
    public final ThemeDownloadHolder holder;
    public final ThemeInfo theme;
    public final TextView likeCountView;
    public final ImageView likeIcon;

    public LikeClickListener(ThemeDownloadHolder themeDownloadHolder, ThemeInfo themeInfo, TextView textView, ImageView imageView) {
        this.holder = themeDownloadHolder;
        this.theme = themeInfo;
        this.likeCountView = textView;
        this.likeIcon = imageView;
    }

    // Toggles the like state and updates the stored like count
    @Override
    public final void onClick(View view) {
        ThemeDownloadHolder themeDownloadHolder = this.holder;
        // Count and flag are reloaded from storage on every tap, so a second tap acts on what the
        // first tap saved. The holder fields keep the values from before the tap, and each branch
        // adds or subtracts one from them.
        themeDownloadHolder.likeNum = ThemeDataUtil.getThemeLikeNum(themeDownloadHolder.context, this.theme.likeNum, this.theme.themeId);
        themeDownloadHolder.isLiked = ThemeDataUtil.getThemeIsLike(themeDownloadHolder.context, this.theme.themeId);
        TextView textView = this.likeCountView;
        ImageView imageView = this.likeIcon;
        if (!themeDownloadHolder.isLiked) {
            ThemeDataUtil.setLikeNumAdd(this.theme);
            // Concatenating with an empty string passes a CharSequence, because setText(int) would
            // read the number as a string resource id. Example: a stored count of 10 on an unliked
            // theme shows "11", stores 11 and sets theme.likeNum to 11.
            textView.setText("" + (themeDownloadHolder.likeNum + 1));
            ThemeDataUtil.setThemeLikeNum(themeDownloadHolder.context, themeDownloadHolder.likeNum + 1, this.theme.themeId);
            this.theme.likeNum = themeDownloadHolder.likeNum + 1;
            imageView.setImageResource(R.drawable.ic_love_selected);
            ThemeDataUtil.setThemeIsLike(themeDownloadHolder.context, this.theme.themeId, true);
            this.theme.isLiked = true;
        } else {
            ThemeDataUtil.setLikeNumMin(this.theme);
            textView.setText("" + (themeDownloadHolder.likeNum - 1));
            ThemeDataUtil.setThemeLikeNum(themeDownloadHolder.context, themeDownloadHolder.likeNum - 1, this.theme.themeId);
            this.theme.likeNum = themeDownloadHolder.likeNum - 1;
            imageView.setImageResource(R.drawable.ic_love);
            ThemeDataUtil.setThemeIsLike(themeDownloadHolder.context, this.theme.themeId, false);
            this.theme.isLiked = false;
        }
        imageView.startAnimation(AnimationUtils.loadAnimation(themeDownloadHolder.context, R.anim.like_icon_anim));
    }
}
