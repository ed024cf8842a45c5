/*
 * Routes clicks for a source picker, a wallpaper activity's popup and one more view through a
 * single listener. The action code chooses the branch, and both target and extra are cast to the
 * types that branch expects. Any code other than 0 or 1 goes to the last branch, and a mismatched
 * type throws ClassCastException.
 */
package com.welrovan.auto.wallpaper.sources

import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.PopupWindow
import com.ironsource.x6
import com.welrovan.auto.wallpaper.room.Source
import com.parallax.compat.ParallaxWallpaperActivity

/**
 * Shared click listener; [action] selects which click behaviour runs on [target] with [extra].
 */
class SourceClickListener(val action: Int, val target: Any, val extra: Any) : View.OnClickListener{
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val source = extra as Source
                val fragment = target as ChooseSourceFragment
                try {
                    // Builds an explicit intent to the source's own settings component, with an
                    // extra marking that the launch came from the settings screen.
                    val intent = Intent()
                        .setComponent(source.settingsActivity)
                        .putExtra("com.welrovan.auto.wallpaper.api.extra.FROM_MUZEI_SETTINGS", true)
                    fragment.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.e("SettingsChooseSourceFrg", "Can't launch source settings.", e)
                } catch (e: SecurityException) {
                    Log.e("SettingsChooseSourceFrg", "Can't launch source settings.", e)
                }
            }
            1 -> {
                val activity = target as ParallaxWallpaperActivity
                // When helper is null the update is skipped, but the popup below is still
                // dismissed.
                activity.helper?.update(true)
                (extra as PopupWindow).dismiss()
            }
            else -> {
                val adView = target as x6
                val viewName = extra as x6.b
                // When i is null the call is skipped and the click has no effect.
                adView.i?.a(viewName)
            }
        }
    }

}
