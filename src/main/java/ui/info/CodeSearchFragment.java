/*
 * Holds a two-column lookup table read from an asset and answers one query per button press, in
 * one of two modes fixed at construction. onCreateView inflates the layout, binds the three views
 * and keeps the host activity. onViewCreated then sets the hint, and in code mode a phone keypad.
 * It fills rows through readTable and wires the button so that each press replaces the result text
 * with what search returns. readTable opens the asset through the activity kept in onCreateView,
 * so it must run after it, while search reads only rows and byCode.
 */
package ui.info;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garletra.livelocation.numberlocator.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One code-search tab: a query box, a search button and the result. The table is an asset of
 * "place,code" lines. A name query shows each matching place with its code (the exact name if it
 * is there, else every place whose name holds the query); a code query shows the places that have
 * that code, whatever its "+", leading zeros or dashes.
 */
public abstract class CodeSearchFragment extends Fragment {

    public static final String NOT_FOUND = "No record found";

    public EditText queryInput;
    public Button searchButton;
    public TextView resultText;

    public Activity activity;

    /** Rows of the table as {place, code}. */
    public final List<String[]> rows = new ArrayList<>();
    public final String tableAsset;
    public final boolean byCode;
    public final String hint;

    /**
     * Subclasses pass fixed values: the asset to read, whether queries are codes (digit matching
     * and a phone keypad) or names, and the hint shown in the empty query box.
     */
    public CodeSearchFragment(String tableAsset, boolean byCode, String hint) {
        this.tableAsset = tableAsset;
        this.byCode = byCode;
        this.hint = hint;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frm_code_search, container, false);
        // Kept here because readTable opens the asset through it; calling readTable before
        // onCreateView would dereference a null activity.
        activity = getActivity();

        queryInput = view.findViewById(R.id.fcs_et_Query);
        searchButton = view.findViewById(R.id.fcs_btn_Search);
        resultText = view.findViewById(R.id.fcs_tv_Result);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        queryInput.setHint(hint);
        if (byCode) {
            queryInput.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        readTable();

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultText.setText(search(queryInput.getText().toString()));
            }
        });
    }

    public void readTable() {
        // Cleared first so that reading again for a recreated view does not append a second copy
        // of the table.
        rows.clear();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(activity.getAssets().open(tableAsset), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The last comma splits the line, so a place may hold commas itself: "Korea,
                // South,82" gives {"Korea, South", "82"}. A line with no comma, or whose last
                // comma sits at index 0 (an empty place), is skipped.
                int comma = line.lastIndexOf(',');
                if (comma > 0) {
                    rows.add(new String[]{line.substring(0, comma).trim(), line.substring(comma + 1).trim()});
                }
            }
        } catch (IOException e) {
            // A failed read is only logged: rows keeps any lines read before the failure, and with
            // none of them every search returns NOT_FOUND.
            Log.e("CodeSearchFragment", "cannot read " + tableAsset, e);
        }
    }

    public String search(String query) {
        StringBuilder found = new StringBuilder();
        if (byCode) {
            String code = digitsOf(query);
            for (String[] row : rows) {
                // An empty normalised query matches nothing, so "+", "-" or "000" give NOT_FOUND
                // rather than every row whose code also normalises to empty.
                if (!code.isEmpty() && code.equals(digitsOf(row[1]))) {
                    addLine(found, row[0]);
                }
            }
        } else {
            // Names compare without case under Locale.ROOT, so the result does not depend on the
            // device language.
            String name = query.trim().toLowerCase(Locale.ROOT);
            for (String[] row : rows) {
                if (!name.isEmpty() && row[0].toLowerCase(Locale.ROOT).equals(name)) {
                    addLine(found, row[0] + " : " + row[1]);
                }
            }
            // The second pass adds rows only when the first found no exact name. With places
            // "Niger" and "Nigeria", query "niger" shows just Niger, while "nige" shows both, in
            // table order.
            boolean exact = found.length() != 0;
            for (String[] row : rows) {
                if (!exact && !name.isEmpty() && row[0].toLowerCase(Locale.ROOT).contains(name)) {
                    addLine(found, row[0] + " : " + row[1]);
                }
            }
        }
        return found.length() == 0 ? NOT_FOUND : found.toString();
    }

    /** The digits of a code without its leading zeros: "+1-268" gives "1268", "011" gives "11". */
    public static String digitsOf(String code) {
        // Every non-digit is removed first, then the leading zeros, so an all-zero code such as
        // "00" becomes empty.
        return code.replaceAll("[^0-9]", "").replaceFirst("^0+", "");
    }

    public static void addLine(StringBuilder found, String line) {
        // The newline goes only between lines, so the result never ends with a line break.
        if (found.length() != 0) {
            found.append('\n');
        }
        found.append(line);
    }
}
