/*
 * Reply for the starline screen, holding a list of games plus a list of rates. Every value keeps
 * the string or boolean form it has in the JSON and is read only through getters.
 */
package com.kalyankuber.alpha.eegfghjk;

import java.util.List;

public class DataStarlineGameList extends DataMain {
    private Data data;

    public Data getData() { return data; }

    public static class Data {
        private List<StarlineGame> games;
        private List<StarlineRates> rates;

        public List<StarlineGame> getGames() { return games; }

        public List<StarlineRates> getRates() { return rates; }

        public static class StarlineGame {
            /**
             * closeTime is kept as the server's text and is not parsed here, so any time
             * comparison has to parse it first.
             */
            private String id, name, closeTime;
            private boolean play;

            public String getId() { return id; }

            public String getName() { return name; }

            public String getCloseTime() { return closeTime; }

            public boolean isPlay() { return play; }
        }

        /** Points paid per point bid, by kind of number. */
        public static class StarlineRates {
            /**
             * Rates arrive as strings, so a caller must parse them before doing any arithmetic.
             * They are held in a list on Data rather than as one object.
             */
            private String singleDigit, singlePanna, doublePanna, triplePanna;

            public String getSingleDigit() { return singleDigit; }

            public String getSinglePanna() { return singlePanna; }

            public String getDoublePanna() { return doublePanna; }

            public String getTriplePanna() { return triplePanna; }
        }
    }
}
