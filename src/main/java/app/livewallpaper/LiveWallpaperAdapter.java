package app.livewallpaper;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.welrovan.theme.store.WallpaperTabActivity;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoWallpaperService;

/**
 * The live wallpaper grid: a cell of itemWidth x itemHeight pixels per item; a cell asks the
 * system to set the wallpaper service.
 */
public class LiveWallpaperAdapter extends RecyclerView.Adapter<LiveWallpaperAdapter.Holder> {
    public Context context;
    public ArrayList items;
    /** The service that plays a chosen video wallpaper. */
    public VideoWallpaperService wallpaperService;
    public int itemWidth;
    public int itemHeight;

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemHeight));
        cell.setOnClickListener(v -> ((WallpaperTabActivity) context).liveWallpaperChange.launch(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, wallpaperService.getClass()))));
        return new Holder(cell);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
