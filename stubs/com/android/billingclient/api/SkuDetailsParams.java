// Stand-in for the Play billing library's SkuDetailsParams. The stand-in client answers a SKU
// query from its test list and does not read the request.
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {

    private SkuDetailsParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private Builder() {
        }

        public Builder setSkusList(List<String> skus) {
            return this;
        }

        public Builder setType(String type) {
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams();
        }
    }
}
