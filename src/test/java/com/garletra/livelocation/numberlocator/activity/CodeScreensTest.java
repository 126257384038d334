/*
 * Robolectric tests of the STD and ISD code lookup screens. Each test builds the activity, then
 * drives it through search, which types a query, taps Search and reads the result line. selectTab
 * switches between lookup by name (tab 0) and lookup by code (tab 1) before the next search.
 */
package com.garletra.livelocation.numberlocator.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.garletra.livelocation.numberlocator.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CodeScreensTest {

    private static String search(Activity a, String query) {
        // Runs whatever is queued on the main looper first, so an earlier step such as a tab
        // switch has taken effect before the query is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) a.findViewById(R.id.fcs_et_Query)).setText(query);
        a.findViewById(R.id.fcs_btn_Search).performClick();
        // The result is read straight after the click, so the screen must answer within
        // performClick.
        return ((TextView) a.findViewById(R.id.fcs_tv_Result)).getText().toString();
    }

    private static void selectTab(Activity a, int id, int position) {
        ((TabLayout) a.findViewById(id)).getTabAt(position).select();
    }

    @Test
    public void stdCodeByCityAndByCode() {
        Activity a = Robolectric.buildActivity(ActivitySTDCode.class).setup().get();
        // Padding and lower case still find "Delhi", so the query is trimmed and matched without
        // regard to case.
        assertEquals("Delhi : 011", search(a, " delhi "));
        assertEquals("No record found", search(a, "Atlantis"));
        selectTab(a, R.id.astd_Tab, 1);
        assertEquals("Ghaziabad\nNoida", search(a, "0120"));
        assertEquals("No record found", search(a, ""));
        selectTab(a, R.id.astd_Tab, 0);
        // A partial name matches every city containing it, one "City : code" line each, joined by
        // newlines.
        assertEquals("Mumbai : 022\nNavi Mumbai : 022", search(a, "mumba"));
    }

    @Test
    public void isdCodeByCountryAndByCode() {
        Activity a = Robolectric.buildActivity(ActivityISDCode.class).setup().get();
        assertEquals("India : +91", search(a, "India"));
        assertEquals("No record found", search(a, ""));
        selectTab(a, R.id.aisd_Tab, 1);
        // On the code tab, a code shared by several countries lists all their names, one per line.
        assertEquals("Kazakhstan\nRussia", search(a, "+7"));
        assertEquals("Antigua and Barbuda", search(a, "001-268"));
        assertEquals("No record found", search(a, "+999"));
    }
}
