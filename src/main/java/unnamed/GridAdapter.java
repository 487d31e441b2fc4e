package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galridor.cameroon.R;

import java.util.ArrayList;

/**
 * Grid cells of web sites; a tap opens the site's address in the browser.
 */
public class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<WebItem> items;

    public GridAdapter(Context context, ArrayList<WebItem> items) {
        this.context = context;
        this.items = items;
    }

    /** The view type of the item at position: 0, a web site, the only kind this grid holds. */
    public int getItemType(int position) {
        return getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_web, parent, false);
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding casts the root of item_web to TextView, so that layout's root must stay a
        // TextView.
        final WebItem item = items.get(position);
        ((TextView) holder.itemView).setText(item.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set anew on each bind, so a reused cell opens its current item's
                // address.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.url)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
