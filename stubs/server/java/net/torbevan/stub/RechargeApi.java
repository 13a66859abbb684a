// Stand-in for the app's game server (not the real server): V-coin purchase: products and credited orders; app update file.
package net.torbevan.stub;

final class RechargeApi {

    static void register(GameServer s) {
    }
}
