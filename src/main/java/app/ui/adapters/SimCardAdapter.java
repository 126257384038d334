/*
 * Binds SimCardInfo items into RecyclerView rows showing name and icon, reusing the bank item
 * layout and its view ids, and attaches a SimCardClickListener for each position. The list and
 * context are public because the listener and SimCardDetailsCallback read them on click.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garletra.livelocation.numberlocator.R;

import model.SimCardInfo;

import java.util.ArrayList;

public class SimCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<SimCardInfo> simCards;
    public Context context;

    public SimCardAdapter(ArrayList<SimCardInfo> simCards, Context context) {
        this.simCards = simCards;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This is the same layout as the bank list, so any change to item_layout_bank_name changes
        // both lists.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_bank_name, parent, false);
        SimCardViewHolder holder = new SimCardViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SimCardViewHolder bnh = (SimCardViewHolder) holder;
        bnh.nameView.setText(simCards.get(position).name);
        bnh.logoView.setImageResource(simCards.get(position).icon);

        // Rebinding a recycled holder replaces its old listener, so clicks follow the newly bound
        // position.
        bnh.container.setOnClickListener(new SimCardClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return simCards.size();
    }

    public class SimCardViewHolder extends RecyclerView.ViewHolder {
        public ImageView logoView;
        public TextView nameView;
        public LinearLayout container;

        public SimCardViewHolder(View itemView) {
            super(itemView);
            // The ids come from the bank layout, which is why they carry bank names here.
            logoView = (ImageView) itemView.findViewById(R.id.imgBankLogo);
            nameView = (TextView) itemView.findViewById(R.id.tvBankName);
            container = itemView.findViewById(R.id.ilbn_ll_MainLayout);
        }
    }
}
