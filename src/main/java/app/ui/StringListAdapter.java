/*
 * Shows each string of a list in a raw_simple row and reports row clicks with their adapter
 * position to an optional listener. setItems swaps in a new list and redraws every row.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlevio.admin.felvi.R;

import java.util.ArrayList;

public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.TextViewHolder> {

    /**
     * Kept by reference from the constructor, so outside edits appear only after a notify call.
     */
    public ArrayList<String> items;
    public LayoutInflater inflater;
    public OnItemClickListener listener;

    public StringListAdapter(Context context, ArrayList<String> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.raw_simple, parent, false);
        return new TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        String name = items.get(position);
        // A null item is allowed here, since setText shows it as empty text.
        holder.nameView.setText(name);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class TextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView nameView;

        public TextViewHolder(View view){
            super(view);
            nameView = view.findViewById(R.id.txtName);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Ignored when listener is null; the position can be RecyclerView.NO_POSITION (-1) if
            // the item was removed or a layout is pending.
            if(listener != null)
                listener.onItemClick(v, getAdapterPosition());
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View v, int position);
    }

    public void setItems(ArrayList<String> newItems) {
        // Replaces the list reference, not its contents, then calls notifyDataSetChanged(). The old
        // list is no longer read.
        this.items = newItems;
        notifyDataSetChanged();
    }
}
