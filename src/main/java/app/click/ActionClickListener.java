/*
 * Dispatches a click to one of several screens by an integer action code fixed at construction.
 * Each case casts the stored callback to the one activity or view type that code serves, then
 * works directly on that object's fields and helpers. Codes 0 to 10 save a corner style, open or
 * close a floating menu, forward a weather click, close or back out of a screen, show wallpaper
 * file details, delegate to a held listener, dismiss a prime offer, open a recommended app's store
 * page, show a theme filter popup and toggle a theme like. Any other code sends a broadcast. The
 * listener keeps no state beyond its two final fields; everything it reads or writes lives on the
 * target.
 */
package app.click;

import image.loader.AnimatorHolder;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.da.config.activity.AppRecommendActivity;
import com.example.application.usetime.BaseActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.welrovan.parallax.R;
import com.welrovan.theme.ThemeDataUtil;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.WallpaperTabActivity;
import com.welrovan.theme.store.util.FlowLayout;
import com.liveeffectlib.wallpaper.WallpaperListActivity;
import com.material.widget.FloatingActionMenu;
import com.material.widget.MenuItemRunnable;
import com.parallax.ad.billing.UpgradePrimeDialogActivity;
import com.parallax.launcher.util.OsUtil;
import com.weather.widget.WidgetWeatherActivity;

import app.core.listener.FilterConfirmListener;
import app.core.listener.FilterDismissListener;
import app.core.listener.ThemeLoadTask;

import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Set;

import rounded.corners.roundcorner.CornerStyleActivity;

import animation.MenuAnimConfig;
import app.wallpaper.delegate.ComponentDelegate;
import common.DialogThemeUtil;
import prefs.PreferenceWriter;
import dialog.NoopDialogListener;
import launch.ActivityLauncher;
import stats.AdStatsTracker;
import listener.ClickListenerHolder;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch case in onClick; it never changes after construction, so one instance
     * always performs the same behaviour.
     */
    private final int action;
    /**
     * Held only as a KeyEvent.Callback and cast per case, so the caller must pair each action code
     * with an object of the type that case expects, or the click throws ClassCastException.
     */
    private final KeyEvent.Callback target;

    /**
     * The callback comes first and the action code second, the reverse of the field order.
     */
    public ActionClickListener(KeyEvent.Callback callback, int i) {
        this.action = i;
        target = callback;
    }

    @Override
    public final void onClick(View view) {
        // Copied to a local once so every case casts the same reference.
        KeyEvent.Callback callback = target;
        switch (action) {
            case 0:

                // commit() writes the preference synchronously, so the chosen style is stored
                // before finish() closes the screen, and the preview is updated from the same
                // selectedStyle value.
                CornerStyleActivity cornerStyleActivity = (CornerStyleActivity) callback;
                int selectStyle = cornerStyleActivity.styleSelector.selectedStyle;
                PreferenceManager.getDefaultSharedPreferences(cornerStyleActivity).edit().putInt("pref_style_selected", selectStyle).commit();
                cornerStyleActivity.previewView.applyStyle(cornerStyleActivity.styleSelector.selectedStyle);
                cornerStyleActivity.finish();
                return;
            case 1:
                FloatingActionMenu floatingActionMenu = (FloatingActionMenu) callback;
                // A second click on an open menu closes it, so this case acts as a toggle driven
                // by the opened flag.
                if (floatingActionMenu.opened) {
                    floatingActionMenu.close();
                    return;
                } else if (floatingActionMenu.opened) {
                    return;
                } else {
                    // open the menu: animate the button, then reveal the items one after another
                    floatingActionMenu.opened = true;
                    // The animator is cancelled before it is reconfigured, so a running animation
                    // cannot keep its old values; it then runs from startValue to endValue with
                    // the menu's duration and overshoot interpolator.
                    MenuAnimConfig menuAnimConfig = floatingActionMenu.animConfig;
                    float startValue = menuAnimConfig.startValue;
                    float endValue = menuAnimConfig.endValue;
                    ComponentDelegate componentDelegate = menuAnimConfig.animatorDelegate;
                    ((ValueAnimator) ((AnimatorHolder) componentDelegate.target).animator).cancel();
                    ((ValueAnimator) ((AnimatorHolder) componentDelegate.target).animator).setFloatValues(startValue, endValue);
                    ((ValueAnimator) ((AnimatorHolder) componentDelegate.target).animator).setDuration(floatingActionMenu.animationDuration);
                    ((ValueAnimator) ((AnimatorHolder) componentDelegate.target).animator).setInterpolator(menuAnimConfig.overshootInterpolator);
                    ((ValueAnimator) ((AnimatorHolder) componentDelegate.target).animator).start();
                    int lastIndex = floatingActionMenu.itemCount - 1;
                    int scheduled = 0;
                    // Children are walked from the last to the first, and the menu button is
                    // skipped. scheduled counts only the scheduled items, so delays grow without
                    // gaps. For example, with four children and the button at index 3, children 2,
                    // 1 and 0 start after 0, d and 2d, where d is animationDelay.
                    for (int index = lastIndex; index >= 0; index--) {
                        View childAt = floatingActionMenu.getChildAt(index);
                        if (childAt != floatingActionMenu.menuButton) {
                            // Each child gets its own runnable on the menu's handler, delayed by
                            // animationDelay times the number of items already scheduled, which
                            // produces the staggered reveal.
                            floatingActionMenu.handler.postDelayed(new MenuItemRunnable(0, childAt), floatingActionMenu.animationDelay * scheduled);
                            scheduled++;
                        }
                    }
                    floatingActionMenu.requestFocus();
                    return;
                }
            case 2:
                WidgetWeatherActivity widgetWeatherActivity = (WidgetWeatherActivity) callback;
                // All weather-widget click handling is left to the activity's controller.
                widgetWeatherActivity.weatherController.handleClick();
                return;
            case 3:
                ((BaseActivity) callback).finish();
                return;
            case 4:
                ((WallpaperListActivity) callback).onBackPressed();
                return;
            case 5:

                // The dialog builder uses the activity's dialog theme, and the info layout is
                // inflated with the builder's themed context so its text views pick up that theme.
                WallpaperPickerActivity wallpaperPickerActivity = (WallpaperPickerActivity) callback;
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(wallpaperPickerActivity, DialogThemeUtil.getDialogTheme(wallpaperPickerActivity));
                View inflate = LayoutInflater.from(builder.getContext()).inflate(R.layout.wallpaper_picker_info_dialog, null);
                TextView titleView = (TextView) inflate.findViewById(R.id.info_pic_title);
                TextView timeView = (TextView) inflate.findViewById(R.id.info_pic_time);
                TextView widthView = (TextView) inflate.findViewById(R.id.info_pic_width);
                TextView heightView = (TextView) inflate.findViewById(R.id.info_pic_height);
                TextView sizeView = (TextView) inflate.findViewById(R.id.info_pic_size);
                TextView pathView = (TextView) inflate.findViewById(R.id.info_pic_path);

                String path;
                // When a file is set, its name, modification time and size are also stored back on
                // the activity fields, not only shown in the dialog.
                if (wallpaperPickerActivity.wallpaperFile != null) {
                    wallpaperPickerActivity.wallpaperName = wallpaperPickerActivity.wallpaperFile.getName();
                    wallpaperPickerActivity.wallpaperTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(wallpaperPickerActivity.wallpaperFile.lastModified()));
                    try {
                        // The size is whole kilobytes by integer division; for example, 1,500,000
                        // bytes gives 1464, shown as "1464kb".
                        wallpaperPickerActivity.wallpaperSize = String.valueOf(wallpaperPickerActivity.wallpaperFile.length() / 1024);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // only read the image bounds, not the pixels
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(wallpaperPickerActivity.wallpaperFile.getAbsolutePath(), options);
                    // If the file cannot be decoded, BitmapFactory leaves these at -1, and that
                    // value is what the dialog shows.
                    int outWidth = options.outWidth;
                    int outHeight = options.outHeight;
                    titleView.setText(wallpaperPickerActivity.wallpaperName);
                    timeView.setText(wallpaperPickerActivity.wallpaperTime);
                    widthView.setText("" + outWidth);
                    heightView.setText("" + outHeight);
                    sizeView.setText(wallpaperPickerActivity.wallpaperSize + "kb");
                    path = wallpaperPickerActivity.wallpaperFile.getPath();
                } else {
                    // With no file, every field reads "null", but the dialog is not shown in that
                    // case; a toast appears instead.
                    path = "null";
                    titleView.setText(path);
                    timeView.setText(path);
                    widthView.setText(path);
                    heightView.setText(path);
                    sizeView.setText(path);
                }
                pathView.setText(path);

                builder.setTitle(R.string.info_title);
                builder.setView(inflate);
                builder.setPositiveButton("OK", new NoopDialogListener());
                // Only a set file leads to the dialog being shown; without one the filled view is
                // discarded and a toast reports the missing picture.
                if (wallpaperPickerActivity.wallpaperFile != null) {
                    // show() runs first, and the background's corner size is changed after it. A
                    // 24 dp radius is turned into pixels with the system density; at density 2.75
                    // that is 66 px.
                    builder.show();
                    Drawable background = builder.getBackground();
                    if (background instanceof MaterialShapeDrawable) {
                        ((MaterialShapeDrawable) background).setCornerSize((int) (24 * Resources.getSystem().getDisplayMetrics().density));
                    }
                } else {
                    Toast.makeText(wallpaperPickerActivity, wallpaperPickerActivity.getString(R.string.info_pic_null).toString(), Toast.LENGTH_SHORT).show();
                }
                return;
            case 6:
                ClickListenerHolder clickListenerHolder = (ClickListenerHolder) callback;
                // If the holder has no listener, the click does nothing.
                View.OnClickListener onClickListener = clickListenerHolder.clickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
            case 7:
                UpgradePrimeDialogActivity upgradePrimeDialogActivity = (UpgradePrimeDialogActivity) callback;
                // The opt-out flag is written only when the box is ticked; an unticked box leaves
                // any earlier stored value as it is.
                if (upgradePrimeDialogActivity.noShowCheckBox.isChecked()) {
                    PreferenceWriter.getInstance(upgradePrimeDialogActivity).putBoolean("launcher_extra_pre_name", "no_show_popup_prime", true);
                }
                // The event is logged with the value "later" before the screen closes.
                OsUtil.onEvent(upgradePrimeDialogActivity.getApplicationContext(), "new_prime_after_ad_other_time_pop_click_p ", "later");
                upgradePrimeDialogActivity.finish();
                return;
            case 8:
                AppRecommendActivity appRecommendActivity = (AppRecommendActivity) callback;
                String packageName = appRecommendActivity.recommendApp.packageName;
                // First tries the store app directly: a market URI limited to the Play Store
                // package, with the resolved component set explicitly.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("market://details?id=" + packageName));
                intent.setPackage("com.android.vending");
                boolean hasPlayStore = false;
                ComponentName resolveActivity = intent.resolveActivity(appRecommendActivity.getPackageManager());
                if (resolveActivity != null) {
                    intent.setComponent(resolveActivity);
                    try {
                        appRecommendActivity.startActivity(intent);
                        // Set only after startActivity returns, so a missing store app
                        // (resolveActivity gives null) and a launch that throws both lead to the
                        // web fallback.
                        hasPlayStore = true;
                    } catch (Exception e) {}
                }
                // fall back to the web store page when the Play Store could not be opened
                if (!hasPlayStore) {
                    // Component and package are cleared so the web URL can open in any app that
                    // handles it, such as a browser.
                    intent.setComponent(null);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                    intent.setPackage(null);
                    ActivityLauncher.startActivitySafely(appRecommendActivity, intent);
                }
                String clickedPackage = appRecommendActivity.recommendApp.packageName;
                SharedPreferences sharedPreferences = appRecommendActivity.getSharedPreferences("mix_ad_pref", Context.MODE_PRIVATE);
                // The stored set is copied into a new HashSet before adding, because the set
                // returned by getStringSet must not be modified. Adding a package that is already
                // there leaves the set unchanged.
                Set<String> stringSet = new HashSet<String>(sharedPreferences.getStringSet("pref_last_click_pkg", new HashSet<String>()));
                stringSet.add(clickedPackage);
                sharedPreferences.edit().putStringSet("pref_last_click_pkg", stringSet).commit();
                AdStatsTracker.onEvent(appRecommendActivity, "ad_ourapp_click_p", appRecommendActivity.recommendApp.packageName);
                return;
            case 9:

                NewThemeTabActivity newThemeTabActivity = (NewThemeTabActivity) callback;
                // The popup is 90% of the display width and 1.4 times that tall; on a 1080 px wide
                // display that is 972 by 1360 (1360.8 cut to an int).
                int width = (int) (newThemeTabActivity.getWindowManager().getDefaultDisplay().getWidth() * 0.9f);
                int height = (int) (width * 1.4f);
                View popupView = LayoutInflater.from(newThemeTabActivity).inflate(R.layout.new_theme_filter_popup, newThemeTabActivity.rootLayout, false);
                LinearLayout linearLayout = (LinearLayout) popupView.findViewById(R.id.pop_filter_bottom);
                TextView cancelButton = (TextView) popupView.findViewById(R.id.pop_filter_bottom_cancel);
                TextView confirmButton = (TextView) popupView.findViewById(R.id.pop_filter_bottom_confirm);
                FlowLayout styleLayout = (FlowLayout) popupView.findViewById(R.id.pop_filter_style_fl);
                FlowLayout shapeLayout = (FlowLayout) popupView.findViewById(R.id.pop_filter_shape_fl);
                FlowLayout colorLayout = (FlowLayout) popupView.findViewById(R.id.pop_filter_color_fl);
                FlowLayout lifeLayout = (FlowLayout) popupView.findViewById(R.id.pop_filter_life_fl);
                // All four selections are cleared first, so only tags currently in selectedTags
                // are marked when the popup opens.
                newThemeTabActivity.selectedStyle = null;
                newThemeTabActivity.selectedShape = null;
                newThemeTabActivity.selectedColor = null;
                newThemeTabActivity.selectedLife = null;
                // map each selected tag to its position in the first category that contains it
                for (int tagIndex = 0; tagIndex < newThemeTabActivity.selectedTags.size(); tagIndex++) {
                    String tag = newThemeTabActivity.selectedTags.get(tagIndex);
                    boolean found;
                    int styleIndex = 0;
                    while (true) {
                        if (styleIndex >= newThemeTabActivity.styleTags.size()) {
                            found = false;
                            break;
                        } else if (tag.equals(newThemeTabActivity.styleTags.get(styleIndex))) {
                            newThemeTabActivity.selectedStyle = String.valueOf(styleIndex);
                            found = true;
                            break;
                        } else {
                            styleIndex++;
                        }
                    }
                    // The style search sets found; later categories are searched only while
                    // neither it nor an earlier category matched.
                    boolean matched = found;
                    if (!matched) {
                        int shapeIndex = 0;
                        while (true) {
                            if (shapeIndex >= newThemeTabActivity.shapeTags.size()) {
                                break;
                            } else if (tag.equals(newThemeTabActivity.shapeTags.get(shapeIndex))) {
                                newThemeTabActivity.selectedShape = String.valueOf(shapeIndex);
                                matched = true;
                                break;
                            } else {
                                shapeIndex++;
                            }
                        }
                    }
                    if (!matched) {
                        int colorIndex = 0;
                        while (true) {
                            if (colorIndex >= newThemeTabActivity.colorTags.size()) {
                                break;
                            } else if (tag.equals(newThemeTabActivity.colorTags.get(colorIndex))) {
                                newThemeTabActivity.selectedColor = String.valueOf(colorIndex);
                                matched = true;
                                break;
                            } else {
                                colorIndex++;
                            }
                        }
                    }
                    if (!matched) {
                        int lifeIndex = 0;
                        while (true) {
                            if (lifeIndex >= newThemeTabActivity.lifeTags.size()) {
                                break;
                            } else if (tag.equals(newThemeTabActivity.lifeTags.get(lifeIndex))) {
                                newThemeTabActivity.selectedLife = String.valueOf(lifeIndex);
                                // Life is the last category, so a match here only needs to leave
                                // the loop.
                                break;
                            } else {
                                lifeIndex++;
                            }
                        }
                    }
                }
                // Each flow layout is filled with its category's tags, together with the selected
                // index string or null.
                newThemeTabActivity.fillFlowLayout(newThemeTabActivity.styleTags, styleLayout, newThemeTabActivity.selectedStyle);
                newThemeTabActivity.fillFlowLayout(newThemeTabActivity.shapeTags, shapeLayout, newThemeTabActivity.selectedShape);
                newThemeTabActivity.fillFlowLayout(newThemeTabActivity.colorTags, colorLayout, newThemeTabActivity.selectedColor);
                newThemeTabActivity.fillFlowLayout(newThemeTabActivity.lifeTags, lifeLayout, newThemeTabActivity.selectedLife);
                // The bottom bar is sized from the popup height; for a height of 1360 it becomes
                // 140 px (140.79 cut to an int).
                linearLayout.getLayoutParams().height = (int) (height / 9.66f);
                // The last argument makes the popup focusable; a transparent ColorDrawable
                // background is set with outside touches enabled.
                PopupWindow popupWindow = new PopupWindow(popupView, width, height, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow.setAnimationStyle(R.style.animTranslate);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);
                popupWindow.showAtLocation(newThemeTabActivity.rootLayout, Gravity.CENTER, 0, 0);
                // A ThemeLoadTask is started on a new background thread each time the popup opens.
                new Thread(new ThemeLoadTask(newThemeTabActivity, true)).start();
                // Confirm reads the four flow layouts and is given the popup; cancel uses another
                // listener class with the same code 9; closing the popup by any route runs the
                // dismiss listener.
                confirmButton.setOnClickListener(new FilterConfirmListener(newThemeTabActivity, styleLayout, shapeLayout, colorLayout, lifeLayout, popupWindow));
                cancelButton.setOnClickListener(new ActionClickListener2(popupWindow, 9));
                popupWindow.setOnDismissListener(new FilterDismissListener(newThemeTabActivity));
                return;
            case 10:
                // toggle the like state and keep the stored like count in sync
                ThemeApplyActivity themeApplyActivity = (ThemeApplyActivity) callback;
                String themeKey;
                if (themeApplyActivity.themeInfo.onlineData != null) {
                    themeApplyActivity.likeNum = ThemeDataUtil.getThemeLikeNum(themeApplyActivity, themeApplyActivity.themeInfo.onlineLikeNum, themeApplyActivity.themeInfo.onlineId);
                    themeKey = themeApplyActivity.themeInfo.onlineId;
                } else {
                    themeApplyActivity.likeNum = ThemeDataUtil.getThemeLikeNum(themeApplyActivity, themeApplyActivity.themeInfo.localLikeNum, themeApplyActivity.themeInfo.packageName);
                    themeKey = themeApplyActivity.themeInfo.packageName;
                }
                themeApplyActivity.isLiked = ThemeDataUtil.getThemeIsLike(themeApplyActivity, themeKey);
                if (!themeApplyActivity.isLiked) {
                    // Like path: for a stored count of 7, the text shows 8, and 8 is stored under
                    // the key and copied into the matching online or local count field. The
                    // likeNum field itself stays at 7 until the next click reads it again.
                    ThemeDataUtil.setLikeNumAdd(themeApplyActivity.themeInfo);
                    themeApplyActivity.binding.likeNumText.setText(String.valueOf(themeApplyActivity.likeNum + 1));
                    ThemeDataUtil.setThemeLikeNum(themeApplyActivity, themeApplyActivity.likeNum + 1, themeApplyActivity.themeInfo.onlineData != null ? themeApplyActivity.themeInfo.onlineId : themeApplyActivity.themeInfo.packageName);
                    if (themeApplyActivity.themeInfo.onlineData != null) {
                        themeApplyActivity.themeInfo.onlineLikeNum = themeApplyActivity.likeNum + 1;
                    } else {
                        themeApplyActivity.themeInfo.localLikeNum = themeApplyActivity.likeNum + 1;
                    }
                    themeApplyActivity.binding.likeIcon.setImageResource(R.drawable.ic_love_selected);
                    // The liked flag is stored under the same key as the count, so the next click
                    // takes the unlike branch.
                    ThemeDataUtil.setThemeIsLike(themeApplyActivity, themeApplyActivity.themeInfo.onlineData != null ? themeApplyActivity.themeInfo.onlineId : themeApplyActivity.themeInfo.packageName, true);
                    themeApplyActivity.themeInfo.liked = true;
                    return;
                }
                // Unlike path: the mirror of the branch above, with likeNum - 1 in every place;
                // for a stored 7, 6 is shown and stored.
                ThemeDataUtil.setLikeNumMin(themeApplyActivity.themeInfo);
                themeApplyActivity.binding.likeNumText.setText(String.valueOf(themeApplyActivity.likeNum - 1));
                ThemeDataUtil.setThemeLikeNum(themeApplyActivity, themeApplyActivity.likeNum - 1, themeApplyActivity.themeInfo.onlineData != null ? themeApplyActivity.themeInfo.onlineId : themeApplyActivity.themeInfo.packageName);
                if (themeApplyActivity.themeInfo.onlineData != null) {
                    themeApplyActivity.themeInfo.onlineLikeNum = themeApplyActivity.likeNum - 1;
                } else {
                    themeApplyActivity.themeInfo.localLikeNum = themeApplyActivity.likeNum - 1;
                }
                themeApplyActivity.binding.likeIcon.setImageResource(R.drawable.ic_love);
                ThemeDataUtil.setThemeIsLike(themeApplyActivity, themeApplyActivity.themeInfo.onlineData != null ? themeApplyActivity.themeInfo.onlineId : themeApplyActivity.themeInfo.packageName, false);
                themeApplyActivity.themeInfo.liked = false;
                return;
            default:
                // Any code other than 0 to 10 lands here, including any unexpected value, and
                // expects a WallpaperTabActivity.
                Intent openIntent = new Intent();
                openIntent.setAction("open_wallpaper3d");
                WallpaperTabActivity wallpaperTabActivity = (WallpaperTabActivity) callback;
                // Limiting the broadcast to the app's own package means only receivers in this app
                // get it.
                openIntent.setPackage(wallpaperTabActivity.getPackageName());
                wallpaperTabActivity.sendBroadcast(openIntent);
        }
    }
}
