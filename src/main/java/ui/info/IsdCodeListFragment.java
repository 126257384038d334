package ui.info;

/**
 * The "Find By ISD" tab of the ISD code screen: an ISD code to the list of its countries.
 */
public class IsdCodeListFragment extends CodeSearchFragment {

    public IsdCodeListFragment() {
        super("isd_codes.txt", true, "Enter ISD code");
    }
}
