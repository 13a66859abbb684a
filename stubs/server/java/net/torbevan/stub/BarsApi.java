// Stand-in for the app's game server (not the real server): settings pages: dart bars (city, nation, location, upvotes), bug reports.
package net.torbevan.stub;

final class BarsApi {

    static void register(GameServer s) {
    }
}
