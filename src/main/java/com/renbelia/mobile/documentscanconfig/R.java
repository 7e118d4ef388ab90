package com.renbelia.mobile.documentscanconfig;

public final class R {

    private R() {
    }

    public static final class raw {
        public static final int supported_documents_by_country = 2131952178;

        private raw() {
        }
    }
}
