// Stand-in for the app's game server (not the real server): prizes (gifts) by category and status, lottery levels and draws.
package net.torbevan.stub;

final class PrizeApi {

    static void register(GameServer s) {
    }
}
