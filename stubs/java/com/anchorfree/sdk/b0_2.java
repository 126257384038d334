/*
 * Stand-in for the VPN SDK's mapper chain (the SDK is not served): a_2(outer, inner) maps with
 * inner, then maps that with outer; an instance holds the executor the SDK's backend retries run on.
 */
package com.anchorfree.sdk;

public final class b0_2 {
    public final java.util.concurrent.ExecutorService executor;

    public b0_2(java.util.concurrent.ExecutorService executor) {
        this.executor = executor;
    }

    public static final class a_2 implements PartnerApiCaller.Mapper {
        public final PartnerApiCaller.Mapper outer;
        public final PartnerApiCaller.Mapper inner;

        public a_2(PartnerApiCaller.Mapper outer, PartnerApiCaller.Mapper inner) {
            this.outer = outer;
            this.inner = inner;
        }

        @Override
        public Object map(Class<?> type, Object input) throws Exception {
            return outer.map(type, inner.map(type, input));
        }
    }
}
