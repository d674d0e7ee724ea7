package ir.dorravo.stamp

// Stamp types, each with the name its data is written under in a parcel's metaData.
enum class StampType(val stampName: String) {
    /**
     * stampName is the key under a parcel's metaData, so renaming one changes the written json.
     */
    ACQUISITION_INFO_STAMP("acquisition"),
    APP_INFO_STAMP("app"),
    REFERRER_INFO_STAMP("referrer"),
    LOCATION_INFO_STAMP("location"),
    CONNECTION_INFO_STAMP("connection"),
    DEVICE_INFO_STAMP("device"),
    SIM_INFO_STAMP("sim"),
    USER_INFO_STAMP("user"),
    SYSTEM_ATTRIBUTES_STAMP("systemAttr"),
    USER_GLOBAL_ATTRIBUTES_STAMP("userAttr"),
    REFERRERS_LIST_STAMP("referrers"),
    CONFIG_STAMP("config")
}
