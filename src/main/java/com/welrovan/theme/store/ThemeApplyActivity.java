/*
 * Reads a ThemeInfo from the theme_data extra, finishing at once when there is none, and shows its
 * like count and liked state. Online themes are keyed by onlineId and default to onlineLikeNum;
 * local ones use packageName and localLikeNum. A saved count replaces either default. A tap on the
 * like icon goes to ActionClickListener kind 10, and the public likeNum, isLiked and binding
 * fields hold what is shown.
 */
package com.welrovan.theme.store;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.welrovan.parallax.R;
import com.welrovan.theme.ThemeDataUtil;
import model.ThemeInfo;
import app.click.ActionClickListener;

/** Applies a theme. */
public class ThemeApplyActivity extends AppCompatActivity {
    public ThemeInfo themeInfo;
    public int likeNum;
    public boolean isLiked;
    public ThemeApplyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeInfo = (ThemeInfo) getIntent().getSerializableExtra("theme_data");
        // The return is needed because finish alone does not stop the rest of onCreate.
        if (themeInfo == null) {
            finish();
            return;
        }
        setContentView(R.layout.theme_apply);
        binding = new ThemeApplyBinding(findViewById(R.id.like_num), findViewById(R.id.like_icon));
        boolean online = themeInfo.onlineData != null;
        String key = online ? themeInfo.onlineId : themeInfo.packageName;
        likeNum = ThemeDataUtil.getThemeLikeNum(this, online ? themeInfo.onlineLikeNum : themeInfo.localLikeNum, key);
        isLiked = ThemeDataUtil.getThemeIsLike(this, key);
        binding.likeNumText.setText(String.valueOf(likeNum));
        binding.likeIcon.setImageResource(isLiked ? R.drawable.ic_love_selected : R.drawable.ic_love);
        binding.likeIcon.setOnClickListener(new ActionClickListener(this, 10));
    }
    public static String[] themeNames;
}
