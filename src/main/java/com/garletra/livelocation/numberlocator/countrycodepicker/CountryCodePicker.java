package com.garletra.livelocation.numberlocator.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Country-code picker: a spinner of the countries that libphonenumber knows, each shown with its
 * calling code, working on the EditText that holds the number's own digits.
 */
public class CountryCodePicker extends AppCompatSpinner implements AdapterView.OnItemSelectedListener {

    /** Told after a country is selected. */
    public interface OnCountryChangeListener {
        void onCountrySelected();
    }

    private static final PhoneNumberUtil UTIL = PhoneNumberUtil.getInstance();

    /** When true, a country change rewrites the registered number in that country's grouping. */
    public boolean formattingEnabled = true;

    private final List<String> regions = new ArrayList<>();
    private EditText numberView;
    private OnCountryChangeListener listener;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        regions.addAll(UTIL.getSupportedRegions());
        regions.sort((a, b) -> name(a).compareTo(name(b)));
        List<String> labels = new ArrayList<>();
        for (String region : regions) {
            labels.add(name(region) + " +" + UTIL.getCountryCodeForRegion(region));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
        setOnItemSelectedListener(this);
    }

    public void setRegisteredPhoneNumberTextView(EditText numberView) {
        this.numberView = numberView;
    }

    /** Selects the country with this ISO name code ("IN"); an unknown code changes nothing. */
    public void setDefaultCountryUsingNameCode(String nameCode) {
        int index = regions.indexOf(nameCode.toUpperCase(Locale.ROOT));
        if (index >= 0) {
            setSelection(index);
        }
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }

    public String getSelectedCountryNameCode() {
        return regions.get(Math.max(getSelectedItemPosition(), 0));
    }

    public String getSelectedCountryName() {
        return name(getSelectedCountryNameCode());
    }

    /** The calling code without "+", e.g. "91". */
    public String getSelectedCountryCode() {
        return String.valueOf(UTIL.getCountryCodeForRegion(getSelectedCountryNameCode()));
    }

    /** Whether the registered digits make a valid number of the selected country. */
    public boolean isValidNumber() {
        try {
            return numberView != null && UTIL.isValidNumber(parse());
        } catch (NumberParseException e) {
            return false;
        }
    }

    /** The number in E.164 form, e.g. "+919810012345". */
    public String getFullNumberWithPlus() {
        try {
            return UTIL.format(parse(), PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (NumberParseException e) {
            return "+" + getSelectedCountryCode() + numberView.getText().toString().replaceAll("\\D", "");
        }
    }

    /** Rewrites a valid registered number in the selected country's grouping, e.g. "98100 12345". */
    public void updateFormatting() {
        if (isValidNumber()) {
            try {
                String international = UTIL.format(parse(), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
                numberView.setText(international.substring(international.indexOf(' ') + 1));
            } catch (NumberParseException e) {
                // isValidNumber has parsed the same text
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (formattingEnabled) {
            updateFormatting();
        }
        if (listener != null) {
            listener.onCountrySelected();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    private Phonenumber.PhoneNumber parse() throws NumberParseException {
        return UTIL.parse(numberView.getText().toString(), getSelectedCountryNameCode());
    }

    private static String name(String region) {
        return new Locale("", region).getDisplayCountry(Locale.ENGLISH);
    }
}
