package ads.config;

public class ConfigListenerAdapter implements h6.b_2.b_3 {
    public final AdManager owner;


    public ConfigListenerAdapter(AdManager adManager) {
        owner = adManager;
    }

    @Override
    public void a(h6.b_2 nativeAd) {
        // Every delivered ad is queued, and nothing here trims the queue.
        owner.nativeAdQueue.add(nativeAd);
        int size = owner.nativeAdQueue.size();
    }
}
