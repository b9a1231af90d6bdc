/*
 * Holds the billing public key and the lifetime product id.
 */
package com.veltetia.pregicare.payment;

public class PaymentConstants {


    public static final String base64EncodedPublicKey = "";

    public static final String IN_APP_PREGICARE = "lifetime_pregicare";

}
