/*
 * Enumerates configuration entries, each pairing a ConfigType with a default value. The entry's
 * name is the enum constant's own name. The PIN prompt entries hold plain text. The cardless
 * fueling entry holds a JSON object as text, listing links, each with a label, description and
 * analytics event name.
 */
package com.elrador.logic

/**
 * defaultValue is typed Any, so nothing here checks that it matches type. Every entry below holds
 * a string.
 */
enum class Config(
        internal val type: ConfigType,
        internal val defaultValue: Any
) {
    /**
     * The \n in these defaults marks where the prompt text breaks onto a new line.
     */
    SET_UP_PIN_HEADER(
            type = ConfigType.STRING,
            defaultValue = "Would you like to register a PIN number\nto use when logging in on this device?"
    ),
    SET_UP_PIN_DESC(
            type = ConfigType.STRING,
            defaultValue = "Registering a PIN number will allow you to enter a 4 digit number\n instead of typing your username and password each time you want to log in."
    ),
    CONFIRM_SET_UP_PIN(
            type = ConfigType.STRING,
            defaultValue = "Yes"
    ),
    DECLINE_SET_UP_PIN(
            type = ConfigType.STRING,
            defaultValue = "No"
    ),
    // JSON object with a list of links into the TA TruckSmart app
    CARDLESS_FUELING(
            type = ConfigType.DTO,
            defaultValue = "{\"visible\":true,\"text\":\"Cardless Fueling (TA TruckSmart)\",\"links\":[{\"text\":\"PumpSmart\",\"url\":\"https://www.ta-petro.com/trucksmart/pumpsmart?srcappID=YOUR_APP_ID\",\"description\":\"Launches TA TruckSmart app to the initial PumpSmart location selection screen. (If not at a TA/Petro location, PumpSmart does not allow location selection.)\",\"analyticsEvent\":\"cf_pumpsmart\"},{\"text\":\"Fleet Card Entry\",\"url\":\"https://www.ta-petro.com/trucksmart/fleetcard-entry?srcappID=YOUR_APP_ID&nickname=Sample%20Card\",\"description\":\"Launches TA TruckSmart app to the Add Fleet Card page.\",\"analyticsEvent\":\"cf_fleetcard\"},{\"text\":\"Services\",\"url\":\"https://www.ta-petro.com/trucksmart/?srcappID=YOUR_APP_ID\",\"description\":\"Launches TA TruckSmart app to the Services Menu.\",\"analyticsEvent\":\"cf_services\"}]}"
    );

    /**
     * configName always equals the constant name, e.g. "CONFIRM_SET_UP_PIN", so renaming a
     * constant changes its configName.
     */
    val configName: String = name
}
