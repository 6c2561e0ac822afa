/*
 * Sign-in reply whose data carries the session token together with the user's name and email,
 * besides the common status fields.
 */
package com.kalyankuber.alpha.eegfghjk;

public class DataLogIN extends DataMain {
    private Data data;

    public Data getData() { return data; }

    public static class Data {
        private String token, username, email;

        public String getToken() { return token; }

        public String getUsername() { return username; }

        public String getEmail() { return email; }
    }
}
