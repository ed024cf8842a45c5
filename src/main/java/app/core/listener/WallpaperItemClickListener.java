/*
 * Sends a tap on the MineWallpaperView grid down one of three paths: the image picker, a store
 * entry from wallpaperItems, or a downloaded entry from liveWallpaperItems. Static images go to a
 * crop or set screen through startActivityForResult. Live types check that their background, mask,
 * zip or video exists, save settings through LiveWallpaperSetter or AppPaths, and then start the
 * matching wallpaper service. Files are looked up under KKStoreTabHostActivity.rootPath, read at
 * tap time. Any unrecognised type, and most live types whose files are missing, return without
 * effect.
 */
package app.core.listener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.MineTabActivity;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.welrovan.theme.store.WallpaperTabActivity;
import com.welrovan.theme.store.livewallpaper.bezierclock.BezierWallpaperService;
import com.welrovan.theme.store.livewallpaper.gradient.GradientWallpaperService;
import com.welrovan.theme.store.livewallpaper.hypnoclock.Clock2WallpaperService;
import com.welrovan.theme.store.livewallpaper.particle.ParticleWallpaperServices;
import com.welrovan.theme.store.livewallpaper.space.SpaceWallpaperServices;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoWallpaperService;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ01WallpaperServices;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ02WallpaperServices;
import com.welrovan.theme.store.livewallpaper.wavez.XperiaZ03WallpaperServices;
import com.parallax.launcher.allapps.PathCheckUtils;
import model.LiveWallpaperItem;
import pref.AppPaths;
import wallpaper.LiveWallpaperPaths;
import wallpaper.LiveWallpaperSetter;

import java.io.File;
import java.util.ArrayList;

/**
 * Handles taps on the wallpaper grid. Id 0 opens the image picker. Positions from 1 up to the size
 * of wallpaperItems read wallpaperItems at position - 1. Later positions read liveWallpaperItems,
 * counted after those.
 */
public final class WallpaperItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The grid whose lists, activity, video starter and wallpaperSource are read on every tap.
     * Positions index straight into its two lists, so they must be in the same order the adapter
     * shows.
     */
    public final MineWallpaperView wallpaperView;

    /**
     * Only the reference is kept, so changes to the view's lists take effect on the next tap.
     */
    public WallpaperItemClickListener(MineWallpaperView wallpaperView) {
        this.wallpaperView = wallpaperView;
    }

    /**
     * The picker test reads id while all indexing reads position. Any other cell reporting id 0
     * would also open the picker instead of its wallpaper.
     */
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        MineWallpaperView wallpaperView = this.wallpaperView;
        // The first item opens the system image picker
        if (id == 0) {
            // The picker launcher belongs to MineTabActivity, so in any other host context the tap
            // is ignored.
            if (wallpaperView.getContext() instanceof MineTabActivity) {
                ActivityResultLauncher launcher = ((MineTabActivity) wallpaperView.getContext()).pickImageLauncher;
                // ImageOnly limits the system photo picker to images. The chosen image goes to the
                // callback that pickImageLauncher was registered with, not to this listener.
                PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
                launcher.launch(request);
                return;
            }
            return;
        }
        // Position 0 is the picker, so stored items start at position 1. With 3 store wallpapers,
        // positions 1 to 3 map to wallpaperItems 0 to 2, and position 4 maps to liveWallpaperItems
        // 0.
        if (position <= wallpaperView.wallpaperItems.size()) {
            int index = position - 1;
            // Store entries are cast to StoreWallpaperItem, and the type string picks one branch
            // below. A type that matches none of them, and is not space, returns without effect.
            StoreWallpaperItem storeWallpaperItem = (StoreWallpaperItem) wallpaperView.wallpaperItems.get(index);
            if (storeWallpaperItem.type.equals("normal")) {
                Intent intent = new Intent();
                // WallpaperTabActivity.useCropper is a static flag read at tap time. It decides
                // between the crop screen and the direct set screen for the same image Uri.
                if (WallpaperTabActivity.useCropper) {
                    intent.setClass(wallpaperView.getContext(), WallpaperCropperActivity.class);
                } else {
                    intent.setClass(wallpaperView.getContext(), WallpaperSetActivity.class);
                }
                String thumbPath = storeWallpaperItem.thumbPath;
                // The full-size image sits beside the thumbnail, without the thumb/ folder.
                // Example: /w/thumb/sea.png becomes /w/sea.png and then /w/sea.jpg. String.replace
                // changes every occurrence, so a thumb/ or .png anywhere else in the path is
                // changed too.
                String fullPath = thumbPath.replace("thumb/", "");
                String imagePath = fullPath.replace(".png", ".jpg");
                // Fall back to .jpeg and then .png when the .jpg file is missing
                if (!PathCheckUtils.fileExists(imagePath)) {
                    String jpegPath = imagePath.replace(".jpg", ".jpeg");
                    if (PathCheckUtils.fileExists(jpegPath)) {
                        imagePath = jpegPath;
                    } else {
                        // The .png candidate is used without an existence check. When none of the
                        // three files exist, the Intent still carries /w/sea.png.
                        imagePath = jpegPath.replace(".jpeg", ".png");
                    }
                }
                // Request code 1 identifies this result when it comes back to
                // wallpaperView.activity. The Uri is a file Uri of the chosen local path.
                intent.setData(Uri.fromFile(new File(imagePath)));
                wallpaperView.activity.startActivityForResult(intent, 1);
            } else if (storeWallpaperItem.type.equals("type_water_ripple_wallpaper")) {
                String name = storeWallpaperItem.name;
                String type = storeWallpaperItem.type;
                String rootDir = KKStoreTabHostActivity.rootPath;
                String separator = File.separator;
                String baseDir = KKStoreTabHostActivity.rootPath;
                String backgroundPath;
                String maskPath;
                // This switch holds the path rules for every live type, but type already equals
                // the water-ripple string here, so only that case runs and it gives both a
                // background and a mask path.
                switch (type) {
                    case "xperiaz01":
                    case "xperiaz02":
                    case "xperiaz03":
                    case "particle":
                        // The cases other than hypnotic_clock and bezier_clock build a path
                        // without rootPath. Their existence checks later put rootPath and a
                        // separator in front.
                        backgroundPath = LiveWallpaperPaths.concat(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "background.jpg");
                        maskPath = null;
                        break;
                    case "hypnotic_clock":
                    case "bezier_clock": {
                        StringBuilder builder = new StringBuilder();
                        // This case passes rootPath as its first part, so its result already
                        // starts at the storage root, unlike the other cases.
                        androidx.emoji2.text.flatbuffer.Helpers.append(builder, KKStoreTabHostActivity.rootPath, separator,
                                ".ThemePlay/wallpaper/LiveWallpaper", separator);
                        backgroundPath = androidx.emoji2.text.flatbuffer.Helpers.concat(builder, name, separator, "background.jpg");
                        maskPath = null;
                        break;
                    }
                    case "type_water_ripple_wallpaper":
                        backgroundPath = LiveWallpaperPaths.concat(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "background.png");
                        maskPath = LiveWallpaperPaths.concat(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "mask.png");
                        break;
                    default:
                        maskPath = null;
                        backgroundPath = null;
                        break;
                }
                // Both files are checked under rootPath plus a separator, but
                // setWaterRippleWallpaper receives the paths without that prefix. Example: name
                // ripple1 gives a background checked at
                // rootPath/.ThemePlay/wallpaper/LiveWallpaper/ripple1/background.png.
                File backgroundFile = new File(androidx.emoji2.text.flatbuffer.Helpers.concat(new StringBuilder(),
                        KKStoreTabHostActivity.rootPath, separator, backgroundPath));
                File maskFile = new File(androidx.emoji2.text.flatbuffer.Helpers.concat(new StringBuilder(),
                        KKStoreTabHostActivity.rootPath, separator, maskPath));
                // The background and the mask are both required. If either is missing, the tap
                // does nothing.
                if (backgroundFile.exists() && maskFile.exists()) {
                    LiveWallpaperSetter.setWaterRippleWallpaper(wallpaperView.activity, backgroundPath, maskPath);
                }
            } else if (storeWallpaperItem.type.equals("type_video_wallpaper")) {
                String videoName = storeWallpaperItem.name;
                // For a store video entry, a video that is not available locally ends the tap with
                // no preview.
                if (wallpaperView.isVideoAvailable(videoName)) {
                    // When VideoWallpaperService is not running, the source and the file name are
                    // saved before the starter runs, so both are stored by the time it starts. The
                    // return skips the preview.
                    if (!AppPaths.isWallpaperServiceRunning(wallpaperView.activity, VideoWallpaperService.class.getName())) {
                        AppPaths.setVideoSource(wallpaperView.activity, wallpaperView.wallpaperSource);
                        AppPaths.setVideoPath(wallpaperView.activity, videoName);
                        wallpaperView.videoWallpaperStarter.start(wallpaperView.activity);
                        return;
                    }
                    // When the video service is already running, the preview screen opens instead,
                    // with null video and thumbnail URLs and the store index.
                    VideoPreviewActivity.start(wallpaperView.activity, null, null, index, videoName);
                }
            } else if (storeWallpaperItem.type.equals("gradient")) {
                // The gradient wallpaper has no files to check, so its service starts at once.
                LiveWallpaperSetter.startLiveWallpaper(wallpaperView.activity, GradientWallpaperService.class);
            } else if (storeWallpaperItem.type.equals("bezier_clock")) {
                String name = storeWallpaperItem.name;
                String type = storeWallpaperItem.type;
                String rootDir = KKStoreTabHostActivity.rootPath;
                String separator = File.separator;
                String baseDir = KKStoreTabHostActivity.rootPath;
                String backgroundPath;
                // Type equals bezier_clock here, so the switch always takes the case that already
                // includes rootPath.
                switch (type) {
                    case "xperiaz01":
                    case "xperiaz02":
                    case "xperiaz03":
                    case "particle":
                        backgroundPath = LiveWallpaperPaths.concat(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "background.jpg");
                        break;
                    case "hypnotic_clock":
                    case "bezier_clock": {
                        StringBuilder builder = new StringBuilder();
                        androidx.emoji2.text.flatbuffer.Helpers.append(builder, KKStoreTabHostActivity.rootPath, separator,
                                ".ThemePlay/wallpaper/LiveWallpaper", separator);
                        backgroundPath = androidx.emoji2.text.flatbuffer.Helpers.concat(builder, name, separator, "background.jpg");
                        break;
                    }
                    case "type_water_ripple_wallpaper":
                        backgroundPath = LiveWallpaperPaths.concat(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "background.png");
                        break;
                    default:
                        backgroundPath = null;
                        break;
                }
                // The path goes to fileExists as built, with no rootPath added, which fits the
                // rooted path from the bezier case.
                if (PathCheckUtils.fileExists(backgroundPath)) {
                    // The background is saved before the service starts. A missing file returns
                    // without starting anything.
                    LiveWallpaperSetter.setBezierClockBackground(wallpaperView.activity, backgroundPath);
                    LiveWallpaperSetter.startLiveWallpaper(wallpaperView.activity, BezierWallpaperService.class);
                    return;
                }
                return;
            } else if (storeWallpaperItem.type.equals("hypnotic_clock")) {
                String name = storeWallpaperItem.name;
                String type = storeWallpaperItem.type;
                String rootDir = KKStoreTabHostActivity.rootPath;
                String separator = File.separator;
                String baseDir = KKStoreTabHostActivity.rootPath;
                String backgroundPath;
                // As with bezier_clock, only the hypnotic_clock case runs, giving a path that
                // already begins with rootPath.
                switch (type) {
                    case "xperiaz01":
                    case "xperiaz02":
                    case "xperiaz03":
                    case "particle":
                        backgroundPath = LiveWallpaperPaths.concat(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "background.jpg");
                        break;
                    case "hypnotic_clock":
                    case "bezier_clock": {
                        StringBuilder builder = new StringBuilder();
                        androidx.emoji2.text.flatbuffer.Helpers.append(builder, KKStoreTabHostActivity.rootPath, separator,
                                ".ThemePlay/wallpaper/LiveWallpaper", separator);
                        backgroundPath = androidx.emoji2.text.flatbuffer.Helpers.concat(builder, name, separator, "background.jpg");
                        break;
                    }
                    case "type_water_ripple_wallpaper":
                        backgroundPath = LiveWallpaperPaths.concat(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "background.png");
                        break;
                    default:
                        backgroundPath = null;
                        break;
                }
                if (PathCheckUtils.fileExists(backgroundPath)) {
                    // Same order as the bezier branch: save the background, then start
                    // Clock2WallpaperService.
                    LiveWallpaperSetter.setHypnoClockBackground(wallpaperView.activity, backgroundPath);
                    LiveWallpaperSetter.startLiveWallpaper(wallpaperView.activity, Clock2WallpaperService.class);
                    return;
                }
                return;
            } else if (storeWallpaperItem.type.equals("particle")) {
                String name = storeWallpaperItem.name;
                String type = storeWallpaperItem.type;
                String rootDir = KKStoreTabHostActivity.rootPath;
                String separator = File.separator;
                String baseDir = KKStoreTabHostActivity.rootPath;
                String backgroundPath;
                // Only the particle case runs, giving a background.jpg path relative to rootPath.
                switch (type) {
                    case "xperiaz01":
                    case "xperiaz02":
                    case "xperiaz03":
                    case "particle":
                        backgroundPath = LiveWallpaperPaths.concat(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "background.jpg");
                        break;
                    case "hypnotic_clock":
                    case "bezier_clock": {
                        StringBuilder builder = new StringBuilder();
                        androidx.emoji2.text.flatbuffer.Helpers.append(builder, KKStoreTabHostActivity.rootPath, separator,
                                ".ThemePlay/wallpaper/LiveWallpaper", separator);
                        backgroundPath = androidx.emoji2.text.flatbuffer.Helpers.concat(builder, name, separator, "background.jpg");
                        break;
                    }
                    case "type_water_ripple_wallpaper":
                        backgroundPath = LiveWallpaperPaths.concat(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "background.png");
                        break;
                    default:
                        backgroundPath = null;
                        break;
                }
                // Particle and Xperia backgrounds are relative, so their existence check adds
                // rootPath and a separator. The setter below gets the relative path.
                if (!new File(androidx.emoji2.text.flatbuffer.Helpers.concat(new StringBuilder(), KKStoreTabHostActivity.rootPath,
                        separator, backgroundPath)).exists()) {
                    return;
                }
                LiveWallpaperSetter.setParticleBackground(wallpaperView.activity, backgroundPath);
                LiveWallpaperSetter.startLiveWallpaper(wallpaperView.activity, ParticleWallpaperServices.class);
                return;
            } else if (storeWallpaperItem.type.equals("xperiaz01")) {
                String name = storeWallpaperItem.name;
                String type = storeWallpaperItem.type;
                String rootDir = KKStoreTabHostActivity.rootPath;
                String separator = File.separator;
                String baseDir = KKStoreTabHostActivity.rootPath;
                String backgroundPath;
                // Only the xperiaz01 case runs. The same relative background.jpg rule applies to
                // xperiaz02 and xperiaz03 below.
                switch (type) {
                    case "xperiaz01":
                    case "xperiaz02":
                    case "xperiaz03":
                    case "particle":
                        backgroundPath = LiveWallpaperPaths.concat(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "background.jpg");
                        break;
                    case "hypnotic_clock":
                    case "bezier_clock": {
                        StringBuilder builder = new StringBuilder();
                        androidx.emoji2.text.flatbuffer.Helpers.append(builder, KKStoreTabHostActivity.rootPath, separator,
                                ".ThemePlay/wallpaper/LiveWallpaper", separator);
                        backgroundPath = androidx.emoji2.text.flatbuffer.Helpers.concat(builder, name, separator, "background.jpg");
                        break;
                    }
                    case "type_water_ripple_wallpaper":
                        backgroundPath = LiveWallpaperPaths.concat(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "background.png");
                        break;
                    default:
                        backgroundPath = null;
                        break;
                }
                if (!new File(androidx.emoji2.text.flatbuffer.Helpers.concat(new StringBuilder(), KKStoreTabHostActivity.rootPath,
                        separator, backgroundPath)).exists()) {
                    return;
                }
                // Each Xperia variant has its own background setter and service class. Those two
                // calls are the only difference between the three branches.
                LiveWallpaperSetter.setXperiaZ01Background(wallpaperView.activity, backgroundPath);
                LiveWallpaperSetter.startLiveWallpaper(wallpaperView.activity, XperiaZ01WallpaperServices.class);
                return;
            } else if (storeWallpaperItem.type.equals("xperiaz02")) {
                String name = storeWallpaperItem.name;
                String type = storeWallpaperItem.type;
                String rootDir = KKStoreTabHostActivity.rootPath;
                String separator = File.separator;
                String baseDir = KKStoreTabHostActivity.rootPath;
                String backgroundPath;
                switch (type) {
                    case "xperiaz01":
                    case "xperiaz02":
                    case "xperiaz03":
                    case "particle":
                        backgroundPath = LiveWallpaperPaths.concat(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "background.jpg");
                        break;
                    case "hypnotic_clock":
                    case "bezier_clock": {
                        StringBuilder builder = new StringBuilder();
                        androidx.emoji2.text.flatbuffer.Helpers.append(builder, KKStoreTabHostActivity.rootPath, separator,
                                ".ThemePlay/wallpaper/LiveWallpaper", separator);
                        backgroundPath = androidx.emoji2.text.flatbuffer.Helpers.concat(builder, name, separator, "background.jpg");
                        break;
                    }
                    case "type_water_ripple_wallpaper":
                        backgroundPath = LiveWallpaperPaths.concat(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "background.png");
                        break;
                    default:
                        backgroundPath = null;
                        break;
                }
                if (!new File(androidx.emoji2.text.flatbuffer.Helpers.concat(new StringBuilder(), KKStoreTabHostActivity.rootPath,
                        separator, backgroundPath)).exists()) {
                    return;
                }
                LiveWallpaperSetter.setXperiaZ02Background(wallpaperView.activity, backgroundPath);
                LiveWallpaperSetter.startLiveWallpaper(wallpaperView.activity, XperiaZ02WallpaperServices.class);
                return;
            } else if (storeWallpaperItem.type.equals("xperiaz03")) {
                String name = storeWallpaperItem.name;
                String type = storeWallpaperItem.type;
                String rootDir = KKStoreTabHostActivity.rootPath;
                String separator = File.separator;
                String baseDir = KKStoreTabHostActivity.rootPath;
                String backgroundPath;
                switch (type) {
                    case "xperiaz01":
                    case "xperiaz02":
                    case "xperiaz03":
                    case "particle":
                        backgroundPath = LiveWallpaperPaths.concat(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "background.jpg");
                        break;
                    case "hypnotic_clock":
                    case "bezier_clock": {
                        StringBuilder builder = new StringBuilder();
                        androidx.emoji2.text.flatbuffer.Helpers.append(builder, KKStoreTabHostActivity.rootPath, separator,
                                ".ThemePlay/wallpaper/LiveWallpaper", separator);
                        backgroundPath = androidx.emoji2.text.flatbuffer.Helpers.concat(builder, name, separator, "background.jpg");
                        break;
                    }
                    case "type_water_ripple_wallpaper":
                        backgroundPath = LiveWallpaperPaths.concat(".ThemePlay/wallpaper/LiveWallpaper", separator, name, separator, "background.png");
                        break;
                    default:
                        backgroundPath = null;
                        break;
                }
                if (!new File(androidx.emoji2.text.flatbuffer.Helpers.concat(new StringBuilder(), KKStoreTabHostActivity.rootPath,
                        separator, backgroundPath)).exists()) {
                    return;
                }
                LiveWallpaperSetter.setXperiaZ03Background(wallpaperView.activity, backgroundPath);
                LiveWallpaperSetter.startLiveWallpaper(wallpaperView.activity, XperiaZ03WallpaperServices.class);
                return;
            } else if (!storeWallpaperItem.type.equals("space")) {
                return;
            } else {
                String name = storeWallpaperItem.name;
                String type = storeWallpaperItem.type;
                String rootDir = KKStoreTabHostActivity.rootPath;
                String separator = File.separator;
                // Space wallpapers use a zip and a folder, both named after the item under the
                // rooted LiveWallpaper directory. Example: name galaxy gives
                // .../LiveWallpaper/galaxy.zip and .../LiveWallpaper/galaxy.
                StringBuilder zipBuilder = new StringBuilder();
                androidx.emoji2.text.flatbuffer.Helpers.append(zipBuilder, KKStoreTabHostActivity.rootPath, separator,
                        ".ThemePlay/wallpaper/LiveWallpaper", separator);
                String zipPath = LiveWallpaperPaths.appendToString(zipBuilder, name, ".zip");
                StringBuilder folderBuilder = new StringBuilder();
                androidx.emoji2.text.flatbuffer.Helpers.append(folderBuilder, KKStoreTabHostActivity.rootPath, separator,
                        ".ThemePlay/wallpaper/LiveWallpaper", separator);
                String folderPath = folderBuilder.append(name).toString();
                if (type.equals("hypnotic_clock") || type.equals("bezier_clock")) {
                    String baseDir = KKStoreTabHostActivity.rootPath;
                }
                // Only the zip is checked. The folder path is saved as built, then the space
                // service starts.
                if (!PathCheckUtils.fileExists(zipPath)) {
                    return;
                }
                LiveWallpaperSetter.setSpaceWallpaperPath(wallpaperView.activity, folderPath);
                LiveWallpaperSetter.startLiveWallpaper(wallpaperView.activity, SpaceWallpaperServices.class);
                return;
            }
        } else {
            // This skips the picker and the store entries. With 3 store wallpapers, position 5
            // gives index 1.
            int index = (position - wallpaperView.wallpaperItems.size()) - 1;
            ArrayList liveItems = wallpaperView.liveWallpaperItems;
            // Taps past the end of liveWallpaperItems return without effect. Example: with 3 store
            // items and 2 live items, position 6 gives index 2 and is ignored.
            if (liveItems.size() <= index) {
                return;
            }
            LiveWallpaperItem liveWallpaperItem = (LiveWallpaperItem) liveItems.get(index);
            String iconPath = liveWallpaperItem.iconPath;
            String rootDir = KKStoreTabHostActivity.rootPath;
            String separator = File.separator;
            // Live items carry their own backgroundPath, maskPath, zipPath and folderPath, so
            // nothing is rebuilt from the name in this branch.
            String type = liveWallpaperItem.type;
            boolean isWaterRipple = type.equals("type_water_ripple_wallpaper");
            Activity activity = wallpaperView.activity;
            String backgroundPath = liveWallpaperItem.backgroundPath;
            if (isWaterRipple) {
                // Background and mask are both checked under rootPath and a separator, and both
                // must exist. The setter receives the stored paths without that prefix.
                File backgroundFile = new File(androidx.emoji2.text.flatbuffer.Helpers.concat(new StringBuilder(),
                        KKStoreTabHostActivity.rootPath, separator, backgroundPath));
                String maskPath = liveWallpaperItem.maskPath;
                File maskFile = new File(KKStoreTabHostActivity.rootPath + separator + maskPath);
                if (backgroundFile.exists() && maskFile.exists()) {
                    LiveWallpaperSetter.setWaterRippleWallpaper(activity, backgroundPath, maskPath);
                }
            } else if (type.equals("type_video_wallpaper")) {
                String videoUrl = liveWallpaperItem.videoUrl;
                String thumbnailUrl = liveWallpaperItem.thumbnailUrl;
                // The preview opens with the item's URLs when the video service is already running
                // or the video is not available locally. Only otherwise are the source and name
                // saved and the service started. Store entries, by contrast, do nothing for an
                // unavailable video.
                if (LiveWallpaperSetter.isLiveWallpaperRunning(activity, VideoWallpaperService.class.getName()) || !wallpaperView.isVideoAvailable(liveWallpaperItem.name)) {
                    VideoPreviewActivity.start(wallpaperView.activity, videoUrl, thumbnailUrl, index, liveWallpaperItem.name);
                } else {
                    AppPaths.setVideoSource(activity, wallpaperView.wallpaperSource);
                    AppPaths.setVideoPath(activity, liveWallpaperItem.name);
                    wallpaperView.videoWallpaperStarter.start(activity);
                }
            } else if (type.equals("gradient")) {
                LiveWallpaperSetter.startLiveWallpaper(activity, GradientWallpaperService.class);
            } else if (type.equals("bezier_clock")) {
                // Live bezier and hypnotic backgrounds are checked exactly as stored, with no
                // rootPath prefix. The particle and Xperia items below get the prefix, so each
                // type's backgroundPath must be stored in the form its check expects.
                if (!PathCheckUtils.fileExists(backgroundPath)) {
                    return;
                }
                // The bezier item's name is saved as well, which the store branch does not do. The
                // background follows, then the service starts.
                LiveWallpaperSetter.setBezierClockName(activity, liveWallpaperItem.name);
                LiveWallpaperSetter.setBezierClockBackground(activity, backgroundPath);
                LiveWallpaperSetter.startLiveWallpaper(activity, BezierWallpaperService.class);
            } else if (type.equals("hypnotic_clock")) {
                if (!PathCheckUtils.fileExists(backgroundPath)) {
                    return;
                }
                LiveWallpaperSetter.setHypnoClockBackground(activity, backgroundPath);
                LiveWallpaperSetter.startLiveWallpaper(activity, Clock2WallpaperService.class);
            } else if (type.equals("particle")) {
                // Particle backgrounds are stored relative to rootPath, so the check adds the
                // prefix, as the Xperia branches below do.
                if (!new File(androidx.emoji2.text.flatbuffer.Helpers.concat(new StringBuilder(),
                        KKStoreTabHostActivity.rootPath, separator, backgroundPath)).exists()) {
                    return;
                }
                // The particle name is saved first, then the background, then the service starts.
                LiveWallpaperSetter.setParticleName(activity, liveWallpaperItem.name);
                LiveWallpaperSetter.setParticleBackground(activity, backgroundPath);
                LiveWallpaperSetter.startLiveWallpaper(activity, ParticleWallpaperServices.class);
            } else if (type.equals("xperiaz01")) {
                if (!new File(androidx.emoji2.text.flatbuffer.Helpers.concat(new StringBuilder(),
                        KKStoreTabHostActivity.rootPath, separator, backgroundPath)).exists()) {
                    return;
                }
                LiveWallpaperSetter.setXperiaZ01Background(activity, backgroundPath);
                LiveWallpaperSetter.startLiveWallpaper(activity, XperiaZ01WallpaperServices.class);
            } else if (type.equals("xperiaz02")) {
                if (!new File(androidx.emoji2.text.flatbuffer.Helpers.concat(new StringBuilder(),
                        KKStoreTabHostActivity.rootPath, separator, backgroundPath)).exists()) {
                    return;
                }
                LiveWallpaperSetter.setXperiaZ02Background(activity, backgroundPath);
                LiveWallpaperSetter.startLiveWallpaper(activity, XperiaZ02WallpaperServices.class);
            } else if (type.equals("xperiaz03")) {
                if (!new File(androidx.emoji2.text.flatbuffer.Helpers.concat(new StringBuilder(),
                        KKStoreTabHostActivity.rootPath, separator, backgroundPath)).exists()) {
                    return;
                }
                LiveWallpaperSetter.setXperiaZ03Background(activity, backgroundPath);
                LiveWallpaperSetter.startLiveWallpaper(activity, XperiaZ03WallpaperServices.class);
            } else if (type.equals("space")) {
                // Space items check the stored zipPath as given and then save the stored
                // folderPath, with no rootPath added to either.
                if (!new File(liveWallpaperItem.zipPath).exists()) {
                    return;
                }
                LiveWallpaperSetter.setSpaceWallpaperPath(activity, liveWallpaperItem.folderPath);
                LiveWallpaperSetter.startLiveWallpaper(activity, SpaceWallpaperServices.class);
            }
        }
    }
}
