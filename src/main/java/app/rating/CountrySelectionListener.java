package app.rating;

/**
 * What the country picker's adapter is given to report a picked country to; the adapter reads the
 * host screen and the dialog from it.
 */
public interface CountrySelectionListener {
}
