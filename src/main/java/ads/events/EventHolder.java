package ads.events;

import ads.events.e_2;

import z6.ua1;

/**
 * It holds two opaque values; g ignores its argument.
 */
public final class EventHolder implements e_2, ua1 {

    public final Object first;
    public final Object second;

    public EventHolder(Object callback, Object context) {
        this.first = callback;
        this.second = context;
    }

    @Override
    public void g(Object fholder) {
    }
}
