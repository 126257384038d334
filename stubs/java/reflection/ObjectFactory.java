/*
 * Stand-in for the VPN SDK's object factory (the SDK is not served): makes the class a spec names
 * through its no-argument constructor.
 */
package reflection;

public class ObjectFactory {
    public static final ObjectFactory DEFAULT = new ObjectFactory();

    public Object create(ClassSpec spec) throws Exception {
        return Class.forName(spec.getClassName()).getConstructor().newInstance();
    }
}
