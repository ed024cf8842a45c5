/*
 * Base binding for the add-wallpaper menu that only holds six TextView references, set once in the
 * constructor, on top of androidx ViewDataBinding; the concrete subclass supplies the binding
 * lifecycle methods.
 */
package app.cyvoto.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AddWallpaperMenuBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final TextView settingTitle;

    public final TextView addGifFile;
    public final TextView addGifFolder;
    public final TextView addImage;
    public final TextView addVideo;
    public final TextView addVideoBg;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * addImage is the second argument even though its field is declared after the gif fields; all
     * six are TextViews, so a swapped argument compiles but wires the wrong view.
     */
    public AddWallpaperMenuBinding(Object _bindingComponent, View _root, TextView settingTitle, TextView addImage, TextView addGifFile, TextView addGifFolder, TextView addVideo, TextView addVideoBg) {
        super(_bindingComponent, _root, 0);
        this.settingTitle = settingTitle;

        this.addGifFile = addGifFile;
        this.addGifFolder = addGifFolder;
        this.addImage = addImage;
        this.addVideo = addVideo;
        this.addVideoBg = addVideoBg;
    }
}
