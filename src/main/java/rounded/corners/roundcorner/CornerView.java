package rounded.corners.roundcorner;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;

import common.DialogThemeUtil;

/**
 * Draws the screen corners: each selected corner is filled outside a quarter circle (style 0) or
 * outside a straight cut (style 1), in the stored corner colour.
 */
public class CornerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean[] corners = new boolean[4];
    private int style;

    public CornerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        reload();
    }

    /**
     * Rereads the colour, the corners ("true,false,true,true,": top-left, top-right, bottom-left,
     * bottom-right) and the style.
     */
    public void reload() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        paint.setColor(DialogThemeUtil.getCornerColor(getContext()));
        String[] selected = prefs.getString("pref_corner_selected", "true,true,true,true,").split(",");
        for (int i = 0; i < 4; i++) {
            corners[i] = i >= selected.length || Boolean.parseBoolean(selected[i]);
        }
        style = prefs.getInt("pref_style_selected", 0);
        invalidate();
    }

    public void applyStyle(int style) {
        this.style = style;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = 20 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < 4; i++) {
            if (!corners[i]) {
                continue;
            }
            // corner point, and the directions towards the inside of the screen
            float x = i % 2 == 0 ? 0 : getWidth(), y = i < 2 ? 0 : getHeight();
            float dx = i % 2 == 0 ? r : -r, dy = i < 2 ? r : -r;
            Path path = new Path();
            path.moveTo(x, y);
            path.lineTo(x + dx, y);
            if (style == 0) {
                path.cubicTo(x + dx * 0.45f, y, x, y + dy * 0.45f, x, y + dy);
            } else {
                path.lineTo(x, y + dy);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
