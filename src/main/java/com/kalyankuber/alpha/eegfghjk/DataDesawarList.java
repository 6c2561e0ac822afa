/*
 * Reply that holds the list of Gali Desawar games. Each game reuses the starline game's id, name,
 * close time and play flag and adds no fields of its own.
 */
package com.kalyankuber.alpha.eegfghjk;

import java.util.List;

public class DataDesawarList extends DataMain {
    private Data data;

    public Data getData() { return data; }

    public static class Data {
        private List<GaliDesawarGame> games;

        public List<GaliDesawarGame> getGames() { return games; }

        public static class GaliDesawarGame extends DataStarlineGameList.Data.StarlineGame {
        }
    }
}
