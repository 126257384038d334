/*
 * Binds a list of BankInfo into RecyclerView rows that show each bank's name and icon, and gives
 * every row a BankClickListener for its position. The list and context are public because the
 * listener and its callback read them when a row is clicked.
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

import model.BankInfo;

import java.util.ArrayList;

public class BankNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    public ArrayList<BankInfo> bankItems;
    public Context context;

    public BankNameAdapter(ArrayList<BankInfo> bankItems, Context context) {
        this.bankItems = bankItems;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the row's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_bank_name, parent, false);
        BankViewHolder holder = new BankViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BankViewHolder bnh = (BankViewHolder) holder;
        bnh.nameView.setText(bankItems.get(position).name);
        bnh.logoView.setImageResource(bankItems.get(position).icon);

        // A fresh listener is set on every bind, replacing the one from the view's previous
        // position when the holder is reused.
        bnh.container.setOnClickListener(new BankClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return bankItems.size();
    }

    public class BankViewHolder extends RecyclerView.ViewHolder {
        public ImageView logoView;
        public TextView nameView;
        public LinearLayout container;

        public BankViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder and reused across binds.
            logoView = (ImageView) itemView.findViewById(R.id.imgBankLogo);
            nameView = (TextView) itemView.findViewById(R.id.tvBankName);
            container = itemView.findViewById(R.id.ilbn_ll_MainLayout);
        }
    }



}
