/*
 * Shows countries in a RecyclerView, each row with a name and a flag that Glide loads from the
 * country's url. Tapping a row closes the picker dialog and copies the country's name, flag and
 * code onto the screen held by the VpnDialogHandler passed in as the selection listener.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garletra.livelocation.numberlocator.R;

import app.rating.CountrySelectionListener;
import model.CountryInfo;
import app.ui.VpnDialogHandler;

import java.util.ArrayList;
import java.util.Objects;

public class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<CountryInfo> countries;
    public Context context;
    /**
     * This must be a VpnDialogHandler, because the click handler casts it to that type.
     */
    public CountrySelectionListener selectionListener;

    public CountryAdapter(ArrayList<CountryInfo> countries, Context context, CountrySelectionListener selectionListener) {
        this.countries = countries;
        this.context = context;
        this.selectionListener = selectionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_select_country, parent, false);
        CountryViewHolder holder = new CountryViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CountryViewHolder bnh = (CountryViewHolder) holder;
        bnh.nameView.setText(countries.get(position).name);
        // Glide replaces any load still pending on the same view, so a recycled row does not end
        // up showing an earlier country's flag.
        com.bumptech.glide.Glide.with(context).load(countries.get(position).url).into(bnh.flagView);
        bnh.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the final parameter captured at bind time, so a tap reads whatever
                // country sits at that index when it happens.
                CountryInfo country = countries.get(position);
                VpnDialogHandler handler = (VpnDialogHandler) selectionListener;
                // Close the picker and show the chosen country on the host screen
                handler.dialog.dismiss();
                handler.vpn.countryText.setText(country.name);
                Activity activity = handler.vpn.activity;
                // A null activity throws NullPointerException with this message here. By then the
                // dialog is closed and the name shown, but the flag and selectedCode are still
                // unchanged.
                Objects.requireNonNull(activity,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                com.bumptech.glide.Glide.with(activity).load(country.url).into(handler.vpn.countryImage);
                // selectedCode is set last, so it changes only once the flag load has been
                // started.
                handler.vpn.selectedCode = country.code;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list, which must not be null.
        return countries.size();
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder {
        public ImageView flagView;
        public TextView nameView;
        public ConstraintLayout container;

        public CountryViewHolder(View itemView) {
            super(itemView);
            flagView = (ImageView) itemView.findViewById(R.id.imgCountryFlag);
            nameView = (TextView) itemView.findViewById(R.id.tvCountry);
            container = itemView.findViewById(R.id.clMainLayout);
        }
    }
}
