package ads.config;

public class AdFailureListener extends u5.b_2 {
    @Override
    public void c(u5.l_2 adError) {
        // Field b is read and dropped; nothing else happens and AdManager is not kept.
        String s = adError.b;
    }

    public AdFailureListener(AdManager adManager) {}
}
