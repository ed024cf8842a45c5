/*
 * Lists sites as one plain TextView per row, with the title and the url on two lines. A tap sends
 * a view intent for the site's url and then posts a TaskRunnable of kind 2 on the tapped view.
 */
package adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tasks.TaskRunnable;

import java.util.ArrayList;
import java.util.List;

/**
 * The search screen's top sites, one line each: title and address.
 */
public class SiteAdapter extends RecyclerView.Adapter<SiteAdapter.Holder> {
    /**
     * Public and reassignable: after changing it, callers must notify the adapter. A null list
     * counts as zero rows in getItemCount.
     */
    public List<Site> sites = new ArrayList<>();

    /** One top site. */
    public static final class Site {
        public final String title;
        public final String url;

        public Site(String title, String url) {
            this.title = title;
            this.url = url;
        }
    }

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a bare TextView with no layout params set here, so the layout manager's
        // defaults apply.
        return new Holder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Site site = sites.get(position);
        ((TextView) holder.itemView).setText(site.title + "\n" + site.url);
        // a tapped site opens, and the search screen closes after
        holder.itemView.setOnClickListener(v -> {
            v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(site.url)));
            // Posting queues the task behind the current click handling, so it runs after
            // startActivity has returned.
            v.post(new TaskRunnable(v.getContext(), 2));
        });
    }

    @Override
    public int getItemCount() {
        return sites == null ? 0 : sites.size();
    }
}
