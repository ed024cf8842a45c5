/*
 * Base binding whose constructor receives and stores eighteen typed view references for one
 * screen, on top of androidx ViewDataBinding. The 0 passed to the base constructor declares no
 * observable fields, so only explicit invalidation, never a field change, can mark it dirty. Its
 * subclass supplies the rebinding lifecycle.
 */
package app.cyvoto.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.liveeffectlib.cyvoto.TestGLSurfaceView;
import com.liveeffectlib.cyvoto.TextureCoordinateView;
import com.liveeffectlib.views.PlayView;

public abstract class CyvoToActivityBinding extends ViewDataBinding {

    public final ImageView addWallpaper;

    public final ImageView backButton;

    public final TextView backgroundText;

    /**
     * Kept as its own field; ViewDataBinding separately keeps the _root view given to the
     * constructor.
     */
    public final ConstraintLayout constraintRoot;

    public final LinearLayout dragDownLayout;

    public final LinearLayout dragUpLayout;

    public final LinearLayout bottomLayout;

    public final LinearLayout moveLayout;

    public final PlayView playView;

    public final ImageView playImage;

    public final LinearLayout recoveryLayout;

    public final ImageView revokeButton;

    public final TextView speedText;

    public final ImageView saveButton;

    public final LinearLayout removeLayout;

    public final SeekBar speedSeekBar;

    /**
     * The GL surface and texture coordinate views are liveeffectlib types, not stock Android
     * widgets.
     */
    public final TestGLSurfaceView surfaceView;

    public final TextureCoordinateView textureView;

    /**
     * Arguments bind by position, and many share a type (five ImageViews, six LinearLayouts, two
     * TextViews). Swapping, say, dragUpLayout and dragDownLayout, which appear here in the reverse
     * of their field order, compiles but wires the wrong views.
     */
    public CyvoToActivityBinding(Object _bindingComponent, View _root, ImageView addWallpaper, ImageView backButton, TextView backgroundText, ConstraintLayout constraintRoot, LinearLayout dragUpLayout, LinearLayout dragDownLayout, LinearLayout bottomLayout, LinearLayout moveLayout, PlayView playView, ImageView playImage, LinearLayout recoveryLayout, ImageView revokeButton, TextView speedText, ImageView saveButton, LinearLayout removeLayout, SeekBar speedSeekBar, TestGLSurfaceView surfaceView, TextureCoordinateView textureView) {
        super(_bindingComponent, _root, 0);
        this.addWallpaper = addWallpaper;
        this.backButton = backButton;
        this.backgroundText = backgroundText;
        this.constraintRoot = constraintRoot;
        this.dragUpLayout = dragUpLayout;
        this.dragDownLayout = dragDownLayout;
        this.bottomLayout = bottomLayout;
        this.moveLayout = moveLayout;
        this.playView = playView;
        this.playImage = playImage;
        this.recoveryLayout = recoveryLayout;
        this.revokeButton = revokeButton;
        this.speedText = speedText;
        this.saveButton = saveButton;
        this.removeLayout = removeLayout;
        this.speedSeekBar = speedSeekBar;
        this.surfaceView = surfaceView;
        this.textureView = textureView;
    }
}
