package ui.info;

/**
 * The "Find By City" tab of the STD code screen: a city name to its STD code.
 */
public class SearchTabFragment extends CodeSearchFragment {

    public SearchTabFragment() {
        super("std_codes.txt", false, "Enter city name");
    }
}
