/*
 * Feeds a RecyclerView from a list of RecommendedApp. Each cell, inflated from item_app, shows the
 * name and an icon that Glide loads from the icon field, and a tap fires an ACTION_VIEW intent on
 * the link field. The list is kept by reference, so its current size is the item count.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galridor.cameroon.R;

import java.util.ArrayList;

/**
 * Recommended apps, each with its name and icon; a tap opens the app's link. The last two
 * arguments are not read here.
 */
public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.Holder> {
    private final Context context;
    private final ArrayList<RecommendedApp> apps;

    public AppsAdapter(Context context, ArrayList<RecommendedApp> apps, int style, String kind) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // position is always below getItemCount, which is the list's size.
        final RecommendedApp app = apps.get(position);
        holder.name.setText(app.name);
        Glide.with(context).load(app.icon).into(holder.icon);
        // The listener is set again on every bind because holders are recycled for other
        // positions; each listener captures the app of its own bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no installed app handles the parsed link, startActivity throws
                // ActivityNotFoundException.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.link)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.app_icon);
            name = view.findViewById(R.id.app_title);
        }
    }
}
