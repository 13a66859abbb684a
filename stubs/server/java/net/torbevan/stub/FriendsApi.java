// Stand-in for the app's game server (not the real server): friends: friendships, requests, blacklist, chat messages, notifications.
package net.torbevan.stub;

final class FriendsApi {

    static void register(GameServer s) {
    }
}
