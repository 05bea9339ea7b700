/*
 * Shows a list of name strings in raw_main rows, each with an icon picked by exact name, and
 * forwards row clicks with the adapter position to an optional listener. The adapter keeps the
 * caller's list by reference, so changes to it appear only after the caller notifies the adapter.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlevio.admin.felvi.R;

import java.util.ArrayList;

public class FieldListAdapter extends RecyclerView.Adapter<FieldListAdapter.FieldViewHolder> {

    public ArrayList<String> items;
    public LayoutInflater inflater;
    /**
     * Public and may stay null, in which case clicks are ignored; because the holder reads it at
     * click time, setting it after binding still takes effect.
     */
    public FieldListAdapter.OnFieldClickListener listener;

    public FieldListAdapter(Context context, ArrayList<String> items){
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public FieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.raw_main, parent, false);
        return new FieldViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FieldViewHolder holder, int position) {
        String name = items.get(position);
        holder.nameView.setText(name);
        int image;
        // Switching on a String uses equals(), so matching is exact and case-sensitive, and a null
        // item throws NullPointerException. Two of the cases accept two spellings each and share
        // one drawable.
        switch (name)
        {
            case "Informatika":
                image = R.drawable.informatika;
                break;
            case "B\u00f6lcs\u00e9szettudom\u00e1ny":
                image = R.drawable.bolcsesz;
                break;
            case "M\u0171szaki":
                image = R.drawable.muszaki;
                break;
            case "Orvos- \u00e9s eg\u00e9szs\u00e9gtudom\u00e1ny":
            case "Orvos \u00e9s eg\u00e9szs\u00e9gtudom\u00e1ny":
                image = R.drawable.orvosi;
                break;
            case "Agr\u00e1r":
                image = R.drawable.agrar;
                break;
            case "M\u0171v\u00e9szet":
                image = R.drawable.muveszet;
                break;
            case "T\u00e1rsadalomtudom\u00e1ny":
                image = R.drawable.tarsadalom;
                break;
            case "Pedag\u00f3gus":
            case "Pedag\u00f3gusk\u00e9pz\u00e9s":
                image = R.drawable.pedagogus;
                break;
            case "Jogi":
                image = R.drawable.jogi;
                break;
            case "Term\u00e9szettudom\u00e1ny":
                image = R.drawable.termeszet;
                break;
            case "Sporttudom\u00e1ny":
                image = R.drawable.sport;
                break;
            case "Gazdas\u00e1gtudom\u00e1nyok":
                image = R.drawable.gazdasagi;
                break;
            case "\u00c1llamtudom\u00e1nyi":
                image = R.drawable.allam;
                break;
            case "M\u0171v\u00e9szetk\u00f6zvet\u00edt\u00e9s":
                image = R.drawable.muveszetkozvetites;
                break;
           default:
               // Zero leaves the ImageView with no drawable, which also clears an icon left over
               // from a recycled row.
               image = 0;
               break;
        }
        holder.iconView.setImageResource(image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * An inner class so it can read the adapter's listener field.
     */
    public class FieldViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameView;
        public ImageView iconView;

        public FieldViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tvName);
            view.setOnClickListener(this);
            iconView = (ImageView) view.findViewById(R.id.ivPicture);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) when the row's item was
            // removed or a layout is pending; the listener receives that value unchanged.
            if (listener != null)
                listener.onItemClick(v, getAdapterPosition());
        }
    }

    public interface OnFieldClickListener {
        void onItemClick(View v, int position);
    }
}
