// Stand-in for the app's game server (not the real server): mall and my items: effect catalogue, owned effects, effects in use, award texts, physical goods.
package net.torbevan.stub;

final class MallApi {

    static void register(GameServer s) {
    }
}
