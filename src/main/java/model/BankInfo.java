package model;

/**
 * One bank of the bank list: its name, helpline, balance-check number and logo drawable.
 */
public class BankInfo {
    public String name;
    public String customerCare;
    public String checkBalance;
    public int icon;

    public BankInfo(String name, String customerCare, String checkBalance, int icon) {
        this.name = name;
        this.customerCare = customerCare;
        this.checkBalance = checkBalance;
        this.icon = icon;
    }
}
