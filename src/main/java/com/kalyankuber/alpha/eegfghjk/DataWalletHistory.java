/*
 * Wallet reply holding the current balance, the transmitcoins flag and the list of statements.
 * Each statement carries its own points, remark and date as text.
 */
package com.kalyankuber.alpha.eegfghjk;

import java.util.List;

public class DataWalletHistory extends DataMain {
    private Data data;

    public Data getData() { return data; }

    public static class Data {
        /**
         * The balance arrives as text, in the same form PreferenceHelper stores under its points
         * key.
         */
        private String points;
        private boolean transmitcoins;
        private List<Statement> statements;

        public String getPoints() { return points; }

        public boolean isTransmitcoins() { return transmitcoins; }

        public List<Statement> getStatements() { return statements; }

        public static class Statement {
            private String points, remark, date;

            public String getPoints() { return points; }

            public String getRemark() { return remark; }

            public String getDate() { return date; }
        }
    }
}
