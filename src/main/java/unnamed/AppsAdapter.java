package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galridor.cameroon.R;

import java.util.ArrayList;

/**
 * Recommended apps, each with its name and icon; a tap opens the app's link. Style 5 (the
 * one-column screen) sets the icon beside the name, any other style above it. The last argument
 * is not read here.
 */
public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.Holder> {
    private final Context context;
    private final ArrayList<RecommendedApp> apps;
    private final int style;

    public AppsAdapter(Context context, ArrayList<RecommendedApp> apps, int style, String unused) {
        this.context = context;
        this.apps = apps;
        this.style = style;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_app, parent, false);
        view.setOrientation(style == 5 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final RecommendedApp app = apps.get(position);
        holder.name.setText(app.a);
        Glide.with(context).load(app.b).into(holder.icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.e)));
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
