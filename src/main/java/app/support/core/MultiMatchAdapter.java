/*
 * Binds each entry of the caller's list to one row. The adapter keeps that list itself, not a
 * copy, so changes the caller makes show once the adapter is notified. Holders look up their two
 * text views once, and binding just sets their text.
 */
package app.support.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callaria.bcci.livescore.R;
import com.callaria.bcci.livescore.model.newclasss.MultimatchPojo;

import java.util.ArrayList;

/**
 * Rows of the API match list: each shows the match title and its type.
 */
public class MultiMatchAdapter extends RecyclerView.Adapter<MultiMatchAdapter.Holder> {
    private final Context context;
    private final ArrayList<MultimatchPojo> matches;

    public MultiMatchAdapter(Context context, ArrayList<MultimatchPojo> matches, int mode) {
        this.context = context;
        this.matches = matches;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed for
        // its layout params.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_multi_match, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.title.setText(matches.get(position).getTitle());
        holder.type.setText(matches.get(position).getMatchtype());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size.
        return matches.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView type;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.txtTitle);
            type = view.findViewById(R.id.txtType);
        }
    }
}
