// Stand-in for the Adyen client-side encryption library's Card (not served in this package).
package com.adyen.clientencryption;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Card data to encrypt. toString() gives the JSON that is encrypted; fields left unset are omitted. */
public class Card {

    private final JSONObject json = new JSONObject();

    private Card() {
    }

    @Override
    public String toString() {
        return json.toString();
    }

    public static class Builder {

        private final Card card = new Card();

        /** generationTime is when the card data was entered, sent in ISO-8601 UTC. */
        public Builder(Date generationTime) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            put("generationtime", format.format(generationTime));
        }

        public Builder number(String number) {
            return put("number", number);
        }

        public Builder cvc(String cvc) {
            return put("cvc", cvc);
        }

        public Builder expiryMonth(String expiryMonth) {
            return put("expiryMonth", expiryMonth);
        }

        public Builder expiryYear(String expiryYear) {
            return put("expiryYear", expiryYear);
        }

        public Builder holderName(String holderName) {
            return put("holderName", holderName);
        }

        public Builder paymentMethod(String paymentMethod) {
            return put("paymentMethod", paymentMethod);
        }

        public Card build() {
            return card;
        }

        private Builder put(String name, String value) {
            try {
                card.json.putOpt(name, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return this;
        }
    }
}
