package com.renlarix.sdk.privacy;

/** Stand-in for the RenlaRix SDK: privacy settings sent with a bidding token; null is unknown. */
public final class RenlaRixPrivacyPreferences {
    private final Boolean subjectToGdpr;
    private final Boolean subjectToCoppa;
    private final String usPrivacyConsentString;
    private final String iabConsentString;

    private RenlaRixPrivacyPreferences(Builder builder) {
        subjectToGdpr = builder.subjectToGdpr;
        subjectToCoppa = builder.subjectToCoppa;
        usPrivacyConsentString = builder.usPrivacyConsentString;
        iabConsentString = builder.iabConsentString;
    }

    public Boolean getSubjectToGdpr() {
        return subjectToGdpr;
    }

    public Boolean getSubjectToCoppa() {
        return subjectToCoppa;
    }

    public String getUsPrivacyConsentString() {
        return usPrivacyConsentString;
    }

    public String getIabConsentString() {
        return iabConsentString;
    }

    public static final class Builder {
        private Boolean subjectToGdpr;
        private Boolean subjectToCoppa;
        private String usPrivacyConsentString;
        private String iabConsentString;

        public Builder setSubjectToGdpr(boolean subjectToGdpr) {
            this.subjectToGdpr = subjectToGdpr;
            return this;
        }

        public Builder setSubjectToCoppa(boolean subjectToCoppa) {
            this.subjectToCoppa = subjectToCoppa;
            return this;
        }

        public Builder setUsPrivacyConsentString(String usPrivacyConsentString) {
            this.usPrivacyConsentString = usPrivacyConsentString;
            return this;
        }

        public Builder setIabConsentString(String iabConsentString) {
            this.iabConsentString = iabConsentString;
            return this;
        }

        public RenlaRixPrivacyPreferences build() {
            return new RenlaRixPrivacyPreferences(this);
        }
    }
}
