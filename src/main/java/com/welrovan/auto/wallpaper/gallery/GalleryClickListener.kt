/*
 * Sends View clicks from many unrelated screens and widgets through one listener. The
 * constructor's action code picks a branch, and that branch casts target to the type it expects
 * before it acts. The cast is unchecked, so pairing an action with a target of another type throws
 * ClassCastException when the view is clicked. Most branches start an activity or call back into
 * the target. Several of them swallow launch failures, so a missing handler leaves the click with
 * no visible effect.
 */
package com.welrovan.auto.wallpaper.gallery

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.example.feedback_client.FeedbackFAQActivity
import com.example.feedback_client.MainActivity
import com.welrovan.auto.wallpaper.settings.AboutActivity
import com.welrovan.editlib.EditInfoActivity
import com.welrovan.parallax.R
import com.parallax.compat.ParallaxWallpaperActivity
import com.parallax.launcher.allapps.AllAppsContainerView
import com.parallax.launcher.dialog.SetDefaultLauncherDialog
import com.parallax.launcher.widget.custom.ComposeClockWeatherWidgetView
import com.parallax.launcher.widget.custom.ParallaxWallpaperDisplayWidgetView
import com.weather.widget.LiuDigtalClock
import launch.ActivityLauncher
import util.DialogThemeUtil

/**
 * Shared click listener; [action] selects which click behaviour of [target] runs.
 */
class GalleryClickListener(val target: KeyEvent.Callback, val action: Int): View.OnClickListener{
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val activity = target as GallerySettingsActivity
                // Runtime permissions exist only from API 23 (M), so nothing is requested below
                // that. At or above it, a request is sent only when storage permission is missing
                // and the helper does not say to skip asking.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !DialogThemeUtil.hasStoragePermission(activity)) {
                    val permissions = arrayOf("android.permission.READ_EXTERNAL_STORAGE")
                    if (!DialogThemeUtil.shouldSkipPermissionRequest(activity)) {
                        // Request code 3 is passed back to the activity's permission-result
                        // callback, so that callback can tell this request apart from others.
                        activity.requestPermissions(permissions, 3)
                    }
                }
            }
            1 -> {
                val activity = target as AboutActivity
                // The tab shows the page title, and its toolbar takes the app's primary theme
                // colour, resolved against the activity.
                val customTabsIntent = CustomTabsIntent.Builder().setShowTitle(true).setToolbarColor(ContextCompat.getColor(activity, R.color.theme_primary)).build()
                // If no app can handle the URL, the exception is swallowed and the click does
                // nothing.
                try {
                    customTabsIntent.launchUrl(activity, Uri.parse("https://www.androidexperiments.com/experiment/muzei"))
                } catch (e: ActivityNotFoundException) {
                }
            }
            2 -> {
                AllAppsContainerView.onContainerClick(target as AllAppsContainerView)
            }
            3 -> {
                // The fully qualified name matches the imported class and only repeats it.
                val widgetView = target as com.parallax.launcher.widget.custom.ComposeClockWeatherWidgetView
                val intent = LiuDigtalClock.getClockIntent(widgetView.context)
                // getClockIntent can return null, and then the click is ignored.
                if (intent != null) {
                    ActivityLauncher.startActivitySafely(widgetView.context, intent)
                }
            }
            4 -> {
                val context: Context = (target as ParallaxWallpaperDisplayWidgetView).context
                val intent = Intent()
                intent.component = ComponentName(context, ParallaxWallpaperActivity::class.java)
                // NEW_TASK lets the start succeed even when the widget's context is not an
                // Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Any launch failure is discarded so the widget does not crash.
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                }
            }
            5 -> {
                LiuDigtalClock.onClockClick(target as LiuDigtalClock, v)
            }
            6 -> {
                (target as EditInfoActivity).finish() }
            7 -> {
                val activity = target as MainActivity
                activity.startActivity(Intent(activity, FeedbackFAQActivity::class.java))
            }
            8 -> {
                // The fully qualified name is needed because MainActivity is already imported from
                // the feedback package.
                val activity = target as com.videoclip.MainActivity
                activity.requestAction(1002) }
            else -> {
                // Every code outside 0 through 8, negative numbers included, ends up here.
                SetDefaultLauncherDialog.onButtonClick(target as SetDefaultLauncherDialog) }
        }
    }
}
