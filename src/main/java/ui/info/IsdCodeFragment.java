package ui.info;

/**
 * The "Find By Country" tab of the ISD code screen: a country name to its ISD code.
 */
public class IsdCodeFragment extends CodeSearchFragment {

    public IsdCodeFragment() {
        super("isd_codes.txt", false, "Enter country name");
    }
}
