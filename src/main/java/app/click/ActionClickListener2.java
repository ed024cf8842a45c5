/*
 * Runs one of several unrelated click actions, chosen by the integer kind fixed at construction,
 * on a target cast to the type that action expects. If kind and target do not match, a
 * ClassCastException is thrown at click time, not at construction. Kinds 0 to 10 each have a case,
 * and every other value takes the default branch, which finishes an icon shape settings activity.
 * The longest path, kind 3, builds an advanced color picker from a palette's dialog state, seeds
 * it with the selected color and hands the result to ColorDoneListener on Done. Kind 10 either
 * starts a wallpaper task at once or asks which wallpaper to set through WallpaperDialogListener
 * kind 2, which reads this object's target back.
 */
package app.click;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerPalette;
import com.gallery.imageselector.ImageSelectorActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.welrovan.parallax.R;
import com.welrovan.sidebar.BubbleTextView;
import com.welrovan.sidebar.SidebarContainerView;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;
import com.liblauncher.compat.ComponentKey;
import com.liblauncher.freestyle.FreeStyleSelectStyleActivity;
import com.liveeffectlib.colorpicker.ColorPickerLayout;
import com.liveeffectlib.colorpicker.ColorPickerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import app.core.listener.SetWallpaperTask;
import colorpicker.ColorDoneListener;
import colorpicker.ColorPickerDialog;
import colorpicker.ColorPreviewDrawable;
import colorprefs.ColorPaletteDialog;
import colorprefs.PaletteColorListener;
import common.DialogThemeUtil;
import launch.ActivityLauncher;
import freestylewidget.FreeStyleWidgetView;
import iconpack.IconPackManager;
import panel.AppsPanel;
import tools.ToolsPanel;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; any value outside 0 to 10 falls to the default branch.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on; its required type depends on kind, for example
     * AlertDialog for 0 and AppsPanel for 8.
     */
    public final Object target;

    public ActionClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only kind 8 reads the view argument, for its id and tag; every other kind acts on target
     * alone.
     */
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // This is the only branch that checks the target for null, so kind 0 accepts a
                // null dialog and does nothing.
                Dialog dialog = (AlertDialog) target;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                Intent intent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
                // A new task is needed because a view's context need not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Any failure to start is swallowed, for example when no activity handles the
                // power usage action, so the click then does nothing.
                try {
                    ((SidebarContainerView) target).getContext().startActivity(intent);
                } catch (Exception ignored) {
                }
                break;
            case 2:
                // Reopens the palette dialog's picker with its current selection;
                // PaletteColorListener receives the chosen color.
                ColorPaletteDialog paletteDialog = ((ColorPickerPalette) target).pickerDialog;
                ColorPaletteDialog.showPicker(paletteDialog.getActivity(), paletteDialog.selectedColor, new PaletteColorListener(paletteDialog));
                break;
            case 3:
                ColorPickerDialog pickerDialog = ((com.liveeffectlib.ui.ColorPickerPalette) target).pickerDialog;
                Context activity = pickerDialog.getActivity();
                // Inflated with a null parent, so the layout stands alone until setView on the
                // dialog builder attaches it.
                ColorPickerLayout colorPickerLayout = (ColorPickerLayout) ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.advanced_colorpicker_layout, null);
                boolean showAlpha = pickerDialog.showAlpha;
                ColorPickerView colorPickerView = colorPickerLayout.colorPickerView;
                // Alpha slider visibility is copied from the dialog. On a change, the three cached
                // shaders are dropped and a layout is requested, so shaders built for the old mode
                // are not reused.
                if (colorPickerView.alphaSliderVisible != showAlpha) {
                    colorPickerView.alphaSliderVisible = showAlpha;
                    colorPickerView.valShader = null;
                    colorPickerView.satShader = null;
                    colorPickerView.alphaShader = null;
                    colorPickerView.requestLayout();
                }
                if (colorPickerLayout.hexInputVisible) {
                    // "#AARRGGBB" with alpha, "#RRGGBB" without
                    if (colorPickerLayout.colorPickerView.alphaSliderVisible) {
                        colorPickerLayout.hexEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                    } else {
                        colorPickerLayout.hexEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                    }
                    // This first sets the hex text from the view's current color; it is written
                    // again after the selected color is applied below.
                    colorPickerLayout.updateHexText(colorPickerLayout.colorPickerView.getColor());
                }
                int color;
                // With alpha, the selected color is applied unchanged, alpha byte included.
                if (pickerDialog.showAlpha) {
                    colorPickerLayout.color = pickerDialog.selectedColor;
                    ColorPickerView pickerView = colorPickerLayout.colorPickerView;
                    if (pickerView != null) {
                        pickerView.setColor(colorPickerLayout.color, false);
                    }
                    // The preview drawable keeps its own color field and its paint color, so both
                    // are set before invalidateSelf requests a redraw.
                    ColorPreviewDrawable previewDrawable = colorPickerLayout.previewDrawable;
                    if (previewDrawable != null) {
                        color = colorPickerLayout.color;
                        previewDrawable.color = color;
                        previewDrawable.paint.setColor(color);
                        previewDrawable.invalidateSelf();
                    }
                } else {
                    // Without alpha, the alpha byte is dropped and forced to ff. For example,
                    // 0x0A123456 and 0x00000012 give "ff123456" and "ff000012", then "#ff123456"
                    // and "#ff000012".
                    String hexString = Integer.toHexString(pickerDialog.selectedColor | 0xFF000000);
                    if (hexString.length() == 7) {
                        hexString = hexString.substring(1);
                    } else if (hexString.length() == 8) {
                        hexString = hexString.substring(2);
                    }
                    // parseColor reads an eight-digit string as AARRGGBB, so the result is the
                    // selected RGB at full opacity; for example, selected 0x0A123456 gives
                    // 0xFF123456.
                    int parseColor = Color.parseColor("#ff" + hexString);
                    colorPickerLayout.color = parseColor;
                    ColorPickerView pickerView = colorPickerLayout.colorPickerView;
                    if (pickerView != null) {
                        pickerView.setColor(parseColor, false);
                    }
                    ColorPreviewDrawable previewDrawable = colorPickerLayout.previewDrawable;
                    if (previewDrawable != null) {
                        color = colorPickerLayout.color;
                        previewDrawable.color = color;
                        previewDrawable.paint.setColor(color);
                        previewDrawable.invalidateSelf();
                    }
                }
                // Syncs the hex field to the color actually applied, which in no-alpha mode has
                // its alpha forced to ff.
                colorPickerLayout.updateHexText(colorPickerLayout.color);
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(pickerDialog.getActivity(), DialogThemeUtil.getDialogTheme(pickerDialog.getActivity()));
                pickerDialog.getResources().getColor(R.color.theme_primary_color);
                // ColorDoneListener is given both the picker dialog and this layout; Cancel has no
                // listener, so it only closes the dialog.
                materialAlertDialogBuilder.setView(colorPickerLayout).setPositiveButton(R.string.done, new ColorDoneListener(pickerDialog, colorPickerLayout)).setNegativeButton(R.string.cancel, null).show();
                break;
            case 4:
                ArrayList selectedImages = ImageSelectorActivity.selectedImages;
                ((ImageSelectorActivity) target).handleDoneClick();
                return;
            case 5:
                ((VideoPreviewActivity) target).finish();
                break;
            case 6:
                ToolsPanel toolsPanel = (ToolsPanel) target;
                // The analytics event is sent before the camera launch, so it is recorded even
                // when the launch throws.
                MobclickAgent.onEvent(toolsPanel.context, "sidebar_click_tools");
                try {
                    BubbleTextView.launchCamera(toolsPanel.context);
                    DialogThemeUtil.logEvent(toolsPanel.context, "new_click_sidebar_tools_bar_para", "camera");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                FreeStyleWidgetView widgetView = (FreeStyleWidgetView) target;
                // 48 dp is converted to pixels with this widget's display metrics and sent as the
                // desktop icon size extra.
                int iconSize = ActivityLauncher.dpToPx(48.0f, widgetView.getResources().getDisplayMetrics());
                Context context = widgetView.getContext();
                int appWidgetId = widgetView.appWidgetId;
                // The extras carry the widget id, a drop flag set to true and the icon size in
                // pixels.
                Intent selectIntent = new Intent(context, FreeStyleSelectStyleActivity.class);
                selectIntent.putExtra("appWidgetId", appWidgetId);
                selectIntent.putExtra("extra_is_drop_widget", true);
                selectIntent.putExtra("extra_desktop_icon_size", iconSize);
                context.startActivity(selectIntent);
                return;
            case 8:
                // The clicked id is stored before the mode check, so it is saved in every mode,
                // including modes that return early.
                int id = view.getId();
                AppsPanel appsPanel = (AppsPanel) target;
                appsPanel.clickedId = id;
                int mode = appsPanel.mode;
                // Mode 0 goes straight to onItemClick. Mode 1 launches the app in the view's tag
                // and falls back to onItemClick only when the tag is null. Any other mode stops
                // here.
                if (mode != 0) {
                    if (mode != 1) {
                        return;
                    }
                    // launch the app stored in the clicked view's tag
                    ComponentKey componentKey = (ComponentKey) view.getTag();
                    if (componentKey != null) {
                        Intent launchIntent = new Intent();
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntent.setAction("android.intent.action.MAIN");
                        launchIntent.setComponent(componentKey.componentName);
                        // A component that cannot be started is ignored, and onItemClick is not
                        // called in that case either.
                        try {
                            appsPanel.context.startActivity(launchIntent);
                        } catch (Exception ignored) {
                        }
                        return;
                    }
                }
                appsPanel.onItemClick();
                return;
            case 9:
                ((PopupWindow) target).dismiss();
                break;
            case 10:
                // Without lock wallpaper support, no choice is offered and the task runs at once
                // with mode 1, the same value WallpaperDialogListener kind 2 sends for the first
                // list item.
                if (!IconPackManager.isLockWallpaperSupported()) {
                    new SetWallpaperTask((WallpaperCropperActivity) target, (WallpaperCropperActivity) target, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    return;
                }
                MaterialAlertDialogBuilder whichDialogBuilder = new MaterialAlertDialogBuilder((WallpaperCropperActivity) target, R.style.Theme_MaterialComponents_Light_Dialog_Alert);
                // The chosen item index goes to WallpaperDialogListener kind 2, which reads the
                // cropper activity back from this listener's target.
                whichDialogBuilder.setTitle(R.string.wallpaper_instructions).setItems(R.array.which_wallpaper_options, new WallpaperDialogListener(this, 2)).show();
                Drawable background = whichDialogBuilder.getBackground();
                // Only a MaterialShapeDrawable background gets the round_corner_28 dimension as
                // its corner size; any other background is left as it is.
                if (background instanceof MaterialShapeDrawable) {
                    ((MaterialShapeDrawable) background).setCornerSize(((WallpaperCropperActivity) target).getResources().getDimension(R.dimen.round_corner_28));
                    return;
                }
                return;
            default:
                ((IconShapeSettingActivity) target).finish();
                return;
        }
    }
}
