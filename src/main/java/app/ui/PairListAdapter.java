/*
 * Binds string arrays to raw_egyetem rows, showing element 0 as the name and element 1 followed by
 * " pont" as the points. Row clicks are passed, with their adapter position, to an optional
 * listener.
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

public class PairListAdapter  extends RecyclerView.Adapter<PairListAdapter.PairViewHolder> {

    /**
     * Held by reference; the caller must notify the adapter after changing it.
     */
    public ArrayList<String[]> pairs;
    public LayoutInflater inflater;
    public PairListAdapter.OnPairClickListener listener;

    public PairListAdapter(Context context, ArrayList<String[]> pairs){
        this.inflater = LayoutInflater.from(context);
        this.pairs = pairs;
    }

    @Override
    public PairViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.raw_egyetem, parent, false);
        return new PairListAdapter.PairViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PairViewHolder holder, int position) {
        // Each array needs at least two elements, or this line throws
        // ArrayIndexOutOfBoundsException; a null element 1 prints as "null pont".
        holder.nameView.setText(pairs.get(position)[0]);
        holder.pointView.setText(pairs.get(position)[1]+" pont");
    }

    @Override
    public int getItemCount() {
        return pairs.size();
    }

    public class PairViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView nameView, pointView;

        public PairViewHolder(View view){
            super(view);
            nameView = (TextView) view.findViewById(R.id.txtName);
            view.setOnClickListener(this);
            pointView = (TextView) view.findViewById(R.id.txtPoint);
        }

        @Override
        public void onClick(View v) {
            // A null listener ignores the click; the position may be RecyclerView.NO_POSITION (-1)
            // if the item is gone or a layout is pending.
            if(listener != null)
                listener.onItemClick(v, getAdapterPosition());
        }
    }

    public interface OnPairClickListener{
        void onItemClick(View v, int position);
    }
}
