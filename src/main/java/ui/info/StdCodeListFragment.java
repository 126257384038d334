package ui.info;

/**
 * The "Find By STD" tab of the STD code screen: an STD code to the list of its cities.
 */
public class StdCodeListFragment extends CodeSearchFragment {

    public StdCodeListFragment() {
        super("std_codes.txt", true, "Enter STD code");
    }
}
