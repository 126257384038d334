/*
 * Holds one SIM operator's entry for the SIM list. Every field is set once through the constructor
 * and read directly from its public fields.
 */
package model;

/**
 * One SIM operator of the SIM list: its name, logo drawable and its USSD codes and helpline.
 */
public class SimCardInfo {
    public String name;
    /**
     * A drawable resource id, not an image.
     */
    public int icon;
    /**
     * The strings are kept exactly as passed in; nothing here checks or formats the codes.
     */
    public String howToRecharge;
    public String mainBalanceEnquiry;
    public String messageBalance;
    public String internetBalance;
    public String howToKnowNumber;
    public String customerCare;

    public SimCardInfo(String name, int icon, String howToRecharge, String mainBalanceEnquiry,
                       String messageBalance, String internetBalance, String howToKnowNumber,
                       String customerCare) {
        this.name = name;
        this.icon = icon;
        this.howToRecharge = howToRecharge;
        this.mainBalanceEnquiry = mainBalanceEnquiry;
        this.messageBalance = messageBalance;
        this.internetBalance = internetBalance;
        this.howToKnowNumber = howToKnowNumber;
        this.customerCare = customerCare;
    }
}
