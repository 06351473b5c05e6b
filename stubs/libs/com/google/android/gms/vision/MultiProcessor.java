// Stand-in for Play services Vision's MultiProcessor under its real name, over the one
// implementation in d.b.a.b.j.e_2.
package com.google.android.gms.vision;

import d.b.a.b.j.e_2;

public class MultiProcessor<T> extends e_2<T> {

    private MultiProcessor(e_2.b<T> factory) {
        super(factory);
    }

    public static class Builder<T> {
        private final e_2.b<T> factory;

        public Builder(e_2.b<T> factory) {
            this.factory = factory;
        }

        public MultiProcessor<T> build() {
            return new MultiProcessor<>(factory);
        }
    }
}
