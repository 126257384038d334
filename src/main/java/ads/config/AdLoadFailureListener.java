package ads.config;

public class AdLoadFailureListener extends u5.b_2 {
    @Override
    public void c(u5.l_2 s) {
        // Field b is read and dropped, and AdManager is not kept.
        String s1 = s.b;
    }

    public AdLoadFailureListener(AdManager adManager) {}
}
