// Stand-in for the app's game server (not the real server): profile: edit, photo, password, account deletion.
package net.torbevan.stub;

final class ProfileApi {

    static void register(GameServer s) {
    }
}
