// Stand-in for the app's game server (not the real server): V-Crown tournaments: fees, modes, tournaments and their players, league ranks.
package net.torbevan.stub;

final class LeagueApi {

    static void register(GameServer s) {
    }
}
