/*
 * Stand-in for the VPN SDK's class spec (the SDK is not served): the name of a class to make.
 */
package reflection;

public class ClassSpec {
    public String type;

    public String getClassName() {
        return type;
    }
}
